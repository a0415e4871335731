/*
 * Adapter for a list of items to be rated, where each row shows a name and code, an anonymity
 * toggle, a star rating, a comment box and a grid of attached photos. Every edit is written
 * straight back into the shared pjdata beans, so the caller reads the user's input from that list.
 * Photo lists live in adapter-level SparseArrays keyed by row position, so they survive rebinding.
 * Picking photos makes JPEG thumbnails on an AsyncTask and posts them over EventBus with the row
 * position. Deleting a photo sends an OkHttp request whose reply is routed through a main-thread
 * Handler that updates the lists.
 */
package pelnotor.com.bcecap.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.EvaImgAddEventBean;
import pelnotor.com.bcecap.bean.EvaulateListBean;
import pelnotor.com.bcecap.bean.FindHelpImgDeleteBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one row layout per pjdata entry; getItemCount follows pjdata.size(), so the caller's list
 * must change before any notify call.
 */
public class EvaulateListAdapter extends BaseRecycleViewAdapter {

    /**
     * Shared with the caller; setters in the listeners below change these beans in place.
     */
    List<EvaulateListBean.DataBean> pjdata;
    MyDialog myDialog;
    String username;
    /**
     * Keyed by adapter position so each row keeps its own selected media when its holder is
     * reused; entries are created lazily in onBind.
     */
    SparseArray<List<LocalMedia>> mediaLists = new SparseArray<>();
    /**
     * Companion to mediaLists: the file paths for the same position, filled when a selection
     * returns.
     */
    SparseArray<List<String>> pathLists = new SparseArray<>();

    /**
     * username is read once here, so every delete request made by this adapter sends the name
     * stored at construction.
     */
    public EvaulateListAdapter(Context c, List<EvaulateListBean.DataBean> pjdata,MyDialog myDialog) {
        super(c);
        this.pjdata = pjdata;
        this.myDialog = myDialog;
        username = DataBase.getString(GlobalContant.USER_NAME);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_eva layout, so viewType is ignored.
        return new MyHolder(
                (resIdToView(parent,R.layout.item_eva)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder only ever creates MyHolder.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return pjdata.size();
    }

    /**
     * Holds one row's views and rebinds them to the bean at its current layout position; the
     * listeners inside all read the pos field, so they act on whichever row was bound last.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        ImageView ivImg;
        TextView tvPname,tvOecode;
        LinearLayout anonymous_bg;//匿名
        ImageView anony_img;//匿名选框
        EditText etComment;
        RecyclerView imgRv;

        ShowImgAdapter showImgAdapter;

        List<String> ImageUrl;
        int pos;
        /**
         * Points at the pathLists entry for the bound position after onBind, not at this initial
         * empty list.
         */
        List<String> resultList2 = new ArrayList<>();
        private static final int IMAGE_DELETE = 1;
        private static final int ERROR = 2;
        /**
         * Only ever receives false, so onSelectSuccess empties resultList2 on every selection and
         * then refills it from the whole result.
         */
        boolean isFirst;
        FunctionConfig config = new FunctionConfig();
        RatingBar ratingBar;
        /**
         * Counter appended to filenameByImg so that thumbnails from one bind get the names base0,
         * base1, base2 and so on.
         */
        int imgType=0;
        /**
         * Built in onBind as seconds since the epoch followed by six random digits, each 0 to 9.
         */
        String filenameByImg="";
        /**
         * Kept so the previous watcher can be removed before setText on rebind; otherwise the old
         * watcher would copy this row's text into another row's bean.
         */
        TextWatcherAdapter commentWatcher;
        public MyHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView)itemView.findViewById(R.id.eva_list_img);
            tvPname = (TextView)itemView.findViewById(R.id.eva_list_pname);
            tvOecode = (TextView)itemView.findViewById(R.id.eva_list_oecode);
            anonymous_bg =(LinearLayout) itemView.findViewById(R.id.eva_list_anonymous_bg);
            anony_img =(ImageView) itemView.findViewById(R.id.eva_list_anonymous_img);
            etComment =(EditText) itemView.findViewById(R.id.eva_list_comment);
            imgRv =(RecyclerView) itemView.findViewById(R.id.eva_list_imglist);
            ratingBar =(RatingBar) itemView.findViewById(R.id.eva_list_rating);
        }

