/*
 * Binds a left-hand list of XunjiaQpsBean.DataBeanXX entries, labelling each row with getGysname
 * and styling it by its isCheck flag. The flag is only read here, so a caller that changes the
 * selection must update the beans and refresh the adapter.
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
import pelnotor.com.bcecap.bean.XunjiaQpsBean;

import java.util.List;

public class XunjiaQpsDetailLeftAdapter extends BaseRecycleViewAdapter {
    /**
     * Backing list; getItemCount uses its size, so it must be non-null.
     */
    List<XunjiaQpsBean.DataBeanXX> leftData;

    public XunjiaQpsDetailLeftAdapter(Context c, List<XunjiaQpsBean.DataBeanXX> leftData) {
        super(c);
        this.leftData = leftData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_result_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return leftData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tv;
        View ll;
        LinearLayout bg;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_result_left);
            ll = itemView.findViewById(R.id.blue_line);
            bg = (LinearLayout) itemView.findViewById(R.id.item_bg);
        }

        void onBind() {
            // Position comes from the holder; item clicks are delivered through the base adapter's
            // registerOnItemClickListener.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // A checked row shows the indicator line, highlight text colour and a white
            // background, while an unchecked row hides the line and uses grey tones. Each view is
            // set in both cases, so a recycled holder keeps no stale styling.
            ll.setVisibility(leftData.get(pos).isCheck() ? View.VISIBLE : View.GONE);
            tv.setTextColor(leftData.get(pos).isCheck() ? Color.parseColor("#1E8AFF") : Color.parseColor("#303030"));
            tv.setTextColor(leftData.get(pos).isCheck() ? Color.parseColor("#1E8AFF") : Color.parseColor("#303030"));
            bg.setBackgroundColor(leftData.get(pos).isCheck() ? Color.WHITE : Color.parseColor("#F7F7F7"));

            tv.setText(leftData.get(pos).getGysname());
        }
    }
}
