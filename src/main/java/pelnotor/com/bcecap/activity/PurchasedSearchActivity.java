/*
 * Runs the purchase-order screen. Two fragments share one frame and are swapped by the left and
 * right tabs, a header shows vehicle and customer details, and a footer keeps a running price
 * total and item count. In initData the activity builds one order id and passes it, with the
 * incoming BJDID extra, to both fragments as arguments. Data arrives over the default EventBus:
 * sticky PurchaseEventBean posts fill the header and each PJAddNumEventBean adds to the totals.
 * The activity registers for events in onCreate and unregisters in onDestroy.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PurchaseEventBean;
import pelnotor.com.bcecap.bean.PurchaseXjEventBean;
import pelnotor.com.bcecap.fragment.PJNewFragment;
import pelnotor.com.bcecap.fragment.QpsNewFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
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
 * Clicks on the tabs and the confirm button all arrive at this activity's onClick, because
 * initData passes the activity itself as their listener.
 */
public class PurchasedSearchActivity extends BaseActivity {

    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    @BindView(R.id.hb_purchasesearch)
    HeaderBar headerBar;
    @BindView(R.id.offer_brand)
    TextView tvCarName;
    @BindView(R.id.offer_vin)
    TextView tvVin;
    @BindView(R.id.offer_carage)
    EditText tvCarAge;
    @BindView(R.id.offerbj_name)
    EditText tvName;
    @BindView(R.id.left_bg)
    FrameLayout pjBg;
    @BindView(R.id.left_line)
    View pj_line;
    @BindView(R.id.left_name)
    TextView PjName;

    @BindView(R.id.right_bg)
    FrameLayout qpsBg;
    @BindView(R.id.right_line)
    View qps_line;
    @BindView(R.id.right_name)
    TextView QpsName;

    @BindView(R.id.qps_price)
    TextView tvPrice;
    @BindView(R.id.qps_num)
    TextView tvNum;
    @BindView(R.id.qps_sure)
    TextView tvSure;

    PJNewFragment pjNewFragment;
    QpsNewFragment qpsNewFragment;
    /**
     * Holds the fragment currently in front, so that switchContent can skip a tap on the tab that
     * is already showing.
     */
    private Fragment mContent;
    /**
     * Assigned in initData before stateCheck runs. Both stateCheck and switchContent use it to
     * begin transactions.
     */
    FragmentManager fm;
    String bjdid;
    String orderid;

