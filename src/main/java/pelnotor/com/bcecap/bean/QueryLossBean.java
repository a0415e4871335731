/*
 * Holds a response-style result: a status code, a message, a total count and a list of DataBean
 * rows. Both classes rely on the implicit no-argument constructor and are filled through setters,
 * so every field starts at its Java default (null, 0 or 0.0) until a setter runs. Both the outer
 * class and DataBean implement Serializable, so a whole instance can go through Java serialization
 * as long as the list it holds is serializable too.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class QueryLossBean implements Serializable {

    private int status;
    private String message;
    /**
     * total is stored on its own and is never derived from data, so it can differ from
     * data.size(); neither setter keeps the two in step.
     */
    private int total;
    /**
     * data stays null until setData runs; getData hands back that same list reference, so changes
     * made through it are seen by this bean.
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
     * Static nested, so rows can be built without an outer QueryLossBean instance; the outer bean
     * only holds references to them in its list.
     */
    public static class DataBean implements Serializable{

        private String companyName;//中心名字
        private String carLicense;//车牌
        /**
         * Stored as an int, unlike the String identifier fields around it.
         */
        private int lossListTid;
        private String reportNum;//报案号
        private String vin;
        private String repairTrueName;//维修主体
        private String vehicleName;//车型
        private String lossStatusName;//案件状态描述
        /**
         * Nothing here ties lossStatus to lossStatusName, so each must be set on its own and they
         * can disagree.
         */
        private String lossStatus;//案件状态
        /**
         * amount and incomeAmount are doubles, so a value such as 0.1 is kept as a binary
         * approximation; display and equality checks must allow for that.
         */
        private double amount;
        private double incomeAmount;
        /**
         * isEdit is an int rather than a boolean, so callers compare it with specific numbers; its
         * accessor is getIsEdit, not an is-prefixed one.
         */
        private int isEdit;
        /**
         * createTime is a plain int, so it cannot exceed 2147483647, and nothing here converts it
         * to a date type.
         */
        private int createTime;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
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

        public String getRepairTrueName() {
            return repairTrueName;
        }

        public void setRepairTrueName(String repairTrueName) {
            this.repairTrueName = repairTrueName;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getLossStatusName() {
            return lossStatusName;
        }

        public void setLossStatusName(String lossStatusName) {
            this.lossStatusName = lossStatusName;
        }

        public String getLossStatus() {
            return lossStatus;
        }

        public void setLossStatus(String lossStatus) {
            this.lossStatus = lossStatus;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
