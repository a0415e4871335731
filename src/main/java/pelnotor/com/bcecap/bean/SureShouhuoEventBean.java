/*
 * Pairs an integer position with a string type tag, both fixed at construction and exposed through
 * getters.
 */
package pelnotor.com.bcecap.bean;

public class SureShouhuoEventBean {
    int pos;
    String type;

    public SureShouhuoEventBean(int pos, String type) {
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
