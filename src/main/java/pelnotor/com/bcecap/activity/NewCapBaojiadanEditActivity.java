/*
 * Edits and submits a quote for the loss order named by the "lossListTid" extra. onCreate sends
 * three requests: car detail, parts (through the overridable loadParts) and fee items. Each
 * response comes back on an OkHttp thread and is handed to handler as a message whose what is the
 * request code, so it is handled on the main thread. The parts list, the parallel prices list and
 * the fee items feed setAllPrice. setAllPrice recomputes the 4S total, quoted total, discount,
 * other fees, material fees and grand total after most responses, each price edit, each removal
 * and each discount change. A subclass changes the part source by overriding loadParts, parseParts
 * and the partSize/part4s/partCount/partTid/removePart hooks.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewCapBaojiadanEditListAdapter;
import pelnotor.com.bcecap.adapter.NewCapBaojiadanListAdapter;
import pelnotor.com.bcecap.adapter.NewCapBaojiadanWlListAdapter;
import pelnotor.com.bcecap.bean.GetAskReplyGoodPlanDetailListByLossListTidBean;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.bean.NewCapOrderPriceItemInfoBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.NewCapOrderItemEditDelClickObserver;
import pelnotor.com.bcecap.listener.OnTextChangeListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报价单编辑（保险定损单的优选方案）：逐项报价、折扣优惠、其他费用及物料费用，提交报价单
 * NewCapBaojiadanEdit2Activity 为自采单的当前方案，沿用本页面
 */
public class NewCapBaojiadanEditActivity extends BaseActivity implements NewCapOrderItemEditDelClickObserver, OnTextChangeListener {
    // 定损单详情（车辆信息）
    static final String NEWCAP_LOSS_DETAIL = GlobalContant.BASE_URL + "/api/newcap/LossDetail";
    // 优选方案配件
    static final String NEWCAP_GOOD_PLAN = GlobalContant.BASE_URL + "/api/newcap/GetAskReplyGoodPlanDetailListByLossListTid";
    // 当前方案配件（自采）
    static final String NEWCAP_CUR_PLAN = GlobalContant.BASE_URL + "/api/newcap/CurPlan";
    // 报价单费用项（其他费用、物料费用）
    static final String NEWCAP_PRICE_ITEM = GlobalContant.BASE_URL + "/api/newcap/PriceItemInfo";
    /**
     * Adds one fee item. Its response body is never read; it only triggers a reload of the fee
     * items.
     */
    static final String NEWCAP_ADD_PRICE_ITEM = GlobalContant.BASE_URL + "/api/newcap/AddPriceItem";
    // 提交报价单
    static final String NEWCAP_SUBMIT_QUOTE = GlobalContant.BASE_URL + "/api/newcap/SubmitQuote";
    /**
     * Each request code is also the Message.what that handler switches on. ERROR carries the text
     * to show in a toast.
     */
    static final int DETAIL = 1;
    static final int PARTS = 2;
    static final int PRICE_ITEM = 3;
    static final int ADD_ITEM = 4;
    static final int SUBMIT = 5;
    static final int ERROR = 6;

