/*
 * Pairs a tid string with a list of GSADDBean.DataBean rows. The list is kept by reference, so
 * changes made to it elsewhere stay visible here.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class GsActToOfferEventBean {
    String tid;
    List<GSADDBean.DataBean>  data;

    public GsActToOfferEventBean(String tid, List<GSADDBean.DataBean> data) {
        this.tid = tid;
        this.data = data;
    }

    public List<GSADDBean.DataBean> getData() {
        return data;
    }

    public String getTid() {
        return tid;
    }
}
