/*
 * Carries one int pos, fixed at construction and read back through getPos.
 */
package pelnotor.com.bcecap.bean;

public class HistoryCarEventBean {
    int pos;

    public HistoryCarEventBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
