/*
 * Shows one order's details and its next action. getContent requests GetOrderDetail for payorder
 * and sendOrderNo, and setContent picks the matching order from the reply, then fills the address,
 * parts, amounts, invoice, logistics and bottom buttons according to its type and ispay codes. A
 * parallel GetOnAccount request stores the available credit for the payment popup. The bottom
 * button's current label decides what a tap does: open the payment popup, confirm receipt or open
 * the evaluation screen, while cancel and delete go through a confirmation dialog. Every request
 * goes through sendContent, whose callback hands its result to the main-thread handler under a
 * message code.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.PayAdapter;
import pelnotor.com.bcecap.adapter.PayLogisticsAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OnAccountBean;
import pelnotor.com.bcecap.bean.PayNewBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.PayPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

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

/**
 * 订单详情与付款（取消、删除、确认收货、评价）
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.tv_woodfeeall)
    TextView tv_woodfeeall;
    @BindView(R.id.order_paytype)
    TextView tv_paytype;
    @BindView(R.id.order_paytime)
    TextView tv_paytimehas;
    @BindView(R.id.order_username)
    TextView tv_username;
    @BindView(R.id.order_phone)
    TextView tv_phone;
    @BindView(R.id.order_addr)
    TextView tv_addr;
    @BindView(R.id.order_msg)
    TextView tv_msg;
    @BindView(R.id.order_gysname)
    TextView tv_gysname;
    @BindView(R.id.order_gystype)
    TextView tv_gystype;
    @BindView(R.id.order_rv)
    RecyclerView rv_order;
    @BindView(R.id.order_num)
    TextView tv_num;
    @BindView(R.id.order_price)
    TextView tv_price;
    @BindView(R.id.pay_invoice_type)
    TextView invoice_type;
    @BindView(R.id.pay_invoice_title)
    TextView invoice_title;
    @BindView(R.id.pay_invoice_content)
    TextView invoice_content;
    @BindView(R.id.pay_invoice_para)
    TextView invoice_para;
    @BindView(R.id.pay_menu)
    TextView tv_paymenu;
    @BindView(R.id.pay_createtime)
    TextView tv_createtime;
    @BindView(R.id.pay_paytime)
    TextView tv_paytime;
    @BindView(R.id.pay_delorder)
    TextView tv_delorder;
    @BindView(R.id.pay_sure)
    TextView tv_sure;
    @BindView(R.id.pay_delete)
    TextView tv_delete;
    @BindView(R.id.invoice_bg)
    LinearLayout invoice_bg;
    @BindView(R.id.csb_bg)
    LinearLayout csb_bg;
    @BindView(R.id.tv_sjtj)
    TextView tv_sjtj;
    @BindView(R.id.tv_jmzk)
    TextView tv_jmzk;
    @BindView(R.id.tv_sfprice)
    TextView tv_sfprice;
    @BindView(R.id.pay_bottom_bg)
    LinearLayout pay_bottom_bg;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.voucher_bg)
    LinearLayout voucher_bg;
    @BindView(R.id.inmenu_item_yanjian)
    TextView inmenu_item_yanjian;
    @BindView(R.id.guifan_content)
    TextView guifan_content;
    @BindView(R.id.pay_check_photo_bg)
    LinearLayout pay_check_photo_bg;
    @BindView(R.id.pay_logistics_bg)
    LinearLayout pay_logistics_bg;
    @BindView(R.id.order_logistics)
    TextView order_logistics;
    @BindView(R.id.order_logistics_rv)
    RecyclerView logistics_rv;
    @BindView(R.id.pay_paytype)
    TextView tv_bottom_paytype;

    /**
     * Message codes that route sendContent replies into handler; ERROR takes any reply with a
     * non-zero errcode.
     */
    private static final int CONTENT = 1;
    private static final int ONACCOUNT = 2;
    private static final int PAY = 3;
    private static final int OPERATE = 4;
    private static final int ERROR = 5;

    /**
     * payorder picks the shown order out of the detail reply; sendOrderNo is sent as baseorderno.
     */
    String username, payorder, sendOrderNo, sendType;
    MyDialog myDialog;
    /**
     * Set only in setContent; onClick, confirm and pay read dataBean and orderBean, so they rely
     * on the detail reply having arrived.
     */
    PayNewBean.DataBean dataBean;
    PayNewBean.DataBean.OrderBean orderBean;
    List<PayNewBean.DataBean.OrderBean.PartsBean> partsList;
    List<PayNewBean.DataBean.SendInfoBean> sendInfo;
    PayAdapter adapter;
    PayLogisticsAdapter logisticsAdapter;
    PayPopWin payPopWin;
    //可用账期额度，-1 表示未开通
    double onaccount = -1;
    /**
     * Stored by pay so the PAY case can pass the chosen method on to PayOverActivity.
     */
    String payType;

    /**
     * Built on the main thread, so handleMessage runs there and may update views, while replies
     * arrive on OkHttp threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply closes the loading dialog first, whatever its code.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case CONTENT:
                    PayNewBean bean = (PayNewBean) msg.obj;
                    // Only the first data entry is shown; an empty or failed reply keeps the
                    // previous content and shows a not-found toast.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() != 0) {
                        setContent(bean.getData().get(0));
                    } else {
                        AppUtils.showToast("暂无此订单");
                    }
                    break;
                case ONACCOUNT:
                    OnAccountBean onAccountBean = (OnAccountBean) msg.obj;
                    if (onAccountBean.isSuccess() && onAccountBean.getData() != null && onAccountBean.getData().size() != 0) {
                        // Only a successful, non-empty reply updates the limit; otherwise it stays
                        // -1.
                        onaccount = onAccountBean.getData().get(0).getContinueCanOnAccountAmount();
                    }
                    break;
                case PAY:
                    // Posts PaySuccessEventBean(true), then opens PayOverActivity with the paid
                    // amount, address, receiver, phone, method and order number, and closes this
                    // screen.
                    EventBus.getDefault().post(new PaySuccessEventBean(true));
                    Intent intent = new Intent(PayActivity.this, PayOverActivity.class);
                    intent.putExtra("allPrice", dataBean.getPayAmount());
                    intent.putExtra("addr", dataBean.getFldAddress());
                    intent.putExtra("fldName", dataBean.getFldUserName());
                    intent.putExtra("fldUserName", dataBean.getFldUserName());
                    intent.putExtra("callPhone", dataBean.getFldPhone());
                    intent.putExtra("payType", payType);
                    intent.putExtra("Order", orderBean.getOrderno());
                    startActivity(intent);
                    finish();
                    break;
                case OPERATE:
                    AppUtils.showToast(msg.obj.toString());
                    EventBus.getDefault().post(new PaySuccessEventBean(true));
                    // The toast text also serves as the outcome key. Cancel and delete both pass
                    // the delete-success text, so both close the screen; confirming receipt
                    // reloads the details so the status and buttons refresh.
                    if (msg.obj.toString().equals("删除订单成功")) {
                        finish();
                    } else {
                        getContent();
                    }
                    break;
                case ERROR:
                    // msg.obj is the raw reply body, parsed again only for errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * 支付方式：支付宝、微信为外部支付，货到付款与账期由平台记录
     */
    View.OnClickListener payListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Alipay and WeChat taps only show a not-completed toast; cash on delivery and credit
            // call pay with codpay or onaccount. The popup is dismissed after every option.
            switch (v.getId()) {
                case R.id.pay_zfb:
                case R.id.pay_wx:
                    AppUtils.showToast("支付未完成");
                    break;
                case R.id.pay_hdfk:
                    pay("codpay");
                    break;
                case R.id.pay_onaccount:
                    pay("onaccount");
                    break;
            }
            payPopWin.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTtileHide();
        ButterKnife.bind(this);
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        Intent intent = getIntent();
        // payorder is the order number OrderActivity passes after submit; getStringExtra returns
        // null for sendOrderNo or sendType when the launcher leaves them out.
        payorder = intent.getStringExtra("payorder");
        sendOrderNo = intent.getStringExtra("sendOrderNo");
        sendType = intent.getStringExtra("sendType");
        partsList = new ArrayList<>();
        sendInfo = new ArrayList<>();
        adapter = new PayAdapter(this, partsList);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        rv_order.setNestedScrollingEnabled(false);
        rv_order.setAdapter(adapter);
        logisticsAdapter = new PayLogisticsAdapter(this, sendInfo);
        logistics_rv.setLayoutManager(new LinearLayoutManager(this));
        logistics_rv.setAdapter(logisticsAdapter);
        // A tap on a shipment opens its part list; the list is cast to Serializable for the extra,
        // so its runtime type must implement it.
        logisticsAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(PayActivity.this, LogisticsPartActivity.class);
                intent.putExtra("listdata", (Serializable) sendInfo.get(position).getSendPartInfo());
                startActivity(intent);
            }
        });
        // The bottom bar starts hidden until setContent decides which buttons apply.
        csb_bg.setVisibility(View.GONE);
        pay_bottom_bg.setVisibility(View.GONE);
        guifan_content.setText("配件如有质量问题，请在收货后7天内申请退换货");
        // Each listed view goes to onClick below, which dispatches by view id.
        View[] views = {title_back, tv_delorder, tv_sure, tv_delete, inmenu_item_yanjian, pay_check_photo_bg};
        for (View view : views) {
            view.setClickable(true);
            view.setOnClickListener(this);
        }
        // The details and the credit limit are fetched in parallel; only getContent shows the
        // dialog.
        getContent();
        sendContent(json("GetOnAccount"), ONACCOUNT, OnAccountBean.class);
    }

    private void setContent(PayNewBean.DataBean data) {
        dataBean = data;
        // Starts with the first order, then any order whose orderno equals payorder replaces it,
        // so the first is shown when none matches. The order list must be non-empty or get(0)
        // throws.
        orderBean = data.getOrder().get(0);
        for (PayNewBean.DataBean.OrderBean order : data.getOrder()) {
            if (order.getOrderno().equals(payorder)) {
                orderBean = order;
            }
        }
        // type and ispay arrive as strings and are parsed here; non-numeric text throws
        // NumberFormatException.
        int type = Integer.parseInt(orderBean.getType());
        int ispay = Integer.parseInt(orderBean.getIspay());
        //收货信息
        tv_username.setText("收货人 : " + data.getFldUserName());
        tv_phone.setText(data.getFldPhone());
        tv_addr.setText("收货地址 : " + data.getFldAddress());
        tv_msg.setText("备注 : " + (data.getMsg() == null ? "" : data.getMsg()));
        tv_gysname.setText(data.getGysname());
        tv_gystype.setText(statusName(type, ispay));
        //配件
        partsList.clear();
        // count sums the part quantities: parts with counts 2 and 3 show 5 items.
        int count = 0;
        for (PayNewBean.DataBean.OrderBean.PartsBean part : orderBean.getParts()) {
            partsList.add(part);
            count += Integer.parseInt(part.getCount());
        }
        adapter.setTypeAndIsPay(type, ispay);
        adapter.setCompanyName(data.getGysname());
        // The adapter is flagged as an unpaid credit order only when paytype is onaccount and
        // ispay is 0.
        adapter.setOnaccount("onaccount".equals(orderBean.getPaytype()) && ispay == 0);
        adapter.notifyDataSetChanged();
        tv_num.setText("共" + count + "件商品");
        tv_price.setText("¥" + AppUtils.doubleToString(data.getPayAmount()));
        tv_woodfeeall.setText("¥" + AppUtils.doubleToString(data.getWoodenFrameFee()));
        //金额
        tv_sjtj.setText("¥" + AppUtils.doubleToString(data.getPayAmount() + data.getCouponAmount()));
        tv_jmzk.setText("-¥" + AppUtils.doubleToString(data.getCouponAmount()));
        tv_sfprice.setText("¥" + AppUtils.doubleToString(data.getPayAmount()));
        voucher_bg.setVisibility(data.getCouponAmount() > 0 ? View.VISIBLE : View.GONE);
        tvVoucher.setText("-¥" + AppUtils.doubleToString(data.getCouponAmount()));
        //发票
        if (data.getInvoiceType() == null || data.getInvoiceType().isEmpty()) {
            invoice_bg.setVisibility(View.GONE);
        } else {
            invoice_bg.setVisibility(View.VISIBLE);
            invoice_type.setText(data.getInvoiceType());
            invoice_title.setText(data.getInvoiceTitle());
            invoice_content.setText(data.getInvoiceContent());
            invoice_para.setText(data.getDutyparagraph());
        }
        //订单信息
        tv_paymenu.setText("订单编号 : " + orderBean.getOrderno());
        tv_createtime.setText("下单时间 : " + AppUtils.timedate(String.valueOf(data.getCreatetime())));
        // Pay time shows only for paid orders with a non-zero timestamp; otherwise the pay time
        // view is hidden and the header time cleared.
        if (ispay == 1 && data.getPaytime() != 0) {
            tv_paytime.setVisibility(View.VISIBLE);
            tv_paytime.setText("付款时间 : " + AppUtils.timedate(String.valueOf(data.getPaytime())));
            tv_paytimehas.setText(AppUtils.timedate(String.valueOf(data.getPaytime())));
        } else {
            tv_paytime.setVisibility(View.GONE);
            tv_paytimehas.setText("");
        }
        tv_paytype.setText(payTypeName(orderBean.getPaytype()));
        tv_bottom_paytype.setText(payTypeName(orderBean.getPaytype()));
        //物流
        sendInfo.clear();
        // Cleared and refilled so a reload replaces the shipments; the block is hidden when there
        // are none, and the first shipment's name is the summary label.
        if (data.getSendInfo() != null) {
            sendInfo.addAll(data.getSendInfo());
        }
        pay_logistics_bg.setVisibility(sendInfo.size() == 0 ? View.GONE : View.VISIBLE);
        order_logistics.setText(sendInfo.size() == 0 ? "" : sendInfo.get(0).getSendName());
        logisticsAdapter.notifyDataSetChanged();
        //验件
        boolean needCheck = "1".equals(orderBean.getIsNeedCheck()) && type >= 2;
        inmenu_item_yanjian.setVisibility(needCheck ? View.VISIBLE : View.GONE);
        pay_check_photo_bg.setVisibility(needCheck ? View.VISIBLE : View.GONE);
        //底部按钮
        tv_delorder.setVisibility(View.GONE);
        tv_delete.setVisibility(View.GONE);
        tv_sure.setVisibility(View.VISIBLE);
        // Same cases as statusName: type 1 unpaid shows cancel and pay, type 1 paid shows none, 2
        // shows confirm receipt, 3 shows evaluate, and any other type shows delete only.
        if (type == 1 && ispay == 0) {
            tv_delorder.setVisibility(View.VISIBLE);
            tv_delorder.setText("取消订单");
            tv_sure.setText("去付款");
        } else if (type == 1) {
            tv_sure.setVisibility(View.GONE);
        } else if (type == 2) {
            tv_sure.setText("确认收货");
        } else if (type == 3) {
            tv_sure.setText("商品评价");
        } else {
            tv_sure.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
        }
        // The bar shows if any button is visible; for a paid type 1 order all three are hidden, so
        // the bar is hidden too.
        pay_bottom_bg.setVisibility(tv_sure.getVisibility() == View.VISIBLE || tv_delorder.getVisibility() == View.VISIBLE
                || tv_delete.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Any type other than 1 to 3 falls through to the completed label; for example type 1 with
     * ispay 1 gives the awaiting-shipment label.
     */
    private String statusName(int type, int ispay) {
        if (type == 1 && ispay == 0) {
            return "待付款";
        } else if (type == 1) {
            return "待发货";
        } else if (type == 2) {
            return "待收货";
        } else if (type == 3) {
            return "待评价";
        }
        return "已完成";
    }

    /**
     * equals is called on the constants, so a null paytype is handled; null or unknown values fall
     * back to the generic online-payment label.
     */
    private String payTypeName(String paytype) {
        if ("codpay".equals(paytype)) {
            return "货到付款";
        } else if ("onaccount".equals(paytype)) {
            return "账期支付";
        } else if ("alipay".equals(paytype)) {
            return "支付宝";
        } else if ("wxpay".equals(paytype)) {
            return "微信支付";
        } else if ("btbPay".equals(paytype)) {
            return "B2B支付";
        }
        return "在线支付";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.pay_sure:
                // Dispatch uses the label setContent gave the button, so these strings must match
                // the ones set there exactly.
                String text = tv_sure.getText().toString();
                if (text.equals("去付款")) {
                    // Passes the amount due, the user type, the current paytype (empty when null)
                    // and the credit limit, which is still -1 if GetOnAccount has not succeeded.
                    payPopWin = new PayPopWin(this, payListener, dataBean.getPayAmount(), DataBase.getInt(GlobalContant.USER_TYPE),
                            orderBean.getPaytype() == null ? "" : orderBean.getPaytype(), onaccount, 0);
                    payPopWin.showAtLocation((View) findViewById(R.id.activity_pay), Gravity.BOTTOM, 0, 0);
                } else if (text.equals("确认收货")) {
                    confirm("确认已收到货物？", "ConfirmReceipt", "确认收货成功");
                } else if (text.equals("商品评价")) {
                    Intent intent = new Intent(this, MyEvaulateActivity.class);
                    intent.putExtra("orderid", orderBean.getOrderno());
                    startActivity(intent);
                }
                break;
            case R.id.pay_delorder:
                // Cancel and delete send the same DeleteOrder function and success text; only the
                // prompt differs.
                confirm("确定取消该订单？", "DeleteOrder", "删除订单成功");
                break;
            case R.id.pay_delete:
                confirm("确定删除该订单？", "DeleteOrder", "删除订单成功");
                break;
            case R.id.inmenu_item_yanjian:
            case R.id.pay_check_photo_bg:
                //验件照片
                Intent intent = new Intent(this, CheckPhotoDetailActivity.class);
                intent.putExtra("orderno", orderBean.getOrderno());
                startActivity(intent);
                break;
        }
    }

    /**
     * The request is sent only when the positive button is tapped. toast travels through
     * sendContent as the OPERATE message object and later decides whether the screen closes.
     */
    private void confirm(String message, final String function, final String toast) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jsonObject = json(function);
                        try {
                            jsonObject.put("orderno", orderBean.getOrderno());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        myDialog.dialogShow();
                        // A non-Class obj makes the callback forward the string itself instead of
                        // parsing the reply.
                        sendContent(jsonObject, OPERATE, toast);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Also called after a successful receipt confirmation, to refresh the status and buttons.
     */
    private void getContent() {
        myDialog.dialogShow();
        JSONObject jsonObject = json("GetOrderDetail");
        try {
            jsonObject.put("orderno", payorder);
            jsonObject.put("baseorderno", sendOrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, CONTENT, PayNewBean.class);
    }

    private void pay(String type) {
        // The method is stored before sending so the PAY case can report it; cls is null because
        // PAY uses no parsed body.
        payType = type;
        myDialog.dialogShow();
        JSONObject jsonObject = json("Pay");
        try {
            jsonObject.put("orderNo", orderBean.getOrderno());
            jsonObject.put("payType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, PAY, null);
    }

    /**
     * Base request body: the function name plus the stored username; callers add their own fields.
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
     * obj is either the parse target or the payload: a Class parses the reply into that bean, and
     * anything else (a toast string, or null for PAY) is passed through unchanged.
     */
    private void sendContent(JSONObject jsonObject, final int what, final Object obj) {
        // The JSON body is appended to INDEX as the URL; Request.Builder defaults to GET, so no
        // body is sent.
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
        // The callback runs on an OkHttp worker thread, so results go through handler instead of
        // touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Every reply is first checked as BaseErrorBean; a non-zero errcode sends the raw
                // body to ERROR whatever the request's code.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else if (obj instanceof Class) {
                    handler.obtainMessage(what, new Gson().fromJson(result, (Class<?>) obj)).sendToTarget();
                } else {
                    handler.obtainMessage(what, obj).sendToTarget();
                }
            }
        });
    }
}
