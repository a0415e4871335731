/*
 * Built with a type string and a position, but only the position has a getter, read through
 * getPos.
 */
package pelnotor.com.bcecap.bean;

public class JudgeGsDelBean {
    private String type;
    private int pos;

    public JudgeGsDelBean(String type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
