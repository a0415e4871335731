/*
 * Request object built in one constructor call from user identifiers, a region, a free-text parts
 * message, vehicle details and a list of images. The nested CarInfoBean and
 * PartsMatterImagesListBean objects are created first and passed in, and the outer object keeps
 * references to them rather than copies. isNeedInvoice is not a constructor argument, so it stays
 * false until one of its setters runs. Several fields have no accessors, so the constructor is the
 * only way to fill them.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class FabuXunjiaBean {

    private String ecapUserName;
    private String zbUserTid;
    /**
     * usertoken has no getter or setter, so the constructor is the only place it is written.
     */
    private String usertoken;
    /**
     * Defaults to false. Use setNeedInvoice or setIsNeedInvoice to change it.
     */
    private boolean isNeedInvoice;
    private String province;
    private String city;
    private String partsMessage;
    private CarInfoBean carInfo;
    private List<PartsMatterImagesListBean> partsMatterImagesList;

    /**
     * drivingLicense, app and appFrom also have no accessors and are written only by the
     * constructor.
     */
    private String drivingLicense;
    private String app;
    private String appFrom;

    /**
     * Parameter order differs from field order: drivingLicense is third and usertoken is ninth.
     * Callers must match positions carefully, because every one of these is a String and a swap
     * would still compile. The image list is stored as the same reference, so later edits to the
     * caller's list show through here.
     */
    public FabuXunjiaBean(String ecapUserName, String zbUserTid, String drivingLicense, String province, String city,
                          String partsMessage, CarInfoBean carInfoBean, List<PartsMatterImagesListBean>
                                  partsMatterImagesList, String usertoken, String app, String appFrom) {
        this.ecapUserName = ecapUserName;
        this.zbUserTid = zbUserTid;
        this.drivingLicense = drivingLicense;
        this.province = province;
        this.city = city;
        this.partsMessage = partsMessage;
        this.carInfo = carInfoBean;
        this.partsMatterImagesList = partsMatterImagesList;
        this.usertoken = usertoken;
        this.app = app;
        this.appFrom = appFrom;
    }

    public String getEcapUserName() {
        return ecapUserName;
    }

    public void setEcapUserName(String ecapUserName) {
        this.ecapUserName = ecapUserName;
    }

    public String getZbUserTid() {
        return zbUserTid;
    }

    public void setZbUserTid(String zbUserTid) {
        this.zbUserTid = zbUserTid;
    }

    /**
     * Reads the same field as isIsNeedInvoice below.
     */
    public boolean isNeedInvoice() {
        return isNeedInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        isNeedInvoice = needInvoice;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPartsMessage() {
        return partsMessage;
    }

    public void setPartsMessage(String partsMessage) {
        this.partsMessage = partsMessage;
    }

    /**
     * Second getter/setter pair over the same isNeedInvoice field. Writing through either pair
     * overwrites what the other wrote.
     */
    public boolean isIsNeedInvoice() {
        return isNeedInvoice;
    }

    public void setIsNeedInvoice(boolean isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public List<PartsMatterImagesListBean> getPartsMatterImagesList() {
        return partsMatterImagesList;
    }

    public void setPartsMatterImagesList(List<PartsMatterImagesListBean> partsMatterImagesList) {
        this.partsMatterImagesList = partsMatterImagesList;
    }

    /**
     * Vehicle description held in carInfo. All seven values are strings, including displacement,
     * and the constructor sets them together.
     */
    public static class CarInfoBean {

        private String vin;
        private String engineStyle;
        private String brandName;
        private String groupName;
        private String displacement;
        private String gearBox;
        private String vehicleName;

        public CarInfoBean(String vin, String engineStyle, String brandName, String groupName, String displacement,
                           String gearBox, String vehicleName) {
            this.vin = vin;
            this.engineStyle = engineStyle;
            this.brandName = brandName;
            this.groupName = groupName;
            this.displacement = displacement;
            this.gearBox = gearBox;
            this.vehicleName = vehicleName;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getEngineStyle() {
            return engineStyle;
        }

        public void setEngineStyle(String engineStyle) {
            this.engineStyle = engineStyle;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getGearBox() {
            return gearBox;
        }

        public void setGearBox(String gearBox) {
            this.gearBox = gearBox;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }

    /**
     * One image entry: a URL string and a type string, both set at construction and changeable
     * through setters.
     */
    public static class PartsMatterImagesListBean {

        private String imageUrl;
        private String imageType;

        public PartsMatterImagesListBean(String imageUrl, String imageType) {
            this.imageUrl = imageUrl;
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }
    }
}
