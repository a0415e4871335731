/*
 * Carries one int position, set by the constructor, with no setter to change it.
 */
package pelnotor.com.bcecap.bean;

public class XunjiaImgEventBean {
    int pos;

    public XunjiaImgEventBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
