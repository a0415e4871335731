/*
 * Runs a purchase order screen in two stages. With no order number in the intent, it loads the
 * parts of a quote sheet and lets the user pick a city and an invoice choice, then sends an
 * inquiry that creates the order. With an order number, or once the inquiry succeeds, it loads
 * supplier quotes into two tabs. Every request goes through get(), which runs OkHttp off the main
 * thread and hands the raw JSON or an error text to handler, where the message code picks the
 * parser. Sticky EventBus price events add up the cart total shown in the bottom bar.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.CommonTabPagerAdapter;
import pelnotor.com.bcecap.adapter.NewOfferAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.OfferNewBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PurchaseOrderBean;
import pelnotor.com.bcecap.bean.PurchaseToOfferSureEventBean;
import pelnotor.com.bcecap.bean.XunjiaListEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.fragment.PJNewFragment;
import pelnotor.com.bcecap.fragment.QpsNewFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购单：为配件清单发起询价，查看汽配商报价并加入购物车
 */
public class PurchaseActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {
    /**
     * Message codes that get() passes to handler. Each code selects how the response body is
     * parsed, and ERROR carries a text to toast.
     */
    private static final int BJD_CONTENT = 1;
    private static final int ORDER_CONTENT = 2;
    private static final int QUOTE_CONTENT = 3;
    private static final int ERROR = 4;

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.offer_brand)
    TextView tvCarName;
    @BindView(R.id.offer_vin)
    TextView tvVin;
    @BindView(R.id.offer_carage)
    TextView tvCarAge;
    @BindView(R.id.offerbj_name)
    TextView tvName;
    @BindView(R.id.purchase_shop_sure_bg)
    LinearLayout shop_sure_bg;
    @BindView(R.id.xunjia_addr_bg)
    LinearLayout xunjia_addr_bg;
    @BindView(R.id.fp_img)
    ImageView img_fp;
    @BindView(R.id.fp_tv)
    TextView tv_fp;
    @BindView(R.id.qps_price)
    TextView tvPrice;
    @BindView(R.id.qps_num)
    TextView tvNum;
    @BindView(R.id.qps_sure)
    TextView tvSure;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.xunjia_new_addr_bg)
    LinearLayout addrBg;
    @BindView(R.id.xunjia_new_addr)
    TextView etAddr;
    @BindView(R.id.pj_null)
    NestedScrollView pj_null;
    @BindView(R.id.pj_have)
    LinearLayout pj_have;
    @BindView(R.id.xunjia_new_num)
    TextView etNum;
    @BindView(R.id.xunjia_new_rv)
    RecyclerView rv;
    @BindView(R.id.xunjia_new_sure)
    TextView etSure;
    @BindView(R.id.insurance_kefu)
    LinearLayout tv_kefu;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Quote sheet id from the BJDID extra, empty when the extra is absent. It is sent as is in
     * both the parts request and the inquiry request.
     */
    String bjdid = "";
    String PnameStr;
    /**
     * Purchase order number. Null or empty means no inquiry has been made yet; it is set from the
     * server reply once sendXunjia succeeds.
     */
    String cgorder;
    String status;
    String username;
    String city = "";
    /**
     * Car age from the intent. Both 0 and -1 are shown as 暂无.
     */
    int coty;
    /**
     * Controls whether the cart bar is shown once quotes appear. It defaults to true when the
     * extra is missing.
     */
    boolean isCanAdd;
    /**
     * Invoice flag sent to the server; 1 means an invoice is wanted.
     */
    int isNeedInvoice = 0;
    /**
     * Running cart total and item count, which only getPriceFromAdd changes and only ever
     * increases. The confirm button requires allPrice above zero.
     */
    double allPrice = 0;
    int num = 0;
    String serviceID;
    /**
     * Service account ids. One is picked at random for each screen and used for the online chat.
     */
    String[] customArr = {"6513735540570", "2515268130692", "4918879313615"};

    MyDialog myDialog;
    CustomPopWin customPopWin;
    CityPickerView mPicker;
    /**
     * Parts shown before the inquiry. The adapter holds this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<OfferNewBean.PartsBean> parts = new ArrayList<>();
    NewOfferAdapter partsAdapter;
    /**
     * The two tab fragments, created once in showQuote and handed to the pager adapter by
     * position.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        setTtileHide();
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initIntent must run before initView, because initView reads PnameStr, coty and bjdid for
        // the labels and the parts adapter.
        initIntent();
        initView();
        // The order number decides the stage. Without one, the parts list is shown and the cart
        // bar is hidden; otherwise quotes are fetched directly.
        if (cgorder == null || cgorder.equals("")) {
            pj_null.setVisibility(View.VISIBLE);
            pj_have.setVisibility(View.GONE);
            shop_sure_bg.setVisibility(View.GONE);
            getBjdContent();
        } else {
            getQuote();
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        // BJDID is read as an Object, so both numeric and string extras work; String.valueOf turns
        // an int 42 into "42".
        Object id = intent.getExtras() == null ? null : intent.getExtras().get("BJDID");
        bjdid = id == null ? "" : String.valueOf(id);
        PnameStr = intent.getStringExtra("PnameStr");
        cgorder = intent.getStringExtra("cgorder");
        coty = intent.getIntExtra("coty", 0);
        status = intent.getStringExtra("status");
        isCanAdd = intent.getBooleanExtra("isCanAdd", true);
        username = DataBase.getString(GlobalContant.USER_NAME);
    }

    private void initView() {
        myDialog = new MyDialog(this);
        mPicker = new CityPickerView();
        mPicker.init(this);
        tvName.setText(PnameStr == null ? "" : PnameStr);
        tvCarAge.setText(coty == 0 || coty == -1 ? "暂无" : "" + coty);
        main_right.setText("询价单");
        main_right.setVisibility(View.GONE);
        // Math.random() lies in [0,1), so multiplying by the length 3 and truncating gives index
        // 0, 1 or 2, never out of range.
        serviceID = customArr[(int) (Math.random() * customArr.length)];
        customPopWin = new CustomPopWin(this, customListener);
        partsAdapter = new NewOfferAdapter(this, parts, 2, "", "", bjdid);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(partsAdapter);
        // Each of these views sends its clicks to this activity's onClick, which dispatches on the
        // view id.
        View[] clicks = {title_back, main_right, addrBg, etSure, tvSure, xunjia_addr_bg, tv_kefu, fab};
        for (View v : clicks) {
            v.setClickable(true);
            v.setOnClickListener(this);
        }
    }

    // 已发起询价：显示汽配商报价（按汽配商 / 按配件）
    private void showQuote(XunjiaNewBean.DataBean data) {
        pj_null.setVisibility(View.GONE);
        pj_have.setVisibility(View.VISIBLE);
        // The cart bar follows isCanAdd, and the title button that opens the order view only
        // becomes visible at this stage.
        shop_sure_bg.setVisibility(isCanAdd ? View.VISIBLE : View.GONE);
        main_right.setVisibility(View.VISIBLE);
        XunjiaNewBean.DataBean.CartypeBean car = data.getCartype();
        if (car != null) {
            tvCarName.setText(car.getModel());
            tvVin.setText(car.getVin());
            tvCarAge.setText(car.getCoty() == 0 || car.getCoty() == -1 ? "暂无" : "" + car.getCoty());
            // The server's invoice flag overrides any earlier toggle, both for the display and for
            // the values passed to the fragments.
            isNeedInvoice = car.getIsNeedInvoice();
            img_fp.setImageResource(isNeedInvoice == 1 ? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
            tv_fp.setText(isNeedInvoice == 1 ? "需要发票" : "不需要发票");
        }
        // This guard keeps the fragments and pager from being rebuilt when quotes are shown again;
        // later calls only refresh the car header.
        if (fragments.size() == 0) {
            QpsNewFragment qpsNewFragment = new QpsNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "qps");
            bundle.putString("bjdid", bjdid);
            bundle.putString("orderid", cgorder);
            bundle.putString("cgorder", cgorder);
            bundle.putString("PnameStr", PnameStr);
            bundle.putString("vin", car == null ? "" : car.getVin());
            bundle.putString("cartype", car == null ? "" : car.getModel());
            bundle.putString("brandname", car == null ? "" : car.getBrandname());
            bundle.putInt("isNeedInvoice", isNeedInvoice);
            // The supplier list goes into a new ArrayList so the Bundle gets a Serializable value.
            // A null list becomes an empty one.
            bundle.putSerializable("listdata", new ArrayList<>(data.getGys() == null ? new ArrayList<XunjiaNewBean.DataBean.GysBean>() : data.getGys()));
            qpsNewFragment.setArguments(bundle);
            PJNewFragment pjNewFragment = new PJNewFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "pj");
            bundle1.putString("bjdid", bjdid);
            bundle1.putString("cgorder", cgorder);
            bundle1.putString("vin", car == null ? "" : car.getVin());
            bundle1.putString("cartype", car == null ? "" : car.getModel());
            bundle1.putString("brandname", car == null ? "" : car.getBrandname());
            bundle1.putInt("isNeedInvoice", isNeedInvoice);
            // The parts list is added only when it is non-empty, so for an empty or missing list
            // the parts fragment gets no listdata key.
            if (data.getParts() != null && data.getParts().size() != 0) {
                bundle1.putSerializable("listdata", new ArrayList<>(data.getParts()));
            }
            pjNewFragment.setArguments(bundle1);
            fragments.add(qpsNewFragment);
            fragments.add(pjNewFragment);
            // The adapter asks getFragment for positions 0 and 1, which match the order in which
            // the fragments were added above.
            CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 2, Arrays.asList("按汽配商", "按配件"), this);
            adapter.setListener(this);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.main_right:
                Intent intent = new Intent(this, XunjiaNewActivity.class);
                intent.putExtra("order", cgorder);
                startActivity(intent);
                break;
            case R.id.xunjia_new_addr_bg:
                getAddr();
                break;
            case R.id.xunjia_new_sure:   //发起询价
                // An inquiry requires at least one part in the loaded list.
                if (parts.size() == 0) {
                    AppUtils.showToast("请先选择配件");
                } else {
                    sendXunjia();
                }
                break;
            case R.id.xunjia_addr_bg:   //是否需要发票
                // Toggles between 1 and 0; any value other than 1 becomes 1.
                isNeedInvoice = isNeedInvoice == 1 ? 0 : 1;
                img_fp.setImageResource(isNeedInvoice == 1 ? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
                tv_fp.setText(isNeedInvoice == 1 ? "需要发票" : "不需要发票");
                break;
            case R.id.qps_sure:
                // Posts a "shop" event and then opens the shop screen. With nothing added, so a
                // total of 0, it only shows a toast.
                if (allPrice > 0) {
                    EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                    startActivity(new Intent(this, SelectShopActivity.class));
                } else {
                    AppUtils.showToast("请选择商品");
                }
                break;
            case R.id.insurance_kefu:
            // Both the service entry and the floating button open the same popup, anchored at the
            // bottom of the screen.
            case R.id.fab:
                customPopWin.showAtLocation(pj_have, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Popup click handler. It opens a chat with the randomly chosen service id or dials the stored
     * phone number, and it closes the popup after any click, including ids not listed here.
     */
    private View.OnClickListener customListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cus_online: // 在线客服
                    NimUIKit.startP2PSession(PurchaseActivity.this, serviceID);
                    break;
                case R.id.tv_cus_phone: //拨打电话
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + DataBase.getString(GlobalContant.USER_TEL))));
                    break;
            }
            customPopWin.dismiss();
        }
    };

    private void getAddr() {
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .confirmText("确定")
                .confirTextColor("#46ABEE")
                .cancelText("取消")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .provinceCyclic(true)
                .setLineHeigh(1)
                .build();
        // The config and the listener are set again each time the picker opens, replacing the
        // previous listener.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean cityBean, DistrictBean district) {
                if (cityBean != null) {
                    // Only the city is sent with the inquiry, while the label also shows the
                    // province; province A and city B display as "A B". A null city leaves both
                    // unchanged.
                    city = cityBean.toString().trim();
                    etAddr.setText((province == null ? "" : province.toString().trim() + " ") + city);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    private void get(JSONObject jsonObject, final int what) {
        // Shows the loading dialog. handler dismisses it for every message, whether success or
        // error.
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        // The request key is the MD5 of user id + time + salt, followed by the user id and the
        // time in plain text.
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        // The whole JSON request is appended to the INDEX URL, so the function name and its
        // parameters travel in the URL itself.
        Request request = new Request.Builder().addHeader("Key", key).url(GlobalContant.INDEX + jsonObject.toString()).build();
        // These callbacks run on an OkHttp thread, so results go through handler to reach the UI
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string and reused both for the error check and for
                // the message sent to handler.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A body that cannot be parsed, or a nonzero errcode, becomes an ERROR message
                // carrying errmsg when present and 服务器异常 otherwise.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, baseErrorBean == null || baseErrorBean.getErrmsg() == null ? "服务器异常" : baseErrorBean.getErrmsg()).sendToTarget();
                } else {
                    handler.obtainMessage(what, data).sendToTarget();
                }
            }
        });
    }

    // 配件清单内容
    private void getBjdContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Requests page 1 of the quote sheet's detail, which holds the car header and its
            // parts.
            jsonObject.put("function", "BJD_ListOrDetail");
            jsonObject.put("username", username);
            jsonObject.put("pageIndex", 1);
            jsonObject.put("BJDID", bjdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        get(jsonObject, BJD_CONTENT);
    }

    // 发起询价：配件清单生成采购单
    private void sendXunjia() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_PurchaseOrders");
            jsonObject.put("bjdid", bjdid);
            // City is still empty if the user never picked one; the request is sent anyway.
            jsonObject.put("city", city);
            jsonObject.put("IsNeedInvoice", isNeedInvoice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        get(jsonObject, ORDER_CONTENT);
    }

    // 采购单的汽配商报价
    private void getQuote() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "AskListNew_Detail");
            jsonObject.put("order", cgorder);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        get(jsonObject, QUOTE_CONTENT);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the switch, so it closes on every outcome, including
            // ERROR.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case BJD_CONTENT:
                    OfferNewBean bean = new Gson().fromJson(msg.obj.toString(), OfferNewBean.class);
                    if (bean.isSuccess()) {
                        // The car header comes from the first data entry only.
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            OfferNewBean.DataBean car = bean.getData().get(0);
                            tvCarName.setText(car.getMxcx());
                            tvVin.setText(car.getVin());
                            tvCarAge.setText(car.getCoty() == 0 || car.getCoty() == -1 ? "暂无" : "" + car.getCoty());
                        }
                        // The parts list is replaced in place, and the count label follows its
                        // size, so a reply with no parts shows 0.
                        parts.clear();
                        if (bean.getParts() != null) {
                            parts.addAll(bean.getParts());
                        }
                        etNum.setText("" + parts.size());
                        partsAdapter.notifyDataSetChanged();
                    }
                    break;
                case ORDER_CONTENT:
                    PurchaseOrderBean orderBean = new Gson().fromJson(msg.obj.toString(), PurchaseOrderBean.class);
                    if (orderBean.isSuccess()) {
                        // Stores the new order number before getQuote, which sends it. The two
                        // events let subscribers know the inquiry was created.
                        cgorder = orderBean.getOrder();
                        AppUtils.showToast("发起询价成功");
                        EventBus.getDefault().post(new XunjiaListEventBean(true));
                        EventBus.getDefault().post(new PurchaseToOfferSureEventBean(true));
                        getQuote();
                    }
                    break;
                case QUOTE_CONTENT:
                    XunjiaNewBean quoteBean = new Gson().fromJson(msg.obj.toString(), XunjiaNewBean.class);
                    // Only the first data entry is shown; a failed or empty reply leaves the
                    // screen unchanged.
                    if (quoteBean.isSuccess() && quoteBean.getData() != null && quoteBean.getData().size() != 0) {
                        showQuote(quoteBean.getData().get(0));
                    }
                    break;
                case ERROR:
                    AppUtils.showToast(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Because the subscription is sticky, a price event posted before registration is still
     * delivered once this activity registers. Each event adds its price and one item, so prices
     * 12.5 and then 7.5 give a total of 20 and "共2件".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(PJAddNumEventBean bean) {
        allPrice = allPrice + bean.getPrice();
        tvPrice.setText(AppUtils.doubleToString(allPrice));
        num += 1;
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText("共" + num + "件");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds this destroyed activity or delivers events
        // to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
