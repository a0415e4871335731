/*
 * Carries one askReplyDetailTid that the constructor requires, so no instance exists without an
 * id, though setAskReplyDetailTid can change it later.
 */
package pelnotor.com.bcecap.bean;

public class XunjiaDrawDsBean {
    int askReplyDetailTid;

    public XunjiaDrawDsBean(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public int getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }
}
