/*
 * Holds a tree of plain values: a top level with status, message and total, plus one DataBean that
 * carries amounts, status strings, three single nested beans (car, base, company) and lists of
 * part names, parts, plans, images and buttons. Every class in the tree implements Serializable,
 * so the whole graph can go through Java serialization, provided the list implementations and the
 * Object-typed supplier fields hold serializable values at runtime. Nothing here computes
 * anything. Each getter returns the stored reference and each setter replaces it, so lists are
 * shared with the caller, not copied. Fields that are never set keep Java defaults: 0 for numbers,
 * and null for strings, beans and lists.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written before the change then fail
 * to deserialize with InvalidClassException; the same holds for every nested class below.
 */
public class LossDetailBean implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading any nested detail.
     */
    private DataBean data;
    /**
     * status and total are ints that default to 0, so a value that was never set reads the same as
     * an explicit 0.
     */
    private int status;
    private String message;
    private int total;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested class, so it can be built and serialized without a LossDetailBean instance;
     * the types nested inside it follow the same pattern.
     */
    public static class DataBean implements Serializable {

        private int lossListTid;
        private int partCount;
        /**
         * amount, woodenAmount, saleAmount and incomeAmount are doubles, so any sums a caller
         * builds from them carry binary rounding; for example, 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double amount;
        private String lossStatus;
        private String lossStatusName;
        private CarBean car;
        private BaseBean base;
        private CompanyBean company;
        private List<PartNamesBean> partNames;
        private List<PartsBean> parts;
        private List<PlansBean> plans;
        private double woodenAmount;
        private double saleAmount;
        /**
         * The field is btttons but its accessors are getBttons and setBttons. Anything that binds
         * by field name sees btttons, while anything that binds by JavaBeans accessors sees the
         * property bttons.
         */
        private List<BttonsBean> btttons;
        public List<BttonsBean> getBttons() {
            return btttons;
        }

        public void setBttons(List<BttonsBean> bttons) {
            this.btttons = bttons;
        }
        /**
         * Declared after several accessors. Inside a class, field position does not limit access
         * from method bodies; it only orders initializers, and no field here has one.
         */
        private List<ImagesBean> images;

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Reads incomeAmount, which is declared a few members below; method bodies may refer to
         * fields declared later.
         */
        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        private double incomeAmount;

        public double getWoodenAmount() {
            return woodenAmount;
        }

        public void setWoodenAmount(double woodenAmount) {
            this.woodenAmount = woodenAmount;
        }

        public double getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            this.saleAmount = saleAmount;
        }

        /**
         * lossStatus and lossStatusName are independent strings. Setting one does not touch the
         * other, and nothing checks that they agree.
         */
        public String getLossStatus() {
            return lossStatus;
        }

        public void setLossStatus(String lossStatus) {
            this.lossStatus = lossStatus;
        }

        public String getLossStatusName() {
            return lossStatusName;
        }

        public void setLossStatusName(String lossStatusName) {
            this.lossStatusName = lossStatusName;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * partNames and parts are separate lists. Both element types carry a partsInfoTid, but no
         * code here links the two lists or keeps them the same length.
         */
        public List<PartNamesBean> getPartNames() {
            return partNames;
        }

        public void setPartNames(List<PartNamesBean> partNames) {
            this.partNames = partNames;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean.
         */
        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Three strings with no validation; each stays null until its setter runs.
         */
        public static class CarBean implements Serializable {

            private String vin;
            private String vehicleName;
            private String carLicense;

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

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }
        }

        /**
         * reportNum is declared after its accessors, and the two repair names are unrelated
         * strings that are set separately.
         */
        public static class BaseBean implements Serializable {

            private String repairTrueName;
            private String repairUserName;

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
            }

            private String reportNum;

            public String getRepairTrueName() {
                return repairTrueName;
            }

            public void setRepairTrueName(String repairTrueName) {
                this.repairTrueName = repairTrueName;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }
        }

        /**
         * Three independent strings, each null until set.
         */
        public static class CompanyBean implements Serializable {

            private String companyName;
            private String trueName;
            private String phone;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Pairs a name with an int partsInfoTid. A PartsBean carries a field with the same name,
         * but nothing here enforces a match between them.
         */
        public static class PartNamesBean implements Serializable {

            private int partsInfoTid;
            private String partName;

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

        }

        /**
         * Holds one part line: ids as ints, prices as doubles, descriptive strings, and two
         * Object-typed supplier fields. All are independent, and none is derived from another.
         */
        public static class PartsBean implements Serializable {

            private int lossDetailTid;
            /**
             * isBuy is an int, not a boolean, so any int value is accepted; it defaults to 0, and
             * no meaning is assigned to any value here.
             */
            private int isBuy;
            private String needGoodType;
            private int partsInfoTid;
            private String oeCode;
            private String partName;
            private String origin;
            private int originSort;
            private String factory;
            private int partCount;
            private double lossPrice;
            private double salePrice;
            private String color;
            private String approvalReason;
            /**
             * The underscore stays in the accessor names getPrice_4s and setPrice_4s, so the bean
             * property name is price_4s as well.
             */
            private double price_4s;

            /**
             * This lossListTid is separate from the one on DataBean. Nothing copies one into the
             * other, so each part must be set on its own.
             */
            public int getLossListTid() {
                return lossListTid;
            }

            public void setLossListTid(int lossListTid) {
                this.lossListTid = lossListTid;
            }

            private double woodenPrice;
            private int supplierUserTid;
            /**
             * supplierName and supplierUserName are typed Object, so callers must cast or use
             * toString. Serializing this bean throws NotSerializableException if either holds a
             * value that is not Serializable.
             */
            private Object supplierName;
            private Object supplierUserName;
            private double sysTaxPrice;
            private double sysSendPrice;
            private int lossListTid;

            /**
             * Reads askReplyDetailTid, which is declared just below the accessor pair; it defaults
             * to 0 when never set.
             */
            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            private int askReplyDetailTid;

            public int getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(int lossDetailTid) {
                this.lossDetailTid = lossDetailTid;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public String getNeedGoodType() {
                return needGoodType;
            }

            public void setNeedGoodType(String needGoodType) {
                this.needGoodType = needGoodType;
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

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            /**
             * This partCount belongs to one part. DataBean has its own partCount, and no code here
             * sums the parts into it.
             */
            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public double getLossPrice() {
                return lossPrice;
            }

            public void setLossPrice(double lossPrice) {
                this.lossPrice = lossPrice;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getApprovalReason() {
                return approvalReason;
            }

            public void setApprovalReason(String approvalReason) {
                this.approvalReason = approvalReason;
            }

            public double getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(double price_4s) {
                this.price_4s = price_4s;
            }

            public double getWoodenPrice() {
                return woodenPrice;
            }

            public void setWoodenPrice(double woodenPrice) {
                this.woodenPrice = woodenPrice;
            }

            public int getSupplierUserTid() {
                return supplierUserTid;
            }

            public void setSupplierUserTid(int supplierUserTid) {
                this.supplierUserTid = supplierUserTid;
            }

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
                this.supplierName = supplierName;
            }

            public Object getSupplierUserName() {
                return supplierUserName;
            }

            public void setSupplierUserName(Object supplierUserName) {
                this.supplierUserName = supplierUserName;
            }

            public double getSysTaxPrice() {
                return sysTaxPrice;
            }

            public void setSysTaxPrice(double sysTaxPrice) {
                this.sysTaxPrice = sysTaxPrice;
            }

            public double getSysSendPrice() {
                return sysSendPrice;
            }

            public void setSysSendPrice(double sysSendPrice) {
                this.sysSendPrice = sysSendPrice;
            }

        }

        /**
         * Describes one plan. isCurrentPlan is an int, and nothing in the plans list ensures that
         * exactly one plan has any particular value.
         */
        public static class PlansBean implements Serializable {

            /**
             * lossPlanId is a String, while the other ids in this tree are ints, so ids cannot be
             * compared across types without a conversion.
             */
            private String lossPlanId;
            private int isCurrentPlan;
            private String planName;
            private double amount;
            private double incomeAmount;
            private String approvalStatusName;

            public String getLossPlanId() {
                return lossPlanId;
            }

            public void setLossPlanId(String lossPlanId) {
                this.lossPlanId = lossPlanId;
            }

            public int getIsCurrentPlan() {
                return isCurrentPlan;
            }

            public void setIsCurrentPlan(int isCurrentPlan) {
                this.isCurrentPlan = isCurrentPlan;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public void setIncomeAmount(double incomeAmount) {
                this.incomeAmount = incomeAmount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getApprovalStatusName() {
                return approvalStatusName;
            }

            public void setApprovalStatusName(String approvalStatusName) {
                this.approvalStatusName = approvalStatusName;
            }
        }

        /**
         * Holds a single image URL string, which is null until set.
         */
        public static class ImagesBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
        /**
         * Holds one button entry. isShow is an int that defaults to 0, and buttonCode and
         * buttonName are independent strings.
         */
        public static class BttonsBean implements Serializable {

            private String buttonCode;
            private String buttonName;
            private int isShow;

            public String getButtonCode() {
                return buttonCode;
            }

            public void setButtonCode(String buttonCode) {
                this.buttonCode = buttonCode;
            }

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }
    }

}
