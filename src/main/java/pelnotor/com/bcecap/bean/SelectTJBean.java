/*
 * Read-only holder for three string fields of one entry, named by their JSON-style keys; only
 * getters are provided.
 */
package pelnotor.com.bcecap.bean;

public class SelectTJBean {
    /**
     * Nested entry type: with no setters or constructor arguments, its fields stay null unless
     * filled from outside this class.
     */
    public static class DataBean {
        private String simple_name;
        private String hkscode;
        private String difference_code;

        public String getSimple_name() {
            return simple_name;
        }

        public String getHkscode() {
            return hkscode;
        }

        public String getDifference_code() {
            return difference_code;
        }
    }
}
