/*
 * Supplies the setter that an ObjectAnimator finds for the property "mPointF", moving the view to
 * each animated point by setting its x and y.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * 加入购物车的贝塞尔动画小图片，ObjectAnimator通过属性"mPointF"移动它
 */
public class MoveImageView extends ImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
