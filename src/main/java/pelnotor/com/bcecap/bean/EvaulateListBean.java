/*
 * Holds a success flag, a gysname string and a list of DataBean entries. Each entry mixes
 * read-only fields (pcode, pname, origin, resultList3) with fields that callers write through
 * setters: a star count, a check value, a comment, a list of image file names and a path list. One
 * entry thus carries both the received values and the values set on it later.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class EvaulateListBean {
    private boolean success;
    private String gysname;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getGysname() {
        return gysname;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgFileNameList;
        private String pcode;
        private String pname;
        private String origin;
        private List<String> resultList3;
        /**
         * starnum and check are ints, so an unset value reads as 0.
         */
        private int starnum;
        private int check;
        private String comment;
        private List<String> pathList;

        public List<String> getImgFileNameList() {
            return imgFileNameList;
        }

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }

        public String getOrigin() {
            return origin;
        }

        public List<String> getResultList3() {
            return resultList3;
        }

        public int getStarnum() {
            return starnum;
        }

        /**
         * Despite the is-prefix this returns the int check value, not a boolean, so callers
         * compare it against numbers.
         */
        public int isCheck() {
            return check;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * show through this entry.
         */
        public void setImgFileNameList(List<String> imgFileNameList) {
            this.imgFileNameList = imgFileNameList;
        }

        public void setStarnum(int starnum) {
            this.starnum = starnum;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }
    }
}
