/*
 * Wraps a list of brand, classification and group entries; the list is null until set and the
 * setter keeps the caller's reference.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

public class BrandNameAndGroupData {
    private ArrayList<BrandNameAndGroup> brandNameAndGroupList;

    public ArrayList<BrandNameAndGroup> getBrandNameAndGroupList() {
        return brandNameAndGroupList;
    }

    public void setBrandNameAndGroupList(ArrayList<BrandNameAndGroup> brandNameAndGroupList) {
        this.brandNameAndGroupList = brandNameAndGroupList;
    }
}
