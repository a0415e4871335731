/*
 * Loads one existing quote, picked by the "BJDID" intent extra, and shows its customer and vehicle
 * fields, parts list and labour list with running totals, then writes edits back to the server.
 * onCreate binds views and registers for EventBus, initData creates the lists and calls
 * getContent, and parseJsonData fills fields, lists and totals on the UI thread. Labour rows
 * change through EditValuationOrder requests (savGsPop, deleteGs), whose responses replace gsList
 * in parseJsonDataADD, while sticky subscribers take selections, deletions and updates from other
 * screens and adapters. Saving runs savGsPop(1), then saveContent, then one savePjPrice per part,
 * and the screen closes after the response for the last part index. Each request carries a "Key"
 * header made from an MD5 digest of user id, time and a fixed suffix, followed by the plain user
 * id and time. The plate field uses an in-app KeyboardView that switches between a province layout
 * and a number/letter layout.
 */
package pelnotor.com.bcecap.activity;

import android.content.Context;
import android.content.Intent;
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
import pelnotor.com.bcecap.adapter.OfferBjAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.GSADDBean;
import pelnotor.com.bcecap.bean.GsActToOfferEventBean;
import pelnotor.com.bcecap.bean.JudgeGSDetailBean;
import pelnotor.com.bcecap.bean.JudgeGsAddBean;
import pelnotor.com.bcecap.bean.JudgeGsDelBean;
import pelnotor.com.bcecap.bean.JudgePopGSADDbean;
import pelnotor.com.bcecap.bean.MyJudgeGsBean;
import pelnotor.com.bcecap.bean.OfferBJToSureEventBean;
import pelnotor.com.bcecap.bean.OfferCarSaveBean;
import pelnotor.com.bcecap.bean.OfferDeleEventBean;
import pelnotor.com.bcecap.bean.OfferSureBean;
import pelnotor.com.bcecap.bean.OfferUpdateBean;
import pelnotor.com.bcecap.bean.OfferUpdateEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.view.HeaderBar;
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

public class OfferBjActivity extends BaseActivity implements JudgeGSDetailAdapter.sendMoney, OfferBjAdapter.updatePjMoney, View.OnTouchListener {
    @BindView(R.id.offer_gs_rv)
    RecyclerView offer_gs_rv;
    @BindView(R.id.offer_pj_rv)
    RecyclerView offer_pj_rv;
    @BindView(R.id.offer_vin)
    TextView offervin;
    @BindView(R.id.offer_add)
    TextView offer_add;
    @BindView(R.id.offer_save)
    TextView offer_save;
    @BindView(R.id.offer_discount_tv)
    TextView offer_discount_tv;
    @BindView(R.id.offer_gs)
    LinearLayout offerGs;
    @BindView(R.id.hb_offerbj)
    HeaderBar headerBar;
    @BindView(R.id.offer_brand)
    TextView offerBrand;
    @BindView(R.id.offer_carage)
    EditText offerCarage;
    @BindView(R.id.offer_carnumber)
    EditText offerCarnumber;
    @BindView(R.id.offer_phone)
    EditText offerPhone;
    @BindView(R.id.offer_carnumber_bg)
    LinearLayout offer_carnumber_bg;
    @BindView(R.id.offerbj_carname_bg)
    LinearLayout offerbj_carname_bg;
    @BindView(R.id.offerbj_carage_bg)
    LinearLayout offerbj_carage_bg;
    @BindView(R.id.offer_carname_bg)
    LinearLayout offer_carname_bg;
    @BindView(R.id.offerbj_vin_bg)
    LinearLayout offerbj_vin_bg;
    @BindView(R.id.offerbj_tel)
    LinearLayout offerbj_tel;

