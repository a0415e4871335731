/*
 * Pairs an int pos with one ImageBean.
 */
package pelnotor.com.bcecap.bean;

public class EvaImgAddEventBean {
    int pos;
    /**
     * The field is named ImageBean, like its type; the accessors spell the type with its full
     * package name, and ImageBean = imageBean assigns the field.
     */
    ImageBean ImageBean;


    public EvaImgAddEventBean(int pos, pelnotor.com.bcecap.bean.ImageBean imageBean) {
        this.pos = pos;
        ImageBean = imageBean;
    }

    public pelnotor.com.bcecap.bean.ImageBean getImageBean() {
        return ImageBean;
    }

    public void setImageBean(pelnotor.com.bcecap.bean.ImageBean imageBean) {
        ImageBean = imageBean;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
