/*
 * Shows a grid or list of images from a list of string sources, inflating each row from
 * camera_item, loading it with Glide and attaching a delete button. Deleting is not done here: the
 * button posts an EventMsg tagged "delimg" with the row position on the default EventBus, and the
 * list is left unchanged by this class. Row clicks go through the inherited click registration.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EventMsg;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgAdapter extends BaseRecycleViewAdapter {

    private List<String> mStrings;
    private Context mContext;

    public ImgAdapter(Context context, List<String> dataList) {
        super(context);
        mStrings = dataList;
        // Kept separately because Glide.with needs a Context when each row binds.
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.camera_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when entries are inserted or removed.
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mycamera_item_image, mycamera_item_delete;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            mycamera_item_image = itemView.findViewById(R.id.mycamera_item_image);
            mycamera_item_delete = itemView.findViewById(R.id.mycamera_item_delete);
        }

        void onBind() {
            // pos is a field, and the delete listener below reads it when tapped, so the index
            // sent is the one from the holder's most recent bind.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // Both caches are off, so every bind reloads the image from its source; a failed load
            // shows icon_img_error.
            RequestOptions options2 = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
            Glide.with(mContext).load(mStrings.get(pos)).apply(options2).into(mycamera_item_image);
            mycamera_item_delete.setOnClickListener(new View.OnClickListener() {  //  删除图片
                @Override
                public void onClick(View v) {
                    // The event carries only the tag and index; whatever subscribes must remove
                    // the entry at that index and refresh the adapter.
                    EventBus.getDefault().post(new EventMsg("delimg", pos));
                }
            });
        }
    }
}
