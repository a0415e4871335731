/*
 * Carries one SecondTypeBean entry with two int positions and a checked flag. All four are set
 * once by the constructor and read only through getters.
 */
package pelnotor.com.bcecap.bean;

public class SelectAdapterToLeftEventBean {

    boolean isCheck;
    int itemPosition;
    int pos;
    SelectNewBean.DataBean.SecondTypeBean secondTypeBean;

    /**
     * Parameter order differs from field order: pos comes second and itemPosition last, so
     * swapping the two ints still compiles and gives wrong values.
     */
    public SelectAdapterToLeftEventBean(SelectNewBean.DataBean.SecondTypeBean secondTypeBean, int pos, boolean isCheck, int itemPosition) {
        this.secondTypeBean = secondTypeBean;
        this.pos = pos;
        this.isCheck = isCheck;
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getPos() {
        return pos;
    }

    public SelectNewBean.DataBean.SecondTypeBean getSecondTypeBean() {
        return secondTypeBean;
    }
}
