/*
 * Immutable pair of a position index and a flag, both fixed by the constructor and read through
 * getters.
 */
package pelnotor.com.bcecap.bean;

public class ExpandBean {
    int pos;
    boolean isZhankai;

    public ExpandBean(int pos, boolean isZhankai) {
        this.pos = pos;
        this.isZhankai = isZhankai;
    }

    public boolean getZhankai() {
        return isZhankai;
    }

    public int getPos() {
        return pos;
    }
}
