/*
 * An int x/y pair fixed at construction: the fields are private and there are no setters, so a
 * point never changes.
 */
package pelnotor.com.bcecap.bean;

public class PointBean {
    private int x;
    private int y;

    public PointBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
