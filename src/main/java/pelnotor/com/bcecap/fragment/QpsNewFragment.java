/*
 * Shows one order's supplier quotes as two linked lists: suppliers on the left, and the quoted
 * parts of the selected supplier on the right. The supplier list and order details come from the
 * fragment arguments. The first supplier starts selected, and a tap on a left row swaps the right
 * list in place. A sticky PurchaseXjEventBean starts a chain of two GET requests (purchase order,
 * then order contents) whose results go out as EventBus events. In insurance mode, the two select
 * buttons POST a per-part price plan and then mark the chosen price on each row. OkHttp callbacks
 * hand every result to the Handler, so list changes and view updates happen on the Handler's
 * thread.
 */
package pelnotor.com.bcecap.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.XunjiaNewActivity;
import pelnotor.com.bcecap.adapter.PurchaseQpsLeftAdapter;
import pelnotor.com.bcecap.adapter.PurchaseQpsRightAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceEventBusBean;
import pelnotor.com.bcecap.bean.InsurancePlanEventBean;
import pelnotor.com.bcecap.bean.InsuranceShopBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailBean;
import pelnotor.com.bcecap.bean.InsuranceXjItemBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PurchaseEventBean;
import pelnotor.com.bcecap.bean.PurchaseFragBean;
import pelnotor.com.bcecap.bean.PurchaseOrderBean;
import pelnotor.com.bcecap.bean.PurchaseXjEventBean;
import pelnotor.com.bcecap.bean.QpsNullPriceEventBean;
import pelnotor.com.bcecap.bean.QpsToInsuranceGoodPlanEventBean;
import pelnotor.com.bcecap.bean.QpsToPJorderEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the five views registered in initData; onClick tells them
 * apart by view id.
 */