    /**
     * Index 0 tags the pj fragment and index 1 the qps fragment. After the activity is recreated,
     * stateCheck uses these tags to find the fragments the manager restored.
     */
    String[] tags = {"pj", "qps"};
    /**
     * Only grows. Each PJAddNumEventBean adds to it, and the shown code never lowers or resets it.
     * The confirm button checks it is above zero before moving on.
     */
    double allPrice = 0;
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_search);
        // Views must be bound before registering with the bus, because sticky events are delivered
        // during register() and their handlers write straight into these views.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.addList(this);
        setTtileHide();
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        // Math.random() lies in [0,1), so the expression lies in [100000, 1000000) and the cast
        // gives a six-digit number. For example, 0.5 gives (4.5 + 1) * 100000 = 550000.
        int rand = (int) ((Math.random() * 9 + 1) * 100000);
        long ttime = System.currentTimeMillis() / 1000;//时间戳
        // Seconds since the epoch followed by the six random digits. For example, 1234567890 and
        // 550000 give "1234567890550000".
        orderid = String.valueOf(ttime) + String.valueOf(rand);//订单号
        bjdid = getIntent().getStringExtra("BJDID");
        pjBg.setClickable(true);
        pjBg.setOnClickListener(this);
        qpsBg.setClickable(true);
        tvSure.setClickable(true);
        qpsBg.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        headerBar.setTitle("采购单");
        headerBar.setRightTextSize("发起询价", 12f);
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                showNormalDialog();
            }
        });
        // Both fragments get the same bjdid and orderid, so they work on one order. When the
        // activity is being restored, stateCheck swaps these fresh instances for the restored
        // ones.
        if (pjNewFragment == null) {
            pjNewFragment = new PJNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "pj");
            bundle.putString("bjdid", bjdid);
            bundle.putString("orderid", orderid);
            pjNewFragment.setArguments(bundle);
        }
        if (qpsNewFragment == null) {
            qpsNewFragment = new QpsNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "qps");
            bundle.putString("bjdid", bjdid);
            bundle.putString("orderid", orderid);
            qpsNewFragment.setArguments(bundle);
        }
        fm = getSupportFragmentManager();
        stateCheck(savedInstanceState);
    }

    /**
     * Asks the user to confirm the inquiry. Only the positive button acts: it posts a
     * PurchaseXjEventBean to any subscriber. The negative button just closes the dialog.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("消息");
        normaldialog.setMessage("确定询价吗?");
        normaldialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new PurchaseXjEventBean(true, ""));
            }
        });
        normaldialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normaldialog.show();
    }

    /**
     * Because the subscription is sticky, the last posted bean is delivered as soon as the
     * activity registers, even if it was posted before the activity existed. The MAIN thread mode
     * keeps the view writes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromFrag(PurchaseEventBean bean) {
        bean.getOrder();
        String cartype = bean.getCartype();
        int coty = bean.getCoty();
        String customname = bean.getCustomname();
        String vin = bean.getVin();
        // A car age of 0 is shown as an empty field, and null vin or customer name become empty
        // text. Other ages are turned into text, for example 5 becomes "5".
        tvCarAge.setText(coty == 0 ? "" : "" + coty);
        tvVin.setText(vin == null ? "" : vin);
        tvCarName.setText(cartype);
        tvName.setText(customname == null ? "" : customname);
    }

    /**
     * Each event adds one price and one item. For example, prices 12.5 and 7.5 give allPrice 20.0,
     * so the footer shows "20.0" and "共2件". A null price throws when it is unboxed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(PJAddNumEventBean bean) {
        Double price = bean.getPrice();
        allPrice = allPrice + price;
        tvPrice.setText(allPrice + "");
        num += 1;
        if (num > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("共" + num + "件");
        } else {
            tvNum.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The left tab highlights its own underline and label, dims the right tab, and brings
            // qpsNewFragment (tag "qps") to the front.
            case R.id.left_bg:
                pj_line.setVisibility(View.VISIBLE);
                PjName.setTextColor(Color.parseColor("#1E8AFF"));
                qps_line.setVisibility(View.GONE);
                QpsName.setTextColor(Color.parseColor("#2E2E2E"));
                switchContent(pjNewFragment, qpsNewFragment, 1);
                break;
            // The right tab highlights itself and brings pjNewFragment (tag "pj") to the front.
            case R.id.right_bg:
                pj_line.setVisibility(View.GONE);
                PjName.setTextColor(Color.parseColor("#2E2E2E"));
                qps_line.setVisibility(View.VISIBLE);
                QpsName.setTextColor(Color.parseColor("#1E8AFF"));
                switchContent(qpsNewFragment, pjNewFragment, 0);
                break;
            // Proceeds only when some price has been added. It posts HomeToFragEventBean("shop"),
            // opens SelectShopActivity, and blanks the stored "strRand" value. With a zero total
            // it only shows a toast.
            case R.id.qps_sure:
                if (allPrice > 0) {
                    EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                    Intent intent = new Intent(PurchasedSearchActivity.this, SelectShopActivity.class);
                    startActivity(intent);
                    DataBase.saveString("strRand", "");
                } else {
                    AppUtils.showToast("请选择商品");
                }
                break;
        }
    }

    /**
     * 发送到已采购
     */
    private void sendToPurchased() {
        // Builds the request URL by appending the JSON text, unchanged, to the base address, so
        // the function name and order id travel in the URL itself.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Edit_e_PurchaseOrders");
            jsonObject.put("order", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + salt, followed by the plain tid and time.
        // For example, tid 42 and time t give makeMd5("42" + t + salt) + "42" + t.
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

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback on a background thread. The body can be read only
                // once, and any toast has to be posted back with runOnUiThread.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode shows the server's errmsg. Only errcode 0 passes the same body
                // on to parseJsonData.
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

    }

    /**
     * 确认加入已采购
     */
    private void showPurchasedDialog() {
        // The positive button calls sendToPurchased. The negative button only closes the dialog.
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("消息");
        normaldialog.setMessage("确定加入已采购吗?");
        normaldialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendToPurchased();
            }
        });
        normaldialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normaldialog.show();
    }


    /*切换fragment*/
    public void switchContent(Fragment from, Fragment to, int pos) {
        // A transaction is made only when the target differs from the fragment in front. The
        // target is added, under its tag, only the first time. Example: the screen starts on qps,
        // so tapping the left tab does nothing. Tapping the right tab hides qps and adds and shows
        // pj. Tapping left again hides pj and shows the existing qps.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.main_frag, to, tags[pos]).show(to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    private void stateCheck(Bundle saveInstanceState) {
        // On a fresh start only the qps fragment is added, and it becomes the first page shown.
        if (saveInstanceState == null) {
            FragmentTransaction frs = fm.beginTransaction();
            mContent = qpsNewFragment;
            frs.add(R.id.main_frag, mContent, tags[1]).show(mContent);
            frs.commit();
        } else {
            // After recreation the fragment manager has already restored the added fragments.
            // Looking them up by tag reuses those instances instead of adding the new ones from
            // initData on top of them.
            PJNewFragment savedPj = (PJNewFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            QpsNewFragment savedQps = (QpsNewFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            FragmentTransaction frs = getSupportFragmentManager().beginTransaction();
            if (savedQps != null) {
                qpsNewFragment = savedQps;
                frs.show(qpsNewFragment);
            } else {
                frs.add(R.id.main_frag, qpsNewFragment, tags[1]).show(qpsNewFragment);
            }
            if (savedPj != null) {
                pjNewFragment = savedPj;
                frs.hide(pjNewFragment);
            }
            // Recreation always comes back on the qps page, with pj hidden if it was restored.
            mContent = qpsNewFragment;
            frs.commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Umeng session and page tracking here pairs with the calls in onPause, using the same
        // page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PurchasedSearchActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PurchasedSearchActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to an activity that has been
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
