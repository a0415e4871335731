/*
 * Holds a success flag and a list of DataBean records, each describing one item with amounts,
 * images, contact fields and an approval block of type ReturnDetailNewBean.DataBean.ApprovalBean.
 * Callers reach the steps through getApproval and then its process list. approval is null when
 * unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ReturnGoodsDetailBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * amount, couponAmount, payAmount, price and woodenFrameFee are doubles stored as given.
         * None is derived from the others, so payAmount is not recomputed from price and count.
         */
        private double amount;
        private String apply_reason;
        private int count;
        private double couponAmount;
        /**
         * createtime and status are ints that read 0 when unfilled, which cannot be told apart
         * from a real 0.
         */
        private int createtime;
        /**
         * img1 and img2 are separate strings, each null when unfilled.
         */
        private String img1;
        private String img2;
        private String orderno;
        private double payAmount;
        private String pname;
        private double price;
        private String type;
        private double woodenFrameFee;
        private int status;
        private String remark;
        private String vin;
        private String gysname;
        private String oecode;
        private String returnName;
        private String returnPhone;
        private String returnAddress;
        /**
         * Shares its type with ReturnDetailNewBean, so changing ApprovalBean's fields changes what
         * both beans expose.
         */
        private ReturnDetailNewBean.DataBean.ApprovalBean approval;

        public double getAmount() {
            return amount;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        public int getCount() {
            return count;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getOrderno() {
            return orderno;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPname() {
            return pname;
        }

        public double getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public double getWoodenFrameFee() {
            return woodenFrameFee;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getVin() {
            return vin;
        }

        public String getGysname() {
            return gysname;
        }

        public String getOecode() {
            return oecode;
        }

        public String getReturnName() {
            return returnName;
        }

        public String getReturnPhone() {
            return returnPhone;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public ReturnDetailNewBean.DataBean.ApprovalBean getApproval() {
            return approval;
        }
    }
}
