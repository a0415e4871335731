/*
 * Shows a price comparison table with one column per supplier and one row per supplier part offer,
 * built from the serializable "result" argument. init reads that argument and, when it is present,
 * initTable flattens it into titleData (column headers) and contentAllData (rows whose cell 0
 * carries part name, origin and a group-header flag). setAdapter then hands both lists to
 * VHTableView through the inner VHTableAdapter, which reads them on every view request. setAdapter
 * also adds a floating part-name header that follows the list scroll, and it replays the saved
 * horizontal offset.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XunjiaDrawDetailBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.vhtableview.VHBaseAdapter;
import pelnotor.com.bcecap.vhtableview.VHTableView;
import pelnotor.com.bcecap.vhtableview.XunjiaPartsBean;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价比价表（按汽配商横向对比报价）
 */
public class XunjiaDrawFragment extends BaseFragment {
    @BindView(R.id.vht_table)
    VHTableView vht_table;

    /**
     * Minimum width in pixels for column title views; it is set when a VHTableAdapter is
     * constructed, from a 75dp dimension.
     */
    private int titleHieght;
    /**
     * Last horizontal scroll offset reported by the table, replayed after a new adapter is set.
     */
    private int mScrollX;
    XunjiaDrawDetailBean.ResultBean result;
    /**
     * Table rows; cell 0 of each row is the row-title bean and later cells hold prices, so row
     * lengths may differ.
     */
    List<List<XunjiaPartsBean>> contentAllData = new ArrayList<>();
    /**
     * Column headers: index 0 is a blank placeholder for the row-title column, followed by one
     * entry per supplier.
     */
    List<XunjiaPartsBean> titleData = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjia_draw;
    }

    @Override
    protected void init() {
        // getArguments() must be non-null here; a missing "result" key yields null and leaves the
        // table unbuilt.
        result = (XunjiaDrawDetailBean.ResultBean) getArguments().getSerializable("result");
        vht_table.setOnUIScrollChanged(new VHTableView.OnUIScrollChanged() {
            @Override
            public void onUIScrollChanged(int l, int oldl, int maxScrollX, int getScrollX) {
                mScrollX = l;
            }
        });
        if (result != null) {
            initTable();
        }
    }

    private void initTable() {
        titleData.clear();
        XunjiaPartsBean first = new XunjiaPartsBean();
        first.setName("");
        titleData.add(first);
        List<XunjiaDrawDetailBean.ResultBean.SupplierInfoBean> supplierInfo = result.getSupplierInfo();
        if (supplierInfo != null) {
            for (int i = 0; i < supplierInfo.size(); i++) {
                XunjiaPartsBean partsBean = new XunjiaPartsBean();
                partsBean.setName(supplierInfo.get(i).getSupplierName());
                titleData.add(partsBean);
            }
        }
        contentAllData.clear();
        List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX> askReplyDetailInfo = result.getAskReplyDetailInfo();
        // With no part data the method returns before setAdapter, so only titleData is filled and
        // no adapter is set.
        if (askReplyDetailInfo == null) {
            return;
        }
        for (int i = 0; i < askReplyDetailInfo.size(); i++) {
            List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean> supplierPartsInfo = askReplyDetailInfo.get(i).getSupplierPartsInfo();
            if (supplierPartsInfo == null) {
                continue;
            }
            // Each supplier-part entry under a part becomes its own row, so a part with three
            // offers yields three consecutive rows that share one row title.
            for (int j = 0; j < supplierPartsInfo.size(); j++) {
                List<XunjiaPartsBean> contentRowData = new ArrayList<>();
                XunjiaPartsBean rowBean = new XunjiaPartsBean();
                rowBean.setName(supplierPartsInfo.get(j).getOrgin());
                rowBean.setOrigin(supplierPartsInfo.get(j).getOrgin());
                // A row is a group header when it is the first row or when its part name differs
                // from the previous row's; e.g. part A with 2 offers and part B with 1 give rows A
                // header, A non-header, B header.
                if (contentAllData.isEmpty()) {
                    rowBean.setHeader(true);
                } else {
                    XunjiaPartsBean last = contentAllData.get(contentAllData.size() - 1).get(0);
                    rowBean.setHeader(!last.getRowTitle().equals(askReplyDetailInfo.get(i).getPartName()));
                }
                rowBean.setRowTitle(askReplyDetailInfo.get(i).getPartName());
                contentRowData.add(rowBean);
                List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean.AskReplyDetailListInfoBean> listInfo = supplierPartsInfo.get(j).getAskReplyDetailListInfo();
                if (listInfo != null) {
                    // Each listInfo entry appends one price cell in list order, so index k lands
                    // in table column k+1.
                    for (int k = 0; k < listInfo.size(); k++) {
                        XunjiaPartsBean cell = new XunjiaPartsBean();
                        cell.setPartPrice(listInfo.get(k).getAskReplyDetailInfo().getPartPrice());
                        cell.setNeedType(listInfo.get(k).getAskReplyDetailInfo().getNeedGoodType());
                        cell.setOrigin(listInfo.get(k).getAskReplyDetailInfo().getOrigin());
                        contentRowData.add(cell);
                    }
                }
                contentAllData.add(contentRowData);
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        vht_table.setAdapter(new VHTableAdapter(c));
        vht_table.setCurrentTouchView(vht_table.getFirstHListViewScrollView());
        // The floating header is added only when the table exposes a title layout.
        if (vht_table.getTitleLayout() != null) {
            View suspensionView = LayoutInflater.from(c).inflate(R.layout.item_xunjia_draw_parts_bg, null);
            final TextView tvPartName = (TextView) suspensionView.findViewById(R.id.xunjia_draw_partsname);
            vht_table.addTitleLayout(suspensionView);
            vht_table.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // A following row must exist so that firstVisibleItem + 1 stays in range; on
                    // the last row the header keeps its previous text and margin.
                    if (contentAllData.size() - 1 > firstVisibleItem) {
                        String rowTitle = contentAllData.get(firstVisibleItem).get(0).getRowTitle();
                        String nextRowTitle = contentAllData.get(firstVisibleItem + 1).get(0).getRowTitle();
                        tvPartName.setText(rowTitle);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                        View childView = view.getChildAt(0);
                        // When the next row starts a new part and the first visible child's bottom
                        // is above the header's height, the header moves up by the overlap; e.g.
                        // header height 40 and child bottom 25 give topMargin -15, pushing the old
                        // title out as the new group arrives.
                        if (!TextUtils.equals(rowTitle, nextRowTitle) && childView != null
                                && childView.getBottom() < vht_table.getTitleLayout().getHeight()) {
                            params.topMargin = childView.getBottom() - vht_table.getTitleLayout().getHeight();
                        } else {
                            params.topMargin = 0;
                        }
                        vht_table.getTitleLayout().setLayoutParams(params);
                    }
                }
            });
        }
        // Queued on the table's UI thread so it runs after the current pass, then replays the
        // horizontal offset saved in mScrollX with an old offset of 0.
        vht_table.post(new Runnable() {
            @Override
            public void run() {
                vht_table.onUIScrollChanged(mScrollX, 0);
            }
        });
    }

    /**
     * Inner, non-static adapter, so it reads the fragment's contentAllData and titleData directly;
     * row and column counts follow those lists as they stand at each call.
     */
    public class VHTableAdapter implements VHBaseAdapter {
        private Context context;

        public VHTableAdapter(Context context) {
            this.context = context;
            titleHieght = getResources().getDimensionPixelSize(R.dimen.dimen_size_75dp);
        }

        @Override
        public int getContentRows() {
            return contentAllData.size();
        }

        @Override
        public int getContentColumn() {
            return titleData.size();
        }

        @Override
        public View getTitleView(int columnPosition, ViewGroup parent) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.item_xunjia_draw_title_bg, null);
            view.setMinimumWidth(titleHieght);
            LinearLayout qps_bg = (LinearLayout) view.findViewById(R.id.item_table_title_bg);
            TextView tvName = (TextView) view.findViewById(R.id.xunjia_draw_qps_name);
            // Column 0 sits over the row-title column, so its supplier background is hidden and no
            // name is set.
            if (columnPosition == 0) {
                qps_bg.setVisibility(View.GONE);
            } else {
                qps_bg.setVisibility(View.VISIBLE);
                tvName.setText(titleData.get(columnPosition).getName());
            }
            return view;
        }

        @Override
        public View getTableCellView(int contentRow, int contentColum, View view, ViewGroup parent) {
            // Reuses a recycled view when one is given, so every field below is reset on each call
            // to avoid stale values.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_xunjia_draw_tablecell_bg, null);
            }
            LinearLayout price_bg = (LinearLayout) view.findViewById(R.id.xunjia_draw_price_bg);
            TextView tvPrice = (TextView) view.findViewById(R.id.xunjia_draw_price);
            TextView tvNeedType = (TextView) view.findViewById(R.id.xunjia_draw_needtype);
            TextView tvOrigin = (TextView) view.findViewById(R.id.xunjia_draw_origin);
            List<XunjiaPartsBean> row = contentAllData.get(contentRow);
            price_bg.setVisibility(contentColum == 0 ? View.GONE : View.VISIBLE);
            // Origin comes from the row's cell 0 in every column, not from the price cell.
            tvOrigin.setText(row.get(0).getOrigin());
            // Rows can be shorter than the column count; e.g. a row with two price cells has size
            // 3, so column 3 of a four-column table gets a blank price and need type.
            if (contentColum < row.size() && contentColum != 0) {
                XunjiaPartsBean partsBean = row.get(contentColum);
                tvNeedType.setText(partsBean.getNeedType());
                tvPrice.setText(AppUtils.doubleToString(partsBean.getPartPrice()));
            } else {
                tvNeedType.setText("");
                tvPrice.setText("");
            }
            return view;
        }

        @Override
        public View getTableRowTitlrView(int contentRow, View view) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_xunjia_draw_parts_bg, null);
            }
            TextView tvPartName = (TextView) view.findViewById(R.id.xunjia_draw_partsname);
            XunjiaPartsBean partsBean = contentAllData.get(contentRow).get(0);
            // Only group-header rows show the part name, so each part's title appears once above
            // its rows.
            view.setVisibility(partsBean.isHeader() ? View.VISIBLE : View.GONE);
            tvPartName.setText(partsBean.getRowTitle());
            return view;
        }

        @Override
        public View getFooterView(ListView parent) {
            View footer = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_footer, null);
            TextView tvTitle = (TextView) footer.findViewById(R.id.tv_title);
            TextView tvsubTitle = (TextView) footer.findViewById(R.id.tv_subtitle);
            footer.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("注:以上仅供参考,请以店内实车为准");
            tvTitle.setPadding(20, 20, 20, 20);
            tvTitle.setTextColor(getResources().getColor(R.color.text_selected));
            tvsubTitle.setText(null);
            return footer;
        }

        @Override
        public Object getItem(int contentRow) {
            return contentAllData.get(contentRow);
        }

        @Override
        public void OnClickContentRowItem(int row, View view) {
        }
    }
}
