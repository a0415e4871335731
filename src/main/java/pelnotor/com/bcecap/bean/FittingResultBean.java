/*
 * Display record for a fitting: logo URL, name, OE number, and minimum and maximum prices as
 * strings, plus remark, brandname and NoPrice. The empty constructor leaves every field null. The
 * five-argument constructor sets only the first five fields, leaving remark, brandname and NoPrice
 * to their setters.
 */
package pelnotor.com.bcecap.bean;

public class FittingResultBean {
    private String logoUrl;
    private String fittingName;
    private String oeNum;
    /**
     * Prices are Strings, so sorting or comparing them numerically requires parsing first. "10"
     * sorts before "9" as text.
     */
    private String minPrice;
    private String maxPrice;
    private String remark;
    private String brandname;

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public FittingResultBean() {
    }

    public FittingResultBean(String logoUrl, String fittingName, String oeNum, String minPrice, String maxPrice) {
        this.logoUrl = logoUrl;
        this.fittingName = fittingName;
        this.oeNum = oeNum;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * Declared after the constructors but still null until setNoPrice runs. The setter assigns
     * without this because its parameter differs from the field only in the case of the first
     * letter.
     */
    private String NoPrice;

    public String getNoPrice() {
        return NoPrice;
    }

    public void setNoPrice(String noPrice) {
        NoPrice = noPrice;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getFittingName() {
        return fittingName;
    }

    public void setFittingName(String fittingName) {
        this.fittingName = fittingName;
    }

    public String getOeNum() {
        return oeNum;
    }

    public void setOeNum(String oeNum) {
        this.oeNum = oeNum;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Prints only the five constructor fields. Two objects differing only in remark, brandname or
     * NoPrice produce the same text.
     */
    @Override
    public String toString() {
        return "FittingResultBean{" +
                "logoUrl='" + logoUrl + '\'' +
                ", fittingName='" + fittingName + '\'' +
                ", oeNum='" + oeNum + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                '}';
    }
}
