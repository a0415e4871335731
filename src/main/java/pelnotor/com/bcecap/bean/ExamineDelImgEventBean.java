/*
 * Holds two ints, pos and imgpos, in the same shape as EvaImgDeleteEventBean but with lowercase
 * imgpos in its accessor names.
 */
package pelnotor.com.bcecap.bean;

public class ExamineDelImgEventBean {
    int pos;
    int imgpos;


    public ExamineDelImgEventBean(int pos, int imgpos) {
        this.pos = pos;
        this.imgpos = imgpos;
    }

    public int getImgpos() {
        return imgpos;
    }

    public void setImgpos(int imgpos) {
        this.imgpos = imgpos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
