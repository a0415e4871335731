/*
 * Right-hand list on the help-find detail screen, showing the quotes for the selected part. Each
 * row gives the origin, the required goods type and the price of one reply detail. Each row is
 * click-registered with its layout position through the base class.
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
 * 帮我找详情：右边所选配件的各家报价
 */
public class FindHelpPjRightAdapter extends BaseRecycleViewAdapter {
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> data;

    public FindHelpPjRightAdapter(Context c, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> data) {
        super(c);
        // The list reference is kept as given, so the caller can change that list and call
        // notifyDataSetChanged to show other quotes.
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_find_help_pj_right));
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
        TextView tvOrigin, tvType, tvPrice;

        public MyHolder(View itemView) {
            super(itemView);
            tvOrigin = (TextView) itemView.findViewById(R.id.find_help_pj_origin);
            tvType = (TextView) itemView.findViewById(R.id.find_help_pj_type);
            tvPrice = (TextView) itemView.findViewById(R.id.find_help_pj_price);
        }

        void onBind() {
            // Uses the holder's layout position for both the click callback and the data lookup.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean bean = data.get(pos);
            tvOrigin.setText(bean.getOrigin());
            tvType.setText(bean.getNeedGoodType());
            // The price is shown with a ¥ prefix followed by whatever getPartPrice returns, in
            // string form.
            tvPrice.setText("¥" + bean.getPartPrice());
        }
    }
}