    @BindView(R.id.offerbj_name)
    EditText offerName;
    @BindView(R.id.offer_gsprice)
    TextView offer_gs_price;
    @BindView(R.id.offer_pj_price)
    TextView offer_pj_price;
    @BindView(R.id.offer_allprice)
    TextView offer_allprice;
    @BindView(R.id.offer_discount)
    FrameLayout offer_discount;//折扣
    @BindView(R.id.offer_price_4s)
    FrameLayout offer4s;//4s价
    @BindView(R.id.offer_price_zc)
    FrameLayout offerZc;
    @BindView(R.id.iv_offer_4s)
    ImageView iv_offer_4s;
    @BindView(R.id.iv_offer_zc)
    ImageView iv_offer_zc;
    @BindView(R.id.tv_offer_4s)
    TextView tv_offer_4s;
    @BindView(R.id.tv_offer_zc)
    TextView tv_offer_zc;
    @BindView(R.id.offer_gs_price_4s)
    TextView offer_gs_price_4s;
    @BindView(R.id.offer_pj_price_4s)
    TextView offer_pj_price_4s;
    @BindView(R.id.gs_bg)
    LinearLayout gs_bg;
    @BindView(R.id.offer_bj_price_bg)
    LinearLayout offer_bj_price_bg;
    /**
     * Handed to pjAdapter in initView while still empty; parseJsonData adds the server's parts to
     * it and then notifies the adapter, and every parts total is recomputed from it.
     */
    List<OfferSureBean.PartsBean> pjdata;//配件清单
    List<OfferSureBean.GsBean> gsdata;//工时清单
    OfferBjAdapter pjAdapter;
    JudgeGSDetailAdapter gsDetailAdapter;
    String username;
    /**
     * brand, carage, carNumber and carname come from the first data row in parseJsonData and are
     * forwarded as intent extras in onClick; they stay null until the detail request has answered.
     */
    String brand;
    String carage;
    String carNumber;
    String carname;
    String cname;
    /**
     * numberKey and province_keyboard are built by definKey; province_keyboard being null means
     * definKey has not run yet.
     */
    Keyboard numberKey;
    Keyboard province_keyboard;//省份简称键盘
    boolean isShow;
    MyDialog myDialog;
    /**
     * Read with default 0; sent as BJDID or GSTID in every request, so every call works on this
     * single quote.
     */
    int bjdid;//报价单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData, which attaches listeners to bound views, and
        // initData must come before initView, which hands the lists it creates to the adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_bj);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        headerBar.setTitle("配件清单");
        setTtileHide();
        initData();
        initView();
    }

    private void initView() {
        // Both adapters report edits back through setmSendMoney(this), which leads to
        // updatePJprice and sendItemMoney. Nested scrolling is turned off so each list scrolls
        // with the layout that holds it.
        pjAdapter = new OfferBjAdapter(this, pjdata);
        offer_pj_rv.setLayoutManager(new LinearLayoutManager(this));
        offer_pj_rv.setAdapter(pjAdapter);
        pjAdapter.notifyDataSetChanged();
        offer_pj_rv.setNestedScrollingEnabled(false);
        pjAdapter.setmSendMoney(this);
        // The labour adapter shows gsList, which parseJsonDataADD and getMsgFromGsAct clear and
        // refill in place, so the adapter keeps the same list object.
        gsDetailAdapter = new JudgeGSDetailAdapter(this, gsList,true,true);
        gsDetailAdapter.setmSendMoney(this);
        offer_gs_rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        offer_gs_rv.setAdapter(gsDetailAdapter);
        offer_gs_rv.setNestedScrollingEnabled(false);
        gsDetailAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // Every list is created here, before getContent sends its request, because the response
        // handlers add to these lists.
        username = DataBase.getString("username");
        myDialog = new MyDialog(this);
        pjdata = new ArrayList<>();
        gsdata = new ArrayList<>();
        gsList = new ArrayList<>();
        gsAdddata = new ArrayList<>();
        gsDetaildata = new ArrayList<>();
        GSData = new ArrayList<>();
        offerGs.setClickable(true);
        offerGs.setOnClickListener(this);
        offer_add.setClickable(true);
        offer_add.setOnClickListener(this);
        offer_save.setClickable(true);
        offer_save.setOnClickListener(this);
        offerCarnumber.setOnTouchListener(this);
        offerCarage.setOnTouchListener(this);
        offerPhone.setOnTouchListener(this);
        offer_carnumber_bg.setOnTouchListener(this);
        offerName.setOnTouchListener(this);
        offer_carname_bg.setOnTouchListener(this);
        offerbj_carname_bg.setOnTouchListener(this);
        offerbj_vin_bg.setOnTouchListener(this);
        offerbj_carage_bg.setOnTouchListener(this);
        offerbj_tel.setOnTouchListener(this);
        // bjdid has to be set before getContent, which puts it in the detail request.
        bjdid = getIntent().getIntExtra("BJDID", 0);
        getContent();
    }

    JudgeGSPopWin judgeGSPopWin;
    /**
     * Rows ticked in the labour popup, kept up to date by getMsgFromGSpopAdd and sent by
     * savGsPop(0).
     */
    List<JudgePopGSADDbean> gsAdddata;//弹窗添加的工时
    /**
     * The labour rows of the quote that gsDetailAdapter shows; each server response or
     * GongshiActivity event replaces its contents as a whole.
     */
    List<GSADDBean.DataBean> gsList;//清单中的工时
    List<JudgeGSDetailBean.DataBean> gsDetaildata;
    /**
     * Candidate labour items for the popup; cleared before each fetch so the popup shows only the
     * latest result.
     */
    List<JudgeGsAddBean.DataBean> GSData;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGS(MyJudgeGsBean bean) {
        // Only events with isADD true lead to a fetch; any other event is consumed without effect.
        boolean add = bean.isADD();
        if (add) {
            GSData.clear();
            getMsgFromPop(bean.getHkscode());
        }
    }

    private void getMsgFromPop(String hkscode) {
        String url = GlobalContant.GONGSHILEFT_ITEM_ADD;
        // The query is added straight after the base constant, e.g. hkscode "A1" gives base +
        // "hkscode=A1".
        String endUrl = "hkscode=" + hkscode;
        url += endUrl;
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        // Header example: uId 7 and time "t" give makeMd5("7t" + suffix) + "7" + "t", so the plain
        // user id and time follow the digest.
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on an OkHttp worker thread, so parseJsonDataGS has to move any
                // view work onto the UI thread itself.
                String data = response.body().string();
                parseJsonDataGS(data);
            }
        });
    }

    private void parseJsonDataGS(String data) {
        Gson gson = new Gson();
        // Runs on the worker thread: GSData is filled there, and only the popup creation and
        // showing is posted to the UI thread.
        JudgeGsAddBean bean = gson.fromJson(data, JudgeGsAddBean.class);
        List<JudgeGsAddBean.DataBean> data1 = bean.getData();
        GSData.addAll(data1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The window is dimmed to alpha 0.2 while the popup is open, and the dismiss
                // listener sets it back to 1.
                darkenBackground(0.2f);
                // The popup gets onClickListener for its buttons, the fetched items and the quote
                // id as text.
                judgeGSPopWin = new JudgeGSPopWin(getBaseContext(), onClickListener, GSData,String.valueOf(bjdid));
                judgeGSPopWin.showAtLocation((View) findViewById(R.id.activity_offerbj), Gravity.CENTER, 0, 0);
                judgeGSPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        darkenBackground(1f);
                    }
                });
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // The back button only closes the popup; gsAdddata keeps whatever rows were
                // ticked.
                case R.id.gs_pop_back://退出
                    judgeGSPopWin.dismiss();
                    break;
                case R.id.gs_pop_sure://添加工时
                    // savGsPop(0) needs at least one ticked row, because it removes the last
                    // character of the joined text, so an empty selection only shows a toast.
                    if (gsAdddata.size()!=0) {
                        savGsPop(0);
                    } else {
                        ToastUtil.show("请选择工时");
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.offer_gs:
                // The current labour rows are pushed to the server first when there are any. The
                // request is asynchronous, so GongshiActivity starts without waiting for its
                // answer.
                if (gsList.size()!=0){
                    savGsPop(1);
                }
                Intent intent = new Intent(this, GongshiActivity.class);
                intent.putExtra("carNumber",carNumber);
                intent.putExtra("brand",brand);
                intent.putExtra("carname",carname);
                intent.putExtra("tid",""+bjdid);
                intent.putExtra("coty",offerCarage.getText().toString());
                startActivity(intent);
                break;
            case R.id.offer_add:
                Intent intent1 = new Intent(this, SelectActivity.class);
                // SelectActivity gets the quote id as text plus the car fields from the detail
                // load.
                intent1.putExtra("BJDid", "" + bjdid);
                intent1.putExtra("brand", brand);
                intent1.putExtra("carNumber", carNumber);
                intent1.putExtra("carage", carage);
                intent1.putExtra("carInfo", carname);
                startActivity(intent1);
                break;
            case R.id.offer_save:
                // The labour save and saveContent are enqueued one after the other, and each
                // response is handled on its own.
                if (gsList.size()!=0){
                    savGsPop(1);
                }
                saveContent();//先保存基本信息
                break;
        }
    }

    private void saveContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // EditBJD updates the quote header: age, phone, plate and name come from the edit
            // fields, and type "0" and scale "100" are fixed values.
            jsonObject.put("function", "EditBJD");
            jsonObject.put("BJDID", bjdid);
            // An empty age field sends the integer 0 and anything else sends the text as typed,
            // e.g. "" → 0 and "5" → "5".
            jsonObject.put("coty", (offerCarage.getText().toString() != null && !offerCarage.getText().toString().equals("")) ? offerCarage.getText().toString() : 0);
            jsonObject.put("tel", offerPhone.getText().toString());
            jsonObject.put("cph", offerCarnumber.getText().toString());
            jsonObject.put("type", "0");
            jsonObject.put("scale", "100");
            jsonObject.put("cname", offerName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is added raw after the base URL and is not encoded here.
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any non-zero errcode stops the chain with a toast, so no part prices are saved
                // and the screen stays open.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataSave(data);
                }
            }
        });
    }

    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        OfferCarSaveBean bean = gson.fromJson(data, OfferCarSaveBean.class);
        // Part prices are saved only after the header save reports success.
        if (bean.isSuccess()) {
            //修改配件单价
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no parts there is no savePjPrice response to close the screen, so the
                    // refresh event is posted and the screen closes here.
                    if (pjdata.size() == 0) {
                        //传递数据刷新上个报价界面
                        EventBus.getDefault().post(new OfferBJToSureEventBean(true));
                        finish();
                    }
                    // One request per part, each sent with its index so the response handler can
                    // tell which part answered.
                    for (int i = 0; i < pjdata.size(); i++) {
                        savePjPrice(i);
                    }
                }
            });
        }
    }

    private void savePjPrice(int pos) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditOrDeleteParts");
            // EditOrDeleteParts gets the part's tid, its count and its unit amount from pjdata at
            // pos.
            jsonObject.put("partsID", pjdata.get(pos).getTid());
            jsonObject.put("count", pjdata.get(pos).getCount());
            jsonObject.put("price", pjdata.get(pos).getAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataPJSave(data, pos);
                }
            }
        });
    }

    private void parseJsonDataPJSave(String data, int pos) {
        Gson gson = new Gson();
        OfferUpdateBean bean = gson.fromJson(data, OfferUpdateBean.class);
        // Only the response for the last index posts the refresh event and closes the screen. The
        // check is on the index and not on how many responses have arrived, e.g. with 3 parts the
        // response for pos 2 triggers it.
        if (bean.isSuccess() && pos == pjdata.size() - 1) {
            //传递数据刷新上个报价界面
            EventBus.getDefault().post(new OfferBJToSureEventBean(true));
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterUpdate(OfferUpdateEventBean bean) {
        // Sums count × amount over pjdata, e.g. 2 × 15.5 + 1 × 10 = 41.0. Results are shown with
        // "" + double, so 41.0 appears as "41.0" and not in the df format.
        if (bean.isUpdate()) {
            pjAdapter.notifyDataSetChanged();
            pjTotal = 0.00;
            for (int i = 0; i < pjdata.size(); i++) {
                int count = pjdata.get(i).getCount();
                double partsprice = pjdata.get(i).getAmount();
                pjTotal = pjTotal + count * partsprice;
            }
            offer_pj_price.setText("" + pjTotal);
            // The overall figure adds the current labour total, totalMoney, to the new parts
            // total.
            price = pjTotal + totalMoney;
            offer_allprice.setText("" + price);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterDelete(OfferDeleEventBean bean) {
        if (bean.getIsDelete()) {
            // A delete event from the parts adapter closes this screen.
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGSDelete(JudgeGsDelBean bean) {
        // pos is an index into gsList, as the adapter reported it.
        deleteGs(bean.getPos());
    }

    //在添加工时界面选中工时的时候，先将每条工时信息存起来
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGSpopAdd(JudgePopGSADDbean bean) {
        // A ticked event appends the row, so ticking the same row twice stores it twice; an
        // unticked event removes entries whose fldm matches the event's fldm.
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

    //1.删除工时的时候
    private void deleteGs(int pos) {
        // A single-element array marks the row with isdelete true and its tid in the quote; the
        // server answers with the labour list, which parseJsonDataADD puts in place of gsList.
        JSONObject jsonObjectItem = new JSONObject();
        try {
            jsonObjectItem.put("gs", gsList.get(pos).getGs());
            jsonObjectItem.put("wxxm", gsList.get(pos).getWxxm());
            jsonObjectItem.put("price", gsList.get(pos).getPrice());
            jsonObjectItem.put("xmdm", gsList.get(pos).getXmdm());
            jsonObjectItem.put("isdelete", true);
            jsonObjectItem.put("tid", gsList.get(pos).getTid());//tid是工时在清单中的id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String itemJson = "[" + jsonObjectItem.toString() + "]";
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditValuationOrder");
            jsonObject.put("GSTID", bjdid);
            // itemJson is stored as a String, so the outer JSON carries the array as escaped text
            // and not as a nested array.
            jsonObject.put("gs", itemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataADD(data);
                }
            }
        });
    }

    //获取清单的数据
    private void getContent() {
        // The dialog is closed in onFailure or at the end of parseJsonData's UI block.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "BJD_ListOrDetail");
            jsonObject.put("username", username);
            // Asks for page 1 of the list-or-detail function, narrowed to this quote by BJDID.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("BJDID", bjdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the progress dialog and shows a toast on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);
                }
            }
        });
    }

    private void parseJsonData(String data) {
        Gson gson = new Gson();
        OfferSureBean bean = gson.fromJson(data, OfferSureBean.class);
        // Only the first data row is used for the customer and vehicle fields; parts and gs come
        // as separate lists in the same response.
        if (bean.isSuccess()) {
            List<OfferSureBean.DataBean> data1 = bean.getData();
            List<OfferSureBean.PartsBean> parts = bean.getParts();
            List<OfferSureBean.GsBean> gs = bean.getGs();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The price comparison panel is shown only when the quote already has labour
                    // rows.
                    if (gs.size()!=0) {
                       offer_bj_price_bg.setVisibility(View.VISIBLE);
                    } else {
                        offer_bj_price_bg.setVisibility(View.GONE);
                    }
                    brand = data1.get(0).getBrandname();
                    carage = "" + data1.get(0).getCoty();
                    carNumber = data1.get(0).getCph();
                    cname=data1.get(0).getCname();
                    carname=data1.get(0).getMxcx();
                    offerName.setText(cname);
                    offerBrand.setText(carname);
                    offerCarage.setText(carage);
                    offerCarnumber.setText(carNumber);
                    offerPhone.setText(data1.get(0).getTel());
                    offervin.setText(data1.get(0).getVin());
                    pjdata.addAll(parts);
                    pjAdapter.setCarimg(data1.get(0).getMxcx(), data1.get(0).getBrandname());
                    pjAdapter.notifyDataSetChanged();
                    // Parts total is the sum of count × amount, and the 4S total is the sum of
                    // count × price_4s. Example: (2, 50, "60") and (1, 30, "40") give 130.0 and
                    // 160.0, and a difference of 30.0 is shown. Both sums start from their field
                    // values, which are zero on the first load.
                    for (int i = 0; i < parts.size(); i++) {
                        double amount = parts.get(i).getAmount();
                        int count = parts.get(i).getCount();
                        pjTotalprice = pjTotalprice + count * amount;
                        // pjdata.get(i) lines up with parts.get(i) only when pjdata held nothing
                        // before the addAll above.
                        String price_4s = pjdata.get(i).getPrice_4s();
                       Double pri4s= Double.valueOf(price_4s);
                       total4s=total4s+count*pri4s;
                    }
                    totalPJcha=total4s-pjTotalprice;
                    offer_pj_price_4s.setText(""+totalPJcha);
                    offer_pj_price.setText("" + pjTotalprice);

                    for (int i = 0; i < gs.size(); i++) {
                        // Each server labour row is copied into the GSADDBean.DataBean shape the
                        // labour adapter uses; its total becomes the price and gs_4s is stored as
                        // text.
                        GSADDBean.DataBean bean = new GSADDBean.DataBean();
                        bean.setPrice(gs.get(i).getTotal());
                        bean.setWxxm(gs.get(i).getWxxm());
                        bean.setXmdm(gs.get(i).getXmdm());
                        bean.setTid(gs.get(i).getTid());
                        bean.setGs_4s(""+gs.get(i).getGs_4s());
                        gsList.add(bean);
                    }
                    totalMoney = 0.0;
                    //计算工时价格
                    for (int i = 0; i < gsList.size(); i++) {
                        if (gsList.get(i).getPrice() != null) {
                            if (!gsList.get(i).getPrice().equals("")) {
                                String total = gsList.get(i).getPrice();
                                Double aDouble = Double.valueOf(total);
                                totalMoney = totalMoney + aDouble;
                                String gs_4s = gsList.get(i).getGs_4s();
                                Double gs4s = Double.valueOf(gs_4s);
                                totalgs4s=totalgs4s+gs4s;
                            }
                        }
                    }
                    // df gives two decimals, e.g. 0.5 → "0.50" and 1234.5 → "1234.50"; the overall
                    // text also ends with two spaces.
                    offer_gs_price.setText(df.format(totalMoney));
                    offer_allprice.setText(df.format(pjTotalprice + totalMoney) + "  ");
                    // Labour difference is the 4S labour sum minus the quote's labour sum, e.g.
                    // 100 − 80 = 20.
                    totalGscha=totalgs4s-totalMoney;
                    offer_gs_price_4s.setText(""+totalGscha);
                    gsDetailAdapter.notifyDataSetChanged();
                    myDialog.dialogDismiss();
                }
            });
        }
    }

    //添加工时的时候,把工时加到清单中存到服务器里
    private void savGsPop(int type) {
        String itemJson = "";
        // type 0 sends the popup's ticked rows, with xmmc as wxxm and itemTid as tid; any other
        // type sends all of gsList. Every row goes out with isdelete false.
        if (type == 0) {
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
                itemJson = itemJson + jsonObjectItem.toString() + ",";
            }
        } else {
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
                itemJson = itemJson + jsonObjectItem.toString() + ",";
            }
        }
        // Objects are joined with a comma after each one and the last comma is then removed, e.g.
        // "{a},{b}," becomes "[{a},{b}]". The source list must not be empty, and both callers
        // check this.
        String itemjson = "[" + itemJson.substring(0, itemJson.length() - 1) + "]";
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditValuationOrder");
            jsonObject.put("GSTID", bjdid);
            jsonObject.put("gs", itemjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        int uId = DataBase.getInt(GlobalContant.USER_TID);
        String keyData = uId + time + "YOUR_SIGN_SALT";
        String md5Key = StringUtil.makeMd5(keyData) + uId + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", md5Key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    // On success the server's answer goes through parseJsonDataADD, which replaces
                    // gsList and closes the popup.
                    parseJsonDataADD(data);
                }
            }
        });
    }

    private void parseJsonDataADD(String data) {
        Gson gson = new Gson();
        GSADDBean bean = gson.fromJson(data, GSADDBean.class);
        if (bean.isSuccess()) {
            // The response carries the whole labour list of the quote, so gsList is cleared and
            // refilled rather than merged.
            List<GSADDBean.DataBean> data1 = bean.getData();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (gsList.size() != 0) {
                        gsList.clear();
                    }
                    gsList.addAll(data1);
                    gsDetailAdapter.notifyDataSetChanged();
                    // judgeGSPopWin is null until the popup has been opened once, hence the check.
                    if (judgeGSPopWin != null) {
                        judgeGSPopWin.dismiss();
                    }
                    gsDetaildata.clear();//清空添加工时列表
                }
            });
        }
    }

    //从添加工时界面传过来得数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromGsAct(GsActToOfferEventBean bean) {
        // Same replace-and-refresh steps as parseJsonDataADD, but the rows come from
        // GongshiActivity through EventBus and not from a request.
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

    private void darkenBackground(Float bgcolor) {
        // alpha applies to this whole window; FLAG_DIM_BEHIND is added on every call, and passing
        // 1 only changes the alpha back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps sticky events from reaching a destroyed activity whose views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Boxed labour total; sendItemMoney and parseJsonData reset it and refill it from gsList.
     */
    Double totalMoney = 0.00; //计算工时加起来的总钱数

    @Override
    public void sendItemMoney(String money) {
        // The money argument is not read; both labour sums are rebuilt from gsList each time.
        totalMoney = 0.0;
        totalgs4s=0.0;
        offer_bj_price_bg.setVisibility(View.VISIBLE);
        for (int i = 0; i < gsList.size(); i++) {
            if (gsList.get(i).getPrice() != null) {
                if (!gsList.get(i).getPrice().equals("")) {
                    String total = gsList.get(i).getPrice();
                    Double aDouble = Double.valueOf(total);
                    totalMoney = totalMoney + aDouble;
                    String gs_4s = gsList.get(i).getGs_4s();
                    // A missing 4S labour value counts as 0 here, e.g. prices "80" and "20" with
                    // gs_4s "100" and "" give 100 and 100, so the difference is 0.
                    if (gs_4s == null || gs_4s.equals("")) {
                        gs_4s = "0";
                    }
                    Double gs4s = Double.valueOf(gs_4s);
                    totalgs4s=totalgs4s+gs4s;
                }
            }
        }
        totalGscha=totalgs4s-totalMoney;
        offer_gs_price_4s.setText(""+totalGscha);
        offer_gs_price.setText(df.format(totalMoney));
        // The parts total is read back from its TextView, which holds "" + double text such as
        // "130.0" that Double.valueOf parses; empty text counts as 0.
        String pjPrice = offer_pj_price.getText().toString();
        Double aDouble = 0.00;
        if (pjPrice != null) {
            if (!pjPrice.equals("")) {
                aDouble = Double.valueOf(pjPrice);
            }
        }
        offer_allprice.setText(df.format(aDouble + totalMoney) + "  ");
    }

    /**
     * 隐藏系统默认的输入法
     */
    public void hideSoftInputMethod() {
        //先隐藏调键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Forces the window's soft input hidden first, then stops the system keyboard from opening
        // on focus for offerCarnumber only, whichever field caused the call.
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        // API 16+ uses the public setShowSoftInputOnFocus and API 14–15 the older name, both
        // looked up by reflection; below 14, or when the lookup fails, the input type becomes
        // TYPE_NULL.
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            offerCarnumber.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(offerCarnumber, false);
            } catch (NoSuchMethodException e) {
                offerCarnumber.setInputType(InputType.TYPE_NULL);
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
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Only a VISIBLE keyboard view is hidden.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 当切换键盘时和点击输入框的时候，使键盘显示出来
     */
    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        // INVISIBLE counts as hidden as well, so either state becomes VISIBLE.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断键盘界面是否正在显示
     *
     * @return 键盘可见时为true
     */
    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Empty overload; key code -1 in definKey calls it, so that key changes nothing.
     */
    public void changeKeyboard() {

    }


    /**
     * 省份字母键盘和数字字母键盘切换
     */
    public void changeKeyboard(boolean isnumber) {
        // true shows the number/letter layout and false shows the province layout.
        if (isnumber) {
            keyboardView.setKeyboard(numberKey);

        } else {
            keyboardView.setKeyboard(province_keyboard);
        }
    }


    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    private String reg = "[\\u4e00-\\u9fa5]";
            /**
     * 定义键盘的点击命令
     */
    public void definKey() {
        //数字加字母键盘
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        // Both keyboards are built anew on each call and the view starts on the province layout;
        // onTouch calls this on every touch of the plate field, so each touch resets the layout
        // and replaces the listener.
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        keyboardView.setKeyboard(province_keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Text is inserted or deleted at the selection start, so the cursor position
                // decides where keys land.
                Editable editable = offerCarnumber.getText();
                int start = offerCarnumber.getSelectionStart();
                if (primaryCode == -1) {//切换数字键盘和英文键盘
                    changeKeyboard();
                } else if (primaryCode == -3) {//删除键的点击事件
                    // On an empty field, delete switches back to the province layout. When one
                    // character is left, delete first picks the number layout and then removes it,
                    // so a second press on the empty field is needed to get the province layout
                    // again.
                    if (editable.length() == 0) {
                        changeKeyboard(false);
                    }
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                            changeKeyboard(true);
                        }
                        // start > 0 keeps delete from running with the cursor at position 0.
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                } else {
                    // Any other key code is inserted as one char; once the text is a single
                    // character in the reg range, the layout switches to numbers and letters.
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
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so the touch still reaches the view's own handling, such as focus
        // and cursor placement.
        switch (v.getId()) {
            case R.id.offer_carnumber:
                isShow = true;
                if (province_keyboard == null) {
                    // Both branches do the same steps: build the keyboards, hide the system
                    // keyboard through the current focus's window token, block it for the plate
                    // field, and show the in-app keyboard.
                    definKey();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;//键盘已经在显示状态
                } else {
                    definKey();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;//键盘已经在显示状态
                }
                break;
            case R.id.offer_carage:
                // Touching any other field hides the in-app keyboard; some branches also move
                // focus to a container layout so the plate field loses focus.
                hideKeyboard();
                hideSoftInputMethod();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offerbj_tel:
                hideKeyboard();
                offerbj_carage_bg.setFocusable(true);
                offerbj_carage_bg.setFocusableInTouchMode(true);
                offerbj_carage_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offer_carname_bg:
                hideKeyboard();
                offer_carname_bg.setFocusable(true);
                offer_carname_bg.setFocusableInTouchMode(true);
                offer_carname_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offerbj_carage_bg:
                hideKeyboard();
                offerbj_carage_bg.setFocusable(true);
                offerbj_carage_bg.setFocusableInTouchMode(true);
                offerbj_carage_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offerbj_carname_bg:
                hideKeyboard();
                offerbj_carname_bg.setFocusable(true);
                offerbj_carname_bg.setFocusableInTouchMode(true);
                offerbj_carname_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offerbj_vin_bg:
                hideKeyboard();
                offerbj_vin_bg.setFocusable(true);
                offerbj_vin_bg.setFocusableInTouchMode(true);
                offerbj_vin_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offer_carnumber_bg:
                hideSoftInputMethod();
                offer_carnumber_bg.setFocusable(true);
                offer_carnumber_bg.setFocusableInTouchMode(true);
                offer_carnumber_bg.requestFocus();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offer_phone:
                hideKeyboard();
                hideSoftInputMethod();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
            case R.id.offerbj_name:
                hideKeyboard();
                hideSoftInputMethod();
                keyboardView.setVisibility(View.GONE);
                isShow = false;//键盘已经在隐藏状态
                break;
        }
        return false;
    }

    @Override
    public void updatePJprice(String money) {
        // Both sums restart from zero, unlike in parseJsonData, so repeated adapter callbacks do
        // not pile up; the money argument is not read.
        pjTotalprice = 0.0;
        total4s=0.0;
        for (int i = 0; i < pjdata.size(); i++) {
            double amount = pjdata.get(i).getAmount();
            int count = pjdata.get(i).getCount();
            pjTotalprice = pjTotalprice + count * amount;
            String price_4s = pjdata.get(i).getPrice_4s();
            // price_4s goes through Double.valueOf without an empty check.
            Double pri4s= Double.valueOf(price_4s);
            total4s=total4s+count*pri4s;
        }
        offer_pj_price.setText("" + pjTotalprice);
        // The overall figure uses the last labour total, totalMoney, from parseJsonData or
        // sendItemMoney.
        offer_allprice.setText(df.format(pjTotalprice + totalMoney) + "  ");
        totalPJcha=total4s-pjTotalprice;
        offer_pj_price_4s.setText(""+totalPJcha);
        gsDetailAdapter.notifyDataSetChanged();
    }

    /**
     * pjTotal and price are written only by getMsgFromAdapterUpdate.
     */
    double pjTotal;
    double price;
    double pjTotalprice = 0.0;//计算配件总额
    double total4s;//计算4S配件总额
    double totalPJcha;//整车4s配件差额
    /**
     * totalgs4s is reset in sendItemMoney but not in parseJsonData, which adds onto its current
     * value.
     */
    double totalgs4s;//计算4S工时总额
    double totalGscha;//整车4s工时差额
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals for the labour and overall
     * totals.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
}
