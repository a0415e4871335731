/*
 * Holds one detail response as plain mutable data: a top-level Status and Message plus a single
 * ResultBean. ResultBean carries the fields of one repair record and three lists of nested
 * records: RepairPartsBean, RepairItemsBean and ImageListBean. No method computes anything; every
 * getter returns its stored field and every setter overwrites it, so the setters are the only
 * shown way in and the getters the only way out. Nothing enforces required values, so an unset
 * String or Object reads as null, an int as 0 and a boolean as false. Amounts, dates and readings
 * are kept as Strings, and parsing them is left to callers.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope; its three fields are independent and none is checked against another, so a
 * given Status value does not guarantee that Result is non-null.
 */
public class SaasDetailBean {

    /**
     * Status is free text that this class compares to nothing, so any success test belongs to the
     * caller.
     */
    private String Status;
    /**
     * Single result object rather than a list; it is null until setResult is called.
     */
    private ResultBean Result;
    /**
     * Message is typed Object, so it may hold a String, a number, a nested structure or null; a
     * caller must check its runtime type before casting, or a ClassCastException follows.
     */
    private Object Message;

    public String getStatus() {
        return Status;
    }

    /**
     * Accepts any value, including null, with no trimming or format check.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Returns the same ResultBean instance that was set, not a copy, so changes made through it
     * are seen by every holder of this envelope.
     */
    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Callers get back exactly the Object that was stored, with no conversion to text.
     */
    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Static nested class, so it can be created without a SaasDetailBean instance and holds no
     * reference to one; each instance holds one repair record.
     */
    public static class ResultBean {

        /**
         * Identity and ownership fields of the record; all are Strings with no format or
         * uniqueness check.
         */
        private String ID;
        private String CompanyCode;
        private String RepairNumber;
        private String BillNumber;
        private String RepairType;
        private String CarCode;
        private String PlateNo;
        /**
         * Dates are stored as text in whatever form they were set; comparing or sorting them needs
         * parsing first, since string order matches time order only for fixed-width formats.
         */
        private String RepairDate;
        private String FinishDate;
        private String PropertieName;
        private String InsureCorp;
        private String InsureNo;
        private String RepairRemark;
        private String CustomerCode;
        private String CustomerName;
        private String MobilePhone;
        private String ContactName;
        private String ContactPhone;
        private String Address;
        private String EMail;
        private String CertNo;
        private String VINCode;
        private String CarEngine;
        private String CarBrand;
        /**
         * Vehicle attributes are all text, so numeric-looking values such as CarValue need parsing
         * before arithmetic.
         */
        private String CarValue;
        private String CarTran;
        private String CarColor;
        /**
         * Kept as a String, so arithmetic on it needs parsing, and a blank or non-numeric value
         * would make Integer.parseInt throw NumberFormatException.
         */
        private String KMNow;
        private String DateRegister;
        private String CarModel;
        /**
         * An int, so it reads 0 when never set; the class cannot tell an explicit zero from an
         * absent value.
         */
        private int ImageRepairs;
        /**
         * These names pair with CarFilePath, DriverFilePath and IDFilePath declared further down;
         * each name and path is set independently, so one may be present without the other.
         */
        private String CarFileName;
        private String DriverFileName;
        private String IDFileName;
        private String AgentName;
        /**
         * SendMsg and MsgCount are not linked: setting one does not change the other.
         */
        private boolean SendMsg;
        private int MsgCount;
        /**
         * Money fields are Strings and no total is derived here, so RepairMoney is not recomputed
         * when ItemsMoney or PartsMoney change. Summing needs parsing, for example new
         * BigDecimal("120.50").add(new BigDecimal("30")) gives 150.50 exactly, where double
         * arithmetic can add rounding error.
         */
        private String ItemsMoney;
        private String PartsMoney;
        private String OtherMoney;
        private String ManagerMoney;
        private String PaintMoney;
        private String RepairMoney;
        private String GrossProfitMargin;
        private String PreferentialMoney;
        /**
         * PreferentialMoney and PreferentialDiscount are stored side by side and neither is
         * derived from the other.
         */
        private String PreferentialDiscount;
        private String PreferentialNote;
        private String SettlementNote;
        private String SettlementMoney;
        private String SettlementWay;
        private String UsePreMoney;
        private String ReceiveMoney;
        private String InvoiceMoney;
        /**
         * Status flags kept as ints; each reads 0 until set, and any int is accepted, not only 0
         * and 1.
         */
        private int IsInquiry;
        private int IsPurchase;
        private int IsPart;
        private int IsAcc;
        private int IsPay;
        private int IsInvoice;
        private String Remark;
        /**
         * State and NextPoint are free text; no transition between values is checked.
         */
        private String State;
        private String NextPoint;
        /**
         * IsLock is a stored flag only; nothing in this class refuses a setter call while it is
         * true.
         */
        private boolean IsLock;
        private String CreatedBy;
        private String CreatedTime;
        private String ModifiedBy;
        private String ModifiedTime;
        /**
         * Null until set, like RepairItems and ImageList, so an empty list and an absent list are
         * distinct states a caller must handle separately.
         */
        private List<RepairPartsBean> RepairParts;

