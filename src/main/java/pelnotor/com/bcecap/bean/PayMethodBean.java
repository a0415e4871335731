/*
 * Holds a message, an int status and a list of entries that each carry only a name string.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class PayMethodBean {
    private String message;
    /**
     * An int, unlike the String status elsewhere, so it defaults to 0.
     */
    private int status;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
