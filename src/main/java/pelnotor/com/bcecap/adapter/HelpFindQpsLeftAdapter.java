/*
 * Shows the supplier column as a list of text rows, one per AskReplyInfoBean. Each row's label
 * comes from getStarLevel(), and its colors come from the bean's check flag. Selection state is
 * kept in the beans, not the adapter, so whoever changes isCheck must refresh the adapter for the
 * colors to change. Taps reach the owner through the base adapter's item-click registration.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;

import java.util.List;

/**
 * 供应商列表
 */

public class HelpFindQpsLeftAdapter extends BaseRecycleViewAdapter {
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData;

    public HelpFindQpsLeftAdapter(Context context, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData) {
        super(context);
        this.gysData = gysData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_purchase_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // gysData must be non-null; its size is the row count.
        return gysData.size();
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
            // The row label is the star-level value, not a supplier name field.
            String leftName = gysData.get(pos).getStarLevel();
            tv.setText(leftName);
            // A checked row gets blue text on white; an unchecked row gets dark gray text on an
            // off-white background. Both colors are set on every bind, so recycled rows never keep
            // a stale highlight.
            tv.setTextColor(gysData.get(pos).isCheck() ? Color.parseColor("#6C9BFF") : Color.parseColor("#2E2E2E"));
            tv.setBackgroundColor(gysData.get(pos).isCheck() ? Color.parseColor("#ffffff") : Color.parseColor("#FBFBFC"));
        }
    }
}
