/*
 * Shows part names in a one-column list, styling each row by the part's isCheck flag. Each bind
 * registers the base adapter's item-click handling for the row's position and sets the name and
 * its colours. The adapter keeps the caller's list, so when the checked part changes the caller
 * updates the flags and then refreshes the adapter.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XunjiaNewBean;

import java.util.List;

public class PurchasePJLeftAdapter extends BaseRecycleViewAdapter {
    /**
     * Shared with the caller; the isCheck flag on each part is the only selection state this
     * adapter reads.
     */
    List<XunjiaNewBean.DataBean.PartsBean> partsData;

    public PurchasePJLeftAdapter(Context c, List<XunjiaNewBean.DataBean.PartsBean> partsData) {
        super(c);
        this.partsData= partsData;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_purchase_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return  partsData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView)itemView.findViewById(R.id.purchase_left_tv);
        }

        void onBind(){
            // Layout position is read at bind time, and the click registration uses it for this
            // row.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            String leftName = partsData.get(pos).getPname();
            tv.setText(leftName);
            // A checked part gets #1E8AFF text on a #ffffff background, and an unchecked one gets
            // #2E2E2E on #FBFBFC. Both colours are set on every bind so a recycled row never keeps
            // the previous row's highlight.
            tv.setTextColor(partsData.get(pos).isCheck()?Color.parseColor("#1E8AFF"):Color.parseColor("#2E2E2E"));
            tv.setBackgroundColor(partsData.get(pos).isCheck()?Color.parseColor("#ffffff"):Color.parseColor("#FBFBFC"));
        }
    }
}
