/*
 * Fills the left-hand column of star levels, one row per AskReplyInfoBean, inflated from
 * item_purchase_left. Each bind shows the entry's star level and styles the row from the bean's
 * check flag. The adapter only reads that flag; whoever sets it must refresh the adapter for the
 * highlight to move.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.InsuranceXjDetailNewBean;

import java.util.List;

public class InsuranceXjLeftAdapter extends BaseRecycleViewAdapter {

    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean> qpsData;

    public InsuranceXjLeftAdapter(Context c, List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean> qpsData) {
        super(c);
        this.qpsData = qpsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_purchase_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        // One row per reply entry.
        return qpsData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.purchase_left_tv);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            String leftName = qpsData.get(pos).getStarLevel();
            tv.setText(leftName);
            // A checked entry shows blue text on white; an unchecked one shows dark text on a
            // light grey background, so the selected row stands out against the rest.
            tv.setTextColor(qpsData.get(pos).isCheck() ? Color.parseColor("#6C9BFF") : Color.parseColor("#2E2E2E"));
            tv.setBackgroundColor(qpsData.get(pos).isCheck() ? Color.parseColor("#ffffff") : Color.parseColor("#FBFBFC"));
        }
    }
}
