/*
 * Carries a single boolean finish flag set by the constructor.
 */
package pelnotor.com.bcecap.bean;

public class XunjiaFinishEventBean {
    boolean finish;

    public XunjiaFinishEventBean(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
