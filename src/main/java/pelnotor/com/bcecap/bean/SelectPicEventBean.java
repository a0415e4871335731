/*
 * Wraps one int position, fixed by the constructor and read through getPos.
 */
package pelnotor.com.bcecap.bean;

public class SelectPicEventBean {

    int pos;

    public SelectPicEventBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

}
