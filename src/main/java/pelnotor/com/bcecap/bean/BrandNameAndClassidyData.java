/*
 * Wraps a list of brand-and-classification pairs; the list starts null and the setter stores the
 * given list itself rather than a copy.
 */
package pelnotor.com.bcecap.bean;

import java.util.ArrayList;

/**
 * 根据用户选择的品牌，查询搜模糊搜索车辆品牌车款
 *
 *
 *
 * */
public class BrandNameAndClassidyData {
     private ArrayList<BrandNameAndClassidy> brandNameAndClassidies;

    public ArrayList<BrandNameAndClassidy> getBrandNameAndClassidies() {
        return brandNameAndClassidies;
    }

    public void setBrandNameAndClassidies(ArrayList<BrandNameAndClassidy> brandNameAndClassidies) {
        this.brandNameAndClassidies = brandNameAndClassidies;
    }
}
