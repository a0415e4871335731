package pelnotor.com.bcecap.bean;

/**
 * Same shape as MineMarketItemEventBean: one boolean fixed at construction and read through
 * isUpdate.
 */
public class MineUpdateEventBean {
    boolean isUpdate;

    public MineUpdateEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }


}
