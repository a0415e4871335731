/*
 * Left-hand list of parts on the help-find detail screen, one part name per row. Taps are reported
 * by position through the base class click listener.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;

import java.util.List;

/**
 * 帮我找详情：左边的配件列表
 */
public class HelpFindPjLeftAdapter extends BaseRecycleViewAdapter {
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> data;

    public HelpFindPjLeftAdapter(Context c, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout must contain a TextView with id purchase_left_tv, which the holder looks
        // up.
        return new MyHolder(resIdToView(parent, R.layout.item_purchase_left));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.purchase_left_tv);
        }

        void onBind() {
            // Position is read at bind time and is used both for the click callback and for the
            // part lookup.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(data.get(pos).getPartName());
        }
    }
}
