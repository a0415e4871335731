/*
 * Nested read-only DataBean with a checkNum int, an flname string and two separate boolean flags,
 * check and leftCheck; with no setters the flags stay false unless set by reflection.
 */
package pelnotor.com.bcecap.bean;

public class GSLeftBean {
    public static class DataBean {
        private int checkNum;
        private String flname;
        private boolean check;
        private boolean leftCheck;

        public int getCheckNum() {
            return checkNum;
        }

        public String getFlname() {
            return flname;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isLeftCheck() {
            return leftCheck;
        }
    }
}
