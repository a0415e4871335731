/*
 * Holds a nested, mutable tree of data objects: an outer object with a message, status text and
 * integer total, wrapping one ResultBean. That ResultBean groups a SchemeInfoBean, a BaseInfoBean
 * of fifteen text fields, and two lists of part records, each list with its own count and amount.
 * Every class is a plain holder with an implicit no-argument constructor and one getter and setter
 * per field, so data goes in through setters and out through getters. No method computes, checks
 * or copies anything, and no call order is required. Unset fields keep Java defaults: null for
 * objects and Strings, 0 for int and double.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException. The same holds for every nested class below.
 */
public class XunjiaDetailNewBean implements Serializable {

    /**
     * message and status are free text, and no method here interprets them, so any meaning given
     * to particular values lives in the code that reads them.
     */
    private String message;
    private ResultBean result;
    private String status;
    /**
     * Stored independently of result: nothing here derives total from the part lists or counts, so
     * it holds only what a setter put there, or 0 if never set.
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
     * Returns null until setResult is called, so a chain such as getResult().getBaseInfo() throws
     * NullPointerException unless result is checked first.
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
     * Static nested class, so it can be created on its own with new
     * XunjiaDetailNewBean.ResultBean() and needs no outer instance. Like the other nested classes,
     * it has only the implicit no-argument constructor.
     */
    public static class ResultBean implements Serializable {

        private SchemeInfoBean schemeInfo;
        /**
         * No code ties this count to the size of optimizationPartInfo, so a holder with count 3
         * and a list of 2 entries is accepted as is. The list itself is the only source for the
         * actual number of entries.
         */
        private int optimizationPartInfoCount;
        private BaseInfoBean baseInfo;
        /**
         * Amounts are doubles, which hold binary fractions: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so exact comparison or display needs rounding by the reader. Like
         * the counts, these totals are never recomputed from the per-part prices.
         */
        private double selectionPartInfoAmount;
        private double optimizationPartInfoAmount;
        private int selectionPartInfoCount;
        /**
         * Null until set, not an empty list. Because of type erasure, element types are not
         * checked at run time, so a wrongly typed element only fails with ClassCastException when
         * a caller reads it as SelectionPartInfoBean.
         */
        private List<SelectionPartInfoBean> selectionPartInfo;
        private List<OptimizationPartInfoBean> optimizationPartInfo;

        public SchemeInfoBean getSchemeInfo() {
            return schemeInfo;
        }

        public void setSchemeInfo(SchemeInfoBean schemeInfo) {
            this.schemeInfo = schemeInfo;
        }

        public int getOptimizationPartInfoCount() {
            return optimizationPartInfoCount;
        }

