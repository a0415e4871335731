/*
 * Pairs an in-menu type with a list position, set at construction and read through getters.
 */
package pelnotor.com.bcecap.bean;

public class DfhDelEventBean {
    int inmenuType;

    public int getInmenuType() {
        return inmenuType;
    }

    public int getPos() {
        return pos;
    }

    int pos;

    public DfhDelEventBean(int inmenuType, int pos) {
        this.inmenuType = inmenuType;
        this.pos = pos;
    }
}
