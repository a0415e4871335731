/*
 * Holds a brand name and its classification text as public fields that also have getters and
 * setters.
 */
package pelnotor.com.bcecap.bean;

public class BrandNameAndClassidy  {
    public  String brandname ;
    public  String classifity; //engineDesc

    public String getBrandname(){
        return  brandname;
    }
    public String getClassifity(){
        return  classifity;
    }
    public void setBrandname(String brandname){
        this.brandname=brandname;
    }
    public void setClassifity(String classifity){
        this.classifity=classifity;
    }

    /**
     * The output labels the values cartype and engineDesc and names the class
     * BrandNameAndClassidyData, so log lines show those labels instead of the field names.
     */
    @Override
    public String toString() {
        return "BrandNameAndClassidyData{" +
                "cartype='" + brandname + '\'' +
                ", engineDesc='" + classifity + '\'' +
                '}';
    }

}
