/*
 * Computes points on a quadratic Bezier curve from the animation's start to its end, bending
 * toward a control point fixed at construction.
 */
package pelnotor.com.bcecap.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线的估值器（加入购物车的抛物线动画）
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF control;

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float t = 1 - fraction;
        PointF point = new PointF();
        // For start (0,0), control (100,0), end (100,100) and fraction 0.5: x = 0.25*0 + 0.5*100 +
        // 0.25*100 = 75, and y = 25. Each call returns a new PointF.
        point.x = t * t * startValue.x + 2 * fraction * t * control.x + fraction * fraction * endValue.x;
        point.y = t * t * startValue.y + 2 * fraction * t * control.y + fraction * fraction * endValue.y;
        return point;
    }
}
