/*
 * Holds a detail response with message, status and total as Strings, plus one ResultBean that has
 * a vehicle's text fields and three image lists. The nested types are plain holders with getters
 * and setters. Nothing is validated or derived, and each list stays null until a setter fills it.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class HelpDetailBean {

    /**
     * message and status are free text, and nothing here checks them against a set of allowed
     * values.
     */
    private String message;
    private String status;
    private ResultBean result;
    /**
     * total is a String here, unlike the int total in HelpFindDetailBean, so numeric use needs
     * parsing first.
     */
    private String total;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Every field starts null. Readers of damageLocation, partsMatter or otherImage must handle a
     * null list as well as an empty one.
     */
    public static class ResultBean {
        private String carLicense;
        private String reportNum;
        /**
         * carPrice and paintNum are Strings, so any arithmetic on them needs parsing and must
         * handle empty or non-numeric text.
         */
        private String carPrice;
        private String paintNum;
        private String partsMessage;
        private String repairTrueName;
        private String repairUserName;
        private String drivingLicense;
        /**
         * Each list getter returns the stored list itself, so changes made through it show up in
         * this ResultBean.
         */
        private List<DamageLocationBean> damageLocation;
        private List<PartsMatterBean> partsMatter;
        private List<OtherImageBean> otherImage;

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getPaintNum() {
            return paintNum;
        }

        public void setPaintNum(String paintNum) {
            this.paintNum = paintNum;
        }

        public String getPartsMessage() {
            return partsMessage;
        }

        public void setPartsMessage(String partsMessage) {
            this.partsMessage = partsMessage;
        }

        public String getRepairTrueName() {
            return repairTrueName;
        }

        public void setRepairTrueName(String repairTrueName) {
            this.repairTrueName = repairTrueName;
        }

        public String getRepairUserName() {
            return repairUserName;
        }

        public void setRepairUserName(String repairUserName) {
            this.repairUserName = repairUserName;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public List<DamageLocationBean> getDamageLocation() {
            return damageLocation;
        }

        public void setDamageLocation(List<DamageLocationBean> damageLocation) {
            this.damageLocation = damageLocation;
        }

        public List<PartsMatterBean> getPartsMatter() {
            return partsMatter;
        }

        public void setPartsMatter(List<PartsMatterBean> partsMatter) {
            this.partsMatter = partsMatter;
        }

        public List<OtherImageBean> getOtherImage() {
            return otherImage;
        }

        public void setOtherImage(List<OtherImageBean> otherImage) {
            this.otherImage = otherImage;
        }

        /**
         * Pairs an image URL with its locationRemark, while the other two image classes carry only
         * the URL.
         */
        public static class DamageLocationBean {

            private String imageUrl;
            private String locationRemark;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLocationRemark() {
                return locationRemark;
            }

            public void setLocationRemark(String locationRemark) {
                this.locationRemark = locationRemark;
            }
        }

        /**
         * PartsMatterBean and OtherImageBean have the same shape but are separate types. A
         * List<PartsMatterBean> cannot be passed where a List<OtherImageBean> is expected, even
         * though the contents look alike.
         */
        public static class PartsMatterBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class OtherImageBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
