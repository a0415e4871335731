/*
 * Draws a 2 px line along the bottom edge of an EditText, on top of its normal drawing.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 底部带一条横线的输入框
 */
public class LineEditText extends EditText {

    private final Paint paint = new Paint();

    public LineEditText(Context context) {
        super(context);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(2);
        // Before onDraw the canvas is shifted by the scroll offset, so adding getScrollX and
        // getScrollY keeps the line at the visible bottom while the text scrolls. Height minus 1
        // centers the stroke one pixel above the edge.
        int y = getHeight() - 1 + getScrollY();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, paint);
    }
}
