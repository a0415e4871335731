/*
 * Shows a row of images from a list of path or URL strings, loading each one with Glide into a
 * RoundImageView. On each bind the holder registers the base adapter's item click listener for its
 * position and starts the image load.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ReturnGoodsDetaiImgAdapter extends BaseRecycleViewAdapter {
    List<String> imgList;

    public ReturnGoodsDetaiImgAdapter(Context c, List<String> imgList) {
        super(c);
        this.imgList = imgList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_hfdetail_img));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        RoundImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.hfdetail_img);
        }

        void onBind() {
            pos = getLayoutPosition();
            // Re-registered on every bind, because a recycled holder may now stand for a different
            // position.
            registerOnItemClickListener(pos, itemView);
            // The error drawable replaces the image when Glide fails to load this entry.
            RequestOptions options = new RequestOptions().error(R.mipmap.error_image);
            Glide.with(c).load(imgList.get(pos)).apply(options).into(img);
        }

    }
}
