/*
 * Shows one loss-assessment sheet, identified by the "tid" extra. onCreate binds the views,
 * initView wires the adapters and buttons, and getContent then posts a detail request. Every
 * network call runs through OkHttp on a background thread and passes its raw body, tagged with a
 * what code, to the main-thread handler. The handler parses it and then fills the screen through
 * setContent, appends an uploaded image, or reloads after a save. pjData, sgList and xgzmList are
 * shared with their adapters and are refilled in place before each notifyDataSetChanged, and
 * editing, saving, submitting and certificate upload are possible only when the "isEdit" extra is
 * true.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.GujiaGsAdapter;
import pelnotor.com.bcecap.adapter.GujiaPjAdapter;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.BcDsdbean;
import pelnotor.com.bcecap.bean.DingSunBean;
import pelnotor.com.bcecap.bean.DingSunDetailNewBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.GujiaPartListBean;
import pelnotor.com.bcecap.bean.GujiaSaveNewBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 估价单（保险定损单）：车辆信息、损失照片、配件、工时及其他费用，可保存或提交
 */
public class GujiaActivity extends BaseActivity {
    // 定损单详情
    private static final String DINGSUN_DETAIL = GlobalContant.BASE_URL + "/api/new/DingSunDetail";
    // 保存/提交定损单
    private static final String DINGSUN_SAVE = GlobalContant.BASE_URL + "/api/new/SaveDingSun";
    /**
     * These what codes tag handler messages. post forwards its what argument, so each kind of
     * request needs its own value for handleMessage to route the body: CONTENT for the detail,
     * SAVE_CONTENT for save or submit, IMAGE_CONTENT for uploads, and ERROR for any transport
     * failure.
     */
    private static final int CONTENT = 1;
    private static final int SAVE_CONTENT = 2;
    private static final int IMAGE_CONTENT = 3;
    private static final int ERROR = 4;

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.gujia_sl)
    ScrollView mScrollView;
    @BindView(R.id.gujia_vin)
    TextView tvVin;
    @BindView(R.id.gujia_cartype)
    TextView tvCartype;
    @BindView(R.id.gujia_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.gujia_carage)
    TextView tvCarage;
    @BindView(R.id.gujia_idnumber)
    TextView tvIdnumber;
    @BindView(R.id.gujia_factory)
    TextView tvFactory;
    @BindView(R.id.gujia_sg_bg)
    LinearLayout sg_bg;
    @BindView(R.id.gujia_rv_img)
    RecyclerView rv_sg;
    @BindView(R.id.gujia_pj_bg)
    LinearLayout pj_bg;
    @BindView(R.id.gujia_rv_pj)
    RecyclerView rv_pj;
    @BindView(R.id.gujia_pj_allprice)
    TextView tvPjAllPrice;
    @BindView(R.id.gujia_gs_bg)
    LinearLayout gs_bg;
    @BindView(R.id.gujia_elseworkhours)
    EditText et_workhours;
    @BindView(R.id.gujia_rv_gs)
    RecyclerView rv_gs;
    @BindView(R.id.gujia_gs_allprice)
    TextView tvGsAllPrice;
    @BindView(R.id.gujia_djmsg)
    TextView tvDjMsg;
    @BindView(R.id.gujia_djtime)
    TextView tvDjTime;
    @BindView(R.id.gujia_dj_num)
    TextView tvDjNum;
    @BindView(R.id.gujia_dj_price)
    TextView tvDjPrice;
    @BindView(R.id.gujia_price)
    TextView tvPrice;
    @BindView(R.id.gujia_num)
    TextView tvNum;
    @BindView(R.id.gujia_carprice)
    TextView tvCarPrice;
    @BindView(R.id.gujia_youqimian)
    TextView tvYouqimian;
    @BindView(R.id.gujia_fjf_sm)
    TextView tvFjfSm;
    @BindView(R.id.gujia_fjf)
    TextView tvFjf;
    @BindView(R.id.gujia_fwf)
    TextView tvPartsAllIncome;
    @BindView(R.id.gujia_typeb_bg)
    LinearLayout typeBbg;
    @BindView(R.id.gujia_glf)
    TextView tvGlf;
    @BindView(R.id.gujia_mlv)
    TextView tvMlv;
    @BindView(R.id.gujia_typea_bg)
    LinearLayout typeAbg;
    @BindView(R.id.gujia_diya)
    TextView tvDiya;
    @BindView(R.id.gujia_ajlx)
    TextView tvAjlx;
    @BindView(R.id.gujia_pfe)
    TextView tvPfe;
    @BindView(R.id.gujia_clcz)
    TextView tv_clcz;
    @BindView(R.id.main_pfe_bg)
    LinearLayout pfe_bg;
    @BindView(R.id.gujia_subtype_bg)
    LinearLayout subtype_bg;
    @BindView(R.id.gujia_yf)
    EditText tv_yf;
    @BindView(R.id.gujia_je)
    EditText tv_je;
    @BindView(R.id.gujia_explain)
    EditText tv_jesm;
    @BindView(R.id.gujia_rv_xgzm)
    RecyclerView rv_xgzm;
    @BindView(R.id.gujia_sure_bg)
    LinearLayout gujia_sure_bg;
    @BindView(R.id.gujia_hjje)
    TextView tv_hjje;
    @BindView(R.id.gujia_elesegs)
    TextView tv_elesegs;
    @BindView(R.id.gujia_paint)
    TextView tv_paint;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.gujia_pzsm)
    ImageView gujia_pzsm;
    @BindView(R.id.ll_xgzm)
    LinearLayout ll_xgzm;
    @BindView(R.id.gujia_shop)
    TextView tv_shop;

    /**
     * Loss sheet id taken from the intent, 0 when the extra is absent; it is sent in both the
     * detail request and the save request.
     */
    int tid;
    /**
     * When false, the inputs are disabled and the save, submit and image-add controls stay hidden.
     */
    boolean isEdit;
    /**
     * Only the value "B" switches to the typeBbg block; any other value, including null, shows
     * typeAbg.
     */
    String type;
    MyDialog myDialog;
    /**
     * Last detail that loaded successfully; setContent reads only this field, so it must be
     * assigned before setContent runs.
     */
    DingSunDetailNewBean.ResultBean result;
    /**
     * Backing lists passed to the adapters in initView. They are only cleared and refilled, never
     * reassigned, so the list objects the adapters received stay the ones that change. pjData also
     * supplies the part ids and counts that saveContent sends.
     */
    List<DingSunDetailNewBean.ResultBean.LossDetailInfoBean> pjData = new ArrayList<>();
    List<DingSunBean.DataBean.ModelWorkhourBean> gsData = new ArrayList<>();
    /**
     * sgList holds the display-only photos from the detail; xgzmList holds the certificate photos,
     * grows with each upload and is what saveContent sends.
     */
    List<LocalMedia> sgList = new ArrayList<>();
    List<LocalMedia> xgzmList = new ArrayList<>();
    GujiaPjAdapter pjAdapter;
    GujiaGsAdapter gsAdapter;
    ShowImgAdapter sgAdapter;
    ShowImgAdapter xgzmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujia);
        ButterKnife.bind(this);
        setTtileHide();
        // Missing extras fall back to tid 0, isEdit false and a null type; initView reads isEdit
        // and type, so they must be set before it runs.
        tid = getIntent().getIntExtra("tid", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        type = getIntent().getStringExtra("type");
        myDialog = new MyDialog(this);
        initView();
        // Runs after initView because the response path ends in setContent, which notifies the
        // adapters created there.
        getContent();
    }

    private void initView() {
        typeAbg.setVisibility("B".equals(type) ? View.GONE : View.VISIBLE);
        typeBbg.setVisibility("B".equals(type) ? View.VISIBLE : View.GONE);
        main_right.setText("提交");
        // Initial visibility comes from isEdit alone; setContent may later hide submit or save
        // according to the server's button flags.
        main_right.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        gujia_sure_bg.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        et_workhours.setEnabled(isEdit);
        tv_yf.setEnabled(isEdit);
        tv_je.setEnabled(isEdit);
        tv_jesm.setEnabled(isEdit);
        pjAdapter = new GujiaPjAdapter(this, pjData, myDialog, "");
        pjAdapter.isEditToAdapter(isEdit);
        rv_pj.setLayoutManager(new LinearLayoutManager(this));
        rv_pj.setNestedScrollingEnabled(false);
        rv_pj.setAdapter(pjAdapter);
        gsAdapter = new GujiaGsAdapter(this, gsData);
        rv_gs.setLayoutManager(new LinearLayoutManager(this));
        rv_gs.setNestedScrollingEnabled(false);
        rv_gs.setAdapter(gsAdapter);
        // The detail photo grid never takes additions, while the certificate grid takes them only
        // in edit mode.
        sgAdapter = initImg(rv_sg, sgList, false);
        xgzmAdapter = initImg(rv_xgzm, xgzmList, isEdit);
        // A single listener dispatches by view id. Back closes the screen, the title-bar text
        // submits with saveContent(1), and the bottom bar saves with saveContent(0). The shop
        // entry posts a "shop" event on EventBus and then opens SelectShopActivity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.judgebj_back:
                        finish();
                        break;
                    case R.id.main_right:     //提交
                        saveContent(1);
                        break;
                    case R.id.gujia_sure_bg:  //保存
                        saveContent(0);
                        break;
                    case R.id.gujia_shop:     //去购物车
                        EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                        startActivity(new Intent(GujiaActivity.this, SelectShopActivity.class));
                        break;
                }
            }
        };
        title_back.setOnClickListener(listener);
        main_right.setOnClickListener(listener);
        gujia_sure_bg.setOnClickListener(listener);
        tv_shop.setOnClickListener(listener);
    }

    /**
     * Sets up a 4-column grid capped at 9 images, so a full grid shows 3 rows (4+4+1). The adapter
     * type is 1 when canAdd is true and 2 otherwise. Add clicks always call getPhoto, whose
     * results land in xgzmList.
     */
    private ShowImgAdapter initImg(RecyclerView rv, List<LocalMedia> list, boolean canAdd) {
        ShowImgAdapter adapter = new ShowImgAdapter(this, list, canAdd);
        adapter.setType(canAdd ? 1 : 2);
        adapter.setMaxImageNumber(9);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                getPhoto();
            }
        });
        adapter.setShowLargeAndDelete();
        return adapter;
    }

    /**
     * Builds a new client for each request with a 10 s connect timeout and a 30 s read timeout; a
     * read that stalls fails after 30 s and arrives as an ERROR message.
     */
    private OkHttpClient getClient() {
        return new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Key header value: the MD5 of the user tid, the current time and a fixed string literal,
     * followed by the plain tid and time, so the header carries the digest together with the
     * values it was computed from.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    /**
     * Shows the progress dialog, posts the JSON with the Key header and returns at once. The
     * result reaches handler later, tagged with what on a response or ERROR on a failure;
     * handleMessage dismisses the dialog for every message.
     */
    private void post(String url, String json, final int what) {
        myDialog.dialogShow();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).post(requestBody).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so results travel as messages instead
                // of touching views here.
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string here whatever the HTTP status; handleMessage
                // decides success from the status field inside it.
                handler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        });
    }

    /**
     * Requests the sheet detail by lossListTid, along with the user name and an "Android_" plus
     * version tag; the reply is routed as CONTENT.
     */
    private void getContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", tid);
            jsonObject.put("userName", DataBase.getString(GlobalContant.USER_NAME));
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(DINGSUN_DETAIL, jsonObject.toString(), CONTENT);
    }

    // type 0 保存，1 提交
    private void saveContent(int saveType) {
        // Collects the certificate photo paths. After setContent or an upload, these are the image
        // URLs returned by the server.
        List<BcDsdbean.ImageCertificateInfoBean> imgList = new ArrayList<>();
        for (int i = 0; i < xgzmList.size(); i++) {
            imgList.add(new BcDsdbean.ImageCertificateInfoBean(xgzmList.get(i).getPath()));
        }
        // Each part goes out as its loss detail id and current count, one entry per row of pjData.
        List<GujiaPartListBean> partList = new ArrayList<>();
        for (int i = 0; i < pjData.size(); i++) {
            partList.add(new GujiaPartListBean(pjData.get(i).getLossDetailTid(), pjData.get(i).getPartCount()));
        }
        // The same request serves save (0) and submit (1). Text fields are trimmed, so blank input
        // is sent as an empty string, and on success the handler reloads the detail.
        GujiaSaveNewBean bean = new GujiaSaveNewBean(saveType, tid, tv_je.getText().toString().trim(),
                tv_jesm.getText().toString().trim(), tv_yf.getText().toString().trim(), imgList, partList,
                "Android_" + AppUtils.getVersionName(this), et_workhours.getText().toString().trim());
        post(DINGSUN_SAVE, new Gson().toJson(bean), SAVE_CONTENT);
    }

    /**
     * Configures the picker with a 4-column grid, camera and preview on and cropping off. It
     * compresses at quality 30 and starts from an empty preselection each time.
     */
    private void getPhoto() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        // Remaining slots under the 9-image cap: with 3 certificate photos already present, at
        // most 6 can be picked. Uploads still in flight are not yet in xgzmList, so they are not
        // counted.
        config.setMaxSelectNum(9 - xgzmList.size());
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(new ArrayList<LocalMedia>());
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        PictureConfig.init(config);
        // Each picked file is uploaded separately through loadImg, so picking n files sends n
        // requests and yields n IMAGE_CONTENT or ERROR messages.
        PictureConfig.getPictureConfig().openPhoto(this, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                if (resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        loadImg(new File(resultList.get(i).getPath()));
                    }
                }
            }
        });
    }

    // 上传相关证明照片
    private void loadImg(File file) {
        // Builds the upload through AppUtils.imageUploadRequest with the "ImageCertificate" tag;
        // the reply is routed as IMAGE_CONTENT.
        myDialog.dialogShow();
        Request request = AppUtils.imageUploadRequest(file, "ImageCertificate", "");
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.obtainMessage(IMAGE_CONTENT, response.body().string()).sendToTarget();
            }
        });
    }

    /**
     * Copies result into the views. The car and loss sections are skipped when null, and those
     * views then keep whatever text they already had.
     */
    private void setContent() {
        DingSunDetailNewBean.ResultBean.CarInfoBean car = result.getCarInfo();
        DingSunDetailNewBean.ResultBean.LossInfoBean loss = result.getLossInfo();
        if (car != null) {
            tvVin.setText(car.getVin());
            tvCartype.setText(car.getVehicleName());
            tvCarnumber.setText(car.getCarLicense());
            tvCarage.setText(car.getCarYear() + "年");
            tvIdnumber.setText(car.getReportNum());
            tvFactory.setText(car.getRepairTrueName());
            tvCarPrice.setText(AppUtils.doubleToString(car.getCarPrice()));
            tvYouqimian.setText(AppUtils.doubleToString(car.getPaintNum()));
        }
        if (loss != null) {
            tvDjMsg.setText(loss.getLossListOrderNo());
            tvDjTime.setText(loss.getCreateDate());
            tvDjNum.setText("共" + loss.getPartsCount() + "件");
            tvDjPrice.setText(AppUtils.doubleToString(loss.getPartsAmount()));
            tvPjAllPrice.setText(AppUtils.doubleToString(loss.getPartsAmount()));
            tvGsAllPrice.setText(AppUtils.doubleToString(loss.getWorkHourAmount()));
            et_workhours.setText(AppUtils.doubleToString(loss.getWorkHourAmount()));
            tvPrice.setText(AppUtils.doubleToString(loss.getAmount()));
            tvNum.setText("" + loss.getPartsCount());
            tvFjfSm.setText(loss.getOtherRemark());
            tvFjf.setText(AppUtils.doubleToString(loss.getOtherAmount()));
            tvPartsAllIncome.setText(AppUtils.doubleToString(loss.getPartsIncomeAmount()));
            tvGlf.setText(AppUtils.doubleToString(loss.getExtraAmount()));
            // Shows parts income as a percent of the total amount. Income 300 on an amount of 1500
            // gives 300*100/1500 = 20, shown as "20%"; an amount of 0 shows "0%" without dividing.
            tvMlv.setText(loss.getAmount() == 0 ? "0%" : AppUtils.doubleToString(loss.getPartsIncomeAmount() * 100 / loss.getAmount()) + "%");
            tvDiya.setText(AppUtils.doubleToString(loss.getSubtractAmount()));
            // lossScheme 1 shows the direct-claim label; any other value shows the other label.
            tvAjlx.setText(loss.getLossScheme() == 1 ? "直赔" : "非直赔");
            // Shown value is the amount minus the subtract amount, for example 1500 - 200 = 1300.
            tvPfe.setText(AppUtils.doubleToString(loss.getAmount() - loss.getSubtractAmount()));
            tv_clcz.setText(AppUtils.doubleToString(loss.getScrapAmount()));
            // The editable fields are prefilled from the loaded values: et_workhours from
            // workHourAmount, tv_yf from sendAmount, tv_je from otherAmount and tv_jesm from
            // otherRemark. Saving without edits therefore sends the server's own values back.
            tv_yf.setText(AppUtils.doubleToString(loss.getSendAmount()));
            tv_je.setText(AppUtils.doubleToString(loss.getOtherAmount()));
            tv_jesm.setText(loss.getOtherRemark());
            tv_hjje.setText(AppUtils.doubleToString(loss.getAmount()));
            tv_elesegs.setText(AppUtils.doubleToString(loss.getWorkHourAmount()));
            tv_paint.setText(AppUtils.doubleToString(loss.getPaintAmount()));
        }
        // Lists are cleared even when the new section is null, so a missing section shows as empty
        // rather than stale rows.
        pjData.clear();
        if (result.getLossDetailInfo() != null) {
            pjData.addAll(result.getLossDetailInfo());
        }
        pjAdapter.notifyDataSetChanged();
        sgList.clear();
        if (result.getImageInfo() != null) {
            for (DingSunDetailNewBean.ResultBean.ImageInfoBean img : result.getImageInfo()) {
                LocalMedia media = new LocalMedia();
                media.setPath(img.getImageUrl());
                sgList.add(media);
            }
        }
        // The photo section is hidden when the detail carries no images.
        sg_bg.setVisibility(sgList.size() == 0 ? View.GONE : View.VISIBLE);
        sgAdapter.notifyDataSetChanged();
        xgzmList.clear();
        if (result.getImageCertificateInfo() != null) {
            for (DingSunDetailNewBean.ResultBean.ImageCertificateInfoBean img : result.getImageCertificateInfo()) {
                LocalMedia media = new LocalMedia();
                media.setPath(img.getImageUrl());
                xgzmList.add(media);
            }
        }
        // In edit mode the certificate section stays visible even when empty, so photos can be
        // added; in read-only mode it is hidden when empty.
        ll_xgzm.setVisibility(isEdit || xgzmList.size() != 0 ? View.VISIBLE : View.GONE);
        xgzmAdapter.notifyDataSetChanged();
        gs_bg.setVisibility(View.VISIBLE);
        // The shop entry is shown only when buttonsInfo exists and cart equals 1.
        tv_shop.setVisibility(result.getButtonsInfo() != null && result.getButtonsInfo().getCart() == 1 ? View.VISIBLE : View.GONE);
        // Server flags override the initial visibility only in edit mode; read-only screens keep
        // both buttons hidden. When buttonsInfo is null, the visibility set by initView stays.
        if (result.getButtonsInfo() != null && isEdit) {
            main_right.setVisibility(result.getButtonsInfo().getSubmit() == 1 ? View.VISIBLE : View.GONE);
            gujia_sure_bg.setVisibility(result.getButtonsInfo().getSave() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * tied to the main thread's looper and handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first for every kind of message, errors included.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case CONTENT:
                    DingSunDetailNewBean bean = GsonUtil.parseJson(msg.obj.toString(), DingSunDetailNewBean.class);
                    // The screen updates only when parsing succeeded, the status is "success" and
                    // a result is present. Otherwise the server's message is shown, or a generic
                    // server-error text when there is none.
                    if (bean != null && "success".equals(bean.getStatus()) && bean.getResult() != null) {
                        result = bean.getResult();
                        setContent();
                    } else {
                        AppUtils.showToast(bean == null || bean.getMessage() == null ? "服务器异常" : bean.getMessage());
                    }
                    break;
                case SAVE_CONTENT:
                    NewCapInsureSubmitBean submitBean = GsonUtil.parseJson(msg.obj.toString(), NewCapInsureSubmitBean.class);
                    if (submitBean != null && "success".equals(submitBean.getStatus())) {
                        // After a successful save or submit, the detail is fetched again so totals
                        // and button flags match the server.
                        AppUtils.showToast(TextUtils.isEmpty(submitBean.getMessage()) ? "保存成功" : submitBean.getMessage());
                        getContent();
                    } else {
                        AppUtils.showToast(submitBean == null || submitBean.getMessage() == null ? "服务器异常" : submitBean.getMessage());
                    }
                    break;
                case IMAGE_CONTENT:
                    FindHelpImgNewBean imgBean = GsonUtil.parseJson(msg.obj.toString(), FindHelpImgNewBean.class);
                    // Only the first image in the upload result is used, so one upload adds one
                    // certificate photo.
                    if (imgBean != null && "success".equals(imgBean.getStatus())) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(imgBean.getResult().get(0).getImageUrl());
                        xgzmList.add(media);
                        xgzmAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showToast("上传失败，请重新上传");
                    }
                    break;
                // Transport failures from any request arrive here carrying a network-error text.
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
