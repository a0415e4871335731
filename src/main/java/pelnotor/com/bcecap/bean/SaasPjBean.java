/*
 * Wraps a list of SaasDetailBean.ResultBean.RepairPartsBean entries in a Serializable holder. Java
 * serialization of it succeeds only if the list and every element in it are serializable too.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class SaasPjBean implements Serializable {
    List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata;

    public SaasPjBean(List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata) {
        this.pjdata = pjdata;
    }

    public List<SaasDetailBean.ResultBean.RepairPartsBean> getPjdata() {
        return pjdata;
    }

    public void setPjdata(List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata) {
        this.pjdata = pjdata;
    }
}
