/*
 * Carries one choose flag, fixed at construction and read through isChoose.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceGoodplanEventBean {
    boolean choose;

    public InsuranceGoodplanEventBean(boolean choose) {
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }
}
