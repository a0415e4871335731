/*
 * Binds part lookup results into RecyclerView rows, showing the part name, OE code, formatted 4S
 * price, and brand name. Each holder reads its layout position when bound and registers the row
 * for the base adapter's item click handling with that position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewOEBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewOeAdapter extends BaseRecycleViewAdapter{


    /**
     * Backing list, indexed by layout position; getItemCount returns its size.
     */
    List<NewOEBean.ResultBean> oeData;
    public NewOeAdapter(Context c, List<NewOEBean.ResultBean> oeData) {
        super(c);
        this.oeData = oeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent,R.layout.item_new_oefind));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MyHolder, so this cast holds.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();

    }

    @Override
    public int getItemCount() {
        return oeData.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{

        RoundImageView iv,photo;
        TextView name;
        TextView num,oecode;
        TextView price;
        LinearLayout  expand;
        RecyclerView rv;
        ImageView del;
        LinearLayout rv_bg;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            iv = (RoundImageView) itemView.findViewById(R.id.offernew_img);
            name = (TextView) itemView.findViewById(R.id.offernew_name);
            oecode = (TextView) itemView.findViewById(R.id.offernew_oecode);
            num = (TextView) itemView.findViewById(R.id.offernew_num);
            price = (TextView) itemView.findViewById(R.id.offernew_price);
            expand = (LinearLayout) itemView.findViewById(R.id.offernew_expand);
            photo = (RoundImageView) itemView.findViewById(R.id.offernew_photo);
            rv = (RecyclerView) itemView.findViewById(R.id.offernew_rv);
            rv_bg = (LinearLayout) itemView.findViewById(R.id.rv_bg);
            del = (ImageView) itemView.findViewById(R.id.offernew_delete);

        }
        void onBind(){
            // The position comes from the holder rather than from onBindViewHolder's argument, and
            // the same value indexes every field below.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            final RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.error_image)
                    .placeholder(R.mipmap.icon_img_fail);

            name.setText(oeData.get(pos).getPartName());
            oecode.setText("OE号: "+oeData.get(pos).getOeCode());
            // The 4S price is a double, turned into display text by AppUtils.doubleToString.
            double price_4s = oeData.get(pos).getPrice_4s();
            price.setText(AppUtils.doubleToString(price_4s));
            // The num view carries the brand name, prefixed with "车型: ".
            num.setText("车型: "+oeData.get(pos).getBrandName());

        }
    }

}
