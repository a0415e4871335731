/*
 * Carries an InsuranceXjDetailBean plus optional pos, oecode and type values, each of which a
 * setter can replace later.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceEventBusBean {
    InsuranceXjDetailBean bean;
    int pos, type;
    String oecode;

    /**
     * Leaves pos and type at 0 and oecode null. A reader therefore cannot tell a missing value
     * from position 0 or type 0.
     */
    public InsuranceEventBusBean(InsuranceXjDetailBean bean) {
        this.bean = bean;
    }

    public InsuranceEventBusBean(InsuranceXjDetailBean bean, int pos, String oecode, int type) {
        this.bean = bean;
        this.pos = pos;
        this.oecode = oecode;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOecode() {
        return oecode;
    }

    public void setOecode(String oecode) {
        this.oecode = oecode;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public InsuranceXjDetailBean getBean() {
        return bean;
    }

    public void setBean(InsuranceXjDetailBean bean) {
        this.bean = bean;
    }
}
