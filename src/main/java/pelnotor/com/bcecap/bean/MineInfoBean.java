/*
 * Holds a success flag and a list of DataBean entries with profile and account values. Getters
 * return the stored values, including the list reference itself, and setters replace them without
 * checks. Numeric fields default to 0, and strings and the list default to null.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MineInfoBean {

    private boolean success;
    /**
     * Null until setData runs. Nothing limits the list to one entry, so callers that read the
     * first element must check both null and empty.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one set of user values: ints for ids and flags, one double amount, and strings for
     * profile text.
     */
    public static class DataBean {

        /**
         * uTid and tid are separate ints. The accessor getuTid keeps the lowercase u, so its
         * JavaBeans property name is uTid, matching the field.
         */
        private int uTid;
        private int tid;
        /**
         * fldStatus, usertype, isvat, isOnAccount, isCooperate and isCanBtbPay are all ints, not
         * booleans. Any int is accepted, and each reads 0 until set.
         */
        private int fldStatus;
        private int usertype;
        private int isvat;
        private int isOnAccount;
        private String openid;
        private String username_url;
        /**
         * A double, so arithmetic on it carries binary rounding. The accessors keep the field's
         * spelling, getOnAccouuntNowAmount and setOnAccouuntNowAmount, so any rename must change
         * all three together.
         */
        private double onAccouuntNowAmount;
        /**
         * couponCount is an int defaulting to 0, and nothing here prevents a negative value from
         * being set.
         */
        private int couponCount;
        private int isCooperate;
        private String companyname;
        private String headsculpture;
        private String name;
        /**
         * sex is a free string, with no fixed set of values checked here.
         */
        private String sex;
        private String phone;
        private int isCanBtbPay;

        public int getuTid() {
            return uTid;
        }

        public void setuTid(int uTid) {
            this.uTid = uTid;
        }

        public int getIsCanBtbPay() {
            return isCanBtbPay;
        }

        public void setIsCanBtbPay(int isCanBtbPay) {
            this.isCanBtbPay = isCanBtbPay;
        }

        public int getIsCooperate() {
            return isCooperate;
        }

        public void setIsCooperate(int isCooperate) {
            this.isCooperate = isCooperate;
        }

        public double getOnAccouuntNowAmount() {
            return onAccouuntNowAmount;
        }

        public void setOnAccouuntNowAmount(double onAccouuntNowAmount) {
            this.onAccouuntNowAmount = onAccouuntNowAmount;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getUsername_url() {
            return username_url;
        }

        public void setUsername_url(String username_url) {
            this.username_url = username_url;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getIsOnAccount() {
            return isOnAccount;
        }

        public void setIsOnAccount(int isOnAccount) {
            this.isOnAccount = isOnAccount;
        }

        public int getIsvat() {
            return isvat;
        }

        public void setIsvat(int isvat) {
            this.isvat = isvat;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public int getFldStatus() {
            return fldStatus;
        }

        public void setFldStatus(int fldStatus) {
            this.fldStatus = fldStatus;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getHeadsculpture() {
            return headsculpture;
        }

        public void setHeadsculpture(String headsculpture) {
            this.headsculpture = headsculpture;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
