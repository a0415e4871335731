/*
 * Loads the parts list for a vehicle quote from the server, lets the user switch between two price
 * columns, add or remove GS items through a popup, pick a discount and type a plate number on a
 * custom keyboard, then saves everything back. Every request appends a JSON payload to a base URL
 * and signs it with a Key header built from the stored user tid and the current time. Responses
 * arrive on OkHttp worker threads, and UI work is posted back with runOnUiThread. Adapters, popups
 * and other screens reach this activity through sticky EventBus events and two adapter callbacks,
 * which trigger total recalculation. Saving runs in a fixed order: the quote header first, then
 * one request per part, and the screen closes after the last part's save succeeds.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.JudgeGSDetailAdapter;
import pelnotor.com.bcecap.adapter.OfferAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.DiscountEventBean;
import pelnotor.com.bcecap.bean.GSADDBean;
import pelnotor.com.bcecap.bean.GsActToOfferEventBean;
import pelnotor.com.bcecap.bean.JudgeGSDetailBean;
import pelnotor.com.bcecap.bean.JudgeGsAddBean;
import pelnotor.com.bcecap.bean.JudgeGsDelBean;
import pelnotor.com.bcecap.bean.JudgePopGSADDbean;
import pelnotor.com.bcecap.bean.MyJudgeGsBean;
import pelnotor.com.bcecap.bean.OfferBean;
import pelnotor.com.bcecap.bean.OfferCarSaveBean;
import pelnotor.com.bcecap.bean.OfferDeleEventBean;
import pelnotor.com.bcecap.bean.OfferToSelectEventBean;
import pelnotor.com.bcecap.bean.OfferUpdateBean;
import pelnotor.com.bcecap.bean.OfferUpdateEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.DiscountPopWin;
import pelnotor.com.bcecap.widget.JudgeGSPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the GS adapter's sendMoney callback (sendItemMoney), the parts adapter's
 * updatePjMoney callback (updatePJprice) and a touch listener shared by the form fields and their
 * row backgrounds. Both adapters are handed this instance in initView, so their edits come back
 * here to refresh the totals.
 */
