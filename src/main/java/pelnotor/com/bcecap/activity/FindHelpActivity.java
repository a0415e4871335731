/*
 * Collects a request for help finding a part for the vehicle passed in the launching Intent. The
 * user can describe the part in typed text, speech recognition and up to nine photos, and can also
 * choose a region and an invoice flag. Each photo is uploaded as soon as it is picked, and the
 * server's image URL (not the local file path) is stored in localMediaList. That list feeds both
 * the thumbnail grid and the final submission. Network callbacks run on OkHttp threads and report
 * back only through handler messages, which dismiss the progress dialog and update views on the
 * main thread. Submitting sends a FabuXunjiaBean as JSON and closes the screen once the server
 * reports "success".
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.FabuXunjiaBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.fragment.NewOrderLaunchPurchaseFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 帮我找：描述找不到的配件（文字、语音、照片），提交给平台帮忙寻找
 */
public class FindHelpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for handler: an uploaded image URL, a parsed submit reply, or a toast text for
     * any failure.
     */
    private static final int IMAGE_CONTENT = 1;
    private static final int SEND_CONTENT = 2;
    private static final int ERROR = 3;

    TextView tvCar, tvVin, tvArea, tvFp, tvSure;
    EditText etMsg;
    ImageView ivVoice, ivFp;
    RecyclerView rv;

    /**
     * Vehicle fields read from the Intent in onCreate; any of them may be null, and sendContent
     * swaps null for "" before building CarInfoBean.
     */
    String carInfo, brand, groupName, engineDesc, tid, vin, engineStyle, gearboxName, yearPattern, catalog;
    /**
     * Start as "" so a submission without a picked region still sends empty strings rather than
     * null.
     */
    String province = "", city = "";
    boolean isNeedInvoice = false;
    /**
     * Holds uploaded images as LocalMedia whose path is the server URL; the same instance backs
     * the adapter, bounds the picker in getPhoto and is read by sendContent.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    ShowImgAdapter showImgAdapter;
    MyDialog myDialog;
    CityPickerView mPicker;
    RecognizerDialog mIatDialog;
    /**
     * Accumulated text of the message box after the latest speech result.
     */
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_help);
        setTopView(true, "帮我找");
        Intent intent = getIntent();
        carInfo = intent.getStringExtra("carInfo");
        brand = intent.getStringExtra("brand");
        groupName = intent.getStringExtra("groupName");
        engineDesc = intent.getStringExtra("engineDesc");
        tid = intent.getStringExtra("tid");
        vin = intent.getStringExtra("VIN");
        engineStyle = intent.getStringExtra("engineStyle");
        gearboxName = intent.getStringExtra("gearboxName");
        yearPattern = intent.getStringExtra("yearPattern");
        catalog = intent.getStringExtra("catalog");
        myDialog = new MyDialog(this);
        mPicker = new CityPickerView();
        mPicker.init(this);
        tvCar = (TextView) findViewById(R.id.findhelp_car);
        tvVin = (TextView) findViewById(R.id.findhelp_vin);
        tvArea = (TextView) findViewById(R.id.findhelp_area);
        tvFp = (TextView) findViewById(R.id.findhelp_fp_tv);
        tvSure = (TextView) findViewById(R.id.findhelp_sure);
        etMsg = (EditText) findViewById(R.id.findhelp_msg);
        ivVoice = (ImageView) findViewById(R.id.findhelp_voice);
        ivFp = (ImageView) findViewById(R.id.findhelp_fp_img);
        rv = (RecyclerView) findViewById(R.id.findhelp_rv);
        // Joins the parts with single spaces and skips missing ones: brand "X", carInfo "Y",
        // engineDesc "" gives "X Y"; brand null, carInfo "Y", engineDesc "1.6T" gives "Y 1.6T".
        tvCar.setText((brand == null ? "" : brand + " ") + (carInfo == null ? "" : carInfo) + (TextUtils.isEmpty(engineDesc) ? "" : " " + engineDesc));
        tvVin.setText(TextUtils.isEmpty(vin) ? "VIN：暂无" : "VIN：" + vin);
        tvArea.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        ivFp.setOnClickListener(this);
        tvFp.setOnClickListener(this);
        // Runs after rv is looked up, because the adapter and layout manager are attached to it.
        initImageRecycler();
    }

    private void initImageRecycler() {
        // The adapter gets the same list object, so the handler only needs to add to
        // localMediaList and call notifyDataSetChanged to show a new thumbnail.
        showImgAdapter = new ShowImgAdapter(this, localMediaList, true);
        showImgAdapter.setType(1);
        // Matches the 9 - size bound used in getPhoto, so the grid and the picker agree on the
        // total.
        showImgAdapter.setMaxImageNumber(9);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(showImgAdapter);
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                getPhoto();
            }
        });
        showImgAdapter.setShowLargeAndDelete();
    }

    @Override
    public void onClick(View view) {
        // BaseActivity gets the click first; ids not listed in the switch fall through untouched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.findhelp_area:
                getAddr();
                break;
            case R.id.findhelp_voice:
                speak();
                break;
            case R.id.findhelp_fp_img:
            case R.id.findhelp_fp_tv:
                // The flag is only kept here and shown by the icon; it reaches the server through
                // setNeedInvoice in sendContent.
                isNeedInvoice = !isNeedInvoice;
                ivFp.setImageResource(isNeedInvoice ? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
                break;
            case R.id.findhelp_sure:
                // Whitespace-only text counts as empty, so the user must give real text or at
                // least one successfully uploaded photo.
                if (etMsg.getText().toString().trim().equals("") && localMediaList.size() == 0) {
                    ToastUtil.show("请填写配件信息或上传配件照片");
                } else {
                    sendContent();
                }
                break;
        }
    }

    private void getAddr() {
        CityConfig cityConfig = new CityConfig.Builder().title("选择地区")
                .confirmText("确定")
                .confirTextColor("#46ABEE")
                .cancelText("取消")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .setLineHeigh(1)
                .build();
        mPicker.setConfig(cityConfig);
        // The listener is replaced on each open; only province and city are kept, the district is
        // ignored, and a null level leaves its previous value.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean district) {
                if (provinceBean != null) {
                    province = provinceBean.toString().trim();
                }
                if (cityBean != null) {
                    city = cityBean.toString().trim();
                }
                tvArea.setText(province + " " + city);
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    private void speak() {
        // The recognizer dialog and its listener are built once and reused on later taps.
        if (mIatDialog == null) {
            mIatDialog = new RecognizerDialog(this, null);
            mIatDialog.setListener(new RecognizerDialogListener() {
                @Override
                public void onResult(RecognizerResult results, boolean isLast) {
                    // Appends rather than replaces: with "front " already typed and a result of
                    // "bumper", the box becomes "front bumper", and later sessions keep adding to
                    // it.
                    result = etMsg.getText().toString() + NewOrderLaunchPurchaseFragment.parseIatResult(results.getResultString());
                    etMsg.setText(result);
                }

                @Override
                public void onError(SpeechError speechError) {
                }
            });
        }
        // Set before each show: cloud engine, Mandarin Chinese, and JSON results, which is the
        // form parseIatResult reads.
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.show();
    }

    private void getPhoto() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        // Caps the picker at the free slots: with 3 photos already uploaded, at most 6 more can be
        // chosen, keeping the total at 9.
        config.setMaxSelectNum(9 - localMediaList.size());
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        // A fresh empty selection means earlier picks are not pre-checked in the picker.
        config.setSelectMedia(new ArrayList<LocalMedia>());
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // An empty or null result is reported as an unsupported or damaged file and
                // nothing is uploaded.
                if (resultList == null || resultList.size() == 0) {
                    AppUtils.showToast("文件格式不支持或文件已损坏");
                    return;
                }
                for (int i = 0; i < resultList.size(); i++) {
                    // Each chosen file becomes its own upload request; the URLs are appended in
                    // the order their replies arrive.
                    loadImg(new File(resultList.get(i).getPath()));
                }
            }
        });
    }

    private OkHttpClient getClient() {
        // A new client per request, with a 10 s connect timeout and a 30 s read timeout.
        return new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    // 上传配件照片
    private void loadImg(File file) {
        myDialog.dialogShow();
        // Tagged "PartsMatter", the same category that sendContent gives each image in the
        // submission.
        Request request = AppUtils.imageUploadRequest(file, "PartsMatter", "");
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callbacks run off the main thread, so only a message is posted here; the toast
                // and dialog dismissal happen in handler.
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FindHelpImgNewBean bean = GsonUtil.parseJson(response.body().string(), FindHelpImgNewBean.class);
                if (bean != null && "success".equals(bean.getStatus())) {
                    // Only the first entry of the result list is used as this file's URL.
                    handler.obtainMessage(IMAGE_CONTENT, bean.getResult().get(0).getImageUrl()).sendToTarget();
                } else {
                    // A reply that does not parse falls back to a generic "upload failed" text;
                    // otherwise the server's own message is shown.
                    handler.obtainMessage(ERROR, bean == null ? "上传失败，请重新上传" : bean.getMessage()).sendToTarget();
                }
            }
        });
    }

    // 提交帮我找
    private void sendContent() {
        myDialog.dialogShow();
        // Each vehicle field is replaced by "" when null, so the JSON carries empty strings rather
        // than missing values.
        FabuXunjiaBean.CarInfoBean carInfoBean = new FabuXunjiaBean.CarInfoBean(vin == null ? "" : vin,
                engineStyle == null ? "" : engineStyle, brand == null ? "" : brand, groupName == null ? "" : groupName,
                engineDesc == null ? "" : engineDesc, gearboxName == null ? "" : gearboxName, carInfo == null ? "" : carInfo);
        List<FabuXunjiaBean.PartsMatterImagesListBean> images = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            // getPath here is the server URL stored by the handler, not a local file.
            images.add(new FabuXunjiaBean.PartsMatterImagesListBean(localMediaList.get(i).getPath(), "PartsMatter"));
        }
        // The user name comes from DataBase under U_UN, which LoginActivity saves at sign-in.
        FabuXunjiaBean bean = new FabuXunjiaBean(DataBase.getString(GlobalContant.U_UN), "0", "", province, city,
                etMsg.getText().toString().trim(), carInfoBean, images, "帮我找", "Android" + AppUtils.getVersionName(this), GlobalContant.APPFROM);
        bean.setNeedInvoice(isNeedInvoice);
        // The whole bean is serialized with Gson and POSTed as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        Request request = new Request.Builder().url(GlobalContant.AddHelpMeSearchCAP).post(requestBody).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The parsed bean may be null; the SEND_CONTENT case turns that into a "server
                // error" toast.
                handler.obtainMessage(SEND_CONTENT, GsonUtil.parseJson(response.body().string(), NewCapInsureSubmitBean.class)).sendToTarget();
            }
        });
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs on the UI thread; each
     * message first dismisses the progress dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case IMAGE_CONTENT:
                    LocalMedia media = new LocalMedia();
                    // Wraps the returned URL as a LocalMedia so the adapter can show it like a
                    // picked image.
                    media.setPath(msg.obj.toString());
                    localMediaList.add(media);
                    showImgAdapter.notifyDataSetChanged();
                    break;
                case SEND_CONTENT:
                    NewCapInsureSubmitBean bean = (NewCapInsureSubmitBean) msg.obj;
                    if (bean != null && "success".equals(bean.getStatus())) {
                        AppUtils.showToast("提交成功，请等待平台帮您寻找");
                        // Only a "success" status closes the screen; any other reply keeps the
                        // form so the user can retry.
                        finish();
                    } else {
                        AppUtils.showToast(bean == null || bean.getMessage() == null ? "服务器异常" : bean.getMessage());
                    }
                    break;
                case ERROR:
                    AppUtils.showToast(msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
