/*
 * Holds, in memory only, a tree of plain values: a top level with message text, status text, an
 * integer total and one result. That result groups a vehicle record, a base record, a loss
 * summary, two counters, an image string and five lists. Every class here is a bare holder:
 * getters return the stored field and setters overwrite it, with no checks, conversion or derived
 * values. The nested classes are static, so any level can be built on its own and attached through
 * its parent's setter, and nothing requires a particular order of calls.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies the public no-argument one; a fresh
 * instance has message, status and result null and total 0. No equals or hashCode is declared
 * either, so two instances holding the same values still compare unequal with equals.
 */
public class NewCapFun1Bean {

    private String message;
    /**
     * Status is free text here, while ButtonsInfoBean has a boolean field of the same name; the
     * two are unrelated and nothing converts between them.
     */
    private String status;

    /**
     * Stays null until setResult is called, so a chain such as getResult().getCarInfo() throws
     * NullPointerException on an unfilled object unless the caller checks first.
     */
    private ResultBean result;
    /**
     * Stored independently of every list inside result: setting total to 3 while lossDetailInfo
     * holds 5 rows is accepted, so any agreement between them must come from whoever fills the
     * object.
     */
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

    /**
     * Keeps the given reference rather than a copy, so later changes made through that ResultBean
     * object show up through this parent as well.
     */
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
     * Static nested class, so it can be created as new NewCapFun1Bean.ResultBean() without an
     * outer instance and then passed to setResult; it holds no reference back to its parent.
     */
    public static class ResultBean {
        private CarInfoBean carInfo;
        private BaseInfoBean baseInfo;
        private LossInfoBean lossInfo;
        /**
         * Both counters are plain ints that default to 0 and are not computed from any list here,
         * so they can disagree with the list sizes.
         */
        private int askListCountInfo;
        private int cartCountInfo;
        /**
         * A single string, separate from the imageCertificateInfo list; setting one never touches
         * the other.
         */
        private String imageInfo;
        private List<ButtonsInfoBean> buttonsInfo;
        private List<LossDetailInfoBean> lossDetailInfo;
        /**
         * Declared with a wildcard element type, so readers get each element only as Object and
         * cannot add anything but null through this reference; the real element type is whatever
         * the list passed to the setter holds.
         */
        private List<?> imageCertificateInfo;
        private List<UpdateRecordInfoBean> updateRecordInfo;
        /**
         * Unlike the other fields of ResultBean, this name starts with a capital letter, while its
         * accessors are getIncomeRateList and setIncomeRateList. Tools that bind by field name see
         * IncomeRateList, and tools that bind by JavaBean property see incomeRateList, so renaming
         * either side changes which key matches.
         */
        private List<?> IncomeRateList;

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



        /**
         * Returns the stored list itself, or null if it was never set; a caller that modifies the
         * returned list changes this object's state.
         */
        public List<ButtonsInfoBean> getButtonsInfo() {
            return buttonsInfo;
        }

