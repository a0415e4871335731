/*
 * Holds the nested data of one enquiry as plain mutable beans. EnquiryDetailBean carries message,
 * status, total and one ResultBean, and ResultBean carries vehicle fields, an image list and one
 * EcapAskDetailBean. EcapAskDetailBean branches into service, parts, supplier and reply lists, and
 * the reply branch goes down through AskReplyDetailInfoBeanX, SupplierPartsInfoBean and
 * AskReplyDetailListInfoBean to AskReplyDetailInfoBean, which holds a per-supplier price and int
 * flags. Every inner class is static and nested, so each can be built on its own, and no class
 * does more than store and return values. Nothing here creates nested objects or lists, so each
 * level stays null until its setter is called.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree; total is an int set on its own, and no code ties it to the length of any list
 * under result, so the two can disagree.
 */
public class EnquiryDetailBean {

    /**
     * message and status are stored exactly as given, with no check on content, and both read null
     * until their setters run.
     */
    private String message;
    private String status;
    /**
     * result starts null and getResult never builds a default, so code that walks into the nested
     * data has to test it before the first nested call.
     */
    private ResultBean result;
    /**
     * Reads 0 until setTotal is called, so an unset total and a real zero look the same.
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
     * Static nested, so it is created as new EnquiryDetailBean.ResultBean() with no outer
     * instance, and setResult can attach any such object.
     */
    public static class ResultBean {

        /**
         * tid and lossListTid are two independent ints, each defaulting to 0; setting one never
         * changes the other.
         */
        private int tid;
        private String vin;
        private String vehicleName;
        private String brandName;
        private String groupName;
        private String gearBox;
        private String engineStyle;
        private String displacement;
        /**
         * Kept as a String, so no date parsing or format check happens here; any text, including
         * empty or null, is returned unchanged.
         */
        private String recordDate;
        /**
         * The int helpMeSearchStatusSort and the String helpMeSearchStatus have separate setters,
         * so nothing keeps them in step; a caller that updates one must update the other itself.
         */
        private int helpMeSearchStatusSort;
        private String helpMeSearchStatus;
        private String partsMessage;
        private String province;
        private String city;
        /**
         * Defaults to false; its accessors are isIsNeedInvoice and setIsNeedInvoice, so JavaBeans
         * introspection derives a property named isNeedInvoice from them.
         */
        private boolean isNeedInvoice;
        /**
         * One nested object holding the service, parts, supplier and reply data; null until
         * setEcapAskDetail runs.
         */
        private EcapAskDetailBean ecapAskDetail;
        /**
         * May be null, empty or hold any number of images; nothing here enforces a count.
         */
        private List<PartsMatterImagesListBean> partsMatterImagesList;
        private int lossListTid;

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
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

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGearBox() {
            return gearBox;
        }

        public void setGearBox(String gearBox) {
            this.gearBox = gearBox;
        }

        public String getEngineStyle() {
            return engineStyle;
        }

