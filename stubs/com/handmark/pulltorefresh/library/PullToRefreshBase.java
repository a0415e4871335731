// Stand-in for PullToRefreshBase of Android-PullToRefresh (com.handmark.pulltorefresh.library), never published to a registry.
// Holds the refreshable view. setRefreshing() / setLoadingMore() (what pulling from the start / the end does in the
// library) call onPullDownToRefresh / onPullUpToRefresh (the end only in Mode.BOTH); onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * This stub has only BOTH; the library's Mode also has DISABLED, PULL_FROM_START,
     * PULL_FROM_END and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private Mode mMode;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        // Only the refreshable view goes in here; the library also adds header and footer loading
        // views.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void setRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullDownToRefresh(this);
        }
    }

    public final void setLoadingMore() {
        if (mRefreshing || mMode != Mode.BOTH) {
            return;
        }
        mRefreshing = true;
        if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }
}
