/*
 * Pairs a checked flag with one SelectPicExpandBean entry, both fixed by the constructor and
 * returned by getters.
 */
package pelnotor.com.bcecap.bean;

public class SelectPicToLeftEventBean {

    boolean isCheck;
    SelectPicExpandBean.DataBean bean;

    public SelectPicToLeftEventBean(boolean isCheck, SelectPicExpandBean.DataBean bean) {
        this.isCheck = isCheck;
        this.bean = bean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public SelectPicExpandBean.DataBean getBean() {
        return bean;
    }
}
