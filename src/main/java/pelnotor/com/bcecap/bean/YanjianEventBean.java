/*
 * Pairs an integer position with a string type tag, both fixed at construction.
 */
package pelnotor.com.bcecap.bean;

public class YanjianEventBean {
    int pos;
    String type;

    public YanjianEventBean(int pos, String type) {
        this.pos = pos;
        this.type = type;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }
}
