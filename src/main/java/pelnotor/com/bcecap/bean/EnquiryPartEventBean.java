/*
 * Carries an askReplyDetailTid together with a count, a type and a position as plain mutable ints.
 */
package pelnotor.com.bcecap.bean;

public class EnquiryPartEventBean {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * without the accessors.
     */
    int count;
    int askReplyDetailTid;
    int type;
    int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public EnquiryPartEventBean(int askReplyDetailTid, int count, int type,int pos) {
        this.askReplyDetailTid = askReplyDetailTid;
        this.count = count;
        this.type = type;
        this.pos=pos;
    }

    /**
     * Leaves pos at its default of 0, so a pos of 0 from this constructor cannot be told apart
     * from a real first position.
     */
    public EnquiryPartEventBean(int askReplyDetailTid, int count,int type) {
        this.askReplyDetailTid = askReplyDetailTid;
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
