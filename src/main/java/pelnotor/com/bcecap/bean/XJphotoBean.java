/*
 * Mutable holder for a message, a status, a total and a list of ResultBean entries. Each entry
 * carries mostly String fields about one record plus an int supplierCount. Values pass through
 * getters and setters untouched, and nothing is parsed or checked.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class XJphotoBean {

    private String message;
    private String status;
    /**
     * A String here, unlike the int total in SystemMsgBean, so arithmetic needs an explicit parse
     * such as Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String total;
    /**
     * Null until setResult is called; getResult returns the stored list itself, so changes made
     * through it alter this bean.
     */
    private List<ResultBean> result;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Declares no constructor, so Java supplies a no-argument one; every String field starts null
     * and supplierCount starts at 0.
     */
    public static class ResultBean {
        private String dealReason;
        private String helpMeSearchTid;
        /**
         * The only numeric field in an entry; a missing value reads as 0 and cannot be told apart
         * from an explicit zero.
         */
        private int supplierCount;
        /**
         * Stored as a String, so sorting entries by this field compares text, not numbers: under
         * String.compareTo, "10" comes before "9".
         */
        private String askListStatusSort;
        private String askListTid;
        /**
         * Kept as unparsed text, so its format is whatever was stored.
         */
        private String createDate;
        private String helpMeSearchOrderNo;
        private String reportNum;
        private String vin;
        private String vehicleName;
        private String sourceTypeName;
        private String companyName;
        private String helpMeSearchStatus;

        public String getDealReason() {
            return dealReason;
        }

        public void setDealReason(String dealReason) {
            this.dealReason = dealReason;
        }

        public String getAskListTid() {
            return askListTid;
        }

        public void setAskListTid(String askListTid) {
            this.askListTid = askListTid;
        }

        public String getSourceTypeName() {
            return sourceTypeName;
        }

        public void setSourceTypeName(String sourceTypeName) {
            this.sourceTypeName = sourceTypeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAskListStatusSort() {
            return askListStatusSort;
        }

        public void setAskListStatusSort(String askListStatusSort) {
            this.askListStatusSort = askListStatusSort;
        }

        public String getHelpMeSearchTid() {
            return helpMeSearchTid;
        }

        public void setHelpMeSearchTid(String helpMeSearchTid) {
            this.helpMeSearchTid = helpMeSearchTid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getHelpMeSearchOrderNo() {
            return helpMeSearchOrderNo;
        }

        public void setHelpMeSearchOrderNo(String helpMeSearchOrderNo) {
            this.helpMeSearchOrderNo = helpMeSearchOrderNo;
        }

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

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

        public String getHelpMeSearchStatus() {
            return helpMeSearchStatus;
        }

        public void setHelpMeSearchStatus(String helpMeSearchStatus) {
            this.helpMeSearchStatus = helpMeSearchStatus;
        }

        public int getSupplierCount() {
            return supplierCount;
        }

        public void setSupplierCount(int supplierCount) {
            this.supplierCount = supplierCount;
        }
    }
}
