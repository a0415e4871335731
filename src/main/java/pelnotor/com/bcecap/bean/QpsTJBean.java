/*
 * Holds a list of DataBean entries, each carrying only a gysname string. The list is null when
 * unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class QpsTJBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gysname;

        public String getGysname() {
            return gysname;
        }
    }
}
