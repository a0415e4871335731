/*
 * Carries one NewContentSecondBean entry and the leftPos index given to the constructor, read back
 * through getters.
 */
package pelnotor.com.bcecap.bean;

public class SelectLeftEventBusBean {

    NewContentSecondBean.DataBeanX.DataBean bean;

    /**
     * Index passed as the second constructor argument; getLeftPos returns it unchanged.
     */
    int leftPos;
    int position;

    public SelectLeftEventBusBean(NewContentSecondBean.DataBeanX.DataBean bean, int leftPos) {
        this.position = position;
        this.bean = bean;
        this.leftPos = leftPos;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public int getPosition() {
        return position;
    }

    public NewContentSecondBean.DataBeanX.DataBean getBean() {
        return bean;
    }

}
