/*
 * Loads one inquiry's detail from the server and shows it as a single-tab pager page. onCreate
 * binds the views, then initData reads the user name and the intent's order id, and getContent
 * posts a signed JSON request through OkHttp. The OkHttp callback passes either the parsed bean or
 * an error JSON string to the main-thread handler. On success the handler stores the result and
 * builds the fragment and pager; on every outcome it closes the loading dialog. The adapter gets
 * its page back through getFragment.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.CommonTabPagerAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.XunjiaDrawDetailBean;
import pelnotor.com.bcecap.fragment.XunjiaDrawFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TabPagerListener so the pager adapter asks this activity, not its own list, for each
 * page's fragment.
 */
public class XunjiaDrawActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener{
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.offer_brand)
    TextView tvCarName;
    @BindView(R.id.offer_vin)
    TextView tvVin;
    @BindView(R.id.gujia_carprice)
    TextView tv_carprice;
    @BindView(R.id.gujia_youqimian)
    TextView tv_youqimian;
    @BindView(R.id.purchase_shop_sure_bg)
    LinearLayout shop_sure_bg;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.qps_price)
    TextView tvPrice;
    @BindView(R.id.qps_num)
    TextView tvNum;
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
    @BindView(R.id.good_select_bg)
    LinearLayout bg_good_select;
    @BindView(R.id.iv_good_select)
    ImageView iv_good_select;
    @BindView(R.id.tv_good_select)
    TextView tv_good_select;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.qps_sure)
    TextView tvSure;

    double allincome;
    int ispurchase;
    String bcTel;
    String gysname;
    String gystel;
    String customQQ;
    double allPrice=0;
    String serviceID;
    String[] customArr ={"6513735540570","2515268130692","4918879313615"};
    int num=0;
    String PnameStr,brandname,coty,bjdid;
    int InsuraceBjdid,cgorder,likeLoss, addLoss;
    Long order;
    String CarModel,CarVin,licenseno;

    int status;
    int askListTid;
    String username;
    int orderid;
    CommonTabPagerAdapter adapter;
    List<Fragment> fragments;
    FragmentManager fm;
    private Fragment mContent;
    /**
     * Message codes for the handler: CONTENT carries a parsed XunjiaDrawDetailBean in msg.obj,
     * ERROR carries a JSON string with an errmsg field.
     */
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    MyDialog myDialog;
    XunjiaDrawDetailBean.ResultBean result;
    XunjiaDrawFragment drawFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_draw);
        setTtileHide();
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Created with the main looper at field initialisation, so handleMessage runs on the UI
     * thread; the OkHttp callbacks run on a background thread and touch views only through this
     * handler.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CONTENT:
                    XunjiaDrawDetailBean drawDetailBean = (XunjiaDrawDetailBean) msg.obj;
                    // Only the status "success" builds the page; any other non-null status just
                    // closes the dialog without a message.
                    if (drawDetailBean.getStatus().equals("success")){
                        result = drawDetailBean.getResult();

                        initFragment();
                    }
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    // msg.obj is either the raw server body or one of the local error literals,
                    // and both share the errmsg field shown in the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);

                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    private void initFragment() {
        // The fragment is built once; it receives its data only through the serialized "result"
        // argument.
        if (drawFragment == null){
            drawFragment = new XunjiaDrawFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("result",result);
            drawFragment.setArguments(bundle);
        }

        fm = getSupportFragmentManager();
        // Appended to the list that getFragment reads, so the single page at position 0 is this
        // fragment.
        fragments.add(drawFragment);
        initView();
    }

    private void initView() {
        // Page count 1 with one title; the adapter fetches the page itself through the listener
        // callback below.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(),1, Arrays.asList("汽配商"),this);
        adapter.setListener(this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter.notifyDataSetChanged();
    }


    private void initData() {
        myDialog = new MyDialog(this);
        fragments = new ArrayList<>();
        username = DataBase.getString(GlobalContant.USER_NAME);
        // Defaults to 0 when the launcher passes no "orderid" extra; the value is sent to the
        // server as askListTid.
        orderid = getIntent().getIntExtra("orderid", 0);
        // Must run after myDialog and fragments are created, because getContent shows the dialog
        // and the response path later adds to fragments.
        getContent();
    }

    @OnClick(R.id.judgebj_back)
    public void onClicked(View view) {
        switch (view.getId()){
            case R.id.judgebj_back:
                finish();
                break;
        }
    }


    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_XUNJIA_SLIDE;
        String time = AppUtils.getTime();
        // Signature input is user tid + timestamp + a constant string, e.g. tid 42 and time T give
        // "42" + T + constant.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "API_SECRET_PLACEHOLDER";
        // The Key header is the MD5 of that input followed by the plain tid and time, e.g.
        // md5(...) + "42" + T, so the receiver can recompute the hash.
        String key = StringUtil.makeMd5(md5Org)+DataBase.getInt(GlobalContant.USER_TID)+time;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        // put only throws on invalid values; if it does, the body still carries whatever fields
        // were added before the failure.
        try {
            jsonObject.put("askListTid", orderid);
            jsonObject.put("userName",username);
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // A new client per request: connect timeouts after 10 s and read timeouts after 20 s end
        // up in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are turned into a local error JSON ("network connection
                // failed") so the ERROR branch handles them like a server error.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Gson gson = new Gson();
                    XunjiaDrawDetailBean bean = gson.fromJson(data, XunjiaDrawDetailBean.class);
                    // A body that parses but has no status field is treated as an error payload
                    // and forwarded unchanged.
                    if (bean.getStatus() != null) {
                        handler.obtainMessage(CONTENT, bean).sendToTarget();
                    }else {
                        handler.obtainMessage(ERROR, data).sendToTarget();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"服务器异常\"}").sendToTarget();
                }
            }
        });
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
