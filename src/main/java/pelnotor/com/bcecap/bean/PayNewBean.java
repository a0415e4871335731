/*
 * Holds a nested result: a success flag and a list of DataBean records, each with a list of orders
 * (each with its parts) and a list of shipment entries (each with per-part counts). Callers read
 * top-down: getData, then each record's getOrder and getSendInfo, then the parts or send-part
 * entries below them. Nothing in these classes assigns the private fields, so values can only
 * arrive through reflection, for example from a deserializer. Unfilled fields keep Java defaults:
 * false, 0, 0.0 or null.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class PayNewBean {
    /**
     * isSuccess returns false unless this field was filled with true.
     */
    private boolean success;
    /**
     * This is null, not empty, when unfilled, so callers must null-check before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record: a list of orders, one set of contact, amount, invoice and time fields, and a
     * list of shipment entries. The amounts at this level are doubles, unlike the text amounts in
     * PartsBean.
     */
    public static class DataBean {
        private List<OrderBean> order;
        private String gysname;
        private String fldUserName;
        private String fldPhone;
        private String fldAddress;
        private String msg;
        /**
         * Doubles can show binary rounding in sums (0.1 + 0.2 gives 0.30000000000000004), so
         * format values before display.
         */
        private double payAmount;
        private double couponAmount;
        private double woodenFrameFee;
        private String invoiceType;
        private String invoiceTitle;
        private String invoiceContent;
        private String dutyparagraph;
        /**
         * createtime and paytime are 32-bit ints that read 0 when unfilled, which cannot be told
         * apart from a filled 0.
         */
        private int createtime;
        private int paytime;
        private List<SendInfoBean> sendInfo;

        public List<OrderBean> getOrder() {
            return order;
        }

        public String getGysname() {
            return gysname;
        }

        public String getFldUserName() {
            return fldUserName;
        }

        public String getFldPhone() {
            return fldPhone;
        }

        public String getFldAddress() {
            return fldAddress;
        }

        public String getMsg() {
            return msg;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getWoodenFrameFee() {
            return woodenFrameFee;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getDutyparagraph() {
            return dutyparagraph;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getPaytime() {
            return paytime;
        }

        public List<SendInfoBean> getSendInfo() {
            return sendInfo;
        }

        /**
         * One order inside a record. Its isNeedCheck and ispay flags are text, not booleans, so
         * callers compare strings.
         */
        public static class OrderBean {
            private String isNeedCheck;
            private String ispay;
            private String orderno;
            private List<PartsBean> parts;
            private String paytype;
            private String type;

            public String getIsNeedCheck() {
                return isNeedCheck;
            }

            public String getIspay() {
                return ispay;
            }

            public String getOrderno() {
                return orderno;
            }

            public List<PartsBean> getParts() {
                return parts;
            }

            public String getPaytype() {
                return paytype;
            }

            public String getType() {
                return type;
            }

            /**
             * One line item of an order. Apart from tid, every field is a String, including
             * amount, count and price. A price of "12.50" must be parsed before arithmetic
             * (Double.parseDouble("12.50") gives 12.5), and a null or non-numeric value makes that
             * parse throw.
             */
            public static class PartsBean {
                private String amount;
                private String brandname;
                private String cartype;
                private String count;
                private String memo;
                private String origin;
                private String pcode;
                private String pname;
                private String price;
                private String returnOrderTid;
                private String sendStatusName;
                private String stockingCycle;
                private String THH_type;
                private int tid;
                private String vin;
                /**
                 * This is held as text, while DataBean.woodenFrameFee is a double. The two are
                 * separate fields and nothing keeps them consistent.
                 */
                private String woodenFrameFee;

                public String getAmount() {
                    return amount;
                }

                public String getBrandname() {
                    return brandname;
                }

                public String getCartype() {
                    return cartype;
                }

                public String getCount() {
                    return count;
                }

                public String getMemo() {
                    return memo;
                }

                public String getOrigin() {
                    return origin;
                }

                public String getPcode() {
                    return pcode;
                }

                public String getPname() {
                    return pname;
                }

                public String getPrice() {
                    return price;
                }

                public String getReturnOrderTid() {
                    return returnOrderTid;
                }

                public String getSendStatusName() {
                    return sendStatusName;
                }

                public String getStockingCycle() {
                    return stockingCycle;
                }

                public String getTHH_type() {
                    return THH_type;
                }

                public int getTid() {
                    return tid;
                }

                public String getVin() {
                    return vin;
                }

                public String getWoodenFrameFee() {
                    return woodenFrameFee;
                }
            }
        }

        /**
         * One shipment entry with its own partsCount. That count is a separate field and is not
         * computed from the sendPartInfo list.
         */
        public static class SendInfoBean {
            private int partsCount;
            private List<SendPartInfoBean> sendPartInfo;
            private String sendName;
            private String sendNum;
            private int sendTime;

            public int getPartsCount() {
                return partsCount;
            }

            public List<SendPartInfoBean> getSendPartInfo() {
                return sendPartInfo;
            }

            public String getSendName() {
                return sendName;
            }

            public String getSendNum() {
                return sendNum;
            }

            public int getSendTime() {
                return sendTime;
            }

            /**
             * This class is Serializable on its own. As a static nested class it needs no
             * enclosing instance, so it can be serialized although SendInfoBean and DataBean are
             * not Serializable. With no serialVersionUID declared, the runtime derives one from
             * the class shape, so adding or removing a field breaks reading earlier serialized
             * forms.
             */
            public static class SendPartInfoBean implements Serializable {
                private int partCount;
                private String partName;

                public int getPartCount() {
                    return partCount;
                }

                public String getPartName() {
                    return partName;
                }
            }
        }
    }
}
