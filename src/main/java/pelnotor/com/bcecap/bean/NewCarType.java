/*
 * Holds three text fields for a car type, its engine description and a group. They are exposed
 * both as public fields and through getters and setters.
 */
package pelnotor.com.bcecap.bean;

public class NewCarType {
    public String cartype;
    public String engineDesc;
    public String group;

    public String getCartype() {
        return cartype;
    }

    public String getEngineDesc() {
        return engineDesc;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public void setEngineDesc(String engineDesc) {
        this.engineDesc = engineDesc;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Each field is wrapped in single quotes, so a null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BrandNameAndGroup{" +
            "cartype='" + cartype + '\'' +
            ", engineDesc='" + engineDesc + '\'' +
            ", group='" + group + '\'' +
            '}';
    }
}
