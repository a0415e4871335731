/*
 * Holds an int status, a message and a list of DataBean pairs, each an int enumName with its
 * desction text. The list is null when unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class QueryLossStatusBean {
    private List<DataBean> data;
    private String message;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String desction;
        /**
         * Stored as an int, so callers compare numbers; it reads 0 when unfilled.
         */
        private int enumName;

        public String getDesction() {
            return desction;
        }

        public int getEnumName() {
            return enumName;
        }
    }
}
