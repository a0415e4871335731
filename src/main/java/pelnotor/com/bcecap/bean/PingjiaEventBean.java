/*
 * Pairs an int position with a type string, both set at construction and read through getters.
 */
package pelnotor.com.bcecap.bean;

public class PingjiaEventBean {
    int pos;
    String type;

    public PingjiaEventBean(int pos, String type) {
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
