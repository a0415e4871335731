/*
 * Lists the repair labour items of a SaaS detail record, one row per RepairItemsBean, in the
 * saas_balance_pj_item layout. Each bind reads the item at its layout position and shows its name,
 * its quantity after "x" and its money after "¥". The amount and money are strings, so they are
 * shown exactly as received. No click listener is registered for these rows.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SaasDetailBean;

import java.util.List;

public class SaasBalanceGsAdapter extends BaseRecycleViewAdapter {
    /**
     * Read on each bind by layout position, so it must not shrink without notifying the adapter.
     */
    List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata;

    public SaasBalanceGsAdapter(Context c, List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata) {
        super(c);
        this.gsdata = gsdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.saas_balance_pj_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return gsdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tv_name, tv_num, tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.saas_balance_pj_name);
            tv_num = (TextView) itemView.findViewById(R.id.saas_balance_pj_num);
            tv_price = (TextView) itemView.findViewById(R.id.saas_balance_pj_price);
        }

        void onBind() {
            pos = getLayoutPosition();
            String itemName = gsdata.get(pos).getItemName();
            tv_name.setText(itemName);

            String itemAmount = gsdata.get(pos).getItemAmount();
            // The amount string is concatenated as is, for example "2" gives "x2". A null gives
            // "xnull".
            tv_num.setText("x" + itemAmount);

            String itemMoney = gsdata.get(pos).getItemMoney();
            // The money string also goes unformatted after the currency sign, for example "35.00"
            // gives "¥35.00".
            tv_price.setText("¥" + itemMoney);

        }


    }
}
