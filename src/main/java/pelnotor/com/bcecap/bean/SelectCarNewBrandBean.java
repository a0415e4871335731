/*
 * Holds a success value and a list of DataBean entries, each with brandname, cxname and a list of
 * GroupnameallBean catalog and groupname pairs. The lists are null when unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SelectCarNewBrandBean {
    private List<DataBean> data;
    /**
     * success is a String here, not a boolean as in several sibling beans, so callers compare
     * text.
     */
    private String success;

    public List<DataBean> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public static class DataBean {
        private String brandname;
        private String cxname;
        private List<GroupnameallBean> groupnameall;

        public String getBrandname() {
            return brandname;
        }

        public String getCxname() {
            return cxname;
        }

        public List<GroupnameallBean> getGroupnameall() {
            return groupnameall;
        }

        public static class GroupnameallBean {
            private String catalog;
            private String groupname;

            public String getCatalog() {
                return catalog;
            }

            public String getGroupname() {
                return groupname;
            }
        }
    }
}