public class QpsNewFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.qps_right_rv)
    RecyclerView right_rv;
    @BindView(R.id.qps_left_rv)
    RecyclerView left_rv;
    @BindView(R.id.qps_rating)
    RatingBar ratingBar;
    @BindView(R.id.qps_null_bg)
    LinearLayout null_bg;
    @BindView(R.id.qps_call_bg)
    LinearLayout call_bg;
    @BindView(R.id.qps_detail)
    LinearLayout qps_detail_to;
    @BindView(R.id.qps_null_sure)
    TextView pjSure;
    @BindView(R.id.qps_null_pjxx)
    TextView pjxx;

    @BindView(R.id.iv_select_pp_1)
    ImageView iv_select_pp;
    @BindView(R.id.iv_select_yc_1)
    ImageView iv_select_yc;
    @BindView(R.id.select_bg)
    LinearLayout select_bg;
    @BindView(R.id.select_yc_bg)
    LinearLayout select_yc_bg;
    @BindView(R.id.tv_select_yc_1)
    TextView tv_select_yc_1;
    @BindView(R.id.select_pp_bg)
    LinearLayout select_pp_bg;
    @BindView(R.id.tv_select_pp_1)
    TextView tv_select_pp_1;

    /**
     * Read from the "isFromInsurance" argument (false when absent). It shows or hides select_bg
     * and switches rightAdapter into its insurance mode.
     */
    boolean isFromInsurance;
    /**
     * The four choose* values start from the arguments, defaulting to 0. Each tap on a named
     * supplier in the left list replaces them with that supplier's own values.
     */
    double chooseMinAmount;
    double chooseOriginalFactoryAmount;
    double chooseMinIncome;
    double chooseOriginalFactoryIncome;

    /**
     * Groups parsed from the order-list response; GETORDERCONTENT clears and refills the list on
     * every delivery.
     */
    List<PurchaseFragBean.DataBeanXX> qpsData;
    /**
     * Supplier entries from the "listdata" argument, plus one trailing entry that initData appends
     * from an empty string.
     */
    List<XunjiaNewBean.DataBean.GysBean> gysData;
    /**
     * This same list instance is handed to rightAdapter, so it is only ever changed with
     * clear/addAll. Reassigning the field would leave the adapter showing the old list.
     */
    List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> rightData;
    PurchaseQpsLeftAdapter leftAdapter;
    PurchaseQpsRightAdapter rightAdapter;
    /**
     * Phone of the selected supplier. It may hold several numbers separated by commas; the call
     * button cuts it down to the first one and stores the result back here.
     */
    String qpsPhone;
    String gyscode;

    MyDialog myDialog;

    /**
     * Sent as the "bjdid" key of the e_PurchaseOrders request in getContent.
     */
    String bjdid;

    int isNeedInvoice;
    String PnameStr;
    String cgorder;
    /**
     * Filled from the e_PurchaseOrders response. The confirm button uses it only when cgorder is
     * null or empty.
     */
    String orderid;
    String order;
    String brandname;
    String carType;
    String licenseno;
    /**
     * Set from the "vin" argument and passed to rightAdapter.setMsg; vinCode below is a separate
     * field filled from the order-list response.
     */
    String VinCode;

    String vinCode;
    /**
     * Index of the last tapped left row (0 until a tap). The insurance handlers write selectType
     * into gysData at this index.
     */
    int leftPos;

    String username;
    double allPrice = 0;

    /**
     * The `what` codes for handler messages: CONTENT and ERROR come from getContent,
     * GETORDERCONTENT from parseJsonData, and INSURANCE_XUNJIA from sendInsuranceXj.
     */
    private final static int CONTENT = 1;
    private final static int GETORDERCONTENT = 2;
    private final static int INSURANCE_XUNJIA = 3;
    private final static int ERROR = 4;
    /**
     * 0 after the original-factory (yc) button and 1 after the brand (pp) button. INSURANCE_XUNJIA
     * reads it when the response arrives to decide which price to tick.
     */
    int selectType;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_qps_new;
    }

    /**
     * Registration comes first, so sticky events already posted are delivered by register itself.
     */
    @Override
    protected void init() {
        // The isRegistered check keeps a repeated init from throwing, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();
    }

    /**
     * Creates the lists and the dialog, wires the click listeners, copies the arguments into
     * fields, and seeds the right list with the first supplier's details.
     */
    private void initData() {
        username = DataBase.getString("username");
        myDialog = new MyDialog(getActivity());
        qpsData = new ArrayList<>();
        rightData = new ArrayList<>();
        gysData = new ArrayList<>();

        pjSure.setClickable(true);
        call_bg.setClickable(true);
        qps_detail_to.setClickable(true);
        select_pp_bg.setClickable(true);
        select_yc_bg.setClickable(true);

        pjSure.setOnClickListener(this);
        call_bg.setOnClickListener(this);
        qps_detail_to.setOnClickListener(this);
        select_pp_bg.setOnClickListener(this);
        select_yc_bg.setOnClickListener(this);

        // The fragment must be created with an arguments Bundle, since getArguments() is
        // dereferenced here. Missing string keys give null, and a missing "isNeedInvoice" gives 0.
        Bundle arguments = getArguments();
        bjdid = arguments.getString("bjdid");
        orderid = arguments.getString("orderid");
        cgorder = arguments.getString("cgorder");
        PnameStr = arguments.getString("PnameStr");
        VinCode = arguments.getString("vin");
        licenseno = arguments.getString("licenseno");
        carType = arguments.getString("cartype");
        brandname = arguments.getString("brandname");
        isNeedInvoice = arguments.getInt("isNeedInvoice");
        isFromInsurance = arguments.getBoolean("isFromInsurance", false);

        chooseMinAmount= arguments.getDouble("chooseMinAmount", 0);
        chooseOriginalFactoryAmount= arguments.getDouble("chooseOriginalFactoryAmount", 0);
        chooseMinIncome= arguments.getDouble("chooseMinIncome", 0);
        chooseOriginalFactoryIncome= arguments.getDouble("chooseOriginalFactoryIncome", 0);
        // Unchecked cast: "listdata" must hold a Serializable list of GysBean. When it is null, an
        // empty list replaces it, so the size checks below and in the adapter still run.
        gysData = (List<XunjiaNewBean.DataBean.GysBean>) arguments.getSerializable("listdata");
        if (gysData == null) gysData = new ArrayList<>();

        if (PnameStr != null)
            pjxx.setText(PnameStr);

        if (isFromInsurance) {
            select_bg.setVisibility(View.VISIBLE);
        } else {
            select_bg.setVisibility(View.GONE);
        }

        // Preselects the first supplier: its details fill rightData, and its phone and code become
        // the current ones. level_type must be a plain integer string here, because
        // Integer.valueOf throws on anything else; null or empty leaves the rating unchanged.
        if (gysData != null && gysData.size() != 0) {
            List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> firstData = gysData.get(0).getGysdetail();
            rightData.addAll(firstData);
            qpsPhone = gysData.get(0).getGystel();
            gyscode = gysData.get(0).getGyscode();
            String level_type = gysData.get(0).getLevel_type();
            if (level_type != null && !level_type.isEmpty()) {
                ratingBar.setStar(Integer.valueOf(level_type));
            }
            // The rating bar only displays the supplier level and does not react to touches.
            ratingBar.setmClickable(false);

            // Appends an extra entry built from an empty string. A left-list tap on any entry
            // whose gysname is null or empty updates leftPos and the select buttons only, and
            // leaves the right list alone.
            gysData.add(new XunjiaNewBean.DataBean.GysBean(""));
            initView();
        }

    }


    /**
     * Builds both adapters over the shared lists and installs the left-row listener that switches
     * the selected supplier. It ends by marking gysData[0] as checked, which matches rightData
     * being seeded from that supplier.
     */
    private void initView() {
        //左边
        leftAdapter = new PurchaseQpsLeftAdapter(getActivity(), gysData);
        left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_rv.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // leftPos is updated before the name check, so a tap on an unnamed entry still
                // moves the index that later selectType writes use.
                leftPos = position;
                // Restores the button highlight for this supplier's last applied plan. The
                // insurance handler stores 1 after a yc plan and 2 after a pp plan; 0 (set after a
                // per-item change) lights neither button.
                int selectType = gysData.get(position).getSelectType();
                if (selectType == 1) {
                    ShowYc();
                    HidePp();
                } else if (selectType == 2) {
                    ShowPp();
                    HideYc();
                } else {
                    HidePp();
                    HideYc();
                }
                String gysname = gysData.get(position).getGysname();
                if (gysname != null && !gysname.isEmpty()) {
                    List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> gysdetail = gysData.get(position).getGysdetail();
                    // clear plus addAll keeps the list instance shared with rightAdapter; the
                    // elements are the supplier's own GysdetailBean objects, not copies.
                    if (rightData.size() != 0) {
                        rightData.clear();
                    }
                    if (gysdetail != null) {
                        rightData.addAll(gysdetail);
                    }
                    // Keeps one checked supplier: every flag is cleared first, then only the
                    // tapped row is set below.
                    for (int i = 0; i < gysData.size(); i++) {
                        gysData.get(i).setCheck(false);
                    }

                    chooseMinAmount = gysData.get(position).getChooseMinAmount();
                    chooseOriginalFactoryAmount=gysData.get(position).getChooseOriginalFactoryAmount();
                    chooseMinIncome= gysData.get(position).getChooseMinIncome();
                    chooseOriginalFactoryIncome= gysData.get(position).getChooseOriginalFactoryIncome();

                    qpsPhone = gysData.get(position).getGystel();
                    gyscode = gysData.get(position).getGyscode();
                    gysData.get(position).setCheck(true);

                    // The same integer-string rule as in initData applies to level_type here.
                    String level_type = gysData.get(position).getLevel_type();
                    if (level_type != null && !level_type.isEmpty()) {
                        ratingBar.setStar(Integer.valueOf(level_type));
                    }
                    // Both adapters must be notified: the left one for the check highlight, the
                    // right one for the swapped details.
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }

            }
        });

        //右边
        rightAdapter = new PurchaseQpsRightAdapter(getActivity(), rightData, myDialog, isNeedInvoice);
        rightAdapter.setMsg(brandname, carType, VinCode);
        rightAdapter.setCph(licenseno);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        right_rv.setLayoutManager(layoutManager);
        right_rv.setHasFixedSize(true);
        right_rv.setNestedScrollingEnabled(false);
        right_rv.setAdapter(rightAdapter);
        rightAdapter.isFromInsuranceAdapter(isFromInsurance);
        rightAdapter.notifyDataSetChanged();
        // Resets every check flag, then marks the first supplier as the default selection.
        for (int i = 0; i < gysData.size(); i++) {
            gysData.get(i).setCheck(false);
        }
        if (gysData != null && gysData.size() != 0) {
            gysData.get(0).setCheck(true);
        }
        leftAdapter.notifyDataSetChanged();

    }

    /**
     * Called from OkHttp's worker threads, so the dialog dismiss and toast are posted to handler
     * rather than run directly.
     */
    private void onRequestFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                AppUtils.showToast("网络请求失败");
            }
        });
    }

    /**
     * First request of the order chain. The loading dialog shown here stays up through
     * getOrderContent and is dismissed by GETORDERCONTENT, ERROR, a failed CONTENT or a network
     * failure. The JSON query is appended to the URL as is and sent as a GET.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_PurchaseOrders");
            jsonObject.put("bjdid", bjdid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + the fixed salt string, followed by the
        // tid and time in plain text so the server can recompute the hash. For example, tid 15 and
        // time T give md5("15"+T+salt)+"15"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // Each call builds its own client, with a 10 s connect timeout and a 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp thread. The body is read once and parsed twice: a nonzero
                // errcode sends the raw text as ERROR, otherwise the full PurchaseOrderBean goes
                // out as CONTENT.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    PurchaseOrderBean bean = gson.fromJson(data, PurchaseOrderBean.class);
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }

            }
        });
    }

    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the fragment.
     * Every network result is applied here, one message at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success it stores and broadcasts the order number and chains straight into
                // getOrderContent, leaving the dialog visible; on failure it only dismisses the
                // dialog.
                case CONTENT:
                    PurchaseOrderBean purchaseOrderBean = (PurchaseOrderBean) msg.obj;
                    if (purchaseOrderBean.isSuccess()) {
                        order = purchaseOrderBean.getOrder();
                        EventBus.getDefault().post(new QpsToPJorderEventBean(order));
                        System.out.println("order--- " + order);
                        getOrderContent(order);
                    } else {
                        myDialog.dialogDismiss();
                    }
                    break;

                // Replaces qpsData with the new groups. The vehicle and customer fields are read
                // from data1[0].data[0].data[0], so that nested path must hold at least one entry
                // at each level whenever data1 is non-empty.
                case GETORDERCONTENT:
                    PurchaseFragBean bean = (PurchaseFragBean) msg.obj;
                    List<PurchaseFragBean.DataBeanXX> data1 = bean.getData();
                    if (qpsData.size() != 0) {
                        qpsData.clear();
                    }
                    if (data1 != null && !data1.isEmpty()) {
                        boolean isNull = true;
                        int ispurchase = data1.get(0).getData().get(0).getData().get(0).getIspurchase();
                        String cartype = data1.get(0).getData().get(0).getData().get(0).getCartype();
                        vinCode = data1.get(0).getData().get(0).getData().get(0).getVinCode();
                        if (rightAdapter != null) {
                        }
                        //发送信息
                        String customername = data1.get(0).getData().get(0).getData().get(0).getCustomername();
                        int coty = data1.get(0).getData().get(0).getData().get(0).getCoty();
                        long order = data1.get(0).getData().get(0).getData().get(0).getOrder();
                        // Broadcasts the order's vehicle and customer summary, including its
                        // purchase flag, to other subscribers.
                        PurchaseEventBean purchaseEventBean = new PurchaseEventBean(vinCode, customername, coty, cartype, order, ispurchase);
                        EventBus.getDefault().post(purchaseEventBean);
                        qpsData.addAll(data1);
                        // Builds part names only when none came from the arguments, from the
                        // second value of each entry in the first group. For example, "A" and "B"
                        // give "A,B,", and the substring drops the final comma to leave "A,B".
                        if (PnameStr == null || PnameStr.equals("")) {
                            PnameStr = "";
                            for (int i = 0; i < qpsData.get(0).getData().size(); i++) {
                                String second = qpsData.get(0).getData().get(i).getSecond();
                                PnameStr += second + ',';
                            }
                            PnameStr = PnameStr.substring(0, PnameStr.length() - 1);
                            pjxx.setText(PnameStr);
                        }

                        // isNull stays true only if every group's first value is null or empty.
                        // The event then carries false; a single non-empty first sends true.
                        for (int i = 0; i < qpsData.size(); i++) {
                            if (qpsData.get(i).getFirst() != null && !qpsData.get(i).getFirst().equals("")) {
                                isNull = false;
                            }
                        }
                        if (isNull) {
                            EventBus.getDefault().post(new QpsNullPriceEventBean(false));
                        } else {
                            EventBus.getDefault().post(new QpsNullPriceEventBean(true));
                        }
                    }
                    myDialog.dialogDismiss();
                    break;

                // On success it broadcasts the plan and clears both price flags on every detail
                // row of every supplier. Because rightData holds the selected supplier's own
                // objects, the second clearing loop touches the same rows again.
                case INSURANCE_XUNJIA:
                    InsuranceXjDetailBean detailBean = (InsuranceXjDetailBean) msg.obj;
                    if (detailBean.isSuccess()) {
                        EventBus.getDefault().post(new InsurancePlanEventBean(detailBean));

                        for (int i = 0; i < gysData.size(); i++) {
                            List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> gysdetail = gysData.get(i).getGysdetail();
                            if (gysdetail != null && gysdetail.size() != 0) {
                                for (int j = 0; j < gysdetail.size(); j++) {
                                    gysdetail.get(j).setPPCheck(false);
                                    gysdetail.get(j).setYcCheck(false);
                                }
                            }
                        }

                        for (int i = 0; i < rightData.size(); i++) {
                            rightData.get(i).setYcCheck(false);
                            rightData.get(i).setPPCheck(false);
                        }

                        // Yc mode ticks the original-factory price on every row. Pp mode ticks the
                        // lower non-zero price, with ties going to brand: 120 vs 95 gives brand, 0
                        // vs 80 gives brand, 100 vs 0 gives factory, and both 0 gives factory.
                        for (int i = 0; i < rightData.size(); i++) {
                            if (selectType == 0) {
                                rightData.get(i).setYcCheck(true);
                                rightData.get(i).setPPCheck(false);
                            } else {
                                String price1 = rightData.get(i).getPrice1();
                                if (price1 == null || price1.isEmpty()) {
                                    price1 = "0";
                                }
                                // Null or empty prices have become "0" by this point, but any
                                // other non-numeric text would make Double.valueOf throw.
                                Double YcPrice = Double.valueOf(price1);
                                String price2 = rightData.get(i).getPrice2();
                                if (price2 == null || price2.isEmpty()) {
                                    price2 = "0";
                                }
                                Double PpPrice = Double.valueOf(price2);
                                //选择价格较低且不为零的报价
                                if (YcPrice >= PpPrice) {
                                    if (PpPrice != 0) {
                                        rightData.get(i).setYcCheck(false);
                                        rightData.get(i).setPPCheck(true);
                                    } else {
                                        rightData.get(i).setYcCheck(true);
                                        rightData.get(i).setPPCheck(false);
                                    }
                                } else {
                                    if (YcPrice != 0) {
                                        rightData.get(i).setYcCheck(true);
                                        rightData.get(i).setPPCheck(false);
                                    } else {
                                        rightData.get(i).setYcCheck(false);
                                        rightData.get(i).setPPCheck(true);
                                    }
                                }
                            }
                        }
                        rightAdapter.notifyDataSetChanged();
                        // Stores the applied plan only on the supplier at leftPos (1 for yc, 2 for
                        // pp) and zeroes all the others; the left-row listener reads this back.
                        for (int i = 0; i < gysData.size(); i++) {
                            gysData.get(i).setSelectType(0);
                        }
                        if (selectType == 0) {
                            gysData.get(leftPos).setSelectType(1);
                        } else {
                            gysData.get(leftPos).setSelectType(2);
                        }
                    } else {
                        // The failure path parses the raw response that sendInsuranceXj put in the
                        // message bundle under "data". It shows the server errmsg when errcode is
                        // nonzero, and the plan's own message otherwise.
                        BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.getData().getString("data"), BaseErrorBean.class);
                        if (baseErrorBean.getErrcode() != 0) {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        } else {
                            AppUtils.showToast(detailBean.getMessage());
                        }
                    }
                    myDialog.dialogDismiss();
                    break;

                case ERROR:
                    // msg.obj here is the raw response string that getContent sent with an error
                    // code.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    /**
     * Second request of the chain, keyed by the order number from CONTENT plus the stored
     * username, with status 1 and type 0. It is signed the same way as getContent. Server errors
     * are shown inline through handler.post, and success goes through parseJsonData.
     */
    private void getOrderContent(String order) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "PurchhaseOrderList");
            jsonObject.put("status", 1);
            jsonObject.put("type", 0);
            jsonObject.put("order", order);
            jsonObject.put("username", username);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // baseErrorBean is captured by the Runnable below, which is allowed because it is
                // never reassigned.
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);
                }

            }
        });
    }


    /**
     * Runs on the OkHttp thread, so the Gson parse happens off the Handler's thread and only the
     * finished bean is passed across.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        PurchaseFragBean bean = gson.fromJson(data, PurchaseFragBean.class);
        handler.obtainMessage(GETORDERCONTENT, bean).sendToTarget();
    }

    /**
     * The event payload is ignored; each delivery reloads the order through getContent. Being
     * sticky, an event posted before registration is also delivered when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXjMsg(PurchaseXjEventBean bean) {
        getContent();
    }

    /**
     * Ends the loading dialog with a success toast when another screen reports that an item was
     * added.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(PJAddNumEventBean bean) {
        AppUtils.showToast("添加成功");
        myDialog.dialogDismiss();
    }

    //获取保险商品配件方案
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInsuranceFromAdd(InsuranceEventBusBean bean) {
        // Applies a single-part change. Every row with the same non-empty oecode loses both flags
        // across all suppliers. Then the row at pos in rightData gets yc when type is 0 or pp when
        // type is 1, so pos must be a valid index in the current right list.
        InsuranceXjDetailBean bean1 = bean.getBean();
        if (bean1.isSuccess()) {
            int pos = bean.getPos();
            String oecode = bean.getOecode();
            int type = bean.getType();
            for (int i = 0; i < gysData.size(); i++) {
                List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> gysdetail = gysData.get(i).getGysdetail();
                if (gysdetail != null && gysdetail.size() != 0) {
                    for (int j = 0; j < gysdetail.size(); j++) {
                        String oecode1 = gysdetail.get(j).getOecode();
                        if (oecode1 != null && !oecode1.isEmpty()) {
                            if (oecode1.equals(oecode)) {
                                gysdetail.get(j).setPPCheck(false);
                                gysdetail.get(j).setYcCheck(false);
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < rightData.size(); i++) {
                String oecode1 = rightData.get(i).getOecode();
                if (oecode1 != null && !oecode1.isEmpty()) {
                    if (oecode1.equals(oecode)) {
                        rightData.get(i).setYcCheck(false);
                        rightData.get(i).setPPCheck(false);
                    }
                }
            }

            // Any type other than 0 or 1 leaves both flags false on that row.
            rightData.get(pos).setYcCheck(type == 0);
            rightData.get(pos).setPPCheck(type == 1);
            // After a per-item change, neither whole-list plan applies any more, so both buttons
            // return to their off look.
            select_yc_bg.setBackgroundColor(0xFFFFFFFF);
            tv_select_yc_1.setTextColor(Color.parseColor("#2E2E2E"));
            select_pp_bg.setBackgroundColor(0xFFFFFFFF);
            tv_select_pp_1.setTextColor(Color.parseColor("#2E2E2E"));
            HidePp();
            HideYc();
            EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));

            // Records "no whole-list plan" for the current supplier, so a later tap on it lights
            // neither button.
            gysData.get(leftPos).setSelectType(0);
            rightAdapter.notifyDataSetChanged();
            AppUtils.showToast("添加到保险单成功");
        } else {
            AppUtils.showToast(bean1.getMessage());
        }
        myDialog.dialogDismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls for analytics use the same page name, so each visible period of
        // this fragment is counted once.
        MobclickAgent.onPageStart("QpsNewFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QpsNewFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so no events are delivered after the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Opens XunjiaNewActivity for the order: cgorder from the arguments when non-empty,
            // otherwise the order number from the last CONTENT message, which is null before one
            // has arrived.
            case R.id.qps_null_sure:
                Intent intent = new Intent(getActivity(), XunjiaNewActivity.class);
                if (cgorder != null && !cgorder.equals("")) {
                    intent.putExtra("order", cgorder);
                } else {
                    intent.putExtra("order", order);
                }
                startActivity(intent);
                break;

            // An empty phone shows an information dialog. Otherwise only the part before the first
            // comma is dialed, for example "123,456" becomes "123", and that shortened value
            // replaces qpsPhone.
            case R.id.qps_call_bg:
                AppUtils.showToast(qpsPhone);
                if (qpsPhone == null || qpsPhone.equals("")) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("供应商电话")
                            .setMessage("暂无供应商电话")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    if (qpsPhone.contains(",")) {
                        qpsPhone = qpsPhone.substring(0, qpsPhone.indexOf(","));
                    }
                    showDialogCall(qpsPhone);
                }
                break;

            // Brand plan: it highlights the pp button, broadcasts the plan change, sets selectType
            // to 1 and counts rows whose isaddcart is nonzero. The request is only sent when at
            // least one such row exists.
            case R.id.select_pp_bg:
                ShowPp();
                HideYc();
                EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));
                selectType = 1;
                double allprice = 0;
                int SelectNum = 0;
                int size = rightData.size();
                for (int i = 0; i < rightData.size(); i++) {
                    int isaddcart = rightData.get(i).getIsaddcart();
                    String price2 = rightData.get(i).getPrice2();
                    String price1 = rightData.get(i).getPrice1();
                    if (isaddcart != 0) {
                        if (price2 == null || price2.isEmpty()) {
                            price2 = "0";
                        }
                        allprice += Double.valueOf(price2);
                        SelectNum++;
                    }
                }
                if (SelectNum != 0) {
                    sendInsuranceXj(selectType);
                } else {
                    AppUtils.showToast("暂无有效期内配件");
                }
                break;

            // Original-factory plan: the same flow as the brand button, with selectType 0 and the
            // factory price.
            case R.id.select_yc_bg:
                ShowYc();
                HidePp();
                EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));
                selectType = 0;
                double allprice1 = 0;
                int SelectNum1 = 0;
                int size1 = rightData.size();
                for (int i = 0; i < rightData.size(); i++) {
                    int isaddcart = rightData.get(i).getIsaddcart();
                    String price1 = rightData.get(i).getPrice1();
                    if (isaddcart != 0) {
                        if (price1 == null || price1.isEmpty()) {
                            price1 = "0";
                        }
                        allprice1 += Double.valueOf(price1);
                        SelectNum1++;
                    }
                }
                if (SelectNum1 != 0) {
                    sendInsuranceXj(selectType);
                } else {
                    AppUtils.showToast("暂无有效期内配件");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Summary dialog showing the total count, valid count and formatted price; its confirm button
     * calls sendInsuranceXj with the given type when SelectNum is nonzero.
     */
    private void showNormalDialogSure(double allPrice, int allNum, int SelectNum, int type) {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(getActivity());
        normaldialog.setTitle("消息");
        normaldialog.setMessage("总件数 :" + allNum + "件 " + "\n有效件数 :" + SelectNum + "件 \n价格 :" + AppUtils.doubleToString(allPrice));
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SelectNum != 0) {
                            sendInsuranceXj(type);
                        } else
                            AppUtils.showToast("暂无有效期内配件");
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normaldialog.show();
    }

    /**
     * Posts one item per row with nonzero isaddcart. Type 0 sends the original-factory quote only
     * when its price is nonzero. Any other type picks the lower non-zero price, with ties going to
     * brand, so 120 vs 95 gives "brand" and 0 vs 80 gives "brand". Rows where both prices are 0
     * are left out. If nothing qualifies, it shows a toast and dismisses the dialog without
     * sending a request.
     */
    private void sendInsuranceXj(int type) {
        myDialog.dialogShow();
        List<InsuranceXjItemBean> datalist = new ArrayList<>();
        if (rightData != null && rightData.size() != 0) {
            for (int i = 0; i < rightData.size(); i++) {
                int isaddcart = rightData.get(i).getIsaddcart();
                if (isaddcart != 0) {
                    String asklist_tid = rightData.get(i).getAsklist_tid();
                    String price1 = rightData.get(i).getPrice1();
                    if (price1 == null || price1.isEmpty()) {
                        price1 = "0";
                    }
                    Double ycPrice = Double.valueOf(price1);
                    String price2 = rightData.get(i).getPrice2();
                    if (price2 == null || price2.isEmpty()) {
                        price2 = "0";
                    }
                    Double PpPrice = Double.valueOf(price2);
                    if (type == 0) {
                        if (ycPrice != 0) {
                            InsuranceXjItemBean itemBean = new InsuranceXjItemBean(asklist_tid, "originalFactory", 1);
                            datalist.add(itemBean);
                        }
                    } else {
                        //选择价格较低且不为零的报价
                        if (ycPrice >= PpPrice) {
                            if (PpPrice != 0) {
                                InsuranceXjItemBean itemBean = new InsuranceXjItemBean(asklist_tid, "brand", 1);
                                datalist.add(itemBean);
                            } else {
                                if (ycPrice != 0) {
                                    InsuranceXjItemBean itemBean = new InsuranceXjItemBean(asklist_tid, "originalFactory", 1);
                                    datalist.add(itemBean);
                                }
                            }
                        } else {
                            if (ycPrice != 0) {
                                InsuranceXjItemBean itemBean = new InsuranceXjItemBean(asklist_tid, "originalFactory", 1);
                                datalist.add(itemBean);
                            } else {
                                if (PpPrice != 0) {
                                    InsuranceXjItemBean itemBean = new InsuranceXjItemBean(asklist_tid, "brand", 1);
                                    datalist.add(itemBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (datalist.size() != 0) {
            Gson gson = new Gson();
            String s = gson.toJson(datalist);
            // The item list is serialized to a JSON string first and then embedded in the outer
            // bean, which is serialized again into the single form field "data". A null license
            // number is sent as an empty string.
            InsuranceShopBean itemBean = new InsuranceShopBean("AskListToBjd", s, licenseno == null ? "" : licenseno);
            String parts = new Gson().toJson(itemBean);
            String time = AppUtils.getTime();
            // Signed the same way as the GET requests, but posted to INDEX1 as a form body.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
            String URL = GlobalContant.INDEX1;
            FormBody.Builder params = new FormBody.Builder();
            params.add("data", parts);
            FormBody build = params.build();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .addHeader("Key", key)
                    .url(URL)
                    .post(build)
                    .build();

            Call call = okHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onRequestFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The raw body is kept in the message bundle so the INSURANCE_XUNJIA failure
                    // branch can read error fields that InsuranceXjDetailBean does not carry.
                    String data = response.body().string();
                    Gson gson = new Gson();
                    InsuranceXjDetailBean bean = gson.fromJson(data, InsuranceXjDetailBean.class);
                    Message message = handler.obtainMessage(INSURANCE_XUNJIA, bean);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            });
        } else {
            AppUtils.showToast("该配件暂无此报价");
            myDialog.dialogDismiss();
        }
    }

    /**
     * The Show/Hide pairs set the background, icon and text colour of one select button; callers
     * always show one and hide the other, or hide both.
     */
    public void ShowYc() {
        select_yc_bg.setBackgroundResource(R.drawable.item_selectall);
        iv_select_yc.setImageResource(R.mipmap.icon_qx_on);
        tv_select_yc_1.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public void HideYc() {
        select_yc_bg.setBackgroundResource(R.drawable.item_selectall_off);
        iv_select_yc.setImageResource(R.mipmap.new_qx_off);
        tv_select_yc_1.setTextColor(Color.parseColor("#67717D"));
    }

    public void ShowPp() {
        select_pp_bg.setBackgroundResource(R.drawable.item_selectall);
        tv_select_pp_1.setTextColor(Color.parseColor("#FFFFFF"));
        iv_select_pp.setImageResource(R.mipmap.icon_qx_on);
    }

    public void HidePp() {
        select_pp_bg.setBackgroundResource(R.drawable.item_selectall_off);
        tv_select_pp_1.setTextColor(Color.parseColor("#67717D"));
        iv_select_pp.setImageResource(R.mipmap.new_qx_off);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is involved; the new-task flag starts the dialer as its own task.
     */
    private void showDialogCall(final String phone) {

        new AlertDialog.Builder(getActivity())
                .setTitle("供应商电话 : " + phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


}
