/*
 * Wraps a list of SaasDetailBean.ResultBean.RepairItemsBean entries in a Serializable holder. Java
 * serialization of it succeeds only if the list and every element in it are serializable too.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class SaasGsBean implements Serializable {
    List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata;

    public SaasGsBean(List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata) {
        this.gsdata = gsdata;
    }

    public List<SaasDetailBean.ResultBean.RepairItemsBean> getGsdata() {
        return gsdata;
    }

    public void setGsdata(List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata) {
        this.gsdata = gsdata;
    }
}
