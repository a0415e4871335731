/*
 * Holds a nested result as mutable data. An envelope with message, status and total wraps a
 * ResultBean that carries an OriginBean of three string slots, an isPurchase flag and a list of
 * AskReplyDetailInfoBean groups. Each group pairs an lv string with a list of AskReplyDetailBean
 * entries, and each entry can hold one LossDetailInfoBean of part details. Unlike NewCapFun3Bean,
 * none of these classes implements Serializable. Two classes define only argument-taking
 * constructors and so must be given their values up front, while the rest use the implicit no-arg
 * constructor and setters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * Has the same envelope fields as NewCapFun3Bean, but its ResultBean is a different nested type,
 * so the two envelopes cannot be swapped for each other.
 */
public class NewCapFun4Bean {

    private String message;
    private String status;
    /**
     * result is null until setResult runs, so any walk from getResult into nested data must allow
     * for that.
     */
    private ResultBean result;
    /**
     * total is a primitive int and reads 0 when never set.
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
     * Not Serializable, so writing an instance with ObjectOutputStream throws
     * NotSerializableException, unlike the ResultBean in NewCapFun3Bean.
     */
    public static class ResultBean {
        private OriginBean origin;
        /**
         * isPurchase is a primitive boolean and is false until set. Its accessors are named
         * isIsPurchase and setIsPurchase, which JavaBeans introspection reads as a property named
         * isPurchase.
         */
        private boolean isPurchase;
        /**
         * The list is stored and returned by reference and is null until set, so entries added
         * through the getter change this bean directly.
         */
        private List<AskReplyDetailInfoBean> askReplyDetailInfo;

        public OriginBean getOrigin() {
            return origin;
        }

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        public boolean isIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(boolean isPurchase) {
            this.isPurchase = isPurchase;
        }

        public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
            return askReplyDetailInfo;
        }

