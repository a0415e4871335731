/*
 * Lets the user pick one image with the camera or from storage and uploads it with the store
 * details to the server. Tapping img_yy opens the picker through initPhoto. The selection callback
 * decodes a downsampled bitmap, and ImageAsync compresses it to JPEG bytes off the main thread;
 * onPostExecute then posts the bytes through handler, which Base64-encodes them and calls
 * saveMineMsg. saveMineMsg posts a JSON form with a hashed Key header asynchronously, and
 * parseJsonData turns the reply into a toast, an EventBus event and finish, switching to the UI
 * thread for those steps.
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
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.MineMarketItemBean;
import pelnotor.com.bcecap.bean.MineMarketItemEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views; onClick dispatches on the view id.
 */
public class MarketYYActivity extends BaseActivity{
    @BindView(R.id.img_yy)
    RoundImageView iv;

    @BindView(R.id.title_back)
    LinearLayout title_back;
    /**
     * The what code of handler messages whose obj is an ImageBean that is ready for upload.
     */
    private static final int IMAGE_STR = 1;
    /**
     * Store details read from Intent extras in initData and copied into the upload request by
     * saveMineMsg; username comes from DataBase instead.
     */
    String imgyy,yyimg, companyname, Province, City, Region, Address,username,addr,phone,type;
    /**
     * File name part of the picked path, that is, the text after the last slash, set in
     * onSelectSuccess.
     */
    String RealPathName;
    /**
     * Passed to the picker as the current selection; initData creates it empty before any click
     * can open the picker.
     */
    List<LocalMedia> localMediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData and initView, since both dereference iv,
        // which the binding assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_yy);
        ButterKnife.bind(this);
        setTtileHide();
        initData();
        initView();
    }
    private void initView() {
        iv.setClickable(true);
        title_back.setClickable(true);
        iv.setOnClickListener(this);
        title_back.setOnClickListener(this);
    }
    /**
     * A missing extra yields null, and JSONObject.put with a null value removes that key, so such
     * a field is left out of the request.
     */
    private void initData() {
        username=DataBase.getString("username");
        localMediaList=new ArrayList<>();
        Intent intent=getIntent();
        imgyy=intent.getStringExtra("imgyy");
        companyname=intent.getStringExtra("companyname");
        Province=intent.getStringExtra("province");
        City=intent.getStringExtra("city");
        Region=intent.getStringExtra("region");
        Address=intent.getStringExtra("address");
        addr=intent.getStringExtra("addr");
        phone=intent.getStringExtra("phone");
        // Shows an existing image only when the extra is non-empty; otherwise iv keeps the image
        // set by the layout.
        if (imgyy!=null&&!imgyy.equals("")) {
            Glide.with(this).load(imgyy).into(iv);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_back:
                finish();
                break;
            case R.id.img_yy:
                initPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the Base64 image and the store fields as one JSON string in the form field data to
     * INDEX1. The response arrives on an OkHttp worker thread, which is why parseJsonData posts
     * all of its UI work.
     */
    private void saveMineMsg(String str,String filename) {
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditStoreInfomation");
            jsonObject.put("username", username);
            jsonObject.put("companyname", companyname);
            jsonObject.put("address", Address);
            jsonObject.put("phone", phone);
            jsonObject.put("province",Province);
            jsonObject.put("city",City);
            jsonObject.put("region",Region);
            jsonObject.put("filename",filename);
            jsonObject.put("imagedata",str);
            jsonObject.put("customername","");
            jsonObject.put("license",yyimg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Key is the MD5 of the user tid, the time and a fixed suffix, followed by the tid and
        // time in plain text; for tid 7 and time T the header is md5("7"+T+suffix)+"7"+T, so the
        // receiver can recompute the hash from the visible part.
        String time = AppUtils.getTime();
        String key = StringUtil.makeMd5(DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT") + DataBase.getInt(GlobalContant.USER_TID) + time;
        FormBody.Builder params = new FormBody.Builder();
        params.add("data", jsonObject.toString());
        FormBody build = params.build();
        // Builds a new client for each upload, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(build).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the whole body, so it can be called only once per
                // response.
                String data = response.body().string();
                parseJsonData(data);
            }
        });
    }

    /**
     * Invalid JSON or a null result ends without any UI change; any other result is handled on the
     * UI thread.
     */
    private void parseJsonData(final String data) {
        Gson gson = new Gson();
        final MineMarketItemBean mineMarketItemBean;
        try {
            mineMarketItemBean = gson.fromJson(data, MineMarketItemBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (mineMarketItemBean == null) {
            return;
        }
        if (mineMarketItemBean.isSuccess()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        // On success, shows a toast, notifies EventBus subscribers with
                        // MineMarketItemEventBean(true) and closes the screen.
                        AppUtils.showToast("上传营业执照成功");
                        EventBus.getDefault().post(new MineMarketItemEventBean(true));
                        finish();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-parses the same reply as an error shape; a toast appears only for a
                    // nonzero errcode.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    if (baseErrorBean.getErrcode() != 0) {
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    }
                }
            });
        }
    }
    private void initPhoto() {
        // 自由配置选项
        FunctionConfig config = new FunctionConfig();
        // With a maximum of one selected image, the callback's resultList holds the choice at
        // index 0.
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);  //不允许裁剪
        config.setSelectMedia(localMediaList);
        config.setCompress(true);     //允许压缩
        config.setCompressFlag(2);
        config.setCompressQuality(10);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        // 先初始化参数配置，再注入结果回调
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }
    /**
     * Reads only the first result, in line with the single-image limit set in initPhoto.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            String picpath = resultList.get(0).getPath();
            // For the path /a/b.jpg, index is 2, prefix is "/a/", endfix is "/b.jpg" and
            // RealPathName is "b.jpg".
            int index = picpath.lastIndexOf("/");
            String prefix = picpath.substring(0, index + 1);
            String endfix = picpath.substring(index);
            File file = new File(prefix, endfix);
            // Decodes a reduced bitmap, targeting about 300x300, on the calling thread before
            // compression moves to the background.
            Bitmap createImageThumbnail = createImageThumbnail(picpath, 300, 300);
            RealPathName = picpath.substring(index + 1);
            new ImageAsync().execute(createImageThumbnail);
        }
    };
    /**
     * The first decode reads only the dimensions, and the sample size is the smaller of the two
     * ratios. For example, 1200x900 gives ratios 4 and 3, so 3 is used, which BitmapFactory may
     * round down to 2. An image under 300 on a side gives 0, which BitmapFactory treats as 1,
     * meaning full size.
     */
    private Bitmap createImageThumbnail(String filepath,
                                        int newWidth, int newheight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opt);
        //calculate the size of sample
        int height = opt.outHeight;
        int width = opt.outWidth;
        int rationHeight = height / newheight;
        int rationWidth = width / newWidth;
        if (rationHeight <= rationWidth) {
            rationWidth = rationHeight;
        }
        opt.inSampleSize = rationWidth;
        // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inJustDecodeBounds = false;
        Bitmap bit_1 = BitmapFactory.decodeFile(filepath, opt);
        return bit_1;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MarketYYActivity");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MarketYYActivity");

    }
    /**
     * Created during construction on the main thread, so handleMessage runs there; it receives
     * IMAGE_STR from ImageAsync and starts the upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:
                    ImageBean imageBean = (ImageBean) msg.obj;
                    // Base64.DEFAULT breaks lines every 76 characters; that text is sent as
                    // imagedata.
                    String str = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);
                    String filename = imageBean.getFileName();
                    saveMineMsg(str, filename);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compresses the bitmap to JPEG at quality 100 off the main thread; onPostExecute hands the
     * bytes back on the main thread.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {//image compress
        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byt = baos.toByteArray();
            return byt;
        }

        @Override
        protected void onPostExecute(byte[] byt) {
            super.onPostExecute(byt);
            ImageBean imageBean=new ImageBean();
            System.out.println("bytelength"+byt.length);
            imageBean.setStr(byt);
            // The upload name is the current time in milliseconds plus .jpg, so RealPathName is
            // not sent.
            imageBean.setFileName(System.currentTimeMillis()+".jpg");
            MarketYYActivity.this.handler.obtainMessage(IMAGE_STR,imageBean).sendToTarget();
        }
    }
}