        public void setOptimizationPartInfoCount(int optimizationPartInfoCount) {
            this.optimizationPartInfoCount = optimizationPartInfoCount;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public double getSelectionPartInfoAmount() {
            return selectionPartInfoAmount;
        }

        public void setSelectionPartInfoAmount(double selectionPartInfoAmount) {
            this.selectionPartInfoAmount = selectionPartInfoAmount;
        }

        public double getOptimizationPartInfoAmount() {
            return optimizationPartInfoAmount;
        }

        public void setOptimizationPartInfoAmount(double optimizationPartInfoAmount) {
            this.optimizationPartInfoAmount = optimizationPartInfoAmount;
        }

        public int getSelectionPartInfoCount() {
            return selectionPartInfoCount;
        }

        public void setSelectionPartInfoCount(int selectionPartInfoCount) {
            this.selectionPartInfoCount = selectionPartInfoCount;
        }

        public List<SelectionPartInfoBean> getSelectionPartInfo() {
            return selectionPartInfo;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list, or
         * to the one the getter returns, show up in this bean. The same applies to
         * setOptimizationPartInfo.
         */
        public void setSelectionPartInfo(List<SelectionPartInfoBean> selectionPartInfo) {
            this.selectionPartInfo = selectionPartInfo;
        }

        public List<OptimizationPartInfoBean> getOptimizationPartInfo() {
            return optimizationPartInfo;
        }

        public void setOptimizationPartInfo(List<OptimizationPartInfoBean> optimizationPartInfo) {
            this.optimizationPartInfo = optimizationPartInfo;
        }

        /**
         * Pairs one OptimizationBean with one SelectionBean; both start as null and are set
         * independently.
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
             * Has exactly the same five fields as SelectionBean but is a separate type, so neither
             * can be assigned or cast to the other. A field change in one must be repeated in the
             * other if the two are to stay alike.
             */
            public static class OptimizationBean implements Serializable {

                private int partCount;
                private double partAmount;
                private double allAmount;
                private double incomeAmount;
                /**
                 * Kept as a String while the amounts are numeric, and no parsing happens here. Any
                 * numeric use of rate needs the reader to convert it and to handle null or
                 * non-numeric text.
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
             * Its part count and amounts sit alongside ResultBean's own selectionPartInfoCount and
             * selectionPartInfoAmount. None of these values is computed from another in this code,
             * so they can differ.
             */
            public static class SelectionBean implements Serializable {

                private int partCount;
                private double partAmount;
                private double allAmount;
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
         * All fifteen fields are Strings, with no numeric or date types. Values such as askTime
         * and pushTime are stored exactly as given, so any parsing into times, and any handling of
         * null, falls to the code that reads them.
         */
        public static class BaseInfoBean implements Serializable {

            private String mxcx;
            private String repairTrueName;
            private String pushZbTrueName;
            private String askTime;
            private String pushTime;
            private String companyName;
            private String askUserTrueName;
            private String partsMessage;
            private String repairShowName;
            private String pushZbPhone;
            private String repairUserName;
            private String askUserName;
            private String askUserShowName;
            private String lossListTid;
            /**
             * The field name soure is used as spelled in getSoure and setSoure. Bean-property
             * tools match on that exact spelling.
             */
            private String soure;


            public String getMxcx() {
                return mxcx;
            }

            public void setMxcx(String mxcx) {
                this.mxcx = mxcx;
            }

            public String getAskTime() {
                return askTime;
            }

            public void setAskTime(String askTime) {
                this.askTime = askTime;
            }

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getRepairTrueName() {
                return repairTrueName;
            }

            public void setRepairTrueName(String repairTrueName) {
                this.repairTrueName = repairTrueName;
            }

            public String getRepairShowName() {
                return repairShowName;
            }

            public void setRepairShowName(String repairShowName) {
                this.repairShowName = repairShowName;
            }

            public String getAskUserTrueName() {
                return askUserTrueName;
            }

            public void setAskUserTrueName(String askUserTrueName) {
                this.askUserTrueName = askUserTrueName;
            }

            public String getAskUserName() {
                return askUserName;
            }

            public void setAskUserName(String askUserName) {
                this.askUserName = askUserName;
            }

            public String getAskUserShowName() {
                return askUserShowName;
            }

            public void setAskUserShowName(String askUserShowName) {
                this.askUserShowName = askUserShowName;
            }

            public String getPartsMessage() {
                return partsMessage;
            }

            public void setPartsMessage(String partsMessage) {
                this.partsMessage = partsMessage;
            }

            public String getPushZbTrueName() {
                return pushZbTrueName;
            }

            public void setPushZbTrueName(String pushZbTrueName) {
                this.pushZbTrueName = pushZbTrueName;
            }

            public String getPushZbPhone() {
                return pushZbPhone;
            }

            public void setPushZbPhone(String pushZbPhone) {
                this.pushZbPhone = pushZbPhone;
            }

            public String getLossListTid() {
                return lossListTid;
            }

            public void setLossListTid(String lossListTid) {
                this.lossListTid = lossListTid;
            }

            public String getSoure() {
                return soure;
            }

            public void setSoure(String soure) {
                this.soure = soure;
            }
        }

        /**
         * Shares nine fields with OptimizationPartInfoBean and adds valid, giving ten. Since the
         * two are unrelated classes, code handling both lists must treat each type separately or
         * copy fields by hand.
         */
        public static class SelectionPartInfoBean implements Serializable {

            /**
             * price is a primitive double, so an entry whose price was never set reads as 0.0 and
             * cannot be told apart from a real zero price. The String fields instead read as null
             * when unset.
             */
            private double price;
            private String oeCode;
            private String askReplyDetailTid;
            private String origin;
            private String needGoodRemark;
            private String factory;
            private String partsInfoTid;
            /**
             * isEdit and valid are held as text, not booleans, so checks on them are string
             * comparisons made by the caller, and either may be null.
             */
            private String isEdit;
            private String partName;
            private String valid;

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }

            public String getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(String askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public String getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(String partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }
        }

        public static class OptimizationPartInfoBean implements Serializable {

            /**
             * As in SelectionPartInfoBean, an unset price reads as 0.0. This class has no valid
             * field, so code that reads valid from selection entries has no counterpart here.
             */
            private double price;
            private String oeCode;
            private String askReplyDetailTid;
            private String origin;
            private String needGoodRemark;
            private String factory;
            private String partsInfoTid;
            private String isEdit;
            private String partName;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }

            public String getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(String askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public String getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(String partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }
        }
    }
}
