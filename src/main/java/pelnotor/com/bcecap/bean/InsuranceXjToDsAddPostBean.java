/*
 * Packs an askListTid, an askReplyDetailTids list of any element type, an app string and a
 * userName, all set once by the constructor; the list is kept by reference and no field has an
 * accessor.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class InsuranceXjToDsAddPostBean {

    int askListTid;
    List<?> askReplyDetailTids;
    String app;
    String userName;

    public InsuranceXjToDsAddPostBean(int askListTid, List<?> askReplyDetailTids, String app, String userName) {
        this.askListTid = askListTid;
        this.askReplyDetailTids = askReplyDetailTids;
        this.app = app;
        this.userName = userName;
    }
}
