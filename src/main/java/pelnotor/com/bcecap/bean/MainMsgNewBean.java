/*
 * Holds a top-level message string, a status string, an int total and a single ResultBean. Unlike
 * LossDetailBean, neither class here implements Serializable, and the top-level status is a String
 * rather than an int. Getters return the stored values, and setters replace them without checks.
 */
package pelnotor.com.bcecap.bean;

public class MainMsgNewBean {

    private String message;
    private String status;
    /**
     * A single object, not a list, so only one ResultBean can be held at a time; it stays null
     * until set.
     */
    private ResultBean result;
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
     * Carries an int contentType beside several content strings and URLs. Nothing here selects
     * which of them is filled for a given contentType, so callers must null-check each one.
     */
    public static class ResultBean {

        private int systemNoticeTid;
        private int contentType;
        private String noticeTitle;
        private String noticeIntro;
        private String noticeContent;
        private String richTxtUrl;
        private String noticeImageUrl;
        private String noticeContentUrl;
        /**
         * This status is separate from the outer MainMsgNewBean status, and setting one does not
         * change the other.
         */
        private String status;

        public String getRichTxtUrl() {
            return richTxtUrl;
        }

        public void setRichTxtUrl(String richTxtUrl) {
            this.richTxtUrl = richTxtUrl;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getSystemNoticeTid() {
            return systemNoticeTid;
        }

        public void setSystemNoticeTid(int systemNoticeTid) {
            this.systemNoticeTid = systemNoticeTid;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
