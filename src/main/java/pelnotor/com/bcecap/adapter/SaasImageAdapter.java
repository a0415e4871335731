/*
 * Shows the images attached to a SaaS detail record, one RoundImageView per ImageListBean, loading
 * each bean's file path with Glide. On each bind the holder takes its layout position, registers
 * the base adapter's item click listener for that position and starts the image load. No error
 * drawable is set for these loads.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SaasDetailBean;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class SaasImageAdapter extends BaseRecycleViewAdapter {
    List<SaasDetailBean.ResultBean.ImageListBean> imgData;

    public SaasImageAdapter(Context c, List<SaasDetailBean.ResultBean.ImageListBean> imgData) {
        super(c);
        this.imgData = imgData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_judgeimage));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return imgData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        RoundImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (RoundImageView) itemView.findViewById(R.id.item_judge_img);
        }

        void onBind() {
            pos = getLayoutPosition();
            // Registered on every bind so a recycled holder reports its current position.
            registerOnItemClickListener(pos, itemView);
            // The path is handed to Glide unchanged. The loaded image replaces whatever the
            // recycled view was showing.
            Glide.with(c).load(imgData.get(pos).getFilePath()).into(iv);


        }


    }
}
