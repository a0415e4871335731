/*
 * Wraps one MineAddrListBean.DataBean. The constructor and setter store the reference as given, so
 * later edits to that address entry are visible through getAddrBean.
 */
package pelnotor.com.bcecap.bean;

public class MineAddrToOrderEventBean {
    MineAddrListBean.DataBean addrBean;

    public MineAddrToOrderEventBean(MineAddrListBean.DataBean addrBean) {
        this.addrBean = addrBean;
    }

    public MineAddrListBean.DataBean getAddrBean() {
        return addrBean;
    }

    public void setAddrBean(MineAddrListBean.DataBean addrBean) {
        this.addrBean = addrBean;
    }
}
