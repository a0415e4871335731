/*
 * Holds an order string and a success flag, which are null and false when unfilled.
 */
package pelnotor.com.bcecap.bean;

public class PurchaseOrderBean {
    private String order;
    private boolean success;

    public String getOrder() {
        return order;
    }

    public boolean isSuccess() {
        return success;
    }
}
