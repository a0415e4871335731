/*
 * Models a response of a success flag and a list of DataBean entries carrying type names, codes
 * and an int searches value. An entry can be built only through its two-argument constructor,
 * which fills pname and hkscode. The other fields start at Java defaults and are filled through
 * setters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectSearchBean {

    private boolean success;
    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 until setTid is called.
         */
        private int tid;
        private String first_type;
        private String second_type;
        private String second_type_code;
        private String difference_code;
        private String simple_name;
        /**
         * An int here, while SelectNewBean's SecondTypeBean keeps searches as Object, so moving a
         * value from there into setSearches needs a cast.
         */
        private int searches;
        private String pname;
        private String hkscode;

        /**
         * Declaring this constructor removes the implicit no-argument one, so new DataBean() does
         * not compile. tid and searches start at 0 and the other strings at null.
         */
        public DataBean(String pname, String hkscode) {
            this.pname = pname;
            this.hkscode = hkscode;
        }


        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getHkscode() {
            return hkscode;
        }

        public void setHkscode(String hkscode) {
            this.hkscode = hkscode;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getSecond_type_code() {
            return second_type_code;
        }

        public void setSecond_type_code(String second_type_code) {
            this.second_type_code = second_type_code;
        }

        public String getSecond_type() {
            return second_type;
        }

        public void setSecond_type(String second_type) {
            this.second_type = second_type;
        }

        public String getFirst_type() {
            return first_type;
        }

        public void setFirst_type(String first_type) {
            this.first_type = first_type;
        }

        public String getDifference_code() {
            return difference_code;
        }

        public void setDifference_code(String difference_code) {
            this.difference_code = difference_code;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public void setSimple_name(String simple_name) {
            this.simple_name = simple_name;
        }

        public int getSearches() {
            return searches;
        }

        public void setSearches(int searches) {
            this.searches = searches;
        }
    }
}
