/*
 * Shows the order-complete screen from the extras of the launching intent (recipient, address,
 * total, phone) and, unless the payment type is "codpay", asks the server whether to offer a
 * coupon popup. Both server calls run on OkHttp background threads and pass their parsed beans to
 * the main-thread handler by message code, which does all UI work. Tapping the popup image sends
 * the claim request, and a successful claim opens the coupon web page and dismisses that same
 * popup. The username is read in initData and must be set before either request is sent.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.GetCouponBean;
import pelnotor.com.bcecap.bean.PayOverCouponBean;
import pelnotor.com.bcecap.bean.PayOverToDissCouponEventBean;
import pelnotor.com.bcecap.bean.PaySuccessCphOrderBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.GoOnPayRedBagPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOverActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.order_username)
    TextView tv_username;
    @BindView(R.id.order_phone)
    TextView tv_phone;
    @BindView(R.id.order_addr)
    TextView tv_addr;
    @BindView(R.id.order_price)
    TextView tv_price;
    @BindView(R.id.pay_delorder)
    TextView tv_find;
    @BindView(R.id.pay_sure)
    TextView tv_back;

    /**
     * Filled from intent extras in initData, except username, which comes from local storage and
     * is used in both requests and in the coupon page URL.
     */
    String addr,fldName,fldUserName,callPhone,Order,payType,username;
    double allPrice;
    private List<PaySuccessCphOrderBean> payCphList;
    GoOnPayRedBagPopWin goOnPayRedBagPopWin;

    /**
     * Message codes for handler: the first two carry parsed beans and ERROR carries the raw
     * response string.
     */
    private static final int PAY_OVER_COUPON = 1;
    private static final int GET_COUPON = 2;
    private static final int ERROR = 3;
    /**
     * Built in a field initializer while the activity is created on the main thread, so
     * handleMessage runs on the main thread and may touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_OVER_COUPON:
                    PayOverCouponBean couponBean = (PayOverCouponBean) msg.obj;
                    // Any status other than "success" is ignored, and no popup appears.
                    if(couponBean.getStatus().equals("success")){
                        PayOverCouponBean.ResultBean result = couponBean.getResult();
                        // The isFinishing check keeps a popup from being shown on a window that is
                        // closing.
                        if(result!=null && !isFinishing()){
                            String showUrl = result.getShowUrl();
                            goOnPayRedBagPopWin = new GoOnPayRedBagPopWin(
                                    PayOverActivity.this, showUrl, PayOverListener);
                            // 弹窗关闭时恢复背景
                            goOnPayRedBagPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    darkenBackground(1f);
                                }
                            });
                            //背景变暗
                            darkenBackground(0.2f);
                            // 显示弹出框
                            goOnPayRedBagPopWin.showAtLocation((View) findViewById(R.id.payover_activity),
                                    Gravity.BOTTOM, 0, 0);
                            // Once the popup is shown, a PayOverToDissCouponEventBean(true) is
                            // posted to the default EventBus for its subscribers.
                            EventBus.getDefault().post(new PayOverToDissCouponEventBean(true));
                        }
                    }
                    break;
                case GET_COUPON:
                    GetCouponBean getCouponBean = (GetCouponBean) msg.obj;
                    if(getCouponBean.getStatus().equals("success")){
                        Intent intent = new Intent(PayOverActivity.this, XieYiWebActivity.class);
                        // The username is appended to the H5 base URL as a query parameter so the
                        // page can list that user's coupons.
                        intent.putExtra("web", GlobalContant.H5_BASE_URL+"/couponH5/myCoupon.html?username="+username);
                        intent.putExtra("title","我的优惠券");
                        startActivity(intent);
                        // The claim request starts only from a click inside the popup, so by this
                        // point the popup has been created in the PAY_OVER_COUPON branch.
                        goOnPayRedBagPopWin.dismiss();
                    }else{
                        AppUtils.showToast(getCouponBean.getMessage());
                    }
                    break;
                case ERROR:
                    // The raw response is parsed again here, because only its errmsg is needed for
                    // the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(),BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        };
    };
    //点击弹窗领取优惠券
    View.OnClickListener PayOverListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gopay_redbag_img:
                    SendToGetPayCoupon();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_over);
        // Binding must come before initData, which sets text and listeners on the bound views.
        ButterKnife.bind(this);
        setTtileHide();
        initData();
    }

    private void initData() {
        tv_find.setClickable(true);
        tv_back.setClickable(true);
        title_back.setClickable(true);
        tv_find.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        title_back.setOnClickListener(this);
        // Read before ShowCouponMsg runs below, because that request puts the username in its
        // JSON.
        username = DataBase.getString(GlobalContant.USER_NAME);

        Intent intent = getIntent();
        // A missing allPrice extra gives 0, so the price shows as the result of
        // AppUtils.doubleToString(0) after "¥".
        allPrice = intent.getDoubleExtra("allPrice",0);
        addr = intent.getStringExtra("addr");
        fldName = intent.getStringExtra("fldName");
        fldUserName =intent.getStringExtra("fldUserName");
        callPhone = intent.getStringExtra("callPhone");
        payType = intent.getStringExtra("payType");
        Order = intent.getStringExtra("Order");
        payCphList = (List<PaySuccessCphOrderBean>) intent.getSerializableExtra("orderlist");

        tv_username.setText("收货人 : "+fldUserName);
        tv_addr.setText("收货地址 : "+addr);
        tv_price.setText("¥"+ AppUtils.doubleToString(allPrice));
        tv_phone.setText(callPhone);
        // A null payType still shows the coupon check; only the exact value "codpay" skips it. For
        // example, "alipay" or null sends the request, and "codpay" does not.
        if(payType!=null){
            if(!payType.equals("codpay")){
                ShowCouponMsg();
            }
        }else{
            ShowCouponMsg();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.pay_delorder:
                Intent intent = new Intent(PayOverActivity.this, HomeActivity.class);
                intent.putExtra("shop","payover");
                startActivity(intent);
                finish();
                break;
            case R.id.pay_sure:
                //跳转到首页
                Intent intent1 = new Intent(PayOverActivity.this, HomeActivity.class);
                startActivity(intent1);
                finish();
                break;
        }

    }

    /**
     * The request has no body: the JSON text is appended straight to GlobalContant.INDEX, giving
     * INDEX followed by {"function":"GetPayCoupon","userName":...}.
     */
    private void SendToGetPayCoupon() {
        String URL = GlobalContant.INDEX;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetPayCoupon");
            jsonObject.put("userName",username);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        URL = URL + jsonObject.toString();

        String time = AppUtils.getTime();
        // The Key header is the MD5 of tid + time + a fixed string, followed by the plain tid and
        // time, so the receiver gets the values it needs to recompute the hash.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each call, with a 10-second connect timeout and a 20-second
        // read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key",key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, so results go
        // through handler rather than touching views here.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();

                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                // A nonzero errcode sends the raw text to ERROR; zero parses the full body as
                // GetCouponBean for GET_COUPON.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR,data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    GetCouponBean bean = gson.fromJson(data,GetCouponBean.class);
                    handler.obtainMessage(GET_COUPON,bean).sendToTarget();
                }
            }
        });
    }

    /**
     * Uses the same URL and Key scheme as SendToGetPayCoupon but asks "IsShowPayCoupon"; a zero
     * errcode passes a PayOverCouponBean to PAY_OVER_COUPON, which may show the popup.
     */
    public void ShowCouponMsg() {
        String URL = GlobalContant.INDEX;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "IsShowPayCoupon");
            jsonObject.put("userName",username);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        URL = URL + jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key",key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();

                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                // Same split as in the claim request: a server error sends the raw body to a
                // toast, and success passes the parsed bean on.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR,data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    PayOverCouponBean bean = gson.fromJson(data,PayOverCouponBean.class);

                    handler.obtainMessage(PAY_OVER_COUPON,bean).sendToTarget();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The Umeng page timing starts here and ends in onPause, so each resume is matched by one
        // pause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PayOverActivity"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PayOverActivity");
    }
    /**
     * 背景变暗
     *
     * @param bgcolor
     *            值越小，背景越暗
     */
    private void darkenBackground(Float bgcolor) {
        // Dimming comes from the window's own alpha plus FLAG_DIM_BEHIND. The handler passes 0.2
        // while the popup is shown and 1 from the dismiss listener to restore the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
