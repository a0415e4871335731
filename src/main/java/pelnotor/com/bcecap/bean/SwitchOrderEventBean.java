/*
 * One isSwitch flag, set by the constructor and changeable through setSwitch, matching the two
 * SwitchBar holders.
 */
package pelnotor.com.bcecap.bean;

public class SwitchOrderEventBean {

    boolean isSwitch;

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public SwitchOrderEventBean(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
