/*
 * Pairs a checked flag with a list of NewContentSecondBean entries, both set once by the
 * constructor.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectCarSecondEventBean {

    boolean isCheck;
    List<NewContentSecondBean.DataBeanX.DataBean> secData;

    public SelectCarSecondEventBean(boolean isCheck, List<NewContentSecondBean.DataBeanX.DataBean> secData) {
        this.isCheck = isCheck;
        this.secData = secData;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public List<NewContentSecondBean.DataBeanX.DataBean> getSecData() {
        return secData;
    }
}
