/*
 * Pairs a selection flag with a discount string, both set in the constructor; the class offers
 * getters only and no setters.
 */
package pelnotor.com.bcecap.bean;

public class DiscountEventBean {


    boolean  isDiscountSelect;
    String discount;

    public DiscountEventBean(boolean isDiscountSelect, String  discount) {
        this.isDiscountSelect = isDiscountSelect;
        this.discount = discount;
    }

    public String  getDiscount() {
        return discount;
    }

    public boolean isDiscountSelect() {
        return isDiscountSelect;
    }
}
