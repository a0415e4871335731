/*
 * Models a response envelope with a numeric status, a message, a total count and a list of plan
 * entries for parts. Each entry records identifiers linking it to replies, loss plans, loss
 * details and part info. It also holds part naming, origin and supplier data, quantities, a set of
 * price and amount figures, check status and reason, and audit times. Every figure, count, flag
 * and timestamp is held as a String, so readers must parse values and cope with null or malformed
 * text themselves. The envelope and its entries are plain mutable holders that only store and
 * return what they are given.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class NewCapZicaiCurPlanBean implements Serializable {

    /**
     * status and total are ints that default to 0 when not set. Nothing in this class ties total
     * to the size of data, so callers should not assume the two match.
     */
    private int status;
    private String message;
    private int total;
    /**
     * Null until setData runs. The setter keeps the caller's list reference rather than a copy, so
     * check for null before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry type. Because it implements Serializable, the envelope's list can be
     * serialized together with it.
     */
    public static class DataBean implements Serializable {

        /**
         * The sys-prefixed price strings are stored apart from partPrice, lossPrice and
         * insAdjustPrice. None of these is derived from another inside this class, so whatever
         * code fills them must keep them consistent.
         */
        private String sysSendPrice;
        private String sysTaxPrice;
        private String sysAdjustPrice;
        /**
         * Identifier fields here are strings, so equality checks must use equals, and values such
         * as "01" and "1" count as different.
         */
        private String tid;
        /**
         * checkStatus and checkReason are free strings. No allowed values are enforced, so any
         * check on them depends on the exact text supplied.
         */
        private String checkStatus;
        private String checkReason;
        private String askReplyDetailTid;
        private String lossPlanId;
        private String partsInfoTid;
        private String lossPrice;
        private String woodenPrice;
        private String woodenAmount;
        private String partPrice;
        /**
         * partCount, partBuyCount and partAmount are independent strings and are never
         * cross-checked. For example, a count of "2" and a price of "15.50" only yield 31.00 once
         * both are parsed, because the class never recomputes amounts from price and count.
         */
        private String partCount;
        private String partBuyCount;
        private String partAmount;
        private String partIncome;
        private String partIncomeSystem;
        /**
         * checkLossAmount, like the other amounts, is stored as given and is never summed from the
         * part fields.
         */
        private String checkLossAmount;
        private String origin;
        /**
         * originSort is a string, so sorting by it compares text: "10" sorts before "9" unless the
         * values are parsed to numbers first.
         */
        private String originSort;
        private String factory;
        /**
         * supplierTid and supplierName are set separately, so updating one does not update the
         * other.
         */
        private String supplierTid;
        private String supplierName;
        /**
         * Timestamps are raw strings with no format enforced here. Ordering entries by time needs
         * parsing, because text order can differ from time order when formats vary.
         */
        private String createTime;
        private String updateTime;
        private String updateUserTid;
        /**
         * valid is a string rather than a boolean, so a check must compare text and treat null as
         * its own case.
         */
        private String valid;
        private String insAdjustPrice;
        /**
         * The accessors keep the underscore: getPrice_4s and setPrice_4s.
         */
        private String price_4s;
        private String needGoodRemark;
        private String oeCode;
        private String partName;
        private String lossDetailTid;
        private String needGoodType;

        /**
         * Each getter and setter below only reads or replaces one field, with no conversion,
         * trimming or null check.
         */
        public String getLossDetailTid() {
            return lossDetailTid;
        }

        public void setLossDetailTid(String lossDetailTid) {
            this.lossDetailTid = lossDetailTid;
        }

        public String getNeedGoodType() {
            return needGoodType;
        }

        public void setNeedGoodType(String needGoodType) {
            this.needGoodType = needGoodType;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
        }

        public String getNeedGoodRemark() {
            return needGoodRemark;
        }

        public void setNeedGoodRemark(String needGoodRemark) {
            this.needGoodRemark = needGoodRemark;
        }

        public String getOeCode() {
            return oeCode;
        }

        public void setOeCode(String oeCode) {
            this.oeCode = oeCode;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckReason() {
            return checkReason;
        }

        public void setCheckReason(String checkReason) {
            this.checkReason = checkReason;
        }

        public String getLossPlanId() {
            return lossPlanId;
        }

        public void setLossPlanId(String lossPlanId) {
            this.lossPlanId = lossPlanId;
        }

        public String getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getPartsInfoTid() {
            return partsInfoTid;
        }

        public void setPartsInfoTid(String partsInfoTid) {
            this.partsInfoTid = partsInfoTid;
        }

        public String getWoodenPrice() {
            return woodenPrice;
        }

        public void setWoodenPrice(String woodenPrice) {
            this.woodenPrice = woodenPrice;
        }

        public String getWoodenAmount() {
            return woodenAmount;
        }

        public void setWoodenAmount(String woodenAmount) {
            this.woodenAmount = woodenAmount;
        }

        public String getPartPrice() {
            return partPrice;
        }

        public void setPartPrice(String partPrice) {
            this.partPrice = partPrice;
        }

        public String getPartCount() {
            return partCount;
        }

        public void setPartCount(String partCount) {
            this.partCount = partCount;
        }

        public String getPartBuyCount() {
            return partBuyCount;
        }

        public void setPartBuyCount(String partBuyCount) {
            this.partBuyCount = partBuyCount;
        }

        public String getPartAmount() {
            return partAmount;
        }

        public void setPartAmount(String partAmount) {
            this.partAmount = partAmount;
        }

        public String getPartIncome() {
            return partIncome;
        }

        public void setPartIncome(String partIncome) {
            this.partIncome = partIncome;
        }

        public String getPartIncomeSystem() {
            return partIncomeSystem;
        }

        public void setPartIncomeSystem(String partIncomeSystem) {
            this.partIncomeSystem = partIncomeSystem;
        }

        public String getCheckLossAmount() {
            return checkLossAmount;
        }

        public void setCheckLossAmount(String checkLossAmount) {
            this.checkLossAmount = checkLossAmount;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getOriginSort() {
            return originSort;
        }

        public void setOriginSort(String originSort) {
            this.originSort = originSort;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserTid() {
            return updateUserTid;
        }

        public void setUpdateUserTid(String updateUserTid) {
            this.updateUserTid = updateUserTid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getSysSendPrice() {
            return sysSendPrice;
        }

        public void setSysSendPrice(String sysSendPrice) {
            this.sysSendPrice = sysSendPrice;
        }

        public String getSysTaxPrice() {
            return sysTaxPrice;
        }

        public void setSysTaxPrice(String sysTaxPrice) {
            this.sysTaxPrice = sysTaxPrice;
        }

        public String getSysAdjustPrice() {
            return sysAdjustPrice;
        }

        public void setSysAdjustPrice(String sysAdjustPrice) {
            this.sysAdjustPrice = sysAdjustPrice;
        }

        public String getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(String lossPrice) {
            this.lossPrice = lossPrice;
        }

        public String getInsAdjustPrice() {
            return insAdjustPrice;
        }

        public void setInsAdjustPrice(String insAdjustPrice) {
            this.insAdjustPrice = insAdjustPrice;
        }
    }
}
