/*
 * Bundles the values for one save into package-private fields. The constructor sets them once and
 * no getter exposes them.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class GujiaSaveNewBean {
    int type;
    int lossListTid;
    String otherAmount, otherRemark, sendAmount;
    List<?> imageCertificateInfo;
    List<?> askReplyDetailInfo;
    String workHourAmount;
    String app;

    /**
     * The app argument comes eighth and workHourAmount ninth, the reverse of their field order.
     * Both are Strings, so swapping them at a call site still compiles.
     */
    public GujiaSaveNewBean(int type, int lossListTid, String otherAmount, String otherRemark, String sendAmount, List<?> imageCertificateInfo, List<?> askReplyDetailInfo, String app, String workHourAmount) {
        this.type = type;
        this.lossListTid = lossListTid;
        this.otherAmount = otherAmount;
        this.otherRemark = otherRemark;
        this.sendAmount = sendAmount;
        this.imageCertificateInfo = imageCertificateInfo;
        this.askReplyDetailInfo = askReplyDetailInfo;
        this.workHourAmount = workHourAmount;
        this.app = app;
    }
}