public class OfferActivity extends BaseActivity implements JudgeGSDetailAdapter.sendMoney, View.OnTouchListener,OfferAdapter.updatePjMoney {
    @BindView(R.id.offer_name)
    EditText offercname;
    @BindView(R.id.gs_bg)
    LinearLayout gs_bg;
    @BindView(R.id.activity_offer)
    LinearLayout ll_bg;
    /**
     * Custom on-screen keyboard used only for the plate field offerCarnumber; the system input
     * method is suppressed for that field, and changeKeyboard(boolean) switches this view between
     * two layouts.
     */
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.hb_offer)
    HeaderBar headerBar;
    @BindView(R.id.offer_brand)
    TextView offerBrand;
    @BindView(R.id.offer_vin)
    TextView offerVin;

    @BindView(R.id.offer_discount_tv)
    TextView offer_discount_tv;
    @BindView(R.id.offerbj_carname_bg)
    LinearLayout offerbj_carname_bg;
    @BindView(R.id.offerbj_vin_bg)
    LinearLayout offerbj_vin_bg;
    @BindView(R.id.offerbj_carage_bg)
    LinearLayout offerbj_carage_bg;
    @BindView(R.id.offerbj_tel)
    LinearLayout offerbj_tel;
    @BindView(R.id.offer_carnumber)
    EditText offerCarnumber;
    @BindView(R.id.offer_carage)
    EditText offerCarage;
    @BindView(R.id.offer_phone)
    EditText offerPhone;
    @BindView(R.id.offer_carname_bg)
    LinearLayout offer_carname_bg;
    @BindView(R.id.offer_carnumber_bg)
    LinearLayout offer_carnumber_bg;
    @BindView(R.id.offer_gs)
    LinearLayout offerGs;
    @BindView(R.id.offer_pj_rv)
    RecyclerView offer_pj_rv;
    @BindView(R.id.offer_gs_rv)
    RecyclerView offer_gs_rv;
    @BindView(R.id.offer_add)
    TextView offer_add;
    @BindView(R.id.offer_save)
    TextView offer_save;
    @BindView(R.id.offer_price_zc)
    FrameLayout offerZc;
    @BindView(R.id.offer_price_4s)
    FrameLayout offer4s;
    @BindView(R.id.tv_offer_zc)
    TextView tv_offer_zc;
    @BindView(R.id.tv_offer_4s)
    TextView tv_offer_4s;
    @BindView(R.id.iv_offer_zc)
    ImageView iv_offer_zc;
    @BindView(R.id.iv_offer_4s)
    ImageView iv_offer_4s;
    /**
     * Holds the parts total as plain text such as "26.0"; sendItemMoney parses it back into a
     * number, so it must stay numeric.
     */
    @BindView(R.id.offer_pj_price)
    TextView offer_pj_price;
    @BindView(R.id.offer_gsprice)
    TextView offer_gs_price;
    @BindView(R.id.offer_pj_price_4s)
    TextView offer_pj_price_4s;
    /**
     * Made visible in parseJsonDataADD once a GS reply succeeds.
     */
    @BindView(R.id.offer_gs_price_bg)
    LinearLayout offer_gs_price_bg;
    @BindView(R.id.offer_gs_price_4s)
    TextView offer_gs_price_4s;
    /**
     * Grand total of parts plus GS; most paths format it with df and append two spaces.
     */
    @BindView(R.id.offer_allprice)
    TextView offer_allprice;
    @BindView(R.id.offer_discount)
    FrameLayout offer_discount;
    /**
     * Parts lines shown by pjadapter. The list object is created once in initData and later
     * cleared and refilled in place, because the adapter keeps this same reference.
     */
    List<OfferBean.DataBean> pjData;
    OfferAdapter pjadapter;
    String carname, carage;
    /**
     * The "number" string-array extra; its entries are joined with commas into carUrl, which is
     * sent as hkscode when loading parts.
     */
    String[] msg;
    /**
     * Comma-joined hkscode list: extras {"A","B"} give "A,B". An empty or absent extra leaves the
     * empty string, and onNewIntent resets it before rebuilding.
     */
    String carUrl = "";
    String carNumber, username, brand, vin, carAge, marketData,tid;
    /**
     * Quote id sent as BJDID and GSTID. It starts from the intent extra and is overwritten by the
     * BJDID returned in each parts response, so later saves target the id the server returned.
     */
    String BJDid = "",groupname;
    /**
     * Discount percentage as text, "100" by default, replaced by the value chosen in
     * DiscountPopWin and sent as scale when saving.
     */
    String discount,hkscode;
    boolean isShow;
    /**
     * Matches a text of exactly one character in the CJK range U+4E00 to U+9FA5; onKey uses it to
     * detect that the first plate character has just been typed.
     */
    private String reg = "[\\u4e00-\\u9fa5]";
    MyDialog myDialog;
    Keyboard numberKey;
    Keyboard province_keyboard;
    Double gsTotalMoney = 0.0;
    /**
     * Rebuilt in parseJsonDataGS each time the popup opens and null until then, hence the null
     * checks before dismiss.
     */
    JudgeGSPopWin judgeGSPopWin;
    /**
     * Discount choices "75" to "100" in steps of 5, six entries filled in initView.
     */
    List<String> discountdata;
    DiscountPopWin discountPopWin;
    /**
     * Items offered by the GS popup for one hkscode: cleared before each fetch in getMsgFromGS and
     * appended from the reply in parseJsonDataGS.
     */
    List<JudgeGsAddBean.DataBean> GSData;
    //得到gs的数据
    List<JudgePopGSADDbean> gsAdddata;
    //添加gs
    List<GSADDBean.DataBean> gsList;
    List<JudgeGSDetailBean.DataBean> gsDetaildata;
    //已经添加的数据
    JudgeGSDetailAdapter gsDetailAdapter;
    /**
     * Click handler passed into JudgeGSPopWin. Back closes the popup. Confirm submits the items
     * ticked in the popup (gsAdddata) through savGsPop(0), whose reply replaces gsList and closes
     * the popup; with nothing ticked it only shows a toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gs_pop_back:
                    judgeGSPopWin.dismiss();
                    break;
                case R.id.gs_pop_sure:
                   if(gsAdddata.size()!=0){
                       savGsPop(0);
                   }else {
                       ToastUtil.show("请选择工时");
                   }
                    break;
            }
        }
    };
    /**
     * Parts total for the current price mode, as set by a mode tab or by parseJsonData;
     * getMsgFromAdapterUpdate instead stores parts plus GS total here.
     */
    double price;
    /**
     * Sum of the GS items' own prices, recomputed by parseJsonDataADD and sendItemMoney and added
     * to the parts total for offer_allprice.
     */
    Double totalMoney = 0d;
    /**
     * At least one integer digit and exactly two decimals: 12.5 becomes "12.50" and 0.456 becomes
     * "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Price mode: 0 uses each part's partsprice, 1 uses its price_4s. It is set by the two mode
     * tabs, sent as type when saving and read by getMsgFromAdapterUpdate.
     */
    int type;
    double pjTotal;
    double total4s;
    double pjToalPrice4s;//替换件4s店总价
    double pjTotalPrice;//替换件总价
    double totalgs4s;//工时4s店总价
    /**
     * GS difference, totalgs4s minus totalMoney; for example 150.0 and 120.0 are shown as "30.0".
     */
    double totalGscha;
    /**
     * Parts difference, the price_4s total minus the partsprice total.
     */
    double totalPJcha;
    double price_4s;
    /**
     * Separate from pjTotalPrice. Only updatePJprice writes it, so the mode tabs never read its
     * value.
     */
    double pjTotalprice=0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        // The guard matters because EventBus throws when a subscriber registers twice. Registering
        // also delivers any pending sticky events of the subscribed types at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        headerBar.setTitle("配件清单");
        setTtileHide();
        // initData creates the lists and starts the async parts load; initView then builds
        // adapters over those same lists. The load's UI update is posted to the main thread, so it
        // runs after onCreate returns and pjadapter exists.
        initData();
        initView();
    }

    /**
     * Reuses this instance for a new launch. The intent is stored so later getIntent calls see it,
     * carUrl is rebuilt from the new "number" extra, and the parts list is reloaded; other extras
     * such as carName or VIN are not reread here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The reset is needed because the loop below appends to carUrl; without it the old codes
        // would stay in front of the new ones.
        carUrl = "";
        if (intent.getStringArrayExtra("number") != null && intent.getStringArrayExtra("number").length != 0) {
            msg = intent.getStringArrayExtra("number");
        } else {
            msg = new String[0];
        }
        if (msg != null || msg.length != 0) {
            for (int i = 0; i < msg.length; i++) {
                carUrl += msg[i] + ",";
            }
        }
        // Drops the trailing comma left by the loop, so "A,B," becomes "A,B"; an empty carUrl is
        // left as it is.
        if (carUrl.length() > 0) {
            carUrl = carUrl.substring(0, carUrl.length() - 1);
        }
        getContent();
    }

    /**
     * Binds both lists to their RecyclerViews and registers this activity as the callback for each
     * adapter. Nested scrolling is switched off for the parts list so it does not scroll on its
     * own inside the page.
     */
    private void initView() {
        pjadapter = new OfferAdapter(this, pjData);
        offer_pj_rv.setLayoutManager(new LinearLayoutManager(this));
        offer_pj_rv.setAdapter(pjadapter);
        offer_pj_rv.setNestedScrollingEnabled(false);
        pjadapter.notifyDataSetChanged();
        pjadapter.setmSendMoney(this);
        // The adapter shares the gsList reference, which starts empty here and is filled only by
        // GS replies or events.
        gsDetailAdapter = new JudgeGSDetailAdapter(this, gsList, true, true);
        gsDetailAdapter.setmSendMoney(this);
        offer_gs_rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        offer_gs_rv.setAdapter(gsDetailAdapter);
        gsDetailAdapter.notifyDataSetChanged();
        // Adds "75", "80", "85", "90", "95" and "100" in that order.
        for (int i = 75; i <= 100; i += 5) {
            discountdata.add(i + "");
        }
        discountPopWin = new DiscountPopWin(this, discountdata);
        // Restores full window brightness whenever the discount popup closes, pairing with the
        // darkenBackground(0.2f) call in onClick.
        discountPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Reads the launch extras into fields and fills the form, wires click and touch listeners,
     * then starts the first parts load. getContent reads username, carname, brand, vin, BJDid and
     * groupname, so all of them are set before that call.
     */
    private void initData() {
        discount = "100";
        myDialog = new MyDialog(this);
        discountdata = new ArrayList<>();
        gsList = new ArrayList<>();
        gsAdddata = new ArrayList<>();
        gsDetaildata = new ArrayList<>();
        GSData = new ArrayList<>();
        headerBar.setTitle("配件清单");
        // The stored username is sent in the parts request.
        username = DataBase.getString("username");
        Intent intent = getIntent();
        BJDid = intent.getStringExtra("BJDid");
        carname = intent.getStringExtra("carName");
        marketData = intent.getStringExtra("marketData");
        carNumber = intent.getStringExtra("carNumber");
        offerCarnumber.setText(carNumber);
        carAge = intent.getStringExtra("carage");
        offerCarage.setText(carAge);
        if (intent.getStringArrayExtra("number") != null && intent.getStringArrayExtra("number").length != 0) {
            msg = intent.getStringArrayExtra("number");
        } else {
            msg = new String[0];
        }
        // This is the same join as in onNewIntent but without a reset, because on first creation
        // carUrl still holds its empty initial value.
        if (msg != null || msg.length != 0) {
            for (int i = 0; i < msg.length; i++) {
                carUrl += msg[i] + ",";
            }
        }
        if (carUrl.length() > 0) {
            carUrl = carUrl.substring(0, carUrl.length() - 1);
        }
        brand = intent.getStringExtra("brand");
        vin = intent.getStringExtra("VIN");
        // A missing VIN shows a placeholder text. saveContent reads this TextView, so that text is
        // what gets sent as vin.
        offerVin.setText(vin == null ? "暂无" : vin);
        groupname = intent.getStringExtra("groupname");
        pjData = new ArrayList<>();
        offer4s.setClickable(true);
        offerZc.setClickable(true);
        // The activity itself handles these clicks in onClick.
        offerZc.setOnClickListener(this);
        offer4s.setOnClickListener(this);
        offerGs.setClickable(true);
        offerGs.setOnClickListener(this);
        offer_add.setClickable(true);
        offer_add.setOnClickListener(this);
        offer_save.setClickable(true);
        offer_save.setOnClickListener(this);
        offer_discount.setClickable(true);
        offer_discount.setOnClickListener(this);
        // All form fields and their row backgrounds share onTouch, which decides whether the plate
        // keyboard stays visible.
        offerCarnumber.setOnTouchListener(this);
        offerCarage.setOnTouchListener(this);
        offerPhone.setOnTouchListener(this);
        ll_bg.setOnTouchListener(this);
        offercname.setOnTouchListener(this);
        offer_carnumber_bg.setOnTouchListener(this);
        offerbj_carname_bg.setOnTouchListener(this);
        offerbj_vin_bg.setOnTouchListener(this);
        offerbj_carage_bg.setOnTouchListener(this);
        offer_carname_bg.setOnTouchListener(this);
        offerbj_tel.setOnTouchListener(this);
        offerBrand.setText(carname);
        getContent();
    }

    //得到EventBus的数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGS(MyJudgeGsBean bean) {
        // Sticky main-thread handler. When the event asks to add, the previous offer list is
        // dropped and the items for the event's hkscode are fetched; the popup opens only after
        // that reply arrives.
        boolean add = bean.isADD();
        if (add) {
            GSData.clear();
            getMsgFromPop(bean.getHkscode());
        }
    }

    //得到EventBus的数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGSpopAdd(JudgePopGSADDbean bean) {
        // Mirrors a tick or untick in the GS popup into gsAdddata. Ticking appends the bean
        // without looking for an existing entry, and unticking removes entries whose fldm equals
        // the event's; stored beans need a non-null fldm because equals is called on it.
        if (bean.isCheck()) {
            gsAdddata.add(bean);
        } else {
            for (int i = 0; i < gsAdddata.size(); i++) {
                if (gsAdddata.get(i).getFldm().equals(bean.getFldm())) {
                    gsAdddata.remove(i);
                }
            }
        }
    }

    /**
     * Shows the progress dialog and requests the GS items for one hkscode, passed as a query
     * parameter appended to GONGSHILEFT_ITEM_ADD. A nonzero errcode is shown as a toast; success
     * goes to parseJsonDataGS, which also dismisses the dialog.
     */
    private void getMsgFromPop(String hkscode) {
        myDialog.dialogShow();
        String url = GlobalContant.GONGSHILEFT_ITEM_ADD;
        String endUrl = "hkscode=" + hkscode;
        url = url + endUrl;
        String time = AppUtils.getTime();
        // Signature used by every request here: the MD5 of tid, time and a fixed salt string,
        // followed by the same tid and time in clear. For example, tid 7 and time t give md5("7" +
        // t + salt) + "7" + t.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each request, with a 10 second connect timeout and a 20 second
        // read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on an OkHttp worker thread, so the callbacks below must not touch
        // views directly; UI work goes through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole reply once. The same text is parsed first as
                // BaseErrorBean to check errcode, then again as the full bean.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataGS(data);//解析数据
                }
            }
        });
    }

    /**
     * Runs on the OkHttp thread and appends the items to GSData there. Then, on the main thread,
     * it dims the window, closes the progress dialog and opens a new JudgeGSPopWin centred on the
     * root layout with onClickListener as its button handler; the popup restores brightness when
     * dismissed.
     */
    private void parseJsonDataGS(String data) {
        Gson gson = new Gson();
        JudgeGsAddBean bean = gson.fromJson(data, JudgeGsAddBean.class);
        List<JudgeGsAddBean.DataBean> data1 = bean.getData();
        GSData.addAll(data1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                darkenBackground(0.2f);
                myDialog.dialogDismiss();
                judgeGSPopWin = new JudgeGSPopWin(getBaseContext(), onClickListener, GSData, BJDid);
                judgeGSPopWin.showAtLocation((View) findViewById(R.id.activity_offer), Gravity.CENTER, 0, 0);
                judgeGSPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        darkenBackground(1f);
                    }
                });
            }
        });
    }

    /**
     * Handles the activity's own clicks: the two price-mode tabs, the GS entry, the discount
     * picker, adding parts and saving.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.offer_price_zc:
                // Mode 0: the adapter shows partsprice, the parts total becomes pjTotalPrice, and
                // the grand total is that plus totalMoney, so 21.0 and 30.0 show as "51.00  ". The
                // style calls swap the highlight to this tab.
                type = 0;
                price = pjTotalPrice;
                pjadapter.setPriceChange(0);
                pjadapter.notifyDataSetChanged();
                offer_pj_price.setText(price + "");
                offer4s.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tv_offer_4s.setTextColor(Color.parseColor("#2E2E2E"));
                iv_offer_4s.setVisibility(View.GONE);
                offerZc.setBackgroundResource(R.drawable.blue_line);
                tv_offer_zc.setTextColor(Color.parseColor("#1E8AFF"));
                iv_offer_zc.setVisibility(View.VISIBLE);
                offer_allprice.setText(df.format(price + totalMoney) + "  ");
                break;
            case R.id.offer_price_4s:
                // Mode 1 does the same with the price_4s total pjToalPrice4s and highlights the
                // other tab.
                type = 1;
                price = pjToalPrice4s;
                pjadapter.setPriceChange(1);
                pjadapter.notifyDataSetChanged();
                offer_pj_price.setText(price + "");
                offerZc.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tv_offer_zc.setTextColor(Color.parseColor("#2E2E2E"));
                iv_offer_zc.setVisibility(View.GONE);
                offer4s.setBackgroundResource(R.drawable.blue_line);
                tv_offer_4s.setTextColor(Color.parseColor("#1E8AFF"));
                iv_offer_4s.setVisibility(View.VISIBLE);
                offer_allprice.setText(df.format(price + totalMoney) + "  ");
                break;
            case R.id.offer_gs:
                // Before opening GongshiActivity, the current GS list is resent with savGsPop(1).
                // The size check matters because savGsPop's trailing-comma trim needs at least one
                // item.
                if(gsList.size()!=0){
                    savGsPop(1);
                }
                Intent intent = new Intent(this, GongshiActivity.class);
                intent.putExtra("carNumber", carname);
                intent.putExtra("brand", brand);
                intent.putExtra("carname", carname);
                intent.putExtra("tid", BJDid);
                intent.putExtra("coty", offerCarage.getText().toString());
                startActivity(intent);
                break;
            case R.id.offer_discount:
                // Shows the discount popup over the root layout and dims the window.
                // getMsgFromDiscount closes it on selection, and its dismiss listener restores
                // brightness.
                discountPopWin.showAtLocation((View) findViewById(R.id.activity_offer), Gravity.CENTER, 0, 0);
                darkenBackground(0.2f);
                break;
            case R.id.offer_add:
                Intent intent1 = new Intent(this, SelectActivity.class);
                startActivity(intent1);
                break;
            case R.id.offer_save:
                // GS items are sent first and the quote header second; both requests are
                // asynchronous and neither waits for the other.
                if(gsList.size()!=0){
                    savGsPop(1);
                }
                saveContent();
                break;
        }
    }

    /**
     * Saves the quote header (EditBJD) from the current form values, price mode and discount; on
     * success parseJsonDataSave continues with one request per part.
     */
    private void saveContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditBJD");
            jsonObject.put("BJDID", BJDid);
            // An empty car-age field is sent as the number 0, any other text as a string.
            jsonObject.put("coty", offerCarage.getText().toString() == null || offerCarage.getText().toString().equals("") ? 0 : offerCarage.getText().toString());
            jsonObject.put("tel", offerPhone.getText().toString());
            jsonObject.put("cph", offerCarnumber.getText().toString());
            jsonObject.put("type", type);
            jsonObject.put("scale", discount);
            jsonObject.put("cname", offercname.getText().toString());
            jsonObject.put("vin", offerVin.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataSave(data);//解析数据
                }
            }
        });
    }

    /**
     * On success starts savePjPrice for each index from 0 upward on the main thread. With an empty
     * parts list nothing more is sent, and the screen stays open.
     */
    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        OfferCarSaveBean bean = gson.fromJson(data, OfferCarSaveBean.class);
        if (bean.isSuccess()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < pjData.size(); i++) {
                        savePjPrice(i);
                    }
                }
            });
        }
    }

    /**
     * Sends one part's id, count and partsprice with EditOrDeleteParts. pos is kept in the
     * callback so the reply can tell whether it belongs to the last part.
     */
    private void savePjPrice(int pos) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditOrDeleteParts");
            jsonObject.put("partsID", pjData.get(pos).getPartsID());
            jsonObject.put("count", pjData.get(pos).getCount());
            jsonObject.put("price", pjData.get(pos).getPartsprice());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataPJSave(data,pos);//解析数据
                }
            }
        });
    }

    /**
     * Finishes the save flow only when the reply for the last index succeeds: it shows a toast,
     * posts OfferToSelectEventBean(true), opens OfferListActivity and finishes. The part requests
     * run concurrently, so the last index's reply may arrive before the others.
     */
    private void parseJsonDataPJSave(String data,int pos) {
        Gson gson = new Gson();
        OfferUpdateBean bean = gson.fromJson(data, OfferUpdateBean.class);
        if(bean.isSuccess()&& pos==pjData.size()-1){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast("保存报价单成功");
                    EventBus.getDefault().post(new OfferToSelectEventBean(true));
                    Intent intent = new Intent(OfferActivity.this, OfferListActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Loads the parts for this vehicle (e_GetPartsArray) with status 1 and an empty oecode; a
     * missing BJDid is sent as an empty string. The progress dialog closes on network failure, on
     * a server error, or after parseJsonData updates the list.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_GetPartsArray");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", carname);
            jsonObject.put("status",1);
            jsonObject.put("hkscode",carUrl);
            jsonObject.put("brandname",brand);
            jsonObject.put("oecode","");
            jsonObject.put("vin",vin);
            jsonObject.put("BJDID",BJDid==null?"":BJDid);
            jsonObject.put("groupname",groupname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);//解析数据
                }
            }
        });
    }

    /**
     * Replaces pjData with the reply, adopts the returned BJDID and recomputes both parts totals
     * as count times price. For example, a line of count 2 at 10.5 with price_4s "12" and a line
     * of count 1 at 5 with "6" give pjTotalPrice 26.0 and pjToalPrice4s 30.0, so the difference
     * shown is 4.0.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        if (pjData.size() != 0) {
            pjData.clear();
        }
        OfferBean bean = gson.fromJson(data, OfferBean.class);
        List<OfferBean.DataBean> data1 = bean.getData();
        BJDid=bean.getBJDID();
        // A null or empty data array leaves pjData empty, so both totals come out as 0.
        if(bean.getData()!=null&& bean.getData().size()!=0){
            pjData.addAll(data1);
        }
        pjTotalPrice = 0d;
        pjToalPrice4s = 0d;
        for (int i = 0; i < pjData.size(); i++) {
            double partsprice = pjData.get(i).getPartsprice();
            String price_4s = pjData.get(i).getPrice_4s();
            // price_4s arrives as text and must parse as a number; Double.valueOf throws for null
            // or non-numeric values.
            Double price4s = Double.valueOf(price_4s);
            int count = pjData.get(i).getCount();
            pjTotalPrice += (count * partsprice);
            pjToalPrice4s += (price4s * count);
        }
        // The shown parts state defaults to mode 0 here: price takes pjTotalPrice, and the adapter
        // is switched to partsprice below.
        price = pjTotalPrice;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                totalPJcha = pjToalPrice4s - pjTotalPrice;
                offer_pj_price_4s.setText(totalPJcha + "");
                pjadapter.setPriceChange(0);
                pjadapter.setCarimg(carname,brand);
                pjadapter.notifyDataSetChanged();
                myDialog.dialogDismiss();
            }
        });
    }

    /**
     * After a part is edited, redraws the list and recomputes both parts totals. The shown parts
     * total follows type, and price becomes parts plus GS total shown without df, so 26.0 and
     * totalMoney 30.0 give "56.0".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterUpdate(OfferUpdateEventBean bean) {//更新配件
        if (bean.isUpdate()) {
            pjadapter.notifyDataSetChanged();
            pjTotalPrice = 0d;
            pjToalPrice4s = 0d;
            pjTotal = 0d;
            for (int i = 0; i < pjData.size(); i++) {
                int count = pjData.get(i).getCount();
                double partsprice = pjData.get(i).getPartsprice();
                String price_4s = pjData.get(i).getPrice_4s();
                Double price4S = Double.valueOf(price_4s);
                pjTotalPrice += (count * partsprice);
                pjToalPrice4s += (count * price4S);
            }
            if (type == 0) {
                pjTotal = pjTotalPrice;
            } else if (type == 1) {
                pjTotal = pjToalPrice4s;
            }
            offer_pj_price.setText(pjTotal + "");
            price = pjTotal + totalMoney;
            offer_allprice.setText(price + "");
        }
    }

    /**
     * A delete event from the parts adapter closes this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterDelete(OfferDeleEventBean bean) {//删除配件
        if (bean.getIsDelete()) {
            finish();
        }
    }

    //得到gs删除的数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGSDelete(JudgeGsDelBean bean) {
        // pos is an index into gsList, so the event must refer to the list as it is currently
        // shown.
        deleteGs(bean.getPos());
    }

    /**
     * Shows the chosen value with a percent sign, such as "85%", closes the popup and keeps "85"
     * in discount for saveContent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromDiscount(DiscountEventBean bean) {
        if (bean.isDiscountSelect()) {
            offer_discount_tv.setText(bean.getDiscount() + "%");
            discountPopWin.dismiss();
            discount = bean.getDiscount();
        }
    }

    /**
     * Sends one GS item from gsList with isdelete true through EditValuationOrder, wrapped as a
     * one-element array. The reply goes through parseJsonDataADD, which replaces gsList with the
     * server's list.
     */
    private void deleteGs(int pos) {
        JSONObject jsonObjectItem = new JSONObject();
        try {
            jsonObjectItem.put("gs", gsList.get(pos).getGs());
            jsonObjectItem.put("wxxm", gsList.get(pos).getWxxm());
            jsonObjectItem.put("price", gsList.get(pos).getPrice());
            jsonObjectItem.put("xmdm", gsList.get(pos).getXmdm());
            jsonObjectItem.put("isdelete", true);
            jsonObjectItem.put("tid", gsList.get(pos).getTid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // gs is put as a string holding the array, so in the outer JSON it appears as an escaped
        // string rather than a nested array.
        String itemJson="[" + jsonObjectItem.toString() + "]";
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditValuationOrder");
            jsonObject.put("GSTID", BJDid);
            jsonObject.put("gs", itemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataADD(data);//解析数据
                }
            }
        });
    }

    /**
     * Sends a whole GS list with EditValuationOrder and isdelete false. Mode 0 takes the popup
     * selections in gsAdddata (name from xmmc, tid from itemTid); any other value takes gsList.
     * The parameter hides the price-mode field of the same name, which stays untouched.
     */
    private void savGsPop(int type) {
        String itemJson="";
        if(type==0){
            for (int j = 0; j < gsAdddata.size(); j++) {
                 JSONObject jsonObjectItem = new JSONObject();
                try {
                    jsonObjectItem.put("gs", gsAdddata.get(j).getGs());
                    jsonObjectItem.put("wxxm", gsAdddata.get(j).getXmmc());
                    jsonObjectItem.put("price", gsAdddata.get(j).getPrice());
                    jsonObjectItem.put("xmdm", gsAdddata.get(j).getXmdm());
                    jsonObjectItem.put("isdelete", false);
                    jsonObjectItem.put("tid", gsAdddata.get(j).getItemTid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                itemJson+=jsonObjectItem.toString()+",";
            }
        }else {
            for (int j = 0; j < gsList.size(); j++) {
                 JSONObject jsonObjectItem = new JSONObject();
                try {
                    jsonObjectItem.put("gs", gsList.get(j).getGs());
                    jsonObjectItem.put("wxxm", gsList.get(j).getWxxm());
                    jsonObjectItem.put("price", gsList.get(j).getPrice());
                    jsonObjectItem.put("xmdm", gsList.get(j).getXmdm());
                    jsonObjectItem.put("isdelete", false);
                    jsonObjectItem.put("tid", gsList.get(j).getTid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                itemJson+=jsonObjectItem.toString()+",";
            }
        }
        // Turns "{a},{b}," into "[{a},{b}]". With no items, substring(0, -1) throws, so callers
        // check the list size first.
        String itemjson = "[" + itemJson.substring(0, itemJson.length() - 1) + "]";
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditValuationOrder");
            jsonObject.put("GSTID", BJDid);
            jsonObject.put("gs", itemjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String MD5 = StringUtil.makeMd5(md5Org);
        String key = MD5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataADD(data);//解析数据
                }
            }
        });
    }

    /**
     * Shared reply handler for adding, resending and deleting GS items. On success it replaces
     * gsList with the server's list, shows the GS price row, closes the GS popup if one exists and
     * recomputes the GS totals.
     */
    private void parseJsonDataADD(String data) {
        Gson gson = new Gson();
        GSADDBean bean = gson.fromJson(data, GSADDBean.class);
        if (bean.isSuccess()) {
            if (gsList.size() != 0) {
                gsList.clear();
            }
            final List<GSADDBean.DataBean> data1 = bean.getData();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    offer_gs_price_bg.setVisibility(View.VISIBLE);
                    gsList.addAll(data1);
                    gsDetailAdapter.notifyDataSetChanged();
                    if (judgeGSPopWin != null) {
                        judgeGSPopWin.dismiss();
                    }
                    gsDetaildata.clear();
                    totalMoney=0d;
                    totalgs4s=0d;
                    for (int i = 0; i < gsList.size(); i++) {
                        // Only items with a non-empty gs_4s count toward either total, and a null
                        // price counts as 0. Items "80"/"100" and "40"/"50" give totalMoney 120.0,
                        // totalgs4s 150.0 and a difference of 30.0.
                        if(gsList.get(i).getGs_4s()!=null&&!gsList.get(i).getGs_4s().equals("")){
                            String total=gsList.get(i).getPrice();
                            if (total==null){
                                total="0";
                            }
                            Double aDouble=Double.valueOf(total);
                            totalMoney+=aDouble;
                            String gs_4s=gsList.get(i).getGs_4s();
                            Double gs4s=Double.valueOf(gs_4s);
                            totalgs4s+=gs4s;
                        }
                    }
                    // Unlike sendItemMoney, this path does not update offer_gs_price or the grand
                    // total.
                    totalGscha=totalgs4s-totalMoney;
                    offer_gs_price_4s.setText(totalGscha+"");
                }
            });
        }
    }

    /**
     * Adopts the GS list posted by the GS screen and closes the popup; totals are not recalculated
     * in this handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGsAct(GsActToOfferEventBean bean) {//同步工时页面的gs数据
        List<GSADDBean.DataBean> gsData = bean.getData();
        if (gsList.size() != 0) {
            gsList.clear();
        }
        gsList.addAll(gsData);
        gsDetailAdapter.notifyDataSetChanged();
        if (judgeGSPopWin != null) {
            judgeGSPopWin.dismiss();
        }
        gsDetaildata.clear();
    }

    //使背景变暗
    private void darkenBackground(Float bgcolor) {
        // Sets the whole window's alpha: 0.2f while a popup is open and 1f on dismiss.
        // FLAG_DIM_BEHIND is added on every call and is not cleared in this class.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to this finished activity or holding
        // a reference to it.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Callback from JudgeGSDetailAdapter after a GS price changes. It recomputes totalMoney and
     * totalgs4s from gsList, copies each item's price and tid into the popup selection with the
     * same xmdm, and refreshes the GS total, the difference and the grand total.
     */
    @Override
    public void sendItemMoney(String money) {
        totalMoney=0d;
        totalgs4s=0d;
        for (int i = 0; i < gsList.size(); i++) {
            // Here an item counts when its price is non-empty, and a missing gs_4s counts as 0;
            // this is the reverse of the filter in parseJsonDataADD.
            if (gsList.get(i).getPrice() != null&&!gsList.get(i).getPrice().equals("")) {
                String total=gsList.get(i).getPrice();
                Double aDouble=Double.valueOf(total);
                totalMoney+=aDouble;
                String gs_4s=gsList.get(i).getGs_4s();
                if (gs_4s==null||gs_4s.equals("")){
                    gs_4s="0";
                }
                Double gs4s=Double.valueOf(gs_4s);
                totalgs4s+=gs4s;
                // Keeping gsAdddata in step means a later savGsPop(0) sends the edited price and
                // the server's tid for items already saved.
                for (int j = 0; j < gsAdddata.size(); j++) {
                    if(gsAdddata.get(j).getXmdm().equals(gsList.get(i).getXmdm())){
                        gsAdddata.get(j).setPrice(gsList.get(i).getPrice());
                        gsAdddata.get(j).setItemTid(gsList.get(i).getTid());
                    }
                }
            }
        }
        totalGscha=totalgs4s-totalMoney;
        offer_gs_price_4s.setText(totalGscha+"");
        offer_gs_price.setText(df.format(totalMoney));
        // The parts total is read back from its TextView; empty text counts as 0.
        String pjPrice=offer_pj_price.getText().toString();
        Double aDouble=0d;
        if(pjPrice!=null&&!pjPrice.equals("")){
            aDouble=Double.valueOf(pjPrice);
        }
        offer_allprice.setText(df.format(aDouble+totalMoney)+"  ");
    }

    /**
     * Keeps the system keyboard from opening for the plate field so only the custom KeyboardView
     * is used. On API 16 and later it calls setShowSoftInputOnFocus(false) through reflection, on
     * 14 and 15 it calls setSoftInputShownOnFocus; below 14, or when the method is missing, it
     * sets input type TYPE_NULL.
     */
    public void hideSoftInputMethod() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            offerCarnumber.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            try {
                Method setShowSoftInputOnFocus = cls.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(offerCarnumber, false);
            } catch (NoSuchMethodException e) {
                offerCarnumber.setInputType(InputType.TYPE_NULL);//如果都失败了，则设置这个edittext不可输入
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * INVISIBLE keeps the keyboard's space in the layout, unlike the GONE used in onTouch.
     */
    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the keyboard's actual visibility; this is separate from the isShow field that
     * onTouch sets.
     */
    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
    public void changeKeyboard() {

    }

    /**
     * true selects the number-and-letter layout, false the province layout.
     */
    public void changeKeyboard(boolean isnumber) {
        if (isnumber) {
            keyboardView.setKeyboard(numberKey);
        } else {
            keyboardView.setKeyboard(province_keyboard);
        }
    }

    //车牌号键盘

    public void definKey() {
        // Builds both layouts, starts on the province layout and installs the key listener. It
        // runs on every touch of the plate field, so each touch resets the layout to provinces and
        // replaces the listener.
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        keyboardView.setKeyboard(province_keyboard);

        keyboardView.setEnabled(true);

        keyboardView.setPreviewEnabled(false); //设置我门的键盘是否点击是有一个默认的预览效果。

        //我们先来监听一下我们的键盘被点击的时候我们要怎么去处理一下。
        KeyboardView.OnKeyboardActionListener onKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Edits offerCarnumber at the cursor: delete removes the character before the
                // cursor, and any other code inserts that character.
                Editable editable = offerCarnumber.getText();
                int start = offerCarnumber.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_SHIFT) {  //切换键盘

                    changeKeyboard();

                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {  //回退

                    // Deleting on an empty field switches to the province layout. Deleting the
                    // only character switches to the number layout first, then removes the
                    // character.
                    if (editable.length() == 0) {
                        changeKeyboard(false);
                    }
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                            changeKeyboard(true);
                        }
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                } else {//EditText中添加内容

                    // After an insert, a text made of exactly one CJK character switches to the
                    // number layout, as right after the first province character; from the second
                    // character on, the pattern no longer matches.
                    editable.insert(start, Character.toString((char) primaryCode));
                    if (offerCarnumber.getText().toString().matches(reg)) {
                        changeKeyboard(true);
                    }
                }


            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        };
        keyboardView.setOnKeyboardActionListener(onKeyboardActionListener);
    }

    /**
     * Tapping another field or row hides the plate keyboard, and row backgrounds also take focus
     * so the plate field loses it. Returning false lets the touched view handle the event itself,
     * so fields still get focus and a cursor.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.offerbj_vin_bg:
                offerbj_vin_bg.setFocusable(true);
                offerbj_vin_bg.setFocusableInTouchMode(true);
                offerbj_vin_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offerbj_carname_bg:
                offerbj_carname_bg.setFocusable(true);
                offerbj_carname_bg.setFocusableInTouchMode(true);
                offerbj_carname_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offerbj_carage_bg:
                offerbj_carage_bg.setFocusable(true);
                offerbj_carage_bg.setFocusableInTouchMode(true);
                offerbj_carage_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offer_carage:
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offer_carnumber_bg:
                offer_carnumber_bg.setFocusable(true);
                offer_carnumber_bg.setFocusableInTouchMode(true);
                offer_carnumber_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offer_carnumber:
                isShow = true;
                // Either way the keyboards are rebuilt, the system input method is hidden using
                // the focused view's window token, it is suppressed for the plate field, and the
                // custom keyboard is shown.
                if (province_keyboard == null) {
                    definKey();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;
                } else {
                    definKey();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;
                }
                break;
            case R.id.offer_name:
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offerbj_tel:
                offerbj_tel.setFocusable(true);
                offerbj_tel.setFocusableInTouchMode(true);
                offerbj_tel.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.offer_phone:
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                break;
        }
        return false;
    }

    /**
     * Callback from OfferAdapter when a part changes. It recomputes the parts totals from
     * partsprice and price_4s into pjTotalprice and total4s, shows the partsprice total whatever
     * the price mode, refreshes the grand total and difference, and redraws the GS list.
     */
    @Override
    public void updatePJprice(String money) {
        pjTotalprice=0d;
        total4s=0d;
        for (int i = 0; i < pjData.size(); i++) {
            double amount = pjData.get(i).getPartsprice();
            int count = pjData.get(i).getCount();
            pjTotalprice+=(amount*count);
            String price_4s= pjData.get(i).getPrice_4s();
            // price_4s must be numeric text here too, or Double.valueOf throws.
            Double pri4s=Double.valueOf(price_4s);
            total4s+=(count*pri4s);

        }
        offer_pj_price.setText(pjTotalprice+"");
        offer_allprice.setText(df.format(pjTotalprice+totalMoney)+"  ");
        totalPJcha=total4s-pjTotalprice;
        offer_pj_price_4s.setText(totalPJcha+"");
        gsDetailAdapter.notifyDataSetChanged();
    }
}
