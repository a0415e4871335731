/*
 * Read-only model reached through getData, whose DataBean holds tid and type ints, username and
 * tel strings, the token and ecapToken strings, a yunxinUsername and yunxinPwd pair, and a joinCSB
 * flag.
 */
package pelnotor.com.bcecap.bean;

/**
 * 登录返回
 */
public class LoginBean {

    private DataBean data;

    /**
     * Returns null if the data object was never set, so check it before reading any field.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * tid and type read 0 when absent, and joinCSB reads false.
         */
        private int tid;
        private String username;
        private int type;
        private String tel;
        private String token;
        private String ecapToken;
        private String yunxinUsername;
        private String yunxinPwd;
        private boolean joinCSB;

        public int getTid() {
            return tid;
        }

        public String getUsername() {
            return username;
        }

        public int getType() {
            return type;
        }

        public String getTel() {
            return tel;
        }

        public String getToken() {
            return token;
        }

        public String getEcapToken() {
            return ecapToken;
        }

        public String getYunxinUsername() {
            return yunxinUsername;
        }

        public String getYunxinPwd() {
            return yunxinPwd;
        }

        public boolean isJoinCSB() {
            return joinCSB;
        }
    }
}
