/*
 * Tracks how far a RecyclerView has scrolled and calls onHide when the accumulated positive dy
 * passes the threshold while the controls show, or onShow when the negative dy passes it while
 * they are hidden; subclasses supply both callbacks.
 */
package pelnotor.com.bcecap.view;

import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动时隐藏/显示头部控件：上滑超过一定距离 onHide，下滑 onShow
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This check runs before the current dy is added. Scrolls of 15 then 10 px make 25, and
        // onHide fires on the next callback; the counter then resets to 0.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Only movement toward the opposite state is added, so scrolling the other way never
        // cancels progress.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
