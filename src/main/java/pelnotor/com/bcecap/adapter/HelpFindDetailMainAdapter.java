/*
 * Renders the header of the help-find detail screen as a single-row list. The row shows vehicle
 * series, VIN, part description, province and whether an invoice is needed, plus a three-column
 * grid of attached images. The grid is driven by HelpFindDetailImgAdapter. The same image URLs are
 * also wrapped as LocalMedia so that tapping a thumbnail opens the picture library's
 * PicturePreviewActivity at that index. All values come from the HelpFindDetailBean given at
 * construction, read through getResult() on each bind.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
求助B2B 详情  主界面
 */
public class HelpFindDetailMainAdapter extends BaseRecycleViewAdapter{
    HelpFindDetailBean mainBean;
    /**
     * A default config, passed unchanged to the preview screen under function_config.
     */
    FunctionConfig config = new FunctionConfig();
    /**
     * Adapter-level list filled during onBind and handed to the preview screen. Its order follows
     * the image list, so a grid index points at the same picture in the preview.
     */
    List<LocalMedia> localMediaList;

    public HelpFindDetailMainAdapter(Context c, HelpFindDetailBean mainBean) {
        super(c);
        this.mainBean=mainBean;
        localMediaList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_hb_appbar));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so onBind always runs at position 0.
        return 1;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView cx, vincode, msg, tvCity, isNeedFp;
        RecyclerView imgrv;
        HelpFindDetailImgAdapter imgAdapter;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            cx = (TextView) itemView.findViewById(R.id.hb_cx);
            vincode = (TextView) itemView.findViewById(R.id.hb_vin);
            msg = (TextView) itemView.findViewById(R.id.hb_msg);
            tvCity = (TextView) itemView.findViewById(R.id.xunjia_new_addr);
            isNeedFp = (TextView) itemView.findViewById(R.id.fp_tv);
            imgrv= (RecyclerView) itemView.findViewById(R.id.hb_detail_rv);
        }

        void onBind() {
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            //车系
            String vehicleName = mainBean.getResult().getVehicleName();
            cx.setText(vehicleName);
            //VIN
            String vin = mainBean.getResult().getVin();
            vincode.setText(vin);
            //配件信息
            String partsMessage = mainBean.getResult().getPartsMessage();
            msg.setText(partsMessage);
            //地址
            String province = mainBean.getResult().getProvince();
            tvCity.setText(province);
            //是否需要发票
            boolean isNeedInvoice = mainBean.getResult().isIsNeedInvoice();
            // The invoice flag is shown as 是 for true and 否 for false.
            if (isNeedInvoice == true){
                isNeedFp.setText("是");
            }else if (isNeedInvoice == false){
                isNeedFp.setText("否");

            }
            List<HelpFindDetailBean.ResultBean.PartsMatterImagesListBean> imgurl = mainBean.getResult().getPartsMatterImagesList();
            // A missing image list becomes empty, so the grid adapter's getItemCount has a list to
            // size.
            if (imgurl == null) imgurl = new ArrayList<>();
            // A new grid adapter is made on every bind and replaces the previous one.
            imgAdapter=new HelpFindDetailImgAdapter(c,imgurl);
            // Images are laid out three per row.
            imgrv.setLayoutManager(new GridLayoutManager(c,3));
            imgrv.setAdapter(imgAdapter);
            imgAdapter.notifyDataSetChanged();
            if (imgurl != null){
                for (int i = 0;i < imgurl.size(); i++){
                    // Each URL is wrapped in order, so entry i here matches grid cell i.
                    localMediaList.add(new LocalMedia(imgurl.get(i).getImageUrl()));
                }
            }
            imgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    //调用框架的预览（浏览）图片的方法
                    Intent intent = new Intent();
                    // The same list goes in as both the preview and the selected list. The
                    // Serializable cast works because it was created as an ArrayList.
                    intent.putExtra("previewList", (Serializable) localMediaList);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList);
                    // position is the grid index reported by HelpFindDetailImgAdapter's click, so
                    // the preview opens on the tapped image.
                    intent.putExtra("position", position);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom",true);
                    intent.putExtra("save_image",true);
                    intent.setClass(c, PicturePreviewActivity.class);
                    c.startActivity(intent);
                }
            });
        }
    }
}
