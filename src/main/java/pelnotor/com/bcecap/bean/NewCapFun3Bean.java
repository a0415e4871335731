/*
 * Holds a nested result as plain serializable data. An envelope with message, status and total
 * wraps one ResultBean. That ResultBean groups a BaseInfoBean, a SchemeInfoBean with two
 * same-shaped summaries, two amount/count pairs and two lists of per-part entries. Every class is
 * a mutable holder: each setter stores the given reference or value, and each getter returns it
 * unchanged, with no validation, copying or derived values. Nothing links the stored counts and
 * amounts to the lists' contents, so whoever fills an instance must keep them consistent. Every
 * nested type implements Serializable, so the whole tree can pass through Java serialization.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

//定损方案
public class NewCapFun3Bean implements Serializable {

    /**
     * message and status are stored as raw strings and never checked or interpreted here, so any
     * value, including null, is accepted.
     */
    private String message;
    private String status;
    /**
     * result stays null until setResult is called, so code that walks from getResult into nested
     * fields has to handle an envelope that carries no result.
     */
    private ResultBean result;
    /**
     * total is a primitive int, so an envelope that was never given a value reports 0, which
     * cannot be told apart from an explicit zero.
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
     * Returns the stored ResultBean itself, so changes made through it are changes to this
     * envelope's state.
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
     * ResultBean has to implement Serializable because the outer class serializes its result
     * field. A non-serializable value there would make ObjectOutputStream.writeObject throw
     * NotSerializableException. The same holds for every nested type below. With no
     * serialVersionUID declared, the runtime derives one from each class's structure, so adding or
     * removing fields makes earlier serialized forms unreadable.
     */
    public static class ResultBean implements Serializable{

        private BaseInfoBean baseInfo;
        private SchemeInfoBean schemeInfo;
        /**
         * The selection amount and count are stored apart from the selectionPartInfo list, and
         * nothing here recomputes them. A list of three entries leaves selectionPartInfoCount at
         * whatever was last set, 0 by default, so after changing the list a caller must update
         * both values too.
         */
        private double selectionPartInfoAmount;
        private int selectionPartInfoCount;
        /**
         * The optimization pair follows the same rule: it is independent of optimizationPartInfo
         * and defaults to 0.0 and 0 when never set.
         */
        private double optimizationPartInfoAmount;
        private int optimizationPartInfoCount;
        /**
         * Both lists are null until set. At runtime they must hold a serializable List
         * implementation, such as ArrayList, for the enclosing bean to serialize.
         */
        private List<SelectionPartInfoBean> selectionPartInfo;
        private List<OptimizationPartInfoBean> optimizationPartInfo;

        /**
         * Returns null until setBaseInfo has been called; no default BaseInfoBean is created.
         */
        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public SchemeInfoBean getSchemeInfo() {
            return schemeInfo;
        }

        public void setSchemeInfo(SchemeInfoBean schemeInfo) {
            this.schemeInfo = schemeInfo;
        }

        public double getSelectionPartInfoAmount() {
            return selectionPartInfoAmount;
        }

        public void setSelectionPartInfoAmount(double selectionPartInfoAmount) {
            this.selectionPartInfoAmount = selectionPartInfoAmount;
        }

        public int getSelectionPartInfoCount() {
            return selectionPartInfoCount;
        }

        public void setSelectionPartInfoCount(int selectionPartInfoCount) {
            this.selectionPartInfoCount = selectionPartInfoCount;
        }

        public double getOptimizationPartInfoAmount() {
            return optimizationPartInfoAmount;
        }

        public void setOptimizationPartInfoAmount(double optimizationPartInfoAmount) {
            this.optimizationPartInfoAmount = optimizationPartInfoAmount;
        }

        public int getOptimizationPartInfoCount() {
            return optimizationPartInfoCount;
        }

        public void setOptimizationPartInfoCount(int optimizationPartInfoCount) {
            this.optimizationPartInfoCount = optimizationPartInfoCount;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries through it
         * changes this bean directly and does not touch selectionPartInfoCount.
         */
        public List<SelectionPartInfoBean> getSelectionPartInfo() {
            return selectionPartInfo;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show
         * through this bean.
         */
        public void setSelectionPartInfo(List<SelectionPartInfoBean> selectionPartInfo) {
            this.selectionPartInfo = selectionPartInfo;
        }

        public List<OptimizationPartInfoBean> getOptimizationPartInfo() {
            return optimizationPartInfo;
        }

        /**
         * Same by-reference storage as the selection list; the optimization count and amount are
         * not refreshed here.
         */
        public void setOptimizationPartInfo(List<OptimizationPartInfoBean> optimizationPartInfo) {
            this.optimizationPartInfo = optimizationPartInfo;
        }

        /**
         * BaseInfoBean holds one int key, two int time fields and a set of plain strings. No field
         * is checked, formatted or derived from another, and every string is null until its setter
         * runs.
         */
        public static class BaseInfoBean implements Serializable{

            /**
             * lossListTid is a primitive int and reads 0 when never set.
             */
            private int lossListTid;
            private String pushZbTrueName;
            private String pushZbPhone;
            private String partsMessage;
            private String askUserName;
            private String askUserShowName;
            private String askUserTrueName;
            private String repairShowName;
            private String repairUserName;
            private String repairTrueName;
            private String companyName;
            private String soure;
            /**
             * pushTime and askTime are kept as int rather than long, so their range ends at
             * 2147483647. No unit or conversion is applied anywhere in this class.
             */
            private int pushTime;
            private int askTime;
            private String mxcx;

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

            public int getLossListTid() {
                return lossListTid;
            }

            public void setLossListTid(int lossListTid) {
                this.lossListTid = lossListTid;
            }

            public String getSoure() {
                return soure;
            }

            public void setSoure(String soure) {
                this.soure = soure;
            }

            public int getAskTime() {
                return askTime;
            }

            public void setAskTime(int askTime) {
                this.askTime = askTime;
            }

            public int getPushTime() {
                return pushTime;
            }

            public void setPushTime(int pushTime) {
                this.pushTime = pushTime;
            }

            public String getMxcx() {
                return mxcx;
            }

            public void setMxcx(String mxcx) {
                this.mxcx = mxcx;
            }
        }

        /**
         * SchemeInfoBean pairs one SelectionBean with one OptimizationBean. Either may be null on
         * its own, since neither setter requires the other.
         */
        public static class SchemeInfoBean implements Serializable{

            private SelectionBean selection;
            private OptimizationBean optimization;

            public SelectionBean getSelection() {
                return selection;
            }

            public void setSelection(SelectionBean selection) {
                this.selection = selection;
            }

            public OptimizationBean getOptimization() {
                return optimization;
            }

            public void setOptimization(OptimizationBean optimization) {
                this.optimization = optimization;
            }

            /**
             * SelectionBean and OptimizationBean declare the same five fields but are distinct
             * types, so one cannot be assigned where the other is expected. A change to one shape
             * must be repeated on the other to keep them alike.
             */
            public static class SelectionBean implements Serializable{

                /**
                 * allAmount, partAmount and incomeAmount are independent doubles, none derived
                 * from another or from partCount. Being binary floating point, sums of decimal
                 * amounts can carry rounding error; for example, 0.1 + 0.2 gives
                 * 0.30000000000000004.
                 */
                private double allAmount;
                private double partAmount;
                private int partCount;
                private double incomeAmount;
                /**
                 * rate is a String here, while LossDetailInfoBean in NewCapFun4Bean keeps rate as
                 * an int, so moving a value between them needs an explicit parse or format.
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
             * Mirrors SelectionBean field for field; its values are held separately and are never
             * compared with or copied from the selection summary.
             */
            public static class OptimizationBean implements Serializable{

                private double allAmount;
                private double partAmount;
                private int partCount;
                private double incomeAmount;
                /**
                 * As in SelectionBean, rate is stored as text and is never parsed or range-checked
                 * here.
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
        }

        /**
         * SelectionPartInfoBean mixes types. price is a double, but lossPrice, price_4s, count,
         * valid and lossDetailTid are Strings. Arithmetic on those needs a parse, which fails on
         * null or non-numeric text: Double.parseDouble(null) throws NullPointerException and
         * Integer.parseInt("abc") throws NumberFormatException.
         */
        public static class SelectionPartInfoBean implements Serializable{

            /**
             * partsInfoTid and askReplyDetailTid are primitive ints and read 0 when unset, while
             * the String lossDetailTid reads null.
             */
            private int partsInfoTid;
            private int askReplyDetailTid;
            private String lossDetailTid;
            private String needGoodType;
            /**
             * isEdit is an int rather than a boolean, so any integer is accepted; this class gives
             * no meaning to particular values.
             */
            private int isEdit;
            private String oeCode;
            private String partName;
            private double price;
            private String origin;
            private String factory;
            private String needGoodRemark;
            private String count;
            private String valid;

            /**
             * lossPrice is a String here but a double in OptimizationPartInfoBean, so code cannot
             * read it the same way from both part types.
             */
            private String lossPrice;

            /**
             * price_4s is a String here, whereas LossDetailInfoBean in NewCapFun4Bean holds
             * price_4s as a double.
             */
            private String price_4s;

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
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

            public String getNeedGoodType() {
                return needGoodType;
            }

            public void setNeedGoodType(String needGoodType) {
                this.needGoodType = needGoodType;
            }

            public String getLossPrice() {
                return lossPrice;
            }

            public void setLossPrice(String lossPrice) {
                this.lossPrice = lossPrice;
            }

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }
        }

        /**
         * OptimizationPartInfoBean carries a subset of the selection entry's fields. It has no
         * lossDetailTid, needGoodType, count, valid or price_4s, and it types lossPrice as a
         * double.
         */
        public static class OptimizationPartInfoBean implements Serializable{
            private int partsInfoTid;

            private int askReplyDetailTid;
            private String oeCode;
            private String partName;
            private double price;
            private String origin;
            private String factory;
            /**
             * As a primitive, lossPrice reads 0.0 when unset, unlike the String lossPrice of
             * SelectionPartInfoBean, which reads null.
             */
            private double lossPrice;
            private String needGoodRemark;
            /**
             * isEdit follows the same rule as in SelectionPartInfoBean: a plain int that accepts
             * any value.
             */
            private int isEdit;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            public double getLossPrice() {
                return lossPrice;
            }

            public void setLossPrice(double lossPrice) {
                this.lossPrice = lossPrice;
            }

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }
        }
    }
}
