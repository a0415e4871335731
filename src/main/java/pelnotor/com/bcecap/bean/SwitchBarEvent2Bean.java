/*
 * Holds one isSwitch flag, given to the constructor and changeable later through setSwitch.
 */
package pelnotor.com.bcecap.bean;

public class SwitchBarEvent2Bean {

    boolean isSwitch;

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public SwitchBarEvent2Bean(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