        /**
         * Reads everything from pjdata.get(pos) and installs listeners that write back to it; it
         * must run before any picker or delete callback so that pos, localMediaList and
         * resultList2 point at this row.
         */
        void onBind(){
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            String strRand="";
            for (int i = 0; i < 6; i++) {
                // 取[0,10)的随机数
                strRand +=  String.valueOf((int) (Math.random() * 10));
            }
            // The base name is new on every bind, so names continue only within one bind through
            // imgType.
            filenameByImg = System.currentTimeMillis()/1000+strRand;
            tvPname.setText(pjdata.get(pos).getPname());
            tvOecode.setText("OE号 : " + pjdata.get(pos).getPcode());
            anony_img.setImageResource(pjdata.get(pos).isCheck() == 1 ?
                    R.mipmap.eva_check : R.mipmap.eva_check_no);
            // Tapping flips isCheck between 0 and 1 and rebinds the row so the checkbox image
            // follows the bean.
            anonymous_bg.setClickable(true);
            anonymous_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pjdata.get(pos).isCheck() == 0) {
                        pjdata.get(pos).setCheck(1);
                    } else {
                        pjdata.get(pos).setCheck(0);
                    }
                    // Rebinding calls onBind again, which redraws the icon from the updated
                    // isCheck value.
                    notifyItemChanged(pos);
                }
            });

            int starnum = pjdata.get(pos).getStarnum();
            ratingBar.setStar(starnum);
            ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // The float rating is truncated, so 3.5 is stored as 3.
                    pjdata.get(pos).setStarnum((int) RatingCount);
                }
            });

            // The comment starts unfocusable so a scroll or rebind does not pop the keyboard; the
            // first touch makes it focusable, and returning false lets the EditText handle that
            // touch normally.
            etComment.setFocusable(false);
            etComment.setFocusableInTouchMode(false);
            etComment.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    return false;
                }
            });
            if (commentWatcher != null) {
                etComment.removeTextChangedListener(commentWatcher);
            }
            // setText runs while no watcher is attached, so restoring the saved comment does not
            // write back into the bean.
            etComment.setText(pjdata.get(pos).getComment());
            commentWatcher = new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    pjdata.get(pos).setComment(s.toString());
                }
            };
            etComment.addTextChangedListener(commentWatcher);
            // First bind of a position creates both of its lists; later binds reuse them, so
            // selected photos persist for that position.
            if (mediaLists.get(pos) == null) {
                mediaLists.put(pos, new ArrayList<LocalMedia>());
                pathLists.put(pos, new ArrayList<String>());
            }
            localMediaList = mediaLists.get(pos);
            resultList2 = pathLists.get(pos);
            // The image grid adapter wraps the same list object as mediaLists, so removals through
            // localMediaList show in the grid after a notify call.
            showImgAdapter = new ShowImgAdapter(c, localMediaList, true);
            showImgAdapter.setType(1);
            showImgAdapter.setMaxImageNumber(10);
            imgRv.setLayoutManager(new GridLayoutManager(c, 3));
            // setAdapter is deferred until imgRv has been laid out, which is after the layout
            // manager is set.
            imgRv.post(new Runnable() {
                @Override
                public void run() {
                    imgRv.setAdapter(showImgAdapter);
                }
            });
            showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
                @Override
                public void onItemAddClick(int pos) {
                    // A fresh local config: up to 3 picks, camera allowed, compression on, no
                    // crop, with the current localMediaList passed in as preselected.
                    FunctionConfig config = new FunctionConfig();

                    config.setImageSpanCount(3);

                    config.setType(1);
                    config.setSelectMode(1);
                    config.setMaxSelectNum(3);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setSelectMedia(localMediaList);
                    config.setCompress(true);
                    config.setCompressFlag(2);
                    config.setCompressQuality(10);
                    config.setCheckedBoxDrawable(R.drawable.selector_choose);
                    config.setThemeStyle(ContextCompat.getColor(c, R.color.colorPrimary));
                    // PictureConfig is initialised globally, so the last row to open the picker
                    // sets the options; resultCallback then receives the chosen media.
                    PictureConfig.init(config);

                    PictureConfig.getPictureConfig().openPhoto(c, resultCallback);
                }
            });

            showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
                @Override
                public void onDeleteImg(int pos) {
                    showNormalDialog(pos);
                }
            });
            showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
                @Override
                public void onImgClick(int pos) {
                    System.out.println("findDetail----");
                    Intent intent = new Intent();
                    // Both preview lists are the row's current media, opened at the tapped index.
                    intent.putExtra("previewList", (Serializable) localMediaList);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList);
                    intent.putExtra("position", pos);
                    intent.putExtra("bottom_preview", true);
                    // Passes the holder's config field, which is a default FunctionConfig and not
                    // the one built for the picker.
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(c, PicturePreviewActivity.class);
                    c.startActivity(intent);
                }
            });
        }

        private void showNormalDialog(final int ImgPos){
            final AlertDialog.Builder normaldialog=
                    new AlertDialog.Builder(c);
            normaldialog.setTitle("警告");
            normaldialog.setMessage("是否删除图片");
            normaldialog.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the holder's pos field as it stands when the user confirms,
                            // together with the grid index captured when the dialog opened.
                            deleteImg(pos,ImgPos);
                        }
                    });
            normaldialog.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // 显示
            normaldialog.show();
        }
        /**
         * Sends a Delete_Img call whose JSON body is appended to GlobalContant.INDEX; the server
         * filename comes from the bean's imgFileNameList at imgPos, so that list must line up with
         * the grid order.
         */
        private void deleteImg(final int pos,final int imgPos) {
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "Delete_Img");
                jsonObject.put("username", username);
                jsonObject.put("filename", pjdata.get(pos).getImgFileNameList().get(imgPos));
            } catch (JSONException e) {

                e.printStackTrace();
            }

            // The JSON is concatenated into the URL as it is, with no encoding step here.
            URL = URL + jsonObject.toString();
            String time = AppUtils.getTime();
            // Signature input is the stored user tid, then the current time, then a fixed string.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            // The Key header is the MD5 of that input followed by the tid and time in plain form,
            // so the server can rebuild the same digest.
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Request request = new Request.Builder()
                    .addHeader("Key",key)
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once and the callbacks run on an OkHttp worker thread, so UI work
            // is handed to handler; a failure is ignored.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once as a string and parsed twice: first for errcode, then
                    // into the full delete bean.
                    String data =  response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                    if (baseErrorBean.getErrcode()!=0){
                        handler.obtainMessage(ERROR,data).sendToTarget();
                    }else {
                        Gson gson = new Gson();
                        FindHelpImgDeleteBean bean = gson.fromJson(data,FindHelpImgDeleteBean.class);
                        // arg1 and arg2 both carry imgPos; the handler reads arg1.
                        handler.obtainMessage(IMAGE_DELETE,imgPos,imgPos,bean).sendToTarget();
                    }
                }
            });
        }
        /**
         * Called with the full selection, including items already shown, so both resultList2 and
         * the upload loop work from the whole list.
         */
        private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                if (!isFirst) {
                    resultList2.clear();
                }
                isFirst = false;
                // The grid adapter is given the new selection before the uploads start.
                showImgAdapter.update(resultList, 2);
                // The progress dialog is dismissed only in the IMAGE_DELETE branch of handler.
                myDialog.dialogShow();
                List<String> resultList3 = pjdata.get(pos).getResultList3();
                if (resultList3 == null) {
                    resultList3 = new ArrayList<>();
                }
                // Starts at the count of already uploaded images, so with 2 in resultList3 and 5
                // selected, thumbnails are made for indexes 2, 3 and 4.
                for (int i = resultList3.size(); i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    int indexOf = path.lastIndexOf("/");
                    File file = new File(path.substring(0, indexOf + 1), path.substring(indexOf));
                    Bitmap bitmap = createImageThumbnail(path, 300, 300);
                    ImageAsync imageAsync = new ImageAsync();
                    imageAsync.execute(bitmap);
                }

                // Rebuilds the row's path list from the whole selection; setPathList stores that
                // same list object in the bean.
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    resultList2.add(path);
                }
                pjdata.get(pos).setPathList(resultList2);

            }
        };

        /**
         * Replaced in onBind by the mediaLists entry for the bound position; the picker preselect,
         * the preview and the deletions all use it.
         */
        List<LocalMedia> localMediaList = new ArrayList<>();

        /**
         * Turns one thumbnail into JPEG bytes off the main thread, then hands them over on the
         * main thread for upload elsewhere.
         */
        class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {
            @Override
            protected byte[] doInBackground(Bitmap... params) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 keeps the thumbnail's detail; its size is already cut by
                // createImageThumbnail.
                params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                return bytes;
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                ImageBean imageBean=new ImageBean();
                imageBean.setStr(bytes);
                // imgType is read and then incremented on the main thread, so the order in which
                // tasks finish sets which suffix each image gets.
                imageBean.setFileName(filenameByImg+imgType);
                imgType++;
                // The event carries the row position so the subscriber can attach the image to the
                // right bean.
                EventBus.getDefault().post(new EvaImgAddEventBean(pos,imageBean));
            }
        }
        /**
         * Two passes over the file: the first reads only the bounds, the second decodes a
         * subsampled bitmap.
         */
        private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {
            Bitmap bm = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
            // allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath, opts);

            int oldHeight = opts.outHeight;
            int oldWidth = opts.outWidth;
            int rationHeight = oldHeight / newheight;
            int rationWidth = oldWidth / newWidth;
            // Takes the smaller ratio so neither side drops below the target: a 1200x900 photo
            // aimed at 300x300 gives 3 and 4, so the sample size is 3.
            int finalRation = rationHeight > rationWidth ? rationWidth : rationHeight;
            opts.inSampleSize = finalRation;

            // RGB_565 uses two bytes per pixel and has no alpha.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(filepath, opts);

            return bm;
        }
        /**
         * Created with the holder on the main thread, so handleMessage runs there and may touch
         * views.
         */
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case IMAGE_DELETE:
                        FindHelpImgDeleteBean deleteBean = (FindHelpImgDeleteBean) msg.obj;
                        // On failure nothing is removed, but the progress dialog is still
                        // dismissed.
                        if (deleteBean.isSuccess()) {
                            int imgpos = msg.arg1;
                            // The media item is removed first, so the notify calls below see the
                            // shortened list.
                            localMediaList.remove(imgpos);
                            List<String> resultList3 = pjdata.get(pos).getResultList3();
                            if (resultList3 == null) {
                                resultList3 = new ArrayList<>();
                            }
                            List<String> imgFileNameList = pjdata.get(pos).getImgFileNameList();
                            if (imgFileNameList == null) {
                                imgFileNameList = new ArrayList<>();
                            }
                            // Indexes below resultList3.size() belong to previously stored images;
                            // higher ones map into resultList2 shifted by that size. With 2 stored
                            // and imgpos 3, resultList2 loses index 1.
                            if (resultList3.size() - 1 >= imgpos) {
                                resultList3.remove(imgpos);
                            } else if (resultList3.size() - 1 < imgpos) {
                                resultList2.remove(imgpos - resultList3.size());
                            }
                            // Removal plus a range change lets the grid renumber the items that
                            // follow, which keeps delete and preview indexes in step.
                            showImgAdapter.notifyItemRemoved(imgpos);
                            showImgAdapter.notifyItemRangeChanged(imgpos, localMediaList.size());
                            // The filename list is trimmed only when it is long enough to hold
                            // imgpos.
                            if (imgFileNameList.size() - 1 >= imgpos) {
                                imgFileNameList.remove(imgpos);
                            }
                        }
                        myDialog.dialogDismiss();
                        break;
                    case ERROR:
                        // msg.obj is the raw response string, so it is parsed again to show errmsg
                        // in a toast.
                        BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                        break;
                }
            }
        };
    }

}
