/*
 * Second registration step for a repair shop: collects shop and contact details, a province, city
 * and district from CityPickerView, and up to seven photos, then posts them with the phone and
 * password passed in the Intent. Each photo view opens the picture picker on tap, and the chosen
 * file is previewed and uploaded at once. The returned address is stored in imageUrls under the
 * string form of that view's id. register later reads the same keys into its JSON, so a photo
 * counts only once its upload answer has arrived. Every network answer reaches the UI through
 * handler, which first closes the loading dialog that uploadImage and register open.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：修理厂信息（名称、地区、地址、营业执照和门店照片）
 */
public class RegisterSecondActivity extends BaseActivity {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.reg_sec_gysname)
    EditText et_gysname;
    @BindView(R.id.reg_sec_name)
    EditText et_name;
    @BindView(R.id.reg_sec_phone)
    EditText et_phone;
    @BindView(R.id.reg_sec_addrbg)
    LinearLayout addr_bg;
    @BindView(R.id.reg_sec_province)
    TextView tv_province;
    @BindView(R.id.reg_sec_city)
    TextView tv_city;
    @BindView(R.id.reg_sec_region)
    TextView tv_region;
    @BindView(R.id.reg_sec_addr)
    EditText et_addr;
    @BindView(R.id.reg_ds_phone)
    EditText et_dsphone;
    @BindView(R.id.reg_sec_jsnumber)
    EditText et_jsnumber;
    @BindView(R.id.reg_sec_jdnumber)
    EditText et_jdnumber;
    @BindView(R.id.reg_sec_bpnumber)
    EditText et_bpnumber;
    @BindView(R.id.reg_sec_commit)
    EditText et_commit;
    @BindView(R.id.reg_sec_yyzz)
    RoundImageView img_yyzz;
    @BindView(R.id.reg_sec_idcard_zheng)
    RoundImageView img_idcard_zheng;
    @BindView(R.id.reg_sec_idcard_fan)
    RoundImageView img_idcard_fan;
    @BindView(R.id.reg_sec_mentou)
    RoundImageView img_mentou;
    @BindView(R.id.reg_sec_xiuxi)
    RoundImageView img_xiuxi;
    @BindView(R.id.reg_sec_gw1)
    RoundImageView img_gw1;
    @BindView(R.id.reg_sec_gw2)
    RoundImageView img_gw2;
    @BindView(R.id.reg_sec_sure)
    TextView tv_sure;

    /**
     * Message codes for handler: IMAGE carries the tapped view's id in arg1 and the upload bean in
     * obj, REGISTER carries nothing, and ERROR carries JSON text.
     */
    private static final int IMAGE = 1;
    private static final int REGISTER = 2;
    private static final int ERROR = 3;
    /**
     * Filled from the Intent in onCreate and sent unchanged in the registration body.
     */
    String phone, password;
    /**
     * Set only by the city picker. Region stays null until a district is chosen, which register
     * checks.
     */
    String Province, City, Region;
    CityPickerView mPicker;
    MyDialog myDialog;
    /**
     * The photo view tapped last. resultCallback reads it when the picker returns, so it decides
     * which preview and which upload key the chosen file gets.
     */
    RoundImageView selectImg;
    //上传后的图片地址，键为图片类型
    Map<String, String> imageUrls = new HashMap<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every message, matching the dialogShow calls in uploadImage and
            // register.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case IMAGE:
                    FindHelpImgNewBean bean = (FindHelpImgNewBean) msg.obj;
                    // Only a "success" status with at least one result counts, and the first
                    // result's address is kept. A second upload for the same view replaces the
                    // earlier address because the key is the same id.
                    if ("success".equals(bean.getStatus()) && bean.getResult() != null && bean.getResult().size() != 0) {
                        imageUrls.put(String.valueOf(msg.arg1), bean.getResult().get(0).getImageUrl());
                    } else {
                        // The preview set in resultCallback stays on screen in this case, while
                        // imageUrls gets no entry for this view.
                        AppUtils.showToast(bean.getMessage());
                    }
                    break;
                case REGISTER:
                    // Success path: shows the wait-for-review toast, calls MyApplication.delete
                    // and closes this screen.
                    AppUtils.showToast("注册成功，请等待审核后登录");
                    ((MyApplication) getApplication()).delete();
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        setTtileHide();
        ButterKnife.bind(this);
        ((MyApplication) getApplication()).addList(this);
        // Both extras come from the caller. phone also pre-fills the contact phone field, which
        // the user may then edit before it is sent as tel.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        et_phone.setText(phone);
        myDialog = new MyDialog(this);
        mPicker = new CityPickerView();
        mPicker.init(this);
        // Every view in this array sends its clicks to onClick, and the seven RoundImageViews fall
        // into its default branch.
        View[] views = {title_back, main_right, addr_bg, tv_sure, img_yyzz, img_idcard_zheng, img_idcard_fan,
                img_mentou, img_xiuxi, img_gw1, img_gw2};
        for (View view : views) {
            view.setClickable(true);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.main_right:
                //返回登录
                ((MyApplication) getApplication()).delete();
                break;
            case R.id.reg_sec_addrbg:
                getAddr();
                break;
            case R.id.reg_sec_sure:
                register();
                break;
            // Reached only by the photo views, since the other clickable ids have their own cases.
            // It records the view in selectImg and opens the picker with the camera shown,
            // cropping off and compression on.
            default:
                selectImg = (RoundImageView) view;
                FunctionConfig config = new FunctionConfig();
                config.setType(1);
                config.setSelectMode(2);
                config.setShowCamera(true);
                config.setEnableCrop(false);
                config.setCompress(true);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
                break;
        }
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Only the first picked file is used; a null or empty result leaves everything
            // unchanged.
            if (resultList != null && resultList.size() != 0) {
                String path = resultList.get(0).getPath();
                // The preview is shown before the upload has been answered.
                selectImg.setImageBitmap(BitmapFactory.decodeFile(path));
                // The view id travels with the upload, so the answer is stored under that view's
                // key.
                uploadImage(selectImg.getId(), new File(path));
            }
        }
    };

    /**
     * Configures and shows a three-level province, city and district wheel, setting the config and
     * listener again on every tap. Each level is stored and shown only when the picker returns it
     * non-null, so a level that comes back null keeps its previous value.
     */
    private void getAddr() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")
                .confirmText("确定")
                .cancelText("取消")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    Province = province.toString().trim();
                    tv_province.setText(Province);
                }
                if (city != null) {
                    City = city.toString().trim();
                    tv_city.setText(City);
                }
                if (district != null) {
                    Region = district.toString().trim();
                    tv_region.setText(Region);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * 上传照片（营业执照、身份证、门店）
     */
    private void uploadImage(final int viewId, File file) {
        // Shown here and dismissed by handler on whichever message the upload ends with.
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // AppUtils.imageUploadRequest receives the file, "Register" and the view's resource entry
        // name, e.g. "reg_sec_yyzz" for img_yyzz.
        Request request = AppUtils.imageUploadRequest(file, "Register", getResources().getResourceEntryName(viewId));
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed straight into FindHelpImgNewBean without the errcode check
                // register uses; handler judges success by the bean's status.
                FindHelpImgNewBean bean = new Gson().fromJson(response.body().string(), FindHelpImgNewBean.class);
                // arg1 carries the view id, which is the key handler stores the address under.
                handler.obtainMessage(IMAGE, viewId, 0, bean).sendToTarget();
            }
        });
    }

    /**
     * Checks company, contact, district and address in that order, toasting the first one missing
     * and returning before any request. For example, an empty company stops with "请输入修理厂名称" even
     * when the rest are missing too. The contact phone and the optional fields are not checked.
     */
    private void register() {
        String company = et_gysname.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String tel = et_phone.getText().toString().trim();
        String address = et_addr.getText().toString().trim();
        if (company.isEmpty()) {
            AppUtils.showToast("请输入修理厂名称");
            return;
        }
        if (name.isEmpty()) {
            AppUtils.showToast("请输入联系人");
            return;
        }
        // Region is null until the picker reports a district, so this check also catches a picker
        // that was never used.
        if (Region == null || Region.isEmpty()) {
            AppUtils.showToast("请选择省市区");
            return;
        }
        if (address.isEmpty()) {
            AppUtils.showToast("请输入详细地址");
            return;
        }
        // Opened only after validation passes; handler closes it on REGISTER or ERROR.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Register");
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("company", company);
            jsonObject.put("name", name);
            jsonObject.put("tel", tel);
            jsonObject.put("province", Province);
            jsonObject.put("city", City);
            jsonObject.put("region", Region);
            jsonObject.put("address", address);
            // Optional fields are sent as typed, untrimmed and possibly empty.
            jsonObject.put("storePhone", et_dsphone.getText().toString());
            jsonObject.put("technicianCount", et_jsnumber.getText().toString());
            jsonObject.put("receptionCount", et_jdnumber.getText().toString());
            jsonObject.put("paintCount", et_bpnumber.getText().toString());
            jsonObject.put("remark", et_commit.getText().toString());
            // For a photo that was never uploaded, get returns null, and org.json's put with a
            // null value drops the key instead of sending it.
            jsonObject.put("license", imageUrls.get(String.valueOf(R.id.reg_sec_yyzz)));
            jsonObject.put("idcardFront", imageUrls.get(String.valueOf(R.id.reg_sec_idcard_zheng)));
            jsonObject.put("idcardBack", imageUrls.get(String.valueOf(R.id.reg_sec_idcard_fan)));
            jsonObject.put("shopFront", imageUrls.get(String.valueOf(R.id.reg_sec_mentou)));
            jsonObject.put("restArea", imageUrls.get(String.valueOf(R.id.reg_sec_xiuxi)));
            jsonObject.put("workshop1", imageUrls.get(String.valueOf(R.id.reg_sec_gw1)));
            jsonObject.put("workshop2", imageUrls.get(String.valueOf(R.id.reg_sec_gw2)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes in the body as one form field named data, unlike OnAccountActivity's GET
        // requests, which carry their JSON in the address.
        FormBody formBody = new FormBody.Builder().add("data", jsonObject.toString()).build();
        String time = AppUtils.getTime();
        // The Key header is built the same way as in OnAccountActivity: the MD5 of tid, time and a
        // fixed suffix, then tid and time in plain text.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(formBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are posted as an errcode-1 JSON, so ERROR shows the network message and
                // the dialog closes.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Only errcode 0 counts as registered. Any other code, or a body that does not
                // parse, is passed on raw so ERROR can show its errmsg.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    handler.obtainMessage(REGISTER).sendToTarget();
                }
            }
        });
    }
}
