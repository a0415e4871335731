/*
 * Holds identifiers, vehicle and location details, person names, a work-hour amount and three
 * lists of image-bearing entries, all filled in by a single 21-argument constructor. Most values
 * are kept as String, including carPrice, reportNum and paintNum; only workHourAmount is a double.
 * Each of the three nested classes wraps an image URL, and DamageLocationBean adds a remark. All
 * of them are built through constructors, and no value is checked or converted on the way in or
 * out.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * Because a constructor is declared, Java generates no no-argument constructor for this class or
 * for its nested classes, so any code that creates instances must supply every argument.
 */
public class TjXjBean {

    private String repairDepotUserTid;
    private String drivingLicense;
    private String carPrice;
    private String partsMessage;
    private String reportNum;
    private String paintNum;
    private String province;
    private String userTid;
    private String app;
    private String city;
    private String carLicense;
    private String usertoken;
    private String repairUserName;
    private String repairTrueName;
    private String repairLV;
    /**
     * Primitive double, so a missing value reads as 0.0, and binary floating point cannot hold
     * most decimal fractions exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double workHourAmount;
    private List<DamageLocationBean> damageLocation;
    private List<PartsMatterBean> partsMatter;
    private List<OtherImageBean> otherImage;
    /**
     * vin and appFrom have no getter or setter here, so the constructor is the only place they are
     * assigned.
     */
    private String vin;
    private String appFrom;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    /**
     * Parameter order does not follow field order: the fields put carLicense before usertoken, but
     * here usertoken and repairUserName come first and carLicense follows. Seventeen of the 21
     * parameters are String, so swapping two of them still compiles and silently stores each value
     * in the other's field. Check call sites against this signature, not against the field list.
     */
    public TjXjBean(String repairDepotUserTid, String drivingLicense, String carPrice, String partsMessage, String reportNum,
                    String paintNum, String province, String userTid, String app, String city,String usertoken,String repairUserName
            ,String carLicense,String repairTrueName,String repairLV,double workHourAmount,List<DamageLocationBean> damageLocation
    ,List<PartsMatterBean> partsMatter,List<OtherImageBean> otherImage,String vin,String appFrom) {
        this.repairDepotUserTid = repairDepotUserTid;
        this.drivingLicense = drivingLicense;
        this.carPrice = carPrice;
        this.partsMessage = partsMessage;
        this.reportNum = reportNum;
        this.paintNum = paintNum;
        this.province = province;
        this.userTid = userTid;
        this.app = app;
        this.city = city;
        this.usertoken=usertoken;
        this.repairUserName=repairUserName;
        this.carLicense=carLicense;
        this.repairTrueName=repairTrueName;
        this.repairLV=repairLV;
        this.workHourAmount=workHourAmount;
        // The three lists are stored by reference, not copied, so later changes to the caller's
        // lists show up here, and the getters hand back the same objects.
        this.damageLocation=damageLocation;
        this.partsMatter=partsMatter;
        this.otherImage=otherImage;
        this.vin=vin;
        this.appFrom=appFrom;
    }

    public double getWorkHourAmount() {
        return workHourAmount;
    }

    public void setWorkHourAmount(double workHourAmount) {
        this.workHourAmount = workHourAmount;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairTrueName() {
        return repairTrueName;
    }

    public void setRepairTrueName(String repairTrueName) {
        this.repairTrueName = repairTrueName;
    }

    public String getRepairLV() {
        return repairLV;
    }

    public void setRepairLV(String repairLV) {
        this.repairLV = repairLV;
    }

    public String getRepairDepotUserTid() {
        return repairDepotUserTid;
    }

    public void setRepairDepotUserTid(String repairDepotUserTid) {
        this.repairDepotUserTid = repairDepotUserTid;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getPartsMessage() {
        return partsMessage;
    }

    public void setPartsMessage(String partsMessage) {
        this.partsMessage = partsMessage;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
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
     * Pairs a remark with one image URL; both may be null, since the constructor passes them
     * through unchecked.
     */
    public static class DamageLocationBean {

        private String locationRemark;
        private String imageUrl;

        public DamageLocationBean(String locationRemark, String imageUrl) {
            this.locationRemark = locationRemark;
            this.imageUrl = imageUrl;
        }

        public String getLocationRemark() {
            return locationRemark;
        }

        public void setLocationRemark(String locationRemark) {
            this.locationRemark = locationRemark;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * PartsMatterBean and OtherImageBean have the same single imageUrl field but are distinct
     * types, so a list of one cannot be passed where the other is expected.
     */
    public static class PartsMatterBean {

        private String imageUrl;

        public PartsMatterBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class OtherImageBean {

        private String imageUrl;

        public OtherImageBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
