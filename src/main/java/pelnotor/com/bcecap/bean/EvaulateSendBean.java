/*
 * Holds one rating entry: part name, code, origin, star count, comment, an int anonymity value and
 * up to three image strings. Four constructors take six to nine arguments and fill img1, img2 and
 * img3 in that order, so a shorter one leaves the later images null until their setters run.
 */
package pelnotor.com.bcecap.bean;

public class EvaulateSendBean {

    String pname;
    String oecode;
    String origin;
    int starnum;
    String comment;
    /**
     * isanonymous is an int rather than a boolean, so any value is kept exactly as passed.
     */
    int isanonymous;
    String img1;
    String img2;
    String img3;

    /**
     * Each constructor assigns its fields directly instead of calling another one, so a new field
     * has to be added to all four.
     */
    public EvaulateSendBean(String pname, String oecode, String origin, int starnum, String comment, int isanonymous, String img1, String img2, String img3) {
        this.oecode = oecode;
        this.origin = origin;
        this.starnum = starnum;
        this.comment = comment;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.isanonymous = isanonymous;
        this.pname = pname;
    }

    /**
     * Same as the nine-argument form, but img3 stays null.
     */
    public EvaulateSendBean(String pname, String oecode, String origin, int starnum, String comment, int isanonymous, String img1, String img2) {
        this.oecode = oecode;
        this.origin = origin;
        this.starnum = starnum;
        this.comment = comment;
        this.img1 = img1;
        this.img2 = img2;
        this.isanonymous = isanonymous;
        this.pname = pname;
    }

    /**
     * Only img1 is set; for example ("p", "c", "o", 5, "ok", 0, "a") leaves img2 and img3 null.
     */
    public EvaulateSendBean(String pname, String oecode, String origin, int starnum, String comment, int isanonymous, String img1) {
        this.oecode = oecode;
        this.origin = origin;
        this.starnum = starnum;
        this.comment = comment;
        this.img1 = img1;
        this.isanonymous = isanonymous;
        this.pname = pname;
    }

    /**
     * No image arguments, so img1, img2 and img3 all stay null until their setters run.
     */
    public EvaulateSendBean(String pname, String oecode, String origin, int starnum, String comment,int isanonymous) {
        this.oecode = oecode;
        this.origin = origin;
        this.starnum = starnum;
        this.comment = comment;
        this.isanonymous = isanonymous;
        this.pname = pname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getIsanonymous() {
        return isanonymous;
    }

    public void setIsanonymous(int isanonymous) {
        this.isanonymous = isanonymous;
    }

    public String getOecode() {
        return oecode;
    }

    public void setOecode(String oecode) {
        this.oecode = oecode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getStarnum() {
        return starnum;
    }

    public void setStarnum(int starnum) {
        this.starnum = starnum;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }
}
