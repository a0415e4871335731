/*
 * Draws A–Z and "#" as a vertical index bar in equal-height slots; touching or dragging selects
 * the slot under the finger, highlights it and passes its letter to the listener. setTouchIndex
 * moves the same touchIndex highlight from outside without calling the listener, and -1 means no
 * letter is highlighted.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引导航条，触摸字母时回调onWordsChangeListener
 */
public class WordsNavigation extends View {

    private String words[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint wordsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public WordsNavigation(Context context) {
        super(context);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 27 entries get equal slots, so a 540 px tall view gives 20 px each.
        float itemHeight = getHeight() / (float) words.length;
        // Text size is 80% of the smaller of slot height and view width, so 20 px slots in a 30 px
        // wide bar give 16 px text.
        wordsPaint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
        wordsPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < words.length; i++) {
            wordsPaint.setColor(i == touchIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(words[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight * 0.2f, wordsPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A touch at y = 250 in a 540 px view gives 250 / 540 * 27 = 12.5, truncated to 12
                // (M); an index outside 0..26 is skipped below.
                int index = (int) (event.getY() / getHeight() * words.length);
                // Reporting only when the slot changes fires the listener once per letter while
                // dragging.
                if (index >= 0 && index < words.length && index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.wordsChange(words[touchIndex]);
                    }
                    invalidate();
                }
                break;
            // Nothing is reset on release, so the last letter stays highlighted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    /**
     * 列表滑动时设置选中的字母
     */
    public void setTouchIndex(String word) {
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(word)) {
                touchIndex = i;
                invalidate();
            }
        }
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
