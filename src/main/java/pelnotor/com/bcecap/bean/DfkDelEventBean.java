/*
 * Holds an in-menu type and a position, both assigned by the constructor and read through getters.
 */
package pelnotor.com.bcecap.bean;

public class DfkDelEventBean {
    int inmenuType;

    public int getInmenuType() {
        return inmenuType;
    }

    int pos;

    public DfkDelEventBean(int inmenuType, int pos) {
        this.inmenuType = inmenuType;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
