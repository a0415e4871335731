/*
 * Shows a list of image URL strings as grid cells, loading each with Glide and falling back to an
 * error image when loading fails. The delete icon in the cell layout is always hidden, so cells
 * are view-only, and each cell registers its position for clicks with the base adapter.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExamineImgAdapter extends BaseRecycleViewAdapter {

    List<String> imgList;

    public ExamineImgAdapter(Context c, List<String> imgList) {
        super(c);
        this.imgList = imgList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_showing_third));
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
        RoundImageView img;
        ImageView img_delete;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.show_img);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }

        void onBind() {
            this.pos = getLayoutPosition();
            // The reported position indexes imgList, so callers that build a parallel list in the
            // same order can map taps back to it.
            registerOnItemClickListener(pos, itemView);
            img_delete.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error_image);
            Glide.with(c).load(imgList.get(pos)).apply(options).into(img);
        }
    }

}
