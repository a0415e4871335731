/*
 * Keeps horizontally scrolling rows of a RecyclerView aligned. scrollTo moves the
 * AnimateScrollView inside every attached row and remembers the offset, and rows attached later
 * are moved to that offset.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import pelnotor.com.bcecap.R;

/**
 * 各行可一起横向滑动的RecyclerView（行内横向控件为id是scrollView的AnimateScrollView）
 */
public class FreeRecyclerView extends RecyclerView {

    private int offset = 0; //横向滑动的偏移量

    public FreeRecyclerView(Context context) {
        super(context);
    }

    public FreeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 某一行横向滑动时，屏幕内的其它行跟着滑动
     */
    public void scrollTo(int moveX) {
        // Stored for rows not yet on screen; only attached children are moved here.
        offset = moveX;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i).findViewById(R.id.scrollView);
            if (v instanceof AnimateScrollView) {
                v.scrollTo(moveX, 0);
            }
        }
    }

    /**
     * 新进入屏幕的行滑到当前偏移量
     */
    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        final View v = child.findViewById(R.id.scrollView);
        if (v instanceof AnimateScrollView) {
            // Posted so the scroll applies after the new row is laid out, using the offset current
            // at that time.
            v.post(new Runnable() {
                @Override
                public void run() {
                    v.scrollTo(offset, 0);
                }
            });
        }
    }
}
