/*
 * Wraps a list of vinBean entries, each holding twelve String fields of vehicle model data with a
 * getter and setter apiece. Nothing is parsed, so yearPattern and marketDate stay in whatever text
 * form they were stored in.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * The outer type VinBean and the nested type vinBean differ only in the case of their first
 * letter, so every reference must spell the case exactly.
 */
public class VinBean {

    /**
     * The field name starts with a capital letter while its accessors are getVin and setVin. It
     * stays null until setVin is called, and getVin returns the stored list itself rather than a
     * copy.
     */
    private List<vinBean> Vin;

    public List<vinBean> getVin() {
        return Vin;
    }

    public void setVin(List<vinBean> Vin) {
        this.Vin = Vin;
    }

    /**
     * Declares no constructor, so Java supplies a public no-argument one and every field starts
     * null.
     */
    public static class vinBean {

        private String familyName;
        private String cartypecode;
        private String yearPattern;
        private String engineDesc;
        private String vehicleName;
        private String brand;
        private String gearboxName;
        private String groupName;
        private String marketDate;
        private String cfgLevel;
        private String brandName;
        private String engineStyle;

        public String getGearboxName() {
            return gearboxName;
        }

        public void setGearboxName(String gearboxName) {
            this.gearboxName = gearboxName;
        }

        public String getMarketDate() {
            return marketDate;
        }

        public void setMarketDate(String marketDate) {
            this.marketDate = marketDate;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getEngineDesc() {
            return engineDesc;
        }

        public void setEngineDesc(String engineDesc) {
            this.engineDesc = engineDesc;
        }

        public String getYearPattern() {
            return yearPattern;
        }

        public void setYearPattern(String yearPattern) {
            this.yearPattern = yearPattern;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCfgLevel() {
            return cfgLevel;
        }

        public void setCfgLevel(String cfgLevel) {
            this.cfgLevel = cfgLevel;
        }

        public String getCartypecode() {
            return cartypecode;
        }

        public void setCartypecode(String cartypecode) {
            this.cartypecode = cartypecode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getEngineStyle() {
            return engineStyle;
        }

        public void setEngineStyle(String engineStyle) {
            this.engineStyle = engineStyle;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }
}
