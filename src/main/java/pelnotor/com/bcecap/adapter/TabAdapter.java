/*
 * Holds one row per reply entry in the given list, each inflated from the wide item layout. Each
 * holder tags its horizontal scroll view with the RecyclerView given to the adapter. The holder
 * constructor builds one table row from the horizontal table layout into `tab_root` and keeps
 * handles to that row's cells. The item count always equals the size of the reply list.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.view.AnimateScrollView;

import java.util.List;

public class TabAdapter extends BaseRecycleViewAdapter {

    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData;
    /**
     * The outer list, kept only so each holder can store it as its scroll view's tag.
     */
    private RecyclerView recyclerView;

    public TabAdapter(Context c, RecyclerView recyclerView, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData) {
        super(c);
        this.recyclerView = recyclerView;
        this.gysData = gysData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.wide_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return gysData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        AnimateScrollView anScrView;
        ImageView yx_btn;
        LinearLayout tab_root;
        LinearLayout hor_scroll_bg;
        LinearLayout table_yc;
        LinearLayout table_pt;
        LinearLayout table_pp;
        LinearLayout tab_ll[];
        TextView table_yc_tv;
        TextView table_pt_tv;
        TextView table_pp_tv;
        ImageView table_yc_img;
        ImageView table_pt_img;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            anScrView = (AnimateScrollView) itemView.findViewById(R.id.scrollView);
            yx_btn = (ImageView) itemView.findViewById(R.id.yx_btn);
            tab_root = (LinearLayout) itemView.findViewById(R.id.tab_root);
            // 给横向的ScroollView设置Tag
            anScrView.setTag(recyclerView);

            // The array length must be at least the `len` given to `addRow`, since it writes
            // `tab_tv[i]` for each i below `len`; both are 1 here.
            tab_ll = new LinearLayout[1];
            // 初始化TableRow内容的UI
            addRow(tab_root, tab_ll, 1);
        }

        /**
         * 创建表格行
         *
         * @param tab_tv 表格行数组
         * @param len    表格行数组长度
         */
        private void addRow(LinearLayout tab_root, LinearLayout[] tab_tv, int len) {
            // Clearing first means a repeated call replaces the rows instead of adding more after
            // them.
            tab_root.removeAllViews();
            for (int i = 0; i < len; i++) {
                View v = View.inflate(tab_root.getContext(), R.layout.item_hor_scroll_table, null);
                // These cell fields are overwritten on each pass, so after the loop they point
                // into the last inflated row; with `len` 1 that is the only row.
                hor_scroll_bg = (LinearLayout) v.findViewById(R.id.hor_scroll_bg);
                table_yc = (LinearLayout) v.findViewById(R.id.hor_scroll_table_yc_linear);
                table_yc_tv = (TextView) v.findViewById(R.id.hor_scroll_table_yc_tv);
                table_pt = (LinearLayout) v.findViewById(R.id.hor_scroll_table_pt_linear);
                table_pt_tv = (TextView) v.findViewById(R.id.hor_scroll_table_pt_tv);
                table_pp = (LinearLayout) v.findViewById(R.id.hor_scroll_table_pp_linear);
                table_pp_tv = (TextView) v.findViewById(R.id.hor_scroll_table_pp_tv);
                // The array stores each row's inner background layout, while the inflated root `v`
                // is what gets added to `tab_root`.
                tab_tv[i] = hor_scroll_bg;
                tab_root.addView(v);
            }
        }

        void onBind() {
            // Records the current layout position.
            pos = getLayoutPosition();
        }

    }

}
