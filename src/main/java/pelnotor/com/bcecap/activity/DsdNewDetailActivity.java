/*
 * Shows one insurance loss list. On start it posts two requests, one for car, insurance and part
 * details and one for the recommended and current plan figures, and both replies return to handler
 * by message code. The detail reply is copied into copyList as part beans, and the list adapter is
 * rebuilt from copyList and fun1Bean whenever parts change, plan data arrives or direct supply is
 * toggled. The bottom bar, shown only for the two editable statuses, can submit the chosen plan
 * with the direct-supply flag, which reloads both requests on success, or add parts with a reply
 * id to the cart. Every request goes through post, which shows the dialog that handleMessage
 * closes.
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
import android.widget.Switch;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewCapOrderDetailAdapter;
import pelnotor.com.bcecap.bean.HelpFindAddResutBean;
import pelnotor.com.bcecap.bean.HelpFindAddToShopBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapFun3Bean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.bean.NewCapSelectCheckBean;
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
 * 保险定损单详情：车辆与保险信息、推荐/当前方案对比、配件（可直供），提交方案或加入购物车
 */
public class DsdNewDetailActivity extends BaseActivity implements NewCapOrderItemClickObserver {
    // 定损单详情
    private static final String NEWCAP_LOSS_DETAIL = GlobalContant.BASE_URL + "/api/newcap/LossDetail";
    // 推荐方案与当前方案
    private static final String NEWCAP_SCHEME = GlobalContant.BASE_URL + "/api/newcap/Scheme";
    // 提交方案
    private static final String NEWCAP_SUBMIT_PLAN = GlobalContant.BASE_URL + "/api/newcap/SubmitPlan";
    /**
     * Message codes shared by post and handler; ERROR carries a plain text message instead of a
     * response body.
     */
    private static final int DETAIL = 1;
    private static final int SCHEME = 2;
    private static final int SUBMIT = 3;
    private static final int ADD_SHOP = 4;
    private static final int ERROR = 5;

    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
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
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.lv)
    MyListview lv;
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
    @BindView(R.id.dsd_new_detail)
    RelativeLayout dsdNewDetail;
    @BindView(R.id.lay_tips)
    LinearLayout layTips;
    @BindView(R.id.tv_dsy)
    TextView tvDsy;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_submit_plan)
    TextView tvSubmitPlan;
    @BindView(R.id.lay_car_info)
    LinearLayout layCarInfo;
    @BindView(R.id.lay_car_bx_info)
    LinearLayout layCarBxInfo;
    @BindView(R.id.lay_plan)
    LinearLayout layPlan;
    @BindView(R.id.lay_lv_title)
    LinearLayout layLvTitle;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.s_switch)
    Switch sSwitch;
    @BindView(R.id.lay_title_zhigong)
    LinearLayout layTitleZhigong;

    /**
     * Taken from the Intent; statusName can be filled in later from the detail reply when the
     * Intent has none.
     */
    String directIncreaseRate, statusName, lossListOrderNo;
    int lossListTid;
    /**
     * true sends the recommended plan ("optimization") on submit, and false sends the current one
     * ("selection").
     */
    boolean isTuijian = true;
    MyDialog myDialog;
    NewCapFun1Bean fun1Bean;
    /**
     * Working list of parts shown in lv: setDetail replaces its parts, while the direct-supply
     * switch and item removal edit it in place without any request.
     */
    NewCapSelectCheckBean copyList = new NewCapSelectCheckBean();
    /**
     * Company name from the scheme reply, passed to the list adapter; it stays empty until SCHEME
     * succeeds.
     */
    String company = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsd_new_detail);
        ButterKnife.bind(this);
        // The title is shown by hbFh, so rlTitle is hidden.
        rlTitle.setVisibility(View.GONE);
        directIncreaseRate = getIntent().getStringExtra("directIncreaseRate");
        lossListTid = getIntent().getIntExtra("LossListTid", 0);
        statusName = getIntent().getStringExtra("statusName");
        lossListOrderNo = getIntent().getStringExtra("lossListOrderNo");
        // Saves the rate in DataBase under "directIncreaseRate", or "0" when the extra is absent.
        DataBase.saveString("directIncreaseRate", directIncreaseRate == null ? "0" : directIncreaseRate);
        hbFh.setTitle(lossListOrderNo == null ? "定损单详情" : lossListOrderNo);
        myDialog = new MyDialog(this);
        layTitleZhigong.setVisibility(View.GONE);
        layPlan.setVisibility(View.GONE);
        // Plan figures and the direct-supply header start hidden; a SCHEME reply shows the plan,
        // and the switch shows the header. The bottom actions appear only for the statuses "待提交"
        // and "创建中".
        layBottom.setVisibility("待提交".equals(statusName) || "创建中".equals(statusName) ? View.VISIBLE : View.GONE);
        getContent();
    }

    /**
     * Both requests run at once, so DETAIL and SCHEME may arrive in either order. setList waits
     * for both fun1Bean and the parts, so the list is drawn after DETAIL and drawn again with the
     * company name if SCHEME comes later.
     */
    private void getContent() {
        post(NEWCAP_LOSS_DETAIL, null, DETAIL);
        post(NEWCAP_SCHEME, null, SCHEME);
    }

    /**
     * Builds the MD5 of the user tid, the current time and a fixed secret, then appends the tid
     * and time in plain form. A fresh key is built for each request, since the time changes.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    /**
     * With json null, a default body is built from lossListTid, the user name and the app version,
     * and SUBMIT adds the plan choice and the direct-supply flag. A non-null json, as from
     * addToShop, is sent unchanged. The body is posted as JSON, and the raw reply text or an error
     * text goes to handler under the given code.
     */
    private void post(String url, String json, final int what) {
        if (json == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lossListTid", lossListTid);
                jsonObject.put("userName", DataBase.getString(GlobalContant.USER_NAME));
                jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
                if (what == SUBMIT) {
                    jsonObject.put("plan", isTuijian ? "optimization" : "selection");
                    jsonObject.put("directSupply", sSwitch.isChecked() ? 1 : 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = jsonObject.toString();
        }
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures reach handler as ERROR with ready-made text, which handler
                // shows as it is.
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body text is read here on the OkHttp thread, and parsing is left to handler
                // on the main thread.
                handler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every code, since post shows the dialog for every request.
            myDialog.dialogDismiss();
            // post always sends a string payload, either the reply text or an error text, so every
            // case can start from data.
            String data = msg.obj.toString();
            switch (msg.what) {
                case DETAIL:
                    fun1Bean = GsonUtil.parseJson(data, NewCapFun1Bean.class);
                    if (fun1Bean != null && "success".equals(fun1Bean.getStatus())) {
                        setDetail();
                    } else if ("return".equals(fun1Bean == null ? "" : fun1Bean.getStatus())) {
                        AppUtils.showToast("登录失效");
                        startActivity(new Intent(DsdNewDetailActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // Falls back to a generic server-error text when the bean or its message
                        // is missing.
                        AppUtils.showToast(fun1Bean == null || fun1Bean.getMessage() == null ? "服务器异常" : fun1Bean.getMessage());
                    }
                    break;
                case SCHEME:
                    NewCapFun3Bean fun3Bean = GsonUtil.parseJson(data, NewCapFun3Bean.class);
                    if (fun3Bean != null && "success".equals(fun3Bean.getStatus()) && fun3Bean.getResult() != null) {
                        NewCapFun3Bean.ResultBean result = fun3Bean.getResult();
                        // Plan figures become visible only after a successful SCHEME reply.
                        layPlan.setVisibility(View.VISIBLE);
                        if (result.getBaseInfo() != null) {
                            company = result.getBaseInfo().getCompanyName() == null ? "" : result.getBaseInfo().getCompanyName();
                            tvCompany.setText(company);
                            tvDsy.setText(result.getBaseInfo().getPushZbTrueName());
                        }
                        // opt holds the recommended plan and sel the current plan; each is shown
                        // as part amount, total, rate text and income, side by side.
                        NewCapFun3Bean.ResultBean.SchemeInfoBean.OptimizationBean opt = result.getSchemeInfo().getOptimization();
                        NewCapFun3Bean.ResultBean.SchemeInfoBean.SelectionBean sel = result.getSchemeInfo().getSelection();
                        mMtvTuijianCaigou.setText(AppUtils.doubleToString(opt.getPartAmount()));
                        mMtvTuijianYugu.setText(AppUtils.doubleToString(opt.getAllAmount()));
                        mMtvTuijianMapolilv.setText(opt.getRate());
                        mMtvTuijianLirun.setText(AppUtils.doubleToString(opt.getIncomeAmount()));
                        mMtvCurrentCaigou.setText(AppUtils.doubleToString(sel.getPartAmount()));
                        mMtvCurrentYugu.setText(AppUtils.doubleToString(sel.getAllAmount()));
                        mMtvCurrentMaolilv.setText(sel.getRate());
                        mMtvCurrentLirun.setText(AppUtils.doubleToString(sel.getIncomeAmount()));
                        // Redraws the list so the adapter gets the company name just read; setList
                        // returns early if DETAIL has not arrived.
                        setList();
                    }
                    break;
                case SUBMIT:
                    NewCapInsureSubmitBean submitBean = GsonUtil.parseJson(data, NewCapInsureSubmitBean.class);
                    if (submitBean != null && "success".equals(submitBean.getStatus())) {
                        AppUtils.showToast("提交方案成功");
                        // A successful submit reloads both detail and scheme, so status and
                        // figures reflect the submitted plan.
                        getContent();
                    } else {
                        AppUtils.showToast(submitBean == null || submitBean.getMessage() == null ? "服务器异常" : submitBean.getMessage());
                    }
                    break;
                case ADD_SHOP:
                    HelpFindAddResutBean addBean = GsonUtil.parseJson(data, HelpFindAddResutBean.class);
                    if (addBean != null && "success".equals(addBean.getStatus())) {
                        AppUtils.showToast("加入购物车成功");
                        // Posts a "shop" event to other subscribers and opens SelectShopActivity,
                        // while this screen stays open.
                        EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                        startActivity(new Intent(DsdNewDetailActivity.this, SelectShopActivity.class));
                    } else {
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
     * Copies each loss-detail entry into a PartBean. Numbers are turned into strings by
     * concatenation; for example, a part count of 2 becomes "2", and both partCount and count
     * start from it. A null origin or need-good type becomes an empty string.
     */
    private void setDetail() {
        NewCapFun1Bean.ResultBean result = fun1Bean.getResult();
        NewCapFun1Bean.ResultBean.CarInfoBean car = result.getCarInfo();
        tvVin.setText(car.getVin());
        tvCarType.setText(car.getVehicleName());
        tvCarOld.setText(car.getCarYear() + "年");
        tvCarLic.setText(car.getCarLicense());
        tvCarP.setText(AppUtils.doubleToString(car.getCarPrice()));
        tvFace.setText(AppUtils.doubleToString(car.getPaintNum()));
        if (result.getBaseInfo() != null) {
            tvCode.setText(result.getBaseInfo().getReportNum());
        }
        // The status from the reply is used only when the Intent gave none, so an Intent status
        // takes precedence.
        if (result.getLossInfo() != null && statusName == null) {
            statusName = result.getLossInfo().getLossListStatus();
        }
        List<NewCapSelectCheckBean.PartBean> parts = new ArrayList<>();
        if (result.getLossDetailInfo() != null) {
            for (NewCapFun1Bean.ResultBean.LossDetailInfoBean info : result.getLossDetailInfo()) {
                NewCapSelectCheckBean.PartBean part = new NewCapSelectCheckBean.PartBean();
                part.setPartName(info.getPartName());
                part.setOeCode(info.getOeCode());
                part.setPartCount("" + info.getPartCount());
                part.setCount("" + info.getPartCount());
                part.setPrice("" + info.getPartPrice());
                part.setSellPrice("" + info.getSellPrice());
                part.setLossPrice("" + info.getPartAmount());
                part.setPrice_4s("" + info.getPrice_4s());
                part.setOrigin(info.getOrigin() == null ? "" : info.getOrigin());
                part.setFactory(info.getFactory());
                part.setNeedGoodType(info.getNeedGoodType() == null ? "" : info.getNeedGoodType());
                part.setNeedGoodRemark(info.getNeedGoodRemark());
                part.setOrderStatus(info.getOrderStatus());
                part.setDirectsupply(info.getDirectsupply());
                part.setAskReplyDetailTid("" + info.getAskReplyDetailTid());
                part.setPartsInfoTid("" + info.getPartsInfoTid());
                part.setLossDetailTid("" + info.getLossDetailTid());
                parts.add(part);
            }
        }
        // Replaces the whole part list, which drops earlier local edits such as removed items.
        copyList.setPart(parts);
        setList();
    }

    /**
     * Needs both the detail bean and a part list, and builds a new adapter each time with mode
     * "first", the status (empty when unknown) and the company; the header row is hidden when
     * there are no parts.
     */
    private void setList() {
        if (fun1Bean == null || copyList.getPart() == null) {
            return;
        }
        layLvTitle.setVisibility(copyList.getPart().size() == 0 ? View.GONE : View.VISIBLE);
        lv.setAdapter(new NewCapOrderDetailAdapter(this, copyList, fun1Bean, this, "first", statusName == null ? "" : statusName, company));
    }

    @OnClick({R.id.plan_push_cb, R.id.lay_tips, R.id.tv_shop, R.id.tv_submit_plan, R.id.s_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plan_push_cb:   //选择推荐方案
                // Only flips the local choice, which the next submit sends as "optimization" or
                // "selection".
                isTuijian = !isTuijian;
                planPushCb.setImageResource(isTuijian ? R.drawable.ic_req_check : R.drawable.ic_req_unchecked);
                break;
            case R.id.lay_tips:
                // Tapping the tips row shows or hides the plan figures.
                layPlan.setVisibility(layPlan.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_shop:        //加入购物车
                addToShop();
                break;
            case R.id.tv_submit_plan: //提交方案
                post(NEWCAP_SUBMIT_PLAN, null, SUBMIT);
                break;
            case R.id.s_switch:       //直供
                // The switch state is applied to the header and to every part's directsupply, then
                // the list is redrawn; submit also sends it as directSupply 1 or 0.
                layTitleZhigong.setVisibility(sSwitch.isChecked() ? View.VISIBLE : View.GONE);
                if (copyList.getPart() != null) {
                    for (NewCapSelectCheckBean.PartBean part : copyList.getPart()) {
                        part.setDirectsupply(sSwitch.isChecked() ? 1 : 0);
                    }
                }
                setList();
                break;
        }
    }

    /**
     * Collects every part whose askReplyDetailTid is not "0" and posts them in one JSON body; for
     * example, tids "12", "0" and "15" send 12 and 15. When none qualify, it only shows a toast.
     * Integer.valueOf throws if a tid is not numeric.
     */
    private void addToShop() {
        List<XunjiaDrawDsBean> dsList = new ArrayList<>();
        if (copyList.getPart() != null) {
            for (NewCapSelectCheckBean.PartBean part : copyList.getPart()) {
                if (!"0".equals(part.getAskReplyDetailTid())) {
                    dsList.add(new XunjiaDrawDsBean(Integer.valueOf(part.getAskReplyDetailTid())));
                }
            }
        }
        if (dsList.size() == 0) {
            AppUtils.showToast("暂无可采购配件");
            return;
        }
        post(GlobalContant.NEW_HELPSEARCH_ADDTOSHOP, new Gson().toJson(new HelpFindAddToShopBean(dsList)), ADD_SHOP);
    }

    @Override
    public void itemOrderBjClick(View view, int pos) {   //报价单
        // Opens the quote editor with this loss list's tid as a string and the VIN from the loaded
        // detail; pos is not used.
        Intent intent = new Intent(this, NewCapBaojiadanEditActivity.class);
        intent.putExtra("lossListTid", "" + lossListTid);
        intent.putExtra("vin", fun1Bean.getResult().getCarInfo().getVin());
        startActivity(intent);
    }

    @Override
    public void itemOrderSelectClick(View view, int pos) {
    }

    @Override
    public void itemOrderDelClick(View view, int pos) {   //移出当前方案
        // Removes the part only from the local copyList and redraws, with nothing sent to the
        // server; the next setDetail replaces the list again.
        copyList.getPart().remove(pos);
        setList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and MobclickAgent.onPause below are paired calls around this
        // screen's visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
