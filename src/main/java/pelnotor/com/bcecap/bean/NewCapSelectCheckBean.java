/*
 * Holds a list of part records, each with identifiers, part naming, origin and manufacturer,
 * counts, several price figures, and order and need status. The outer bean only wraps the list.
 * All data lives in the nested part entries, which are plain mutable fields with getters and
 * setters and no validation. Both levels implement Serializable, so an instance can go through
 * Java serialization as long as the list implementation assigned to it is also serializable.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class NewCapSelectCheckBean implements Serializable {

    /**
     * Null until setPart is called. The setter stores the given list reference without copying it,
     * so later changes to that list are visible through getPart.
     */
    private List<PartBean> part;

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    /**
     * Static nested type, so entries can be created without an outer instance. It implements
     * Serializable so the outer list can be serialized along with it.
     */
    public static class PartBean implements Serializable {
        /**
         * orderStatus and needGoodType are free text, and no set of allowed values is enforced
         * here, so comparisons depend on the exact string supplied.
         */
        private String orderStatus;
        /**
         * The only numeric field. As an int it reads as 0 when never set, while every other field
         * stays null until assigned.
         */
        private int directsupply;
        /**
         * Prices and counts are kept as strings. Any sum or comparison must first parse them and
         * handle null or non-numeric text. For example, a count of "3" and a price of "12.50" give
         * 37.50 only after both are parsed, because this class computes nothing itself.
         */
        private String price;
        private String sellPrice;
        private String partCount;
        private String count;
        private String oeCode;
        private String origin;
        private String factory;
        private String partName;
        private String lossPrice;
        private String needGoodType;
        /**
         * Identifier fields are strings and are never checked for presence, so any of them may be
         * null. Equality checks must use equals, and "01" and "1" count as different.
         */
        private String askReplyDetailTid;
        private String needGoodRemark;
        private String partsInfoTid;
        /**
         * The accessors keep the underscore: getPrice_4s and setPrice_4s.
         */
        private String price_4s;
        private String lossDetailTid;


        /**
         * Each accessor below only reads or replaces one field, with no conversion, trimming or
         * null check.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getDirectsupply() {
            return directsupply;
        }

        public void setDirectsupply(int directsupply) {
            this.directsupply = directsupply;
        }

        public String getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(String lossPrice) {
            this.lossPrice = lossPrice;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getNeedGoodType() {
            return needGoodType;
        }

        public void setNeedGoodType(String needGoodType) {
            this.needGoodType = needGoodType;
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

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartsInfoTid() {
            return partsInfoTid;
        }

        public void setPartsInfoTid(String partsInfoTid) {
            this.partsInfoTid = partsInfoTid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getPartCount() {
            return partCount;
        }

        public void setPartCount(String partCount) {
            this.partCount = partCount;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
        }

        public String getLossDetailTid() {
            return lossDetailTid;
        }

        public void setLossDetailTid(String lossDetailTid) {
            this.lossDetailTid = lossDetailTid;
        }
    }
}
