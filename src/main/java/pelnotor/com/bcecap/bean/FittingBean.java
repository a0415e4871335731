/*
 * Holds a part record: a brand name, an oecode, an int suit value, a name, and two lists of
 * single-string wrapper objects. No constructor is declared, so values arrive only through setters
 * and start as null or 0.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class FittingBean {

    private String brandname;
    private String oecode;
    private int suit;
    private String pname;
    /**
     * Each CxdetailBean carries one mxcxname string. The list is kept by reference.
     */
    private List<CxdetailBean> cxdetail;
    private List<SuitcodeBean> suitcode;

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getOecode() {
        return oecode;
    }

    public void setOecode(String oecode) {
        this.oecode = oecode;
    }

    public int getSuit() {
        return suit;
    }

    public void setSuit(int suit) {
        this.suit = suit;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public List<CxdetailBean> getCxdetail() {
        return cxdetail;
    }

    public void setCxdetail(List<CxdetailBean> cxdetail) {
        this.cxdetail = cxdetail;
    }

    public List<SuitcodeBean> getSuitcode() {
        return suitcode;
    }

    public void setSuitcode(List<SuitcodeBean> suitcode) {
        this.suitcode = suitcode;
    }

    public static class CxdetailBean {

        private String mxcxname;

        public String getMxcxname() {
            return mxcxname;
        }

        public void setMxcxname(String mxcxname) {
            this.mxcxname = mxcxname;
        }
    }

    /**
     * The inner suitcode field shares its name with the outer list. getSuitcode therefore returns
     * a String on this class but a List on FittingBean.
     */
    public static class SuitcodeBean {

        private String suitcode;

        public String getSuitcode() {
            return suitcode;
        }

        public void setSuitcode(String suitcode) {
            this.suitcode = suitcode;
        }
    }
}
