/*
 * An image button that paints its content description as centered text over its image, shrinking
 * the text when it is wider than the button.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 只有图片的按钮: 在图片上写出它的 contentDescription, 字在按钮自己的点击区域里
 */
public class LabelImageButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setColor(0xFF212121);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label is the content description, so one must be set on every instance.
        String word = getContentDescription().toString();
        // Starts at 12 sp, converted to pixels with the scaled density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        float width = paint.measureText(word);
        if (width > getWidth()) {
            // Scales the text to fit the width: text 100 px wide on an 80 px button at size 36
            // becomes size 28.8.
            paint.setTextSize(paint.getTextSize() * getWidth() / width);
        }
        // The ascent is negative, so this baseline puts the middle of the glyphs at half the
        // button height.
        canvas.drawText(word, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
