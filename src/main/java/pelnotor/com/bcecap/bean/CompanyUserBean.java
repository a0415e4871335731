/*
 * Read-only response holding an int status, a message and a list of DataBean entries, each with
 * tid, userName and trueName strings.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * 修理厂联系人列表（发起保险询价时选择）
 */
public class CompanyUserBean {
    private int status;
    private String message;
    /**
     * Null unless set, so getData can return null rather than an empty list; check before
     * iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tid;
        private String userName;
        private String trueName;

        public String getTid() {
            return tid;
        }

        public String getUserName() {
            return userName;
        }

        public String getTrueName() {
            return trueName;
        }
    }
}
