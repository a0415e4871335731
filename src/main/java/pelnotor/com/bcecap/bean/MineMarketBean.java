/*
 * Holds a list of entries, each with seven string values such as address, city, province and
 * phone, read only through getters. Nothing in either class assigns a field, so every value stays
 * null until filled from outside.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MineMarketBean {
    private List<DataBean> data;

    /**
     * Returns the list reference itself, so a caller's changes to it show in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String city;
        private String companyname;
        private String license;
        private String phone;
        private String province;
        private String region;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getLicense() {
            return license;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }
    }
}
