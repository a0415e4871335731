/*
 * Holds a text status and a nested result carrying one showUrl. getResult returns null when
 * unfilled, so check it before calling getShowUrl.
 */
package pelnotor.com.bcecap.bean;

public class PayOverCouponBean {
    private ResultBean result;
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private String showUrl;

        public String getShowUrl() {
            return showUrl;
        }
    }
}
