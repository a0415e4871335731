package pelnotor.com.bcecap.bean;

/**
 * Carries one boolean, set in the constructor and read by isUpdate; no setter is provided.
 */
public class MineMarketItemEventBean {
    boolean isUpdate;
    public MineMarketItemEventBean(boolean isUpdate){
        this.isUpdate=isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
