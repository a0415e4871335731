/*
 * Holds one order-listing response as plain mutable objects in three levels. An envelope with
 * status, message and total wraps a DataBeanX, which carries two summary amounts and a list of
 * DataBean rows; each row carries its own list of OderlistBean records. Data moves only through
 * the getters and setters, and no method computes, validates or converts anything, so calls can
 * come in any order. New instances start with null references and zero ints. Each setter keeps the
 * exact object it is given, so a list read back through a getter is the same instance that was
 * stored, and changes to it are shared.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * Outermost level of the structure. It has no logic, so every rule about what a status or total
 * means lives in the code that reads these values.
 */
public class NewOrderInMenuBean {

    /**
     * Stays null until setData is called, so readers must check it before walking into the summary
     * amounts and rows.
     */
    private DataBeanX data;
    /**
     * Defaults to 0 when never set; as an int it cannot tell an absent status apart from an
     * explicit zero.
     */
    private int status;
    private String message;
    /**
     * Stored independently of the row list and never checked against it here, so it can differ
     * from the number of DataBean entries actually held.
     */
    private int total;

    /**
     * Returns the stored reference itself rather than a copy, so edits made through it change this
     * bean.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Replaces any earlier payload wholesale; passing null clears it.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null until set; callers that display it need to handle that case.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads 0 when never set, which looks the same as a real total of zero.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Middle level, holding two aggregate amounts and the row list. It is static, so it can be
     * constructed on its own without an enclosing NewOrderInMenuBean instance.
     */
    public static class DataBeanX {

        /**
         * Held as text, while sumReturnAmount beside it is an int. Totalling or comparing the two
         * needs an explicit parse of this one, and that parse must cope with null or non-numeric
         * content.
         */
        private String sumPayAmount;
        /**
         * Defaults to 0 when absent, unlike the String sum above, which defaults to null.
         */
        private int sumReturnAmount;
        /**
         * Null until set and may also be empty, so code iterating the rows needs both checks.
         */
        private List<DataBean> data;

        public String getSumPayAmount() {
            return sumPayAmount;
        }

        public void setSumPayAmount(String sumPayAmount) {
            this.sumPayAmount = sumPayAmount;
        }

        public int getSumReturnAmount() {
            return sumReturnAmount;
        }

        public void setSumReturnAmount(int sumReturnAmount) {
            this.sumReturnAmount = sumReturnAmount;
        }

        /**
         * Hands out the live list, so adding or removing rows through the result changes this
         * bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list without copying, so later changes the caller makes to that list
         * show up here too.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the listing. Every field is a String except IsNeedCheck, which is an int, and
         * oderlist, which is a list, so values that look numeric, such as amount or partCount,
         * need parsing before any arithmetic.
         */
        public static class DataBean {

            /**
             * Unset String fields in this row read as null, not as empty text.
             */
            private String orderno;
            private String baseOrderNo;
            private String ridx;
            private String tid;
            private String vin;
            private String username;
            private String followUserName;
            private String sendgoodtime;
            private String partNames;
            private String partCodes;
            private String gysname;
            private String createtime;
            private String paytype;
            private String isvip;
            /**
             * The field name is capitalised, while its accessors use standard bean casing. Binding
             * by field sees the name Guardian, and binding by accessor sees guardian.
             */
            private String Guardian;
            private String payTime;
            private String ispay;
            private String isNotice;
            private String type;
            private String iscommented;
            private String sysRegion;
            private String guardianUserName;
            private String insLossListTid;
            private String state;
            /**
             * The only int among the row's scalar fields, so it reads 0 rather than null when
             * absent.
             */
            private int IsNeedCheck;

            /**
             * The partCount field is declared further down. Java lets methods refer to fields
             * declared later in the class, so this placement has no effect on behaviour.
             */
            public String getPartCount() {
                return partCount;
            }

            public void setPartCount(String partCount) {
                this.partCount = partCount;
            }

            /**
             * Returns 0 for a row where the value was never set.
             */
            public int getIsNeedCheck() {
                return IsNeedCheck;
            }

            /**
             * The parameter differs from the field only in the case of its first letter.
             */
            public void setIsNeedCheck(int isNeedCheck) {
                // No this. prefix is needed here. Java is case-sensitive, so the parameter
                // isNeedCheck does not shadow the field IsNeedCheck, and this line writes the
                // field.
                IsNeedCheck = isNeedCheck;
            }

