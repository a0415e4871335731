/*
 * Shows a quoted inquiry's details. onCreate reads ids from the intent and starts three
 * independent POST requests: loss detail, scheme comparison and current-plan parts. Each reply
 * reaches handler as a string, and handler parses it by message code and fills the views. The
 * parts list is rebuilt by setList from curPlanBean, fun1Bean and mCountList, a list of "1"/"0"
 * flags, one per part, that item taps and select-all change. addToShop sends the ids of the
 * selected parts, and on success the cart screen opens.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewCapOrderDetail2Adapter;
import pelnotor.com.bcecap.bean.HelpFindAddResutBean;
import pelnotor.com.bcecap.bean.HelpFindAddToShopBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapZicaiCurPlanBean;
import pelnotor.com.bcecap.bean.XunjiaDetailNewBean;
import pelnotor.com.bcecap.bean.XunjiaDrawDsBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.NewCapOrderItemClickObserver;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自采询价单（已报价）详情：车辆信息、推荐方案与当前方案对比、当前方案配件，可加入购物车
 */
public class XunjiaDetailNew2Activity extends BaseActivity implements NewCapOrderItemClickObserver {
    // 定损单详情（车辆、单据信息）
    private static final String NEWCAP_LOSS_DETAIL = GlobalContant.BASE_URL + "/api/newcap/LossDetail";
    // 推荐方案与当前方案
    private static final String NEWCAP_SCHEME = GlobalContant.BASE_URL + "/api/newcap/Scheme";
    // 当前方案配件
    private static final String NEWCAP_CUR_PLAN = GlobalContant.BASE_URL + "/api/newcap/CurPlan";
    /**
     * Message codes that tag which request a reply belongs to. ERROR carries display text instead
     * of a response body.
     */
    private static final int DETAIL = 1;
    private static final int SCHEME = 2;
    private static final int CUR_PLAN = 3;
    private static final int ADD_SHOP = 4;
    private static final int ERROR = 5;

