/*
 * Pairs an int voucher id with a double coupon amount, set at construction and changeable through
 * setters.
 */
package pelnotor.com.bcecap.bean;

public class VoucherEventBean {
    /**
     * Both fields have no access modifier, so code in this package can read and write them without
     * the accessors.
     */
    int VoucherId;
    double couponAmount;

    public VoucherEventBean(int voucherId, double couponAmount) {
        // The field VoucherId and the parameter voucherId differ only by case, so this assignment
        // needs no this qualifier.
        VoucherId = voucherId;
        this.couponAmount = couponAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }
}
