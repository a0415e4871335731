/*
 * Read-only holder for orderno, partsCount, score, tid and ttime, all strings; with no setters or
 * constructor arguments they stay null unless written by reflection.
 */
package pelnotor.com.bcecap.bean;

public class AddValueBean {
    private String orderno;
    private String partsCount;
    private String score;
    private String tid;
    private String ttime;

    public String getOrderno() {
        return orderno;
    }

    public String getPartsCount() {
        return partsCount;
    }

    public String getScore() {
        return score;
    }

    public String getTid() {
        return tid;
    }

    public String getTtime() {
        return ttime;
    }
}
