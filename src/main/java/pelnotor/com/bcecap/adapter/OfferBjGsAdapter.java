/*
 * Shows each GsBean of an OfferSureBean as a row with its item name and total, using the layout
 * inflation and click registration inherited from BaseRecycleViewAdapter. The constructor keeps
 * the list it is given, and the row count and every bind read that list directly.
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

public class OfferBjGsAdapter extends BaseRecycleViewAdapter {

    /**
     * Rows are read from this list by index, so its size is the row count.
     */
    List<OfferSureBean.GsBean> gsdata;

    public OfferBjGsAdapter(Context c, List<OfferSureBean.GsBean> gsdata) {
        super(c);
        this.gsdata = gsdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(resIdToView(parent, R.layout.item_offersure_gs));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        // The position argument is not passed on; the holder reads its own layout position
        // instead.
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

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.judge_gs_title);
            price = (TextView) itemView.findViewById(R.id.offersure_gs_price);
        }

        void onBind() {
            pos = getLayoutPosition();
            // Click registration gets the same index that is used to read gsdata.
            registerOnItemClickListener(pos, itemView);

            name.setText(gsdata.get(pos).getWxxm());
            price.setText(gsdata.get(pos).getTotal());
        }
    }


}
