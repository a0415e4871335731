/*
 * Read-only list of DataBean entries that each hold only a vin string; getData is null if the list
 * was never set.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class HistoryCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vin;

        public String getVin() {
            return vin;
        }
    }
}