    @BindView(R.id.xunjia_detail_new_hb_title)
    HeaderBar xunjiaDetailNewHbTitle;
    @BindView(R.id.tv_all_p)
    TextView tvAllP;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.lay_bot)
    LinearLayout layBot;
    @BindView(R.id.tv_carinfo_car_type)
    TextView tvCarinfoCarType;
    @BindView(R.id.tv_carinfo_car_vin)
    TextView tvCarinfoCarVin;
    @BindView(R.id.tv_carinfo_car_lic)
    TextView tvCarinfoCarLic;
    @BindView(R.id.iv_icon_mgj)
    ImageView ivIconMgj;
    @BindView(R.id.tv_order_other_all_price)
    TextView tvOrderOtherAllPrice;
    @BindView(R.id.iv_add_order)
    ImageView ivAddOrder;
    @BindView(R.id.tv_other_type1)
    TextView tvOtherType1;
    @BindView(R.id.tv_other_type2)
    TextView tvOtherType2;
    @BindView(R.id.tv_other_type3)
    TextView tvOtherType3;
    @BindView(R.id.tv_order_favo_all_price)
    TextView tvOrderFavoAllPrice;
    @BindView(R.id.tv_favo_all_price_show)
    TextView tvFavoAllPriceShow;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.lv)
    MyListview lv;
    @BindView(R.id.lv_order)
    MyListview lvOrder;
    @BindView(R.id.scro)
    ScrollView scro;
    @BindView(R.id.tv_p_9)
    TextView tvP9;
    @BindView(R.id.tv_p_8)
    TextView tvP8;
    @BindView(R.id.tv_p_7)
    TextView tvP7;
    @BindView(R.id.tv_p_select)
    TextView tvPSelect;
    @BindView(R.id.et_input_favo_p)
    EditText etInputFavoP;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_p_cur_level)
    TextView tvPCurLevel;
    @BindView(R.id.tv_4s_all)
    TextView tv4sAll;
    @BindView(R.id.tv_ck_all)
    TextView tvCkAll;
    @BindView(R.id.tv_4s_rate_all)
    TextView tv4sRateAll;
    @BindView(R.id.tv_part_rate_all)
    TextView tvPartRateAll;
    @BindView(R.id.tv_other_type4)
    TextView tvOtherType4;
    @BindView(R.id.tv_ck_all_k)
    TextView tvCkAllK;
    @BindView(R.id.lv_order_wl)
    MyListview lvOrderWl;
    @BindView(R.id.iv_add_order_wl)
    ImageView ivAddOrderWl;

    /**
     * post sends lossListTid with every request. vin is shown at once and is replaced by the
     * server's VIN when DETAIL arrives.
     */
    String lossListTid, vin;
    MyDialog myDialog;
    GetAskReplyGoodPlanDetailListByLossListTidBean goodPlanBean;
    NewCapOrderPriceItemInfoBean priceItemBean;
    List<String> prices = new ArrayList<>();      //各配件报价（可编辑）
    String otherType = "工时费";
    /**
     * A value of 1 means no rate discount. Any value below 1 makes setAllPrice derive favoAmount
     * from partsAll.
     */
    double favoRate = 1;
    /**
     * Holds either the amount derived from favoRate or the custom amount typed in. It is sent as
     * favoAmount on submit.
     */
    double favoAmount = 0;
    /**
     * Set only by setAllPrice and sent as partsAmount, so submit uses the value from the most
     * recent recompute.
     */
    double partsAll = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cap_baojiadan_edit);
        ButterKnife.bind(this);
        rlTitle.setVisibility(View.GONE);
        lossListTid = getIntent().getStringExtra("lossListTid");
        vin = getIntent().getStringExtra("vin");
        xunjiaDetailNewHbTitle.setTitle("报价单");
        tvCarinfoCarVin.setText(vin);
        myDialog = new MyDialog(this);
        // Starts in edit mode with the preview list hidden; tv_show_pic switches between the two
        // lists.
        lv.setVisibility(View.GONE);
        // Must come after ButterKnife.bind because it reads the bound type views. It preselects
        // the first other-fee type, so otherType takes that view's text.
        selectOtherType(tvOtherType1);
        // The three requests run at the same time and may return in any order. setAllPrice copes
        // with parts or fee items that have not arrived yet.
        post(NEWCAP_LOSS_DETAIL, null, DETAIL);
        loadParts();
        post(NEWCAP_PRICE_ITEM, null, PRICE_ITEM);
    }

    /**
     * 报价的配件：优选方案
     */
    void loadParts() {
        post(NEWCAP_GOOD_PLAN, null, PARTS);
    }

    /**
     * If parsing fails or the status is not 1, it shows the server message and keeps the current
     * parts and prices. Otherwise each price starts as the plan price rounded, for example 88.5 to
     * "89". Both adapters are then rebuilt in "into" mode.
     */
    void parseParts(String data) {
        goodPlanBean = GsonUtil.parseJson(data, GetAskReplyGoodPlanDetailListByLossListTidBean.class);
        if (goodPlanBean == null || goodPlanBean.getStatus() != 1 || goodPlanBean.getData() == null) {
            AppUtils.showToast(goodPlanBean == null || goodPlanBean.getMessage() == null ? "服务器异常" : goodPlanBean.getMessage());
            return;
        }
        prices.clear();
        for (GetAskReplyGoodPlanDetailListByLossListTidBean.DataBean bean : goodPlanBean.getData()) {
            prices.add("" + Math.round(bean.getPrice()));
        }
        NewCapBaojiadanEditListAdapter editAdapter = new NewCapBaojiadanEditListAdapter(this, goodPlanBean, "into", this);
        editAdapter.setOnTextChangeListenerPrice(this);
        lvOrder.setAdapter(editAdapter);
        lv.setAdapter(new NewCapBaojiadanListAdapter(this, goodPlanBean, "into"));
    }

    /**
     * Returns 0 until parts load. That keeps the totals loop empty and makes submit refuse.
     */
    int partSize() {
        return goodPlanBean == null || goodPlanBean.getData() == null ? 0 : goodPlanBean.getData().size();
    }

    /**
     * This accessor and the ones below assume parts have loaded and that i is below partSize.
     */
    double part4s(int i) {
        return goodPlanBean.getData().get(i).getPrice_4s();
    }

    int partCount(int i) {
        return toInt(goodPlanBean.getData().get(i).getCount());
    }

    String partTid(int i) {
        return "" + goodPlanBean.getData().get(i).getAskReplyDetailTid();
    }

    /**
     * Removes from both lists at the same index, then rebuilds both adapters so their positions
     * match the shortened lists.
     */
    void removePart(int pos) {
        goodPlanBean.getData().remove(pos);
        prices.remove(pos);
        NewCapBaojiadanEditListAdapter editAdapter = new NewCapBaojiadanEditListAdapter(this, goodPlanBean, "into", this);
        editAdapter.setOnTextChangeListenerPrice(this);
        lvOrder.setAdapter(editAdapter);
        lv.setAdapter(new NewCapBaojiadanListAdapter(this, goodPlanBean, "into"));
    }

    /**
     * Parses as a double and truncates, so "3.7" gives 3 and "-1.5" gives -1. Null or text that is
     * not a number gives 0.
     */
    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 for null or unparseable text, so a blank price field counts as zero in totals and
     * in submit.
     */
    static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The key is the MD5 of user tid, time and a fixed string, followed by the plain user tid and
     * time.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    /**
     * Adds the shared fields to the given JSON, or to a new object when it is null, replacing any
     * keys with the same name. It shows the loading dialog and sends the request on a new client
     * with a 10 s connect and 20 s read timeout. The response body text is posted with the
     * caller's code; a network failure posts ERROR.
     */
    void post(String url, JSONObject jsonObject, final int what) {
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("lossListTid", lossListTid);
            jsonObject.put("userName", DataBase.getString(GlobalContant.USER_NAME));
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text on the OkHttp thread. The HTTP status is not
                // checked, so an error body still goes to the parser chosen by what.
                handler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        });
    }

    /**
     * This Handler is created as a field while the activity is built on the main thread, so
     * handleMessage runs there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismisses the dialog for every message, success or error.
            myDialog.dialogDismiss();
            String data = msg.obj.toString();
            switch (msg.what) {
                case DETAIL:
                    NewCapFun1Bean fun1Bean = GsonUtil.parseJson(data, NewCapFun1Bean.class);
                    // Detail uses the status string "success", unlike the parts beans, which check
                    // for status 1.
                    if (fun1Bean != null && "success".equals(fun1Bean.getStatus())) {
                        tvCarinfoCarType.setText(fun1Bean.getResult().getCarInfo().getVehicleName());
                        tvCarinfoCarVin.setText(fun1Bean.getResult().getCarInfo().getVin());
                        tvCarinfoCarLic.setText(fun1Bean.getResult().getCarInfo().getCarLicense());
                    }
                    break;
                case PARTS:
                    parseParts(data);
                    break;
                case PRICE_ITEM:
                    priceItemBean = GsonUtil.parseJson(data, NewCapOrderPriceItemInfoBean.class);
                    if (priceItemBean != null && priceItemBean.getData() != null) {
                        // The material adapter receives the part count as text, taken when this
                        // response arrives. If parts have not loaded yet, that count is 0.
                        lvOrderWl.setAdapter(new NewCapBaojiadanWlListAdapter(NewCapBaojiadanEditActivity.this, priceItemBean, "" + partSize()));
                    }
                    break;
                case ADD_ITEM:
                    // The add request's response is ignored; the fee items are fetched again
                    // instead. setAllPrice runs now with the old fee items and runs again when
                    // PRICE_ITEM returns.
                    NewCapBaojiadanEditActivity.this.post(NEWCAP_PRICE_ITEM, null, PRICE_ITEM);
                    break;
                case SUBMIT:
                    NewCapInsureSubmitBean submitBean = GsonUtil.parseJson(data, NewCapInsureSubmitBean.class);
                    if (submitBean != null && "success".equals(submitBean.getStatus())) {
                        AppUtils.showToast("提交报价单成功");
                        finish();
                    } else {
                        AppUtils.showToast(submitBean == null || submitBean.getMessage() == null ? "服务器异常" : submitBean.getMessage());
                    }
                    // Returns before setAllPrice, so a submit response never triggers a recompute.
                    return;
                case ERROR:
                    AppUtils.showToast(data);
                    break;
            }
            // Reached after DETAIL, PARTS, PRICE_ITEM, ADD_ITEM and ERROR.
            setAllPrice();
        }
    };

    // 合计：4S价、报价、折扣优惠、其他费用、物料费用
    void setAllPrice() {
        double all4s = 0;
        partsAll = 0;
        // Bounded by both sizes so the loop cannot read past prices if it is shorter than the
        // parts list.
        for (int i = 0; i < partSize() && i < prices.size(); i++) {
            all4s += part4s(i) * partCount(i);
            partsAll += toDouble(prices.get(i)) * partCount(i);
        }
        double other = 0, wl = 0;
        if (priceItemBean != null && priceItemBean.getData() != null) {
            for (NewCapOrderPriceItemInfoBean.DataBean item : priceItemBean.getData()) {
                // Fee items of type "物料费用" count as material; every other type counts as other
                // fees.
                if ("物料费用".equals(item.getItemtype())) {
                    wl += item.getAmount();
                } else {
                    other += item.getAmount();
                }
            }
        }
        // Only a rate discount is recomputed here. For example, rate 0.9 and partsAll 1000 give
        // favoAmount 100. A custom amount set with favoRate 1 is left as it is.
        if (favoRate < 1) {
            favoAmount = partsAll * (1 - favoRate);
        }
        tv4sAll.setText("￥" + AppUtils.doubleToString(all4s));
        tvCkAll.setText("￥" + AppUtils.doubleToString(partsAll));
        tvCkAllK.setText("￥" + AppUtils.doubleToString(partsAll - favoAmount));
        // For example, all4s 2000 and partsAll 1500 give 75%. When all4s is 0 it shows 0% instead
        // of dividing by zero.
        tv4sRateAll.setText(all4s == 0 ? "0%" : AppUtils.doubleToString(partsAll * 100 / all4s) + "%");
        tvPartRateAll.setText(all4s == 0 ? "0%" : AppUtils.doubleToString((partsAll - favoAmount) * 100 / all4s) + "%");
        tvOrderOtherAllPrice.setText("￥" + AppUtils.doubleToString(other));
        tvOrderFavoAllPrice.setText("-￥" + AppUtils.doubleToString(favoAmount));
        tvFavoAllPriceShow.setText("已优惠￥" + AppUtils.doubleToString(favoAmount));
        // For example, partsAll 1000, discount 100, other 200 and material 50 give a total of
        // 1150.
        tvAllP.setText("￥" + AppUtils.doubleToString(partsAll - favoAmount + other + wl));
    }

    private void selectOtherType(TextView tv) {
        // Highlights only the tapped type and stores its text as otherType, which becomes the
        // itemtype of the next other-fee item.
        TextView[] types = {tvOtherType1, tvOtherType2, tvOtherType3, tvOtherType4};
        for (TextView t : types) {
            t.setTextColor(getResources().getColor(t == tv ? R.color.white : R.color.base_text));
            t.setBackgroundResource(t == tv ? R.color.tv_public_blue : R.color.base_bg);
        }
        otherType = tv.getText().toString();
    }

    private void setFavoRate(double rate, TextView tv) {
        favoRate = rate;
        // A null view means a custom amount was entered, so the level label reads "自定义优惠".
        tvPCurLevel.setText(tv == null ? "自定义优惠" : tv.getText().toString());
        setAllPrice();
    }

    // 添加费用项：其他费用（当前类型）或物料费用
    private void showAddItem(final String itemType) {
        // Builds a three-field form in code. The name is prefilled with the type for other fees
        // and left empty for material fees.
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(this);
        etName.setHint("名称");
        etName.setText("物料费用".equals(itemType) ? "" : itemType);
        final EditText etCount = new EditText(this);
        etCount.setHint("数量");
        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCount.setText("1");
        final EditText etAmount = new EditText(this);
        etAmount.setHint("金额");
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        layout.addView(etName);
        layout.addView(etCount);
        layout.addView(etAmount);
        new AlertDialog.Builder(this)
                .setTitle("添加" + ("物料费用".equals(itemType) ? "物料费用" : "其他费用"))
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Name and amount are required, but count is not; a blank count becomes 0
                        // through toInt. When a field is missing, only the request is skipped.
                        if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etAmount.getText())) {
                            AppUtils.showToast("请填写名称和金额");
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("itemtype", itemType);
                            jsonObject.put("itemname", etName.getText().toString().trim());
                            jsonObject.put("count", toInt(etCount.getText().toString()));
                            jsonObject.put("amount", toDouble(etAmount.getText().toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        post(NEWCAP_ADD_PRICE_ITEM, jsonObject, ADD_ITEM);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void submit() {
        // Stops the submit when there are no parts, which also covers the case where parts have
        // not loaded.
        if (partSize() == 0) {
            AppUtils.showToast("暂无报价配件");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray parts = new JSONArray();
            for (int i = 0; i < partSize(); i++) {
                JSONObject part = new JSONObject();
                part.put("askReplyDetailTid", partTid(i));
                // Relies on prices matching the parts index by index; an edited price that is not
                // a number is sent as 0.
                part.put("price", toDouble(prices.get(i)));
                part.put("count", partCount(i));
                parts.put(part);
            }
            jsonObject.put("parts", parts);
            jsonObject.put("favoAmount", favoAmount);
            jsonObject.put("partsAmount", partsAll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(NEWCAP_SUBMIT_QUOTE, jsonObject, SUBMIT);
    }

    @OnClick({R.id.btn_submit, R.id.iv_add_order, R.id.tv_other_type1, R.id.tv_other_type2, R.id.tv_other_type3,
            R.id.tv_p_9, R.id.tv_p_8, R.id.tv_p_7, R.id.tv_p_select, R.id.et_input_favo_p, R.id.tv_show_pic,
            R.id.tv_p_cur_level, R.id.tv_other_type4, R.id.iv_add_order_wl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_add_order:
                showAddItem(otherType);
                break;
            case R.id.iv_add_order_wl:
                showAddItem("物料费用");
                break;
            case R.id.tv_other_type1:
            case R.id.tv_other_type2:
            case R.id.tv_other_type3:
            case R.id.tv_other_type4:
                selectOtherType((TextView) view);
                break;
            case R.id.tv_p_9:
                setFavoRate(0.9, tvP9);
                break;
            case R.id.tv_p_8:
                setFavoRate(0.8, tvP8);
                break;
            case R.id.tv_p_7:
                setFavoRate(0.7, tvP7);
                break;
            case R.id.tv_p_select:   //自定义优惠金额
                // Reads the custom amount and sets the rate to 1, so setAllPrice keeps this amount
                // instead of deriving one.
                favoAmount = toDouble(etInputFavoP.getText().toString());
                setFavoRate(1, null);
                break;
            case R.id.et_input_favo_p:
                etInputFavoP.requestFocus();
                break;
            case R.id.tv_p_cur_level:  //取消优惠
                // Clears both the rate and the custom amount, so the next recompute shows no
                // discount.
                favoAmount = 0;
                favoRate = 1;
                tvPCurLevel.setText("无优惠");
                setAllPrice();
                break;
            case R.id.tv_show_pic:   //预览报价单
                // Switches between the preview list and the edit list and relabels the button with
                // the mode it will switch to next.
                boolean show = lv.getVisibility() != View.VISIBLE;
                lv.setVisibility(show ? View.VISIBLE : View.GONE);
                lvOrder.setVisibility(show ? View.GONE : View.VISIBLE);
                tvShowPic.setText(show ? "编辑" : "预览");
                break;
        }
    }

    @Override
    public void itemOrderEditDelClick(View view, int pos) {
        // Removes the part through the overridable hook, then recomputes the totals for the
        // shorter list.
        removePart(pos);
        setAllPrice();
    }

    @Override
    public void onTextChanged(int pos, String str) {
        // Ignores positions at or beyond the prices list, for example a text change that arrives
        // for a row already removed.
        if (pos < prices.size()) {
            prices.set(pos, str);
            setAllPrice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
