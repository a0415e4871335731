/*
 * Mutable holder for four strings, catalog, carInfo, groupName and brandname, filled by the
 * constructor and changeable one at a time through setters.
 */
package pelnotor.com.bcecap.bean;

public class SelectCarSecClickEventBean {

    String catalog;
    String carInfo;
    String groupName;
    String brandname;

    /**
     * All four arguments are String, so only their order keeps them apart. groupName is third and
     * brandname last, the reverse of SelectCarItemEventBean, which takes the brand first and the
     * group last.
     */
    public SelectCarSecClickEventBean(String catalog, String carInfo, String groupName, String brandname) {
        this.catalog = catalog;
        this.carInfo = carInfo;
        this.groupName = groupName;
        this.brandname = brandname;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }
}
