/*
 * Holds a message, a status and a nested ResultBean carrying one token. getResult returns null
 * when unfilled, so check it before calling getToken.
 */
package pelnotor.com.bcecap.bean;

public class SaasLoginBean {
    private String message;
    private ResultBean result;
    private String status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
