/*
 * Wraps one askReplyDetailTid that the constructor requires. Its lowercase public class name is
 * legal Java and must match the file name exactly.
 */
package pelnotor.com.bcecap.bean;

public class askReplyDetailTidBean {
    int askReplyDetailTid;

    public askReplyDetailTidBean(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public int getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }
}
