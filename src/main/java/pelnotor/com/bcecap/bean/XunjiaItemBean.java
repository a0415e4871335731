/*
 * Read-only response with a list of entries, each exposing three strings through getters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class XunjiaItemBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cartype;
        private String no;
        /**
         * Kept as a plain string; nothing here parses or orders it.
         */
        private String time;

        public String getCartype() {
            return cartype;
        }

        public String getNo() {
            return no;
        }

        public String getTime() {
            return time;
        }
    }
}
