/*
 * Models a list response on three nested levels: an outer status and message, a ResultBean with
 * counts and paging integers, and a list of RowsBean records, one per row. Every class uses the
 * implicit no-argument constructor and is filled through setters, so each field holds its Java
 * default (null, 0 or false) until set. Field names keep their capitalized spelling, while
 * JavaBeans introspection derives property names from the accessors, so getStatus gives status but
 * getVINCode gives VINCode. Nearly all RowsBean values, dates and money amounts included, are
 * Strings, so callers must parse them before any arithmetic or date handling.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * 维修列表
 */
public class SaasListBean {

    /**
     * Status is a String, so any check on it compares text rather than numbers; its accessors map
     * to the bean property status.
     */
    private String Status;
    /**
     * Result stays null until setResult runs, so getResult().getRows() needs a null check at both
     * levels before use.
     */
    private ResultBean Result;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Static nested, so a ResultBean can be created on its own; it keeps the list-level counts
     * beside the rows.
     */
    public static class ResultBean {

        /**
         * total is lowercase while its neighbours are capitalized, yet the accessors still read
         * getTotal, getPageIndex and getPageTotal.
         */
        private int total;
        /**
         * PageIndex and PageTotal are not checked against each other, so nothing here stops an
         * index greater than the page total.
         */
        private int PageIndex;
        private int PageTotal;
        /**
         * otherrows and OtherObj are typed as Object, so their contents have no compile-time shape
         * and must be inspected or cast at runtime before use.
         */
        private Object otherrows;
        private Object OtherObj;
        /**
         * getRows returns this list by reference, so edits to it change this ResultBean; it is
         * null until setRows runs.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public Object getOtherrows() {
            return otherrows;
        }

        public void setOtherrows(Object otherrows) {
            this.otherrows = otherrows;
        }

        public Object getOtherObj() {
            return OtherObj;
        }

        public void setOtherObj(Object OtherObj) {
            this.OtherObj = OtherObj;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row of the list; every field is stored independently, with no computed or
         * cross-checked values among them.
         */
        public static class RowsBean {

            /**
             * RowNumber is a String, so sorting rows by it compares text: "10" sorts before "9"
             * unless it is parsed first.
             */
            private String RowNumber;
            private String ID;
            private String CompanyCode;
            private String RepairNumber;
            private String BillNumber;
            private String RepairType;
            private String CarCode;
            private String PlateNo;
            /**
             * RepairDate and FinishDate are unparsed Strings; nothing compares them, so a finish
             * date earlier than the repair date is kept as given.
             */
            private String RepairDate;
            private String FinishDate;
            private String PropertieName;
            private String InsureCorp;
            private String InsureNo;
            private String RepairRemark;
            private String CustomerCode;
            private String CustomerName;
            /**
             * Phone numbers are Strings, which keeps leading zeros and a leading plus sign that a
             * numeric type would drop.
             */
            private String MobilePhone;
            private String ContactName;
            private String ContactPhone;
            private String Address;
            private String EMail;
            private String CertNo;
            /**
             * Both leading letters of VINCode are capitals, so bean introspection leaves the
             * property name as VINCode rather than lowering it to vINCode.
             */
            private String VINCode;
            private String Engine;
            private String CarColor;
            /**
             * KMNow is text, so a reading such as "12,000" or an empty value passes through
             * unchanged and must be parsed before any numeric comparison.
             */
            private String KMNow;
            private String DateRegister;
            private String CarModel;
            /**
             * ImageRepairs is an int while the file-name fields after it are Strings; nothing
             * links this count to those names.
             */
            private int ImageRepairs;
            private String CarFileName;
            private String DriverFileName;
            private String IDFileName;
            private String AgentName;
            /**
             * SendMsg and MsgCount are set independently, so MsgCount can be nonzero while SendMsg
             * is false.
             */
            private boolean SendMsg;
            private int MsgCount;
            /**
             * From ItemsMoney through InvoiceMoney every amount is a String; summing them means
             * parsing each one, for example new BigDecimal("12.50"), and a null or empty value
             * makes that parse throw.
             */
            private String ItemsMoney;
            private String PartsMoney;
            private String OtherMoney;
            private String ManagerMoney;
            private String PaintMoney;
            /**
             * RepairMoney is stored as given, not computed from the items, parts or other amounts,
             * so it need not equal their sum.
             */
            private String RepairMoney;
            /**
             * GrossProfitMargin is text, so this class does not fix whether it holds a fraction or
             * a percentage.
             */
            private String GrossProfitMargin;
            /**
             * PreferentialMoney and PreferentialDiscount are kept side by side with no relation
             * enforced between the amount and the discount.
             */
            private String PreferentialMoney;
            private String PreferentialDiscount;
            private String PreferentialNote;
            private String SettlementNote;
            /**
             * SettlementMoney, ReceiveMoney and InvoiceMoney are separate strings, so a settlement
             * amount that differs from what was received is kept as given.
             */
            private String SettlementMoney;
            private String SettlementWay;
            private String UsePreMoney;
            private String ReceiveMoney;
            private String InvoiceMoney;
            /**
             * The six Is flags from IsInquiry to IsInvoice are ints, not booleans, so each is read
             * by comparing with a number, and an unset one reads 0.
             */
            private int IsInquiry;
            private int IsPurchase;
            private int IsPart;
            private int IsAcc;
            private int IsPay;
            private int IsInvoice;
            private String Remark;
            /**
             * State and NextPoint are free text with no enumeration, so any comparison is an exact
             * string match, sensitive to case and spacing.
             */
            private String State;
            private String NextPoint;
            /**
             * IsLock is a boolean read through isIsLock, so bean introspection names its property
             * isLock; it reads false until set.
             */
            private boolean IsLock;
            /**
             * CreatedTime and ModifiedTime are strings, so ordering rows by them only works if
             * every value shares one text format.
             */
            private String CreatedTime;
            private String CreatedBy;
            private String ModifiedBy;
            private String ModifiedTime;

            public String getRowNumber() {
                return RowNumber;
            }

            public void setRowNumber(String RowNumber) {
                this.RowNumber = RowNumber;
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

            /**
             * The getter keeps the two leading capitals, so the bean property is EMail rather than
             * eMail.
             */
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

            public String getEngine() {
                return Engine;
            }

            public void setEngine(String Engine) {
                this.Engine = Engine;
            }

            public String getCarColor() {
                return CarColor;
            }

            public void setCarColor(String CarColor) {
                this.CarColor = CarColor;
            }

            /**
             * With two leading capitals, introspection keeps the property name KMNow unchanged.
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

            /**
             * The property name stays IDFileName because its first two letters are capitals.
             */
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

            /**
             * A boolean accessor with the is prefix, so the bean property is sendMsg.
             */
            public boolean isSendMsg() {
                return SendMsg;
            }

            public void setSendMsg(boolean SendMsg) {
                this.SendMsg = SendMsg;
            }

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
             * Returns an int, so it uses get rather than is, and introspection names the property
             * isInquiry.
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
             * The doubled is comes from the is prefix added to the field name IsLock.
             */
            public boolean isIsLock() {
                return IsLock;
            }

            public void setIsLock(boolean IsLock) {
                this.IsLock = IsLock;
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
    }
}