        /**
         * The path accessors come before their fields; Java resolves field names across the whole
         * class body, so this order has no effect at runtime.
         */
        public String getCarFilePath() {
            return CarFilePath;
        }

        public void setCarFilePath(String carFilePath) {
            CarFilePath = carFilePath;
        }

        public String getDriverFilePath() {
            return DriverFilePath;
        }

        public void setDriverFilePath(String driverFilePath) {
            DriverFilePath = driverFilePath;
        }

        public String getIDFilePath() {
            return IDFilePath;
        }

        public void setIDFilePath(String IDFilePath) {
            this.IDFilePath = IDFilePath;
        }

        /**
         * Declared after their accessors; moving these lines would change nothing in behaviour.
         */
        private String CarFilePath;
        private String DriverFilePath;
        private String IDFilePath;

        /**
         * Reads false until set, since a primitive boolean cannot hold null.
         */
        public boolean isReturnInquiry() {
            return ReturnInquiry;
        }

        public void setReturnInquiry(boolean returnInquiry) {
            ReturnInquiry = returnInquiry;
        }

        public boolean isReturnItemAndPart() {
            return ReturnItemAndPart;
        }

        public void setReturnItemAndPart(boolean returnItemAndPart) {
            ReturnItemAndPart = returnItemAndPart;
        }

        /**
         * Both flags default to false and nothing ties them to IsInquiry or the other int flags.
         */
        private boolean ReturnInquiry;
        private boolean ReturnItemAndPart;
        /**
         * Item lines for this record; no element's RepairID is checked against this record's ID.
         */
        private List<RepairItemsBean> RepairItems;

        public String getLastPreMoney() {
            return LastPreMoney;
        }

        public void setLastPreMoney(String lastPreMoney) {
            LastPreMoney = lastPreMoney;
        }

        /**
         * Returns whatever Object was stored; its shape is unknown at compile time, so test the
         * runtime type before casting.
         */
        public Object getPayWay() {
            return PayWay;
        }

        public void setPayWay(Object payWay) {
            PayWay = payWay;
        }

        public Object getInquiryParts() {
            return InquiryParts;
        }

        public void setInquiryParts(Object inquiryParts) {
            InquiryParts = inquiryParts;
        }

        public Object getPurchaseDetails() {
            return PurchaseDetails;
        }

        public void setPurchaseDetails(Object purchaseDetails) {
            PurchaseDetails = purchaseDetails;
        }

        /**
         * Text like the other amounts; UsePreMoney is not derived from it, nor it from
         * UsePreMoney.
         */
        private String LastPreMoney;
        /**
         * PayWay, InquiryParts and PurchaseDetails are typed Object, unlike RepairParts and
         * RepairItems, so their contents get no typed access.
         */
        private Object PayWay;
        private Object InquiryParts;
        private Object PurchaseDetails;
        /**
         * Image records, kept apart from the single-file name and path fields; neither is filled
         * from the other.
         */
        private List<ImageListBean> ImageList;

