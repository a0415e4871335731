/*
 * Holds a response made of a message, a status string, an int total and one ResultBean. ResultBean
 * groups three single records (ButtonsInfoBean, CarInfoBean, LossInfoBean) and three lists of
 * ImageInfoBean, LossDetailInfoBean and ImageCertificateInfoBean rows. Every class is a plain
 * holder: getters return fields as stored and setters overwrite them, with no checks, conversions
 * or totals, and unset fields read as 0, 0.0 or null. Names are camelCase, unlike the underscored
 * names such as paint_amount in DingSunBean.DataBean, and neither class converts to the other.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * status is a String and total an int, and neither is checked against result. total is not derived
 * from the size of any list, so it can differ from lossDetailInfo.size(), or stay 0 while the
 * lists are full.
 */
public class DingSunDetailNewBean {

    private String message;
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
     * Each of the six parts is set on its own, so any single object or list can be null while the
     * others are filled, and readers must check each one. The lists are held by reference, so
     * edits made through a returned list change the bean's contents.
     */
    public static class ResultBean {

        private ButtonsInfoBean buttonsInfo;
        private CarInfoBean carInfo;
        private LossInfoBean lossInfo;
        private List<ImageInfoBean> imageInfo;
        private List<LossDetailInfoBean> lossDetailInfo;
        private List<ImageCertificateInfoBean> imageCertificateInfo;

