/*
 * Holds a message, an int status, an int total and a list of DataBean rows. Each row describes one
 * part line with identifiers, a count, an origin with a sort value, and four prices. Both the
 * outer class and DataBean implement Serializable, so a filled instance can go through Java
 * serialization when its list implementation is serializable. No constructors are declared, so
 * values start null or 0 and are filled through setters.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class GetAskReplyGoodPlanDetailListByLossListTidBean implements Serializable {

    private String message;
    private int status;
    private int total;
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
     * Must be Serializable as well: serializing the outer object writes each row in data. A
     * non-serializable row would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Identifier types are mixed. lossDetailTid and count are Strings, while askReplyDetailTid
         * and partsInfoTid are ints.
         */
        private String lossDetailTid;
        private String count;
        private int askReplyDetailTid;
        private String factory;
        private String needGoodRemark;
        private String oeCode;
        private String origin;
        /**
         * Numeric ordering value kept alongside the origin text. It reads 0 until set.
         */
        private int originSort;
        private String partName;
        private int partsInfoTid;
        /**
         * All four prices are doubles defaulting to 0.0. A price never set cannot be told apart
         * from one set to zero.
         */
        private double price;
        private double sellPrice;
        private double lossPrice;
        private double price_4s;

        public String getLossDetailTid() {
            return lossDetailTid;
        }

        public void setLossDetailTid(String lossDetailTid) {
            this.lossDetailTid = lossDetailTid;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(int askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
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

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getOriginSort() {
            return originSort;
        }

        public void setOriginSort(int originSort) {
            this.originSort = originSort;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public int getPartsInfoTid() {
            return partsInfoTid;
        }

        public void setPartsInfoTid(int partsInfoTid) {
            this.partsInfoTid = partsInfoTid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public double getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(double lossPrice) {
            this.lossPrice = lossPrice;
        }

        public double getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(double price_4s) {
            this.price_4s = price_4s;
        }
    }
}
