/*
 * Shows each shipped part of a payment's send info as one RecyclerView row, with the part name and
 * its count prefixed by "x". The adapter keeps the list it is given at construction. Each holder
 * reads its own row from that list when bound, so the list must stay non-null and match the item
 * count the view was last told about.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PayNewBean;

import java.util.List;

public class LogisticsPartAdapter extends BaseRecycleViewAdapter {

    List<PayNewBean.DataBean.SendInfoBean.SendPartInfoBean> sendPartInfo;

    public LogisticsPartAdapter(Context c, List<PayNewBean.DataBean.SendInfoBean.SendPartInfoBean> sendPartInfo) {
        super(c);
        this.sendPartInfo=sendPartInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_log_part));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return sendPartInfo.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        int pos;
        TextView tvName;
        TextView tvCount;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.log_partname);
            tvCount = (TextView) itemView.findViewById(R.id.log_count);
        }

        void onBind(){
            // The row index comes from getLayoutPosition rather than the position argument of
            // onBindViewHolder, and a part count of 3 is shown as "x3".
            pos = getLayoutPosition();
            tvName.setText(sendPartInfo.get(pos).getPartName());
            tvCount.setText("x"+sendPartInfo.get(pos).getPartCount());
        }
    }
}
