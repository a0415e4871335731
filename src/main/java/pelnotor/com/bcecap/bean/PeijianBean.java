/*
 * Holds a three-level grouping. Top-level DataBeanXX entries carry a pname and a check flag and
 * hold DataBeanX groups keyed by gysname. Each group holds DataBean items with a double price and
 * text details. Callers walk getData at each level to reach the items, and every list is null when
 * unfilled. Only the check flag can change after loading.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class PeijianBean {
    private List<DataBeanXX> data;

    public List<DataBeanXX> getData() {
        return data;
    }

    public static class DataBeanXX {
        private List<DataBeanX> data;
        private String pname;
        /**
         * False until setCheck is called. It marks a whole top-level entry and has no effect on
         * the groups below it.
         */
        private boolean check;

        public List<DataBeanX> getData() {
            return data;
        }

        public String getPname() {
            return pname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class DataBeanX {
            private List<DataBean> data;
            private String gysname;

            public List<DataBean> getData() {
                return data;
            }

            public String getGysname() {
                return gysname;
            }

            /**
             * Has the same fields as QpsBean.DataBeanX.DataBean but is a distinct type, so an
             * instance of one cannot be passed where the other is expected.
             */
            public static class DataBean {
                private String brandname;
                private String gyscall;
                private String gysname;
                private String gysusername;
                private String oecode;
                private String origin;
                private String pname;
                private double price;
                private String remark;
                private String unit;

                public String getBrandname() {
                    return brandname;
                }

                public String getGyscall() {
                    return gyscall;
                }

                public String getGysname() {
                    return gysname;
                }

                public String getGysusername() {
                    return gysusername;
                }

                public String getOecode() {
                    return oecode;
                }

                public String getOrigin() {
                    return origin;
                }

                public String getPname() {
                    return pname;
                }

                public double getPrice() {
                    return price;
                }

                public String getRemark() {
                    return remark;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
