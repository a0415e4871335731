/*
 * Mutable holder for a list result: message, status, total and a list of ResultBean rows
 * describing ask lists, where each row's status sort key is an int. Every accessor reads or
 * overwrites one field with no checks. The list is null until set, and total is stored
 * independently of its size.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class InsuranceXjListNewBean {

    private String message;
    private String status;
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * This ResultBean is a different class from InsuranceXjListBean.ResultBean even though the
     * simple names match, so code that uses both must qualify each by its outer class.
     */
    public static class ResultBean {

        private int askListTid;
        private String askListOrderNo;
        private String askListStatus;
        /**
         * Held as int, so rows compare numerically, with 9 before 10; an unset value reads as 0
         * and sorts ahead of any positive key.
         */
        private int askListStatusSort;
        private String vehicleName;
        private String partNameList;
        /**
         * createDate and partNameList are raw Strings, so comparing dates this way compares
         * characters, not points in time.
         */
        private String createDate;
        private int supplierCount;

        public int getAskListTid() {
            return askListTid;
        }

        public void setAskListTid(int askListTid) {
            this.askListTid = askListTid;
        }

        public String getAskListOrderNo() {
            return askListOrderNo;
        }

        public void setAskListOrderNo(String askListOrderNo) {
            this.askListOrderNo = askListOrderNo;
        }

        public String getAskListStatus() {
            return askListStatus;
        }

        public void setAskListStatus(String askListStatus) {
            this.askListStatus = askListStatus;
        }

        public int getAskListStatusSort() {
            return askListStatusSort;
        }

        public void setAskListStatusSort(int askListStatusSort) {
            this.askListStatusSort = askListStatusSort;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getPartNameList() {
            return partNameList;
        }

        public void setPartNameList(String partNameList) {
            this.partNameList = partNameList;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getSupplierCount() {
            return supplierCount;
        }

        public void setSupplierCount(int supplierCount) {
            this.supplierCount = supplierCount;
        }
    }
}
