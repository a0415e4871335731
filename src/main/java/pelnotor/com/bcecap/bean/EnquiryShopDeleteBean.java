/*
 * Bundles an untyped list with two strings; it has no accessors, so only code in this package can
 * read the fields.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class EnquiryShopDeleteBean {

    List<?> askReplyDetailTidInfo;
    String repairUserName;
    String app;

    public EnquiryShopDeleteBean(List<?> askReplyDetailTidInfo, String repairUserName, String app) {
        this.askReplyDetailTidInfo = askReplyDetailTidInfo;
        this.repairUserName = repairUserName;
        this.app = app;
    }

}
