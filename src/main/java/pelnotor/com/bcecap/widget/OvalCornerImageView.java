/*
 * Clips an ImageView's drawing to the ellipse that fills its bounds, which becomes a circle when
 * width equals height.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 椭圆（正方形时为圆形）头像
 */
public class OvalCornerImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public OvalCornerImageView(Context context) {
        super(context);
    }

    public OvalCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and rect are reused fields, refilled on each draw so that drawing allocates
        // nothing.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addOval(rect, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image is cut to the oval. restoreToCount
        // then removes it, so later drawing on this canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
