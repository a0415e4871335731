/*
 * Shows the enquiry's vehicle and part images in a RecyclerView, one image per row, loaded with
 * Glide from each item's URL. Each bound row is registered with the base class click handling, so
 * a tap reports its position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EnquiryDetailBean;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 询价单的车辆/配件图片
 */
public class EnquiryImgAdapter extends BaseRecycleViewAdapter {
    List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> imgList;

    public EnquiryImgAdapter(Context c, List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> imgList) {
        super(c);
        this.imgList = imgList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_enquiry_img));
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
            img = (RoundImageView) itemView.findViewById(R.id.enquiry_img);
        }

        void onBind() {
            // The holder reads its own layout position rather than the position passed to
            // onBindViewHolder, and both the click registration and the image lookup use it.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // If loading fails, Glide shows the error_image resource in place of the picture.
            RequestOptions options = new RequestOptions().error(R.mipmap.error_image);
            Glide.with(c).load(imgList.get(pos).getImageUrl()).apply(options).into(img);
        }
    }
}
