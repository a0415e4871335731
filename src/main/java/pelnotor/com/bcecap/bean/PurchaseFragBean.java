/*
 * Holds a three-level grouping: DataBeanXX entries labelled by first hold DataBeanX groups
 * labelled by second, which hold DataBean items with images, codes and a price. Callers descend
 * through getData at each level, and every list is null when unfilled. After loading, callers can
 * set the top-level check flag and replace an item's image fields and pathList, so these objects
 * also hold editable state.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class PurchaseFragBean {
    private List<DataBeanXX> data;

    public List<DataBeanXX> getData() {
        return data;
    }

    public static class DataBeanXX {
        private List<DataBeanX> data;
        private String first;
        /**
         * False until setCheck is called. Setting it changes nothing in the nested groups.
         */
        private boolean check;

        public List<DataBeanX> getData() {
            return data;
        }

        public String getFirst() {
            return first;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class DataBeanX {
            private List<DataBean> data;
            private String second;

            public List<DataBean> getData() {
                return data;
            }

            public String getSecond() {
                return second;
            }

            /**
             * One item whose numeric fields use different types: coty and ispurchase are int,
             * order is long, and price_4s is text, so the price needs parsing before arithmetic.
             */
            public static class DataBean {
                private String cartype;
                private int coty;
                private String customername;
                private String filename;
                private String image1;
                private String image1Name;
                private String image2;
                private String image2Name;
                private int ispurchase;
                private String npjbh;
                /**
                 * This is a long rather than an int, so values above 2147483647 fit here, which an
                 * int field could not hold.
                 */
                private long order;
                /**
                 * setPathList replaces this list wholesale and stores the caller's reference, so
                 * later changes the caller makes to that list also show up here.
                 */
                private List<String> pathList;
                private String pcode;
                private String price_4s;
                private String vinCode;

                public String getCartype() {
                    return cartype;
                }

                public int getCoty() {
                    return coty;
                }

                public String getCustomername() {
                    return customername;
                }

                public String getFilename() {
                    return filename;
                }

                public String getImage1() {
                    return image1;
                }

                public String getImage1Name() {
                    return image1Name;
                }

                public String getImage2() {
                    return image2;
                }

                public String getImage2Name() {
                    return image2Name;
                }

                public int getIspurchase() {
                    return ispurchase;
                }

                public String getNpjbh() {
                    return npjbh;
                }

                public long getOrder() {
                    return order;
                }

                public List<String> getPathList() {
                    return pathList;
                }

                public void setPathList(List<String> pathList) {
                    this.pathList = pathList;
                }

                public String getPcode() {
                    return pcode;
                }

                public String getPrice_4s() {
                    return price_4s;
                }

                public String getVinCode() {
                    return vinCode;
                }

                /**
                 * image1 and image1Name have separate setters, so updating one leaves the other as
                 * it was; nothing ties the two together.
                 */
                public void setImage1(String image1) {
                    this.image1 = image1;
                }

                public void setImage1Name(String image1Name) {
                    this.image1Name = image1Name;
                }

                public void setImage2(String image2) {
                    this.image2 = image2;
                }

                public void setImage2Name(String image2Name) {
                    this.image2Name = image2Name;
                }
            }
        }
    }
}
