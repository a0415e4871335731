/*
 * Collects a merchant's company details and photos, checks them, and submits them to the server
 * for verification. The user types into the text fields, picks province, city and district in a
 * wheel picker (getAddr), and adds photos through the picture selector, whose callback sorts local
 * paths into resultList2 and http paths into resultList3. On submit, onClick checks the fields in
 * a fixed order, and saveImg downscales each local photo. ImageAsync then compresses it to JPEG
 * off the main thread, the handler base64-encodes the bytes, and saveContent posts the form
 * together with that one image. A successful reply posts a MineEventBus event and finishes the
 * activity.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.MarketYzBean;
import pelnotor.com.bcecap.bean.MineEventBus;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketYZActivity extends BaseActivity {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;

    @BindView(R.id.main_right)
    TextView main_right;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_companyname)
    EditText etCPname;

    @BindView(R.id.et_companyphone)
    EditText etCPhone;

    @BindView(R.id.reg_city)
    TextView tvAddr;

    @BindView(R.id.et_companyaddr)
    EditText etAddr;

    boolean isSure;
    /**
     * Form values copied from the text fields in onClick and read by saveContent when it builds
     * the JSON.
     */
    String linkman;
    String companyname;
    String c_phone;
    String addr;
    String username;

    @BindView(R.id.rz_rv)
    RecyclerView renzRv;

    @BindView(R.id.reg_company)
    LinearLayout addrBg;
    /**
     * Message code telling the handler that an ImageBean with JPEG bytes is ready to upload.
     */
    private static final int IMAGE_STR = 1;
    /**
     * Paths of locally stored photos; saveImg uploads only these.
     */
    List<String> resultList2 = new ArrayList<>();
    List<String> resultList3 = new ArrayList<>();
    /**
     * Media shown in the grid: handed to the adapter, passed to the picker as the already chosen
     * set, and sent to the preview screen.
     */
    List<LocalMedia> localMediaList ;
    ShowImgAdapter showImgAdapter;
    /**
     * Never set true in the shown code, so every selection callback clears resultList2.
     */
    boolean isFirst;
    //获取省的名字
    String mProvince;

    //获取城市名字
    String mCity;

    //获取地区名字
    String mDistrict;

    /**
     * Must be given the activity (onCreate) before getAddr configures and shows it.
     */
    CityPickerView mPicker = new CityPickerView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_yz);
        ButterKnife.bind(this);
        mPicker.init(this);
        setTtileHide();
        // initData must run first: it creates localMediaList, which initImageRecycler hands to the
        // adapter.
        initData();
        initImageRecycler();
    }

    private void initData() {
        // Stored login name, sent as username in the request and passed to the preview screen.
        username = DataBase.getString("username");
        localMediaList= new ArrayList<>();
        title_back.setClickable(true);
        main_right.setClickable(true);
        // The activity handles these clicks itself; onClick dispatches them by view id.
        main_right.setOnClickListener(this);
        title_back.setOnClickListener(this);
        addrBg.setClickable(true);
        addrBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.main_right:
                 // Copies every field first; the nested checks below stop at the first missing
                 // value in this order: company name, contact name, phone, province, detailed
                 // address.
                 linkman=etName.getText().toString();
                 c_phone=etCPhone.getText().toString();
                 companyname=etCPname.getText().toString();
                 addr=etAddr.getText().toString();

                if (etCPname.getText().toString() != null && !etCPname.getText().toString().isEmpty()) {
                    companyname = etCPname.getText().toString();
                    if (etName.getText().toString() != null && !etName.getText().toString().isEmpty()) {
                        linkman = etName.getText().toString();
                        if (etCPhone.getText().toString() != null && !etCPhone.getText().toString().isEmpty()) {
                            c_phone = etCPhone.getText().toString();
                            // mProvince is set only by the picker callback, so this tests whether
                            // a region was chosen.
                            if (mProvince == null||mProvince.isEmpty()) {
                                AppUtils.showToast("请输入公司地址");
                            } else if (etAddr.getText().toString() != null && !etAddr.getText().toString().isEmpty()) {
                                addr = etAddr.getText().toString();
                                if (mProvince == null||mProvince.equals("")) {
                                    AppUtils.showToast("请选择公司所在省市");
                                }else{
                                    // All checks passed; uploads start here, one request per local
                                    // photo.
                                    saveImg();
                                }

                            } else {
                                AppUtils.showToast("请输入公司详细地址");
                            }

                        } else {
                            AppUtils.showToast("请输入公司电话");
                        }
                    } else {
                        AppUtils.showToast("请输入真实姓名");
                    }
                } else {
                    AppUtils.showToast("请输入公司名称");
                }

                break;
            case R.id.reg_company:
                getAddr();

                break;
            default:
                break;
        }
    }

    private void saveImg(){
        // With no local photo nothing is sent, even if http images are shown in the grid.
        if (resultList2.isEmpty()) {
            AppUtils.showToast("请选择图片");
            return;
        }
        // Each iteration starts its own ImageAsync, so N photos give N separate requests, each
        // carrying the full form and one image, finishing in no fixed order.
        for (int i =0; i < resultList2.size(); i++) {
            //真实的图片路径
            String realPath = resultList2.get(i);
            // Splits at the last slash, e.g. /sdcard/a/b.jpg gives index 9 and the name b.jpg.
            int index=realPath.lastIndexOf("/");
            File file = new File(realPath.substring(0,index+1), realPath.substring(index));
            Bitmap bm = createImageThumbnail(realPath, 200, 200);
            // Keeps only the last photo's name; the uploaded file name is built from the current
            // time in ImageAsync instead.
            RealPathName=realPath.substring(index+1);

            new ImageAsync().execute(bm);
        }
    }
    String RealPathName;

    //根据文件路径和目标宽高生成缩略图
    private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {

        // 先通过原图片获取图片的宽高
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);
        int oldHeight = opts.outHeight;
        int oldWidth = opts.outWidth;
        // Integer ratios of source to target size; the smaller wins so both sides stay near or
        // above the target. For example, width 4000 and height 3000 against 200x200 give 20 and
        // 15, so the sample size is 15.
        int rationHeight = (int) (oldHeight / newheight);
        int rationWidth = (int) (oldWidth / newWidth);
        int ration = rationHeight <= rationWidth ? rationHeight : rationWidth;
        // Per the Android docs the decoder rounds this down to a power of two, so 15 decodes at
        // 1/8 (500x375); a source smaller than the target gives 0, which counts as 1, meaning full
        // size.
        opts.inSampleSize = ration;
        // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;
        // Second pass decodes the pixels; decodeFile returns null when the file cannot be decoded.
        Bitmap bm = BitmapFactory.decodeFile(filepath, opts);
        return bm;
    }

    /**
     * Runs on the main thread from the handler, but only builds and enqueues the request, so it
     * does not block.
     */
    private void saveContent(String base64,String filename){
        String URL = GlobalContant.INDEX1;

        //组装要提交的Json数据
        JSONObject jsonObject = new JSONObject();
        //向其中添加数据
        try {
            // The function field selects the server operation; all form values and the one image
            // travel as a single JSON string under the form field data.
            jsonObject.put("function","EditStoreInfomation");
            jsonObject.put("username", username);
            jsonObject.put("companyname", companyname);
            jsonObject.put("address", addr);
            jsonObject.put("phone", c_phone);
            jsonObject.put("province", mProvince);
            jsonObject.put("city", mCity);
            jsonObject.put("region", mDistrict);
            jsonObject.put("filename",filename);
            jsonObject.put("imagedata",base64);
            jsonObject.put("customername", linkman);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //创建一个表单的请求体
        FormBody.Builder params = new FormBody.Builder();
        //储存相关的请求数据！
        params.add("data", jsonObject.toString());

        // 创建一个请求的key
        String time = AppUtils.getTime();

        // The key is the MD5 of user id, time and a fixed salt, followed by the same id and time
        // in plain text: id 7 and time T give md5(7+T+salt)+7+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time
                + "YOUR_API_SALT";

        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID)
                + time;


        //创建一个FormBody
        FormBody build = params.build();

        //创建一个client，请求头中带上key
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时
                .readTimeout(20, TimeUnit.SECONDS)//读取数据超时
                .build();

        Request request = new Request.Builder().addHeader("Key", key)
                .url(URL).post(build).build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; the callbacks run on an OkHttp worker thread, not the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so its text is passed on whole.
                final String data = response.body().string();
                parseJsonData(data);
            }
        });

    }

    private void parseJsonData(final String data) {
        Gson gson = new Gson();
       // Parsing happens on the worker thread; only the UI reactions are posted to the main
       // thread.
       final MarketYzBean bean = gson.fromJson(data, MarketYzBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success sends MineEventBus("true") to subscribers and closes the screen; with
                // several photos, the first success finishes the activity while other requests may
                // still be running.
                if (bean.isSuccess()) {
                    ToastUtil.show("认证成功");
                    EventBus.getDefault().post(new MineEventBus("true"));
                    finish();
                }else{
                    // Otherwise the same text is parsed again as BaseErrorBean, and a toast
                    // appears only for a non-zero errcode.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    if (baseErrorBean.getErrcode() != 0) {
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    }
                }
            }
        });
    }

    private void getAddr(){


        // Three-level province, city and district wheel, opened on the given default names, with
        // every wheel cyclic.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")
                .confirmText("确定")
                .cancelText("取消")
                .confirTextColor("#46ABEE")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("浙江省")
                .city("杭州市")
                .district("拱墅区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        // Config and listener are set again on every tap before the picker is shown.
        mPicker.setConfig(cityConfig);


        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份

                if (province != null) {
                    // The province is trimmed; city and district are stored as returned.
                    // saveContent sends the three as province, city and region.
                    mProvince = province.toString().trim();

                }

                //城市
                if (city != null) {
                    mCity = city.toString();
                }

                //地区
                if (district != null) {
                    mDistrict = district.toString();
                }

                // The label joins the three names with no separator.
                tvAddr.setText(province.toString() + city.toString()
                        + district.toString());


            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; values from an earlier choice stay in place.
                ToastUtils.showLongToast(MarketYZActivity.this, "已取消");
            }
        });


        mPicker.showCityPicker();
    }


    private void initImageRecycler() {
        //设置适配器
        showImgAdapter = new ShowImgAdapter(MarketYZActivity.this.getBaseContext(), localMediaList, true);
        //设置布局模式
        renzRv.setLayoutManager(new GridLayoutManager(MarketYZActivity.this.getBaseContext(), 3));
        // Attaching the adapter is posted to the view's message queue, so it happens after
        // onCreate has returned.
        renzRv.post(new Runnable() {
            @Override
            public void run() {
                //设置适配器
                renzRv.setAdapter(showImgAdapter);

            }
        });




        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {

            @Override
            public void onItemAddClick(int pos) {
                //配置PictureConfig 信息  对于图片的加载配置
                FunctionConfig config = new FunctionConfig();
                //设置图片的加载 列数
                config.setImageSpanCount(4);
                //设置图片加载的图片类型
                config.setType(1);
                //设置图片加载的选择模式
                config.setSelectMode(1);
                //设置最多选择图片的数量
                config.setMaxSelectNum(1);
                //设置是否显示照相机功能
                config.setShowCamera(true);
                //设置是否点击显示照片
                config.setEnablePreview(true);
                //设置是否使用剪切功能
                config.setEnableCrop(false);
                //设置已经选择过的图片
                config.setSelectMedia(localMediaList);
                //是否启用压缩
                config.setCompress(true);
                //设置压缩方式
                config.setCompressFlag(2);
                //设置压缩质量
                config.setCompressQuality(10);
                //设置选择按钮样式
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                //设置头部的主题颜色
                config.setThemeStyle(ContextCompat.getColor(MarketYZActivity.this, R.color.colorPrimary));

                // PictureConfig holds this config statically; onImgClick later sends
                // PictureConfig.config to the preview, so the preview uses whatever the last add
                // set.
                PictureConfig.init(config);
                // The chosen media come back through resultCallback.
                PictureConfig.getPictureConfig().openPhoto(MarketYZActivity.this, resultCallback);

            }
        });

        showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int pos) {

                System.out.println("findDetail----");
                Intent intent = new Intent();
                //设置预览数据
                intent.putExtra("previewList", (Serializable) localMediaList);
                //设置已经选择的数据
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                //设置点击的是第几张
                intent.putExtra("position", pos);
                //设置是否可以点击预览图片
                intent.putExtra("bottom_preview", true);
                //设置功能选项
                intent.putExtra("function_config", PictureConfig.config);
                //是否隐藏底部的功能选项栏
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.putExtra("username",username);
                intent.putExtra("isJudge",true);
                //设置启动类
                intent.setClass(MarketYZActivity.this, PicturePreviewActivity.class);
                //启动activity
                startActivity(intent);

            }
        });

        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                // The path is dropped from both path lists, so a deleted local photo is no longer
                // uploaded.
                String delPath = localMediaList.get(pos).getPath();
                resultList2.remove(delPath);
                resultList3.remove(delPath);
                localMediaList.remove(pos);
                showImgAdapter.notifyItemRemoved(pos);
                // Items from pos onward are rebound so their stored positions match the shorter
                // list.
                showImgAdapter.notifyItemRangeChanged(pos, localMediaList.size());
            }
        });
    }


    //图片选择结果回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result counts as an empty selection, which clears both path lists.
            if (resultList == null) {
                resultList = new ArrayList<LocalMedia>();
            }
            if (!isFirst) {

                resultList2.clear();

            }
            isFirst = false;

            if (resultList3.size() != 0) {
                resultList3.clear();
            }
            // The adapter gets the whole result first; resultList2 and resultList3 are then
            // rebuilt from that same list.
            showImgAdapter.update(resultList, 2);

            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPath();
                //如果是网络图片
                if (path.contains("http://")) {
                    resultList3.add(path);
                    //本地图片地址
                } else {
                    resultList2.add(path);
                }
            }

        }

    };


    /**
     * Built with the activity on the main thread, so handleMessage runs there; it connects a
     * finished ImageAsync to saveContent.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:


                    ImageBean imageBean = (ImageBean) msg.obj;
                    String fileName = imageBean.getFileName();


                    //上传文件 要先转 base64 在 传输
                    String baseImg = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);
                    // fileName is the time-based name set in onPostExecute.
                    saveContent(baseImg,fileName);
                    break;
            }
        }

        ;
    };

    /**
     * One task per bitmap: JPEG compression at quality 100 in doInBackground, then the bytes go to
     * the handler from onPostExecute on the main thread.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {

        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Only params[0] is read; saveImg passes exactly one bitmap per execute.
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            return bytes;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            ImageBean imageBean = new ImageBean();
            System.out.println("bytelength" + bytes.length);
            imageBean.setStr(bytes);
            // The name is System.currentTimeMillis() plus .jpg and does not depend on the source
            // file name.
            imageBean.setFileName(System.currentTimeMillis() + ".jpg");

            // obtainMessage fills what with IMAGE_STR and obj with imageBean; sendToTarget queues
            // it on handler.
            handler.obtainMessage(IMAGE_STR, imageBean).sendToTarget();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session and page tracking; onPageStart here and onPageEnd in onPause bracket the
        // visible period under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MarketYZActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MarketYZActivity");
    }
}
