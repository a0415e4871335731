/*
 * Lists the repair parts of a SaaS detail record, one row per RepairPartsBean, in the same
 * saas_balance_pj_item layout as the labour items. Each bind reads the part at its layout position
 * and shows its name, repair quantity and sale price. Quantity and price are strings joined to
 * literal prefixes without formatting. No click listener is registered for these rows.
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

public class SaasBalncePjAdapter extends BaseRecycleViewAdapter {
    /**
     * Read on each bind by layout position, so it must not shrink without notifying the adapter.
     */
    List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata;

    public SaasBalncePjAdapter(Context c, List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata) {
        super(c);
        this.pjdata = pjdata;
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
        return pjdata.size();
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
            String partName = pjdata.get(pos).getPartName();
            tv_name.setText(partName);

            String repairAmount = pjdata.get(pos).getRepairAmount();
            // The repair amount string follows "x" unchanged, for example "4" gives "x4". A null
            // gives "xnull".
            tv_num.setText("x" + repairAmount);

            String salePrice = pjdata.get(pos).getSalePrice();
            // The sale price string is shown after the currency sign without rounding or
            // formatting.
            tv_price.setText("¥" + salePrice);

        }


    }
}
