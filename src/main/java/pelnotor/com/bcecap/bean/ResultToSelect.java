/*
 * Pairs two strings, a tid and a time, fixed at construction; the time stays text, not a parsed
 * date.
 */
package pelnotor.com.bcecap.bean;

public class ResultToSelect {
    String tid,time;

    public ResultToSelect(String tid, String time) {
        this.tid = tid;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public String getTid() {
        return tid;
    }
}