    @BindView(R.id.xunjia_detail_new_hb_title)
    HeaderBar xunjiaDetailNewHbTitle;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_old)
    TextView tvCarOld;
    @BindView(R.id.tv_car_lic)
    TextView tvCarLic;
    @BindView(R.id.tv_car_p)
    TextView tvCarP;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.lay_car_info)
    LinearLayout layCarInfo;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_dsy)
    TextView tvDsy;
    @BindView(R.id.lay_car_bx_info)
    LinearLayout layCarBxInfo;
    @BindView(R.id.lay_tips)
    LinearLayout layTips;
    @BindView(R.id.plan_push_cb)
    ImageView planPushCb;
    @BindView(R.id.tv_tuijian_caigou)
    TextView mMtvTuijianCaigou;
    @BindView(R.id.tv_tuijian_yugu)
    TextView mMtvTuijianYugu;
    @BindView(R.id.tv_tuijian_mapolilv)
    TextView mMtvTuijianMapolilv;
    @BindView(R.id.tv_tuijian_lirun)
    TextView mMtvTuijianLirun;
    @BindView(R.id.tv_current_caigou)
    TextView mMtvCurrentCaigou;
    @BindView(R.id.tv_current_yugu)
    TextView mMtvCurrentYugu;
    @BindView(R.id.tv_current_maolilv)
    TextView mMtvCurrentMaolilv;
    @BindView(R.id.tv_current_lirun)
    TextView mMtvCurrentLirun;
    @BindView(R.id.lay_plan)
    LinearLayout layPlan;
    @BindView(R.id.lay_lv_title)
    LinearLayout layLvTitle;
    @BindView(R.id.lv)
    MyListview lv;
    @BindView(R.id.xunjia_detail_new_see_baojia)
    TextView xunjiaDetailNewSeeBaojia;
    @BindView(R.id.xunjia_detail_new_see_baojia_his)
    TextView xunjiaDetailNewSeeBaojiaHis;
    @BindView(R.id.xunjia_detail_new_see_ev)
    TextView xunjiaDetailNewSeeEv;
    @BindView(R.id.xunjia_detail_new_ll_bottom)
    LinearLayout xunjiaDetailNewLlBottom;
    @BindView(R.id.xunjia_detail_new)
    RelativeLayout xunjiaDetailNew;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.lay_check)
    LinearLayout layCheck;

    /**
     * Values from the intent; orderid defaults to 0 when the extra is absent.
     */
    int orderid;
    String askListTid, vin, lossListTid;
    MyDialog myDialog;
    /**
     * Cached replies: fun1Bean is passed to the list adapter, and curPlanBean supplies the rows
     * and the ids used by addToShop.
     */
    NewCapFun1Bean fun1Bean;
    NewCapZicaiCurPlanBean curPlanBean;
    /**
     * One selection flag per part row, in the same order as curPlanBean.getData(); "1" means
     * selected. It is reset to all "1" whenever the plan arrives.
     */
    List<String> mCountList = new ArrayList<>();
    /**
     * isCheckAll picks the select-all icon and is kept true only while no row is "0". isTuijian
     * only switches the recommended-plan icon.
     */
    boolean isCheckAll = true;
    boolean isTuijian = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_detail_new2);
        ButterKnife.bind(this);
        rlTitle.setVisibility(View.GONE);
        orderid = getIntent().getIntExtra("orderid", 0);
        askListTid = getIntent().getStringExtra("askListTid");
        vin = getIntent().getStringExtra("vin");
        lossListTid = getIntent().getStringExtra("lossListTid");
        xunjiaDetailNewHbTitle.setTitle("询价单详情");
        tvVin.setText(vin);
        myDialog = new MyDialog(this);
        // The comparison and insurance panels stay hidden until their replies make them visible.
        layPlan.setVisibility(View.GONE);
        layCarBxInfo.setVisibility(View.GONE);
        // Each request shows the shared dialog, and replies can arrive in any order. This is why
        // both DETAIL and CUR_PLAN call setList.
        post(NEWCAP_LOSS_DETAIL, DETAIL);
        post(NEWCAP_SCHEME, SCHEME);
        post(NEWCAP_CUR_PLAN, CUR_PLAN);
    }

    /**
     * Builds the Key header: the MD5 of user id + current time + a fixed suffix, followed by the
     * plain id and time. For example, id 12 and time T give md5("12"+T+suffix)+"12"+T. A new key
     * is built for each request.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    /**
     * All three detail requests send the same body with the inquiry id, loss id, user name and app
     * version; only the url and message code differ.
     */
    private void post(String url, final int what) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("askListTid", askListTid);
            jsonObject.put("lossListTid", lossListTid);
            jsonObject.put("userName", DataBase.getString(GlobalContant.USER_NAME));
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(url, jsonObject.toString(), what);
    }

    /**
     * Shared sender for the detail requests and the cart request. It builds a new client on each
     * call, with 10 s connect and 20 s read timeouts.
     */
    private void send(String url, String json, final int what) {
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure arrives as ERROR with text to toast, so the dialog is still
                // dismissed.
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body is forwarded unparsed, and the message code what tells the handler
                // how to read it on the main thread.
                handler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message dismisses the loading dialog first, whichever request it answers.
            myDialog.dialogDismiss();
            String data = msg.obj.toString();
            switch (msg.what) {
                case DETAIL:
                    fun1Bean = GsonUtil.parseJson(data, NewCapFun1Bean.class);
                    // Only a success status fills the vehicle fields; the insurance panel appears
                    // only when baseInfo is present.
                    if (fun1Bean != null && "success".equals(fun1Bean.getStatus())) {
                        NewCapFun1Bean.ResultBean.CarInfoBean car = fun1Bean.getResult().getCarInfo();
                        tvVin.setText(car.getVin());
                        tvCarType.setText(car.getVehicleName());
                        tvCarOld.setText(car.getCarYear() + "年");
                        tvCarLic.setText(car.getCarLicense());
                        tvCarP.setText(AppUtils.doubleToString(car.getCarPrice()));
                        tvFace.setText(AppUtils.doubleToString(car.getPaintNum()));
                        NewCapFun1Bean.ResultBean.BaseInfoBean base = fun1Bean.getResult().getBaseInfo();
                        if (base != null) {
                            layCarBxInfo.setVisibility(View.VISIBLE);
                            tvCode.setText(base.getReportNum());
                            tvDsy.setText(base.getRepairTrueName());
                        }
                        // If the plan has already arrived, the list is rebuilt so the adapter gets
                        // the new fun1Bean; otherwise setList returns early.
                        setList();
                    }
                    break;
                case SCHEME:
                    XunjiaDetailNewBean schemeBean = GsonUtil.parseJson(data, XunjiaDetailNewBean.class);
                    // A success reply shows the comparison panel. The recommended column is filled
                    // from the optimization data and the current column from the selection data.
                    if (schemeBean != null && "success".equals(schemeBean.getStatus()) && schemeBean.getResult() != null) {
                        XunjiaDetailNewBean.ResultBean result = schemeBean.getResult();
                        layPlan.setVisibility(View.VISIBLE);
                        if (result.getBaseInfo() != null) {
                            tvCompany.setText(result.getBaseInfo().getCompanyName());
                        }
                        XunjiaDetailNewBean.ResultBean.SchemeInfoBean.OptimizationBean opt = result.getSchemeInfo().getOptimization();
                        XunjiaDetailNewBean.ResultBean.SchemeInfoBean.SelectionBean sel = result.getSchemeInfo().getSelection();
                        mMtvTuijianCaigou.setText(AppUtils.doubleToString(opt.getPartAmount()));
                        mMtvTuijianYugu.setText(AppUtils.doubleToString(opt.getAllAmount()));
                        mMtvTuijianMapolilv.setText(opt.getRate());
                        mMtvTuijianLirun.setText(AppUtils.doubleToString(opt.getIncomeAmount()));
                        mMtvCurrentCaigou.setText(AppUtils.doubleToString(sel.getPartAmount()));
                        mMtvCurrentYugu.setText(AppUtils.doubleToString(sel.getAllAmount()));
                        mMtvCurrentMaolilv.setText(sel.getRate());
                        mMtvCurrentLirun.setText(AppUtils.doubleToString(sel.getIncomeAmount()));
                    }
                    break;
                case CUR_PLAN:
                    curPlanBean = GsonUtil.parseJson(data, NewCapZicaiCurPlanBean.class);
                    // This reply uses a numeric status, where 1 means success. Every part starts
                    // selected, so 3 parts give ["1","1","1"].
                    if (curPlanBean != null && curPlanBean.getStatus() == 1) {
                        mCountList.clear();
                        for (int i = 0; i < curPlanBean.getData().size(); i++) {
                            mCountList.add("1");
                        }
                        setList();
                    } else if (curPlanBean != null) {
                        // A failed plan reply with no message falls back to a generic server-error
                        // toast.
                        AppUtils.showToast(curPlanBean.getMessage() == null ? "服务器异常" : curPlanBean.getMessage());
                    }
                    break;
                case ADD_SHOP:
                    HelpFindAddResutBean addBean = GsonUtil.parseJson(data, HelpFindAddResutBean.class);
                    if (addBean != null && "success".equals(addBean.getStatus())) {
                        AppUtils.showToast("加入购物车成功");
                        // On success an event is posted to switch to the cart, and the cart
                        // selection screen is opened.
                        EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                        startActivity(new Intent(XunjiaDetailNew2Activity.this, SelectShopActivity.class));
                    } else {
                        // A reply that fails to parse, or has no message, shows the generic
                        // server-error text.
                        AppUtils.showToast(addBean == null || addBean.getMessage() == null ? "服务器异常" : addBean.getMessage());
                    }
                    break;
                case ERROR:
                    AppUtils.showToast(data);
                    break;
            }
        }
    };

    /**
     * Creates a new adapter on each call, passing the current beans and the shared mCountList, and
     * does nothing until plan data exists. The column header is hidden when the list is empty, and
     * the select-all icon follows isCheckAll.
     */
    private void setList() {
        if (curPlanBean == null || curPlanBean.getData() == null) {
            return;
        }
        layLvTitle.setVisibility(curPlanBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
        lv.setAdapter(new NewCapOrderDetail2Adapter(this, curPlanBean, fun1Bean, this, "first", "", mCountList));
        ivCheck.setImageResource(isCheckAll ? R.drawable.ic_cb_check : R.drawable.ic_cb_uncheck);
    }

    @OnClick({R.id.lay_tips, R.id.plan_push_cb, R.id.xunjia_detail_new_see_baojia, R.id.xunjia_detail_new_see_baojia_his,
            R.id.xunjia_detail_new_see_ev, R.id.lay_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_tips:
                // Tapping the tips row shows or hides the comparison panel.
                layPlan.setVisibility(layPlan.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.plan_push_cb:  //推荐方案
                isTuijian = !isTuijian;
                planPushCb.setImageResource(isTuijian ? R.drawable.ic_req_check : R.drawable.ic_req_unchecked);
                break;
            case R.id.xunjia_detail_new_see_baojia:  //查看报价
                Intent intent = new Intent(this, EnquiryNewActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                break;
            case R.id.xunjia_detail_new_see_baojia_his:  //比价
                Intent intent1 = new Intent(this, XunjiaDrawActivity.class);
                // For the price comparison screen, askListTid is parsed to an int, and a null or
                // empty id becomes 0.
                intent1.putExtra("orderid", Integer.valueOf(askListTid == null || askListTid.equals("") ? "0" : askListTid));
                startActivity(intent1);
                break;
            case R.id.xunjia_detail_new_see_ev:  //加入购物车
                addToShop();
                break;
            case R.id.lay_check:  //全选
                // Select-all flips isCheckAll and writes the same flag into every row. For
                // example, turning it off changes ["1","0"] to ["0","0"].
                isCheckAll = !isCheckAll;
                for (int i = 0; i < mCountList.size(); i++) {
                    mCountList.set(i, isCheckAll ? "1" : "0");
                }
                setList();
                break;
        }
    }

    /**
     * Collects the reply-detail id of each row marked "1"; row i of mCountList matches row i of
     * the plan data. The loop condition also stops when curPlanBean is null.
     */
    private void addToShop() {
        List<XunjiaDrawDsBean> dsList = new ArrayList<>();
        for (int i = 0; curPlanBean != null && i < mCountList.size(); i++) {
            if (mCountList.get(i).equals("1")) {
                dsList.add(new XunjiaDrawDsBean(Integer.valueOf(curPlanBean.getData().get(i).getAskReplyDetailTid())));
            }
        }
        // If nothing is selected, the method stops here with a prompt and sends no request.
        if (dsList.size() == 0) {
            AppUtils.showToast("请选择配件");
            return;
        }
        // Unlike the detail requests, this body is the Gson form of the selected-id list, and the
        // reply comes back as ADD_SHOP.
        send(GlobalContant.NEW_HELPSEARCH_ADDTOSHOP, new Gson().toJson(new HelpFindAddToShopBean(dsList)), ADD_SHOP);
    }

    @Override
    public void itemOrderBjClick(View view, int pos) {   //报价单
        // Opens the quote editor for this loss and vehicle; pos is not used.
        Intent intent = new Intent(this, NewCapBaojiadanEdit2Activity.class);
        intent.putExtra("lossListTid", lossListTid);
        intent.putExtra("vin", vin);
        startActivity(intent);
    }

    @Override
    public void itemOrderSelectClick(View view, int pos) {
        // Flips one row's flag and then recomputes select-all, which is true only when no "0"
        // remains. For example, tapping row 1 of ["1","0"] gives ["1","1"] and sets isCheckAll to
        // true.
        mCountList.set(pos, mCountList.get(pos).equals("1") ? "0" : "1");
        isCheckAll = !mCountList.contains("0");
        setList();
    }

    @Override
    public void itemOrderDelClick(View view, int pos) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
