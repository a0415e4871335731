/*
 * Binds one card per ExamineDetailBean.DataBean row, showing part name, quantity, OE code and
 * quality, up to two read-only image grids (submitted images and shipping images) and one editable
 * grid of locally chosen photos. Tapping any image opens PicturePreviewActivity with that grid's
 * list as LocalMedia items. The add cell opens the picture selector, and its result callback
 * rebuilds the row's path list, downsamples each newly added photo and hands it to ImageAsync for
 * JPEG encoding. Encoded images and deletions leave the adapter only as EventBus events carrying
 * the row position. Each row's holder keeps its own lists, file-name prefix and counter.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ExamineDelImgEventBean;
import pelnotor.com.bcecap.bean.ExamineDetailBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.examineImgEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.widget.MyDialog;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are driven by listdata, which is stored by reference, so changes the caller makes to that
 * list appear after notifyDataSetChanged.
 */
public class ExamineAdapter extends BaseRecycleViewAdapter {
    List<ExamineDetailBean.DataBean> listdata;
    /**
     * This adapter only ever calls dialogShow on it, when a photo selection returns.
     */
    MyDialog myDialog;

    public ExamineAdapter(Context c, List<ExamineDetailBean.DataBean> listdata, MyDialog myDialog) {
        super(c);
        this.listdata = listdata;
        this.myDialog = myDialog;
    }

    /**
     * Overwritten on every bind, so it refers to whichever holder was bound last, not to any
     * particular row.
     */
    MyHolder holder1 = null;

