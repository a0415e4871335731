/*
 * Wraps a single bjdid string, fixed at construction and read through getBjdid.
 */
package pelnotor.com.bcecap.bean;

public class SelectNameToPicEventBean {

    String bjdid;

    public SelectNameToPicEventBean(String bjdid) {
        this.bjdid = bjdid;
    }

    public String getBjdid() {
        return bjdid;
    }
}