        public ButtonsInfoBean getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(ButtonsInfoBean buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public LossInfoBean getLossInfo() {
            return lossInfo;
        }

        public void setLossInfo(LossInfoBean lossInfo) {
            this.lossInfo = lossInfo;
        }

        public List<ImageInfoBean> getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(List<ImageInfoBean> imageInfo) {
            this.imageInfo = imageInfo;
        }

        public List<LossDetailInfoBean> getLossDetailInfo() {
            return lossDetailInfo;
        }

        public void setLossDetailInfo(List<LossDetailInfoBean> lossDetailInfo) {
            this.lossDetailInfo = lossDetailInfo;
        }

        public List<ImageCertificateInfoBean> getImageCertificateInfo() {
            return imageCertificateInfo;
        }

        public void setImageCertificateInfo(List<ImageCertificateInfoBean> imageCertificateInfo) {
            this.imageCertificateInfo = imageCertificateInfo;
        }

        /**
         * Four int fields with plain accessors. They are ints, not booleans, so any int can be
         * stored; the meaning of each value is left to the code that reads them, and a field that
         * was never set reads 0.
         */
        public static class ButtonsInfoBean {

            private int save;
            private int submit;
            private int withdraw;
            private int cart;

            public int getSave() {
                return save;
            }

            public void setSave(int save) {
                this.save = save;
            }

            public int getSubmit() {
                return submit;
            }

            public void setSubmit(int submit) {
                this.submit = submit;
            }

            public int getWithdraw() {
                return withdraw;
            }

            public void setWithdraw(int withdraw) {
                this.withdraw = withdraw;
            }

            public int getCart() {
                return cart;
            }

            public void setCart(int cart) {
                this.cart = cart;
            }
        }

        /**
         * Mixes types: carYear is an int, carPrice and paintNum are doubles, and the other fields
         * are Strings. Nothing checks or formats the values, so vin or carLicense may be null or
         * empty.
         */
        public static class CarInfoBean {

            private int carYear;
            private double carPrice;
            private String repairTrueName;
            private String vehicleName;
            private double paintNum;
            private String reportNum;
            private String carLicense;
            private String repairUserName;
            private String vin;

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public int getCarYear() {
                return carYear;
            }

            public void setCarYear(int carYear) {
                this.carYear = carYear;
            }

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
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

            public double getCarPrice() {
                return carPrice;
            }

            public void setCarPrice(double carPrice) {
                this.carPrice = carPrice;
            }

            public double getPaintNum() {
                return paintNum;
            }

            public void setPaintNum(double paintNum) {
                this.paintNum = paintNum;
            }
        }

        /**
         * Keeps several amounts side by side, and amount is stored as given rather than computed
         * from partsAmount, paintAmount, workHourAmount, otherAmount and the rest. With
         * partsAmount 300.0 and workHourAmount 50.0 set, getAmount still returns 0.0 until
         * setAmount is called.
         */
        public static class LossInfoBean {

            private String otherRemark;
            private double otherAmount;
            /**
             * An int set independently of ResultBean's lossDetailInfo. It equals the size of that
             * list only if the code that fills both keeps them equal.
             */
            private int partsCount;
            private double sendAmount;
            private double extraAmount;
            private double scrapAmount;
            private String lossListOrderNo;
            private String lossListStatus;
            private double subtractAmount;
            private int lossScheme;
            private double amount;
            /**
             * Held as text with no date parsing or format check here, so any string, including
             * null, is accepted.
             */
            private String createDate;
            private double paintAmount;
            private double partsAmount;
            /**
             * partsIncomeAmount is a separate double from partsAmount, and neither setter touches
             * the other field.
             */
            private double partsIncomeAmount;
            private double workHourAmount;
            /**
             * Set separately from lossListStatus; nothing keeps this int and that String in step,
             * so changing one leaves the other as it was.
             */
            private int lossListStatusSort;

            public int getLossListStatusSort() {
                return lossListStatusSort;
            }

            public void setLossListStatusSort(int lossListStatusSort) {
                this.lossListStatusSort = lossListStatusSort;
            }

            public int getLossScheme() {
                return lossScheme;
            }

            public void setLossScheme(int lossScheme) {
                this.lossScheme = lossScheme;
            }

            public double getPartsAmount() {
                return partsAmount;
            }

            public void setPartsAmount(double partsAmount) {
                this.partsAmount = partsAmount;
            }

            public double getPartsIncomeAmount() {
                return partsIncomeAmount;
            }

            public void setPartsIncomeAmount(double partsIncomeAmount) {
                this.partsIncomeAmount = partsIncomeAmount;
            }

            public double getPaintAmount() {
                return paintAmount;
            }

            public void setPaintAmount(double paintAmount) {
                this.paintAmount = paintAmount;
            }

            public double getWorkHourAmount() {
                return workHourAmount;
            }

            public void setWorkHourAmount(double workHourAmount) {
                this.workHourAmount = workHourAmount;
            }

            public double getSendAmount() {
                return sendAmount;
            }

            public void setSendAmount(double sendAmount) {
                this.sendAmount = sendAmount;
            }

            public double getExtraAmount() {
                return extraAmount;
            }

            public void setExtraAmount(double extraAmount) {
                this.extraAmount = extraAmount;
            }

            public double getScrapAmount() {
                return scrapAmount;
            }

            public void setScrapAmount(double scrapAmount) {
                this.scrapAmount = scrapAmount;
            }

            public double getSubtractAmount() {
                return subtractAmount;
            }

            public void setSubtractAmount(double subtractAmount) {
                this.subtractAmount = subtractAmount;
            }

            public double getOtherAmount() {
                return otherAmount;
            }

            public void setOtherAmount(double otherAmount) {
                this.otherAmount = otherAmount;
            }

            public String getOtherRemark() {
                return otherRemark;
            }

            public void setOtherRemark(String otherRemark) {
                this.otherRemark = otherRemark;
            }

            public String getLossListOrderNo() {
                return lossListOrderNo;
            }

            public void setLossListOrderNo(String lossListOrderNo) {
                this.lossListOrderNo = lossListOrderNo;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public int getPartsCount() {
                return partsCount;
            }

            public void setPartsCount(int partsCount) {
                this.partsCount = partsCount;
            }


            public String getLossListStatus() {
                return lossListStatus;
            }

            public void setLossListStatus(String lossListStatus) {
                this.lossListStatus = lossListStatus;
            }
        }

        /**
         * Wraps one imageUrl String so imageInfo holds objects rather than bare strings; imageUrl
         * is null until set.
         */
        public static class ImageInfoBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * One row of lossDetailInfo. partPrice, price_4s and woodenPrice are separate doubles, and
         * no row total is stored or computed, so any sum such as partPrice times partCount has to
         * be worked out by the reader.
         */
        public static class LossDetailInfoBean {

            private String BCTel;
            /**
             * buyPartsCount and partCount are separate ints; nothing checks one against the other,
             * so either can be larger.
             */
            private int buyPartsCount;
            private String imgFileName;
            private int partCount;
            private String origin;
            private String partName;
            private String needGoodType;
            private String oeCode;
            private double price_4s;
            private int lossDetailTid;
            /**
             * An int kept apart from the String origin; the two have separate setters and nothing
             * keeps them matched.
             */
            private int originSort;
            private double partPrice;
            /**
             * supplierTid is an int while supplierName is a String; they are stored independently
             * and never cross-checked.
             */
            private int supplierTid;
            private String supplierName;
            /**
             * A String with no set of allowed values enforced here.
             */
            private String orderStatus;
            private String needGoodRemark;
            private String factory;
            private double woodenPrice;

            public int getOriginSort() {
                return originSort;
            }

            public void setOriginSort(int originSort) {
                this.originSort = originSort;
            }

            public int getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(int lossDetailTid) {
                this.lossDetailTid = lossDetailTid;
            }

            public String getImgFileName() {
                return imgFileName;
            }

            public void setImgFileName(String imgFileName) {
                this.imgFileName = imgFileName;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }

            public double getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(double price_4s) {
                this.price_4s = price_4s;
            }

            public String getNeedGoodType() {
                return needGoodType;
            }

            public void setNeedGoodType(String needGoodType) {
                this.needGoodType = needGoodType;
            }

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public double getWoodenPrice() {
                return woodenPrice;
            }

            public void setWoodenPrice(double woodenPrice) {
                this.woodenPrice = woodenPrice;
            }

            public String getBCTel() {
                return BCTel;
            }

            public void setBCTel(String BCTel) {
                // The parameter has the same name as the field, so this is required. Without it
                // the assignment would write the parameter to itself and the field would stay
                // null.
                this.BCTel = BCTel;
            }


            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getBuyPartsCount() {
                return buyPartsCount;
            }

            public void setBuyPartsCount(int buyPartsCount) {
                this.buyPartsCount = buyPartsCount;
            }

            public double getPartPrice() {
                return partPrice;
            }

            public void setPartPrice(double partPrice) {
                this.partPrice = partPrice;
            }

            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public int getSupplierTid() {
                return supplierTid;
            }

            public void setSupplierTid(int supplierTid) {
                this.supplierTid = supplierTid;
            }

        }

        /**
         * Has the same single imageUrl field as ImageInfoBean but is a distinct type. Rows of
         * imageInfo and imageCertificateInfo therefore cannot be mixed in one typed list without
         * copying the URL into a new object.
         */
        public static class ImageCertificateInfoBean {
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
