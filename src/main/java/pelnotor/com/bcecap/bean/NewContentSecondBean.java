/*
 * Nests a list of groups, each holding a list of part entries. Unlike most beans here, entries can
 * be built through a constructor and carry two mutable fields, oecodeList and a check flag, which
 * start as null and false and change only through their setters, so callers can mark entries and
 * attach codes after creation.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class NewContentSecondBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String difference_code;
            private String hkscode;
            private String oecode;
            private List<String> oecodeList;
            private String pname;
            private String simple_name;
            private boolean check;

            /**
             * Copies pname into simple_name too, so new DataBean("h1", "Filter", "d1", "o1")
             * reports "Filter" from both getPname and getSimple_name, with oecodeList null and
             * check false. Because this constructor is declared, the class has no no-argument
             * constructor.
             */
            public DataBean(String hkscode, String pname, String difference_code, String oecode) {
                this.hkscode = hkscode;
                this.pname = pname;
                this.simple_name = pname;
                this.difference_code = difference_code;
                this.oecode = oecode;
            }

            public String getDifference_code() {
                return difference_code;
            }

            public String getHkscode() {
                return hkscode;
            }

            public String getOecode() {
                return oecode;
            }

            public List<String> getOecodeList() {
                return oecodeList;
            }

            public String getPname() {
                return pname;
            }

            public String getSimple_name() {
                return simple_name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setOecodeList(List<String> oecodeList) {
                this.oecodeList = oecodeList;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
