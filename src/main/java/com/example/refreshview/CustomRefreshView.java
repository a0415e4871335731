/*
 * Combines a SwipeRefreshLayout-wrapped RecyclerView with an overlay empty view, and forwards
 * pull-to-refresh and scroll-to-bottom events to one OnLoadListener. The caller's adapter is
 * wrapped by WrapAdapter, which adds one footer row while load-more is enabled and the data is not
 * empty. An observer on the caller's adapter turns every data change into a full refresh of the
 * wrapper and a toggle of the empty view. isLoadingMore blocks repeated onLoadMore calls until
 * complete() clears it, so the owner must call complete() after each refresh or load finishes.
 */
package com.example.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的列表（SwipeRefreshLayout + RecyclerView），
 * 无数据时显示空视图，可加载更多时列表末尾显示加载中的尾部
 */
public class CustomRefreshView extends FrameLayout {

    /**
     * View type used only for the appended footer row; WrapAdapter checks it both when creating
     * and when binding holders.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mBlankView;
    private View mEmptyView;

    private RecyclerView.Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private OnLoadListener mListener;

    private boolean isLoadMoreEnable = true;
    /**
     * Set when onLoadMore fires and cleared only by complete(), so reaching the bottom fires at
     * most one load-more at a time.
     */
    private boolean isLoadingMore = false;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching the inflated layout to this FrameLayout puts the swipe layout and blank
        // container inside this view, which lets the findViewById calls below find them.
        inflater.inflate(R.layout.custom_refresh_layout, this, true);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        mBlankView = (FrameLayout) findViewById(R.id.blank_view);
        // The empty view goes into the blank container, which stays hidden until dataChanged sees
        // an empty wrapped adapter.
        mEmptyView = inflater.inflate(R.layout.empty_view, mBlankView, false);
        mBlankView.addView(mEmptyView);
        mBlankView.setVisibility(GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到底部时加载更多
                if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore() && !isLoadingMore
                        && !mSwipeRefreshLayout.isRefreshing() && mListener != null) {
                    // Load more fires only on a downward scroll (dy > 0) that has hit the end,
                    // when there is data, no load is running and no pull refresh is running;
                    // setting the flag before the callback stops the next onScrolled from firing
                    // again.
                    isLoadingMore = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Each call makes a new WrapAdapter and registers another observer on the given adapter; every
     * kind of change is collapsed into dataChanged, which refreshes the whole wrapper rather than
     * forwarding ranges, since the wrapper's count may include the footer.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                dataChanged();
            }
        });
        mRecyclerView.setAdapter(mWrapAdapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    /**
     * 设置刷新状态，设为 true 时同时回调 onRefresh
     */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
        // SwipeRefreshLayout.setRefreshing does not call its own OnRefreshListener, so the
        // listener is called here directly.
        if (refreshing && mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * 刷新或加载更多结束
     */
    public void complete() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing the flag re-arms load-more; until this runs, scrolling to the bottom triggers
        // no further onLoadMore.
        isLoadingMore = false;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        // Only a real change notifies the wrapper, because the flag adds or removes the footer row
        // in WrapAdapter.getItemCount.
        if (isLoadMoreEnable != enable) {
            isLoadMoreEnable = enable;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 空数据时的提示文字
     */
    public void setEmptyView(String text) {
        // Looks the text up inside the current empty view; after setCreateView installs a view
        // without this id, the lookup gives null and the text is skipped.
        TextView tv = (TextView) mEmptyView.findViewById(R.id.module_base_empty_text);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 自定义空数据时显示的视图
     */
    public void setCreateView(View view) {
        // Swaps the empty view in place; its visibility is still set through the container by
        // dataChanged.
        mBlankView.removeAllViews();
        mEmptyView = view;
        mBlankView.addView(view);
    }

    /**
     * True only when enabled, an adapter is set and it has at least one item, so an empty list
     * shows no footer and never triggers load-more.
     */
    private boolean canLoadMore() {
        return isLoadMoreEnable && mAdapter != null && mAdapter.getItemCount() > 0;
    }

    /**
     * Runs for every change in the wrapped adapter; for example, removing the last item makes the
     * count 0, which shows the blank overlay and, through canLoadMore, drops the footer.
     */
    private void dataChanged() {
        mWrapAdapter.notifyDataSetChanged();
        mBlankView.setVisibility(mAdapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    /**
     * 包一层适配器，可加载更多时末尾加上尾部
     */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: 10 items with load-more enabled give 11 rows with the footer at position
            // 10; 0 items make canLoadMore false, so the count is 0.
            return mAdapter.getItemCount() + (canLoadMore() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the wrapped items is the footer; every other position uses
            // the wrapped adapter's own view type.
            if (position == mAdapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
                // The footer is never bound, so an anonymous ViewHolder subclass is enough to hold
                // its view.
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders are left unbound; other holders go to the wrapped adapter at the same
            // position, since the footer is always last and shifts no index.
            if (getItemViewType(position) != TYPE_FOOTER) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * onRefresh comes from a pull-down or setRefreshing(true), and onLoadMore comes from reaching
     * the bottom.
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
