/*
 * Holds five strings fixed at construction, msg, orderno, ttime, score and partsCount, with
 * getters only.
 */
package pelnotor.com.bcecap.bean;

public class SelectTidBean {

    String partsCount;
    String score;
    String msg;
    String orderno;
    String ttime;

    /**
     * Takes msg first and partsCount last, unlike the field order: new
     * SelectTidBean("a","b","c","d","e") gives getMsg "a" and getPartsCount "e".
     */
    public SelectTidBean(String msg, String orderno, String ttime, String score, String partsCount) {
        this.msg = msg;
        this.orderno = orderno;
        this.ttime = ttime;
        this.score = score;
        this.partsCount = partsCount;
    }

    public String getPartsCount() {
        return partsCount;
    }

    public String getScore() {
        return score;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getTtime() {
        return ttime;
    }
}
