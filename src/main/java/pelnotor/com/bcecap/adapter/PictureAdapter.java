/*
 * Shows the image list of a LossDetailBean in an AdapterView, one picture per row. Rows are
 * inflated once, a ButterKnife-bound ViewHolder is stored in the view's tag and reused when a row
 * is recycled, and Glide loads each image URL into the holder's ImageView.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LossDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PictureAdapter extends BaseAdapter {
    private Context context;
   private LossDetailBean list;

    public PictureAdapter(Context context, LossDetailBean list) {
        this.context = context;
       this.list=list;
    }

    @Override
    public int getCount() {
        // Count and items both go through getData().getImages(), so the bean, its data and its
        // image list must be non-null before the adapter is attached.
        return list.getData().getImages().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getImages().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureAdapter.ViewHolder mHolder;
        // A null convertView means a new row: inflate it and stash the holder in its tag;
        // otherwise reuse the holder already stored there.
        if (convertView==null){
            convertView=View.inflate(context, R.layout.item_loss_detail_carinfo_pic,null);
            mHolder = new PictureAdapter.ViewHolder(convertView);
            convertView.setTag(mHolder);
        }else{
            mHolder = (PictureAdapter.ViewHolder) convertView.getTag();
        }
        // Visibility is reset on every call, because a recycled row may carry state from an
        // earlier position.
        mHolder.layPic.setVisibility(View.VISIBLE);
        mHolder.workordeAddpicIv.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.icon_img_error);
        Glide.with(context).load(list.getData().getImages().get(position).getImageUrl()).into(mHolder.workordeAddpicIv);
        return convertView;
    }
    /**
     * Its fields are package-visible rather than private so that the generated ViewBinding class
     * can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.workorde_addpic_iv)
        ImageView workordeAddpicIv;

        @BindView(R.id.lay_pic)
        LinearLayout layPic;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
