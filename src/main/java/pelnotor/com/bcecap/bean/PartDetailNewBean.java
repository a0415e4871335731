/*
 * Wraps a message and status string around one result object, rather than a list, holding part
 * details and a list of brand entries that each carry only a brand string. All fields are
 * read-only here and hold Java defaults, null or 0.0, unless filled from outside.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class PartDetailNewBean {
    private String message;
    /**
     * A single object, not a list, so callers check it for null rather than for emptiness.
     */
    private ResultBean result;
    private String status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private List<BrandsInfoBean> brandsInfo;
        private String factoryRemark;
        private String imageUrl;
        private String imgNum;
        private String oeCode;
        private String partName;
        private double price_4s;

        public List<BrandsInfoBean> getBrandsInfo() {
            return brandsInfo;
        }

        public String getFactoryRemark() {
            return factoryRemark;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImgNum() {
            return imgNum;
        }

        public String getOeCode() {
            return oeCode;
        }

        public String getPartName() {
            return partName;
        }

        public double getPrice_4s() {
            return price_4s;
        }

        public static class BrandsInfoBean {
            private String brand;

            public String getBrand() {
                return brand;
            }
        }
    }
}
