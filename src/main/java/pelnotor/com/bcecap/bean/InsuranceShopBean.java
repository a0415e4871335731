/*
 * Holds three strings fixed by the constructor, with no accessors, so only code in the same
 * package can read the fields.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceShopBean {
    String function;
    String detail;

    public InsuranceShopBean(String function, String detail, String cph) {
        this.function = function;
        this.detail = detail;
        this.cph = cph;
    }
    String cph;

}
