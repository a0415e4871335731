package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HistoryCarBean;

import java.util.List;

/**
 * Lists stored vehicles by VIN, one row per HistoryCarBean.DataBean inflated from
 * item_history_car_ad. Binding stores the row position, registers it with the inherited click
 * handling, and shows that entry's VIN.
 */
public class HistoryCarAdapter extends BaseRecycleViewAdapter {

    List<HistoryCarBean.DataBean> data;

    public HistoryCarAdapter(Context c, List<HistoryCarBean.DataBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_history_car_ad));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so the caller must notify the adapter after
        // editing that list.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_his_car_vin);
        }

        void onBind() {
            // pos is set before the listener is registered and before the list is read, so the
            // click index and the VIN shown come from the same entry.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(data.get(pos).getVin());
        }
    }
}
