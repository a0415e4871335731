/*
 * Builds the list of return-goods records, one row per DataBean, in the item_offerlistitem layout.
 * Each row shows the supplier name, brand, part name, total amount, item count, formatted creation
 * time and a status text. The status text's colour depends on its value. Rows are registered with
 * the base click listener by layout position.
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
import pelnotor.com.bcecap.bean.ReturnGoodsListBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class ReturnGoodsListAdapter extends BaseRecycleViewAdapter {
    List<ReturnGoodsListBean.DataBean> listData;

    public ReturnGoodsListAdapter(Context c, List<ReturnGoodsListBean.DataBean> listData) {
        super(c);
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_offerlistitem));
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
        int pos;
        TextView order, brand, pname, time, status, price, rg_parts_price, rg_parts_count;
        LinearLayout ll_bg;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.offerlist_menu);
            brand = (TextView) itemView.findViewById(R.id.offerlist_brand);
            pname = (TextView) itemView.findViewById(R.id.offerlist_pname);
            time = (TextView) itemView.findViewById(R.id.offerlist_time);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.offerlist_bg);
            status = (TextView) itemView.findViewById(R.id.offerlist_status);
            rg_parts_price = (TextView) itemView.findViewById(R.id.rg_parts_price);
            rg_parts_count = (TextView) itemView.findViewById(R.id.rg_parts_count);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Only the first row gets a 10dp top margin. New wrap-content LayoutParams replace the
            // ones ll_bg had from the layout.
            if (pos == 0) {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(UiUtil.dip2px(0), UiUtil.dip2px(10), UiUtil.dip2px(0), UiUtil.dip2px(0));
                ll_bg.setLayoutParams(lp2);
            }
            String gsname = listData.get(pos).getGysname();
            // The supplier name from getGysname is written into the view held in the order field.
            order.setText(gsname);
            brand.setText(listData.get(pos).getBrandname());
            pname.setText(listData.get(pos).getPname());

            double amount = listData.get(pos).getAmount();
            // The total amount, not a unit price, fills the price view after doubleToString.
            rg_parts_price.setText(AppUtils.doubleToString(amount));
            // The count is wrapped between two literal strings to form one label.
            rg_parts_count.setText("共" + listData.get(pos).getCount() + "件");
            int createtime = listData.get(pos).getCreatetime();
            String ttime = String.valueOf(createtime);
            // String.valueOf on an int always yields its digits, for example 1500 gives "1500", so
            // DateUtils.timet receives that string here.
            time.setText(ttime == null ? "" : DateUtils.timet(ttime));
            String estatus = listData.get(pos).getType();
            status.setText(estatus);
            // A type equal to this literal is shown in the first colour; every other value uses
            // the second colour. The type is shown unchanged as the status text.
            if (estatus.equals("已发起")) {
                status.setTextColor(Color.parseColor("#F03B48"));
            } else {
                status.setTextColor(Color.parseColor("#5882FF"));
            }


        }


    }
}
