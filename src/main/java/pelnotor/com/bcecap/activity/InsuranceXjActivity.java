/*
 * Shows the quotation summary for an insurance parts inquiry. On creation it posts the inquiry id
 * and user name to the detail endpoint. The OkHttp callback runs off the main thread, so it passes
 * the parsed bean to a main-thread Handler under a message code; the handler fills the vehicle,
 * optimized-plan and current-selection figures, builds the customer-service popup and then creates
 * the single supplier tab fragment. Choosing the optimized plan asks for confirmation, posts the
 * plan's part ids and, on success, refreshes the figures and broadcasts an EventBus event. Sticky
 * EventBus subscribers update the same summary views and the likeLoss and addLoss flags, which
 * decide whether the confirm and plan buttons act.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.CommonTabPagerAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceGoodplanEventBean;
import pelnotor.com.bcecap.bean.InsuranceLowestAndOptEventBean;
import pelnotor.com.bcecap.bean.InsuranceNewEventBusBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddPostBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.QpsToInsuranceGoodPlanEventBean;
import pelnotor.com.bcecap.fragment.PJNewFragment;
import pelnotor.com.bcecap.fragment.QpsInsuranceXjFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车险询价商报价汇总
 */
public class InsuranceXjActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    /**
     * Built in initView with a page count of 1; it gets its page from this activity through
     * getFragment.
     */
    private CommonTabPagerAdapter adapter;
    String[] tags = {"pj", "qps"};

    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.offer_brand)
    TextView tvCarName;
    @BindView(R.id.offer_vin)
    TextView tvVin;
    @BindView(R.id.qps_num)
    TextView tvNum;
    @BindView(R.id.qps_price)
    TextView tvPrice;
    @BindView(R.id.qps_sure)
    TextView tvSure;
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.gujia_carprice)
    TextView tv_carprice;
    @BindView(R.id.gujia_youqimian)
    TextView tv_youqimian;
    @BindView(R.id.now_count)
    TextView tv_now_count;
    @BindView(R.id.now_amount)
    TextView tv_now_amount;
    @BindView(R.id.now_lossamount)
    TextView tv_now_lossamount;
    @BindView(R.id.now_lossincome)
    TextView tv_now_lossincome;
    @BindView(R.id.now_rate)
    TextView tv_now_rate;
    @BindView(R.id.good_count)
    TextView tv_good_count;
    @BindView(R.id.good_amount)
    TextView tv_good_amount;
    @BindView(R.id.good_lossamount)
    TextView tv_good_lossamount;
    @BindView(R.id.good_lossincome)
    TextView tv_good_lossincome;
    @BindView(R.id.good_rate)
    TextView tv_good_rate;
    @BindView(R.id.good_select_bg)
    LinearLayout bg_good_select;
    @BindView(R.id.tv_good_select)
    TextView tv_good_select;
    @BindView(R.id.iv_good_select)
    ImageView iv_good_select;
    @BindView(R.id.insurance_kefu)
    LinearLayout tv_kefu;//联系客服
    @BindView(R.id.purchase_shop_sure_bg)
    LinearLayout shop_sure_bg;//确定配件背景色

    /**
     * Taken from the "BJDID" intent extra and not read again in this class.
     */
    String bjdid;
    /**
     * Inquiry id from the "cgorder" extra, defaulting to 0. It is sent as askListTid in the detail
     * request and passed to the supplier fragment.
     */
    int cgorder;
    int status;
    String coty;
    String PnameStr;
    /**
     * Running total that only getPriceFromAdd changes, by adding each event's price.
     */
    double allPrice = 0;
    double allincome;
    int ispurchase;
    Long order;
    FragmentManager fm;
    List<Fragment> fragments;
    private Fragment mContent;
    /**
     * Inquiry id as returned in the detail response. It is passed to the fragment and sent with
     * the optimized-plan request.
     */
    int askListTid;

    /**
     * Counts PJAddNumEventBean events; each event adds one.
     */
    int num = 0; // 计数
    String username;

    PJNewFragment pjNewFragment;
    QpsInsuranceXjFragment qpsNewFragment;

    MyDialog myDialog;

    /**
     * Message codes for the handler. GOODPLAN_ADD carries the plan reply, PEIJIAN_XUNJIA the
     * detail reply and ERROR a JSON error string. CUSTOM has no case in handleMessage, so it would
     * fall to default.
     */
    private static final int GOODPLAN_ADD = 1; //优选方案
    private static final int CUSTOM = 2; //客服热线列表服务类型
    private static final int PEIJIAN_XUNJIA = 3; //配件询价
    private static final int ERROR = 4; //错误

    /**
     * likeLoss must be 1 before the confirm button opens the next screen. It is first read from
     * buttonsInfo and later set to 1 by a plan success and by two event subscribers. addLoss must
     * be 1 before the optimized plan can be chosen.
     */
    int likeLoss;
    int addLoss;

    /**
     * Loss list id from the detail result; while it is 0 the confirm button only shows a toast.
     */
    int InsuraceBjdid;
    String CarModel;
    String CarVin;
    /**
     * Part ids of the optimized plan, from the detail result. If the list is null or empty,
     * choosing the plan shows "暂无优选方案"; otherwise the list is sent as is in SendNewOptimization.
     */
    List<InsuranceXjDetailNewBean.ResultBean.OptimizationTidBean> partsTidList;
    /**
     * Supplier replies from the detail result. A successful reply empties the list and refills it,
     * and the list is handed to the fragment as its "listdata" argument.
     */
    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean> gysData;

    String brandname;//品牌
    String licenseno;//车牌
    String gysname;//供应商名称

    /**
     * Stays null until the first detail reply arrives, and the fab ignores clicks until then. Each
     * reply replaces it with a new instance.
     */
    CustomPopWin customPopWin;
    /**
     * Click handler given to the popup: one row opens an in-app chat with serviceID, the other
     * opens the dialer with bcTel.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cus_online: // 在线客服
                    // serviceID is only set by a successful detail reply; before that it is still
                    // null here.
                    NimUIKit.startP2PSession(InsuranceXjActivity.this, serviceID);
                    break;
                case R.id.tv_cus_phone: //拨打电话
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bcTel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
            }

        }
    };
    String gystel;
    String customQQ;
    String bcTel;
    String serviceID;

    String[] customArr = {"6513735540570", "2515268130692", "4918879313615"};


    /**
     * The order matters. Views must be bound before EventBus registration, because registering
     * delivers any stored sticky events at once and those subscribers write to the bound
     * TextViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_xj);
        setTtileHide();
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call from throwing if this object is
        // already a subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Records an analytics event each time the screen is created.
        MobclickAgent.onEvent(InsuranceXjActivity.this, "open_insurance_xj_act", "openAct");
        initData();
    }

    /**
     * Reads the intent extras, wires the clicks and then starts the detail request. myDialog,
     * username and both lists must exist first, because getContent shows the dialog and the
     * handler later uses the lists.
     */
    private void initData() {
        ((MyApplication) getApplication()).addList(this);
        myDialog = new MyDialog(InsuranceXjActivity.this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        gysData = new ArrayList<>();

        Intent intent = getIntent();

        bjdid = intent.getStringExtra("BJDID");//询价单号
        cgorder = intent.getIntExtra("cgorder", 0);//询价单号
        PnameStr = intent.getStringExtra("PnameStr");
        coty = intent.getStringExtra("coty");
        fragments = new ArrayList<Fragment>();

        tvSure.setClickable(true);
        bg_good_select.setClickable(true);
        tv_kefu.setClickable(true);
        fab.setClickable(true);
        title_back.setClickable(true);
        main_right.setClickable(true);

        // These views send their clicks to onClick in this activity.
        tvSure.setOnClickListener(this);
        bg_good_select.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        title_back.setOnClickListener(this);
        fab.setOnClickListener(this);
        fab.setOnClickListener(this);

        // Gives the floating button a white background tint.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        getContent();
    }


    /**
     * Creates the supplier fragment only once, putting the inquiry flags and supplier list into
     * its arguments. It runs after the detail reply, so the arguments hold the values the handler
     * has just set. Each call appends the fragment to the page list.
     */
    private void initFragContent() {
        if (qpsNewFragment == null) {
            qpsNewFragment = new QpsInsuranceXjFragment();
            Bundle args = new Bundle();
            args.putString("type", "qps");
            args.putInt("cgorder", cgorder);
            args.putInt("addLoss", addLoss);
            args.putInt("likeLoss", likeLoss);
            args.putInt("askListTid", askListTid);
            // The cast works because gysData is an ArrayList, which implements Serializable.
            args.putSerializable("listdata", (Serializable) gysData);
            qpsNewFragment.setArguments(args);
        }

        fm = getSupportFragmentManager();
        fragments.add(qpsNewFragment);
        initView();
    }

    /**
     * Sets up a one-tab pager titled "汽配商". The adapter asks for position 0, which getFragment
     * maps to the first entry in fragments.
     */
    private void initView() {
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 1, Arrays.asList("汽配商"), this);
        adapter.setListener(this);
        viewPager.setAdapter(adapter);
        // Creates the tabs from the adapter's page titles and switches tabs as the pager moves.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back: //返回
                finish();
                break;
            case R.id.qps_sure: //确定
                // Confirm goes on only when likeLoss is 1 and a loss list id exists. It opens
                // GujiaActivity in edit mode with type "B" and that id. Every other case shows the
                // same toast.
                if (likeLoss == 1) {//最优定损
                    if (InsuraceBjdid != 0) {
                        Intent intent = new Intent(InsuranceXjActivity.this, GujiaActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("type", "B");
                        intent.putExtra("tid", InsuraceBjdid);
                        startActivity(intent);
                    } else {
                        AppUtils.showToast("请先选择配件");
                    }
                } else {
                    AppUtils.showToast("请先选择配件");
                }
                break;
            case R.id.fab:
                // The popup exists only after the detail reply, so an earlier tap does nothing.
                if (customPopWin == null) {
                    break;
                }
                // Sets the window alpha to 0.2 while the popup is shown; the dismiss listener set
                // up in the handler puts it back to 1.
                darkenBackground(0.2f);
                customPopWin.showAtLocation((View) findViewById(R.id.activity_insurance), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.good_select_bg:
                // The plan can be chosen only while addLoss is 1 and partsTidList is not empty.
                // Any other addLoss value shows that the form has already been submitted.
                if (addLoss == 1) {
                    if (partsTidList == null || partsTidList.size() == 0) {
                        AppUtils.showToast("暂无优选方案");
                    } else {
                        showNormalDialogSure();
                    }
                } else {
                    AppUtils.showToast("该单据已提交，不能更改");
                }

                break;
        }
    }


    /**
     * 配件汇总界面 每选择一个配件，获取价格拼接到一起
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(PJAddNumEventBean event) {

        // Each sticky PJAddNumEventBean adds its price to the total and raises the count. For
        // example, prices 12.5 and then 7.5 show "20.0" and "共2件".
        Double price = event.getPrice();
        allPrice += price;
        // Plain double concatenation gives text such as "20.0" with no "¥", unlike the other price
        // setters.
        tvPrice.setText(allPrice + ""); // 更新价格
        num++; // 数量加1

        if (num > 0) {   // 没有选择报价添加数字时不显示
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("共" + num + "件");
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getFragByAllCheck(InsuranceLowestAndOptEventBean optEventBean) {
        // Copies the selection figures from the event into the current-plan row and the bottom
        // price. Unlike the other subscribers, it leaves likeLoss unchanged.
        InsuranceXjToDsAddNewBean.ResultBean resultBean = optEventBean.getResult();
        int partCount = resultBean.getSelection().getPartCount();
        tv_now_count.setText(partCount + "");
        double partAmount = resultBean.getSelection().getPartAmount();
        tv_now_amount.setText("¥" + AppUtils.doubleToString(partAmount));
        double allAmount = resultBean.getSelection().getAllAmount();
        tv_now_lossamount.setText("¥" + AppUtils.doubleToString(allAmount));
        double incomeAmount = resultBean.getSelection().getIncomeAmount();
        tv_now_lossincome.setText("¥" + AppUtils.doubleToString(incomeAmount));
        String rate = resultBean.getSelection().getRate();
        tv_now_rate.setText(rate);
        tvPrice.setText("¥" + AppUtils.doubleToString(partAmount));
    }

    /**
     * Sends the detail request with askListTid, userName and an "Android-" version tag. The
     * spinner stays up until the handler receives PEIJIAN_XUNJIA or ERROR.
     */
    private void getContent() {
        myDialog.dialogShow();
        AppUtils.getVersionName(InsuranceXjActivity.this);
        JSONObject tempStrJson = new JSONObject();
        try {
            tempStrJson.put("askListTid", String.valueOf(cgorder));
            tempStrJson.put("userName", username);
            tempStrJson.put("app", "Android-" + AppUtils.getVersionName(InsuranceXjActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signed key: the MD5 of user tid, time and a fixed suffix, followed by the plain tid and
        // time. For tid 42 and time T this gives md5("42"+T+suffix)+"42"+T, so the server can
        // recompute it from the tid and time.
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson.toString());
        Request request = new Request.Builder().addHeader("Key", key).url(GlobalContant.NEW_XUNJIA_DETAIL).post(requestBody).build();
        // enqueue runs the callbacks on an OkHttp background thread, so results reach the UI only
        // through the handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
                // A network failure is sent as a JSON string shaped like a server error, so the
                // ERROR case parses both the same way.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so the string is kept and reused for
                // both outcomes.
                String data = response.body().string();
                Gson gson = new Gson();
                InsuranceXjDetailNewBean bean = gson.fromJson(data, InsuranceXjDetailNewBean.class);
                // A reply that does not parse, or has no status field, goes to ERROR as raw text.
                // There BaseErrorBean parsing, or the "服务器异常" fallback, decides the toast.
                if (bean != null && bean.getStatus() != null) {
                    handler.obtainMessage(PEIJIAN_XUNJIA, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread, so every case here may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOODPLAN_ADD: //优选方案
                    InsuranceXjToDsAddNewBean insuranceXjDetailBean = (InsuranceXjToDsAddNewBean) msg.obj;
                    // On success, likeLoss becomes 1 so confirm is allowed, other screens are told
                    // through InsuranceGoodplanEventBean, and the selection figures are shown. On
                    // failure, the checked mark that showNormalDialogSure set in advance is
                    // cleared.
                    if (insuranceXjDetailBean.getStatus().equals("success")) {
                        likeLoss = 1;
                        InsuranceXjToDsAddNewBean.ResultBean resultBean = insuranceXjDetailBean.getResult();
                        //添加优选方案刷新
                        EventBus.getDefault().post(new InsuranceGoodplanEventBean(true));
                        int partCount = resultBean.getSelection().getPartCount();
                        tv_now_count.setText(partCount + "");
                        double partAmount = resultBean.getSelection().getPartAmount();
                        tv_now_amount.setText("¥" + AppUtils.doubleToString(partAmount));
                        double allAmount = resultBean.getSelection().getAllAmount();
                        tv_now_lossamount.setText("¥" + AppUtils.doubleToString(allAmount));
                        double incomeAmount = resultBean.getSelection().getIncomeAmount();
                        tv_now_lossincome.setText("¥" + AppUtils.doubleToString(incomeAmount));
                        String rate = resultBean.getSelection().getRate();
                        tv_now_rate.setText(rate);
                        tvPrice.setText("¥" + AppUtils.doubleToString(partAmount));
                        AppUtils.showToast("选择优选方案成功");
                    } else {
                        AppUtils.showToast(insuranceXjDetailBean.getMessage());
                        tv_good_select.setTextColor(Color.parseColor("#2E2E2E"));
                        iv_good_select.setImageResource(R.mipmap.check_off);
                    }
                    // Dismissed on both paths, matching the dialogShow in SendNewOptimization.
                    myDialog.dialogDismiss();
                    break;
                case PEIJIAN_XUNJIA: // 询价详情
                    InsuranceXjDetailNewBean xjBean = (InsuranceXjDetailNewBean) msg.obj;
                    // Only a "success" status fills the fields. On any other status, the flags and
                    // ids keep their earlier values, which are 0 on first load.
                    if (xjBean.getStatus().equals("success")) {
                        InsuranceXjDetailNewBean.ResultBean result = xjBean.getResult();
                        InsuranceXjDetailNewBean.ResultBean.CarInfoBean carInfo = result.getCarInfo(); //车辆详情
                        InsuranceXjDetailNewBean.ResultBean.ButtonsInfoBean buttonsInfo = result.getButtonsInfo();
                        addLoss = buttonsInfo.getAddLoss();//0：已提交，1：未提交，2：已查看,3:已选择优选方案
                        likeLoss = buttonsInfo.getLikeLoss(); //1 全选
                        // A value of 0 here keeps the confirm button showing its toast.
                        InsuraceBjdid = result.getLossListTid();
                        askListTid = result.getAskListTid();

                        CarModel = carInfo.getVehicleName(); // 车型
                        tvCarName.setText(CarModel);
                        CarVin = carInfo.getVin(); // VIN
                        // A null or empty VIN is shown as "暂无".
                        tvVin.setText((CarVin != null && !CarVin.equals("")) ? CarVin : "暂无");
                        tv_carprice.setText(AppUtils.doubleToString(carInfo.getCarPrice()));
                        tv_youqimian.setText(AppUtils.doubleToString(carInfo.getPaintNum()));

                        InsuranceXjDetailNewBean.ResultBean.SchemeInfoBean schemeInfo = result.getSchemeInfo(); //选择方案信息

                        InsuranceXjDetailNewBean.ResultBean.SchemeInfoBean.OptimizationBean optimization = schemeInfo.getOptimization();
                        // The optimized and current rows are each filled only when that part of
                        // the response exists; otherwise the views keep their layout text.
                        if (optimization != null) {
                            int partCount = optimization.getPartCount();
                            tv_good_count.setText(partCount + "");
                            double partAmount = optimization.getPartAmount();
                            tv_good_amount.setText("¥" + AppUtils.doubleToString(partAmount));
                            double allAmount = optimization.getAllAmount();
                            tv_good_lossamount.setText("¥" + AppUtils.doubleToString(allAmount));
                            double incomeAmount = optimization.getIncomeAmount();
                            tv_good_lossincome.setText("¥" + AppUtils.doubleToString(incomeAmount));
                            String rate = optimization.getRate();
                            tv_good_rate.setText(rate);
                        }
                        InsuranceXjDetailNewBean.ResultBean.SchemeInfoBean.SelectionBean selection = schemeInfo.getSelection();
                        if (selection != null) {
                            int partCount = selection.getPartCount();
                            tv_now_count.setText(partCount + "");
                            double partAmount = selection.getPartAmount();
                            tv_now_amount.setText("¥" + AppUtils.doubleToString(partAmount));
                            double allAmount = selection.getAllAmount();
                            tv_now_lossamount.setText("¥" + AppUtils.doubleToString(allAmount));
                            double incomeAmount = selection.getIncomeAmount();
                            tv_now_lossincome.setText("¥" + AppUtils.doubleToString(incomeAmount));
                            String rate = selection.getRate();
                            tv_now_rate.setText(rate);
                            tvPrice.setText("¥" + AppUtils.doubleToString(partAmount));
                        }

                        partsTidList = result.getOptimizationTid(); //优选方案id列表
                        List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean> askReplyInfo = result.getAskReplyInfo();
                        // The list is emptied before refilling, so a repeated reply does not add
                        // the same suppliers twice.
                        if (gysData.size() != 0) {
                            gysData.clear();
                        }

                        if (askReplyInfo != null && askReplyInfo.size() != 0) {
                            gysData.addAll(askReplyInfo);
                            gysname = askReplyInfo.get(0).getStarLevel();
                        }

                        // These feed the popup's chat and dial actions.
                        bcTel = result.getServiceInfo().getBCTel();
                        serviceID = result.getServiceInfo().getServiceID();
                    } else {
                        AppUtils.showToast(xjBean.getMessage());
                    }

                    // Whatever the status, a new popup replaces the old one, and its dismiss
                    // listener restores full window opacity.
                    customPopWin = new CustomPopWin(InsuranceXjActivity.this, onClickListener);
                    customPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });

                    // Runs even when the status is not "success", so the fragment is then built
                    // with the default flags and an empty supplier list.
                    myDialog.dialogDismiss();
                    initFragContent();
                    break;
                case ERROR: // 失败信息
                    // Clears the plan's checked mark, because an error here may follow the
                    // in-advance check in showNormalDialogSure.
                    myDialog.dialogDismiss();
                    tv_good_select.setTextColor(Color.parseColor("#2E2E2E"));
                    iv_good_select.setImageResource(R.mipmap.check_off);
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    // A body that BaseErrorBean cannot parse shows "服务器异常".
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Returns the page for the adapter. With one page and one fragment added, position 0 is the
     * supplier fragment.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 弹出确认提示框
     */
    private void showNormalDialogSure() {
        // Confirming marks the plan as checked before the request is sent. GOODPLAN_ADD failure or
        // ERROR clears the mark again. Cancel only closes the dialog.
        final AlertDialog.Builder normaldialog = new AlertDialog.Builder(InsuranceXjActivity.this);
        normaldialog.setTitle("提示");
        normaldialog.setMessage("确定选择优选方案吗?");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_good_select.setTextColor(Color.parseColor("#5882FF"));
                        iv_good_select.setImageResource(R.mipmap.eva_check);
                        SendNewOptimization();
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
     * 添加优选方案
     */
    private void SendNewOptimization() {
        myDialog.dialogShow();

        // The body holds askListTid, the plan's part ids, the platform "Android" and the user
        // name, turned into JSON by Gson. The Key header uses the same scheme as getContent.
        InsuranceXjToDsAddPostBean postBean = new InsuranceXjToDsAddPostBean(askListTid, partsTidList, "Android", username);
        Gson gson = new Gson();
        String posJson = gson.toJson(postBean);

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);

        Request request = new Request.Builder().addHeader("Key", key).url(GlobalContant.NEW_ADDXJTODS).post(requestBody).build();
        // Same flow as the detail request, but a parsed reply goes to GOODPLAN_ADD.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                InsuranceXjToDsAddNewBean bean = gson.fromJson(data, InsuranceXjToDsAddNewBean.class);
                if (bean != null && bean.getStatus() != null) {
                    handler.obtainMessage(GOODPLAN_ADD, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }

    /**
     * 报价汇总界面 折叠列表点击切换获取汇总数
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInsuranceFromAdd(InsuranceNewEventBusBean eventBean) {
        // A sticky selection change from the summary list sets likeLoss to 1, which lets confirm
        // proceed, and shows the new figures.
        likeLoss = 1;//添加优选方案
        InsuranceXjToDsAddNewBean.ResultBean resultBean = eventBean.getResultBean();
        int partCount = resultBean.getSelection().getPartCount();
        tv_now_count.setText("" + partCount);
        double partAmount = resultBean.getSelection().getPartAmount();
        tv_now_amount.setText("¥" + AppUtils.doubleToString(partAmount));
        double allAmount = resultBean.getSelection().getAllAmount();
        tv_now_lossamount.setText("¥" + AppUtils.doubleToString(allAmount));
        double incomeAmount = resultBean.getSelection().getIncomeAmount();
        tv_now_lossincome.setText("¥" + AppUtils.doubleToString(incomeAmount));
        String rate = resultBean.getSelection().getRate();
        tv_now_rate.setText(rate);
        tvPrice.setText("¥" + AppUtils.doubleToString(partAmount));
    }


    /**
     * 汽配商 @对接通知方案以后点击取消刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ReStartGooPlan(QpsToInsuranceGoodPlanEventBean goodPlanEventBean) {
        // Only a true flag has an effect: likeLoss is set to 1 and the plan's mark is shown as
        // unchecked. A false event is ignored.
        boolean check = goodPlanEventBean.isCheck();
        if (check) {
            likeLoss = 1;//添加优选方案
            tv_good_select.setTextColor(Color.parseColor("#2E2E2E"));
            iv_good_select.setImageResource(R.mipmap.check_off);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 控制背景透明度
     *
     * @param bgcolor 窗口透明度
     */
    private void darkenBackground(Float bgcolor) {
        // lp.alpha sets the whole window's transparency: 0.2 while the popup is open and 1 after
        // it closes. FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
