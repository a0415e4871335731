/*
 * Shows each shipment record of an order in an item_pay_logistics row with its send name, send
 * number, send time and the number of parts it holds. The adapter keeps the caller's list by
 * reference and reads it on every bind through the holder's onBind, which also registers the row
 * with the base adapter's item click handling.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PayNewBean;
import pelnotor.com.bcecap.utils.DateUtils;

import java.util.List;

public class PayLogisticsAdapter extends BaseRecycleViewAdapter {
    List<PayNewBean.DataBean.SendInfoBean> sendInfo;
    public PayLogisticsAdapter(Context c, List<PayNewBean.DataBean.SendInfoBean> sendInfo) {
        super(c);
        this.sendInfo=sendInfo;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_pay_logistics));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1= (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return sendInfo.size();
    }

    class MyHolder extends  RecyclerView.ViewHolder{
        TextView tvName,tvOrder,tvTime,tvPj;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            tvName= (TextView) itemView.findViewById(R.id.order_logistics);
            tvOrder= (TextView) itemView.findViewById(R.id.order_logistics_ordernum);
            tvTime= (TextView) itemView.findViewById(R.id.order_logistics_time);
            tvPj= (TextView) itemView.findViewById(R.id.order_logistics_pj);
        }

        void onBind(){
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            tvName.setText(sendInfo.get(pos).getSendName());
            tvOrder.setText(sendInfo.get(pos).getSendNum());
            // A send time of 0 leaves the time text untouched; any other value is passed as a
            // decimal string to DateUtils.timedate for formatting.
            int sendTime=sendInfo.get(pos).getSendTime();
            if (sendTime!=0){
                tvTime.setText(DateUtils.timedate(String.valueOf(sendTime)));
            }
            int partsCount=sendInfo.get(pos).getPartsCount();
            // The count is followed by 个 and a > sign, so 3 parts display as 3个>.
            tvPj.setText(partsCount+"个>");
        }
    }
}
