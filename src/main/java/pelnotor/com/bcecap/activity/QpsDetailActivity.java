/*
 * Shows one supplier's details. The "gyscode" extra is sent as the username in a GysInfomation
 * request, then the first returned record fills the text views and the brand list fills a
 * horizontal RecyclerView. The message button opens a NIM one-to-one session with the supplier's
 * username. The call button shows either a "no phone" notice or a confirm dialog that opens the
 * dialer. A loading dialog is shown before the request, and the failure path, the error-code path
 * and the end of parsing each dismiss it.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.qpsDetailAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.qpsDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QpsDetailActivity extends BaseActivity {
    @BindView(R.id.hb_qps_detail)
    HeaderBar headerBar;
    @BindView(R.id.qps_detail_name)
    TextView etname;
    @BindView(R.id.qps_detail_addr)
    TextView etaddr;
    @BindView(R.id.qps_detail_time)
    TextView ettime;
    @BindView(R.id.qps_detail_gysname)
    TextView gysname;
    @BindView(R.id.qps_detail_phone)
    TextView etphone;
    @BindView(R.id.qps_detail_msg)
    LinearLayout msg;
    @BindView(R.id.qps_detail_call)
    LinearLayout call;
    @BindView(R.id.qps_detail_guazhang)
    LinearLayout guazhang;
    @BindView(R.id.qps_detail_rv)
    RecyclerView rv;

    qpsDetailAdapter adapter;
    /**
     * Created in initData before the request is sent. The response's brands are copied into this
     * same list, and the adapter is built over it.
     */
    List<qpsDetailBean.BrandBean> brandList;

    MyDialog myDialog;

    String username;
    /**
     * gysusername and phone stay null until a successful response fills them, and the two click
     * handlers read them.
     */
    String gyscode;
    String gysusername;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qps_detail);
        ButterKnife.bind(this);
        setTtileHide();
        initData();
    }

    /**
     * Runs after every successful response and builds a new adapter each time, over the now-filled
     * brandList.
     */
    private void initView() {
        adapter = new qpsDetailAdapter(this, brandList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * brandList must exist before getContent, because the response handler adds to it.
     */
    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
        headerBar.setTitle("商家详情");
        myDialog = new MyDialog(this);
        gyscode = getIntent().getStringExtra("gyscode");
        brandList = new ArrayList<>();
        msg.setClickable(true);
        call.setClickable(true);
        msg.setOnClickListener(this);
        call.setOnClickListener(this);
        getContent();
    }

    /**
     * 访问网络获取数据
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GysInfomation");
            jsonObject.put("username", gyscode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // Uses the same Key scheme as the other requests: MD5 of user tid + time + salt, then the
        // plain tid and time.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so dismissing the dialog and showing
                // the toast are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // The body is parsed twice. First it is read as BaseErrorBean to check errcode,
                // and only when errcode is 0 is it read in full as qpsDetailBean.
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
                    parseJsonDataSave(data);
                }
            }
        });

    }

    /**
     * Gson parsing runs on the OkHttp thread, and all view and field updates are posted to the UI
     * thread.
     */
    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        final qpsDetailBean bean = gson.fromJson(data, qpsDetailBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.isSuccess()) {
                    List<qpsDetailBean.DataBean> dataList = bean.getData();
                    List<qpsDetailBean.BrandBean> brand = bean.getBrand();
                    String name = "";
                    String address = "";
                    String linkman = "";
                    String create_time = "";
                    // Only the first data record is used. A null or empty list leaves the text
                    // views as they were, but initView still runs.
                    if (dataList != null && !dataList.isEmpty()) {
                        name = dataList.get(0).getName();
                        address = dataList.get(0).getAddress();
                        linkman = dataList.get(0).getLinkman();
                        gysusername = dataList.get(0).getUsername();
                        QpsDetailActivity.this.phone = dataList.get(0).getPhone();
                        create_time = dataList.get(0).getCreate_time();
                        gysname.setText(name);
                        etname.setText(linkman);
                        etaddr.setText(address);
                        etphone.setText(QpsDetailActivity.this.phone);
                        ettime.setText(create_time);
                    }
                    // A null brand list keeps the previous brands. Otherwise the old contents are
                    // replaced by the new ones.
                    if (brand != null) {
                        if (brandList.size() != 0) {
                            brandList.clear();
                        }
                        brandList.addAll(brand);
                    }
                    initView();
                }
                // Runs whether or not isSuccess() is true, so the loading dialog always closes
                // once a parsed response arrives.
                myDialog.dialogDismiss();
            }
        });


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.qps_detail_msg:
                // Opens a chat with the supplier username taken from the response.
                NimUIKit.startP2PSession(this, gysusername);
                break;
            case R.id.qps_detail_call:
                AppUtils.showToast(phone);
                if (phone == null || phone.equals("")) {
                    new AlertDialog.Builder(this)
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
                    // Only the first of several comma-separated numbers is kept, for example
                    // "123,456" becomes "123". The field is overwritten, so later taps see the
                    // shortened value.
                    if (phone.contains(",")) {
                        phone = phone.substring(0, phone.indexOf(","));
                    }
                    showDialogCall(phone);
                }
                break;
        }
    }


    /**
     * The Umeng session and page tracking here pairs with the calls in onPause, using the same
     * page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("QpsDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("QpsDetailActivity");
    }

    private void showDialogCall(final String phone) {
        new AlertDialog.Builder(this)
                .setTitle("供应商电话 : " + phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The DIAL action opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + phone));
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
