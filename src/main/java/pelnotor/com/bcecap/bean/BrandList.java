/*
 * Groups brand names under an index letter together with a logo picture reference, as plain
 * get/set properties; toString renders all three fields, printing the list through its own
 * toString.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

/**
 * 品牌数据
 */
public class BrandList {

    private String brand;   //品牌名称首字母
    private String logpic;  //标志图片
    /**
     * brandnameList has no default, so getBrandnameList returns null until setBrandnameList runs,
     * and the setter keeps the caller's list itself.
     */
    private ArrayList<String> brandnameList;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public String toString() {
        return "BrandList{" +
                "brand='" + brand + '\'' +
                ", logpic='" + logpic + '\'' +
                ", brandnameList=" + brandnameList +
                '}';
    }

    public void setLogpic(String logpic) {
        this.logpic = logpic;
    }

    public String getLogpic() {
        return logpic;
    }

    public void setBrandnameList(ArrayList<String> brandnameList) {
        this.brandnameList = brandnameList;
    }

    public ArrayList<String> getBrandnameList() {
        return brandnameList;
    }

}
