/*
 * Shows a list of stored VINs with a rank icon per row, taking data from HistoryCarBean.DataBean
 * entries and inflating rows from item_historyvin_rv. Each bind writes the VIN, registers the row
 * position for item clicks, then chooses the icon from the position alone rather than from any
 * field of the bean.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HistoryCarBean;

import java.util.List;

/**
 * 询价选车
 */

public class HistoryVinAdapter extends BaseRecycleViewAdapter {

    List<HistoryCarBean.DataBean> historyCarData;

    public HistoryVinAdapter(Context c, List<HistoryCarBean.DataBean> historyCarData) {
        super(c);
        this.historyCarData = historyCarData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_historyvin_rv));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing.
        return historyCarData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView iv;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_history_img);
            tv = itemView.findViewById(R.id.item_history_vin);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Reads the VIN at the layout position, so pos must be within the list's current size.
            tv.setText(historyCarData.get(pos).getVin());

            // Positions 0, 1 and 2 get the three distinct hot icons; position 3 and higher get the
            // time icon. For example, position 5 falls to the default branch.
            switch (pos) {
                case 0:
                    iv.setImageResource(R.mipmap.history_hot_1);
                    break;
                case 1:
                    iv.setImageResource(R.mipmap.history_hot_2);
                    break;
                case 2:
                    iv.setImageResource(R.mipmap.history_hot_3);
                    break;
                case 3:
                    iv.setImageResource(R.mipmap.history_time);
                    break;
                default:
                    // Only the default branch, positions 4 and up, adds a 3 px inset on each side;
                    // position 3 shows the same icon with no setPadding call.
                    iv.setImageResource(R.mipmap.history_time);
                    iv.setPadding(3, 3, 3, 3);
                    break;
            }
        }
    }
}