        /**
         * Plain accessors follow; each getter returns the field as stored and each setter
         * overwrites it with no check, null included.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getRepairNumber() {
            return RepairNumber;
        }

        public void setRepairNumber(String RepairNumber) {
            this.RepairNumber = RepairNumber;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public String getRepairType() {
            return RepairType;
        }

        public void setRepairType(String RepairType) {
            this.RepairType = RepairType;
        }

        public String getCarCode() {
            return CarCode;
        }

        public void setCarCode(String CarCode) {
            this.CarCode = CarCode;
        }

        public String getPlateNo() {
            return PlateNo;
        }

        public void setPlateNo(String PlateNo) {
            this.PlateNo = PlateNo;
        }

        public String getRepairDate() {
            return RepairDate;
        }

        public void setRepairDate(String RepairDate) {
            this.RepairDate = RepairDate;
        }

        public String getFinishDate() {
            return FinishDate;
        }

        public void setFinishDate(String FinishDate) {
            this.FinishDate = FinishDate;
        }

        public String getPropertieName() {
            return PropertieName;
        }

        public void setPropertieName(String PropertieName) {
            this.PropertieName = PropertieName;
        }

        public String getInsureCorp() {
            return InsureCorp;
        }

        public void setInsureCorp(String InsureCorp) {
            this.InsureCorp = InsureCorp;
        }

        public String getInsureNo() {
            return InsureNo;
        }

        public void setInsureNo(String InsureNo) {
            this.InsureNo = InsureNo;
        }

        public String getRepairRemark() {
            return RepairRemark;
        }

        public void setRepairRemark(String RepairRemark) {
            this.RepairRemark = RepairRemark;
        }

        public String getCustomerCode() {
            return CustomerCode;
        }

        public void setCustomerCode(String CustomerCode) {
            this.CustomerCode = CustomerCode;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getEMail() {
            return EMail;
        }

        public void setEMail(String EMail) {
            this.EMail = EMail;
        }

        public String getCertNo() {
            return CertNo;
        }

        public void setCertNo(String CertNo) {
            this.CertNo = CertNo;
        }

        public String getVINCode() {
            return VINCode;
        }

        public void setVINCode(String VINCode) {
            this.VINCode = VINCode;
        }

        public String getCarEngine() {
            return CarEngine;
        }

        public void setCarEngine(String CarEngine) {
            this.CarEngine = CarEngine;
        }

        public String getCarBrand() {
            return CarBrand;
        }

        public void setCarBrand(String CarBrand) {
            this.CarBrand = CarBrand;
        }

        public String getCarValue() {
            return CarValue;
        }

        public void setCarValue(String CarValue) {
            this.CarValue = CarValue;
        }

        public String getCarTran() {
            return CarTran;
        }

        public void setCarTran(String CarTran) {
            this.CarTran = CarTran;
        }

        public String getCarColor() {
            return CarColor;
        }

        public void setCarColor(String CarColor) {
            this.CarColor = CarColor;
        }

        /**
         * Returned exactly as set; no unit or number format is applied.
         */
        public String getKMNow() {
            return KMNow;
        }

        public void setKMNow(String KMNow) {
            this.KMNow = KMNow;
        }

        public String getDateRegister() {
            return DateRegister;
        }

        public void setDateRegister(String DateRegister) {
            this.DateRegister = DateRegister;
        }

        public String getCarModel() {
            return CarModel;
        }

        public void setCarModel(String CarModel) {
            this.CarModel = CarModel;
        }

        /**
         * Returns 0 both for an explicit zero and for a value never set.
         */
        public int getImageRepairs() {
            return ImageRepairs;
        }

        public void setImageRepairs(int ImageRepairs) {
            this.ImageRepairs = ImageRepairs;
        }

