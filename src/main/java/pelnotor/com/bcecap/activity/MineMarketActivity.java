/*
 * Shows the signed-in user's store details (company name, full address, phone and license image)
 * fetched from the server, and opens an editor screen for each. onCreate registers on EventBus;
 * initData then reads the stored username, wires the row clicks and calls getContent. getContent
 * sends a signed StoreInfomation request. parseJsonData copies the first returned record into
 * fields on the worker thread and pushes them to the views on the UI thread. Those fields travel
 * as extras when a row is tapped, and a MineMarketItemEventBean with isUpdate true runs getContent
 * again.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MineMarketBean;
import pelnotor.com.bcecap.bean.MineMarketItemEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineMarketActivity extends BaseActivity {
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.market_name)
    TextView tv_name;
    @BindView(R.id.market_addr)
    TextView tv_addr;
    @BindView(R.id.market_phone)
    TextView tv_phone;
    @BindView(R.id.ll_market_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_market_addr)
    LinearLayout ll_addr;
    @BindView(R.id.ll_market_phone)
    LinearLayout ll_phone;
    @BindView(R.id.market_zz)
    RoundImageView img_zz;
    @BindView(R.id.ll_market_img)
    LinearLayout ll_yy;
    /**
     * Read from local storage in initData; it is the only lookup parameter in the store request.
     */
    String username;

    /**
     * The last loaded store record, kept so the editor screens receive the current values. These
     * fields stay null until a response arrives, and so do the extras sent before then.
     */
    String cname,yyimg,phone;

    String Province, City, Address, Region, addr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_market);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check. Registration
        // also makes any sticky event eligible for delivery at once.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setTtileHide();
        initData();
    }

    private void initData() {
        username = DataBase.getString("username");
        ll_name.setClickable(true);
        ll_name.setOnClickListener(this);

        ll_addr.setClickable(true);
        ll_addr.setOnClickListener(this);

        ll_phone.setClickable(true);
        ll_phone.setOnClickListener(this);

        ll_yy.setClickable(true);
        title_back.setClickable(true);
        ll_yy.setOnClickListener(this);

        title_back.setOnClickListener(this);

        getContent();
    }

    /**
     * Requests the store record for username. The Key header is the MD5 of the user tid, the time
     * and the app constant, followed by the tid and time.
     */
    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "StoreInfomation");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended straight to the base URL.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_APP_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功回调
                final String data = response.body().string();
                // Runs off the UI thread. A nonzero errcode shows the server message via
                // runOnUiThread; zero goes on to parsing.
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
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
        MineMarketBean bean = gson.fromJson(data, MineMarketBean.class);
        List<MineMarketBean.DataBean> data1 = bean.getData();
        // An empty or missing data list returns early, leaving the fields and views as they were.
        if (data1 == null || data1.isEmpty()) {
            return;
        }

        cname = data1.get(0).getCompanyname();
        Province = data1.get(0).getProvince();
        City = data1.get(0).getCity();
        Region = data1.get(0).getRegion();
        Address = data1.get(0).getAddress();
        // The parts are joined with no separators: province "P", city "C", region "R" and address
        // "12 Road" give "PCR12 Road". A null part becomes the text "null".
        addr = Province+City+Region+Address;
        phone = data1.get(0).getPhone();
        yyimg = data1.get(0).getLicense();

        // The fields were assigned on the worker thread, but the views may only be changed on the
        // UI thread, hence the post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_name.setText(cname);
                tv_addr.setText(addr);
                tv_phone.setText(phone);

                // Glide loads the license image from yyimg into the rounded view, tied to this
                // activity's lifecycle.
                Glide.with(MineMarketActivity.this).load(yyimg).into(img_zz);
            }
        });
    }

    /**
     * With sticky delivery, the last posted MineMarketItemEventBean also arrives at registration,
     * not only events posted while the screen is open. Delivery happens on the main thread, and
     * only events with isUpdate true reload the data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromItem(MineMarketItemEventBean bean) {
        if (bean.isUpdate()){
            getContent();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            // The three detail rows open the same editor with identical extras, which differ only
            // in the type value: "name", "addr" or "phone".
            case R.id.ll_market_name:
                Intent intent = new Intent(MineMarketActivity.this, MineMarketItemActivity.class);
                intent.putExtra("type", "name");
                intent.putExtra("companyname", cname);
                intent.putExtra("province", Province);
                intent.putExtra("city", City);
                intent.putExtra("region", Region);
                intent.putExtra("address", Address);
                intent.putExtra("addr", addr);
                intent.putExtra("phone",phone);
                intent.putExtra("yyimg",yyimg);
                startActivity(intent);
                break;
            case R.id.ll_market_addr:
                Intent intent2 = new Intent(MineMarketActivity.this, MineMarketItemActivity.class);
                intent2.putExtra("type", "addr");
                intent2.putExtra("companyname", cname);
                intent2.putExtra("province", Province);
                intent2.putExtra("city", City);
                intent2.putExtra("region", Region);
                intent2.putExtra("address", Address);
                intent2.putExtra("addr", addr);
                intent2.putExtra("phone",phone);
                intent2.putExtra("yyimg",yyimg);
                startActivity(intent2);
                break;
            case R.id.ll_market_phone:
                Intent intent3 = new Intent(MineMarketActivity.this, MineMarketItemActivity.class);
                intent3.putExtra("type", "phone");
                intent3.putExtra("companyname", cname);
                intent3.putExtra("province", Province);
                intent3.putExtra("city", City);
                intent3.putExtra("region", Region);
                intent3.putExtra("address", Address);
                intent3.putExtra("addr", addr);
                intent3.putExtra("phone",phone);
                intent3.putExtra("yyimg",yyimg);
                startActivity(intent3);
                break;
            // The license row opens a different screen and passes the image under the key "imgyy"
            // rather than "yyimg".
            case R.id.ll_market_img:
                Intent intent4 = new Intent(MineMarketActivity.this, MarketYYActivity.class);
                intent4.putExtra("imgyy",yyimg);
                intent4.putExtra("companyname",cname);
                intent4.putExtra("province",Province);
                intent4.putExtra("city",City);
                intent4.putExtra("region",Region);
                intent4.putExtra("address",Address);
                intent4.putExtra("addr",addr);
                intent4.putExtra("phone",phone);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Reports page start and end to Umeng analytics under this activity's name, paired with
     * onPause below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MineMarketActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MineMarketActivity");
    }
    /**
     * Unregisters, pairing with onCreate, so the bus holds no reference to this activity after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
