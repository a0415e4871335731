/*
 * Builds the checkout screen for one cart. onCreate sends three requests through sendContent: the
 * address list, the cart groups for tid, and the user info. Each OkHttp callback hands its parsed
 * result to the main-thread handler under a message code, and the handler fills the address block,
 * the cart list and the verification banner. EventBus events from the address, logistics, coupon
 * and invoice screens update the shared fields, and setAllPrice recomputes the total whenever the
 * cart or coupon changes. submit checks the inputs and posts AddOrder with one entry per supplier
 * group; on success it opens PayActivity with the returned order number and finishes.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.OrderAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.LogisticsEventBean;
import pelnotor.com.bcecap.bean.MineAddrListBean;
import pelnotor.com.bcecap.bean.MineAddrToOrderEventBean;
import pelnotor.com.bcecap.bean.MineInfoBean;
import pelnotor.com.bcecap.bean.OrderInvoiceTypeEventBean;
import pelnotor.com.bcecap.bean.OrderczEventBean;
import pelnotor.com.bcecap.bean.OrderqpsBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.bean.VoucherEventBean;
import pelnotor.com.bcecap.bean.VoucherSelectNoEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.PayInvoiceTypePopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单（购物车结算）：收货地址、物流、优惠券、发票，提交后去付款
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.csb_join_bg)
    LinearLayout csb_bg;
    @BindView(R.id.tv_csb_jianmian)
    TextView tv_jm;
    @BindView(R.id.tv_csb_price)
    TextView tv_csb_price;
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.order_addr_default)
    TextView tv_addr_default;
    @BindView(R.id.order_name)
    TextView name;
    @BindView(R.id.order_call)
    TextView call;
    @BindView(R.id.order_addr)
    TextView mAddr;
    @BindView(R.id.order_allprice)
    TextView goodsAllPrice;
    @BindView(R.id.order_sure)
    TextView sure;
    @BindView(R.id.order_addr_bg)
    LinearLayout order_addr_bg;
    @BindView(R.id.order_rz)
    LinearLayout tvRz;
    @BindView(R.id.voucher_msg)
    TextView tvVoucherMsg;
    @BindView(R.id.voucher_into)
    LinearLayout voucher_into;
    @BindView(R.id.guifan_img)
    ImageView guifan_img;
    @BindView(R.id.guifan_content)
    TextView gufian_content;
    @BindView(R.id.logistics_bg)
    LinearLayout logistics_bg;
    @BindView(R.id.order_logistics)
    TextView order_logistics;
    @BindView(R.id.order_customer_bg)
    LinearLayout cus_bg;

    /**
     * Message codes shared by sendContent and handler: each request passes one so its reply
     * reaches the matching case, while any reply with a non-zero errcode goes to ERROR instead.
     */
    private static final int ADDR = 1;
    private static final int CONTENT = 2;
    private static final int MINE = 3;
    private static final int SUBMIT = 4;
    private static final int ERROR = 5;

    String username, tid;
    List<OrderqpsBean.DataBeanX> listdata;
    OrderAdapter adapter;
    MyDialog myDialog;
    PayInvoiceTypePopWin invoiceTypePopWin;
    MineAddrListBean.DataBean addrBean;
    /**
     * Stays -1, with logisticsName keeping its default label, unless a LogisticsEventBean arrives
     * before submit; both values are sent to AddOrder as they are.
     */
    int logisticsTid = -1;
    String logisticsName = "任意物流";
    /**
     * voucherId and couponAmount start at 0 and noVoucher resets both to 0; couponAmount is
     * subtracted in setAllPrice and voucherId is sent as couponUserTid.
     */
    int voucherId;
    double couponAmount;
    /**
     * Net total after the coupon; the coupon screen is given allPrice + couponAmount to get back
     * the pre-coupon sum.
     */
    double allPrice;
    /**
     * Set from the user info reply; value 2 turns on the special VAT invoice content in the
     * adapter, and the value is handed to the invoice type popup.
     */
    int isVat;
    /**
     * Cart group index from the last OrderInvoiceTypeEventBean; invoiceListener writes the chosen
     * type into that group.
     */
    int invoicePos;
    /**
     * Agreement checkbox state; it starts checked, guifan_img toggles it, and submit refuses to
     * send while it is false.
     */
    boolean isGuifan = true;

    /**
     * Built on the main thread with that thread's Looper, so handleMessage updates views there
     * even though replies arrive on OkHttp worker threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADDR:
                    MineAddrListBean addrListBean = (MineAddrListBean) msg.obj;
                    if (addrListBean.isSuccess() && addrListBean.getData() != null) {
                        // Picks the address: the first entry is taken while addrBean is null, then
                        // any entry with isdefault 1 replaces it. For [A(0), B(1), C(0)] this
                        // gives A, then B, and B stays. If the user already chose an address
                        // through getAddr, only a default entry overrides that choice.
                        for (MineAddrListBean.DataBean bean : addrListBean.getData()) {
                            if (addrBean == null || bean.getIsdefault() == 1) {
                                addrBean = bean;
                            }
                        }
                    }
                    // Runs even on a failed reply, so the screen shows the select-address prompt
                    // when no address was found.
                    setAddr();
                    break;
                case CONTENT:
                    OrderqpsBean orderqpsBean = (OrderqpsBean) msg.obj;
                    // Clears before adding, so a failed reply leaves an empty cart, which submit
                    // then rejects.
                    listdata.clear();
                    if (orderqpsBean.isSuccess() && orderqpsBean.getData() != null) {
                        listdata.addAll(orderqpsBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // The total depends on the new listdata, so it is recomputed after the list
                    // changes. The loading dialog from onCreate is closed only here, not in the
                    // ADDR or MINE cases.
                    setAllPrice();
                    myDialog.dialogDismiss();
                    break;
                case MINE:
                    MineInfoBean mineInfoBean = (MineInfoBean) msg.obj;
                    if (mineInfoBean.isSuccess() && mineInfoBean.getData() != null && mineInfoBean.getData().size() != 0) {
                        // Only the first data entry is read; an empty or failed reply leaves isVat
                        // at 0 and the banner at its layout default.
                        isVat = mineInfoBean.getData().get(0).getIsvat();
                        // isVat 2 enables the special VAT invoice option for each group in the
                        // adapter.
                        adapter.setZpzzContent(isVat == 2);
                        //未认证提示
                        tvRz.setVisibility(mineInfoBean.getData().get(0).getFldStatus() == 1 ? View.GONE : View.VISIBLE);
                    }
                    break;
                case SUBMIT:
                    myDialog.dialogDismiss();
                    // Posts PaySuccessEventBean(true) before leaving. msg.obj here is the orderno
                    // string taken from the reply, and PayActivity reads it as payorder. finish
                    // then closes checkout.
                    EventBus.getDefault().post(new PaySuccessEventBean(true));
                    Intent intent = new Intent(OrderActivity.this, PayActivity.class);
                    intent.putExtra("payorder", msg.obj.toString());
                    startActivity(intent);
                    finish();
                    break;
                case ERROR:
                    myDialog.dialogDismiss();
                    // msg.obj is the raw reply body; it is parsed again here only to read errmsg
                    // for the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * 发票类型选择
     */
    View.OnClickListener invoiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked option's id picks the label; an id matching neither case leaves the type
            // unchanged, but the group is still marked selected.
            switch (v.getId()) {
                case R.id.invoice_type_paper:
                    listdata.get(invoicePos).setInvoiceType("普通发票");
                    break;
                case R.id.invoice_type_zpzz:
                    listdata.get(invoicePos).setInvoiceType("增值税专用发票");
                    break;
            }
            // Marks the group as having a chosen type, refreshes the rows and closes the popup
            // whatever was tapped.
            listdata.get(invoicePos).setSelectType(true);
            adapter.notifyDataSetChanged();
            invoiceTypePopWin.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTtileHide();
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, so the isRegistered check
        // keeps a repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        // Cart id from the launching intent; it is sent with GetOrderCart and again with AddOrder.
        tid = getIntent().getStringExtra("tid");
        listdata = new ArrayList<>();
        adapter = new OrderAdapter(this, listdata);
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.setNestedScrollingEnabled(false);
        orderRv.setAdapter(adapter);
        csb_bg.setVisibility(View.GONE);
        order_logistics.setText(logisticsName);
        // Each view listed here is sent to onClick below, which dispatches by view id;
        // setOnClickListener(this) requires the activity to be a View.OnClickListener.
        View[] views = {title_back, sure, order_addr_bg, tvRz, voucher_into, guifan_img, logistics_bg, cus_bg};
        for (View view : views) {
            view.setClickable(true);
            view.setOnClickListener(this);
        }
        // One dialog covers three concurrent requests; only the CONTENT case closes it, so it
        // stays up until the cart arrives whatever order the replies come back in.
        myDialog.dialogShow();
        sendContent(json("GetAddressList"), ADDR, MineAddrListBean.class);
        JSONObject jsonObject = json("GetOrderCart");
        try {
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, CONTENT, OrderqpsBean.class);
        // The variable is reused for a new object; the previous one was already turned into its
        // URL inside sendContent, so replacing it is harmless.
        jsonObject = json("EditInfomation");
        try {
            jsonObject.put("status", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, MINE, MineInfoBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.order_addr_bg:
                // isOrder tells MyAddrActivity it was opened from checkout; the chosen address
                // comes back through the getAddr event, not as an activity result.
                Intent intent = new Intent(this, MyAddrActivity.class);
                intent.putExtra("isOrder", true);
                startActivity(intent);
                break;
            case R.id.logistics_bg:
                startActivity(new Intent(this, LogisticsActivity.class));
                break;
            case R.id.voucher_into:
                Intent voucher = new Intent(this, VoucherGetActivity.class);
                // Passes the pre-coupon amount (allPrice already has the coupon subtracted) and
                // the current voucher id to the coupon screen.
                voucher.putExtra("price", allPrice + couponAmount);
                voucher.putExtra("voucherID", voucherId);
                startActivity(voucher);
                break;
            case R.id.order_rz:
                startActivity(new Intent(this, MarketYZActivity.class));
                break;
            case R.id.guifan_img:
                // Flips the agreement flag and swaps the checkbox image to match, so the image
                // always reflects isGuifan.
                isGuifan = !isGuifan;
                guifan_img.setImageResource(isGuifan ? R.mipmap.eva_check : R.mipmap.eva_check_no);
                break;
            case R.id.order_customer_bg:
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.order_sure:
                submit();
                break;
        }
    }

    /**
     * Base request body shared by every call here: the function name plus the stored username.
     * Callers add their own fields afterwards.
     */
    private JSONObject json(String function) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", function);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Renders addrBean, or a prompt and empty fields when none is set; called after the ADDR reply
     * and after each address event.
     */
    private void setAddr() {
        if (addrBean == null) {
            tv_addr_default.setVisibility(View.GONE);
            name.setText("请选择收货地址");
            call.setText("");
            mAddr.setText("");
        } else {
            // The default tag shows only when the shown address has isdefault 1.
            tv_addr_default.setVisibility(addrBean.getIsdefault() == 1 ? View.VISIBLE : View.GONE);
            name.setText("收货人 : " + addrBean.getFldUserName());
            call.setText(addrBean.getFldPhone());
            mAddr.setText(addrBean.getFldProvince() + addrBean.getFldCity() + addrBean.getFldRegion() + addrBean.getFldAddress());
        }
    }

    /**
     * 合计 = 商品金额 + 木架费 - 优惠券
     */
    private void setAllPrice() {
        // Example: a group with parts 2 × 10.0 and 1 × 5.5 plus a frame fee of 3.0 sums to 28.5; a
        // 5.0 coupon leaves allPrice at 23.5.
        double amount = 0;
        for (OrderqpsBean.DataBeanX bean : listdata) {
            for (OrderqpsBean.DataBeanX.DataBean part : bean.getData()) {
                amount += part.getCount() * part.getPrice();
            }
            amount += bean.getWoodenFrameFeeAmount();
        }
        allPrice = amount - couponAmount;
        goodsAllPrice.setText("¥" + AppUtils.doubleToString(allPrice));
    }

    private void submit() {
        // Checks run in order: address, agreement, then a non-empty cart. The first failing check
        // shows a toast and nothing is sent.
        if (addrBean == null) {
            AppUtils.showToast("请选择收货地址");
            return;
        }
        if (!isGuifan) {
            AppUtils.showToast("请阅读并同意《采购规范》");
            return;
        }
        if (listdata.size() == 0) {
            AppUtils.showToast("请选择商品");
            return;
        }
        myDialog.dialogShow();
        JSONObject jsonObject = json("AddOrder");
        try {
            // One order entry per supplier group, with its note, invoice fields and seal flag; the
            // booleans are sent as 1 or 0.
            JSONArray orders = new JSONArray();
            for (OrderqpsBean.DataBeanX bean : listdata) {
                JSONObject order = new JSONObject();
                order.put("gysname", bean.getGysname());
                order.put("msg", bean.getMsg());
                order.put("isNeedInvoice", bean.isFp() ? 1 : 0);
                order.put("invoiceType", bean.getInvoiceType());
                order.put("invoiceTitle", bean.getInvoiceTitle());
                order.put("dutyparagraph", bean.getDutyparagraph());
                order.put("cunzhang", bean.isCunzhang() ? 1 : 0);
                orders.put(order);
            }
            // Cart id, address, logistics and coupon apply to the whole submission, not to each
            // group.
            jsonObject.put("tid", tid);
            jsonObject.put("addressid", addrBean.getTid());
            jsonObject.put("logisticsTid", logisticsTid);
            jsonObject.put("logisticsName", logisticsName);
            jsonObject.put("couponUserTid", voucherId);
            jsonObject.put("orders", orders);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // cls is null because the callback's SUBMIT branch reads orderno straight from the reply
        // instead of mapping it to a bean.
        sendContent(jsonObject, SUBMIT, null);
    }

    private void sendContent(JSONObject jsonObject, final int what, final Class<?> cls) {
        // The whole JSON body is appended to INDEX to form the URL; Request.Builder defaults to
        // GET, so no request body is sent.
        String URL = GlobalContant.INDEX + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 digest of user tid + time + a fixed suffix, followed by the
        // same tid and time unhashed.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client with a 10 s connect and a 20 s read timeout is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp worker thread, so results are passed to handler
        // instead of touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Every reply is first parsed as BaseErrorBean; a non-zero errcode sends the raw
                // body to ERROR whatever code the request used.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else if (what == SUBMIT) {
                    try {
                        //返回生成的订单号
                        handler.obtainMessage(SUBMIT, new JSONObject(result).getString("orderno")).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other codes map the body to the class passed in, for example CONTENT to
                    // OrderqpsBean.
                    handler.obtainMessage(what, new Gson().fromJson(result, cls)).sendToTarget();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddr(MineAddrToOrderEventBean bean) {
        addrBean = bean.getAddrBean();
        setAddr();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogistics(LogisticsEventBean bean) {
        // Stores both name and id for AddOrder and updates the label.
        logisticsName = bean.getLogisticsName();
        logisticsTid = bean.getLogisticsTid();
        order_logistics.setText(logisticsName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoucher(VoucherEventBean bean) {
        voucherId = bean.getVoucherId();
        couponAmount = bean.getCouponAmount();
        tvVoucherMsg.setText("-¥" + AppUtils.doubleToString(couponAmount));
        setAllPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noVoucher(VoucherSelectNoEventBean bean) {
        // Events whose flag is false are ignored; otherwise the coupon is cleared and the total is
        // recomputed without it.
        if (!bean.isSetNullVoucher()) {
            return;
        }
        voucherId = 0;
        couponAmount = 0;
        tvVoucherMsg.setText("不使用优惠券");
        setAllPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectInvoiceType(OrderInvoiceTypeEventBean bean) {
        // Opens the invoice type popup for the group at pos, passing isVat; the choice comes back
        // through invoiceListener.
        invoicePos = bean.getPos();
        invoiceTypePopWin = new PayInvoiceTypePopWin(this, invoiceListener, isVat);
        invoiceTypePopWin.showAtLocation((View) findViewById(R.id.activity_order), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 存章（发票加盖公章）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cunzhang(OrderczEventBean bean) {
        // Flips the seal flag of the group at pos; submit sends it as cunzhang 1 or 0.
        OrderqpsBean.DataBeanX data = listdata.get(bean.getPos());
        data.setCunzhang(!data.isCunzhang());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events posted after destruction no longer reach this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