            /**
             * carType is declared near the end of the field list; its position does not matter to
             * these accessors.
             */
            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            /**
             * Field declarations resume here after the accessor block above. Declaration order
             * does not change initialisation, since every one of these starts at null.
             */
            private String followUser;
            private String fldName;
            private String fldUserName;
            /**
             * Capitalised like Guardian, so the same split between field-based and accessor-based
             * names applies.
             */
            private String Receivables;
            private String fldPhone;
            private String fldProvince;
            private String fldCity;
            private String fldRegion;
            private String fldAddress;
            /**
             * This amount and the three after it are held as text, so comparing them numerically
             * needs a parse first.
             */
            private String amount;
            private String payAmount;
            private String inAmount;
            private String inPayAmount;
            /**
             * Counts are also held as text; a missing count is null rather than zero.
             */
            private String reserveCount;
            private String partNumber;
            private String checkPartCount;
            private String insCompany;
            private String cjStatus;
            private String sendPartCount;
            /**
             * Each row owns its own nested list. Like the outer lists it is kept by reference and
             * stays null until set.
             */
            private List<OderlistBean> oderlist;
            /**
             * Declared after the accessors that use it, which Java permits; it defaults to null.
             */
            private String partCount;
            private String carType;

            public String getRidx() {
                return ridx;
            }

