/*
 * Eases animation progress with a cubic curve that is slow at both ends and fast in the middle, so
 * 0.5 maps to 0.5.
 */
package pelnotor.com.bcecap.view;

import android.animation.TimeInterpolator;

public class EaseInOutCubicInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float t = input * 2.0f;
        return t < 1.0f
                ? 0.5f * t * t * t
                : 0.5f * ((t -= 2.0f) * t * t + 2.0f);
    }
}
