/*
 * Holds a nested response made of a message, a status, a String total and one result. The result
 * gathers a vehicle group, a base group, a loss-totals group, two int counts, an image string, and
 * lists of part rows, certificate images and buttons. Each nested type is a plain mutable holder
 * with getters, setters and only the implicit no-argument constructor, so instances start empty
 * and are filled field by field. Getters return the stored references, so lists and nested objects
 * are shared with callers. Unset fields stay null, 0, 0.0 or false.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class JudgeDetailBean {

    private String message;
    private String status;
    private ResultBean result;
    /**
     * total is a String here, unlike the int total in JudgeBjModifyPjBean. Numeric use needs
     * parsing by the caller, and a total that was never set reads null rather than 0.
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
     * carInfo, baseInfo and lossInfo are each null until set, so callers must null-check a group
     * before reading its fields.
     */
    public static class ResultBean {

        private CarInfoBean carInfo;
        private BaseInfoBean baseInfo;
        private LossInfoBean lossInfo;
        /**
         * askListCountInfo and cartCountInfo read 0 when never set, which cannot be told apart
         * from a real count of zero.
         */
        private int askListCountInfo;
        private int cartCountInfo;
        /**
         * imageInfo is a single String kept apart from the imageCertificateInfo list; nothing
         * links the two or keeps them consistent.
         */
        private String imageInfo;
        /**
         * The three lists are kept as given, with no copy and no null check. A list that was never
         * set is null, not empty, so a caller iterating one must handle both cases.
         */
        private List<LossDetailInfoBean> lossDetailInfo;
        private List<ImageCertificateInfoBean> imageCertificateInfo;
        private List<ButtonsInfoBean> buttonsInfo;

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public LossInfoBean getLossInfo() {
            return lossInfo;
        }

        public void setLossInfo(LossInfoBean lossInfo) {
            this.lossInfo = lossInfo;
        }

        public int getAskListCountInfo() {
            return askListCountInfo;
        }

        public void setAskListCountInfo(int askListCountInfo) {
            this.askListCountInfo = askListCountInfo;
        }

        public int getCartCountInfo() {
            return cartCountInfo;
        }

        public void setCartCountInfo(int cartCountInfo) {
            this.cartCountInfo = cartCountInfo;
        }

        public String getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(String imageInfo) {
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

        public List<ButtonsInfoBean> getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(List<ButtonsInfoBean> buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        /**
         * Vehicle fields, all Strings except carPrice, which is a double reading 0.0 until set.
         * carYear stays a String, so any ordering or arithmetic on it needs parsing first.
         */
        public static class CarInfoBean {

            private String vin;
            private String vehicleName;
            private String carYear;
            private String carLicense;
            private double carPrice;
            private String paintNum;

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

            public String getCarYear() {
                return carYear;
            }

            public void setCarYear(String carYear) {
                this.carYear = carYear;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public double getCarPrice() {
                return carPrice;
            }

            public void setCarPrice(double carPrice) {
                this.carPrice = carPrice;
            }

            public String getPaintNum() {
                return paintNum;
            }

            public void setPaintNum(String paintNum) {
                this.paintNum = paintNum;
            }
        }

        /**
         * Three String fields, each stored as given with no check. reportNum is text, so any
         * leading zeros or letters in it are kept exactly as set.
         */
        public static class BaseInfoBean {

            private String reportNum;
            private String repairTrueName;
            private String repairUserName;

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
        }

        /**
         * Totals for the loss list, each stored exactly as set. Nothing in this class sums the
         * component amounts into amount, so amount can differ from, for example, partsAmount +
         * paintAmount + workHourAmount unless whoever fills the bean keeps them aligned.
         */
        public static class LossInfoBean {

            /**
             * All amounts are doubles, so any sum a caller forms from them carries binary
             * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            private double sendAmount;
            private double incomeAmount;
            private double extraAmount;
            private double scrapAmount;
            private double otherAmount;
            /**
             * otherRemark and subtractRemark sit beside otherAmount and subtractAmount but are not
             * tied to them, so an amount can be set without its remark and the reverse.
             */
            private String otherRemark;
            private double subtractAmount;
            private String subtractRemark;
            private String lossRemark;
            private String lossListOrderNo;
            /**
             * submitDate and approvalDate are plain Strings with no parsing or format check, so
             * any ordering or date arithmetic needs the caller to parse them first.
             */
            private String submitDate;
            private String approvalDate;
            private double woodenAmount;
            private double amount;
            private double partsAmount;
            private double partsSellAmount;
            /**
             * partsCount and buyPartsCount default to 0 and are independent of the size of the
             * lossDetailInfo list; neither is recomputed when that list changes.
             */
            private int partsCount;
            private int buyPartsCount;
            /**
             * lossListStatus and lossListStatusSort are set separately, so changing one does not
             * update the other.
             */
            private String lossListStatus;
            private int lossListStatusSort;
            /**
             * partsIncomeAmount, partAmount, paintAmount and workHourAmount sit beside partsAmount
             * and amount with no derivation between them. A caller adding 100.0 + 50.5 + 20.0 gets
             * 170.5, a value this bean does not store anywhere.
             */
            private double partsIncomeAmount;
            private double partAmount;
            private double paintAmount;
            private double workHourAmount;
            /**
             * Because this is a boolean, its getter is isAgainStatusSort rather than a
             * get-prefixed name; it reads false when never set.
             */
            private boolean againStatusSort;

            public double getSendAmount() {
                return sendAmount;
            }

            public void setSendAmount(double sendAmount) {
                this.sendAmount = sendAmount;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public void setIncomeAmount(double incomeAmount) {
                this.incomeAmount = incomeAmount;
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

            public double getSubtractAmount() {
                return subtractAmount;
            }

            public void setSubtractAmount(double subtractAmount) {
                this.subtractAmount = subtractAmount;
            }

            public String getSubtractRemark() {
                return subtractRemark;
            }

            public void setSubtractRemark(String subtractRemark) {
                this.subtractRemark = subtractRemark;
            }

            public String getLossRemark() {
                return lossRemark;
            }

            public void setLossRemark(String lossRemark) {
                this.lossRemark = lossRemark;
            }

            public String getLossListOrderNo() {
                return lossListOrderNo;
            }

            public void setLossListOrderNo(String lossListOrderNo) {
                this.lossListOrderNo = lossListOrderNo;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public void setSubmitDate(String submitDate) {
                this.submitDate = submitDate;
            }

            public String getApprovalDate() {
                return approvalDate;
            }

            public void setApprovalDate(String approvalDate) {
                this.approvalDate = approvalDate;
            }

            public double getWoodenAmount() {
                return woodenAmount;
            }

            public void setWoodenAmount(double woodenAmount) {
                this.woodenAmount = woodenAmount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getPartsAmount() {
                return partsAmount;
            }

            public void setPartsAmount(double partsAmount) {
                this.partsAmount = partsAmount;
            }

            public double getPartsSellAmount() {
                return partsSellAmount;
            }

            public void setPartsSellAmount(double partsSellAmount) {
                this.partsSellAmount = partsSellAmount;
            }

            public int getPartsCount() {
                return partsCount;
            }

            public void setPartsCount(int partsCount) {
                this.partsCount = partsCount;
            }

            public int getBuyPartsCount() {
                return buyPartsCount;
            }

            public void setBuyPartsCount(int buyPartsCount) {
                this.buyPartsCount = buyPartsCount;
            }

            public String getLossListStatus() {
                return lossListStatus;
            }

            public void setLossListStatus(String lossListStatus) {
                this.lossListStatus = lossListStatus;
            }

            public int getLossListStatusSort() {
                return lossListStatusSort;
            }

            public void setLossListStatusSort(int lossListStatusSort) {
                this.lossListStatusSort = lossListStatusSort;
            }

            public double getPartsIncomeAmount() {
                return partsIncomeAmount;
            }

            public void setPartsIncomeAmount(double partsIncomeAmount) {
                this.partsIncomeAmount = partsIncomeAmount;
            }

            public double getPartAmount() {
                return partAmount;
            }

            public void setPartAmount(double partAmount) {
                this.partAmount = partAmount;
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

            public boolean isAgainStatusSort() {
                return againStatusSort;
            }

            public void setAgainStatusSort(boolean againStatusSort) {
                this.againStatusSort = againStatusSort;
            }
        }

        /**
         * Part row with the same fields as the part record nested in JudgeBjModifyPjBean, plus
         * askReplyDetailTid and priceColorHex. The two classes are unrelated types, so moving data
         * between them means copying each field by hand.
         */
        public static class LossDetailInfoBean {

            /**
             * The modify response's detail record also carries an askReplyDetailTid; nothing here
             * checks that a row's value matches any such record.
             */
            private String askReplyDetailTid;
            private String factory;
            private String partsInfoTid;
            private String lossDetailTid;
            private String imgFileName;
            private String partName;
            private String oeCode;
            private String origin;
            private String needGoodType;
            private String needGoodRemark;
            private String orderStatus;
            /**
             * partPrice, partCount and partAmount are independent fields, and nothing recomputes
             * partAmount when partPrice or partCount changes.
             */
            private double partPrice;
            private double sellPrice;
            private int partCount;
            private double partAmount;
            private String supplierTid;
            private String supplierName;
            /**
             * woodenPrice and price_4s are further per-part figures with no relation enforced to
             * partPrice or sellPrice; each reads 0.0 until set.
             */
            private double woodenPrice;
            private double price_4s;
            /**
             * rate is stored as a String, so arithmetic on it needs parsing, and no format is
             * checked here.
             */
            private String rate;
            private int buyPartsCount;
            /**
             * Stored as a plain String; this class neither parses nor validates it.
             */
            private String priceColorHex;

            public String getPriceColorHex() {
                return priceColorHex;
            }

            public void setPriceColorHex(String priceColorHex) {
                this.priceColorHex = priceColorHex;
            }

            public String getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(String askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public String getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(String partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

            public String getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(String lossDetailTid) {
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

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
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

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public double getPartPrice() {
                return partPrice;
            }

            public void setPartPrice(double partPrice) {
                this.partPrice = partPrice;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public double getPartAmount() {
                return partAmount;
            }

            public void setPartAmount(double partAmount) {
                this.partAmount = partAmount;
            }

            public String getSupplierTid() {
                return supplierTid;
            }

            public void setSupplierTid(String supplierTid) {
                this.supplierTid = supplierTid;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public double getWoodenPrice() {
                return woodenPrice;
            }

            public void setWoodenPrice(double woodenPrice) {
                this.woodenPrice = woodenPrice;
            }

            public double getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(double price_4s) {
                this.price_4s = price_4s;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public int getBuyPartsCount() {
                return buyPartsCount;
            }

            public void setBuyPartsCount(int buyPartsCount) {
                this.buyPartsCount = buyPartsCount;
            }
        }

        /**
         * Wraps a single imageUrl String kept as given without validation; an entry whose url was
         * never set reads null.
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

        /**
         * status here is a boolean read through isStatus, unlike the String status of the
         * top-level response; it reads false when never set.
         */
        public static class ButtonsInfoBean {

            /**
             * The field is named ID in capitals, and its accessors are getID and setID.
             */
            private String ID;
            private boolean status;
            private String title;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
