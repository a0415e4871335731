/*
 * Carries a type string and an int position, both set by the constructor and exposed through
 * getters.
 */
package pelnotor.com.bcecap.bean;

public class OrderczEventBean {
    String type;
    int pos;

    public OrderczEventBean(String type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public String getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }
}
