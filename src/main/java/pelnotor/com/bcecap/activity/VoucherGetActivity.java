/*
 * Shows the user's unused coupons for an order total in a pull-to-refresh list, with any coupon
 * passed in by the caller pre-checked. Confirming sends the checked coupon's id to the server; on
 * success it posts a VoucherEventBean with id and amount and closes, and with nothing checked it
 * posts a VoucherSelectNoEventBean and closes without a request. Both requests are enqueued with
 * OkHttp, and their callbacks never touch views: they pass beans or raw error JSON to a
 * main-thread Handler under the codes CONTENT, SAVE and ERROR. The Handler and the click logic
 * share listdata, VoucherId and couponAmount.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.VoucherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.VoucherBean;
import pelnotor.com.bcecap.bean.VoucherEventBean;
import pelnotor.com.bcecap.bean.VoucherSaveBean;
import pelnotor.com.bcecap.bean.VoucherSelectNoEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherGetActivity extends BaseActivity {

    @BindView(R.id.main_right_bg)
    FrameLayout main_right;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.voucher_rv)
    RecyclerView rv;
    @BindView(R.id.voucher_srl)
    SmartRefreshLayout srl;
    @BindView(R.id.voucher_sure)
    TextView tvSure;

    VoucherAdapter adapter;

    String username;

    /**
     * The coupon id picked on confirm; 0 means none is checked, and the SAVE branch relies on this
     * value.
     */
    int VoucherId;

    double price;

    List<VoucherBean.ResultBean> listdata;

    MyDialog myDialog;

    /**
     * Amount of the coupon picked on confirm, sent along with its id once the server accepts it.
     */
    double couponAmount;

    /**
     * The coupon id the caller had already chosen, defaulting to 0; matching rows are pre-checked
     * after each load.
     */
    int OrderVoucherID;
    /**
     * 优惠券获取成功
     */
    private static final int CONTENT = 1;
    /**
     * 优惠券保存成功
     */
    private static final int SAVE = 2;
    /**
     * 请求失败
     */
    private static final int ERROR = 3;

    /**
     * Built on the main thread during construction, so it runs on the main looper and may touch
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    VoucherBean voucherBean = (VoucherBean) msg.obj;
                    // The list is replaced only on a success status with a non-null result;
                    // otherwise the rows already shown stay.
                    if (voucherBean.getStatus().equals("success")) {
                        List<VoucherBean.ResultBean> result = voucherBean.getResult();
                        if (result != null) {
                            if (listdata.size() != 0) {
                                listdata.clear();
                            }
                            listdata.addAll(result);
                        }
                    }

                    // Runs after every load, so a pull-to-refresh re-checks the caller's coupon in
                    // the fresh rows.
                    if (listdata.size() != 0) {
                        for (int i = 0; i < listdata.size(); i++) {
                            int couponUserTid = listdata.get(i).getCouponUserTid();
                            if (couponUserTid == OrderVoucherID) {
                                //设置为选中状态
                                listdata.get(i).setCheck(true);
                            }
                        }
                    }

                    // Finishes the refresh only when one is in progress, since the first load is
                    // not started by a pull.
                    if (srl.getState().isOpening) {
                        srl.finishRefresh();
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case SAVE:
                    VoucherSaveBean saveBean = (VoucherSaveBean) msg.obj;
                    if (saveBean.getStatus().equals("success")) {
                        // VoucherId was set before the request was sent, so here it is normally
                        // non-zero and the picked coupon goes back to the caller.
                        if (VoucherId != 0) {
                            EventBus.getDefault().post(new VoucherEventBean(VoucherId, couponAmount));
                            finish();
                        } else {
                            AppUtils.showToast("请先选择优惠券");
                        }
                    } else {
                        AppUtils.showToast(saveBean.getMessage());
                    }
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    // msg.obj is either the raw reply or the fixed network-failure JSON; if it
                    // cannot be parsed, a generic server-error toast is shown.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    if (srl.getState().isOpening) {
                        srl.finishRefresh();
                    }
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_get);
        setTtileHide();
        ButterKnife.bind(this);
        initData();
    }

    private void initView() {
        adapter = new VoucherAdapter(this, listdata);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(12);
        srl.setRefreshHeader(header);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContent(price);
            }
        });
    }

    /**
     * Order matters: listdata must exist before getContent is enqueued and initView builds the
     * adapter.
     */
    private void initData() {

        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(this);
        main_right.setClickable(true);
        tvSure.setClickable(true);
        title_back.setClickable(true);
        main_right.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        title_back.setOnClickListener(this);

        listdata = new ArrayList<>();
        //获取到目前的总价
        Intent intent = getIntent();
        price = intent.getDoubleExtra("price", 0);
        //上一个页面传递的优惠券ID
        OrderVoucherID = intent.getIntExtra("voucherID", 0);
        // The load is enqueued before initView creates the adapter; this works because the Handler
        // runs only after onCreate returns on the main thread.
        getContent(price);

        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.main_right_bg:
                Intent intent = new Intent(this, XieYiWebActivity.class);
                intent.putExtra("web", GlobalContant.H5_BASE_URL + "/couponH5/index.html?username=" + username);
                intent.putExtra("title", "领券中心");
                startActivity(intent);
                break;
            case R.id.voucher_sure:
                myDialog.dialogShow();
                VoucherId = 0;
                // Only the first checked row is used; VoucherId is reset first so a stale pick
                // never survives.
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).isCheck()) {
                        VoucherId = listdata.get(i).getCouponUserTid();
                        couponAmount = listdata.get(i).getCouponAmount();
                        break;
                    }
                }

                // With no coupon checked, no request is sent; the caller is told nothing was
                // selected and the screen closes.
                if (VoucherId != 0) {
                    sendToVoucher(VoucherId);
                } else {
                    EventBus.getDefault().post(new VoucherSelectNoEventBean(true));
                    finish();
                }

                break;
        }
    }

    /**
     * The coupon is reported to the server before the caller hears of it; the caller is notified
     * only from the SAVE branch after success.
     */
    private void sendToVoucher(int VoucherId) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "UsedCoupon");
            jsonObject.put("couponUserTid", VoucherId);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Same signing scheme as getContent: MD5 of user id, timestamp and salt, followed by user
        // id and timestamp, sent in the Key header.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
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
                // A network failure is turned into the same error JSON shape the server uses, so
                // ERROR has one parsing path.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A reply that cannot be parsed or has a non-zero errcode goes to ERROR as the raw
                // body; only errcode 0 is parsed as a save result.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    VoucherSaveBean bean = gson.fromJson(data, VoucherSaveBean.class);
                    handler.obtainMessage(SAVE, bean).sendToTarget();
                }
            }
        });

    }

    /**
     * Used by the first load and by every pull-to-refresh with the same price, so the list always
     * reflects the order total passed in.
     */
    private void getContent(double price) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetCouponUserList");
            // Asks for coupons with used status 0, limited to this user and order amount.
            jsonObject.put("couponUsedStatus", 0);
            jsonObject.put("userName", username);
            jsonObject.put("orderAmount", price);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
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
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    VoucherBean bean = gson.fromJson(data, VoucherBean.class);
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }
            }
        });

    }

}
