/*
 * Holds a two-level grouping: DataBeanX groups, each with a gysname and a check flag, hold
 * DataBean items with a price and text details. Callers iterate getData twice to reach the items,
 * null-checking each list.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class QpsBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private String gysname;
        private boolean check;

        public List<DataBean> getData() {
            return data;
        }

        public String getGysname() {
            return gysname;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Replaces only the group's gysname. Each DataBean item's gysname is a separate field and
         * keeps its loaded value.
         */
        public void setGysname(String gysname) {
            this.gysname = gysname;
        }

        /**
         * False until set. It lets a caller mark a whole group without touching its items.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class DataBean {
            private String brandname;
            private String gyscall;
            private String gysname;
            private String gysusername;
            private String oecode;
            private String origin;
            private String pname;
            /**
             * The price is a double, unlike the text prices in several sibling beans, so it sums
             * directly: 12.5 + 7.25 gives 19.75.
             */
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
