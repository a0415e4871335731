/*
 * Pairs an in-menu type with a list position; only getters are public, so both stay as
 * constructed.
 */
package pelnotor.com.bcecap.bean;

public class AllInmenuDelEventBean {

    int inmenuType;

    public int getInmenuType() {
        return inmenuType;
    }

    public int getPos() {
        return pos;
    }

    int pos;

    public AllInmenuDelEventBean(int inmenuType, int pos) {
        this.inmenuType = inmenuType;
        this.pos = pos;
    }
}
