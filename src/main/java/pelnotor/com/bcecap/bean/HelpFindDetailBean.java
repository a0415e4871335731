/*
 * Holds a find-help detail response whose ResultBean nests four levels deep. An EcapAskDetailBean
 * carries service info and a list of AskReplyInfoBean replies, each reply holds PartsInfoBean
 * parts, and each part holds AskReplyDetailInfoBean price lines. Only the reply, part and
 * price-line classes implement Serializable, so that chain can be written with Java serialization
 * while the outer beans cannot. AskReplyInfoBean also carries an isCheck value that starts false
 * and changes only through setCheck. All other state is plain fields set and read through
 * accessors with no validation.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class HelpFindDetailBean {

    private String message;
    private String status;
    private ResultBean result;
    /**
     * total is an int, so it reads 0 until set, and a missing value cannot be told apart from
     * zero.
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
     * Every object and list field starts null and every number starts at 0 until a setter runs,
     * and isNeedInvoice starts false.
     */
    public static class ResultBean {
        private String helpMeSearchStatus;
        /**
         * helpMeSearchStatusSort is an int kept beside the String helpMeSearchStatus. Nothing here
         * ties the two together, so a caller that sets one must set the other itself.
         */
        private int helpMeSearchStatusSort;
        private String partsMessage;
        private String province;
        private String city;
        /**
         * Because the field name already begins with "is", the accessors are isIsNeedInvoice and
         * setIsNeedInvoice. JavaBeans introspection therefore reports a property named
         * isNeedInvoice.
         */
        private boolean isNeedInvoice;
        private EcapAskDetailBean ecapAskDetail;
        /**
         * Null until set, and its getter returns this same list rather than a copy.
         */
        private List<PartsMatterImagesListBean> partsMatterImagesList;
        private String vin;
        private String vehicleName;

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

        public int getHelpMeSearchStatusSort() {
            return helpMeSearchStatusSort;
        }

        public void setHelpMeSearchStatusSort(int helpMeSearchStatusSort) {
            this.helpMeSearchStatusSort = helpMeSearchStatusSort;
        }

        public String getPartsMessage() {
            return partsMessage;
        }

        public void setPartsMessage(String partsMessage) {
            this.partsMessage = partsMessage;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(boolean isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public EcapAskDetailBean getEcapAskDetail() {
            return ecapAskDetail;
        }

        public void setEcapAskDetail(EcapAskDetailBean ecapAskDetail) {
            this.ecapAskDetail = ecapAskDetail;
        }

        public List<PartsMatterImagesListBean> getPartsMatterImagesList() {
            return partsMatterImagesList;
        }

        public void setPartsMatterImagesList(List<PartsMatterImagesListBean> partsMatterImagesList) {
            this.partsMatterImagesList = partsMatterImagesList;
        }

        /**
         * Not Serializable, unlike AskReplyInfoBean below. AskReplyInfoBean is a static nested
         * class and keeps no hidden reference to an EcapAskDetailBean, so serializing a reply
         * never reaches this class.
         */
        public static class EcapAskDetailBean {

            /**
             * A primitive int that reads 0 until set.
             */
            private int askListTid;
            private ServiceInfoBean serviceInfo;
            /**
             * Null until set. getAskReplyInfo returns this same list, so edits made through it
             * change the bean.
             */
            private List<AskReplyInfoBean> askReplyInfo;

            public ServiceInfoBean getServiceInfo() {
                return serviceInfo;
            }

            public void setServiceInfo(ServiceInfoBean serviceInfo) {
                this.serviceInfo = serviceInfo;
            }

            public int getAskListTid() {
                return askListTid;
            }

            public void setAskListTid(int askListTid) {
                this.askListTid = askListTid;
            }

            public List<AskReplyInfoBean> getAskReplyInfo() {
                return askReplyInfo;
            }

            public void setAskReplyInfo(List<AskReplyInfoBean> askReplyInfo) {
                this.askReplyInfo = askReplyInfo;
            }

            /**
             * Implements Serializable without declaring a serialVersionUID, so the JVM computes
             * one from the class shape. Adding, removing or retyping a field changes that value,
             * and copies serialized earlier then fail to load with InvalidClassException. The List
             * held in partsInfo must itself be a serializable implementation, or writing fails.
             */
            public static class AskReplyInfoBean implements Serializable {

                /**
                 * minPrice and optimalOriginPrice are doubles, so sums built from them can carry
                 * binary rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double minPrice;
                private String starLevel;
                /**
                 * goodPartsIncomeAmount is an int while goodPartsIncomeRate is a String, so the
                 * rate needs parsing before any arithmetic.
                 */
                private int goodPartsIncomeAmount;
                private String goodPartsIncomeRate;
                private double optimalOriginPrice;
                private List<PartsInfoBean> partsInfo;
                /**
                 * level is an int and starLevel a String, and nothing here keeps the two
                 * consistent.
                 */
                private int level;
                private int supplierUserTid;
                /**
                 * Starts false for every new instance. The accessors are isCheck and setCheck, so
                 * bean introspection reports the property as check, not isCheck.
                 */
                private boolean isCheck = false;

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public int getGoodPartsIncomeAmount() {
                    return goodPartsIncomeAmount;
                }

                public void setGoodPartsIncomeAmount(int goodPartsIncomeAmount) {
                    this.goodPartsIncomeAmount = goodPartsIncomeAmount;
                }

                public String getGoodPartsIncomeRate() {
                    return goodPartsIncomeRate;
                }

                public void setGoodPartsIncomeRate(String goodPartsIncomeRate) {
                    this.goodPartsIncomeRate = goodPartsIncomeRate;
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

                public double getMinPrice() {
                    return minPrice;
                }

                public void setMinPrice(double minPrice) {
                    this.minPrice = minPrice;
                }

                public double getOptimalOriginPrice() {
                    return optimalOriginPrice;
                }

                public void setOptimalOriginPrice(double optimalOriginPrice) {
                    this.optimalOriginPrice = optimalOriginPrice;
                }

                public List<PartsInfoBean> getPartsInfo() {
                    return partsInfo;
                }

                public void setPartsInfo(List<PartsInfoBean> partsInfo) {
                    this.partsInfo = partsInfo;
                }

                /**
                 * Must stay Serializable, because writing an AskReplyInfoBean writes each element
                 * of partsInfo. A non-serializable element makes that write fail with
                 * NotSerializableException. This class also has no serialVersionUID, so the same
                 * class-shape rule applies.
                 */
                public static class PartsInfoBean implements Serializable {

                    private String imgFileName;
                    private String partName;
                    private String oeCode;
                    /**
                     * Each part holds its own list of price lines, which is null until set.
                     */
                    private List<AskReplyDetailInfoBean> askReplyDetailInfo;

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

                    public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
                        return askReplyDetailInfo;
                    }

                    public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
                        this.askReplyDetailInfo = askReplyDetailInfo;
                    }

                    /**
                     * The last level of the chain. Its fields are all primitives or Strings, which
                     * serialize without trouble. A field of a non-serializable type added here
                     * would break serialization of every AskReplyInfoBean that contains one.
                     */
                    public static class AskReplyDetailInfoBean implements Serializable {

                        private int askReplyDetailTid;
                        private int partsInfoTid;
                        private String origin;
                        /**
                         * partPrice, woodenPrice and price_4s are doubles, so comparing prices
                         * with == can fail because of rounding.
                         */
                        private double partPrice;
                        private String needGoodRemark;
                        private String needGoodType;
                        /**
                         * isLowest, isOptimal and isGoodPlan are held as ints rather than
                         * booleans, so callers compare them against numbers. All three read 0
                         * until set.
                         */
                        private int isLowest;
                        private int isOptimal;
                        private int isGoodPlan;
                        /**
                         * indate is a String, so any date handling needs parsing.
                         */
                        private String indate;
                        private String factory;
                        private double woodenPrice;

                        /**
                         * originSort is an int kept beside the String origin, and nothing here
                         * keeps the two consistent.
                         */
                        private int originSort;
                        private double price_4s;

                        public String getIndate() {
                            return indate;
                        }

                        public void setIndate(String indate) {
                            this.indate = indate;
                        }

                        public String getFactory() {
                            return factory;
                        }

                        public void setFactory(String factory) {
                            this.factory = factory;
                        }

                        public int getOriginSort() {
                            return originSort;
                        }

                        public void setOriginSort(int originSort) {
                            this.originSort = originSort;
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

                        public String getOrigin() {
                            return origin;
                        }

                        public void setOrigin(String origin) {
                            this.origin = origin;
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
                    }
                }
            }

            /**
             * Not Serializable, and holds two Strings. Its accessors are getBCTel and setBCTel,
             * matching the upper-case field name.
             */
            public static class ServiceInfoBean {
                private String serviceID;
                private String BCTel;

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
        }

        /**
         * Pairs an image URL with an imageType string, and neither value is checked.
         */
        public static class PartsMatterImagesListBean {
            private String imageUrl;
            private String imageType;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImageType() {
                return imageType;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }
        }
    }
}
