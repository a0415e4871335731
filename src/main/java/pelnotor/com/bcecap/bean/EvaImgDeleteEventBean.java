/*
 * Holds two ints, pos and imgPos, set together by the constructor or separately by setters.
 */
package pelnotor.com.bcecap.bean;

public class EvaImgDeleteEventBean {
    int pos;
    int imgPos;

    /**
     * No range check: negative or oversized values are stored as given.
     */
    public EvaImgDeleteEventBean(int pos, int imgPos) {
        this.pos = pos;
        this.imgPos = imgPos;
    }

    public int getImgPos() {
        return imgPos;
    }

    public void setImgPos(int imgPos) {
        this.imgPos = imgPos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
