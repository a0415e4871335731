/*
 * Records a selection: a group position, a child position and two flags, all fixed at construction
 * and read through getters, with no setters.
 */
package pelnotor.com.bcecap.bean;

public class ResultSelectBean {
    /**
     * No range check is done on either position, so index validity rests with whoever builds and
     * reads the bean.
     */
    int grouppos,childpos;
    boolean isLeftSelect,isXunjia;

    public ResultSelectBean(int grouppos, int childpos, boolean isLeftSelect, boolean isXunjia) {
        this.grouppos = grouppos;
        this.childpos = childpos;
        this.isLeftSelect = isLeftSelect;
        this.isXunjia = isXunjia;
    }

    public boolean isXunjia() {
        return isXunjia;
    }

    public int getGrouppos() {
        return grouppos;
    }

    public int getChildpos() {
        return childpos;
    }

    public boolean isLeftSelect() {
        return isLeftSelect;
    }
}
