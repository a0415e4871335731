/*
 * Pairs two ints, inmenuType and pos, set in the constructor and exposed only through getters.
 */
package pelnotor.com.bcecap.bean;

public class DshDelEventBean {
    int inmenuType;
    int pos;

    public DshDelEventBean(int inmenuType, int pos) {
        this.inmenuType = inmenuType;
        this.pos = pos;
    }

    public int getInmenuType() {
        return inmenuType;
    }

    public int getPos() {
        return pos;
    }
}
