/*
 * Only a nested DataBean pairing companyname and tax strings, read and written through plain
 * getters and setters that store whatever they are given.
 */
package pelnotor.com.bcecap.bean;

public class FpDetailBean {
    public static class DataBean {
        private String companyname;
        private String tax;

        public String getCompanyname() {
            return companyname;
        }

        public String getTax() {
            return tax;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
}
