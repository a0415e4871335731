/*
 * Shows one quote, chosen by the "BJDID" intent extra, with its vehicle details, part list and
 * price total, and lets the user delete parts and save the quote. onCreate reads the username and
 * calls initData, which wires the clicks and calls getContent to fetch the quote. On success,
 * parseJsonData fills the fields and views on the UI thread and rebuilds the list through
 * initView. A part delete, sent as a sticky EventBus event, and an "add" event both clear newData
 * and fetch again. Saving posts an event, opens OfferNewSureActivity with the same BJDID and
 * closes this screen. All three requests sign themselves the same way in a "Key" header.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewOfferAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.NewOfferEventBean;
import pelnotor.com.bcecap.bean.OfferCarSaveBean;
import pelnotor.com.bcecap.bean.OfferItemDelBean;
import pelnotor.com.bcecap.bean.OfferNewBean;
import pelnotor.com.bcecap.bean.OfferToSelectEventBean;
import pelnotor.com.bcecap.bean.SelectPicMsgToOfferEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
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
 * Subscribes to EventBus from onCreate until onDestroy, so adapter and picture-message events
 * reach it only while it is alive.
 */
public class OfferNewActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbar_back;
    @BindView(R.id.offer_brand)
    TextView offerBrand;
    @BindView(R.id.offer_vin)
    TextView offerVin;
    @BindView(R.id.offer_carage)
    EditText offerAge;
    @BindView(R.id.offer_new_rv)
    RecyclerView offerRv;
    /**
     * Backing list for the adapter; each load empties and refills it before initView builds a new
     * adapter over it.
     */
    List<OfferNewBean.PartsBean> newData;
    @BindView(R.id.offer_allprice)
    TextView offerPrice;
    @BindView(R.id.offer_add)
    TextView offerAdd;
    @BindView(R.id.offer_save)
    TextView offerSave;
    @BindView(R.id.sure_bg)
    LinearLayout sureBg;
    /**
     * The vehicle fields below come from the first data row of a load; a later load with no data
     * rows leaves the previous values in place.
     */
    String brandname;
    String vin;
    int coty;
    String catalog;
    String mxcx;
    String username;
    String bjdid;
    /**
     * Sum of every part's cljg, reset to zero and summed again on each load.
     */
    double allPrice;
    String groupname;
    String pl;
    NewOfferAdapter adapter;
    String gearbox, engineStyle;
    /**
     * Two fixed decimals with at least one integer digit, e.g. 120.5 becomes "120.50" and 0
     * becomes "0.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    @BindView(R.id.offer_nk)
    TextView mNk;
    @BindView(R.id.offer_bsx)
    TextView mBsx;
    @BindView(R.id.offer_pl)
    TextView mPl;
    @BindView(R.id.offer_group)
    TextView mGroup;
    @BindView(R.id.offer_pinpai)
    TextView mPinpai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_new);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.addList(this);
        // Must be read before initData, because getContent puts the username into the request.
        username = DataBase.getString("username");
        setTtileHide();
        initData();
    }

    /**
     * Runs after each successful load, so the new adapter gets the mxcx, vin and catalog from that
     * load.
     */
    private void initView() {
        adapter = new NewOfferAdapter(this, newData, 1, mxcx, vin, bjdid);
        offerRv.setLayoutManager(new LinearLayoutManager(this));
        offerRv.setNestedScrollingEnabled(false);
        offerRv.setAdapter(adapter);
        // A null catalog is not passed on, and the adapter keeps whatever it had by default.
        if (!(catalog == null)) {
            adapter.SetCatalog(catalog);
        }
        if (!(adapter == null)) {
            adapter.SetVinAndMxcx(vin, mxcx);
        }
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // May be null if the extra is missing; saveContent then sends an empty string for it.
        bjdid = getIntent().getStringExtra("BJDID");
        newData = new ArrayList<>();
        offerAdd.setClickable(true);
        offerSave.setClickable(true);
        toolbar_back.setClickable(true);
        offerAdd.setOnClickListener(this);
        offerSave.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        // Loading starts here, after the listeners are set, so the first response can fill the
        // views.
        getContent();
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "BJD_ListOrDetail");
            jsonObject.put("username", username);
            jsonObject.put("pageIndex", 1);
            jsonObject.put("BJDID", bjdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is a GET whose only payload is the JSON text appended directly to
        // GlobalContant.INDEX.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // Signature input is the stored user tid, then the current time, then a fixed salt.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String md5 = StringUtil.makeMd5(md5Org);
        // Key is the MD5 hash followed by the tid and time in clear, in the same order as the hash
        // input.
        String key = md5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // Runs asynchronously; OkHttp calls back on its own thread, so any view change is posted
        // through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode only shows errmsg as a toast; the body is fully parsed only
                // when errcode is 0.
                if (!(baseErrorBean.getErrcode() == 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    // Still on the network thread; parseJsonData parses here and posts only the
                    // view updates to the UI thread.
                    parseJsonData(data);
                }
            }
        });
    }

    private void parseJsonData(String data) {
        Gson gson = new Gson();
        final OfferNewBean bean = gson.fromJson(data, OfferNewBean.class);
        // If success is false, nothing changes on screen.
        if (bean.isSuccess()) {
            final List<OfferNewBean.DataBean> data1 = bean.getData();
            final List<OfferNewBean.PartsBean> parts = bean.getParts();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first data row is read; the fields keep their old values when the
                    // list is null or empty.
                    if (!(data1 == null || data1.size() == 0)) {
                        vin = data1.get(0).getVin();
                        brandname = data1.get(0).getBrandname();
                        mxcx = data1.get(0).getMxcx();
                        coty = data1.get(0).getCoty();
                        catalog = data1.get(0).getCatalog();
                        groupname = data1.get(0).getGroupname();
                        pl = data1.get(0).getPl();
                        engineStyle = data1.get(0).getEngineStyle();
                        gearbox = data1.get(0).getGearbox();
                    }
                    // Brand label rule: no groupname shows mxcx; groupname with pl empty or "0"
                    // shows groupname alone; otherwise, for example, groupname "A" and pl "2.0"
                    // show "A 2.0".
                    if (groupname == null || groupname.equals("")) {
                        offerBrand.setText(mxcx);
                    } else {
                        if (pl == null || pl.equals("") || pl.equals("0")) {
                            offerBrand.setText(groupname);
                        } else {
                            offerBrand.setText(groupname + " " + pl);
                        }
                    }
                    offerVin.setText(vin);
                    // A coty of 0 leaves the box empty rather than showing "0".
                    offerAge.setText(coty == 0 ? "" : coty + "");
                    // Clearing before addAll replaces the list, so a reload does not duplicate
                    // parts.
                    if (!(newData.size() == 0)) {
                        newData.clear();
                    }
                    if (!(parts == null)) {
                        newData.addAll(parts);
                    }
                    // The same pl rule as the brand label: null, empty or "0" shows the 暂无
                    // placeholder.
                    if (pl == null || pl.equals("") || pl.equals("0")) {
                        mPl.setText("暂无");
                    } else {
                        mPl.setText(pl);
                    }
                    if (groupname == null || groupname.equals("")) {
                        mGroup.setText("暂无");
                    } else {
                        mGroup.setText(groupname);
                    }
                    if (gearbox == null || gearbox.equals("")) {
                        mBsx.setText("暂无");
                    } else {
                        mBsx.setText(gearbox);
                    }
                    if (engineStyle == null || engineStyle.equals("")) {
                        mNk.setText("暂无");
                    } else {
                        mNk.setText(engineStyle);
                    }
                    if (brandname == null || brandname.equals("")) {
                        mPinpai.setText("暂无");
                    } else {
                        mPinpai.setText(brandname);
                    }
                    // Reset first, because allPrice is a field and would otherwise add onto the
                    // previous load's total; e.g. parts of 100.5 and 20 give "120.50".
                    allPrice = 0;
                    for (int i = 0; i < newData.size(); i++) {
                        double price_4s = newData.get(i).getCljg();
                        allPrice += price_4s;
                    }
                    offerPrice.setText(df.format(allPrice));
                    // Must come after newData is filled and the vehicle fields are set, since the
                    // adapter is built from them.
                    initView();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        int Id = v.getId();
        switch (Id) {
            // The add button closes this screen, just like the back button.
            case R.id.offer_add:
                finish();
                break;
            case R.id.offer_save:
                saveContent();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Sticky delivery on the main thread means a delete event posted before registration still
     * arrives; each delivery sends one delete request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelFromAdapter(NewOfferEventBean newOfferEventBean) {
        String itemTid = newOfferEventBean.getItemTid();
        delContent(itemTid);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddMsgFromPicMsg(SelectPicMsgToOfferEventBean msgEventBean) {
        // Only an event with isAdd true reloads; other events are ignored.
        if (msgEventBean.isAdd()) {
            newData.clear();
            getContent();
        }
    }

    //删除配件
    private void delContent(String tid) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditBJD");
            // Only the function name and the part tid are sent; the quote id is not part of this
            // request.
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String md5 = StringUtil.makeMd5(md5Org);
        String key = md5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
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
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Same error rule as getContent: toast on a non-zero errcode, parse only on 0.
                if (!(baseErrorBean.getErrcode() == 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataDel(data);
                }
            }
        });
    }

    private void parseJsonDataDel(String data) {
        Gson gson = new Gson();
        OfferItemDelBean bean = gson.fromJson(data, OfferItemDelBean.class);
        // On success the list is cleared and fetched again, so the total and the rows reflect the
        // server state; on failure nothing changes.
        if (bean.isSuccess()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast("删除配件成功");
                    newData.clear();
                    getContent();
                }
            });
        }
    }

    //保存配件清单
    private void saveContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // This local shadows the field and takes the age the user typed, not the loaded value.
            String coty = offerAge.getText().toString();
            jsonObject.put("function", "EditBJD");
            jsonObject.put("BJDID", bjdid == null ? "" : bjdid);
            // An empty age box is sent as "0".
            jsonObject.put("coty", coty == null || coty.equals("") ? "0" : coty);
            // The remaining fields are sent as fixed empty strings or zeros, with vin falling back
            // to an empty string when no load has set it.
            jsonObject.put("tel", "");
            jsonObject.put("cph", "");
            jsonObject.put("type", 0);
            jsonObject.put("scale", 0);
            jsonObject.put("cname", "");
            jsonObject.put("vin", vin == null ? "" : vin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String md5 = StringUtil.makeMd5(md5Org);
        String key = md5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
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
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Same error rule as the other requests: toast on a non-zero errcode.
                if (!(baseErrorBean.getErrcode() == 0)) {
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
        final OfferCarSaveBean bean = gson.fromJson(data, OfferCarSaveBean.class);
        if (bean.isSuccess()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast("保存配件清单成功");
                    // The event is posted before the next screen starts, so listeners on
                    // OfferToSelectEventBean hear of the save first.
                    EventBus.getDefault().post(new OfferToSelectEventBean(true));
                    Intent intent = new Intent(OfferNewActivity.this, OfferNewSureActivity.class);
                    intent.putExtra("BJDID", bjdid);
                    // isFirst is always true from this screen.
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                    // Finishing removes this screen, so back from the confirm screen does not
                    // return to it.
                    finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page-time tracking; onResume and onPause must stay paired.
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
        // Unregistering here stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
