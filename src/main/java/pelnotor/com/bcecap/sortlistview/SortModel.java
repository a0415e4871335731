/*
 * Holds one entry of a sortable list: the display name, the letter key it is grouped and sorted
 * under, an optional list of brand names and a picture string. Every field is a plain get/set pair
 * with no checks.
 */
package pelnotor.com.bcecap.sortlistview;

import java.util.ArrayList;

public class SortModel {

    private String name;//显示的数据
    private String sortLetters;//显示数据拼音的首字母
    private ArrayList<String> brandnameList;
    private String picLog;

    public SortModel(){

    }
    /**
     * Sets only name and sortLetters, so brandnameList and picLog stay null until their setters
     * run and readers must allow for null.
     */
    public SortModel(String name, String sortLetters) {
        this.name = name;
        this.sortLetters = sortLetters;
    }

    public ArrayList<String> getBrandnameList() {
        return brandnameList;
    }

    public void setBrandnameList(ArrayList<String> brandnameList) {
        this.brandnameList = brandnameList;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicLog() {
        return this.picLog;
    }

    public void setPicLog(String picLog) {
        this.picLog = picLog;
    }

    public String getSortLetters() {
        return this.sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

}
