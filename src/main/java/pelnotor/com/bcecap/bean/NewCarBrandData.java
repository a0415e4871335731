/*
 * Wraps a list of brand entries in a public field with accessors. Its toString delegates to the
 * list's own string form, printing null when the list is unset.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

public class NewCarBrandData {

    public ArrayList<BrandList> brandList;

    public void setBrandList(ArrayList<BrandList> brandList) {
        this.brandList = brandList;
    }

    public ArrayList<BrandList> getBrandList() {
        return brandList;
    }

    @Override
    public String toString() {
        return "NewCarBrandData{" +
                "brandList=" + brandList +
                '}';
    }

}
