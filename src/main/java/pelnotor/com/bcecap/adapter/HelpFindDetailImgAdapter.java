/*
 * Shows part images as a grid of RoundImageView thumbnails, loading each URL with Glide. Taps go
 * through the base adapter's item-click registration with the tapped position.
 * HelpFindDetailMainAdapter uses that position to open the picture preview at the same index.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HelpFindDetailImgAdapter extends BaseRecycleViewAdapter {
    List<HelpFindDetailBean.ResultBean.PartsMatterImagesListBean> imgdata;

    public HelpFindDetailImgAdapter(Context c, List<HelpFindDetailBean.ResultBean.PartsMatterImagesListBean> partsMessageImagesList) {
        super(c);
        this.imgdata = partsMessageImagesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_hfdetail_img));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // imgdata must be non-null; HelpFindDetailMainAdapter substitutes an empty list when the
        // bean has none.
        return imgdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RoundImageView img;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.hfdetail_img);
        }

        void onBind() {
            pos = getLayoutPosition();
            // The listener gets the layout position, which is also the index into imgdata and into
            // the caller's preview list.
            registerOnItemClickListener(pos, itemView);
            // If a URL fails to load, the error_image resource is shown instead.
            RequestOptions options = new RequestOptions().error(R.mipmap.error_image);
            Glide.with(c).load(imgdata.get(pos).getImageUrl()).apply(options).into(img);

        }
    }


}
