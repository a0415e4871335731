/*
 * Pairs a lossDetailTid with a partCount, both set once in the constructor and neither exposed by
 * a getter.
 */
package pelnotor.com.bcecap.bean;

public class GujiaPartListBean {
    int lossDetailTid, partCount;

    public GujiaPartListBean(int lossDetailTid, int partCount) {
        this.lossDetailTid = lossDetailTid;
        this.partCount = partCount;
    }
}
