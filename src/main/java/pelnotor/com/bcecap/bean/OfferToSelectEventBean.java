/*
 * Carries one finish flag, fixed by the constructor and read through isFinish.
 */
package pelnotor.com.bcecap.bean;

public class OfferToSelectEventBean {
    boolean finish;

    public OfferToSelectEventBean(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
