/*
 * Shows a list of parts, each row with a name, an OE code and a two-cell image grid built from the
 * part's img1 and img2 fields. Each row holder owns its own ShowImgAdapter and wires three
 * callbacks: adding opens the picture picker, clicking opens a preview screen, and deleting asks
 * for confirmation before an HTTP request with a Key header asks the server to remove the image.
 * The server reply arrives on an OkHttp worker thread, so the holder's Handler carries a confirmed
 * delete back to update the grid and the part record. Picks are written back into the shared part
 * list and announced through EventBus with the row position.
 */
package pelnotor.com.bcecap.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.XunjiaImgDeleteBean;
import pelnotor.com.bcecap.bean.XunjiaImgEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaNewAdapter extends BaseRecycleViewAdapter{

    /**
     * Part records shared with the caller; holders read and write img1, img2, the path list and
     * the first-send flag directly on these objects.
     */
    List<XunjiaNewBean.DataBean.PartsBean> pjdata;
    /**
     * Handed to each row's image adapter when the row is bound, so a change through setIsCanAdd
     * only reaches rows bound afterwards.
     */
    boolean isCanAdd;

    public XunjiaNewAdapter(Context c, List<XunjiaNewBean.DataBean.PartsBean> pjdata, boolean isCanAdd) {
        super(c);
        this.pjdata = pjdata;
        this.isCanAdd = isCanAdd;
    }

    public void setIsCanAdd(boolean isCanAdd){
        this.isCanAdd = isCanAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xunjia_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }


    @Override
    public int getItemCount() {
        return pjdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView pname,oecode;
        int pos;
        /**
         * Images shown for this row, in img1-then-img2 order; rebuilt on every bind and shared
         * with showImgAdapter, the picker and the preview screen.
         */
        List<LocalMedia> localMediaList;
        ShowImgAdapter showImgAdapter;
        RecyclerView rv;
        List<String> resultList2 = new ArrayList<>();
        List<String> resultList3 = new ArrayList<>();
        private static final int IMAGE_STR = 1;
        boolean isFirst;
        int n;

        /**
         * Picker settings only used as the function_config extra of the preview screen; the add
         * button builds its own configuration.
         */
        FunctionConfig config = new FunctionConfig();

        public MyHolder(View itemView) {
            super(itemView);
            pname = itemView.findViewById(R.id.xunjia_new_name);
            oecode = itemView.findViewById(R.id.xunjia_new_oecode);
            rv = itemView.findViewById(R.id.xunjia_new_rv);
        }

        /**
         * Created when the holder is constructed, on the thread that runs onCreateViewHolder, so
         * messages posted from the network callback are handled there.
         */
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what){
                    case IMAGE_STR:

                        XunjiaImgDeleteBean obj = (XunjiaImgDeleteBean) msg.obj;
                        int imgpos = msg.arg1;

                        // arg1 holds the grid index the user confirmed; removing it from the
                        // shared list and notifying the following range keeps later cell indexes
                        // in step.
                        localMediaList.remove(imgpos);
                        showImgAdapter.notifyItemRemoved(imgpos);
                        showImgAdapter.notifyItemRangeChanged(imgpos,localMediaList.size());

                        // Same choice as DeleteImg: index 0 means img1 only while img1 is set,
                        // otherwise the shown image is img2. For example with img1 empty and img2
                        // set, the only cell is index 0 and img2 is cleared.
                        String oldImg1 = pjdata.get(pos).getImg1();
                        if(imgpos == 0 && oldImg1 != null && !oldImg1.equals("")){
                            pjdata.get(pos).setImg1("");
                        }else{
                            pjdata.get(pos).setImg2("");
                        }

                        String image1 = pjdata.get(pos).getImg1();
                        String image2 = pjdata.get(pos).getImg2();

                        // With neither image left, the part's first-send flag is set back to
                        // false.
                        if((image1 == null || image1.equals("")) && (image2 == null || image2.equals(""))){
                            pjdata.get(pos).setFirstSend(false);
                        }

                        break;
                }
            }
        };

        void onBind(){
            // Uses the holder's layout position rather than the bound position argument; the
            // callbacks below read this stored pos later, after the bind has finished.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            localMediaList = new ArrayList<>();

            pname.setText(pjdata.get(pos).getPname());
            oecode.setText("OE号: " + pjdata.get(pos).getOecode());

            String image1 = pjdata.get(pos).getImg1();
            String image2 = pjdata.get(pos).getImg2();

            // Null or empty image fields are skipped, so the grid holds 0, 1 or 2 entries and
            // index 0 may be either img1 or img2.
            if(image1 != null && !image1.equals("")){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(image1);
                localMedia.setType(2);
                localMediaList.add(localMedia);
            }

            if(image2 != null && !image2.equals("")){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(image2);
                localMedia.setType(2);
                localMediaList.add(localMedia);
            }

            initImageRecycler();
        }

        private void initImageRecycler() {

            // A new image adapter is built on every bind, replacing the previous one and its
            // listeners.
            showImgAdapter = new ShowImgAdapter(c, localMediaList,isCanAdd);
            showImgAdapter.setMaxImageNumber(2);
            showImgAdapter.setspanCount(2);

            rv.setLayoutManager(new GridLayoutManager(c,2));

            // Attaching is posted to the view's message queue, so it runs after the current bind
            // returns rather than during it.
            rv.post(new Runnable() {
                @Override
                public void run() {
                    rv.setAdapter(showImgAdapter);
                }
            });


            showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
                @Override
                public void onItemAddClick(int pos) {
                    // Shadows the config field; this one drives the picker, allows up to two
                    // picks, seeds the selection with the current images and asks for compressed
                    // output.
                    FunctionConfig config = new FunctionConfig();
                    config.setImageSpanCount(4);
                    config.setType(1);
                    config.setSelectMode(1);
                    config.setMaxSelectNum(2);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setSelectMedia(localMediaList);
                    config.setCompress(true);
                    config.setCompressFlag(2);
                    config.setCompressQuality(10);
                    config.setCheckedBoxDrawable(R.drawable.selector_choose);
                    config.setThemeStyle(ContextCompat.getColor(c, R.color.colorPrimary));
                    // PictureConfig is initialised globally with this config before opening, and
                    // picks come back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(c, resultCallback);
                }
            });

            showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
                @Override
                public void onImgClick(int pos) {

                    System.out.println("findDetail----");

                    Intent intent = new Intent();
                    // The same list is passed as both the preview list and the selected list, with
                    // the clicked pos as the start index.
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
                public void onDeleteImg(int pos) {
                    showNormalDialog(pos);
                }
            });
        }



        /**
         * Deletion only proceeds on the positive button; the negative button just closes the
         * dialog.
         */
        private void showNormalDialog(int ImgPos) {

            AlertDialog.Builder normaldialog =
                    new AlertDialog.Builder(c);
            normaldialog.setTitle("警告");
            normaldialog.setMessage("是否删除图片");
            normaldialog.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeleteImg(ImgPos);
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
         * Picks the stored URL that matches the grid index, sends it to the server, and leaves
         * local changes to the handler once the server confirms. Index 0 maps to img1 when img1 is
         * set, otherwise 0 or 1 maps to img2; any other index sends an empty URL.
         */
        private void DeleteImg(int ImgPos) {

            String image = "";

            String curImg1 = pjdata.get(pos).getImg1();
            if(ImgPos == 0 && curImg1 != null && !curImg1.equals("")){
                image = curImg1;
            }
            else if(ImgPos == 0 || ImgPos == 1){
                image = pjdata.get(pos).getImg2();
            }

            String URL = GlobalContant.INDEX;

            JSONObject jsonObject = new JSONObject();
            try{
                jsonObject.put("function","Delete_AskListNew_Img");
                jsonObject.put("imgurl", image);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The JSON command is appended to the base URL as text, and with no method set the
            // request goes out as a GET.
            URL += jsonObject.toString();

            String time = AppUtils.getTime();
            // The Key header is the MD5 of user id, current time and a fixed salt string, followed
            // by the same id and time in plain form.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            //解决OKhttp超时请求
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10,TimeUnit.SECONDS)
                    .readTimeout(20,TimeUnit.SECONDS)
                    .build();

            //获取请求对象
            Request request = new Request.Builder()
                    .addHeader("Key",key)
                    .url(URL)
                    .build();
            //获取call对象
            final Call call = okHttpClient.newCall(request);
            //加入请求队列 请求服务器 传入 callBack

            call.enqueue(new Callback() {

                // On failure nothing changes locally and the image stays in the grid.
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //请求成功返回数据
                    String data = response.body().string();

                    //检查返回状态码
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                    // Runs on an OkHttp worker thread; only errcode 0 goes on to the full parse,
                    // any other reply leaves the row as it is.
                    if(baseErrorBean.getErrcode() == 0){
                        //请求成功
                        //解析返回的json数据
                        parseJsonData(data,ImgPos);
                    }
                }
            });
        }

        /**
         * Still on the network thread, so it only posts a message; the list and adapter are
         * changed in handleMessage. ImgPos goes in arg1 (arg2 repeats it) and the bean in obj.
         */
        private void parseJsonData(String data,int ImgPos) {

            Gson gson = new Gson();
            XunjiaImgDeleteBean bean = gson.fromJson(data, XunjiaImgDeleteBean.class);

            if(bean.isSuccess()){
                handler.obtainMessage(IMAGE_STR,ImgPos,ImgPos,bean).sendToTarget();
            }
        }

        //结果回调
        private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // A null result is treated as an empty selection.
                if(resultList == null) resultList = new ArrayList<>();

                // isFirst is only ever set to false in this class, so resultList2 is cleared and
                // rebuilt on every callback.
                if(!isFirst){
                    resultList2.clear();
                }
                isFirst = false;

                if(resultList3.size() != 0){
                    resultList3.clear();
                }

                // The grid is replaced with the new selection, with 2 passed as the limit.
                showImgAdapter.update(resultList,2);

                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    if(path.contains("http://")){
                        resultList3.add(path);
                    }else{
                        resultList2.add(path);
                    }
                }

                // The part receives the resultList2 object itself, and the event carries only the
                // row position, so listeners find the paths through the part list.
                pjdata.get(pos).setPathList(resultList2);
                EventBus.getDefault().post(new XunjiaImgEventBean(pos));
            }
        };

    }
}
