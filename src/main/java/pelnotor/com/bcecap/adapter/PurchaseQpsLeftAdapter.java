/*
 * Lists supplier names for the left-hand column, one row per GysBean. The entry whose isCheck is
 * true gets blue text on white, and the rest get dark grey on light grey. This adapter never
 * changes isCheck; the colours follow whatever each bean holds at its next bind.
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

public class PurchaseQpsLeftAdapter extends BaseRecycleViewAdapter {
    List<XunjiaNewBean.DataBean.GysBean> qpsData;

    public PurchaseQpsLeftAdapter(Context context, List<XunjiaNewBean.DataBean.GysBean> qpsData) {
        super(context);
        this.qpsData = qpsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(resIdToView(parent, R.layout.item_purchase_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;
        h.onBind();
    }

    @Override
    public int getItemCount() {
        return qpsData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.purchase_left_tv);
        }

        void onBind() {
            pos = getLayoutPosition();
            // The listener is registered with the row index from getLayoutPosition as currently
            // laid out.
            registerOnItemClickListener(pos, itemView);//回调
            String leftName = qpsData.get(pos).getAnonymity();
            tv.setText(leftName);
            /**
             * 字体选中和未选中颜色样式
             */
            tv.setTextColor(qpsData.get(pos).isCheck() ? Color.parseColor("#6C9BFF") : Color.parseColor("#2E2E2E"));
            tv.setBackgroundColor(qpsData.get(pos).isCheck() ? Color.parseColor("#ffffff") : Color.parseColor("#FBFBFC"));
        }
    }
}
