/*
 * Binds the sub-order lines of one order into item_order rows, showing part names, brand, amount,
 * count and wooden frame fee for each entry of the list it was given. NewALLInmenuAdapter creates
 * one per card only when that card's sub-order list is non-null, which getItemCount relies on
 * since it reads the list's size.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewOrderInMenuBean;

import java.util.List;

public class NewAllInItemAdapter extends BaseRecycleViewAdapter {
    /**
     * Kept by reference from the constructor and indexed by layout position on each bind.
     */
    List<NewOrderInMenuBean.DataBeanX.DataBean.OderlistBean> dataList;

    public NewAllInItemAdapter(Context c, List<NewOrderInMenuBean.DataBeanX.DataBean.OderlistBean> dataList) {
        super(c);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView name,qps,origin,price,num,item_yc_istime,item_yc_remark,pj_status,order_item_woodfee;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.order_item_typename);
            qps = (TextView) itemView.findViewById(R.id.order_item_qpc);
            origin = (TextView) itemView.findViewById(R.id.order_item_origin);
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            num = (TextView) itemView.findViewById(R.id.order_item_num);
            item_yc_istime = (TextView) itemView.findViewById(R.id.item_yc_istime);
            item_yc_remark = (TextView) itemView.findViewById(R.id.item_yc_remark);
            pj_status = (TextView) itemView.findViewById(R.id.pj_status);
            order_item_woodfee = (TextView) itemView.findViewById(R.id.order_item_woodfee);
        }

        /**
         * Reads the entry at the layout position on each bind. The amount becomes text through
         * string concatenation, and the count is prefixed with "x", so a partCount of 2 shows
         * "x2".
         */
        void onBind(){
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            // Unfocusable rows keep focus out of the nested list, matching the outer card's
            // setting on its RecyclerView.
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            name.setText(dataList.get(pos).getPartNames());
            qps.setText("车型 : "+dataList.get(pos).getBrandName());
            price.setText(dataList.get(pos).getAmount()+"");
            num.setText("x"+dataList.get(pos).getPartCount());
            order_item_woodfee.setText("木架费 : "+dataList.get(pos).getWoodenFrameFee());
            // Both remark views are hidden on every bind, whatever the entry holds.
            item_yc_istime.setVisibility(View.GONE);
            item_yc_remark.setVisibility(View.GONE);
        }
    }
}
