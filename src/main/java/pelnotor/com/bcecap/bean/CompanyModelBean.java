/*
 * Models a company-settings result: an int status, a message, a total and a list of DataBean
 * entries, each holding nineteen per-company settings as strings through plain getters and
 * setters. Nothing links total to the list's size or interprets status, so callers decide what
 * both mean. Only DataBean implements Serializable; the outer class does not, so an entry can go
 * through Java serialization on its own but the whole result would fail with
 * NotSerializableException.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公司设置bean
 */
public class CompanyModelBean {

    /**
     * status, total and data keep their defaults (0, 0 and null) until their setters run.
     */
    private int status;
    private String message;
    private int total;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * getData returns the stored list itself, and it is null until setData is called, so iterate
     * only after a null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding,
     * removing or retyping a field changes it, and entries serialized before the change can then
     * no longer be read back.
     */
    public static class DataBean implements Serializable {

        private String tid;
        private String companyName;
        private String companyNickName;
        private String address;
        /**
         * Price, amount, rate and year settings are held as Strings like every other field here;
         * numeric use needs parsing, and Double.parseDouble throws NullPointerException on null
         * and NumberFormatException on non-numeric text.
         */
        private String lossCheckPartPrice;
        private String lossCheckPartAmount;
        private String lossCheckPartRateUpdate;
        private String lossCheckCarYear;
        private String lossScheme;
        private String step;
        private String lossSchemeTime;
        /**
         * defaultLv and defaultPriceLevel are separate strings; nothing here keeps them in step.
         */
        private String defaultLv;
        private String insCompanyType;
        private String configPageCode;
        private String icon;
        private String defaultPriceLevel;
        /**
         * valid is a String rather than a boolean, so compare it with equals, not ==.
         */
        private String valid;
        /**
         * targetPriceRate is text too; parse it before using it in a calculation.
         */
        private String targetPriceRate;
        private String sysRegion;

        /**
         * Each getter returns the last stored value, null until its setter runs.
         */
        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyNickName() {
            return companyNickName;
        }

        public void setCompanyNickName(String companyNickName) {
            this.companyNickName = companyNickName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLossCheckPartPrice() {
            return lossCheckPartPrice;
        }

        public void setLossCheckPartPrice(String lossCheckPartPrice) {
            this.lossCheckPartPrice = lossCheckPartPrice;
        }

        public String getLossCheckPartAmount() {
            return lossCheckPartAmount;
        }

        public void setLossCheckPartAmount(String lossCheckPartAmount) {
            this.lossCheckPartAmount = lossCheckPartAmount;
        }

        public String getLossCheckPartRateUpdate() {
            return lossCheckPartRateUpdate;
        }

        public void setLossCheckPartRateUpdate(String lossCheckPartRateUpdate) {
            this.lossCheckPartRateUpdate = lossCheckPartRateUpdate;
        }

        public String getLossCheckCarYear() {
            return lossCheckCarYear;
        }

        public void setLossCheckCarYear(String lossCheckCarYear) {
            this.lossCheckCarYear = lossCheckCarYear;
        }

        public String getLossScheme() {
            return lossScheme;
        }

        public void setLossScheme(String lossScheme) {
            this.lossScheme = lossScheme;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getLossSchemeTime() {
            return lossSchemeTime;
        }

        public void setLossSchemeTime(String lossSchemeTime) {
            this.lossSchemeTime = lossSchemeTime;
        }

        public String getDefaultLv() {
            return defaultLv;
        }

        public void setDefaultLv(String defaultLv) {
            this.defaultLv = defaultLv;
        }

        public String getInsCompanyType() {
            return insCompanyType;
        }

        public void setInsCompanyType(String insCompanyType) {
            this.insCompanyType = insCompanyType;
        }

        public String getConfigPageCode() {
            return configPageCode;
        }

        public void setConfigPageCode(String configPageCode) {
            this.configPageCode = configPageCode;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDefaultPriceLevel() {
            return defaultPriceLevel;
        }

        public void setDefaultPriceLevel(String defaultPriceLevel) {
            this.defaultPriceLevel = defaultPriceLevel;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getTargetPriceRate() {
            return targetPriceRate;
        }

        public void setTargetPriceRate(String targetPriceRate) {
            this.targetPriceRate = targetPriceRate;
        }

        public String getSysRegion() {
            return sysRegion;
        }

        /**
         * Stores the text as given without checking it.
         */
        public void setSysRegion(String sysRegion) {
            this.sysRegion = sysRegion;
        }
    }
}
