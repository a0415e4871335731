/*
 * Shows the parts of an offer as RecyclerView rows, one per OfferNewBean.PartsBean, each with an
 * image, text fields and an expandable panel. onBindViewHolder hands each MyHolder to its onBind,
 * which fills the views and attaches click handlers that read the holder's pos field when the
 * click happens. The type passed to the constructor decides what an image tap opens, and whether
 * the delete and photo controls show (type 1) or are hidden. mxcx, vin, bjdid and catalog are
 * forwarded as Intent extras to the screens opened from a row. Delete does not change the list
 * here; it only posts an event.
 */
package pelnotor.com.bcecap.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.activity.ProDetailImgLargeActivity;
import pelnotor.com.bcecap.activity.SelectNamePicMsgActivity;
import pelnotor.com.bcecap.bean.NewOfferEventBean;
import pelnotor.com.bcecap.bean.OfferNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewOfferAdapter extends BaseRecycleViewAdapter{

    /**
     * Backing list, held by reference; getItemCount and every bind index into it, so it must be
     * non-null.
     */
    List<OfferNewBean.PartsBean> parts;
    int type;
    /**
     * Forwarded unchanged as Intent extras when a row's image or name is tapped.
     */
    String mxcx, vin,bjdid;
    String catalog;

    public NewOfferAdapter(Context c, List<OfferNewBean.PartsBean> parts, int type, String mxcx, String vin, String bjdid) {
        super(c);
        this.parts = parts;
        this.type = type;
        this.mxcx = mxcx;
        this.vin = vin;
        this.bjdid = bjdid;
    }

    /**
     * Stored only, and read when a click happens, so a later call affects the next image tap
     * without rebinding rows.
     */
    public void SetCatalog(String catalog){
        this.catalog = catalog;
    }

    /**
     * Like SetCatalog, this changes the extras of later clicks on rows already on screen.
     */
    public void SetVinAndMxcx( String vin,String mxcx){
        this.vin = vin;
        this.mxcx = mxcx;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_new_offersure));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }


    @Override
    public int getItemCount() {
        return parts.size();
    }

    /**
     * Caches the row's child views once per inflated item, so rebinding a recycled row only
     * updates contents and listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        RoundImageView iv;
        TextView name, oecode, remark, picnumber, num, price;
        LinearLayout expand;
        RoundImageView photo;
        RecyclerView rv;
        LinearLayout rv_bg;
        ImageView del;
        /**
         * Set on each bind and read later by the click listeners, so they act on the row's most
         * recent position.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.offernew_img);
            name = itemView.findViewById(R.id.offernew_name);
            oecode = itemView.findViewById(R.id.offernew_oecode);
            remark = itemView.findViewById(R.id.offernew_remark);
            picnumber = itemView.findViewById(R.id.offernew_picnumber);
            num = itemView.findViewById(R.id.offernew_num);
            price = itemView.findViewById(R.id.offernew_price);
            expand = itemView.findViewById(R.id.offernew_expand);
            photo = itemView.findViewById(R.id.offernew_photo);
            rv = itemView.findViewById(R.id.offernew_rv);
            rv_bg = itemView.findViewById(R.id.rv_bg);
            del = itemView.findViewById(R.id.offernew_delete);

        }

        void onBind() {
            // The layout position, not onBindViewHolder's position argument, picks the bean used
            // for this bind and for all clicks.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error_image)
                    .placeholder(R.mipmap.icon_img_fail);
            // Glide shows the placeholder icon while loading and the error image if the load
            // fails; the URL is the global base plus the bean's filename.
            Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + parts.get(pos).getFilename()).apply(options).into(iv);
            name.setText(parts.get(pos).getClmc());
            oecode.setText("OE号: " + parts.get(pos).getClbh());
            remark.setText("备注: " + parts.get(pos).getRemark());
            price.setText("" + parts.get(pos).getCljg());
            picnumber.setText("图号: " + parts.get(pos).getNpjbh());
            num.setText("装车数: "+parts.get(pos).getLoadnum());
            // The expanded flag is kept in the bean, not the view, so a recycled holder restores
            // the right panel state for whichever part it now shows.
            rv_bg.setVisibility(parts.get(pos).isExpand() ? View.VISIBLE : View.GONE);
            expand.setClickable(true);
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the panel and writes the new state back to the bean, which keeps it
                    // in step with the visibility set at bind.
                    if (parts.get(pos).isExpand()) {
                        rv_bg.setVisibility(View.GONE);
                        parts.get(pos).setExpand(false);
                    } else {
                        rv_bg.setVisibility(View.VISIBLE);
                        parts.get(pos).setExpand(true);
                    }
                }
            });
            iv.setClickable(true);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when filename is null or empty, so no screen opens without
                    // an image.
                    if (parts.get(pos).getFilename() != null && !parts.get(pos).getFilename().equals("")){
                        // Type 2 passes the full image URL; type 1 passes the bare filename plus
                        // context extras; any other type ignores the tap.
                        if (type == 2){
                            Intent intent = new Intent(c, ProDetailImgLargeActivity.class);
                            intent.putExtra("filename", GlobalContant.IMAGE_BASE_URL + parts.get(pos).getFilename());
                            c.startActivity(intent);
                        }else if (type == 1){
                            Intent intent = new Intent(c, SelectNamePicMsgActivity.class);
                            intent.putExtra("filename", parts.get(pos).getFilename());
                            intent.putExtra("pname", parts.get(pos).getClmc());
                            intent.putExtra("brand", parts.get(pos).getBrandname());
                            intent.putExtra("careinfo", mxcx);
                            intent.putExtra("VIN", vin);
                            intent.putExtra("BJDID", bjdid);
                            intent.putExtra("catalog",catalog);
                            c.startActivity(intent);
                        }
                    }
                }
            });
            del.setClickable(true);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNormalDialog();
                }
            });
            name.setClickable(true);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for any type, carrying the part's identifying fields
                    // and the adapter-wide mxcx and vin.
                    Intent intent=new Intent(c, ProDetailActivity.class);
                    intent.putExtra("cartype",mxcx);
                    intent.putExtra("VIN",vin);
                    intent.putExtra("brandname",parts.get(pos).getBrandname());
                    intent.putExtra("pname",parts.get(pos).getClmc());
                    intent.putExtra("oecode",parts.get(pos).getClbh());
                    intent.putExtra("remark",parts.get(pos).getRemark());
                    intent.putExtra("origin",(String)parts.get(pos).getOrigin());
                    c.startActivity(intent);
                }
            });

            // Visibility is set in both branches so a recycled row never keeps controls from a row
            // of another type.
            if (type == 1) {
                del.setVisibility(View.VISIBLE);
                photo.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
                photo.setVisibility(View.GONE);
            }
        }

        //        对话框
        private void showNormalDialog() {
            final AlertDialog.Builder normaldialog = new AlertDialog.Builder(c);
            normaldialog.setTitle("消息");
            normaldialog.setMessage("确定删除吗?");
            normaldialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only an event carrying the part's tid as a string is posted;
                            // removing the row and refreshing the list are left to whoever
                            // subscribes.
                            EventBus.getDefault().post(new NewOfferEventBean(parts.get(pos).getTid()+""));

                        }
                    });
            // The cancel handler is empty; tapping it just closes the dialog without posting
            // anything.
            normaldialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            // 显示
            normaldialog.show();
        }
    }
}
