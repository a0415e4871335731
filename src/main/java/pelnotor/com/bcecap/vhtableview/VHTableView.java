/*
 * Lays out a table as a fixed header row over a ListView of rows. Each row has an optional row
 * title, a fixed first column, and the remaining columns inside a horizontal scroller. setAdapter
 * builds everything: the header cells are measured to fix each column's width, and every row later
 * sizes its cells to those widths. All scrollers, the header's first, are kept in one list. The
 * one being touched becomes currentTouchView, and its scroll changes are copied to the others and
 * reported to OnUIScrollChanged.
 */
package pelnotor.com.bcecap.vhtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 表格：标题行与第一列固定，其余列一起横向滑动，内容由VHBaseAdapter提供
 */
public class VHTableView extends LinearLayout {

    /**
     * Supplies column count, header views, row title views, cells, footer and row clicks; the
     * table shows nothing it does not get from here.
     */
    private VHBaseAdapter contentAdapter;
    private ListView listView;
    /**
     * Wraps contentAdapter for the ListView; NotifyChangeAdapter refreshes the rows through it.
     */
    private ContentAdapter adapter;
    private LinearLayout titleLayout; //悬停在表格正文顶部的view的容器
    private OnUIScrollChanged mOnUIScrollChanged;
    //标题行每一列的宽度，正文各列都以它为准
    private final HashMap<Integer, Integer> widthMap = new HashMap<>();
    //所有行里横向滑动的ScrollView
    private final List<HListViewScrollView> mHScrollViews = new ArrayList<>();
    /**
     * Only this scroller's changes are propagated; scrollers moved by propagation are not it, so
     * their own changes do not echo back.
     */
    private HListViewScrollView currentTouchView;

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Can be called again to swap data, since it drops the old views, widths and scrollers first.
     * The header must be built before the list so its scroller sits at index 0 and widthMap is
     * filled before any row is measured.
     */
    public void setAdapter(VHBaseAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
        removeAllViews();
        widthMap.clear();
        mHScrollViews.clear();
        initTitles();
        initContentList();
    }

