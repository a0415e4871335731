/*
 * Holds a color string plus an item position and a point list that are filled in later through
 * setters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class TuyaBean {
    private String color;
    /**
     * Defaults to 0 until setItemPos is called.
     */
    private int itemPos;
    /**
     * Null until setIvPontList is called; the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<PointBean> ivPontList;

    public TuyaBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public int getItemPos() {
        return itemPos;
    }

    public List<PointBean> getIvPontList() {
        return ivPontList;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public void setIvPontList(List<PointBean> ivPontList) {
        this.ivPontList = ivPontList;
    }
}
