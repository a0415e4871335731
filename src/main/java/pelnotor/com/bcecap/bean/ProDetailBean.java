/*
 * Holds a list of DataBean records with four text fields each. price_4s is a String, so callers
 * parse it before arithmetic. data is null when unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ProDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String filename;
        private String price_4s;
        private String npjbh;
        private String suitcartype;

        public String getFilename() {
            return filename;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public String getNpjbh() {
            return npjbh;
        }

        public String getSuitcartype() {
            return suitcartype;
        }
    }
}
