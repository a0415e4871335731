/*
 * Lets the user file a return, exchange or refund request for one ordered part. onCreate reads the
 * part details, price and quantity from the Intent extras. The minus and plus buttons keep the
 * quantity between 1 and the bought count. Photos picked in the grid are uploaded one by one as
 * soon as they are chosen. Every OkHttp call finishes on a worker thread and reports back through
 * the handler, which hides the loading dialog and acts on the message code. Submitting sends the
 * reason, the quantity and the image URLs collected so far through the static applyReturnGoods,
 * which ApplyTuihuoActivity also calls.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.bean.ReturnGoodsEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请退货 / 换货 / 退款（从订单详情的配件进入）
 */
public class ApplyReturnNewActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.return_part_origin)
    ImageView imOrigin;
    @BindView(R.id.return_part_needtype)
    TextView tvNeedType;
    @BindView(R.id.return_vin)
    TextView tvVin;
    @BindView(R.id.return_brand)
    TextView tvBrand;
    @BindView(R.id.return_company)
    TextView tvCompany;
    @BindView(R.id.return_part_pname)
    TextView tvPartName;
    @BindView(R.id.return_part_oecode)
    TextView tvPartOecode;
    @BindView(R.id.return_part_price)
    TextView tvPartPrice;
    @BindView(R.id.return_part_woodfee)
    TextView tvPartWoodfee;
    @BindView(R.id.th_minus_bg)
    ImageView minus_bg;
    @BindView(R.id.th_et_count)
    TextView tvPartNum;
    @BindView(R.id.th_add_bg)
    ImageView add_bg;
    @BindView(R.id.return_part_allcount)
    TextView tvAllCount;
    @BindView(R.id.return_part_allamount)
    TextView tvAllAmount;
    @BindView(R.id.return_edit)
    EditText etExplain;
    @BindView(R.id.return_img_rv)
    RecyclerView img_rv;
    @BindView(R.id.apply_return_remark_tv)
    TextView tv_return_remark;
    @BindView(R.id.return_sure)
    TextView tvSure;

    /**
     * Message codes for the handler: IMAGE carries a parsed upload reply, SUBMIT marks an accepted
     * request, and ERROR carries a JSON error string.
     */
    private static final int IMAGE = 1;
    private static final int SUBMIT = 2;
    private static final int ERROR = 3;
    String type, tid;
    /**
     * maxCount is the purchased quantity from the extras and caps count; count starts at that
     * maximum and the minus button never takes it below 1.
     */
    int maxCount, count;
    double price, woodfee;
    MyDialog myDialog;
    ShowImgAdapter showImgAdapter;
    /**
     * Photos shown in the grid; the adapter is built over this same list, and the picker is handed
     * it as its selected media.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    //已上传的图片地址
    List<String> imageUrls = new ArrayList<>();

    /**
     * Created on the main thread, so replies from OkHttp worker threads arrive here and all toasts
     * and view changes run on the UI thread. Every message dismisses the dialog first, including
     * the reply to each of several image uploads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case IMAGE:
                    FindHelpImgNewBean bean = (FindHelpImgNewBean) msg.obj;
                    // An upload counts only when status is "success" and the result list is
                    // non-empty; the first entry's URL is appended, so URLs are stored in the
                    // order the replies arrive.
                    if ("success".equals(bean.getStatus()) && bean.getResult() != null && bean.getResult().size() != 0) {
                        imageUrls.add(bean.getResult().get(0).getImageUrl());
                    } else {
                        AppUtils.showToast(bean.getMessage());
                    }
                    break;
                case SUBMIT:
                    AppUtils.showToast("申请已提交，请等待审核");
                    // Both events are posted before the screen closes, so subscribers of either
                    // one learn of the new request.
                    EventBus.getDefault().post(new ReturnGoodsEventBean(true));
                    EventBus.getDefault().post(new PaySuccessEventBean(true));
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    // The error text is either the server's raw reply or a locally built JSON
                    // string; if it doesn't parse, a generic server-error toast is shown instead.
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_new);
        setTtileHide();
        ButterKnife.bind(this);
        myDialog = new MyDialog(this);
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        tid = String.valueOf(extras.get("tid"));
        // Extras may arrive as numbers or strings, so each is turned into text and parsed as a
        // double; the int cast truncates, e.g. "3.0" becomes 3. The count, price and woodfee
        // extras must be present for these parses to succeed.
        maxCount = (int) Double.parseDouble(String.valueOf(extras.get("count")));
        price = Double.parseDouble(String.valueOf(extras.get("price")));
        woodfee = Double.parseDouble(String.valueOf(extras.get("woodfee")));
        count = maxCount;
        main_title.setText("申请" + type);
        String origin = extras.getString("origin");
        // 原厂 and 品牌 each get their own badge; any other value, including a missing one, gets the
        // default icon.
        if ("原厂".equals(origin)) {
            imOrigin.setImageResource(R.mipmap.icon_yc);
        } else if ("品牌".equals(origin)) {
            imOrigin.setImageResource(R.mipmap.icon_pp);
        } else {
            imOrigin.setImageResource(R.mipmap.icon_pt);
        }
        tvNeedType.setText(extras.getString("needtype"));
        tvVin.setText("VIN : " + extras.getString("vin"));
        tvBrand.setText(extras.getString("cartype"));
        tvCompany.setText(extras.getString("companyName"));
        tvPartName.setText(extras.getString("pname"));
        tvPartOecode.setText("OE号 : " + extras.getString("oecode"));
        tvPartPrice.setText("¥" + AppUtils.doubleToString(price));
        tvPartWoodfee.setText("木架费 : ¥" + AppUtils.doubleToString(woodfee));
        tv_return_remark.setText(type + "说明");
        etExplain.setHint("请输入" + type + "原因");
        setCount();
        initImageRecycler();
    }

    private void setCount() {
        tvPartNum.setText(String.valueOf(count));
        tvAllCount.setText("共" + count + "件");
        // The total is count times the unit price only; the wood frame fee is shown but not added.
        // E.g. a price of 25.5 and a count of 2 give 51.
        tvAllAmount.setText("¥" + AppUtils.doubleToString(count * price));
    }

    private void initImageRecycler() {
        showImgAdapter = new ShowImgAdapter(this, localMediaList, true);
        // Three columns and at most three images, matching the picker's limit of three.
        showImgAdapter.setMaxImageNumber(3);
        img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        img_rv.setAdapter(showImgAdapter);
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                FunctionConfig config = new FunctionConfig();
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(3);
                config.setShowCamera(true);
                config.setEnableCrop(false);
                // Passing the grid's list as the selected media lets the picker open with the
                // photos already shown.
                config.setSelectMedia(localMediaList);
                config.setCompress(true);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(ApplyReturnNewActivity.this, resultCallback);
            }
        });
        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                // Removes the photo at pos and, only if imageUrls has that index, the URL at the
                // same index. A photo whose upload has not come back yet may have no URL there.
                localMediaList.remove(pos);
                if (pos < imageUrls.size()) {
                    imageUrls.remove(pos);
                }
                showImgAdapter.notifyDataSetChanged();
            }
        });
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection, so nothing gets uploaded.
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            // The grid size is taken before the adapter update, and only results from that index
            // on are uploaded. E.g. with 1 photo shown and 3 returned, indices 1 and 2 are
            // uploaded.
            int uploaded = localMediaList.size();
            showImgAdapter.update(resultList, 2);
            for (int i = uploaded; i < resultList.size(); i++) {
                uploadImage(new File(resultList.get(i).getPath()));
            }
        }
    };

    @OnClick({R.id.title_back, R.id.th_minus_bg, R.id.th_add_bg, R.id.return_sure})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.th_minus_bg:
                if (count > 1) {
                    count--;
                    setCount();
                }
                break;
            case R.id.th_add_bg:
                if (count < maxCount) {
                    count++;
                    setCount();
                } else {
                    // At the maximum the plus button leaves count unchanged and tells the user the
                    // bought quantity can't be exceeded.
                    AppUtils.showToast("不能超过购买数量");
                }
                break;
            case R.id.return_sure:
                submit();
                break;
        }
    }

    private void uploadImage(File file) {
        // Each upload shows the dialog; the handler hides it when that upload's reply or failure
        // arrives.
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The upload request is built from the file, the fixed ReturnGoods label and the request
        // type.
        Request request = AppUtils.imageUploadRequest(file, "ReturnGoods", type);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is turned into a local JSON error, so the ERROR branch parses
                // it the same way as a server reply.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is always posted as IMAGE; the handler decides from its status whether
                // the upload succeeded.
                FindHelpImgNewBean bean = new Gson().fromJson(response.body().string(), FindHelpImgNewBean.class);
                handler.obtainMessage(IMAGE, bean).sendToTarget();
            }
        });
    }

    private void submit() {
        String reason = etExplain.getText().toString().trim();
        // An empty or whitespace-only reason stops the submit before the dialog is shown.
        if (reason.isEmpty()) {
            AppUtils.showToast("请输入" + type + "原因");
            return;
        }
        myDialog.dialogShow();
        JSONArray imageTemp = new JSONArray();
        try {
            // Each uploaded URL is sent as both the full image URL and the mini image URL.
            for (String url : imageUrls) {
                JSONObject image = new JSONObject();
                image.put("imageUrl", url);
                image.put("miniImageUrl", url);
                imageTemp.put(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        applyReturnGoods(tid, count, reason, type, imageTemp, handler, SUBMIT, ERROR);
    }

    /**
     * 提交退货/换货/退款申请（ApplyTuihuoActivity 也用，imageTemp 为 null 时不带图片），成功发 submit，失败发 error 带返回内容
     */
    static void applyReturnGoods(String tid, int count, String reason, String type, JSONArray imageTemp,
                                 final Handler handler, final int submit, final int error) {
        // The request is a GET, with the JSON appended directly to the INDEX base URL.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "ApplyReturnGoods");
            jsonObject.put("username", DataBase.getString(GlobalContant.USER_NAME));
            jsonObject.put("orderDetailTid", tid);
            jsonObject.put("count", count);
            jsonObject.put("applyReason", reason);
            jsonObject.put("type", type);
            jsonObject.put("userTid", DataBase.getInt(GlobalContant.USER_TID));
            // org.json removes a key whose value is null, so a caller passing null sends no
            // imageTemp field.
            jsonObject.put("imageTemp", imageTemp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, the current time and a fixed string, followed
        // by the plain tid and time. E.g. tid 12 and time T give the MD5 of 12, T and that string,
        // then 12, then T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(error, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Success needs a parseable body with errcode 0; any other reply sends the raw
                // body under the caller's error code.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(error, result).sendToTarget();
                } else {
                    // The success message carries no object; callers act on the code alone.
                    handler.obtainMessage(submit).sendToTarget();
                }
            }
        });
    }
}
