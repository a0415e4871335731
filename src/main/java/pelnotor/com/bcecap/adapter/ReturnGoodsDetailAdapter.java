/*
 * Lists the parts of a return-goods record, one row per DataBean. Each row shows the brand shared
 * by all rows, then the part name, wooden frame fee, unit price and count. Values come from pjData
 * at the holder's layout position, and each row is registered with the base click listener.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ReturnGoodsDetailBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class ReturnGoodsDetailAdapter extends BaseRecycleViewAdapter {
    /**
     * One brand string from the constructor, written into every row's car-type field.
     */
    String brand;
    List<ReturnGoodsDetailBean.DataBean> pjData;

    public ReturnGoodsDetailAdapter(Context c, List<ReturnGoodsDetailBean.DataBean> pjData, String brand) {
        super(c);
        this.pjData = pjData;
        this.brand = brand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_returngoods_parts));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return pjData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvCartype, tvPname, tvPrice, tvCount, tvAmount, tvNum, tvWoodFee;

        public MyHolder(View itemView) {
            super(itemView);
            tvCartype = (TextView) itemView.findViewById(R.id.rg_parts_cartype);
            tvPname = (TextView) itemView.findViewById(R.id.rg_parts_pname);
            tvPrice = (TextView) itemView.findViewById(R.id.rg_parts_price);
            tvCount = (TextView) itemView.findViewById(R.id.rg_parts_count);
            tvAmount = (TextView) itemView.findViewById(R.id.rg_parts_amount);
            tvNum = (TextView) itemView.findViewById(R.id.rg_parts_num);
            tvWoodFee = (TextView) itemView.findViewById(R.id.rg_parts_woodfee);
        }

        void onBind() {
            pos = getLayoutPosition();
            // The click registration uses the layout position, so it stays correct when the holder
            // is reused.
            registerOnItemClickListener(pos, itemView);

            tvCartype.setText(brand);

            String pname = pjData.get(pos).getPname();
            tvPname.setText("配件 : " + pname);

            double woodenFrameFee = pjData.get(pos).getWoodenFrameFee();
            // The fee and price go through AppUtils.doubleToString before display. The fee gets a
            // literal label and currency prefix; the price is shown bare.
            tvWoodFee.setText("木架费 :  ¥" + AppUtils.doubleToString(woodenFrameFee));

            double price = pjData.get(pos).getPrice();
            tvPrice.setText(AppUtils.doubleToString(price));

            int count = pjData.get(pos).getCount();
            // The count is shown as "x" followed by the integer, for example "x3".
            tvNum.setText("x" + count);
        }
    }
}
