/*
 * Wraps one ImageView, fixed at construction and returned by getIv.
 */
package pelnotor.com.bcecap.bean;

import android.widget.ImageView;

public class BezierBean {
    ImageView iv;

    public BezierBean(ImageView iv) {
        this.iv = iv;
    }

    public ImageView getIv() {
        return iv;
    }

}