    private void initTitles() {
        RowHolder title = new RowHolder(getContext());
        for (int i = 0; i < contentAdapter.getContentColumn(); i++) {
            // Column 0 goes to the fixed part, all later columns to the scrolling group.
            LinearLayout group = i == 0 ? title.ll_firstcolumn : title.ll_datagroup;
            View view = contentAdapter.getTitleView(i, group);
            // A spec of 0 is UNSPECIFIED with no size, so the header view reports its natural
            // width, which becomes the column width.
            view.measure(0, 0);
            group.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            widthMap.put(i, view.getMeasuredWidth());
        }
        addHViews(title.chs_datagroup);
        addView(title.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initContentList() {
        listView = new ListView(getContext());
        listView.setDividerHeight(0);
        listView.addFooterView(contentAdapter.getFooterView(listView));
        adapter = new ContentAdapter();
        listView.setAdapter(adapter);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleLayout = new LinearLayout(getContext());
        // Added after the list so it draws over the list's top edge; addTitleLayout fills it.
        frameLayout.addView(titleLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(frameLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addHViews(final HListViewScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            // A new scroller copies the offset of the last registered one so a freshly created row
            // lines up with rows already scrolled. The scroll is posted because before layout the
            // scroller has no content width and scrollTo would clamp to 0.
            final int scrollX = mHScrollViews.get(mHScrollViews.size() - 1).getScrollX();
            if (scrollX != 0) {
                hScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        mHScrollViews.add(hScrollView);
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public void addTitleLayout(View view) {
        titleLayout.removeAllViews();
        titleLayout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Index 0 is the header row's scroller because initTitles registers it before any row; the
     * list is empty, and this throws, until setAdapter has run.
     */
    public HListViewScrollView getFirstHListViewScrollView() {
        return mHScrollViews.get(0);
    }

    /**
     * Lets outside code choose which scroller drives the others.
     */
    public void setCurrentTouchView(HListViewScrollView currentTouchView) {
        this.currentTouchView = currentTouchView;
    }

    /**
     * 数据变化后刷新表格正文
     */
    public void NotifyChangeAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 正文滚动到某一行
     */
    public void ScrollTo(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
    }

    /**
     * 所有行横向滚动到同一位置
     */
    public void onUIScrollChanged(int l, int t) {
        // Moves every scroller including the header; if one of them is currentTouchView, its
        // change is also reported to the listener and passed on.
        for (HListViewScrollView scrollView : mHScrollViews) {
            scrollView.scrollTo(l, t);
        }
    }

    private void onTouchScrollChanged(HListViewScrollView touched, int l, int t, int oldl) {
        if (mOnUIScrollChanged != null) {
            HListViewScrollView first = getFirstHListViewScrollView();
            // The scroll range is the content width minus the visible width of the header
            // scroller; 900 px of columns in a 600 px window gives 300.
            int maxScrollX = first.getChildAt(0).getMeasuredWidth() - first.getMeasuredWidth();
            mOnUIScrollChanged.onUIScrollChanged(l, oldl, maxScrollX, first.getScrollX());
        }
        for (HListViewScrollView scrollView : mHScrollViews) {
            // The touched scroller is already at l, so only the others are moved.
            if (scrollView != touched) {
                scrollView.scrollTo(l, t);
            }
        }
    }

    public void setOnUIScrollChanged(OnUIScrollChanged onUIScrollChanged) {
        mOnUIScrollChanged = onUIScrollChanged;
    }

    public interface OnUIScrollChanged {
        void onUIScrollChanged(int l, int oldl, int maxScrollX, int getScrollX);
    }

    /**
     * 行内横向滑动的ScrollView，手指所在的那个带动其它行
     */
    public class HListViewScrollView extends HorizontalScrollView {

        public HListViewScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        /**
         * Both the intercept and touch handlers claim currentTouchView, since a drag may begin on
         * a cell, seen in intercept, or on the scroller itself.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            currentTouchView = this;
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            currentTouchView = this;
            return super.onTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Changes pushed in from another row are ignored here, which keeps rows from feeding
            // scrolls back to each other.
            if (currentTouchView == this) {
                onTouchScrollChanged(this, l, t, oldl);
            }
        }
    }

    /**
     * 一行：行标题 + 固定的第一列 + 可横向滑动的其余列
     */
    private class RowHolder {
        /**
         * root stacks the row title above a horizontal row in which ll_firstcolumn stays fixed and
         * ll_datagroup scrolls inside chs_datagroup.
         */
        LinearLayout root;
        LinearLayout ll_row_title;
        LinearLayout ll_firstcolumn;
        LinearLayout ll_datagroup;
        HListViewScrollView chs_datagroup;
        /**
         * The last row title view, compared on the next bind so an unchanged view is not re-added.
         */
        View titleView;
        /**
         * One cell view per column, passed back to the table adapter for reuse when the row is
         * recycled.
         */
        View[] views;

        RowHolder(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(VERTICAL);
            ll_row_title = new LinearLayout(context);
            root.addView(ll_row_title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LinearLayout row = new LinearLayout(context);
            ll_firstcolumn = new LinearLayout(context);
            row.addView(ll_firstcolumn, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            chs_datagroup = new HListViewScrollView(context);
            ll_datagroup = new LinearLayout(context);
            chs_datagroup.addView(ll_datagroup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            row.addView(chs_datagroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            root.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private class ContentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contentAdapter.getContentRows();
        }

        @Override
        public Object getItem(int position) {
            return contentAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final RowHolder holder;
            if (convertView == null) {
                holder = new RowHolder(getContext());
                // New rows size their cell array to the column count and register their scroller;
                // recycled rows keep both, so the scroller list grows only with newly created row
                // views.
                holder.views = new View[contentAdapter.getContentColumn()];
                addHViews(holder.chs_datagroup);
                convertView = holder.root;
                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            View titleView = contentAdapter.getTableRowTitlrView(position, holder.titleView);
            // The row title container is refilled only when the adapter returns a different view.
            if (titleView != holder.titleView) {
                holder.ll_row_title.removeAllViews();
                holder.ll_row_title.addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                holder.titleView = titleView;
            }
            int maxHeight = 0;
            for (int i = 0; i < holder.views.length; i++) {
                LinearLayout group = i == 0 ? holder.ll_firstcolumn : holder.ll_datagroup;
                holder.views[i] = contentAdapter.getTableCellView(position, i, holder.views[i], group);
                // Each cell is forced to its column's header width and left free in height. This
                // needs a widthMap entry for every column, so getContentColumn must match the
                // header that was measured.
                int w = MeasureSpec.makeMeasureSpec(widthMap.get(i), MeasureSpec.EXACTLY);
                holder.views[i].measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // The tallest cell sets the row height; cells of 40, 60 and 50 px all get 60.
                maxHeight = Math.max(maxHeight, holder.views[i].getMeasuredHeight());
            }
            // The groups are emptied and refilled in column order, so cells keep their order even
            // when the adapter returns new views.
            holder.ll_firstcolumn.removeAllViews();
            holder.ll_datagroup.removeAllViews();
            for (int i = 0; i < holder.views.length; i++) {
                // addView throws if the view still has a parent, so a cell attached elsewhere is
                // detached first.
                if (holder.views[i].getParent() != null) {
                    ((ViewGroup) holder.views[i].getParent()).removeView(holder.views[i]);
                }
                LinearLayout group = i == 0 ? holder.ll_firstcolumn : holder.ll_datagroup;
                group.addView(holder.views[i], widthMap.get(i), maxHeight);
            }
            final View rowView = convertView;
            // Both groups share one listener that reports this position and the whole row view;
            // the row title area has none.
            OnClickListener rowClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentAdapter.OnClickContentRowItem(position, rowView);
                }
            };
            holder.ll_firstcolumn.setOnClickListener(rowClick);
            holder.ll_datagroup.setOnClickListener(rowClick);
            return convertView;
        }
    }
}
