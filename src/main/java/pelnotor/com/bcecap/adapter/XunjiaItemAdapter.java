/*
 * Lists enquiry orders, one row each with the order number, the car type and a formatted time.
 * Taps are reported by position through the base class click listener.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XunjiaItemBean;
import pelnotor.com.bcecap.utils.DateUtils;

import java.util.List;

/**
 * 询价单列表（报价中/已报价/已失效）
 */
public class XunjiaItemAdapter extends BaseRecycleViewAdapter {
    List<XunjiaItemBean.DataBean> data;

    public XunjiaItemAdapter(Context c, List<XunjiaItemBean.DataBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xunjia_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvNo, tvCartype, tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvNo = (TextView) itemView.findViewById(R.id.xunjia_item_no);
            tvCartype = (TextView) itemView.findViewById(R.id.xunjia_item_cartype);
            tvTime = (TextView) itemView.findViewById(R.id.xunjia_item_time);
        }

        void onBind() {
            // The layout position at bind time drives both the click callback and the bean lookup.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            XunjiaItemBean.DataBean bean = data.get(pos);
            // The order number is shown after the fixed label 询价单号：.
            tvNo.setText("询价单号：" + bean.getNo());
            tvCartype.setText(bean.getCartype());
            // The time value is converted to text and handed to DateUtils.timedate, and its result
            // is shown as it is.
            tvTime.setText(DateUtils.timedate(String.valueOf(bean.getTime())));
        }
    }
}
