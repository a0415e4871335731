/*
 * Holds a tree of plain data objects: an outer wrapper with message, status, total and one result,
 * and under the result the nested beans for car, scheme totals, parts, suppliers, reply details,
 * buttons, loss list and service details. No method computes anything, and every accessor only
 * reads or writes its own field. The list getters hand out the stored list itself, so edits made
 * through a returned list change the bean. The deepest price data sits on the path result,
 * askReplyDetailInfo list, each entry's supplierPartsInfo list, each askReplyDetailListInfo list,
 * then one AskReplyDetailInfoBean. Every nested class implements Serializable, but the outer
 * wrapper does not.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper has no Serializable marker, so passing it to ObjectOutputStream.writeObject throws
 * NotSerializableException. Only ResultBean and the objects under it can go through Java
 * serialization.
 */
public class XunjiaDrawDetailBean {

    /**
     * message and status are free text. Nothing here checks their values, so any test for success
     * is left to the caller.
     */
    private String message;
    private String status;
    private ResultBean result;
    /**
     * total is a primitive int, so it reads 0 when never set, and a missing value can't be told
     * apart from a real zero.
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

    /**
     * Returns null until setResult is called with an object. Every nested list is reached through
     * this, so a null check here guards all deeper reads.
     */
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
     * Declares no serialVersionUID, so Java derives one from the class shape. Adding, removing or
     * retyping a field here or in a nested class changes that id, and streams written before the
     * change fail with InvalidClassException. Of its eleven fields, the five lists start as null,
     * not empty, until something assigns them.
     */
    public static class ResultBean implements Serializable {

        private AskListBean askList;
        private CarInfoBean carInfo;
        private SchemeInfoBean schemeInfo;
        /**
         * Serializing a ResultBean also writes this list object. A list implementation that isn't
         * Serializable makes the write fail even though its element class is Serializable, and the
         * same holds for the other four list fields.
         */
        private List<OptimizationTidBean> optimizationTid;
        private List<PartsInfoBean> partsInfo;
        private List<SupplierInfoBean> supplierInfo;
        private List<AskReplyDetailInfoBeanX> askReplyDetailInfo;
        private ButtonsInfoBean buttonsInfo;
        private LossListBean lossList;
        private ServiceInfoBean serviceInfo;
        /**
         * Its entries carry an askReplyDetailTid with the same name and type as the ones in
         * OptimizationTidBean and the innermost AskReplyDetailInfoBean. Nothing in this class
         * links those values or checks them against each other.
         */
        private List<SelectionPartInfoBean> selectionPartInfo;

