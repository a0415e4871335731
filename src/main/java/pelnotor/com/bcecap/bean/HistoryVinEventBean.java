/*
 * Built through its one constructor from a type string and a vin, both read back through getters.
 */
package pelnotor.com.bcecap.bean;

public class HistoryVinEventBean {
    String type;
    String vin;

    public HistoryVinEventBean(String type, String vin) {
        this.type = type;
        this.vin = vin;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }
}
