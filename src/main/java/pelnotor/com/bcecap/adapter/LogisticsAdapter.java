/*
 * Binds a list of LogisticsDetailBean.ResultBean rows, each to a single name text. Each row is
 * also registered for item clicks through the base adapter.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LogisticsDetailBean;

import java.util.List;

/**
 * 物流公司
 */

public class LogisticsAdapter extends BaseRecycleViewAdapter {
    /**
     * Row source, read by position at bind time; its size is the item count.
     */
    List<LogisticsDetailBean.ResultBean> listdata;

    public LogisticsAdapter(Context context, List<LogisticsDetailBean.ResultBean> listdata) {
        super(context);
        this.listdata = listdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_logistics));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView logistics_name;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            logistics_name = (TextView) itemView.findViewById(R.id.logistics_name);
        }

        void onBind() {
            // The position comes from getLayoutPosition. The same index selects the logistics name
            // and is passed, with the row view, to registerOnItemClickListener.
            pos = getLayoutPosition();

            registerOnItemClickListener(pos, itemView);
            logistics_name.setText(listdata.get(pos).getLogisticsName());

        }

    }
}
