/*
 * Carries a position index and two strings, type and paytype, all set by the constructor. Only
 * getters are declared; there are no setters.
 */
package pelnotor.com.bcecap.bean;

public class GoOnPayEventBean {
    int pos;
    String type;
    String paytype;

    public GoOnPayEventBean(int pos,String type,String paytype) {
        this.pos = pos;
        this.type = type;
        this.paytype = paytype;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }
}
