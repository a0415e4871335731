/*
 * Models a response made of a success flag and a two-level list. Each DataBean groups a first_type
 * label with its SecondTypeBean entries, and each entry carries codes, names and a local checked
 * flag. Most fields are private with plain getters and setters, so the object holds only what is
 * set on it, and a list left unset stays null rather than empty. SelectAdapterToLeftEventBean
 * keeps a reference to the innermost type, SelectNewBean.DataBean.SecondTypeBean.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectNewBean {

    /**
     * False by default, so an object whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    /**
     * Stays null until setData is called, so reading code must not assume an empty list.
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

        private String first_type;
        private List<SecondTypeBean> second_type;

        public String getFirst_type() {
            return first_type;
        }

        public void setFirst_type(String first_type) {
            this.first_type = first_type;
        }

        public List<SecondTypeBean> getSecond_type() {
            return second_type;
        }

        public void setSecond_type(List<SecondTypeBean> second_type) {
            this.second_type = second_type;
        }

        /**
         * One second-level entry. It keeps its own first_type, so the value can be read from the
         * entry without the DataBean that held it.
         */
        public static class SecondTypeBean {

            private String first_type;
            private String second_type_code;
            private String difference_code;
            private String simple_name;
            /**
             * Typed as Object, so the stored value comes back untyped and the reader must cast it;
             * SelectSearchBean keeps the same name as an int.
             */
            private Object searches;
            private String degree;
            private String hkscode;
            private String pname;
            /**
             * Stays 0 when never set, which is what a reader sees for an entry without one.
             */
            private int tid;//选择的件才有

            /**
             * Package-private and separate from the data fields: a checked state that defaults to
             * false and changes through setCheck or same-package code.
             */
            boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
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

            /**
             * Declared among the accessors, but it is a plain private String field, not the list
             * that DataBean keeps under the same name.
             */
            private String second_type;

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

            public Object getSearches() {
                return searches;
            }

            public void setSearches(Object searches) {
                this.searches = searches;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }
        }
    }
}
