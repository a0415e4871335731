/*
 * Draws a logistics history as a timeline in the same row layout as the approval detail, one row
 * per ResultBean. Each row shows the change remark as its title and the formatted update time. The
 * approver field is hidden and every dot and connector uses the active drawable and colour. Only
 * the first row drops its upper connector and only the last row drops its lower one.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ReturnLogisticsStatusBean;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class ReturnLogisticsAdapter extends BaseRecycleViewAdapter {
    /**
     * Its order sets the timeline order: index 0 is the top row, which loses its upper connector.
     */
    List<ReturnLogisticsStatusBean.ResultBean> beanlist;

    public ReturnLogisticsAdapter(Context c, List<ReturnLogisticsStatusBean.ResultBean> beanlist) {
        super(c);
        this.beanlist = beanlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_return_detail_examine_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return beanlist.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvPerson, tvTime, tvstatusName, tvProcessName;
        View jindu_line;
        View jindu_line_1;
        LinearLayout examine_bg;
        LinearLayout jindu_top;

        public MyHolder(View itemView) {
            super(itemView);
            jindu_top = (LinearLayout) itemView.findViewById(R.id.jindu_top);

            jindu_line = (View) itemView.findViewById(R.id.jindu_line);
            jindu_line_1 = (View) itemView.findViewById(R.id.jindu_line_1);

            tvProcessName = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_processname);
            tvPerson = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_person);
            tvTime = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_time);
            tvstatusName = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_statusname);
            examine_bg = (LinearLayout) itemView.findViewById(R.id.examine_bg);
        }

        void onBind() {
            pos = getLayoutPosition();
            // This layout is shared with the approval timeline, so the approver text view is
            // hidden for every row.
            tvPerson.setVisibility(View.GONE);

            // The last row hides its lower connector. Other rows restore it because holders are
            // recycled.
            if (pos == beanlist.size() - 1) {
                jindu_line.setVisibility(View.INVISIBLE);
            } else {
                jindu_line.setVisibility(View.VISIBLE);
            }

            // The first row gets 40dp of top padding and no upper connector. Other rows make the
            // upper connector visible again.
            if (pos == 0) {
                examine_bg.setPadding(0, UiUtil.dip2px(40), 0, 0);
                jindu_line_1.setVisibility(View.INVISIBLE);
            } else {
                jindu_line_1.setVisibility(View.VISIBLE);
            }

            // Colours and the dot drawable are the same for every row, with no status-based
            // variant.
            jindu_line_1.setBackgroundColor(Color.parseColor("#5882FF"));
            jindu_top.setBackgroundResource(R.drawable.return_detail_examine_detail_oval);
            jindu_line.setBackgroundColor(Color.parseColor("#5882FF"));

            String valueChangeRemark = beanlist.get(pos).getValueChangeRemark();
            tvProcessName.setText(valueChangeRemark);

            int updateTime = beanlist.get(pos).getUpdateTime();
            // The int update time is passed to DateUtils.timedate as its decimal string.
            tvTime.setText(DateUtils.timedate(String.valueOf(updateTime)));


        }


    }
}
