/*
 * Wraps one InsuranceXjDetailBean. getDetailBean returns the same object rather than a copy, and
 * setDetailBean can replace it.
 */
package pelnotor.com.bcecap.bean;

public class InsurancePlanEventBean {
    InsuranceXjDetailBean detailBean;

    public InsurancePlanEventBean(InsuranceXjDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public InsuranceXjDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(InsuranceXjDetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
