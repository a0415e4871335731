/*
 * Holds three strings, a brand name, a classify value and a group name, which the constructor sets
 * together. Each field also has a setter, so an instance can be changed after it is built.
 */
package pelnotor.com.bcecap.bean;

public class SelectCarItemEventBean {
    String brandname;
    String classify;
    String groupName;

    public SelectCarItemEventBean(String brandname, String classify, String groupName) {
        this.brandname = brandname;
        this.classify = classify;
        this.groupName = groupName;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