        /**
         * Hands back the stored list without a copy, so adding or removing entries through it
         * changes this bean directly.
         */
        public List<SelectionPartInfoBean> getSelectionPartInfo() {
            return selectionPartInfo;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up here. A null argument sets the field back to null.
         */
        public void setSelectionPartInfo(List<SelectionPartInfoBean> selectionPartInfo) {
            this.selectionPartInfo = selectionPartInfo;
        }

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(ServiceInfoBean serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public LossListBean getLossList() {
            return lossList;
        }

        public void setLossList(LossListBean lossList) {
            this.lossList = lossList;
        }

        public ButtonsInfoBean getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(ButtonsInfoBean buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        public AskListBean getAskList() {
            return askList;
        }

        public void setAskList(AskListBean askList) {
            this.askList = askList;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public SchemeInfoBean getSchemeInfo() {
            return schemeInfo;
        }

        public void setSchemeInfo(SchemeInfoBean schemeInfo) {
            this.schemeInfo = schemeInfo;
        }

        public List<OptimizationTidBean> getOptimizationTid() {
            return optimizationTid;
        }

        public void setOptimizationTid(List<OptimizationTidBean> optimizationTid) {
            this.optimizationTid = optimizationTid;
        }

        public List<PartsInfoBean> getPartsInfo() {
            return partsInfo;
        }

        public void setPartsInfo(List<PartsInfoBean> partsInfo) {
            this.partsInfo = partsInfo;
        }

        public List<SupplierInfoBean> getSupplierInfo() {
            return supplierInfo;
        }

        public void setSupplierInfo(List<SupplierInfoBean> supplierInfo) {
            this.supplierInfo = supplierInfo;
        }

        public List<AskReplyDetailInfoBeanX> getAskReplyDetailInfo() {
            return askReplyDetailInfo;
        }

        public void setAskReplyDetailInfo(List<AskReplyDetailInfoBeanX> askReplyDetailInfo) {
            this.askReplyDetailInfo = askReplyDetailInfo;
        }

        /**
         * Wraps a single int id, so the int range caps it at 2,147,483,647, and a larger value
         * can't be held here.
         */
        public static class AskListBean implements Serializable {

            private int askListTid;

            public int getAskListTid() {
                return askListTid;
            }

            public void setAskListTid(int askListTid) {
                this.askListTid = askListTid;
            }
        }

        /**
         * Holds the car's price, paint value, name and vin as separate fields, with no checks
         * between them.
         */
        public static class CarInfoBean implements Serializable {

            /**
             * Binary doubles don't hold most decimal amounts exactly: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format before showing or comparing prices with equals.
             */
            private double carPrice;
            /**
             * A double rather than an int, so a fractional value such as 2.5 is kept as given.
             */
            private double paintNum;
            private String vehicleName;
            /**
             * Stored exactly as set, with no length, case or character check.
             */
            private String vin;

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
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
         * Pairs two totals objects that have the same five fields but are separate classes.
         * Neither type can be assigned to the other's field, so code that reads both has to handle
         * each type.
         */
        public static class SchemeInfoBean implements Serializable {

            private OptimizationBean optimization;
            private SelectionBean selection;

            public OptimizationBean getOptimization() {
                return optimization;
            }

            public void setOptimization(OptimizationBean optimization) {
                this.optimization = optimization;
            }

            public SelectionBean getSelection() {
                return selection;
            }

            public void setSelection(SelectionBean selection) {
                this.selection = selection;
            }

            /**
             * allAmount, partAmount and incomeAmount are stored independently. Nothing here checks
             * that they add up or keeps them in step when one of them changes.
             */
            public static class OptimizationBean implements Serializable {
                private double allAmount;
                /**
                 * Kept apart from the size of the partsInfo list, and nothing ensures that the two
                 * match.
                 */
                private int partCount;
                private double partAmount;
                private double incomeAmount;
                /**
                 * rate is text, so callers must parse it before doing arithmetic. For example,
                 * Double.parseDouble throws NumberFormatException on text that isn't numeric.
                 */
                private String rate;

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

                public double getAllAmount() {
                    return allAmount;
                }

                public void setAllAmount(double allAmount) {
                    this.allAmount = allAmount;
                }

                public double getIncomeAmount() {
                    return incomeAmount;
                }

                public void setIncomeAmount(double incomeAmount) {
                    this.incomeAmount = incomeAmount;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

            /**
             * Mirrors OptimizationBean field for field. The two share no base type, so a field
             * added to one isn't seen on the other.
             */
            public static class SelectionBean implements Serializable {
                private double allAmount;
                private int partCount;
                private double partAmount;
                private double incomeAmount;
                private String rate;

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

                public double getAllAmount() {
                    return allAmount;
                }

                public void setAllAmount(double allAmount) {
                    this.allAmount = allAmount;
                }

                public double getIncomeAmount() {
                    return incomeAmount;
                }

                public void setIncomeAmount(double incomeAmount) {
                    this.incomeAmount = incomeAmount;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
        }

        /**
         * Pairs an id with a price. Nothing here checks that an entry with this askReplyDetailTid
         * exists in askReplyDetailInfo.
         */
        public static class OptimizationTidBean implements Serializable {

            private int askReplyDetailTid;
            /**
             * Its accessors give the bean property name woodenPrice, while the innermost detail
             * bean's accessors give wodenPrice, so by name these are two different properties.
             */
            private double woodenPrice;

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public double getWoodenPrice() {
                return woodenPrice;
            }

            public void setWoodenPrice(double woodenPrice) {
                this.woodenPrice = woodenPrice;
            }
        }

        /**
         * Holds a part's code, name and id. partsTid here and partsInfoTid on
         * AskReplyDetailInfoBeanX are separate names, and this code doesn't tie them together.
         */
        public static class PartsInfoBean implements Serializable {

            private String oeCode;
            private String partName;
            private int partsTid;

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

            public int getPartsTid() {
                return partsTid;
            }

            public void setPartsTid(int partsTid) {
                this.partsTid = partsTid;
            }
        }

        public static class SupplierInfoBean implements Serializable {

            /**
             * level is numeric while starLevel is text, and neither is derived from the other
             * here.
             */
            private int level;
            private double minPrice;
            /**
             * Each price has a name string kept beside it. The two are set separately, so nothing
             * keeps a name in step with its price.
             */
            private String minPriceName;
            private double optimalOriginPrice;
            private String optimalOriginPriceName;
            private String starLevel;
            private String supplierName;
            private int supplierUserTid;
            /**
             * A List<?> has no fixed element type. Reading needs casts that are checked only at
             * runtime, the setter accepts a list of any element type, and code can add nothing but
             * null through the returned list. The same holds for optimalOriginPartsPrice.
             */
            private List<?> minPartsTid;
            private List<?> optimalOriginPartsPrice;

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getSupplierUserTid() {
                return supplierUserTid;
            }

            public void setSupplierUserTid(int supplierUserTid) {
                this.supplierUserTid = supplierUserTid;
            }

            public String getMinPriceName() {
                return minPriceName;
            }

            public void setMinPriceName(String minPriceName) {
                this.minPriceName = minPriceName;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public String getOptimalOriginPriceName() {
                return optimalOriginPriceName;
            }

            public void setOptimalOriginPriceName(String optimalOriginPriceName) {
                this.optimalOriginPriceName = optimalOriginPriceName;
            }

            public double getOptimalOriginPrice() {
                return optimalOriginPrice;
            }

            public void setOptimalOriginPrice(double optimalOriginPrice) {
                this.optimalOriginPrice = optimalOriginPrice;
            }

            public List<?> getMinPartsTid() {
                return minPartsTid;
            }

            public void setMinPartsTid(List<?> minPartsTid) {
                this.minPartsTid = minPartsTid;
            }

            public List<?> getOptimalOriginPartsPrice() {
                return optimalOriginPartsPrice;
            }

            public void setOptimalOriginPartsPrice(List<?> optimalOriginPartsPrice) {
                this.optimalOriginPartsPrice = optimalOriginPartsPrice;
            }
        }

        /**
         * Holds part fields plus a list of supplier groups. It isn't the same class as the
         * AskReplyDetailInfoBean nested three levels down; the two share only part of their name.
         */
        public static class AskReplyDetailInfoBeanX implements Serializable {

            private int partsInfoTid;
            private String oeCode;
            private String partName;
            private String imgFileName;
            /**
             * The accessors getPrice_4s and setPrice_4s keep the underscore, so the bean property
             * name is price_4s.
             */
            private double price_4s;
            /**
             * Each SupplierPartsInfoBean in this list carries its own list of wrappers, and each
             * wrapper holds one detail object. Reaching a partPrice therefore passes three more
             * levels, and any of them may be null.
             */
            private List<SupplierPartsInfoBean> supplierPartsInfo;

            public int getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(int partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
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

            public String getImgFileName() {
                return imgFileName;
            }

            public void setImgFileName(String imgFileName) {
                this.imgFileName = imgFileName;
            }

            public double getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(double price_4s) {
                this.price_4s = price_4s;
            }

            public List<SupplierPartsInfoBean> getSupplierPartsInfo() {
                return supplierPartsInfo;
            }

            public void setSupplierPartsInfo(List<SupplierPartsInfoBean> supplierPartsInfo) {
                this.supplierPartsInfo = supplierPartsInfo;
            }

            /**
             * The accessor pair makes the bean property orgin, while the innermost detail bean's
             * pair makes origin, so by name these are different properties.
             */
            public static class SupplierPartsInfoBean implements Serializable {

                private String orgin;
                private List<AskReplyDetailListInfoBean> askReplyDetailListInfo;

                public String getOrgin() {
                    return orgin;
                }

                public void setOrgin(String orgin) {
                    this.orgin = orgin;
                }


                public List<AskReplyDetailListInfoBean> getAskReplyDetailListInfo() {
                    return askReplyDetailListInfo;
                }

                public void setAskReplyDetailListInfo(List<AskReplyDetailListInfoBean> askReplyDetailListInfo) {
                    this.askReplyDetailListInfo = askReplyDetailListInfo;
                }

                /**
                 * Adds a level that holds exactly one detail object, not a list. A null wrapper
                 * and a null inner object both mean there is no detail to read.
                 */
                public static class AskReplyDetailListInfoBean implements Serializable {

                    private AskReplyDetailInfoBean askReplyDetailInfo;

                    public AskReplyDetailInfoBean getAskReplyDetailInfo() {
                        return askReplyDetailInfo;
                    }

                    public void setAskReplyDetailInfo(AskReplyDetailInfoBean askReplyDetailInfo) {
                        this.askReplyDetailInfo = askReplyDetailInfo;
                    }

                    /**
                     * Holds one entry's ids, text fields, price and flags. All numeric fields are
                     * primitives, so any field left unset reads 0.
                     */
                    public static class AskReplyDetailInfoBean implements Serializable {

                        private int askReplyDetailTid;
                        private String factory;
                        /**
                         * isLowest, isOptimal and isGoodPlan are ints rather than booleans, so any
                         * integer is kept as received and callers must compare against concrete
                         * values. Their getters are named getIsLowest and so on, so the bean
                         * properties keep the is prefix.
                         */
                        private int isLowest;
                        private int isOptimal;
                        private String needGoodRemark;
                        /**
                         * needGoodType is a String, not an enum, so any text is accepted and
                         * comparisons must match its exact spelling and case.
                         */
                        private String needGoodType;
                        private String origin;
                        private double partPrice;
                        /**
                         * Has the same name and type as SupplierInfoBean.supplierUserTid. Code
                         * that matches a detail to a supplier has to compare the two itself,
                         * because nothing here does.
                         */
                        private int supplierUserTid;
                        private int isGoodPlan;
                        /**
                         * A double like partPrice, so the same rounding caution applies when the
                         * two are added or compared.
                         */
                        private double wodenPrice;

                        public int getSupplierUserTid() {
                            return supplierUserTid;
                        }

                        public void setSupplierUserTid(int supplierUserTid) {
                            this.supplierUserTid = supplierUserTid;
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

                        public String getFactory() {
                            return factory;
                        }

                        public void setFactory(String factory) {
                            this.factory = factory;
                        }

                        public double getPartPrice() {
                            return partPrice;
                        }

                        public void setPartPrice(double partPrice) {
                            this.partPrice = partPrice;
                        }

                        public String getNeedGoodRemark() {
                            return needGoodRemark;
                        }

                        public void setNeedGoodRemark(String needGoodRemark) {
                            this.needGoodRemark = needGoodRemark;
                        }

                        public String getNeedGoodType() {
                            return needGoodType;
                        }

                        public void setNeedGoodType(String needGoodType) {
                            this.needGoodType = needGoodType;
                        }

                        public int getIsLowest() {
                            return isLowest;
                        }

                        public void setIsLowest(int isLowest) {
                            this.isLowest = isLowest;
                        }

                        public int getIsOptimal() {
                            return isOptimal;
                        }

                        public void setIsOptimal(int isOptimal) {
                            this.isOptimal = isOptimal;
                        }

                        public int getIsGoodPlan() {
                            return isGoodPlan;
                        }

                        public void setIsGoodPlan(int isGoodPlan) {
                            this.isGoodPlan = isGoodPlan;
                        }

                        public double getWodenPrice() {
                            return wodenPrice;
                        }

                        public void setWodenPrice(double wodenPrice) {
                            this.wodenPrice = wodenPrice;
                        }
                    }
                }
            }
        }

        /**
         * addLoss and likeLoss are ints, not booleans. 0 is both the default when unset and a
         * value that may be received.
         */
        public static class ButtonsInfoBean implements Serializable {

            private int addLoss;
            private int likeLoss;

            public int getAddLoss() {
                return addLoss;
            }

            public void setAddLoss(int addLoss) {
                this.addLoss = addLoss;
            }

            public int getLikeLoss() {
                return likeLoss;
            }

            public void setLikeLoss(int likeLoss) {
                this.likeLoss = likeLoss;
            }
        }

        /**
         * Wraps one id that reads 0 when never set.
         */
        public static class LossListBean implements Serializable{

            private int lossListTid;

            public int getLossListTid() {
                return lossListTid;
            }

            public void setLossListTid(int lossListTid) {
                this.lossListTid = lossListTid;
            }
        }

        public static class ServiceInfoBean implements Serializable{

            /**
             * The property from getBCTel stays BCTel, because JavaBeans introspection leaves a
             * name unchanged when its first two letters are capitals. A mapper keyed on field
             * names sees the same spelling.
             */
            private String BCTel;
            /**
             * Kept as a String, so leading zeros and non-digit characters survive unchanged.
             */
            private String serviceID;

            public String getBCTel() {
                return BCTel;
            }

            public void setBCTel(String BCTel) {
                this.BCTel = BCTel;
            }

            public String getServiceID() {
                return serviceID;
            }

            public void setServiceID(String serviceID) {
                this.serviceID = serviceID;
            }
        }

        /**
         * Pairs an id with a code. Nothing checks that the pair matches an entry in
         * askReplyDetailInfo or partsInfo.
         */
        public static class SelectionPartInfoBean implements Serializable{

            private int askReplyDetailTid;
            private String oeCode;

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }
        }
    }
}
