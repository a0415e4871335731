/*
 * Holds a brand name, a classification text and a group label as public fields with matching
 * getters and setters.
 */
package pelnotor.com.bcecap.bean;

/**
 * 看看是否有分类
 *
 *
 *
 *
 *
 *
 * */
public class BrandNameAndGroup {

    public  String brandname;
    public  String classifity;//engineDesc
    /**
     * group starts null and, being public, can be assigned directly as well as through setGroup.
     */
    public  String group;

    public String getBrandname() {
        return brandname;
    }

    public String getClassifity() {
        return classifity;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setClassifity(String classifity) {
        this.classifity = classifity;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Prints all three values under their own field names, writing null ones as the text null.
     */
    @Override
    public String toString() {
        return "BrandNameAndGroup{" +
                "brandname='" + brandname + '\'' +
                ", classifity='" + classifity + '\'' +
                ", group='" + group + '\'' +
                '}';
    }
}
