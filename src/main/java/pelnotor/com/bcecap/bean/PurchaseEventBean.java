/*
 * Carries six vehicle and order values in one object with no setters. The constructor takes them
 * in the order vin, customname, coty, cartype, order, ispurchase, which differs from the field
 * declarations, so positional callers must follow the constructor's order.
 */
package pelnotor.com.bcecap.bean;

public class PurchaseEventBean {
    String vin,customname,cartype;
    int coty,ispurchase;
    /**
     * order is a boxed Long, so unlike the int fields it can hold null when the caller passes
     * null.
     */
    Long order;

    public PurchaseEventBean(String vin, String customname, int coty, String cartype, Long order, int ispurchase) {
        this.vin = vin;
        this.customname = customname;
        this.coty = coty;
        this.cartype = cartype;
        this.order = order;
        this.ispurchase = ispurchase;
    }

    public int getIspurchase() {
        return ispurchase;
    }

    public Long getOrder() {
        return order;
    }

    public String getCartype() {
        return cartype;
    }

    public String getVin() {
        return vin;
    }

    public String getCustomname() {
        return customname;
    }

    public int getCoty() {
        return coty;
    }
}