        public void setEngineStyle(String engineStyle) {
            this.engineStyle = engineStyle;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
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

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean's contents.
         */
        public List<PartsMatterImagesListBean> getPartsMatterImagesList() {
            return partsMatterImagesList;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * up here, and null is accepted.
         */
        public void setPartsMatterImagesList(List<PartsMatterImagesListBean> partsMatterImagesList) {
            this.partsMatterImagesList = partsMatterImagesList;
        }

        /**
         * The only class in this file that implements Serializable, so its instances can go
         * through Java serialization alone, while the classes around it do not declare that
         * interface.
         */
        public static class PartsMatterImagesListBean implements Serializable {

            private int imageTid;
            private String imageUrl;
            /**
             * imageType is free text; no set of allowed values is checked here.
             */
            private String imageType;

            public int getImageTid() {
                return imageTid;
            }

            public void setImageTid(int imageTid) {
                this.imageTid = imageTid;
            }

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

        /**
         * Groups one ServiceInfoBean with three lists that are set separately, so nothing here
         * makes index i in partsInfo correspond to index i in supplierInfo or askReplyDetailInfo.
         */
        public static class EcapAskDetailBean {

            private ServiceInfoBean serviceInfo;
            private List<PartsInfoBean> partsInfo;
            private List<SupplierInfoBean> supplierInfo;
            /**
             * Elements are AskReplyDetailInfoBeanX, the upper of two similarly named classes; the
             * one without X sits three levels further down inside it.
             */
            private List<AskReplyDetailInfoBeanX> askReplyDetailInfo;

            public ServiceInfoBean getServiceInfo() {
                return serviceInfo;
            }

            public void setServiceInfo(ServiceInfoBean serviceInfo) {
                this.serviceInfo = serviceInfo;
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

            public static class ServiceInfoBean {
                /**
                 * The field starts with the capitals BC and its accessors are getBCTel and
                 * setBCTel; JavaBeans introspection keeps a leading pair of capitals, so the
                 * derived property name is BCTel.
                 */
                private String BCTel;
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

            public static class PartsInfoBean {

                private String partName;
                private String oeCode;
                /**
                 * partsTid is an int defaulting to 0; AskReplyDetailInfoBeanX has a differently
                 * named partsInfoTid, and no code here links the two.
                 */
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

            /**
             * Per-supplier summary; its two list fields are untyped, unlike the typed lists
             * elsewhere in this file.
             */
            public static class SupplierInfoBean {

                private String supplierName;
                /**
                 * starLevel is a String and level an int, each with its own setter, so they can
                 * disagree unless the caller sets both.
                 */
                private String starLevel;
                private int level;
                private int supplierUserTid;
                private String minPriceName;
                /**
                 * minPrice and optimalOriginPrice are doubles that read 0.0 until set, so 0.0
                 * cannot tell a missing price from a zero one; each has its own name string beside
                 * it.
                 */
                private double minPrice;
                private String optimalOriginPriceName;
                private double optimalOriginPrice;
                /**
                 * Declared as List<?>, so readers get elements only as Object and must cast, and
                 * nothing except null can be added through the returned list.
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

                /**
                 * Accepts a list of any element type, since the parameter is List<?>; the list is
                 * kept by reference.
                 */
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
             * Per-part reply entry; its partName and oeCode are separate values from those in
             * PartsInfoBean and are set independently.
             */
            public static class AskReplyDetailInfoBeanX {

                private int partsInfoTid;
                private String oeCode;
                private String partName;
                private String imgFileName;
                /**
                 * Double defaulting to 0.0; the underscore in the name carries into the accessors
                 * getPrice_4s and setPrice_4s.
                 */
                private double price_4s;
                /**
                 * Each element groups its replies under one orgin string.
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

                public static class SupplierPartsInfoBean {

                    /**
                     * orgin is spelled this way in the field and in getOrgin and setOrgin, and is
                     * a separate value from the origin field of each AskReplyDetailInfoBean below
                     * it.
                     */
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
                     * Wraps one AskReplyDetailInfoBean per list element, adding one more level:
                     * reaching a price takes getResult, getEcapAskDetail,
                     * getAskReplyDetailInfo().get(i), getSupplierPartsInfo().get(j),
                     * getAskReplyDetailListInfo().get(k), getAskReplyDetailInfo and getPartPrice,
                     * and every step before the last can yield null.
                     */
                    public static class AskReplyDetailListInfoBean {

                        private AskReplyDetailInfoBean askReplyDetailInfo;

                        public AskReplyDetailInfoBean getAskReplyDetailInfo() {
                            return askReplyDetailInfo;
                        }

                        public void setAskReplyDetailInfo(AskReplyDetailInfoBean askReplyDetailInfo) {
                            this.askReplyDetailInfo = askReplyDetailInfo;
                        }

                        /**
                         * Deepest level: one supplier's reply for one part, with its price and int
                         * flags.
                         */
                        public static class AskReplyDetailInfoBean {

                            /**
                             * askReplyDetailTid shares its name and int type with the field in
                             * EnquiryPartEventBean, and defaults to 0 here.
                             */
                            private int askReplyDetailTid;
                            /**
                             * Same name as supplierUserTid in SupplierInfoBean; nothing here keeps
                             * the two in step.
                             */
                            private int supplierUserTid;
                            private String origin;
                            private String factory;
                            /**
                             * Double reading 0.0 until set, like the other prices in this file.
                             */
                            private double partPrice;
                            private String needGoodRemark;
                            private String needGoodType;
                            /**
                             * isLowest, isOptimal, isGoodPlan and isCart are ints, not booleans,
                             * so any int is stored as given, each defaults to 0, and callers
                             * compare against numbers.
                             */
                            private int isLowest;
                            private int isOptimal;
                            private int isGoodPlan;
                            private int isCart;

                            public int getAskReplyDetailTid() {
                                return askReplyDetailTid;
                            }

                            public void setAskReplyDetailTid(int askReplyDetailTid) {
                                this.askReplyDetailTid = askReplyDetailTid;
                            }

                            public int getSupplierUserTid() {
                                return supplierUserTid;
                            }

                            public void setSupplierUserTid(int supplierUserTid) {
                                this.supplierUserTid = supplierUserTid;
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

                            /**
                             * Returns the raw int; there is no boolean view of this flag.
                             */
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

                            public int getIsCart() {
                                return isCart;
                            }

                            public void setIsCart(int isCart) {
                                this.isCart = isCart;
                            }
                        }
                    }
                }
            }
        }
    }
}
