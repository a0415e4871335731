/*
 * Describes a list of detail entries, each with part identity strings, a remark, price lines and a
 * nested list of hidden entries that repeat much of the same shape one level down. Both the detail
 * and hidden entry classes carry two mutable flags, ask and leftSelect, which start false and
 * change only through setters, so a caller can mark entries without touching the read-only data.
 * Price lines at each level are separate classes with identical string fields gyscall, gysname,
 * origin, price and unit.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class NewResultBean {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * The hidendata list is typed to HidendataBean, which has no hkscode and no hidendata of its
     * own, so the tree is at most two entry levels deep.
     */
    public static class DetailBean {
        private String brandname;
        private List<HidendataBean> hidendata;
        private String hkscode;
        private String oecode;
        private String pname;
        private List<PricedetailBean> pricedetail;
        private String remark;
        /**
         * Both flags default to false; inside this code only setAsk and setLeftSelect change them.
         */
        private boolean ask;
        private boolean leftSelect;

        public String getBrandname() {
            return brandname;
        }

        public List<HidendataBean> getHidendata() {
            return hidendata;
        }

        public String getHkscode() {
            return hkscode;
        }

        public String getOecode() {
            return oecode;
        }

        public String getPname() {
            return pname;
        }

        public List<PricedetailBean> getPricedetail() {
            return pricedetail;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isAsk() {
            return ask;
        }

        public boolean isLeftSelect() {
            return leftSelect;
        }

        public void setAsk(boolean ask) {
            this.ask = ask;
        }

        public void setLeftSelect(boolean leftSelect) {
            this.leftSelect = leftSelect;
        }

        /**
         * Mirrors DetailBean without hkscode and hidendata, and keeps its own ask and leftSelect
         * flags apart from the parent entry's, so marking a parent does not mark its hidden
         * entries.
         */
        public static class HidendataBean {
            private String brandname;
            private String oecode;
            private String pname;
            private List<PricedetailBeanX> pricedetail;
            private String remark;
            private boolean ask;
            private boolean leftSelect;

            public String getBrandname() {
                return brandname;
            }

            public String getOecode() {
                return oecode;
            }

            public String getPname() {
                return pname;
            }

            public List<PricedetailBeanX> getPricedetail() {
                return pricedetail;
            }

            public String getRemark() {
                return remark;
            }

            public boolean isAsk() {
                return ask;
            }

            public boolean isLeftSelect() {
                return leftSelect;
            }

            public void setAsk(boolean ask) {
                this.ask = ask;
            }

            public void setLeftSelect(boolean leftSelect) {
                this.leftSelect = leftSelect;
            }

            /**
             * Has the same five string fields as PricedetailBean but is a distinct type, so a list
             * of one cannot be assigned to a variable typed for the other.
             */
            public static class PricedetailBeanX {
                private String gyscall;
                private String gysname;
                private String origin;
                private String price;
                private String unit;

                public String getGyscall() {
                    return gyscall;
                }

                public String getGysname() {
                    return gysname;
                }

                public String getOrigin() {
                    return origin;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }

        public static class PricedetailBean {
            private String gyscall;
            private String gysname;
            private String origin;
            /**
             * price is a String, so sums or comparisons need parsing first; for example "12.50"
             * must be converted to a number before adding.
             */
            private String price;
            private String unit;

            public String getGyscall() {
                return gyscall;
            }

            public String getGysname() {
                return gysname;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