    /**
     * Both arguments are ignored; every row is rebound, which re-reads each row's LocalMedia list
     * and rebuilds its image adapters.
     */
    public void updateShowImgAdapter(int imgpos, List<LocalMedia> localMediaList) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_examine_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvNum, tvOecode, tvOrigin;
        RecyclerView rv, ycj_rv, fh_rv;
        LinearLayout examine_yc_bg, examine_fh_bg;
        /**
         * Captured at bind time and read later by the delete listener and by ImageAsync to tag
         * their events with this row.
         */
        int pos;
        ShowImgAdapter showImgAdapter;
        /**
         * Starts false, so at least the first selection result clears resultList2 before refilling
         * it.
         */
        boolean isFirst;
        /**
         * These three refer to whatever the row bean's getters return at bind time, so edits made
         * through them act on those lists.
         */
        List<LocalMedia> localMediaList;
        List<String> resultList2;
        List<String> resultList3;
        /**
         * Fields rather than locals so the click listeners, which read the field when tapped, see
         * the contents rebuilt by the latest bind.
         */
        List<LocalMedia> ycLocalList = new ArrayList<>(), fhLocalList = new ArrayList<>();
        /**
         * Default configuration passed as function_config to every preview launched from this row;
         * the picker builds its own local config instead.
         */
        FunctionConfig config = new FunctionConfig();

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.examine_pname);
            tvNum = (TextView) itemView.findViewById(R.id.examine_num);
            tvOecode = (TextView) itemView.findViewById(R.id.examine_oecode);
            tvOrigin = (TextView) itemView.findViewById(R.id.examine_origin);
            rv = (RecyclerView) itemView.findViewById(R.id.examine_rv);
            ycj_rv = (RecyclerView) itemView.findViewById(R.id.examine_ycj_rv);
            fh_rv = (RecyclerView) itemView.findViewById(R.id.examine_fh_rv);
            examine_yc_bg = (LinearLayout) itemView.findViewById(R.id.examine_yc_bg);
            examine_fh_bg = (LinearLayout) itemView.findViewById(R.id.examine_fh_bg);
        }

        /**
         * Removes one cell at imgpos and rebinds from imgpos through the list size so shifted
         * cells get new positions; localMediaList must already lack the item, since its size is
         * the range count. Example: 4 images, item 1 removed from the list leaves 3, giving
         * notifyItemRemoved(1) then notifyItemRangeChanged(1, 3).
         */
        void Update(int imgpos, List<LocalMedia> localMediaList) {
            showImgAdapter.notifyItemRemoved(imgpos);
            showImgAdapter.notifyItemRangeChanged(imgpos, localMediaList.size());
        }

        void onBind() {
            // Every read below uses listdata at this layout position.
            this.pos = getLayoutPosition();
            localMediaList = listdata.get(pos).getLocalMediaList();
            resultList2 = listdata.get(pos).getResultList2();
            resultList3 = listdata.get(pos).getResultList3();

            String pname = listdata.get(pos).getPname();
            tvName.setText(pname);
            int count = listdata.get(pos).getCount();
            // Quantity shows as "x" plus the count, e.g. 3 becomes "x3".
            tvNum.setText("x" + count);
            String pcode = listdata.get(pos).getPcode();
            tvOecode.setText("OE号: " + pcode);
            String origin = listdata.get(pos).getOrigin();
            tvOrigin.setText("品质: " + origin);
            List<ExamineDetailBean.DataBean.GetImgSubmitInfoBean> getImgSubmitInfo = listdata.get(pos).getGetImgSubmitInfo();
            // A null or empty submitted-image list hides the whole section; otherwise it shows a
            // 5-column grid of the image URLs.
            if (getImgSubmitInfo == null) {
                examine_yc_bg.setVisibility(View.GONE);
            } else {
                if (getImgSubmitInfo.size() == 0) {
                    examine_yc_bg.setVisibility(View.GONE);
                } else {
                    examine_yc_bg.setVisibility(View.VISIBLE);
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < getImgSubmitInfo.size(); i++) {
                        imgList.add(getImgSubmitInfo.get(i).getImageUrl());
                    }
                    ExamineImgAdapter adapter = new ExamineImgAdapter(c, imgList);
                    ycj_rv.setLayoutManager(new GridLayoutManager(c, 5));
                    ycj_rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Cleared before refilling because the holder is reused across rows; without
                    // it a rebound row would preview the previous row's images as well.
                    ycLocalList.clear();
                    if(imgList.size()!=0){
                        for(int i=0;i<imgList.size();i++){
                            ycLocalList.add(new LocalMedia(imgList.get(i),1));
                        }
                    }
                    // The clicked position indexes ycLocalList, which lines up with the grid
                    // because both are built from imgList in the same order.
                    adapter.setOnListItemClickListener(new OnListItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, View v) {
                            System.out.println("findDetail----");
                            Intent intent = new Intent();
                            intent.putExtra("previewList", (Serializable) ycLocalList);
                            intent.putExtra("previewSelectList", (Serializable) ycLocalList);
                            intent.putExtra("position", position);
                            intent.putExtra("bottom_preview", true);
                            intent.putExtra("function_config", config);
                            intent.putExtra("hide_bottom", true);
                            intent.putExtra("save_image", true);
                            intent.setClass(c, PicturePreviewActivity.class);
                            c.startActivity(intent);
                        }
                    });
                }
            }

            // Same handling as the submitted images, but reading getUrl and filling fhLocalList.
            List<ExamineDetailBean.DataBean.SendGoodImageInfoBean> sendGoodImageInfo = listdata.get(pos).getSendGoodImageInfo();
            if(sendGoodImageInfo==null){
                examine_fh_bg.setVisibility(View.GONE);
            }else{
                if(sendGoodImageInfo.size()==0){
                    examine_fh_bg.setVisibility(View.GONE);
                }else{
                    examine_fh_bg.setVisibility(View.VISIBLE);
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < sendGoodImageInfo.size(); i++) {
                        imgList.add(sendGoodImageInfo.get(i).getUrl());
                    }
                    ExamineImgAdapter adapter = new ExamineImgAdapter(c, imgList);
                    fh_rv.setLayoutManager(new GridLayoutManager(c, 5));
                    fh_rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    fhLocalList.clear();
                    if(imgList.size()!=0){
                        for(int i=0;i<imgList.size();i++){
                            fhLocalList.add(new LocalMedia(imgList.get(i),1));
                        }
                    }
                    adapter.setOnListItemClickListener(new OnListItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, View v) {
                            System.out.println("findDetail----");
                            Intent intent = new Intent();
                            intent.putExtra("previewList", (Serializable) fhLocalList);
                            intent.putExtra("previewSelectList", (Serializable) fhLocalList);
                            intent.putExtra("position", position);
                            intent.putExtra("bottom_preview", true);
                            intent.putExtra("function_config", config);
                            intent.putExtra("hide_bottom", true);
                            intent.putExtra("save_image", true);
                            intent.setClass(c, PicturePreviewActivity.class);
                            c.startActivity(intent);
                        }
                    });
                }
            }

            //初始化文件名字
            String strRand = "";
            // Prefix is Unix seconds followed by six random digits, regenerated on each bind; e.g.
            // seconds S with digits 0,4,2,9,1,7 give "S042917", and ImageAsync appends its counter
            // to make "S0429170", "S0429171" and so on.
            for (int i = 0; i < 6; i++) {
                strRand += String.valueOf((int) (Math.random() * 10));
            }
            filenameByImg = (System.currentTimeMillis() / 1000) + strRand;

            // The editable grid allows up to 10 images, the same limit as the picker's max select
            // count below; type 2 is also what the selection callback passes to update.
            showImgAdapter = new ShowImgAdapter(c, localMediaList, true);
            showImgAdapter.setType(2);
            showImgAdapter.setMaxImageNumber(10);
            rv.setLayoutManager(new GridLayoutManager(c, 5));
            // Posted to the view's queue so the adapter is attached after the current bind and
            // layout pass instead of inside it.
            rv.post(new Runnable() {
                @Override
                public void run() {
                    rv.setAdapter(showImgAdapter);
                }
            });

            // The picker gets localMediaList as the preselected set, so it returns the full
            // current selection rather than only new picks, which is why the callback rebuilds
            // resultList2 from scratch.
            showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
                @Override
                public void onItemAddClick(int pos) {
                    // 进入相册 以下是例子：不需要的api可以不写
                    FunctionConfig config = new FunctionConfig();
                    config.setImageSpanCount(3);
                    config.setType(1); // 选择媒体类型
                    config.setSelectMode(1);  // 选择模式
                    config.setMaxSelectNum(10);  // 选择数量
                    config.setShowCamera(true);  // 显示拍摄
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setSelectMedia(localMediaList);
                    config.setCompress(true);
                    config.setCompressFlag(2);
                    config.setCompressQuality(10);
                    config.setCheckedBoxDrawable(R.drawable.selector_choose);  // 图片选中样式
                    config.setThemeStyle(ContextCompat.getColor(c, R.color.colorPrimary));  //标题栏颜色
                    PictureConfig.init(config);
                    // The result arrives in this holder's resultCallback, so the pos and lists
                    // used there belong to this row.
                    PictureConfig.getPictureConfig().openPhoto(c, resultCallback);
                }
            });
            showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {

                @Override
                public void onImgClick(int pos) {
                    System.out.println("findDetail----");
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList);
                    intent.putExtra("position", pos);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(c, PicturePreviewActivity.class);
                    c.startActivity(intent);
                }
            });
            showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
                @Override
                public void onDeleteImg(int imgpos) {
                    // Only announces the deletion with the row position and image index; nothing
                    // here removes the item from localMediaList or the grid.
                    EventBus.getDefault().post(new ExamineDelImgEventBean(pos, imgpos));
                }
            });
        }

        /**
         * Redraws the grid from the returned list, then downsamples and encodes only entries at
         * indexes from resultList3.size() onward, treating the earlier ones as already handled,
         * and finally appends every returned path to resultList2. Example: resultList3 holds 2
         * entries and 5 media return, so indexes 2, 3 and 4 are encoded and resultList2 ends up
         * listing all 5 paths.
         */
        private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // A null result counts as an empty selection: the grid is cleared and nothing is
                // encoded.
                if (resultList == null) resultList = new ArrayList<>();
                if (!isFirst) {
                    resultList2.clear();
                }
                isFirst = false;
                myDialog.dialogShow();
                showImgAdapter.update(resultList, 2);
                // 本地缩放
                int innum = resultList3.size();
                for (int i = innum; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath(); // 原图的地址
                    int index = path.lastIndexOf("/");
                    File file = new File(path.substring(0, index + 1), path.substring(index));
                    //读取/压缩选择图片
                    Bitmap bitmap = createImageThumbnail(path, 500, 500);
                    // Files that cannot be decoded get no event, yet their paths are still added
                    // to resultList2 below.
                    if (bitmap == null) continue;
                    //压缩图片
                    new ImageAsync().execute(bitmap);
                }
                // 从resultList转移到resultList2
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath(); // 原图的地址
                    resultList2.add(path);
                }

            }
        };

        /**
         * Decodes in two passes: the first reads only the dimensions, the second decodes with
         * inSampleSize set to the smaller of the integer height and width ratios to the target.
         * Example: a 4000-wide, 3000-high image against 500x500 gives ratios 8 and 6, so 6 is
         * used. An image smaller than the target gives a ratio of 0, which BitmapFactory treats as
         * 1, i.e. full size. Returns null when the file cannot be decoded.
         */
        private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            Bitmap bm = BitmapFactory.decodeFile(filepath, opts);
            int oldHeight = opts
                    .outHeight;// 获取缩略图的尺寸，也可取原图的尺寸，decodeFile那个函数有可能取不到，新版本可以
            int oldWidth = opts.outWidth;
            int rationHeight = oldHeight / newheight; // 设置压缩率
            int rationWidth = oldWidth / newWidth;
            if (rationHeight <= rationWidth) {
                rationWidth = rationHeight;
            }
            // 取较小的压缩率作为采样率
            opts.inSampleSize = rationWidth;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;  //大幅减少内存,质量下降不明显
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(filepath, opts);
            return bm;
        }

        /**
         * Shared by every ImageAsync started from this holder; imgType keeps counting across binds
         * while the prefix changes on each bind.
         */
        String filenameByImg = "";
        int imgType = 0;

        /**
         * Encodes a bitmap to JPEG bytes on a background thread, then on the main thread wraps
         * them in a named ImageBean and posts an examineImgEventBean for this row.
         */
        class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {

            @Override
            protected byte[] doInBackground(Bitmap... params) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 keeps full JPEG quality; the size reduction comes only from the
                // earlier downsampling.
                params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                return bytes;
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                ImageBean imageBean = new ImageBean();
                imageBean.setStr(bytes);
                // The counter is read and incremented on the main thread, so images encoded under
                // the same prefix get distinct names.
                imageBean.setFileName(filenameByImg + imgType);
                imgType++;
                examineImgEventBean examineImgEventBean = new examineImgEventBean(
                        imageBean, pos);
                // The event carries the row's resultList2 and resultList3 themselves, so the
                // receiver sees the same lists this holder edits.
                examineImgEventBean.setResultList2(resultList2);
                examineImgEventBean.setResultList3(resultList3);
                EventBus.getDefault().post(examineImgEventBean);
            }
        }

    }

}
