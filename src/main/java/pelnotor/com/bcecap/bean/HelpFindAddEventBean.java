/*
 * Built in one constructor call from a success flag, a price and a message, each read back through
 * its getter.
 */
package pelnotor.com.bcecap.bean;

public class HelpFindAddEventBean {
    boolean success;
    /**
     * A boxed Double, so price may be null, and unboxing a null into a double throws
     * NullPointerException.
     */
    Double price;
    String message;

    public HelpFindAddEventBean(boolean success, Double price, String message) {
        this.success = success;
        this.price = price;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Double getPrice() {
        return price;
    }

    public String getMessage() {
        return message;
    }
}
