/*
 * Binds a list of qpsDetailBean.BrandBean entries to a RecyclerView, one item_qps_detail row per
 * brand showing its getBrandname text. Each bind goes through the holder's onBind, which reads the
 * adapter's data list and hands the row's index and view to the base class's
 * registerOnItemClickListener.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.qpsDetailBean;

import java.util.List;

/**
 * 商家详情：商家经营的品牌（横向列表）
 */
public class qpsDetailAdapter extends BaseRecycleViewAdapter {
    List<qpsDetailBean.BrandBean> data;

    public qpsDetailAdapter(Context c, List<qpsDetailBean.BrandBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_qps_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a MyHolder, so the cast holds; the position
        // argument goes unused because the holder reads its own layout position.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner rather than static, so it can read the enclosing adapter's data list and call
     * base-class methods.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvBrand;

        public MyHolder(View itemView) {
            super(itemView);
            tvBrand = (TextView) itemView.findViewById(R.id.qps_detail_brand);
        }

        void onBind() {
            // Stored in pos so the click registration and the text lookup use the same index.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tvBrand.setText(data.get(pos).getBrandname());
        }
    }
}
