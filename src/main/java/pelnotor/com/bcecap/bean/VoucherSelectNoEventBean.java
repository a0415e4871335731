/*
 * Carries one boolean flag, set in the constructor and read through isSetNullVoucher.
 */
package pelnotor.com.bcecap.bean;

public class VoucherSelectNoEventBean {
    /**
     * Package-private, so code in the same package can change it without the setter.
     */
    boolean setNullVoucher;

    public VoucherSelectNoEventBean(boolean setNullVoucher) {
        this.setNullVoucher = setNullVoucher;
    }

    public boolean isSetNullVoucher() {
        return setNullVoucher;
    }

    public void setSetNullVoucher(boolean setNullVoucher) {
        this.setNullVoucher = setNullVoucher;
    }
}
