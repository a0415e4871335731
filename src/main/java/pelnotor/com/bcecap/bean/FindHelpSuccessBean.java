/*
 * Holds a message, a status string, an int total and a result object carrying two lists, dans and
 * integralWater. No constructor is declared, so every field starts null or 0 and is filled through
 * setters. DansBean and IntegralWaterBean declare the same six fields with the same names and
 * types; only their declaration order differs. That lets code copying between them map each field
 * by name. Lists are stored and returned by reference.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class FindHelpSuccessBean {

    private String message;
    /**
     * status is a String here, while total is an int that reads 0 until setTotal is called.
     */
    private String status;
    private ResultBean result;
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Groups the two lists. Each list is null until its setter runs, so iterating one without a
     * null check can throw NullPointerException.
     */
    public static class ResultBean {
        private List<DansBean> dans;
        private List<IntegralWaterBean> integralWater;

        public List<DansBean> getDans() {
            return dans;
        }

        public void setDans(List<DansBean> dans) {
            this.dans = dans;
        }

        public List<IntegralWaterBean> getIntegralWater() {
            return integralWater;
        }

        public void setIntegralWater(List<IntegralWaterBean> integralWater) {
            this.integralWater = integralWater;
        }

        /**
         * Entry in integralWater. itemsScore is kept as text rather than a number, and type is an
         * int that reads 0 until set.
         */
        public static class IntegralWaterBean {

            private String danName;
            private String link;
            private String itemsScore;
            private String danRemark;
            private int type;
            private String danImageUrl;

            public String getDanName() {
                return danName;
            }

            public void setDanName(String danName) {
                this.danName = danName;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getDanRemark() {
                return danRemark;
            }

            public void setDanRemark(String danRemark) {
                this.danRemark = danRemark;
            }

            public String getDanImageUrl() {
                return danImageUrl;
            }

            public void setDanImageUrl(String danImageUrl) {
                this.danImageUrl = danImageUrl;
            }

            public String getItemsScore() {
                return itemsScore;
            }

            public void setItemsScore(String itemsScore) {
                this.itemsScore = itemsScore;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Entry in dans with the same fields as IntegralWaterBean. Here too, type reads 0 until
         * set, so an unset row cannot be told apart from one set to 0.
         */
        public static class DansBean {

            private String danName;
            private String danRemark;
            private String link;
            private String danImageUrl;
            private String itemsScore;
            private int type;

            public String getDanName() {
                return danName;
            }

            public void setDanName(String danName) {
                this.danName = danName;
            }

            public String getDanRemark() {
                return danRemark;
            }

            public void setDanRemark(String danRemark) {
                this.danRemark = danRemark;
            }

            public String getDanImageUrl() {
                return danImageUrl;
            }

            public void setDanImageUrl(String danImageUrl) {
                this.danImageUrl = danImageUrl;
            }

            public String getItemsScore() {
                return itemsScore;
            }

            public void setItemsScore(String itemsScore) {
                this.itemsScore = itemsScore;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