        /**
         * Keeps the caller's list object, so adding or removing entries through that original list
         * afterwards also changes what getButtonsInfo returns.
         */
        public void setButtonsInfo(List<ButtonsInfoBean> buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        public List<LossDetailInfoBean> getLossDetailInfo() {
            return lossDetailInfo;
        }

        public void setLossDetailInfo(List<LossDetailInfoBean> lossDetailInfo) {
            this.lossDetailInfo = lossDetailInfo;
        }

        public List<?> getImageCertificateInfo() {
            return imageCertificateInfo;
        }

        public void setImageCertificateInfo(List<?> imageCertificateInfo) {
            this.imageCertificateInfo = imageCertificateInfo;
        }

        public List<UpdateRecordInfoBean> getUpdateRecordInfo() {
            return updateRecordInfo;
        }

        public void setUpdateRecordInfo(List<UpdateRecordInfoBean> updateRecordInfo) {
            this.updateRecordInfo = updateRecordInfo;
        }

        public List<?> getIncomeRateList() {
            return IncomeRateList;
        }

        /**
         * The parameter has the same capitalised name as the field, so the this. prefix is what
         * makes the assignment reach the field; without it the parameter would simply be assigned
         * to itself.
         */
        public void setIncomeRateList(List<?> IncomeRateList) {
            this.IncomeRateList = IncomeRateList;
        }

        /**
         * Unset numbers here read as 0 or 0.0, so a carYear of 0 means either never set or set to
         * 0, and code displaying it cannot tell which.
         */
        public static class CarInfoBean {

            private String vehicleName;
            private int carYear;
            private String vin;
            /**
             * A double rather than a count, so it can hold fractional values such as 1.5; nothing
             * here rounds it.
             */
            private double paintNum;
            private String carLicense;
            private double carPrice;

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

            public int getCarYear() {
                return carYear;
            }

            public void setCarYear(int carYear) {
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

            public double getPaintNum() {
                return paintNum;
            }

            public void setPaintNum(double paintNum) {
                this.paintNum = paintNum;
            }
        }

        /**
         * Holds three strings, each null until its setter runs; empty text and absent text stay
         * distinct values.
         */
        public static class BaseInfoBean {

            private String repairTrueName;
            private String reportNum;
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
         * All amounts are doubles defaulting to 0.0, and none is derived from another. With
         * partsAmount 100, paintAmount 50 and workHourAmount 30 set, amount still reads 0.0 until
         * setAmount is called.
         */
        public static class LossInfoBean {

            private int lossListTid;
            /**
             * Dates are kept as unparsed text in whatever format was given. Code that orders them
             * must parse them first, since string order matches time order only for formats that
             * sort that way.
             */
            private String submitDate;
            private String approvalDate;
            private double adjustPrice;
            private String lossListOrderNo;
            private String subtractRemark;
            private double woodenAmount;
            private double subtractAmount;
            /**
             * Values are binary doubles, so decimals such as 0.1 are held as the nearest
             * representable number; 0.1 + 0.2 yields 0.30000000000000004, and sums built from
             * these fields need rounding before display or equality checks.
             */
            private double amount;
            private double paintAmount;
            /**
             * The status text and lossListStatusSort are stored separately, and changing one never
             * updates the other.
             */
            private String lossListStatus;
            private double workHourAmount;
            /**
             * A primitive boolean with an is-prefixed getter that defaults to false, so an unset
             * value reads the same as an explicit false.
             */
            private boolean againStatusSort;
            private double incomeAmount;
            private String otherRemark;
            private double sendAmount;
            private double scrapAmount;
            private double partsSellAmount;
            private double extraAmount;
            private double partsIncomeAmount;
            private double partsAmount;
            private double otherAmount;
            /**
             * This buyPartsCount is separate from the per-row buyPartsCount in LossDetailInfoBean,
             * and partsCount is not tied to the size of lossDetailInfo; nothing sums the rows into
             * these totals.
             */
            private int buyPartsCount;
            private int partsCount;
            private int lossListStatusSort;
            private String lossRemark;

            public double getAdjustPrice() {
                return adjustPrice;
            }

            public void setAdjustPrice(double adjustPrice) {
                this.adjustPrice = adjustPrice;
            }

            public int getLossListTid() {
                return lossListTid;
            }

            public void setLossListTid(int lossListTid) {
                this.lossListTid = lossListTid;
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

            public double getSendAmount() {
                return sendAmount;
            }

            public void setSendAmount(double sendAmount) {
                this.sendAmount = sendAmount;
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

            public boolean isAgainStatusSort() {
                return againStatusSort;
            }

            public void setAgainStatusSort(boolean againStatusSort) {
                this.againStatusSort = againStatusSort;
            }
        }

        /**
         * One row of lossDetailInfo. partAmount is not computed: with partPrice 10.0 and partCount
         * 2, it still reads 0.0 until setPartAmount stores a value such as 20.0.
         */
        public static class LossDetailInfoBean {

            private String factory;
            /**
             * The underscore name produces accessors getPrice_4s and setPrice_4s, so under
             * JavaBean rules the property name is price_4s, underscore included.
             */
            private double price_4s;
            /**
             * The int fields lossDetailTid, askReplyDetailTid, supplierTid and partsInfoTid
             * default to 0, so an unset value is indistinguishable from a stored 0.
             */
            private int lossDetailTid;
            private double sellPrice;
            private String supplierName;
            private String imgFileName;
            private int askReplyDetailTid;
            private String oeCode;
            private String partName;
            private int supplierTid;
            private String needGoodType;
            private String origin;
            private int buyPartsCount;
            /**
             * An int, not a boolean, so any integer is accepted. Its accessors capitalise only the
             * first letter, as getDirectsupply and setDirectsupply.
             */
            private int directsupply;
            private double partPrice;
            private int partsInfoTid;
            private int partCount;
            /**
             * Text, unlike the numeric price fields, so it cannot be used in arithmetic without
             * parsing and may hold any string.
             */
            private String rate;
            private String orderStatus;
            private double partAmount;
            /**
             * Any string is accepted; this class neither checks nor parses the format of the
             * value.
             */
            private String priceColorHex;
            private String needGoodRemark;
            private double woodenPrice;

            public int getDirectsupply() {
                return directsupply;
            }

            public void setDirectsupply(int directsupply) {
                this.directsupply = directsupply;
            }

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public int getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(int partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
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



            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }


            public String getPriceColorHex() {
                return priceColorHex;
            }

            public void setPriceColorHex(String priceColorHex) {
                this.priceColorHex = priceColorHex;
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

            public int getSupplierTid() {
                return supplierTid;
            }

            public void setSupplierTid(int supplierTid) {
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
        }

        /**
         * One entry of buttonsInfo. Entries come back in whatever order the list passed to
         * setButtonsInfo holds, since nothing here sorts or deduplicates them.
         */
        public static class ButtonsInfoBean {

            private boolean status;
            /**
             * The all-capital field gives accessors getID and setID. The JavaBean rule leaves
             * unchanged a name whose first two letters are capitals, so the property name is ID,
             * not iD or id.
             */
            private String ID;
            private String title;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Uses the is-prefix form because status is a primitive boolean; it reads false until
             * set.
             */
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

        /**
         * One entry of updateRecordInfo, made of six strings, none of them parsed or checked.
         * orderNo stays text even when it looks numeric, so leading zeros such as in 0012 are
         * preserved.
         */
        public static class UpdateRecordInfoBean {

            private String userName;
            private String createDate;
            private String valueChangeRemark;
            /**
             * tableName and updateTableName are stored separately, and nothing here relates or
             * compares them.
             */
            private String tableName;
            private String orderNo;
            private String updateTableName;

            public String getUpdateTableName() {
                return updateTableName;
            }

            public void setUpdateTableName(String updateTableName) {
                this.updateTableName = updateTableName;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getValueChangeRemark() {
                return valueChangeRemark;
            }

            public void setValueChangeRemark(String valueChangeRemark) {
                this.valueChangeRemark = valueChangeRemark;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
