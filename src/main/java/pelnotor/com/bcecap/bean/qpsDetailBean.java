/*
 * Read-only detail response: a brand list, a data list of contact-style records with six string
 * fields, and a success flag.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class qpsDetailBean {
    /**
     * Separate from data; nothing links a brand entry to a data record by index or key.
     */
    private List<BrandBean> brand;
    private List<DataBean> data;
    private boolean success;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Wraps one brand name string.
     */
    public static class BrandBean {
        private String brandname;

        public String getBrandname() {
            return brandname;
        }
    }

    /**
     * Every field is a string, create_time included, so any date handling must parse it.
     */
    public static class DataBean {
        private String address;
        private String create_time;
        private String linkman;
        private String name;
        private String phone;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }
    }
}
