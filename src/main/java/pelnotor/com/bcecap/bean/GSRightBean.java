/*
 * Nested read-only DataBean holding gs and wxxm strings and a check boolean, which reads false
 * when never set.
 */
package pelnotor.com.bcecap.bean;

public class GSRightBean {
    public static class DataBean {
        private String gs;
        private String wxxm;
        private boolean check;

        public String getGs() {
            return gs;
        }

        public String getWxxm() {
            return wxxm;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
