/*
 * Wraps one NewContentSecondBean entry, given to the constructor and returned unchanged by
 * getDataBean.
 */
package pelnotor.com.bcecap.bean;

public class SelectPopMsgEvenBean {

    NewContentSecondBean.DataBeanX.DataBean dataBean;

    public SelectPopMsgEvenBean(NewContentSecondBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public NewContentSecondBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }
}
