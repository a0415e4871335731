/*
 * Lists each GsBean of an OfferSureBean with its name, its gs_4s value and its total, binding rows
 * by layout position through the holder. Unlike OfferBjGsAdapter, it uses the judge_gs_item
 * layout, fills an extra gs_4s field and shows "0" for a missing total.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OfferSureBean;

import java.util.List;

public class OfferSureGsAdapter extends BaseRecycleViewAdapter {


    List<OfferSureBean.GsBean> gsdata;

    public OfferSureGsAdapter(Context c, List<OfferSureBean.GsBean> gsdata) {
        super(c);
        this.gsdata = gsdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.judge_gs_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The holder ignores the position argument and binds from its own layout position.
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return gsdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        int pos;
        TextView name;
        TextView price;
        TextView price4s;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.judge_gs_title);
            price = (TextView) itemView.findViewById(R.id.offersure_gs_price);
            price4s = (TextView) itemView.findViewById(R.id.offer_gs_4s);
        }

        void onBind() {

            pos = getLayoutPosition();

            registerOnItemClickListener(pos, itemView);

            name.setText(gsdata.get(pos).getWxxm());
            // The empty-string prefix turns the gs_4s value into text whatever its type.
            price4s.setText("" + gsdata.get(pos).getGs_4s());
            String total = gsdata.get(pos).getTotal();
            // A null or empty total is shown as "0" rather than left blank.
            price.setText(total == null || total.equals("") ? "0" : total);
        }
    }

}
