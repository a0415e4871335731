/*
 * Mutable data holder for a message, a status, an int total and a nested ResultBean, which in turn
 * carries an unread count, one current notice and a list of notices. Every field is private and
 * reached only through its getter and setter, and nothing is computed or validated, so values come
 * out exactly as they went in. Of the four classes here only SystemNoticeBean implements
 * Serializable, so only list entries can go through Java serialization on their own.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Until the setters run, message, status and result are null and total is 0, so callers must
 * null-check result before reaching into it.
 */
public class SystemMsgBean {

    private String message;
    private String status;
    private ResultBean result;
    /**
     * total and ResultBean's noReadTotal are separate fields; neither is derived from the other or
     * from the size of the notice list.
     */
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The list getter returns the stored reference itself, so adding to or clearing the returned
     * list changes this bean.
     */
    public static class ResultBean {

        /**
         * Defaults to 0 when never set and is not recomputed from systemNotice; a caller that
         * edits the list must update this too if the two are meant to agree.
         */
        private int noReadTotal;
        private SystemNoticeNowBean systemNoticeNow;
        /**
         * May be null rather than empty when never set, so iterate only after a null check.
         */
        private List<SystemNoticeBean> systemNotice;

        public int getNoReadTotal() {
            return noReadTotal;
        }

        public void setNoReadTotal(int noReadTotal) {
            this.noReadTotal = noReadTotal;
        }

        public SystemNoticeNowBean getSystemNoticeNow() {
            return systemNoticeNow;
        }

        public void setSystemNoticeNow(SystemNoticeNowBean systemNoticeNow) {
            this.systemNoticeNow = systemNoticeNow;
        }

        public List<SystemNoticeBean> getSystemNotice() {
            return systemNotice;
        }

        public void setSystemNotice(List<SystemNoticeBean> systemNotice) {
            this.systemNotice = systemNotice;
        }

        /**
         * Declares no serialVersionUID, so the JVM derives one from the class shape; adding,
         * removing or retyping a field changes it and makes older serialized forms unreadable. All
         * eight fields are String, int or boolean, so every instance can be serialized.
         */
        public static class SystemNoticeBean implements Serializable{

            private int systemNoticeTid;
            /**
             * Primitive boolean, so an absent value reads as false and cannot be told apart from
             * an explicit false.
             */
            private boolean status;
            private String noticeTitle;
            private String noticeIntro;
            private String noticeContent;
            private String noticeImageUrl;
            private String noticeContentUrl;
            private String createDate;

            public int getSystemNoticeTid() {
                return systemNoticeTid;
            }

            public void setSystemNoticeTid(int systemNoticeTid) {
                this.systemNoticeTid = systemNoticeTid;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeIntro() {
                return noticeIntro;
            }

            public void setNoticeIntro(String noticeIntro) {
                this.noticeIntro = noticeIntro;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getNoticeImageUrl() {
                return noticeImageUrl;
            }

            public void setNoticeImageUrl(String noticeImageUrl) {
                this.noticeImageUrl = noticeImageUrl;
            }

            public String getNoticeContentUrl() {
                return noticeContentUrl;
            }

            public void setNoticeContentUrl(String noticeContentUrl) {
                this.noticeContentUrl = noticeContentUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * Has the same eight fields and accessors as SystemNoticeBean but shares no supertype with
         * it and is not Serializable. Turning one into the other means copying each field by hand,
         * and a field added to one must be added to the other to keep them alike.
         */
        public static class SystemNoticeNowBean {

            private int systemNoticeTid;
            private boolean status;
            private String noticeTitle;
            private String noticeIntro;
            private String noticeContent;
            private String noticeImageUrl;
            private String noticeContentUrl;
            private String createDate;

            public int getSystemNoticeTid() {
                return systemNoticeTid;
            }

            public void setSystemNoticeTid(int systemNoticeTid) {
                this.systemNoticeTid = systemNoticeTid;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeIntro() {
                return noticeIntro;
            }

            public void setNoticeIntro(String noticeIntro) {
                this.noticeIntro = noticeIntro;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getNoticeImageUrl() {
                return noticeImageUrl;
            }

            public void setNoticeImageUrl(String noticeImageUrl) {
                this.noticeImageUrl = noticeImageUrl;
            }

            public String getNoticeContentUrl() {
                return noticeContentUrl;
            }

            public void setNoticeContentUrl(String noticeContentUrl) {
                this.noticeContentUrl = noticeContentUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
