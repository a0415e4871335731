/*
 * Nested read-only model reaching a list of region names through data, then regionList, then list;
 * callers walk getData().getRegionList().getList() and read getRegionName on each entry. A status
 * int sits beside data at the top level, and any level that was never set comes back null.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class CommonConfigBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private RegionListBean regionList;

        public RegionListBean getRegionList() {
            return regionList;
        }

        public static class RegionListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Each entry carries only a region name.
             */
            public static class ListBean {
                private String regionName;

                public String getRegionName() {
                    return regionName;
                }
            }
        }
    }
}
