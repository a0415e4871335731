/*
 * Carries a position, an InsuranceXjToDsAddNewBean.ResultBean and an askReplyDetailTid, and a
 * setter can replace each of them.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceNewEventBusBean {
    InsuranceXjToDsAddNewBean.ResultBean resultBean;
    int pos, askReplyDetailTid;

    /**
     * pos comes first and askReplyDetailTid last, and both are ints. Swapping them at a call site
     * still compiles and silently stores the wrong values.
     */
    public InsuranceNewEventBusBean(int pos, InsuranceXjToDsAddNewBean.ResultBean resultBean, int askReplyDetailTid) {
        this.pos = pos;
        this.resultBean = resultBean;
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public int getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(int askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public InsuranceXjToDsAddNewBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(InsuranceXjToDsAddNewBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
