/*
 * Shows one return or exchange request, chosen by the "tid" intent extra, and lets the user cancel
 * it. onCreate binds the views and calls init. initData allocates the shared lists, reads the
 * extras, wires the clicks and enqueues the detail request; initView then attaches adapters to
 * those same lists. OkHttp callbacks parse responses on a background thread and pass them to
 * mHandler under a message code, so all view updates happen on the main thread. A response cannot
 * be handled until onCreate returns, because the handler posts to the main looper, so the adapters
 * always exist by then.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ReturnGoodsDetaiImgAdapter;
import pelnotor.com.bcecap.adapter.ReturnGoodsDetailAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.CancelReturnBean;
import pelnotor.com.bcecap.bean.ReturnGoodsDetailBean;
import pelnotor.com.bcecap.bean.ReturnGoodsEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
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

//退货(退货详情,换货详情)界面
public class TuiHuoActivity extends BaseActivity {

    /**
     * Values of msg.what for mHandler. GET_CONTENT carries a parsed ReturnGoodsDetailBean,
     * CANCEL_RETURN a CancelReturnBean, and ERROR the raw response text.
     */
    private static final int GET_CONTENT = 1;
    private static final int ERROR = 3;
    private static final int CANCEL_RETURN = 8;

    @BindView(R.id.th_list_name)
    TextView th_list_name;
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.th_msg)
    TextView th_msg;
    @BindView(R.id.th_tv_reason)
    TextView tv_reason_content;
    @BindView(R.id.order_paytype)
    TextView top_type;
    @BindView(R.id.th_list_rv)
    RecyclerView th_list_rv;
    @BindView(R.id.th_reason)
    TextView tv_reason;
    @BindView(R.id.th_img_rv)
    RecyclerView th_img_rv;
    @BindView(R.id.th_order)
    TextView th_order;
    @BindView(R.id.th_time)
    TextView th_time;
    @BindView(R.id.th_amount)
    TextView tvAmount;
    @BindView(R.id.th_order_content)
    TextView tv_order_content;
    @BindView(R.id.th_time_content)
    TextView tv_time_content;
    @BindView(R.id.th_couponamont)
    TextView tvCouponAmount; //优惠金额
    @BindView(R.id.th_payamount)
    TextView tvPayamount; //实付金额
    @BindView(R.id.coupon_bg)
    LinearLayout coupon_bg;
    @BindView(R.id.payamount_bg)
    LinearLayout payamount_bg;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * The adapter holds the pjData list itself, so the handler refills pjData in place and only
     * needs notifyDataSetChanged.
     */
    ReturnGoodsDetailAdapter adapter;
    List<ReturnGoodsDetailBean.DataBean> pjData;
    ReturnGoodsDetaiImgAdapter imgAdapter;
    /**
     * type comes from the intent; "退货" picks return wording, and any other value picks exchange
     * wording.
     */
    String type, brand;
    /**
     * Backs the image grid; localMediaList is built from it in the same order so grid positions
     * match preview positions.
     */
    List<String> imgList;
    /**
     * Defaults to 0 when the intent has no "tid" extra; it is sent with both requests.
     */
    int tid; //退换货id
    List<LocalMedia> localMediaList; //退货图片预览
    /**
     * Passed unchanged to the preview screen as "function_config".
     */
    FunctionConfig config = new FunctionConfig();
    MyDialog myDialog;

    /**
     * Built on the main thread, so it runs each callback result there and can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CONTENT:
                    // Every record goes to the list adapter, but only the first supplies the
                    // amounts, time, order number, reason and images.
                    ReturnGoodsDetailBean bean = (ReturnGoodsDetailBean) msg.obj;
                    if (bean.isSuccess()) {
                        List<ReturnGoodsDetailBean.DataBean> data = bean.getData();
                        // A null or empty data list leaves every view unchanged, but the loading
                        // dialog is still dismissed below.
                        if (data != null && data.size() != 0) {
                            // Clearing before addAll makes a repeated load replace the rows rather
                            // than append duplicates.
                            if (pjData.size() != 0) {
                                pjData.clear();
                            }
                            pjData.addAll(data);


                            double amount = data.get(0).getAmount(); //退货金额
                            // Each amount is formatted by AppUtils.doubleToString and prefixed
                            // with "¥".
                            tvAmount.setText("¥" + AppUtils.doubleToString(amount));
                            double couponAmount = data.get(0).getCouponAmount();//优惠金额
                            tvCouponAmount.setText("¥" + AppUtils.doubleToString(couponAmount));
                            double payAmount = data.get(0).getPayAmount(); //实付金额
                            tvPayamount.setText("¥" + AppUtils.doubleToString(payAmount));


                            // The int timestamp is turned into a String because DateUtils.timedate
                            // takes a String.
                            int paytime = data.get(0).getCreatetime(); //退货时间
                            String s = String.valueOf(paytime);
                            String type = data.get(0).getType(); //退货类型
                            // Shows the type text as the server returns it, not the intent extra.
                            top_type.setText(type);
                            String orderno = data.get(0).getOrderno(); //退货订单号
                            String apply_reason = data.get(0).getApply_reason(); //退货原因

                            // The local variable type declared above shadows the field, so the
                            // intent value has to be reached through TuiHuoActivity.this.
                            if (TuiHuoActivity.this.type.equals("退货")) {
                                main_title.setText("退货详情");
                                th_list_name.setText("退货清单");
                                th_time.setText("退货时间");
                                th_order.setText("退货单号");
                                th_msg.setText("退货信息");
                                tv_reason.setText("退货说明");
                            } else {
                                main_title.setText("换货详情");
                                th_list_name.setText("换货清单");
                                th_time.setText("换货时间 : ");
                                th_time.setText("换货时间");
                                th_msg.setText("换货信息");
                                th_order.setText("换货单号");
                                tv_reason.setText("换货说明");
                            }
                            tv_reason_content.setText(apply_reason == null ? "" : apply_reason);
                            tv_order_content.setText(orderno);
                            tv_time_content.setText(DateUtils.timedate(s));
                            String img1 = pjData.get(0).getImg1(); //商品图片1
                            String img2 = pjData.get(0).getImg2(); //商品图片2

                            // Null or empty URLs are skipped, so the grid shows zero to two
                            // images; if img1 is set and img2 is empty, the grid holds one entry.
                            if (img1 != null && !img1.isEmpty()) {
                                imgList.add(img1);
                            }
                            if (img2 != null && !img2.isEmpty()) {
                                imgList.add(img2);
                            }
                            // Copies every collected URL into a LocalMedia entry for the preview
                            // screen, in the order of imgList.
                            for (int i = 0; i < imgList.size(); i++) {
                                localMediaList.add(new LocalMedia(imgList.get(i)));
                            }
                            adapter.notifyDataSetChanged();
                            imgAdapter.notifyDataSetChanged();
                        }
                    }
                    myDialog.dialogDismiss();
                    break;

                case ERROR:
                    // msg.obj is the raw body here; if it cannot be parsed as a BaseErrorBean, a
                    // generic server-error toast is shown instead.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;

                case CANCEL_RETURN: //取消退换货
                    CancelReturnBean returnBean = (CancelReturnBean) msg.obj;
                    // On "success", a ReturnGoodsEventBean(true) is posted to any EventBus
                    // subscriber before the screen closes; any other status only shows the
                    // server's message.
                    if (returnBean.getStatus().equals("success")) {
                        AppUtils.showToast("取消退换货成功");
                        EventBus.getDefault().post(new ReturnGoodsEventBean(true));
                        finish();
                    } else {
                        AppUtils.showToast(returnBean.getMessage());
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields cannot be found.
        setContentView(R.layout.activity_tui_huo);
        ButterKnife.bind(this);

        setTtileHide();
        // Created before init because getContent, reached through initData, shows this dialog at
        // once.
        myDialog = new MyDialog(this);
        init();
    }

    /**
     * initData must run first, since it allocates pjData and imgList, which initView hands to the
     * adapters.
     */
    private void init() {
        initData();
        initView();

    }

    private void initView() {
        adapter = new ReturnGoodsDetailAdapter(TuiHuoActivity.this, pjData, brand);
        th_list_rv.setLayoutManager(new LinearLayoutManager(this));
        th_list_rv.setAdapter(adapter);

        imgAdapter = new ReturnGoodsDetaiImgAdapter(this, imgList);
        th_img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        th_img_rv.setAdapter(imgAdapter);
        // Opens PicturePreviewActivity at the tapped position, passing the same list both as the
        // preview list and as the selected list.
        imgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(TuiHuoActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        title_back.setClickable(true);
        tv_cancel.setClickable(true);

        // The activity itself handles both clicks; onClick dispatches on the view id.
        title_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        localMediaList = new ArrayList<>();
        pjData = new ArrayList<>();
        imgList = new ArrayList<>();

        Intent intent = getIntent();
        tid = intent.getIntExtra("tid", 0);
        type = intent.getStringExtra("type");
        brand = intent.getStringExtra("brand");
        // An exchange hides the coupon and paid-amount rows; a null type leaves them visible.
        if (type != null && type.equals("换货")) {   //换货没有优惠金额和实付金额
            coupon_bg.setVisibility(View.GONE);
            payamount_bg.setVisibility(View.GONE);
        }
        // 发送请求
        getContent();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;

            case R.id.tv_cancel:  //取消退换货
                CancelReturnDialog(tid);
                break;
        }
    }

    /**
     * Only the positive button sends the cancel request; the negative button just closes the
     * dialog.
     */
    private void CancelReturnDialog(final int returnTid) {
        final AlertDialog.Builder normaldialog =
                new AlertDialog.Builder(this);
        normaldialog.setTitle("提醒");
        normaldialog.setMessage("确定取消退换货吗?");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelReturn(returnTid);
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normaldialog.show();
    }

    /**
     * 取消售后
     */
    private void CancelReturn(final int returnTid) {
        // The request is a GET whose URL is INDEX followed by the JSON text, e.g. INDEX +
        // {"function":"CancelReturnGood","returnOrderTid":12} for tid 12.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "CancelReturnGood");
            jsonObject.put("returnOrderTid", returnTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        // The "Key" header is the MD5 of user id + time + key string, followed by the plain user
        // id and time; for user 5 at time T it is md5("5"+T+key)+"5"+T.
        String time = AppUtils.getTime();
        String key = "YOUR_API_SALT";
        String user_tid = DataBase.getInt(GlobalContant.USER_TID) + time + key;
        String userTid = StringUtil.makeMd5(user_tid) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each call, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", userTid).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread. It is parsed once as a BaseErrorBean;
                // a null result or a nonzero errcode sends the raw text to ERROR, and otherwise it
                // is parsed again as the specific bean.
                String data = response.body().string();

                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    mHandler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    CancelReturnBean bean = gson.fromJson(data, CancelReturnBean.class);
                    mHandler.obtainMessage(CANCEL_RETURN, bean).sendToTarget();
                }
            }
        });
    }

    private void getContent() {
        // Shown before the request. It is dismissed in onFailure, in the ERROR case or in the
        // GET_CONTENT case.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetGoodsReturnDetail");
            // This request names the id "tid", while the cancel request names it "returnOrderTid".
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String key = "YOUR_API_SALT";
        String user_tid = DataBase.getInt(GlobalContant.USER_TID) + time + key;
        String userTid = StringUtil.makeMd5(user_tid) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        // The signed header is built the same way as in CancelReturn, so any change to the signing
        // must be made in both places.
        Request request = new Request.Builder().addHeader("Key", userTid).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();

                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    mHandler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    ReturnGoodsDetailBean bean = gson.fromJson(data, ReturnGoodsDetailBean.class);
                    mHandler.obtainMessage(GET_CONTENT, bean).sendToTarget();
                }
            }
        });
    }
}
