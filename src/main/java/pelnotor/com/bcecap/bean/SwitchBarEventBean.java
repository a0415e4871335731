/*
 * Same one-flag shape as SwitchBarEvent2Bean: isSwitch is set by the constructor and can be
 * replaced through setSwitch.
 */
package pelnotor.com.bcecap.bean;

public class SwitchBarEventBean {

    boolean isSwitch;

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public SwitchBarEventBean(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
