/*
 * Binds a list of order rows into RecyclerView items, copying each row's ID, plate number, contact
 * name, car model, state, repair date and item money into TextViews of the saas_list_adapter_item
 * layout. The adapter keeps the caller's list reference, so the row count and bound text follow
 * whatever that list holds when RecyclerView asks. onBindViewHolder hands off to the holder, which
 * reads its own layout position instead of the position argument.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SaasListBean;

import java.util.List;

public class SaasListAdapter extends BaseRecycleViewAdapter {

    /**
     * List given to the constructor and read directly by getItemCount and onBind, so it must be
     * non-null before the RecyclerView first lays out.
     */
    List<SaasListBean.ResultBean.RowsBean> listdata;

    public SaasListAdapter(Context c, List<SaasListBean.ResultBean.RowsBean> listdata) {
        super(c);
        this.listdata = listdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.saas_list_adapter_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvStatus;
        TextView tvCph;
        TextView tvNmae;
        TextView tvBrand;
        TextView tvType;
        TextView tvTime;
        TextView tvPrice;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tvNumber =(TextView) itemView.findViewById(R.id.saaslist_item_number);
            tvStatus =(TextView) itemView.findViewById(R.id.saaslist_item_status);
            tvCph =(TextView) itemView.findViewById(R.id.saaslist_item_cph);
            tvNmae =(TextView) itemView.findViewById(R.id.saaslist_item_name);
            tvBrand =(TextView) itemView.findViewById(R.id.saaslist_item_brand);
            tvType =(TextView) itemView.findViewById(R.id.saaslist_item_type);
            tvTime =(TextView) itemView.findViewById(R.id.saaslist_item_time);
            tvPrice =(TextView) itemView.findViewById(R.id.saaslist_item_price);
        }
        /**
         * Uses getLayoutPosition both as the index into listdata and for the base class click
         * registration, so a row at layout position 3 shows listdata.get(3).
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            String repairNumber = listdata.get(pos).getID();
            // The ID follows a fixed label; string concatenation turns a null ID into the text
            // "null" rather than throwing.
            tvNumber.setText("订单编号: "+repairNumber);
            String plateNo = listdata.get(pos).getPlateNo();
            tvCph.setText(plateNo);
            String contactName = listdata.get(pos).getContactName();
            tvNmae.setText(contactName);
            String carModel = listdata.get(pos).getCarModel();
            tvBrand.setText(carModel);
            // The row's state value is shown in tvType.
            String propertieName = listdata.get(pos).getState();
            tvType.setText(propertieName);
            String repairDate = listdata.get(pos).getRepairDate();
            tvTime.setText(repairDate);
            String itemsMoney = listdata.get(pos).getItemsMoney();
            // The money string gets a ¥ prefix, so a value of "120" displays as "¥120".
            tvPrice.setText("¥"+itemsMoney);
        }
    }
}
