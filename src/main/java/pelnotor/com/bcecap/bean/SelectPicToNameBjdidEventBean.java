/*
 * Wraps one bjdid string set by the constructor; same shape as SelectNameToPicEventBean.
 */
package pelnotor.com.bcecap.bean;

public class SelectPicToNameBjdidEventBean {

    String bjdid;

    public SelectPicToNameBjdidEventBean(String bjdid) {
        this.bjdid = bjdid;
    }

    public String getBjdid() {
        return bjdid;
    }
}
