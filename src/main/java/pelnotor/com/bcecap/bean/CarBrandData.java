/*
 * Wraps a list of brand entries in a field named list, exposed through getBrandlist and
 * setBrandlist.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

/**
 * 品牌车展数据返回bean
 */
public class CarBrandData {


    private ArrayList<BrandlistBean> list;

    public ArrayList<BrandlistBean> getBrandlist() {
        return list;
    }

    public void setBrandlist(ArrayList<BrandlistBean> Brandlist) {
        this.list = Brandlist;
    }

}
