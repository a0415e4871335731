/*
 * Fills item_order rows, one line item each, from a list of InMenuBean.DataBeanX.DataBean; the
 * order adapters use it for their nested lists. Each bind reads the item at the holder's layout
 * position and sets name, vehicle model, quality, price, count, shipping status and wooden frame
 * fee, without changing the data.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class DaifukuanItemAdapter extends BaseRecycleViewAdapter {

    /**
     * Line items of a single order; getItemCount follows its size.
     */
    List<InMenuBean.DataBeanX.DataBean> dataList;

    public DaifukuanItemAdapter(Context c, List<InMenuBean.DataBeanX.DataBean> list) {
        super(c);
        this.dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        TextView name, qps, origin, price, num, item_yc_istime, item_yc_remark,pj_status,order_item_woodfee;
        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.order_item_typename);
            qps = (TextView) itemView.findViewById(R.id.order_item_qpc);
            origin = (TextView) itemView.findViewById(R.id.order_item_origin);
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            num = (TextView) itemView.findViewById(R.id.order_item_num);
            item_yc_istime = (TextView) itemView.findViewById(R.id.item_yc_istime);
            item_yc_remark = (TextView) itemView.findViewById(R.id.item_yc_remark);
            pj_status=(TextView) itemView.findViewById(R.id.pj_status);
            //木架费
            order_item_woodfee=(TextView)itemView.findViewById(R.id.order_item_woodfee);
        }

        /**
         * Refreshed from getLayoutPosition on each bind, so every field set below reads the same
         * item.
         */
        int pos;

        void onBind() {
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            //禁止recycleview的滑动事件
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            name.setText(dataList.get(pos).getPname());
            //车型
            qps.setText("车型 : "+dataList.get(pos).getBrandname());
            //显示品质
            String remark = dataList.get(pos).getOrigin();
            // A null origin shows 暂无 rather than the word null that string concatenation would
            // produce.
            origin.setText("品质 : "+(remark == null ? "暂无" : remark));
            // Concatenating with "" turns whatever getPrice returns into text for setText.
            price.setText(dataList.get(pos).getPrice() + "");
            // Count is prefixed with x, so a count of 2 shows x2.
            num.setText("x" + dataList.get(pos).getCount());
            //物流状态 收货，发货
            pj_status.setText(dataList.get(pos).getSendStatusName());
            // Formatted through AppUtils.doubleToString, unlike the price above.
            double woodenFrameFee=dataList.get(pos).getWoodenFrameFee();
            //木架费
            order_item_woodfee.setText("木架费 : "+ AppUtils.doubleToString(woodenFrameFee));
            // Both fields are hidden on every bind, so a recycled row never shows them.
            item_yc_istime.setVisibility(View.GONE);
            item_yc_remark.setVisibility(View.GONE);
        }
    }

}
