/*
 * Holds a count string and a list of DataInfoBean groups, each with a name and a list of ValueBean
 * entries. Unlike most beans here, both nested types have constructors, so callers can build them
 * directly.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectPeijianBean {
    private String count;
    private List<DataInfoBean> dataInfo;

    public String getCount() {
        return count;
    }

    public List<DataInfoBean> getDataInfo() {
        return dataInfo;
    }

    public static class DataInfoBean {
        private String name;
        private List<ValueBean> value;

        /**
         * Stores the caller's list reference, so later changes to that list show up through
         * getValue. name has no getter.
         */
        public DataInfoBean(String name, List<ValueBean> value) {
            this.name = name;
            this.value = value;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String name;
            private String fl;
            private String difference_code;
            private String number;
            private String simple_name;

            /**
             * The argument order is name, number, simple_name, fl, difference_code, which differs
             * from the field order. For example, new ValueBean("a", "1", "s", "f", "d") sets
             * number to "1" and fl to "f".
             */
            public ValueBean(String name, String number, String simple_name, String fl, String difference_code) {
                this.name = name;
                this.number = number;
                this.simple_name = simple_name;
                this.fl = fl;
                this.difference_code = difference_code;
            }

            public String getDifference_code() {
                return difference_code;
            }

            public String getNumber() {
                return number;
            }

            public String getSimple_name() {
                return simple_name;
            }
        }
    }
}
