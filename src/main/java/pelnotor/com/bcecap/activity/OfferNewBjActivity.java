/*
 * Shows one record fetched by the BJDID intent extra: vehicle details in text views, an editable
 * car-age field, and a parts list in a RecyclerView with its summed price. getContent requests the
 * record, and parseJsonData fills the vehicle fields and newData on the UI thread before building
 * the adapter. Adding a part opens SecSelectCarActivity; deleting a part arrives as a sticky
 * EventBus event from the adapter; saving posts the car age with the loaded VIN. Every request
 * sends a JSON command appended to the base URL with a signed Key header. Every reload clears
 * newData first, because parsing appends to it.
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
import pelnotor.com.bcecap.bean.OfferNewBjToSureEventBean;
import pelnotor.com.bcecap.bean.OfferSureAddEventBean;
import pelnotor.com.bcecap.bean.SelectPicMsgToOfferEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferNewBjActivity extends BaseActivity {

    @BindView(R.id.sure_bg)
    LinearLayout sureBg;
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
    @BindView(R.id.offer_allprice)
    TextView offerPrice;
    @BindView(R.id.offer_add)
    TextView offerAdd;
    @BindView(R.id.offer_save)
    TextView offerSave;

    /**
     * Rebuilt on every successful load in initView, so it always wraps the current newData list.
     */
    NewOfferAdapter adapter;
    /**
     * Owned by this activity and shared with the adapter; parseJsonData appends to it, so every
     * reload path clears it before calling getContent to avoid duplicated rows.
     */
    List<OfferNewBean.PartsBean> newData;
    /**
     * Sum of each part's getCljg value, recomputed from zero on each load.
     */
    double allPrice;

    /**
     * Read from the intent in initData; it identifies the record for loading and saving, and is
     * passed on when adding parts.
     */
    String bjdid;

    MyDialog myDialog;

    /**
     * The vehicle fields below stay null until the first successful load, and onClick and
     * saveContent send whatever they hold at that moment.
     */
    String vin;
    String mxcx;
    String username;
    /**
     * A value of -1 is shown as an empty car-age field.
     */
    int coty;
    String brandname;
    String catalog;
    String groupname;
    String pl;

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

    /**
     * Views must be bound before initData attaches listeners, and myDialog must exist before
     * initData, because getContent shows it straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_new_bj);
        ButterKnife.bind(OfferNewBjActivity.this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ((MyApplication) getApplication()).addList(OfferNewBjActivity.this);

        username = DataBase.getString("username");

        myDialog = new MyDialog(OfferNewBjActivity.this);

        setTtileHide();

        initData();
    }

    /**
     * Called after every successful load, so each reload replaces the adapter rather than updating
     * the old one; the catalog is applied only when the response carried one.
     */
    private void initView() {
        adapter = new NewOfferAdapter(OfferNewBjActivity.this, newData, 1, mxcx, vin, bjdid);
        offerRv.setLayoutManager(new LinearLayoutManager(OfferNewBjActivity.this));
        offerRv.setNestedScrollingEnabled(false);
        offerRv.setAdapter(adapter);
        if (catalog != null) {
            adapter.SetCatalog(catalog);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * bjdid is read before getContent because the request body includes it; clicks on the three
     * views are routed to onClick.
     */
    private void initData() {
        bjdid = getIntent().getStringExtra("BJDID");
        newData = new ArrayList<>();

        offerAdd.setClickable(true);
        offerSave.setClickable(true);
        toolbar_back.setClickable(true);

        offerAdd.setOnClickListener(this);
        offerSave.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

        getContent();
    }

    /**
     * Shows the loading dialog; the failure callback, the error-code branch and both outcomes of
     * parseJsonData each dismiss it.
     */
    private void getContent() {
        myDialog.dialogShow();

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
        // The JSON text is appended to the base URL unencoded and sent as a GET request.
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        // Signature input is user tid, then timestamp, then a fixed salt; for tid 42 and time T
        // the header becomes md5("42"+T+salt) followed by "42" and T in plain text.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID)
                + time + "API_SALT_PLACEHOLDER";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().addHeader("Key", key).url(URL).build();

        final okhttp3.Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so any view or dialog work is posted
        // back with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                OfferNewBjActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is parsed first as an error
                // envelope and then as the full record.
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode shows the server message; zero hands off to parseJsonData,
                // which is still on the background thread and posts its own UI work.
                if (baseErrorBean.getErrcode() != 0) {
                    OfferNewBjActivity.this.
                            runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    myDialog.dialogDismiss();
                                    AppUtils.showToast(baseErrorBean.getErrmsg());
                                }
                            }
                    );
                } else
                    parseJsonData(data);
            }
        });
    }

    /**
     * Parses on the calling thread and applies the result on the UI thread; when isSuccess is
     * false it only dismisses the dialog.
     */
    private void parseJsonData(String data) {

        Gson gson = new Gson();
        final OfferNewBean bean = gson.fromJson(data, OfferNewBean.class);
        if (bean.isSuccess()) {
            final List<OfferNewBean.DataBean> dataBeans = bean.getData();
            final List<OfferNewBean.PartsBean> parts = bean.getParts();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first data entry is read; it supplies all the vehicle fields.
                    vin = dataBeans.get(0).getVin();
                    mxcx = dataBeans.get(0).getMxcx();
                    coty = dataBeans.get(0).getCoty();
                    brandname = dataBeans.get(0).getBrandname();
                    catalog = dataBeans.get(0).getCatalog();
                    groupname = dataBeans.get(0).getGroupname();
                    pl = dataBeans.get(0).getPl();

                    String ns = dataBeans.get(0).getEngineStyle();
                    String bsx = dataBeans.get(0).getGearbox();

                    // The title prefers groupname and falls back to mxcx when groupname is empty;
                    // for groupname "A" and pl "2.0" it reads "A 2.0", and for pl "0" or empty
                    // just "A".
                    if (groupname == null || groupname.equals("")){
                        offerBrand.setText(mxcx);
                    }else {
                        if (pl == null || pl.equals("")
                                || pl.equals("0")){
                            offerBrand.setText(groupname);
                        }else {
                            offerBrand.setText(groupname + " " + pl);
                        }
                    }

                    // Each detail view below shows a fixed fallback text when its value is null or
                    // empty; pl also treats "0" as missing.
                    if (pl == null || pl.equals("")
                            || pl.equals("0")){
                        mPl.setText("暂无");
                    }else {
                        mPl.setText(pl);
                    }

                    if (groupname == null || groupname.equals("")){
                        mGroup.setText("暂无");
                    }else {
                        mGroup.setText(groupname);
                    }

                    if (bsx == null || bsx.equals("")){
                        mBsx.setText("暂无");
                    }else {
                        mBsx.setText(bsx);
                    }

                    if (ns == null || ns.equals("")){
                        mNk.setText("暂无");
                    }else {
                        mNk.setText(ns);
                    }

                    if (brandname == null || brandname.equals("")){
                        mPinpai.setText("暂无");
                    }else {
                        mPinpai.setText(brandname);
                    }

                    offerVin.setText(vin);
                    // For example, coty 5 shows "5", and -1 leaves the field empty, which
                    // saveContent then sends as "0".
                    offerAge.setText(coty == -1 ? "" : coty + "");

                    // Appends to the list, which relies on callers having cleared it before
                    // reloading.
                    newData.addAll(parts);

                    // Reset before summing so repeated loads don't accumulate; parts priced 100.0
                    // and 50.5 display "150.5".
                    allPrice = 0;

                    for (int i = 0; i < newData.size(); i++) {
                        double price_4s = newData.get(i).getCljg();
                        allPrice += price_4s;

                    }

                    offerPrice.setText(allPrice + "");

                    // The adapter is built only now, after newData and catalog hold the loaded
                    // values.
                    initView();

                    adapter.notifyDataSetChanged();

                    myDialog.dialogDismiss();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myDialog.dialogDismiss();
                }
            });
        }

    }

    /**
     * The add action forwards the vehicle fields from the last load plus bjdid, with isBJ set to
     * 1.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.offer_add:
                Intent intent = new Intent(OfferNewBjActivity.this, SecSelectCarActivity.class);
                intent.putExtra("carInfo", mxcx);
                intent.putExtra("brand", brandname);
                intent.putExtra("VIN", vin);
                intent.putExtra("BJDID", bjdid);
                intent.putExtra("groupName", groupname);
                intent.putExtra("catalog", catalog);
                intent.putExtra("isBJ", 1);
                startActivity(intent);
                break;

            case R.id.offer_save:
                saveContent();
                break;

            case R.id.toolbar_back:
                OfferNewBjActivity.this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * Sticky subscribers also receive an event posted before this activity registered; a true
     * isAdd triggers a full reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddMsgFromPicMsg(SelectPicMsgToOfferEventBean bean) {
        if (bean.isAdd()) {
            newData.clear();
            getContent();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OfferAdd(OfferSureAddEventBean bean) {
        if (bean.isAdd()) {
            newData.clear();
            getContent();
        }
    }

    /**
     * The adapter posts the tid of the part to delete, and it is handed straight to the server.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelFromAdapter(NewOfferEventBean bean) {
        String itemTid = bean.getItemTid();
        delContent(itemTid);
    }

    /**
     * Sends EditBJD with only the part tid; no dialog is shown, and a network failure gives no
     * feedback.
     */
    private void delContent(String tid) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditBJD");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID)
                + time + "API_SALT_PLACEHOLDER";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().addHeader("Key", key).url(URL).build();

        final okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    OfferNewBjActivity.this.
                            runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.showToast(baseErrorBean.getErrmsg());
                                }
                            }
                    );
                } else
                    parseJsonDataDel(data);
            }
        });
    }

    /**
     * On success it tells listeners of OfferNewBjToSureEventBean that the list changed, then
     * clears and reloads; otherwise nothing happens.
     */
    private void parseJsonDataDel(String data) {
        Gson gson = new Gson();
        final OfferItemDelBean bean = gson.fromJson(data, OfferItemDelBean.class);
        if (bean.isSuccess()) {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast("删除配件成功");
                            EventBus.getDefault().post(new OfferNewBjToSureEventBean(true));
                            newData.clear();
                            getContent();
                        }
                    }
            );
        }
    }

    /**
     * Sends EditBJD with the record id, the car age from the edit field and the VIN from the last
     * load; phone, plate and name go out empty, and type and scale go out as 0.
     */
    private void saveContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // This local variable shadows the int field of the same name; a blank field is sent as
            // "0", and "3" is sent unchanged.
            String coty = offerAge.getText().toString();

            jsonObject.put("function", "EditBJD");
            jsonObject.put("BJDID", bjdid);
            jsonObject.put("coty", coty == null || coty.equals("") ? "0" : coty);
            jsonObject.put("tel", "");
            jsonObject.put("cph", "");
            jsonObject.put("type", 0);
            jsonObject.put("scale", 0);
            jsonObject.put("cname", "");
            jsonObject.put("vin", vin);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID)
                + time + "API_SALT_PLACEHOLDER";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().addHeader("Key", key).url(URL).build();

        final okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    OfferNewBjActivity.this.
                            runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.showToast(baseErrorBean.getErrmsg());
                                }
                            }
                    );
                } else
                    parseJsonDataSave(data);
            }
        });
    }

    /**
     * On success it notifies listeners, then closes the screen; on failure nothing is shown.
     */
    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        final OfferCarSaveBean bean = gson.fromJson(data, OfferCarSaveBean.class);
        if (bean.isSuccess()) {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast("保存配件清单成功");
                            EventBus.getDefault().post(new OfferNewBjToSureEventBean(true));
                            OfferNewBjActivity.this.finish();
                        }
                    }
            );
        }
    }

    /**
     * Page tracking is paired: it starts here and ends in onPause under the same page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OfferNewBjActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OfferNewBjActivity");
    }

    /**
     * Unregistering stops the sticky subscribers from reaching this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
