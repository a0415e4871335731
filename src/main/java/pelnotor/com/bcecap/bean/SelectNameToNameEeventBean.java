/*
 * Holds a checked flag, a bjdid string and an ImageView reference, set together by the constructor
 * and exposed through getters with no setters.
 */
package pelnotor.com.bcecap.bean;

import android.widget.ImageView;

public class SelectNameToNameEeventBean{

    boolean isCheck;
    String bjdid;
    ImageView iv;

    public SelectNameToNameEeventBean(boolean isCheck, String bjdid, ImageView iv) {
        this.isCheck = isCheck;
        this.bjdid = bjdid;
        this.iv = iv;
    }

    public ImageView getIv() {
        return iv;
    }

    public String getBjdid() {
        return bjdid;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