            public void setRidx(String ridx) {
                this.ridx = ridx;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getBaseOrderNo() {
                return baseOrderNo;
            }

            /**
             * Plain assignment; null is accepted and simply stored.
             */
            public void setBaseOrderNo(String baseOrderNo) {
                this.baseOrderNo = baseOrderNo;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getFollowUserName() {
                return followUserName;
            }

            public void setFollowUserName(String followUserName) {
                this.followUserName = followUserName;
            }

            public String getSendgoodtime() {
                return sendgoodtime;
            }

            public void setSendgoodtime(String sendgoodtime) {
                this.sendgoodtime = sendgoodtime;
            }

            public String getPartNames() {
                return partNames;
            }

            public void setPartNames(String partNames) {
                this.partNames = partNames;
            }

            public String getPartCodes() {
                return partCodes;
            }

            public void setPartCodes(String partCodes) {
                this.partCodes = partCodes;
            }

            public String getGysname() {
                return gysname;
            }

            public void setGysname(String gysname) {
                this.gysname = gysname;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            /**
             * Reads the capitalised field Guardian through a conventionally cased accessor.
             */
            public String getGuardian() {
                return Guardian;
            }

            /**
             * Here the parameter has the same name as the field and shadows it, so this. is
             * required, unlike in setIsNeedCheck.
             */
            public void setGuardian(String Guardian) {
                this.Guardian = Guardian;
            }

            public String getIspay() {
                return ispay;
            }

            public void setIspay(String ispay) {
                this.ispay = ispay;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getIsNotice() {
                return isNotice;
            }

            public void setIsNotice(String isNotice) {
                this.isNotice = isNotice;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIscommented() {
                return iscommented;
            }

            public void setIscommented(String iscommented) {
                this.iscommented = iscommented;
            }

            public String getSysRegion() {
                return sysRegion;
            }

            public void setSysRegion(String sysRegion) {
                this.sysRegion = sysRegion;
            }

            public String getGuardianUserName() {
                return guardianUserName;
            }

            public void setGuardianUserName(String guardianUserName) {
                this.guardianUserName = guardianUserName;
            }

            public String getInsLossListTid() {
                return insLossListTid;
            }

            public void setInsLossListTid(String insLossListTid) {
                this.insLossListTid = insLossListTid;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getFollowUser() {
                return followUser;
            }

            public void setFollowUser(String followUser) {
                this.followUser = followUser;
            }

            public String getFldName() {
                return fldName;
            }

            public void setFldName(String fldName) {
                this.fldName = fldName;
            }

            public String getFldUserName() {
                return fldUserName;
            }

            public void setFldUserName(String fldUserName) {
                this.fldUserName = fldUserName;
            }

            /**
             * Reads the capitalised field Receivables; accessor-based binding exposes it as
             * receivables.
             */
            public String getReceivables() {
                return Receivables;
            }

            public void setReceivables(String Receivables) {
                this.Receivables = Receivables;
            }

            public String getFldPhone() {
                return fldPhone;
            }

            public void setFldPhone(String fldPhone) {
                this.fldPhone = fldPhone;
            }

            public String getFldProvince() {
                return fldProvince;
            }

            public void setFldProvince(String fldProvince) {
                this.fldProvince = fldProvince;
            }

            public String getFldCity() {
                return fldCity;
            }

            public void setFldCity(String fldCity) {
                this.fldCity = fldCity;
            }

            public String getFldRegion() {
                return fldRegion;
            }

            public void setFldRegion(String fldRegion) {
                this.fldRegion = fldRegion;
            }

            public String getFldAddress() {
                return fldAddress;
            }

            public void setFldAddress(String fldAddress) {
                this.fldAddress = fldAddress;
            }

            /**
             * Returns the text exactly as stored, with no formatting or rounding applied.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getInAmount() {
                return inAmount;
            }

            public void setInAmount(String inAmount) {
                this.inAmount = inAmount;
            }

            public String getInPayAmount() {
                return inPayAmount;
            }

            public void setInPayAmount(String inPayAmount) {
                this.inPayAmount = inPayAmount;
            }

            public String getReserveCount() {
                return reserveCount;
            }

            public void setReserveCount(String reserveCount) {
                this.reserveCount = reserveCount;
            }

            public String getPartNumber() {
                return partNumber;
            }

            public void setPartNumber(String partNumber) {
                this.partNumber = partNumber;
            }

            public String getCheckPartCount() {
                return checkPartCount;
            }

            public void setCheckPartCount(String checkPartCount) {
                this.checkPartCount = checkPartCount;
            }

            public String getInsCompany() {
                return insCompany;
            }

            public void setInsCompany(String insCompany) {
                this.insCompany = insCompany;
            }

            public String getCjStatus() {
                return cjStatus;
            }

            public void setCjStatus(String cjStatus) {
                this.cjStatus = cjStatus;
            }

            public String getSendPartCount() {
                return sendPartCount;
            }

            public void setSendPartCount(String sendPartCount) {
                this.sendPartCount = sendPartCount;
            }

            /**
             * Returns the live nested list, so edits through it affect this row.
             */
            public List<OderlistBean> getOderlist() {
                return oderlist;
            }

            /**
             * Stores the given list reference as is; a later change to that list by the caller is
             * visible through getOderlist.
             */
            public void setOderlist(List<OderlistBean> oderlist) {
                this.oderlist = oderlist;
            }

            /**
             * Innermost record, declared static so it can be built on its own. Every field is a
             * String, including the ones named for amounts, fees, times and flags, so none of them
             * carries a numeric or date type here.
             */
            public static class OderlistBean {

                /**
                 * Separate storage from the enclosing row's tid; nothing in these classes copies
                 * or links the two.
                 */
                private String tid;
                private String username;
                private String baseOrderNo;
                private String orderno;
                private String createtime;
                private String updatetime;
                private String paytime;
                /**
                 * Amount, price-difference and payment fields in this record are text, so any
                 * calculation must parse them and handle null.
                 */
                private String amount;
                private String differenceprice;
                private String ispay;
                private String type;
                private String valid;
                private String chargeid;
                private String remark;
                private String gyscode;
                private String gysname;
                private String isfinish;
                /**
                 * The underscore appears in both the field name and the accessor names
                 * (getOrder_father), so the property name seen by binding keeps the underscore.
                 */
                private String order_father;
                private String paytype;
                private String settlement;
                /**
                 * Receivables, Receivablestime, Cycletime and Reallytime start with a capital
                 * letter, so field-based names differ in case from accessor-based names.
                 */
                private String Receivables;
                private String getgoodstime;
                private String Receivablestime;
                private String sendgoodtime;
                private String Cycletime;
                private String Reallytime;
                private String iscommented;
                private String addressid;
                private String payAmount;
                private String deducAmount;
                /**
                 * close_Reason and close_Username mix an underscore with an upper-case letter;
                 * their accessors keep both.
                 */
                private String close_Reason;
                private String close_Username;
                private String settlementUser;
                /**
                 * Capitalised field; its accessor getIsConfirmTruth yields the property name
                 * isConfirmTruth.
                 */
                private String IsConfirmTruth;
                private String zb_username;
                /**
                 * Fee fields are capitalised and held as text, so they need parsing before they
                 * can be summed with other amounts.
                 */
                private String WoodenFrameFee;
                private String ExpressFee;
                private String ReceivablesRemark;
                private String couponAmount;
                private String couponUserTid;
                private String insLossListTid;
                private String isCheckPart;
                private String orderApplySettlementTid;
                private String orderApplySettlementStatus;
                private String monthReturnAmount;
                private String monthServiceAmount;
                private String monthSettlementAmount;
                private String isCheckOrder;
                private String checkOrderTime;
                private String isNotice;
                /**
                 * Capitalised like the other fields above; accessor-based binding sees
                 * logisticsTid.
                 */
                private String LogisticsTid;
                private String followUserName;
                private String replaceZbUserTid;
                private String sysType;
                private String sysTaxAmount;
                private String sysSendAmount;
                private String state;
                private String partNumber;
                private String partCount;
                private String reserveCount;
                private String checkPartCount;
                private String checkPartMan;
                /**
                 * vin, carType, partCodes and partNames repeat fields of the enclosing row. The
                 * copies are independent, and nothing here keeps them in step.
                 */
                private String vin;
                private String brandName;
                private String carType;
                private String partCodes;
                private String partNames;
                private String zbNoticeUserName;
                private String lorderno;
                private String rorderno;

                /**
                 * Like every accessor in this record, it returns the stored reference directly,
                 * with no default substituted for null.
                 */
                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getBaseOrderNo() {
                    return baseOrderNo;
                }

                public void setBaseOrderNo(String baseOrderNo) {
                    this.baseOrderNo = baseOrderNo;
                }

                public String getOrderno() {
                    return orderno;
                }

                public void setOrderno(String orderno) {
                    this.orderno = orderno;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public String getPaytime() {
                    return paytime;
                }

                public void setPaytime(String paytime) {
                    this.paytime = paytime;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getDifferenceprice() {
                    return differenceprice;
                }

                public void setDifferenceprice(String differenceprice) {
                    this.differenceprice = differenceprice;
                }

                public String getIspay() {
                    return ispay;
                }

                public void setIspay(String ispay) {
                    this.ispay = ispay;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValid() {
                    return valid;
                }

                public void setValid(String valid) {
                    this.valid = valid;
                }

                public String getChargeid() {
                    return chargeid;
                }

                public void setChargeid(String chargeid) {
                    this.chargeid = chargeid;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getGyscode() {
                    return gyscode;
                }

                public void setGyscode(String gyscode) {
                    this.gyscode = gyscode;
                }

                public String getGysname() {
                    return gysname;
                }

                public void setGysname(String gysname) {
                    this.gysname = gysname;
                }

                public String getIsfinish() {
                    return isfinish;
                }

                public void setIsfinish(String isfinish) {
                    this.isfinish = isfinish;
                }

                /**
                 * Reads the underscored field; renaming the field or this method changes the name
                 * used by field-based or accessor-based binding respectively.
                 */
                public String getOrder_father() {
                    return order_father;
                }

                public void setOrder_father(String order_father) {
                    this.order_father = order_father;
                }

                public String getPaytype() {
                    return paytype;
                }

                public void setPaytype(String paytype) {
                    this.paytype = paytype;
                }

                public String getSettlement() {
                    return settlement;
                }

                public void setSettlement(String settlement) {
                    this.settlement = settlement;
                }

                public String getReceivables() {
                    return Receivables;
                }

                public void setReceivables(String Receivables) {
                    this.Receivables = Receivables;
                }

                /**
                 * The doubled "Get" arises because the field itself starts with "get". The
                 * property name derived from this accessor is getgoodstime.
                 */
                public String getGetgoodstime() {
                    return getgoodstime;
                }

                public void setGetgoodstime(String getgoodstime) {
                    this.getgoodstime = getgoodstime;
                }

                /**
                 * Reads the capitalised field Receivablestime through a conventionally cased
                 * accessor.
                 */
                public String getReceivablestime() {
                    return Receivablestime;
                }

                public void setReceivablestime(String Receivablestime) {
                    this.Receivablestime = Receivablestime;
                }

                public String getSendgoodtime() {
                    return sendgoodtime;
                }

                public void setSendgoodtime(String sendgoodtime) {
                    this.sendgoodtime = sendgoodtime;
                }

                public String getCycletime() {
                    return Cycletime;
                }

                public void setCycletime(String Cycletime) {
                    this.Cycletime = Cycletime;
                }

                public String getReallytime() {
                    return Reallytime;
                }

                public void setReallytime(String Reallytime) {
                    this.Reallytime = Reallytime;
                }

                public String getIscommented() {
                    return iscommented;
                }

                public void setIscommented(String iscommented) {
                    this.iscommented = iscommented;
                }

                public String getAddressid() {
                    return addressid;
                }

                public void setAddressid(String addressid) {
                    this.addressid = addressid;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public String getDeducAmount() {
                    return deducAmount;
                }

                public void setDeducAmount(String deducAmount) {
                    this.deducAmount = deducAmount;
                }

                /**
                 * Returns the underscored, partly capitalised field unchanged.
                 */
                public String getClose_Reason() {
                    return close_Reason;
                }

                public void setClose_Reason(String close_Reason) {
                    this.close_Reason = close_Reason;
                }

                public String getClose_Username() {
                    return close_Username;
                }

                public void setClose_Username(String close_Username) {
                    this.close_Username = close_Username;
                }

                public String getSettlementUser() {
                    return settlementUser;
                }

                public void setSettlementUser(String settlementUser) {
                    this.settlementUser = settlementUser;
                }

                public String getIsConfirmTruth() {
                    return IsConfirmTruth;
                }

                /**
                 * The parameter shadows the capitalised field, so this. is needed to write it.
                 */
                public void setIsConfirmTruth(String IsConfirmTruth) {
                    this.IsConfirmTruth = IsConfirmTruth;
                }

                public String getZb_username() {
                    return zb_username;
                }

                public void setZb_username(String zb_username) {
                    this.zb_username = zb_username;
                }

                /**
                 * Returns the fee as stored text; no numeric conversion happens here.
                 */
                public String getWoodenFrameFee() {
                    return WoodenFrameFee;
                }

                public void setWoodenFrameFee(String WoodenFrameFee) {
                    this.WoodenFrameFee = WoodenFrameFee;
                }

                public String getExpressFee() {
                    return ExpressFee;
                }

                public void setExpressFee(String ExpressFee) {
                    this.ExpressFee = ExpressFee;
                }

                public String getReceivablesRemark() {
                    return ReceivablesRemark;
                }

                public void setReceivablesRemark(String ReceivablesRemark) {
                    this.ReceivablesRemark = ReceivablesRemark;
                }

                public String getCouponAmount() {
                    return couponAmount;
                }

                public void setCouponAmount(String couponAmount) {
                    this.couponAmount = couponAmount;
                }

                public String getCouponUserTid() {
                    return couponUserTid;
                }

                public void setCouponUserTid(String couponUserTid) {
                    this.couponUserTid = couponUserTid;
                }

                public String getInsLossListTid() {
                    return insLossListTid;
                }

                public void setInsLossListTid(String insLossListTid) {
                    this.insLossListTid = insLossListTid;
                }

                public String getIsCheckPart() {
                    return isCheckPart;
                }

                public void setIsCheckPart(String isCheckPart) {
                    this.isCheckPart = isCheckPart;
                }

                public String getOrderApplySettlementTid() {
                    return orderApplySettlementTid;
                }

                public void setOrderApplySettlementTid(String orderApplySettlementTid) {
                    this.orderApplySettlementTid = orderApplySettlementTid;
                }

                public String getOrderApplySettlementStatus() {
                    return orderApplySettlementStatus;
                }

                public void setOrderApplySettlementStatus(String orderApplySettlementStatus) {
                    this.orderApplySettlementStatus = orderApplySettlementStatus;
                }

                public String getMonthReturnAmount() {
                    return monthReturnAmount;
                }

                public void setMonthReturnAmount(String monthReturnAmount) {
                    this.monthReturnAmount = monthReturnAmount;
                }

                public String getMonthServiceAmount() {
                    return monthServiceAmount;
                }

                public void setMonthServiceAmount(String monthServiceAmount) {
                    this.monthServiceAmount = monthServiceAmount;
                }

                public String getMonthSettlementAmount() {
                    return monthSettlementAmount;
                }

                public void setMonthSettlementAmount(String monthSettlementAmount) {
                    this.monthSettlementAmount = monthSettlementAmount;
                }

                public String getIsCheckOrder() {
                    return isCheckOrder;
                }

                public void setIsCheckOrder(String isCheckOrder) {
                    this.isCheckOrder = isCheckOrder;
                }

                public String getCheckOrderTime() {
                    return checkOrderTime;
                }

                public void setCheckOrderTime(String checkOrderTime) {
                    this.checkOrderTime = checkOrderTime;
                }

                public String getIsNotice() {
                    return isNotice;
                }

                public void setIsNotice(String isNotice) {
                    this.isNotice = isNotice;
                }

                public String getLogisticsTid() {
                    return LogisticsTid;
                }

                public void setLogisticsTid(String LogisticsTid) {
                    this.LogisticsTid = LogisticsTid;
                }

                public String getFollowUserName() {
                    return followUserName;
                }

                public void setFollowUserName(String followUserName) {
                    this.followUserName = followUserName;
                }

                public String getReplaceZbUserTid() {
                    return replaceZbUserTid;
                }

                public void setReplaceZbUserTid(String replaceZbUserTid) {
                    this.replaceZbUserTid = replaceZbUserTid;
                }

                public String getSysType() {
                    return sysType;
                }

                public void setSysType(String sysType) {
                    this.sysType = sysType;
                }

                public String getSysTaxAmount() {
                    return sysTaxAmount;
                }

                public void setSysTaxAmount(String sysTaxAmount) {
                    this.sysTaxAmount = sysTaxAmount;
                }

                public String getSysSendAmount() {
                    return sysSendAmount;
                }

                public void setSysSendAmount(String sysSendAmount) {
                    this.sysSendAmount = sysSendAmount;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getPartNumber() {
                    return partNumber;
                }

                public void setPartNumber(String partNumber) {
                    this.partNumber = partNumber;
                }

                /**
                 * This record's partCount is independent of the enclosing row's partCount.
                 */
                public String getPartCount() {
                    return partCount;
                }

                /**
                 * Plain assignment; nothing here validates that the text is a count.
                 */
                public void setPartCount(String partCount) {
                    this.partCount = partCount;
                }

                public String getReserveCount() {
                    return reserveCount;
                }

                public void setReserveCount(String reserveCount) {
                    this.reserveCount = reserveCount;
                }

                public String getCheckPartCount() {
                    return checkPartCount;
                }

                public void setCheckPartCount(String checkPartCount) {
                    this.checkPartCount = checkPartCount;
                }

                public String getCheckPartMan() {
                    return checkPartMan;
                }

                public void setCheckPartMan(String checkPartMan) {
                    this.checkPartMan = checkPartMan;
                }

                public String getVin() {
                    return vin;
                }

                public void setVin(String vin) {
                    this.vin = vin;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getCarType() {
                    return carType;
                }

                public void setCarType(String carType) {
                    this.carType = carType;
                }

                public String getPartCodes() {
                    return partCodes;
                }

                public void setPartCodes(String partCodes) {
                    this.partCodes = partCodes;
                }

                public String getPartNames() {
                    return partNames;
                }

                public void setPartNames(String partNames) {
                    this.partNames = partNames;
                }

                public String getZbNoticeUserName() {
                    return zbNoticeUserName;
                }

                public void setZbNoticeUserName(String zbNoticeUserName) {
                    this.zbNoticeUserName = zbNoticeUserName;
                }

                public String getLorderno() {
                    return lorderno;
                }

                public void setLorderno(String lorderno) {
                    this.lorderno = lorderno;
                }

                public String getRorderno() {
                    return rorderno;
                }

                /**
                 * Last setter of the innermost record; like the rest, it overwrites the field
                 * unconditionally, and null is allowed.
                 */
                public void setRorderno(String rorderno) {
                    this.rorderno = rorderno;
                }
            }
        }
    }
}
