/*
 * Wraps one InsuranceXjToDsAddNewBean.ResultBean. The getter returns the very object passed in or
 * set, so every holder sees changes made to it.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceLowestAndOptEventBean {
    InsuranceXjToDsAddNewBean.ResultBean result;

    public InsuranceLowestAndOptEventBean(InsuranceXjToDsAddNewBean.ResultBean result) {
        this.result = result;
    }

    public InsuranceXjToDsAddNewBean.ResultBean getResult() {
        return result;
    }

    public void setResult(InsuranceXjToDsAddNewBean.ResultBean result) {
        this.result = result;
    }
}
