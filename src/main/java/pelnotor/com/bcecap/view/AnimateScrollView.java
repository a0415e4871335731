/*
 * A horizontal scroll view that passes user-driven scroll offsets to the FreeRecyclerView stored
 * in its tag. Down and move touches set the touching flag. A scrollTo call that changes x clears
 * the flag, so scrolls applied from code are not passed on until the next touch.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 表格行里横向滑动的ScrollView，手指滑动时通过Tag上的FreeRecyclerView带动其它行一起滑动
 */
public class AnimateScrollView extends HorizontalScrollView {

    private boolean touching;

    public AnimateScrollView(Context context) {
        super(context);
    }

    public AnimateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (x != getScrollX()) {
            // Clearing the flag before scrolling keeps this position change from being forwarded
            // in onScrollChanged.
            touching = false;
        }
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards the offset only while the user is driving the scroll and the tag holds a
        // FreeRecyclerView.
        if (touching && getTag() instanceof FreeRecyclerView) {
            ((FreeRecyclerView) getTag()).scrollTo(l);
        }
    }
}
