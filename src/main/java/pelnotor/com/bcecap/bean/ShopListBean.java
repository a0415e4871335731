/*
 * Models a list response grouped in two levels: each DataBeanX group carries a cartype, a
 * selection flag and its own list of DataBean rows. The two check flags, on the group and on each
 * row, are the only state meant to change after parsing besides the row setters. Nothing here
 * keeps them in step.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListBean {
    /**
     * Top-level list of groups; null if the source had no data entry, since nothing here defaults
     * it.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One group of rows sharing a cartype value.
     */
    public static class DataBeanX {
        private String cartype;
        private List<DataBean> data;
        /**
         * Group flag, independent of the rows' own check flags: setCheck here does not touch any
         * row in data.
         */
        private boolean check;

        public String getCartype() {
            return cartype;
        }

        public List<DataBean> getData() {
            return data;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes only this group's flag; callers that want group and row selection to agree must
         * update both themselves.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Single row; it implements Serializable while its enclosing types do not, so a row can be
         * written out on its own but a whole group or response cannot through Java serialization.
         */
        public static class DataBean implements Serializable {
            /**
             * amount and price are stored separately and never derived from each other or from
             * count inside this class.
             */
            private double amount;
            private String brandname;
            private String cartype;
            private String companyname;
            private int count;
            private String filename;
            private String gyscode;
            private String gysname;
            private String gystel;
            /**
             * Kept as an int rather than a boolean, so callers compare it against specific integer
             * values.
             */
            private int isOverDate;
            private String origin;
            private String pcode;
            private String pname;
            private double price;
            private String remark;
            private String showOrderDateName;
            private int tid;
            private String unit;
            private double woodenFrameFee;
            /**
             * Row-level flag, starting false and changed only through setCheck.
             */
            private boolean check;

            public double getAmount() {
                return amount;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getCartype() {
                return cartype;
            }

            public String getCompanyname() {
                return companyname;
            }

            public int getCount() {
                return count;
            }

            public String getFilename() {
                return filename;
            }

            public String getGyscode() {
                return gyscode;
            }

            public String getGysname() {
                return gysname;
            }

            public String getGystel() {
                return gystel;
            }

            public int getIsOverDate() {
                return isOverDate;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPcode() {
                return pcode;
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

            public String getShowOrderDateName() {
                return showOrderDateName;
            }

            public int getTid() {
                return tid;
            }

            public String getUnit() {
                return unit;
            }

            public double getWoodenFrameFee() {
                return woodenFrameFee;
            }

            public boolean isCheck() {
                return check;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            /**
             * Updates count only; amount is not recomputed here, so a caller that changes count
             * must also call setAmount if the two are to stay consistent.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public void setGyscode(String gyscode) {
                this.gyscode = gyscode;
            }

            public void setGysname(String gysname) {
                this.gysname = gysname;
            }

            public void setGystel(String gystel) {
                this.gystel = gystel;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
