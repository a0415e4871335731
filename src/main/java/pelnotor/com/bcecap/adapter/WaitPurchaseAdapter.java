/*
 * Lists purchase inquiries, showing the inquiry number, car type, part name, formatted time and a
 * coloured status line for each. On each bind the row's position is registered with the base
 * adapter's item-click handling. The first row gets extra margins.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PurchaseListBean;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class WaitPurchaseAdapter extends BaseRecycleViewAdapter {
    List<PurchaseListBean.DataBean> listData;

    public WaitPurchaseAdapter(Context c, List<PurchaseListBean.DataBean> listData) {
        super(c);
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xjlist_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView order, brand, pname, time, status;
        int pos;
        LinearLayout ll_bg;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.offerlist_menu);
            brand = (TextView) itemView.findViewById(R.id.offerlist_brand);
            pname = (TextView) itemView.findViewById(R.id.offerlist_pname);
            time = (TextView) itemView.findViewById(R.id.offerlist_time);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.offerlist_bg);
            status = (TextView) itemView.findViewById(R.id.offerlist_status);
        }

        void onBind() {
            pos = getLayoutPosition();
            // Registration happens on every bind so that the position matches the row the recycled
            // view now shows.
            registerOnItemClickListener(pos, itemView);

            // Only position 0 replaces the params, with wrap-content size and 10 dp margins on all
            // sides. Other positions keep whatever params the view already has.
            if (pos == 0) {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil
                        .dip2px(10));
                ll_bg.setLayoutParams(lp2);
            }
            // The label reads "Inquiry number:" followed by the bean's number.
            order.setText("询价单号: " + listData.get(pos).getNo());
            brand.setText(listData.get(pos).getCartype());
            pname.setText(listData.get(pos).getName());
            String ttime = listData.get(pos).getTime();
            // A null time shows as empty text instead of being passed to DateUtils.timet.
            time.setText(ttime == null ? "" : DateUtils.timet(ttime));
            String estatus = listData.get(pos).getStatus();
            int askcount = listData.get(pos).getAskcount();
            // Status "1" shows, in blue, how many quotes arrived, taken from askcount. Status "2"
            // shows expired in gray, and any other value shows not yet quoted in orange. For
            // example, status "1" with askcount 3 reads "有3家报价".
            if (estatus.equals("1")) {
                status.setText("有" + askcount + "家报价");
                status.setTextColor(Color.parseColor("#5882FF"));
            } else if (estatus.equals("2")) {
                status.setText("已失效");
                status.setTextColor(Color.parseColor("#8E8E8E"));
            } else {
                status.setText("未报价");
                status.setTextColor(Color.parseColor("#FFA400"));
            }
            // The status view is made visible on every bind, whichever branch ran.
            status.setVisibility(View.VISIBLE);
        }
    }
}
