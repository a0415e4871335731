/*
 * Read-only record of brand, brandname and logpic strings, null unless set by reflection.
 */
package pelnotor.com.bcecap.bean;

public class BrandlistBean {
    private String brand;
    private String brandname;
    private String logpic;

    public String getBrand() {
        return brand;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getLogpic() {
        return logpic;
    }
}