        public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
            this.askReplyDetailInfo = askReplyDetailInfo;
        }

        /**
         * OriginBean holds exactly three string slots rather than a list, so a fourth value would
         * need a new field and accessors.
         */
        public static class OriginBean {

            private String origin1;
            private String origin2;
            private String origin3;

            public String getOrigin1() {
                return origin1;
            }

            public void setOrigin1(String origin1) {
                this.origin1 = origin1;
            }

            public String getOrigin2() {
                return origin2;
            }

            public void setOrigin2(String origin2) {
                this.origin2 = origin2;
            }

            public String getOrigin3() {
                return origin3;
            }

            public void setOrigin3(String origin3) {
                this.origin3 = origin3;
            }
        }

        /**
         * AskReplyDetailInfoBean groups a list of AskReplyDetailBean entries under one lv string;
         * lv is never checked or parsed here.
         */
        public static class AskReplyDetailInfoBean {

            private String lv;
            private List<AskReplyDetailBean> askReplyDetail;

            /**
             * Declaring this constructor removes the implicit no-arg constructor, so every
             * instance needs both values at creation. Code that creates objects through a no-arg
             * constructor cannot build this class. The list is kept by reference, not copied.
             */
            public AskReplyDetailInfoBean(String lv, List<AskReplyDetailBean> askReplyDetail) {
                this.lv = lv;
                this.askReplyDetail = askReplyDetail;
            }

            public String getLv() {
                return lv;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public List<AskReplyDetailBean> getAskReplyDetail() {
                return askReplyDetail;
            }

            public void setAskReplyDetail(List<AskReplyDetailBean> askReplyDetail) {
                this.askReplyDetail = askReplyDetail;
            }

            /**
             * AskReplyDetailBean has no no-arg constructor either, for the same reason as its
             * enclosing class.
             */
            public static class AskReplyDetailBean {

                private int askReplyDetailTid;
                private String origin;
                private int originSort;
                /**
                 * This partPrice is separate from the partPrice inside LossDetailInfoBean; setting
                 * one does not update the other.
                 */
                private double partPrice;
                /**
                 * valid, isGoodPlan and isSelect are plain ints, whereas SelectionPartInfoBean in
                 * NewCapFun3Bean keeps valid as a String.
                 */
                private int valid;
                private int isGoodPlan;
                private int isSelect;
                private String needGoodType;
                /**
                 * lossDetailInfo is whatever the constructor or setter was given, including null,
                 * so readers of getLossDetailInfo have to allow for a missing detail.
                 */
                private LossDetailInfoBean lossDetailInfo;

                /**
                 * The constructor sets eight fields but leaves needGoodType null and partsInfoTid
                 * 0. Those two can only be filled through their setters after construction.
                 */
                public AskReplyDetailBean(int askReplyDetailTid, String origin, int originSort, double partPrice, int valid, int isGoodPlan, int isSelect, LossDetailInfoBean lossDetailInfo) {
                    this.askReplyDetailTid = askReplyDetailTid;
                    this.origin = origin;
                    this.originSort = originSort;
                    this.partPrice = partPrice;
                    this.valid = valid;
                    this.isGoodPlan = isGoodPlan;
                    this.isSelect = isSelect;
                    this.lossDetailInfo = lossDetailInfo;
                }

                public int getAskReplyDetailTid() {
                    return askReplyDetailTid;
                }

                public void setAskReplyDetailTid(int askReplyDetailTid) {
                    this.askReplyDetailTid = askReplyDetailTid;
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

                public double getPartPrice() {
                    return partPrice;
                }

                public void setPartPrice(double partPrice) {
                    this.partPrice = partPrice;
                }

                public int getValid() {
                    return valid;
                }

                public void setValid(int valid) {
                    this.valid = valid;
                }

                public int getIsGoodPlan() {
                    return isGoodPlan;
                }

                public void setIsGoodPlan(int isGoodPlan) {
                    this.isGoodPlan = isGoodPlan;
                }

                public int getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(int isSelect) {
                    this.isSelect = isSelect;
                }
                public int getPartsInfoTid() {
                    return partsInfoTid;
                }

                public void setPartsInfoTid(int partsInfoTid) {
                    this.partsInfoTid = partsInfoTid;
                }
                public String getNeedGoodType() {
                    return needGoodType;
                }

                public void setNeedGoodType(String needGoodType) {
                    this.needGoodType = needGoodType;
                }
                public LossDetailInfoBean getLossDetailInfo() {
                    return lossDetailInfo;
                }

                public void setLossDetailInfo(LossDetailInfoBean lossDetailInfo) {
                    this.lossDetailInfo = lossDetailInfo;
                }
                /**
                 * partsInfoTid is declared after the accessors that use it; Java resolves fields
                 * by class, not by position, so the order has no effect. LossDetailInfoBean has
                 * its own partsInfoTid, and the two values are never kept in step.
                 */
                private int partsInfoTid;
                /**
                 * LossDetailInfoBean declares no constructor, so it gets the implicit no-arg one,
                 * and every field starts at 0, 0.0 or null until its setter runs.
                 */
                public static class LossDetailInfoBean {

                    private int lossDetailTid;
                    private int partsInfoTid;
                    private String oeCode;
                    private String partName;
                    /**
                     * price_4s, woodenPrice, sellPrice, partPrice and partAmount are independent
                     * doubles. Nothing here computes partAmount from partPrice and partCount: with
                     * partPrice 15.0 and partCount 2, partAmount stays 0.0 unless setPartAmount is
                     * called.
                     */
                    private double price_4s;
                    private double woodenPrice;
                    private double sellPrice;
                    private double partPrice;
                    private int partCount;
                    private String needGoodType;
                    private String factory;
                    private String needGoodRemark;
                    private String origin;
                    private String orderStatus;
                    private double partAmount;
                    /**
                     * supplierTid and supplierName are set separately, and neither is checked
                     * against the other.
                     */
                    private int supplierTid;
                    private String supplierName;
                    private String imgFileName;
                    /**
                     * rate is an int here, while the summaries in NewCapFun3Bean hold rate as a
                     * String.
                     */
                    private int rate;
                    /**
                     * buyPartsCount and partCount are separate ints, and neither is checked
                     * against the other or kept within any range.
                     */
                    private int buyPartsCount;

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

                    public int getRate() {
                        return rate;
                    }

                    public void setRate(int rate) {
                        this.rate = rate;
                    }

                    public int getBuyPartsCount() {
                        return buyPartsCount;
                    }

                    public void setBuyPartsCount(int buyPartsCount) {
                        this.buyPartsCount = buyPartsCount;
                    }

                    public String getFactory() {
                        return factory;
                    }

                    public void setFactory(String factory) {
                        this.factory = factory;
                    }
                }
            }
        }
    }


}
