/*
 * Lists inquiry orders from InsuranceXjListNewBean.ResultBean entries using the item_xjlist_new
 * layout. For each row it shows the order number with a fixed prefix, vehicle name, part names and
 * creation date, then turns the integer status sort value into a label and colour. The first row
 * gets a 10 dp top margin so the list starts below the top edge. Row clicks are registered through
 * the inherited handler with the bound position.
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
import pelnotor.com.bcecap.bean.InsuranceXjListNewBean;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class InsuranceXjAdapter extends BaseRecycleViewAdapter {

    List<InsuranceXjListNewBean.ResultBean> listData;

    public InsuranceXjAdapter(Context c, List<InsuranceXjListNewBean.ResultBean> listData) {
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
        // Count equals the list size; a null list would fail here.
        return listData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView order, brand, pname, time, status;
        LinearLayout ll_bg;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            order = itemView.findViewById(R.id.offerlist_menu);
            brand = itemView.findViewById(R.id.offerlist_brand);
            pname = itemView.findViewById(R.id.offerlist_pname);
            time = itemView.findViewById(R.id.offerlist_time);
            ll_bg = itemView.findViewById(R.id.offerlist_bg);
            status = itemView.findViewById(R.id.offerlist_status);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);


            // Only position 0 gets new layout params, with a 10 dp top margin converted to pixels
            // by UiUtil.dip2px and zero on the other sides.
            if (pos == 0) {
                //    修改margin
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(UiUtil.dip2px(0), UiUtil.dip2px(10), UiUtil.dip2px(0), UiUtil.dip2px(0));
                ll_bg.setLayoutParams(lp);
            }

            order.setText("询价单号: " + listData.get(pos).getAskListOrderNo());
            brand.setText(listData.get(pos).getVehicleName());
            pname.setText(listData.get(pos).getPartNameList());
            String ttime = listData.get(pos).getCreateDate();
            time.setText(ttime);
            listData.get(pos).getAskListStatus();
            int askListStatusSort = listData.get(pos).getAskListStatusSort();
            // The supplier count is read for every row but only appears in the text when the sort
            // value is 3.
            int askcount = listData.get(pos).getSupplierCount();

            // Sort 1 shows the amber "询价中" label and 2 the amber "核价中" label; 3 shows the supplier
            // count in blue, so a count of 4 gives "有4家报价". Any other value leaves the text and
            // colour as they were in the view.
            if (askListStatusSort == 1) {
                status.setText("询价中");
                status.setTextColor(Color.parseColor("#FFB800"));
            } else if (askListStatusSort == 2) {
                status.setText("核价中");
                status.setTextColor(Color.parseColor("#FFB800"));
            } else if (askListStatusSort == 3) {
                status.setText("有" + askcount + "家报价");
                status.setTextColor(Color.parseColor("#5882FF"));
            }

            // The label is made visible on every bind, whichever branch ran.
            status.setVisibility(View.VISIBLE);
        }
    }
}
