/*
 * Carries an inmenuType and a pos, both fixed at construction and readable only through their
 * getters.
 */
package pelnotor.com.bcecap.bean;

public class InMenuDelEventBean {
    int inmenuType, pos;

    public InMenuDelEventBean(int inmenuType, int pos) {
        this.inmenuType = inmenuType;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getInmenuType() {
        return inmenuType;
    }
}
