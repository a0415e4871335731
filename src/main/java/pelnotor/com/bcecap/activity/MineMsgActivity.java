/*
 * Shows the signed-in user's profile (name, sex, phone and head picture) and lets the user replace
 * the picture or open an editor for name or sex. getContent sends a signed GET whose JSON query is
 * appended to a base URL, and parseJsonData copies the first returned record into shared fields
 * that the views and the editor intents read. A new picture goes from the picker callback to a
 * downscaled bitmap, then to JPEG bytes in ImageAsync, then through the main-thread handler, where
 * it is Base64 encoded and posted by saveMineMsg. A successful save broadcasts
 * MineEventBus("true") and reloads. The EventBus registration made in onCreate is released in
 * onDestroy.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.MineEventBus;
import pelnotor.com.bcecap.bean.MineInfoBean;
import pelnotor.com.bcecap.bean.MineMsgUpdateBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineMsgActivity extends BaseActivity {
    @BindView(R.id.mine_head_img)
    ImageView mine_head;
    //send image str
    private static final int IMAGE_STR=1;

    @BindView(R.id.main_back)
    LinearLayout title_back;
    /**
     * Created empty in initData and handed to the picker config as its selection list.
     */
    List<LocalMedia> localMediaList;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.msg_name)
    TextView tvName;
    @BindView(R.id.msg_sex)
    TextView tvSex;
    @BindView(R.id.msg_phone)
    TextView tvPhone;
    /**
     * Read from DataBase in onCreate before initData, because getContent and saveMineMsg both put
     * it in their request JSON.
     */
    String username;

    String RealPathName;
    String companyname;
    /**
     * name, phone, sex, tid and headsculpture stay null or 0 until parseJsonData fills them on the
     * network thread; onClick copies them into the editor intents, and saveMineMsg sends tid.
     */
    String name;
    String phone;
    String sex;
    int tid;
    String headsculpture;
    TakePhotoPopWin takePhotoPopWin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        ButterKnife.bind(this);
        setTtileHide();
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        username= DataBase.getString("username");
        title_back.setClickable(true);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineMsgActivity.this.finish();
            }
        });
        // initData only starts the asynchronous fetch, so initView runs before any response and
        // writes the still-unset values; the real text is set later by parseJsonData.
        initData();
        //first into page,fill the content
        initView();
    }


    private void initView() {
        tvName.setText(name);
        tvSex.setText(sex);
        tvPhone.setText(phone);
    }

    private void initData() {
        llImg.setClickable(true);
        llName.setClickable(true);
        llSex.setClickable(true);
        llPhone.setClickable(true);
        llImg.setOnClickListener(this);
        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        localMediaList=new ArrayList<>();
        // The popup calls back into onClickListener, which handles only the bottom_photo id.
        takePhotoPopWin =new TakePhotoPopWin(this, onClickListener);

        //get the info and fill it
        getContent();
    }



    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view id other than bottom_photo is ignored.
            switch (v.getId()) {
                // take photo
                case R.id.bottom_photo:
                    getPhoto();
                    break;
            }
        }
    };


    /**
     * Opens the picture picker for a single image (max 1), with camera entry and preview, no
     * cropping and compression on; the choice arrives in resultCallback.
     */
    private void getPhoto(){
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(localMediaList);
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(10);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Only the first entry is read, which matches the limit of one selection set in
            // getPhoto.
            String realpath=resultList.get(0).getPath();
            // The name is cut after the last slash, e.g. "/a/b/c.jpg" gives lastIndex 4 and
            // RealPathName "c.jpg".
            int lastIndex=realpath.lastIndexOf("/");
            File beforeFile=new File(realpath.substring(0,lastIndex+1),realpath.substring(lastIndex));
            // The 300x300 target only steers the sample size; the decoded bitmap keeps the
            // original aspect ratio.
            Bitmap bitmap=createImageThumbnail(realpath, 300,300);
            //real filename
            RealPathName=realpath.substring(lastIndex+1);
            ImageAsync imageAsync=new ImageAsync();
            // JPEG encoding runs on the AsyncTask worker thread, not on the main thread.
            imageAsync.execute(bitmap);
        }
    };
    //image change
    private Bitmap createImageThumbnail(String filepath,int newWidth,int newheight) {

        // Decodes twice: the first pass reads only the size into opts, the second decodes pixels
        // at a reduced sample size.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 获取这个图片的宽和高，注意此处的bitmap为null
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, opts);
        int oldHeight=opts.outHeight;
        int oldWidth=opts.outWidth;
        // Integer division; e.g. a 4000-wide, 3000-high image against 300x300 gives height ratio
        // 10 and width ratio 13.
        int rationHeight=oldHeight/newheight;
        int rationWidth=oldWidth/newWidth;
        // The smaller ratio wins (10 in that example), so the shorter side lands near the target
        // (3000/10 = 300) and the longer side stays larger (400).
        if (rationHeight<=rationWidth){
            rationWidth=rationHeight;
        }
        opts.inSampleSize = rationWidth;
        // RGB_565 stores 2 bytes per pixel instead of 4, at the cost of the alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(filepath, opts);
        return bitmap;
    }
    /**
     * Loads the profile with status 0. The Key header is the MD5 of the stored user tid, the
     * current time and a fixed salt, followed by that tid and time in plain text. The result is
     * handled on an OkHttp worker thread.
     */
    private void getContent(){
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditInfomation");
            jsonObject.put("status",0);
            jsonObject.put("username",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is concatenated onto the URL as is, with no URL encoding.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        //sign the request
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string feeds both the error check
                // and parseJsonData.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode means failure; the toast must be posted to the UI thread
                // because this callback runs on a worker thread.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    //get user info
                    parseJsonData(data);

                }
            }


        });
    }
    /**
     * Runs on the OkHttp thread: it sets the shared fields there and pushes only the view updates
     * to the UI thread. A null or empty data list returns early and leaves the fields and views
     * unchanged. Only the first record is used.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        MineInfoBean bean = gson.fromJson(data, MineInfoBean.class);
        if (bean.getData() == null || bean.getData().size()==0){
            return;
        }
        companyname=bean.getData().get(0).getCompanyname();
        name=bean.getData().get(0).getName();
        phone=bean.getData().get(0).getPhone();
        sex=bean.getData().get(0).getSex();
        tid=bean.getData().get(0).getTid();
        headsculpture=bean.getData().get(0).getHeadsculpture();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                        tvName.setText(name);
                        tvPhone.setText(phone);
                        tvSex.setText(sex);
                        //file image
                        if (headsculpture!=null && !headsculpture.equals("")){
                            Glide.with(MineMsgActivity.this).load(headsculpture).into(mine_head);
                        }
            }
        });
    }


    //更行mine
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsg(MineEventBus bean) {
        // Because the subscription is sticky, a stored "true" event is also delivered on
        // registration in onCreate. The event posted by parseJsonDataUpdate reaches this method
        // too, so one successful save leads to getContent calls from both places.
        String mean=bean.getMsg();
        //next update content
        if (mean.equals("true")){
            getContent();
        }
    }

    @Override
    public void onClick(View view) {
        // ll_img opens the picker directly. Name and sex open the same editor, which is told the
        // target through "type" and "info" (0 or 1) and given the current values. ll_phone has a
        // listener but no case, so tapping it does nothing here.
        switch (view.getId()) {
            case R.id.ll_img:
                getPhoto();
                break;
            case R.id.ll_name:
                Intent intent = new Intent(this,MineItemMsgActivity.class);
                intent.putExtra("type","name");
                intent.putExtra("name",name);
                intent.putExtra("sex",sex);
                intent.putExtra("phone",phone);
                intent.putExtra("tid",tid);
                intent.putExtra("info",0);
                startActivity(intent);
                break;
            case R.id.ll_sex:
                Intent intent1 = new Intent(this,MineItemMsgActivity.class);
                intent1.putExtra("type","sex");
                intent1.putExtra("name",name);
                intent1.putExtra("sex",sex);
                intent1.putExtra("phone",phone);
                intent1.putExtra("tid",tid);
                intent1.putExtra("info",1);
                startActivity(intent1);
                break;
        }
    }


    //更新我们我们的信息
    private void saveMineMsg(String imgdata,String filename) {
        // Unlike getContent, it sends status 1 with tid, the Base64 image and the file name as
        // form field "data" in a POST to INDEX1. The Key header is built the same way with a fresh
        // time.
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditInfomation");
            jsonObject.put("status",1);
            jsonObject.put("tid",""+tid);
            jsonObject.put("username",username);
            jsonObject.put("imagedata",imgdata);
            jsonObject.put("filename",filename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        //sign the request
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        FormBody.Builder params=new FormBody.Builder();
        params.add("data",jsonObject.toString());
        FormBody formBody=  params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                 // parseJsonDataUpdate is called directly on this OkHttp worker thread.
                 String data = response.body().string();
                parseJsonDataUpdate(data);

            }


        });
    }
    /**
     * On success it broadcasts the refresh event and reloads the profile. Otherwise it parses the
     * same text as an error bean and shows errmsg when errcode is non-zero.
     */
    private void parseJsonDataUpdate(final String data){
        Gson gson=new Gson();
        MineMsgUpdateBean bean=gson.fromJson(data, MineMsgUpdateBean.class);
        //if update mine item success
        if (bean.isSuccess()){
            EventBus.getDefault().post(new MineEventBus("true"));
            //next update content
            getContent();
            return;
        }
        BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
        if (baseErrorBean.getErrcode() != 0) {
            AppUtils.showToast(baseErrorBean.getErrmsg());
        }
    }


    /**
     * Only params[0] is used. The bitmap is written as JPEG at quality 100, so the size of the
     * upload depends on the downscaling in createImageThumbnail.
     */
    class ImageAsync extends AsyncTask<Bitmap,Integer,byte[]> {
        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            params[0].compress(Bitmap.CompressFormat.JPEG,100,baos);
            byte[] bytes= baos.toByteArray();
            return bytes;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            ImageBean imageBean = new ImageBean();
            System.out.println("bytelength" + bytes.length);
            imageBean.setStr(bytes);
            // The upload name is "<current millis>.jpg"; the picked file's own name is not used
            // here.
            imageBean.setFileName(System.currentTimeMillis() + ".jpg");
            handler.obtainMessage(IMAGE_STR, imageBean).sendToTarget();
        }
    }
    /**
     * Created during activity construction on the main thread, so handleMessage and the
     * saveMineMsg call it starts run on the main looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:
                    ImageBean imageBean = (ImageBean) msg.obj;
                    String fileName=imageBean.getFileName();
                    //convert to byte to string
                    String s = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);
                    saveMineMsg(s, fileName);
                    break;
            }
        }
    };



    //umeng统计页面跳转时间等数据   相关代码
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Page tracking starts here and is closed in onPause with the same page name; the two
        // names must match.
        MobclickAgent.onPageStart("MineMsgActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MineMsgActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }
}
