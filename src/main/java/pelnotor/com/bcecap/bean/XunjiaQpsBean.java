/*
 * Models a three-level quote response. The outer list holds DataBeanXX groups, each with a name, a
 * selection flag and one DataBeanX. That DataBeanX adds a code and phone and holds the DataBean
 * rows. Only the group check flag can change after parsing.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class XunjiaQpsBean {
    private List<DataBeanXX> data;

    public List<DataBeanXX> getData() {
        return data;
    }

    public static class DataBeanXX {
        /**
         * A single nested object, not a list; it is null when absent, so getData().getData() needs
         * null checks.
         */
        private DataBeanX data;
        private String gysname;
        /**
         * Starts false and changes only through setCheck; the rows under this group have no flag
         * of their own.
         */
        private boolean check;

        public DataBeanX getData() {
            return data;
        }

        public String getGysname() {
            return gysname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class DataBeanX {
            private List<DataBean> data;
            private String gyscode;
            private String gystel;

            public List<DataBean> getData() {
                return data;
            }

            public String getGyscode() {
                return gyscode;
            }

            public String getGystel() {
                return gystel;
            }

            /**
             * All fields are strings, including both prices.
             */
            public static class DataBean {
                private String brandname;
                private String cartype;
                private String oe;
                private String origin;
                private String pname;
                /**
                 * Text, not a number: callers must parse price and price2 before doing arithmetic,
                 * and Double.parseDouble throws NumberFormatException on empty or non-numeric
                 * text.
                 */
                private String price;
                private String price2;
                private String remark;

                public String getBrandname() {
                    return brandname;
                }

                public String getCartype() {
                    return cartype;
                }

                public String getOe() {
                    return oe;
                }

                public String getOrigin() {
                    return origin;
                }

                public String getPname() {
                    return pname;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice2() {
                    return price2;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
