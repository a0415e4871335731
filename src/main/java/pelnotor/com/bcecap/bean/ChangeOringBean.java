/*
 * Bundles an ask-list id, the caller's user id, token, app and user name with a list of
 * reply-detail ids into one object. The constructor fills all six fields at once, and each field
 * then has its own getter and setter. Each id in the list sits inside its own
 * AskReplyDetailTidsBean rather than being a bare string, so callers build one wrapper per id
 * before constructing this bean.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ChangeOringBean {
    /**
     * askListTid : string
     * userTid : string
     * userToken : string
     * app : string
     * userName : string
     * askReplyDetailTids : [{"askReplyDetailTid":"string"}]
     */

    private String askListTid;
    private String userTid;
    private String userToken;
    private String app;
    private String userName;
    private List<AskReplyDetailTidsBean> askReplyDetailTids;

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public ChangeOringBean(String askListTid, String userTid, String userToken, String app, String userName, List<AskReplyDetailTidsBean> askReplyDetailTids) {
        this.askListTid = askListTid;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        this.userName = userName;
        this.askReplyDetailTids = askReplyDetailTids;
    }

    public String getAskListTid() {
        return askListTid;
    }

    public void setAskListTid(String askListTid) {
        this.askListTid = askListTid;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<AskReplyDetailTidsBean> getAskReplyDetailTids() {
        return askReplyDetailTids;
    }

    public void setAskReplyDetailTids(List<AskReplyDetailTidsBean> askReplyDetailTids) {
        this.askReplyDetailTids = askReplyDetailTids;
    }

    /**
     * Holds one id string; with no no-argument constructor, it must be created with the id.
     */
    public static class AskReplyDetailTidsBean {

        private String askReplyDetailTid;

        public AskReplyDetailTidsBean(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }
    }
}
