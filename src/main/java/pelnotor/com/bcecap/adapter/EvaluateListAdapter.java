/*
 * Lists insurance loss-assessment orders, one row each showing the order number, the status name
 * and the direct-settlement increase rate. Tapping a row reports its position through the base
 * class click listener.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EvaluateListBean;

import java.util.List;

/**
 * 保险定损单列表
 */
public class EvaluateListAdapter extends BaseRecycleViewAdapter {
    List<EvaluateListBean.ResultBean.ListBean> data;

    public EvaluateListAdapter(Context c, List<EvaluateListBean.ResultBean.ListBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        // data must not be null; its size is the row count.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvNo, tvStatus, tvRate;

        public MyHolder(View itemView) {
            super(itemView);
            tvNo = (TextView) itemView.findViewById(R.id.evaluate_list_no);
            tvStatus = (TextView) itemView.findViewById(R.id.evaluate_list_status);
            tvRate = (TextView) itemView.findViewById(R.id.evaluate_list_rate);
        }

        void onBind() {
            // Position comes from getLayoutPosition at bind time and is used both for the click
            // callback and to pick the bean from data.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            EvaluateListBean.ResultBean.ListBean bean = data.get(pos);
            // The order number and the rate are shown after fixed Chinese labels, while the status
            // name is shown exactly as the bean supplies it.
            tvNo.setText("定损单号：" + bean.getLossListOrderNo());
            tvStatus.setText(bean.getStatusName());
            tvRate.setText("直赔上浮比例：" + bean.getDirectIncreaseRate());
        }
    }
}
