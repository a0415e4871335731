/*
 * Has only a nested DataBean, which bundles one part's fields (pcode, pname, origin, count and the
 * resultList2 and resultList3 string lists) with three image lists: getImgSubmitInfo entries
 * holding an imageUrl, sendGoodImageInfo entries holding a url, and localMediaList of LocalMedia
 * objects from the ucrop library. No setters exist, so every field arrives by reflection or stays
 * unset.
 */
package pelnotor.com.bcecap.bean;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class ExamineDetailBean {
    public static class DataBean {
        /**
         * An unset count reads as 0.
         */
        private int count;
        private List<GetImgSubmitInfoBean> getImgSubmitInfo;
        /**
         * Holds LocalMedia objects of that library, not plain path strings.
         */
        private List<LocalMedia> localMediaList;
        private String origin;
        private String pcode;
        private String pname;
        private List<String> resultList2;
        private List<String> resultList3;
        private List<SendGoodImageInfoBean> sendGoodImageInfo;

        public int getCount() {
            return count;
        }

        /**
         * The getter doubles the Get prefix because the field itself is named getImgSubmitInfo.
         */
        public List<GetImgSubmitInfoBean> getGetImgSubmitInfo() {
            return getImgSubmitInfo;
        }

        public List<LocalMedia> getLocalMediaList() {
            return localMediaList;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }

        public List<String> getResultList2() {
            return resultList2;
        }

        public List<String> getResultList3() {
            return resultList3;
        }

        public List<SendGoodImageInfoBean> getSendGoodImageInfo() {
            return sendGoodImageInfo;
        }

        public static class GetImgSubmitInfoBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class SendGoodImageInfoBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
