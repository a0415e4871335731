/*
 * Carries an ImageBean and its position from the constructor, plus two string lists that are
 * attached afterwards through setters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class examineImgEventBean {
    ImageBean imageBean;
    int pos;
    /**
     * Null until setResultList2 is called; the constructor never sets either list.
     */
    List<String> resultList2;
    List<String> resultList3;

    public examineImgEventBean(ImageBean imageBean, int pos) {
        this.imageBean = imageBean;
        this.pos = pos;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public int getPos() {
        return pos;
    }

    public List<String> getResultList2() {
        return resultList2;
    }

    public List<String> getResultList3() {
        return resultList3;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setResultList2(List<String> resultList2) {
        this.resultList2 = resultList2;
    }

    public void setResultList3(List<String> resultList3) {
        this.resultList3 = resultList3;
    }
}
