/*
 * Models a two-level result: a success flag and a list of groups, where each group has a gysname,
 * two star-count strings and its own list of entries. Each entry carries text fields plus two int
 * fields, createtime and starnum. Nothing here assigns a field, so all values hold Java defaults
 * unless filled from outside.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MyEvaulateBean {
    private boolean success;
    private List<DataBeanX> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * Star counts at this group level are kept as strings, while the per-entry starnum in the
     * nested class is an int, so comparing them needs a parse first.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        private String gysname;
        private String starnum_fastmail;
        private String starnum_service;

        /**
         * Shares the name data with the outer list but is typed to the nested entry class, not to
         * DataBeanX.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getGysname() {
            return gysname;
        }

        public String getStarnum_fastmail() {
            return starnum_fastmail;
        }

        public String getStarnum_service() {
            return starnum_service;
        }

        public static class DataBean {
            private String comment;
            /**
             * An int, so values here are limited to at most 2147483647.
             */
            private int createtime;
            private String imgurl;
            private String oecode;
            private String pname;
            private int starnum;
            private String username;

            public String getComment() {
                return comment;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getOecode() {
                return oecode;
            }

            public String getPname() {
                return pname;
            }

            public int getStarnum() {
                return starnum;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