        public String getCarFileName() {
            return CarFileName;
        }

        public void setCarFileName(String CarFileName) {
            this.CarFileName = CarFileName;
        }

        public String getDriverFileName() {
            return DriverFileName;
        }

        public void setDriverFileName(String DriverFileName) {
            this.DriverFileName = DriverFileName;
        }

        public String getIDFileName() {
            return IDFileName;
        }

        public void setIDFileName(String IDFileName) {
            this.IDFileName = IDFileName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public boolean isSendMsg() {
            return SendMsg;
        }

        public void setSendMsg(boolean SendMsg) {
            this.SendMsg = SendMsg;
        }

        /**
         * Returns 0 until set; no method here increments it, including setSendMsg.
         */
        public int getMsgCount() {
            return MsgCount;
        }

        public void setMsgCount(int MsgCount) {
            this.MsgCount = MsgCount;
        }

        public String getItemsMoney() {
            return ItemsMoney;
        }

        public void setItemsMoney(String ItemsMoney) {
            this.ItemsMoney = ItemsMoney;
        }

        public String getPartsMoney() {
            return PartsMoney;
        }

        public void setPartsMoney(String PartsMoney) {
            this.PartsMoney = PartsMoney;
        }

        public String getOtherMoney() {
            return OtherMoney;
        }

        public void setOtherMoney(String OtherMoney) {
            this.OtherMoney = OtherMoney;
        }

        public String getManagerMoney() {
            return ManagerMoney;
        }

        public void setManagerMoney(String ManagerMoney) {
            this.ManagerMoney = ManagerMoney;
        }

        public String getPaintMoney() {
            return PaintMoney;
        }

        public void setPaintMoney(String PaintMoney) {
            this.PaintMoney = PaintMoney;
        }

        /**
         * Returns the stored text only; it is not a sum of the other money fields.
         */
        public String getRepairMoney() {
            return RepairMoney;
        }

        public void setRepairMoney(String RepairMoney) {
            this.RepairMoney = RepairMoney;
        }

        public String getGrossProfitMargin() {
            return GrossProfitMargin;
        }

        public void setGrossProfitMargin(String GrossProfitMargin) {
            this.GrossProfitMargin = GrossProfitMargin;
        }

        public String getPreferentialMoney() {
            return PreferentialMoney;
        }

        public void setPreferentialMoney(String PreferentialMoney) {
            this.PreferentialMoney = PreferentialMoney;
        }

        public String getPreferentialDiscount() {
            return PreferentialDiscount;
        }

        public void setPreferentialDiscount(String PreferentialDiscount) {
            this.PreferentialDiscount = PreferentialDiscount;
        }

        public String getPreferentialNote() {
            return PreferentialNote;
        }

        public void setPreferentialNote(String PreferentialNote) {
            this.PreferentialNote = PreferentialNote;
        }

        public String getSettlementNote() {
            return SettlementNote;
        }

        public void setSettlementNote(String SettlementNote) {
            this.SettlementNote = SettlementNote;
        }

        /**
         * The settlement amount is stored, not computed from RepairMoney and the preferential
         * fields.
         */
        public String getSettlementMoney() {
            return SettlementMoney;
        }

        public void setSettlementMoney(String SettlementMoney) {
            this.SettlementMoney = SettlementMoney;
        }

        public String getSettlementWay() {
            return SettlementWay;
        }

        public void setSettlementWay(String SettlementWay) {
            this.SettlementWay = SettlementWay;
        }

        public String getUsePreMoney() {
            return UsePreMoney;
        }

        public void setUsePreMoney(String UsePreMoney) {
            this.UsePreMoney = UsePreMoney;
        }

        public String getReceiveMoney() {
            return ReceiveMoney;
        }

        public void setReceiveMoney(String ReceiveMoney) {
            this.ReceiveMoney = ReceiveMoney;
        }

        public String getInvoiceMoney() {
            return InvoiceMoney;
        }

        public void setInvoiceMoney(String InvoiceMoney) {
            this.InvoiceMoney = InvoiceMoney;
        }

        /**
         * Returns 0 both when the flag was set to 0 and when it was never set.
         */
        public int getIsInquiry() {
            return IsInquiry;
        }

        public void setIsInquiry(int IsInquiry) {
            this.IsInquiry = IsInquiry;
        }

        public int getIsPurchase() {
            return IsPurchase;
        }

        public void setIsPurchase(int IsPurchase) {
            this.IsPurchase = IsPurchase;
        }

        public int getIsPart() {
            return IsPart;
        }

        public void setIsPart(int IsPart) {
            this.IsPart = IsPart;
        }

        public int getIsAcc() {
            return IsAcc;
        }

        public void setIsAcc(int IsAcc) {
            this.IsAcc = IsAcc;
        }

        public int getIsPay() {
            return IsPay;
        }

        public void setIsPay(int IsPay) {
            this.IsPay = IsPay;
        }

        public int getIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(int IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Free text; callers compare it with equals, since == on Strings tests identity.
         */
        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getNextPoint() {
            return NextPoint;
        }

        public void setNextPoint(String NextPoint) {
            this.NextPoint = NextPoint;
        }

        /**
         * Reads the stored lock flag only; checking it before changing the record is left to
         * callers.
         */
        public boolean isIsLock() {
            return IsLock;
        }

        public void setIsLock(boolean IsLock) {
            this.IsLock = IsLock;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        /**
         * Returned exactly as stored; no time zone or format is applied.
         */
        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(String ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getModifiedTime() {
            return ModifiedTime;
        }

        public void setModifiedTime(String ModifiedTime) {
            this.ModifiedTime = ModifiedTime;
        }

        /**
         * Returns the list itself, not a copy: adding or removing elements through it changes this
         * record, and it is null if setRepairItems was never called, so iterate only after a null
         * check.
         */
        public List<RepairItemsBean> getRepairItems() {
            return RepairItems;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setRepairItems(List<RepairItemsBean> RepairItems) {
            this.RepairItems = RepairItems;
        }

        /**
         * Same contract as getRepairItems: the live list, or null when never set.
         */
        public List<RepairPartsBean> getRepairParts() {
            return RepairParts;
        }

        public void setRepairParts(List<RepairPartsBean> RepairParts) {
            this.RepairParts = RepairParts;
        }

        /**
         * Same contract as the other list getters: the live list, or null when never set.
         */
        public List<ImageListBean> getImageList() {
            return ImageList;
        }

        public void setImageList(List<ImageListBean> ImageList) {
            this.ImageList = ImageList;
        }



        /**
         * One part line of a repair. It implements Serializable, and as a static nested class it
         * can be serialized on its own, without the enclosing ResultBean, which does not implement
         * Serializable.
         */
        public static class RepairPartsBean implements Serializable {

            /**
             * Every field is a String, prices, quantities and IsPurchase included, so default
             * serialization needs no extra handling and all values arrive and leave as text.
             */
            private String ID;
            private String CompanyCode;
            /**
             * Link fields refer to other records by their IDs; no lookup or consistency check is
             * done here.
             */
            private String RepairID;
            private String PartID;
            private String PartCode;
            private String PartName;
            private String OE;
            private String Spec;
            private String Unit;
            private String Brand;
            private String ProduceNumber;
            private String ProduceAddress;
            private String StoreName;
            private String PositionName;
            /**
             * Price fields are independent: SubTotal is not recomputed from SalePrice and
             * RepairAmount, so setting SalePrice to "50" with RepairAmount "2" leaves SubTotal at
             * whatever was set before, not "100".
             */
            private String PurchasePrice;
            private String RepairAmount;
            private String SalePrice;
            private String SubTotal;
            /**
             * Margins are text too; this part-level GrossProfitMargin is separate from the
             * record-level one in ResultBean, and neither feeds the other.
             */
            private String ProfitMargin;
            private String GrossProfitMargin;
            private String RepairUserAccount;
            private String SaleUserAccount;
            private String Source;
            private String InquiryPartRID;
            private String SupplierCode;
            private String SupplierName;
            /**
             * In ResultBean IsPurchase is an int that defaults to 0; here it is a String that
             * defaults to null, so code moving between the two must convert.
             */
            private String IsPurchase;
            private String State;
            private String CreatedBy;
            private String CreatedTime;
            private String ModifiedBy;
            private String ModifiedTime;


            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            /**
             * Stored as given; no check matches it to the enclosing record's ID.
             */
            public String getRepairID() {
                return RepairID;
            }

            public void setRepairID(String RepairID) {
                this.RepairID = RepairID;
            }

            public String getPartID() {
                return PartID;
            }

            public void setPartID(String PartID) {
                this.PartID = PartID;
            }

            public String getPartCode() {
                return PartCode;
            }

            public void setPartCode(String PartCode) {
                this.PartCode = PartCode;
            }

            public String getPartName() {
                return PartName;
            }

            public void setPartName(String PartName) {
                this.PartName = PartName;
            }

            public String getOE() {
                return OE;
            }

            public void setOE(String OE) {
                this.OE = OE;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public String getProduceNumber() {
                return ProduceNumber;
            }

            public void setProduceNumber(String ProduceNumber) {
                this.ProduceNumber = ProduceNumber;
            }

            public String getProduceAddress() {
                return ProduceAddress;
            }

            public void setProduceAddress(String ProduceAddress) {
                this.ProduceAddress = ProduceAddress;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getPositionName() {
                return PositionName;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public String getPurchasePrice() {
                return PurchasePrice;
            }

            public void setPurchasePrice(String PurchasePrice) {
                this.PurchasePrice = PurchasePrice;
            }

            public String getRepairAmount() {
                return RepairAmount;
            }

            public void setRepairAmount(String RepairAmount) {
                this.RepairAmount = RepairAmount;
            }

            public String getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(String SalePrice) {
                this.SalePrice = SalePrice;
            }

            public String getSubTotal() {
                return SubTotal;
            }

            public void setSubTotal(String SubTotal) {
                this.SubTotal = SubTotal;
            }

            public String getProfitMargin() {
                return ProfitMargin;
            }

            public void setProfitMargin(String ProfitMargin) {
                this.ProfitMargin = ProfitMargin;
            }

            public String getGrossProfitMargin() {
                return GrossProfitMargin;
            }

            public void setGrossProfitMargin(String GrossProfitMargin) {
                this.GrossProfitMargin = GrossProfitMargin;
            }

            public String getRepairUserAccount() {
                return RepairUserAccount;
            }

            public void setRepairUserAccount(String RepairUserAccount) {
                this.RepairUserAccount = RepairUserAccount;
            }

            public String getSaleUserAccount() {
                return SaleUserAccount;
            }

            public void setSaleUserAccount(String SaleUserAccount) {
                this.SaleUserAccount = SaleUserAccount;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getInquiryPartRID() {
                return InquiryPartRID;
            }

            public void setInquiryPartRID(String InquiryPartRID) {
                this.InquiryPartRID = InquiryPartRID;
            }

            public String getSupplierCode() {
                return SupplierCode;
            }

            public void setSupplierCode(String SupplierCode) {
                this.SupplierCode = SupplierCode;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(String SupplierName) {
                this.SupplierName = SupplierName;
            }

            /**
             * Returns null when never set; compare with equals rather than ==, since == on Strings
             * tests identity.
             */
            public String getIsPurchase() {
                return IsPurchase;
            }

            public void setIsPurchase(String IsPurchase) {
                this.IsPurchase = IsPurchase;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(String CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public void setCreatedTime(String CreatedTime) {
                this.CreatedTime = CreatedTime;
            }

            public String getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(String ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedTime() {
                return ModifiedTime;
            }

            public void setModifiedTime(String ModifiedTime) {
                this.ModifiedTime = ModifiedTime;
            }


        }

        /**
         * One item line of a repair; it implements Serializable like RepairPartsBean and likewise
         * holds String fields only.
         */
        public static class RepairItemsBean implements Serializable {

            private String ID;
            private String CompanyCode;
            private String RepairID;
            private String ItemID;
            private String ItemCode;
            /**
             * ItemNumber and ItemCode are separate text values with no format or uniqueness check.
             */
            private String ItemNumber;
            private String ItemName;
            /**
             * ItemMoney is not derived from ItemAmount; each is stored as given.
             */
            private String ItemAmount;
            private String ItemMoney;
            private String KindName;
            private String CategoryName;
            /**
             * StartTime and FinishTime are text, and no check keeps FinishTime after StartTime.
             */
            private String StartTime;
            private String FinishTime;
            /**
             * One account per line; the text is stored as given and resolved nowhere here.
             */
            private String UserAccount;
            private String State;
            private String CreatedBy;
            private String CreatedTime;
            private String ModifiedBy;
            private String ModifiedTime;


            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getRepairID() {
                return RepairID;
            }

            public void setRepairID(String RepairID) {
                this.RepairID = RepairID;
            }

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String ItemID) {
                this.ItemID = ItemID;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemNumber() {
                return ItemNumber;
            }

            public void setItemNumber(String ItemNumber) {
                this.ItemNumber = ItemNumber;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getItemAmount() {
                return ItemAmount;
            }

            public void setItemAmount(String ItemAmount) {
                this.ItemAmount = ItemAmount;
            }

            public String getItemMoney() {
                return ItemMoney;
            }

            public void setItemMoney(String ItemMoney) {
                this.ItemMoney = ItemMoney;
            }

            public String getKindName() {
                return KindName;
            }

            public void setKindName(String KindName) {
                this.KindName = KindName;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(String FinishTime) {
                this.FinishTime = FinishTime;
            }

            public String getUserAccount() {
                return UserAccount;
            }

            public void setUserAccount(String UserAccount) {
                this.UserAccount = UserAccount;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(String CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public void setCreatedTime(String CreatedTime) {
                this.CreatedTime = CreatedTime;
            }

            public String getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(String ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedTime() {
                return ModifiedTime;
            }

            public void setModifiedTime(String ModifiedTime) {
                this.ModifiedTime = ModifiedTime;
            }


        }

        /**
         * One image record; unlike the two line types, it does not implement Serializable.
         */
        public static class ImageListBean {

            private String ID;
            private String CompanyCode;
            /**
             * SourceID and SourceType are stored as given; nothing here resolves them to another
             * record.
             */
            private String SourceID;
            private String SourceType;
            private String FileSource;
            /**
             * FileName and FilePath are set separately and nothing joins or checks them against
             * each other.
             */
            private String FileName;
            private String FilePath;
            private String FileType;
            private String CreatedTime;
            private String CreatedBy;
            /**
             * A primitive boolean, so it reads false until set and cannot be absent.
             */
            private boolean IsHave;

            /**
             * Reads the stored flag only; it does not check whether FilePath names an existing
             * file.
             */
            public boolean isIsHave() {
                return IsHave;
            }

            public void setIsHave(boolean IsHave) {
                this.IsHave = IsHave;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getSourceID() {
                return SourceID;
            }

            public void setSourceID(String SourceID) {
                this.SourceID = SourceID;
            }

            public String getSourceType() {
                return SourceType;
            }

            public void setSourceType(String SourceType) {
                this.SourceType = SourceType;
            }

            public String getFileSource() {
                return FileSource;
            }

            public void setFileSource(String FileSource) {
                this.FileSource = FileSource;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public void setCreatedTime(String CreatedTime) {
                this.CreatedTime = CreatedTime;
            }

            public String getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(String CreatedBy) {
                this.CreatedBy = CreatedBy;
            }
        }
    }
}
