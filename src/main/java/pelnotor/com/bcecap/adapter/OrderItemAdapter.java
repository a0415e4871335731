/*
 * Shows the goods of one supplier group as rows inside an OrderAdapter card. Each bind reads one
 * DataBean and fills labels for name, wooden frame fee, brand, quality, stocking cycle, memo,
 * price and count. Rows are display only and write nothing back to the beans.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OrderqpsBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class OrderItemAdapter extends BaseRecycleViewAdapter{
    /**
     * The group's goods list that OrderAdapter passes in on each card bind.
     */
    List<OrderqpsBean.DataBeanX.DataBean> data;
    public OrderItemAdapter(Context c, List<OrderqpsBean.DataBeanX.DataBean> data) {
        super(c);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder=(MyHolder)holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView name,qps,origin,price,num,order_item_woodfee,tvMenuTime,item_yc_remark;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.order_item_typename);
            qps=(TextView)itemView.findViewById(R.id.order_item_qpc);
            origin =(TextView)itemView.findViewById(R.id.order_item_origin);
            price =(TextView)itemView.findViewById(R.id.order_item_price);
            num =(TextView)itemView.findViewById(R.id.order_item_num);
            order_item_woodfee =(TextView)itemView.findViewById(R.id.order_item_woodfee);
            tvMenuTime =(TextView)itemView.findViewById(R.id.item_yc_istime);
            item_yc_remark =(TextView)itemView.findViewById(R.id.item_yc_remark);
        }
        void onBind(){
            // The row's index comes from getLayoutPosition rather than from the onBindViewHolder
            // argument.
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            name.setText(data.get(pos).getPname());
            double woodenFrameFee = data.get(pos).getWoodenFrameFee();
            order_item_woodfee.setText("木架费"+AppUtils.doubleToString(woodenFrameFee));
            qps.setText("车型 : "+data.get(pos).getBrandname());
            String mOrigin = data.get(pos).getOrigin();
            // A null origin shows 暂无; an empty string is shown as it stands, giving a bare label.
            origin.setText("品质 : " + ((mOrigin == null) ? "暂无":mOrigin ));
            tvMenuTime.setText("订货情况 : " + data.get(pos).getStockingCycle());
            item_yc_remark.setText("备注 : " + data.get(pos).getMemo());
            double cprice = data.get(pos).getPrice();
            price.setText(AppUtils.doubleToString(cprice));
            // Count is prefixed with x, so a count of 3 reads x3.
            num.setText("x"+data.get(pos).getCount());
        }

    }

}
