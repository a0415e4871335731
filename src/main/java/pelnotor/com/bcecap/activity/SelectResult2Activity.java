/*
 * Shows the parts that match one vehicle in a two-level expandable list, and lets the user open a
 * part's detail page or watch it fly into the estimate button. onCreate reads the vehicle data
 * from the intent, and initData turns the part codes into a JSON fragment and starts one of two
 * asynchronous OkHttp searches. parseJsonData appends the reply into Resultdata, the list the
 * adapter was built on, and then refreshes the list on the UI thread. Sticky EventBus subscribers
 * keep tid, the persisted estimate count, selection flags and group expansion in step with other
 * screens. A reverse-geocoded location fills City.
 */
package pelnotor.com.bcecap.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.MyExpandableListViewAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.DelMsgBean;
import pelnotor.com.bcecap.bean.ExpandBean;
import pelnotor.com.bcecap.bean.MsgToSelectBean;
import pelnotor.com.bcecap.bean.NewResultBean;
import pelnotor.com.bcecap.bean.ProductDetailToResultBean;
import pelnotor.com.bcecap.bean.ResultSelectBean;
import pelnotor.com.bcecap.bean.SelectTidBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.EnCodeUtil;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.view.MoveImageView;
import pelnotor.com.bcecap.view.PointFTypeEvaluator;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AnimatorListener so that the activity itself hears every Bezier animation it starts
 * in getBezierAni. At the end of each one it removes the image that flew.
 */
public class SelectResult2Activity extends BaseActivity implements Animator.AnimatorListener{

    @BindView(R.id.result_expand)
    ExpandableListView resultExpand;
    @BindView(R.id.select_result_sure)
    TextView Sure;
    @BindView(R.id.result_new_bg)
    RelativeLayout resultBg;
    @BindView(R.id.select_result_carDate)
    TextView tvcarDate;
    @BindView(R.id.select_result_carname)
    TextView tvcarName;

    /**
     * Created in initView from whatever Resultdata, dialog, tid, carName, City and brand hold at
     * that moment. A later tid reaches it only through adapter.getTid.
     */
    MyExpandableListViewAdapter adapter;
    /**
     * The adapter keeps this same list. parseJsonData adds to it in place and the subscribers
     * change items by group and child position, so nothing here replaces the list after initData
     * creates it.
     */
    List<NewResultBean.DetailBean> Resultdata;
    /**
     * Holds either an empty string or a fragment shaped "hkscode":"A,B", with its trailing comma.
     * It is spliced between vehicleName and brandname in the request JSON.
     */
    String carUrl = "";// 配件编码参数片段
    /**
     * Stays 1 throughout this class, so each request asks only for the first page.
     */
    int curPage = 1;
    /**
     * Id of the current estimate, where empty means there is none yet. It is set from the intent
     * and then replaced by the ProductDetailToResultBean, SelectTidBean and DelMsgBean
     * subscribers.
     */
    String tid = "";
    String orderno, ttime, username;
    String Searchurl;
    String brand;//品牌
    String carName;//车名
    String City;//目前城市
    String VIN = "";
    String CarPosition;
    String marketData;
    String carAge;
    String carage;
    String carNo;
    /**
     * After onCreate this is never null, because a missing or empty "number" extra becomes an
     * empty array. With an empty array the initData loop does nothing.
     */
    String[] msg;
    String[] msgName;
    String familyName;
    boolean isCarPosition;
    String menu;
    boolean isLeftSelect = true;
    String factory;
    String carNumber;


    /**
     * Replaced by the intent's list in onCreate. getStringArrayListExtra returns null when the
     * extra is absent.
     */
    ArrayList<String> imageUrl = new ArrayList<String>();
    /**
     * Last known fix found in getLoaction; it stays null when neither provider had one.
     */
    Location mLocation;
    LocationManager mLocationManager;
    /**
     * Read from the intent but not used further in this class.
     */
    boolean isJudgeAdd = false;

    /**
     * The order matters: views are bound before any setText, initData creates Resultdata and
     * dialog before initView hands them to the adapter, and the network reply is posted to the UI
     * thread, so it can only run after onCreate has built the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result2);
        setTopView(true, "搜索结果");
        ((MyApplication) getApplication()).addList(this);
        username = PrefUtil.getString(getBaseContext(), GlobalContant.USER_NAME, null);
        ButterKnife.bind(this);
        // Because every subscriber is sticky, registering delivers the last posted event of each
        // type at once, even if it was posted before this activity existed.
        EventBus.getDefault().register(this);
        // 拿到地址定位
        getLoaction();
        // 读取传入的车型信息
        Intent intent = getIntent();
        marketData = intent.getStringExtra("marketData");
        isJudgeAdd = intent.getBooleanExtra("isJudgeAdd",false);
        if(isJudgeAdd){

        }
        carAge = intent.getStringExtra("carage");
        carName = intent.getStringExtra("carName");
        brand = intent.getStringExtra("brand");
        VIN = intent.getStringExtra("VIN");


       // A missing or zero-length "number" extra leaves an empty array, so carUrl stays empty and
       // no hkscode key is sent.
       if(intent.getStringArrayExtra("number")!=null&&intent.getStringArrayExtra("number").length!=0){
           msg = intent.getStringArrayExtra("number");
       }else{
           msg = new String[]{};
       }
        // marketData must be a plain year. For example, a value five years before the current year
        // gives carage "5" and the label "车龄 : 5年". Text that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        if (marketData != null && !marketData.equals("")) {//判定车龄来自车型还是车架号识别
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int carAge = year - Integer.valueOf(marketData);
            carage = String.valueOf(carAge);
            tvcarDate.setVisibility(View.VISIBLE);
            tvcarDate.setText("车龄 : "+carAge + "年");
        }else{
            tvcarDate.setVisibility(View.GONE);
        }

        // The "carage" extra is used only when marketData produced no age, so an age derived from
        // marketData wins over one passed in.
        if ((carage == null || carage.equals("")) && (carAge != null) && !carAge.equals("")) {
            carage = carAge;
            tvcarDate.setVisibility(View.VISIBLE);
            tvcarDate.setText("车龄 : "+carAge+"年");
        }



        carNo = intent.getStringExtra("carNo");
        msgName = intent.getStringArrayExtra("name");
        familyName  = intent.getStringExtra("familyName");
        CarPosition = intent.getStringExtra("carPosition");//配件搜索传来的位置
        isCarPosition = intent.getBooleanExtra("isCarPosition", false);
        menu = intent.getStringExtra("menu");
        factory = intent.getStringExtra("factory");
        carNumber = intent.getStringExtra("carNumber");
        imageUrl = intent.getStringArrayListExtra("imageUrl");
        // TotalCount is the persisted number of parts in the estimate. Zero shows the plain label
        // and any other value adds it in brackets; onResume applies the same rule.
        int partsCount = DataBase.getInt("TotalCount");
        if(partsCount!=0){
            Sure.setText("进入估价单"+"("+partsCount +")");
        }else{
            Sure.setText("进入估价单");
        }
        // 有传入的tid则沿用，否则清空已保存的tid
        if(intent.getStringExtra("tid") != null && !intent.getStringExtra("tid").equals("")) {
            // A non-empty tid extra continues that estimate.
            tid = intent.getStringExtra("tid");
        }else{
           tid = "";
            // Without a tid extra the stored "tid" is blanked as well, so readers of DataBase see
            // no estimate rather than an older one.
            DataBase.saveString("tid",tid);
        }
        tvcarName.setText(carName);

        initData();
        initView();
    }

    /**
     * Builds the adapter and wires the child and group taps to ProductDetailActivity. Both
     * listeners read from Resultdata by position, so the positions they receive must match its
     * current contents.
     */
    private void initView() {
            adapter = new MyExpandableListViewAdapter(Resultdata, this, dialog, tid, carName, City,brand);
            resultExpand.setAdapter(adapter);
            resultExpand.setVerticalScrollBarEnabled(false);
            resultExpand.setGroupIndicator(null);
            adapter.notifyDataSetChanged();
            // 二级Item点击事件
            resultExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                // A child row sends its own name, codes, remark, brand, price entries and
                // selection flag, but the hkscode of its parent group.
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    String hkscode = Resultdata.get(groupPosition).getHkscode();
                    String pname = Resultdata.get(groupPosition).getHidendata().get(childPosition).getPname();
                    String oecode = Resultdata.get(groupPosition).getHidendata().get(childPosition).getOecode();
                    String remark = Resultdata.get(groupPosition).getHidendata().get(childPosition).getRemark();
                    String brandname = Resultdata.get(groupPosition).getHidendata().get(childPosition).getBrandname();
                    boolean leftSelect = Resultdata.get(groupPosition).getHidendata().get(childPosition).isLeftSelect();
                    String price1 = "";
                    String origin1 = "";
                    String gysname1 = "";
                    String gyscall1 = "";
                    String unit1 = "";
                    String price2 = "";
                    String origin2 = "";
                    String gysname2 = "";
                    String gyscall2 = "";
                    String unit2 = "";
                    // 正品配件或副厂件个数为2：有原厂、副厂件
                    List<NewResultBean.DetailBean.HidendataBean.PricedetailBeanX> pricedetail = Resultdata.get(groupPosition).getHidendata().get(childPosition).getPricedetail();
                    // Price entries go into two slots: "原厂" always goes to slot 2 and the other
                    // entry to slot 1. For example, [副厂 A, 原厂 B] stays in order with price1=A and
                    // price2=B, while [原厂 B, 副厂 A] is swapped, giving the same result. A list of
                    // size 0 or above 2 leaves every slot empty.
                    if (pricedetail.size() == 2) {
                        // 首项为原厂件：原厂件存入第二组，另一项存入第一组
                        if (pricedetail.get(0).getOrigin().equals("原厂")) {
                            price1 = pricedetail.get(1).getPrice();
                            origin1 = pricedetail.get(1).getOrigin();
                            gysname1 = pricedetail.get(1).getGysname();
                            gyscall1 = pricedetail.get(1).getGyscall();
                            unit1 = pricedetail.get(1).getUnit();
                            price2 = pricedetail.get(0).getPrice();
                            origin2 = pricedetail.get(0).getOrigin();
                            gysname2 = pricedetail.get(0).getGysname();
                            gyscall2 = pricedetail.get(0).getGyscall();
                            unit2 = pricedetail.get(0).getUnit();
                        } else {
                            // 首项非原厂件：按顺序存入
                            price1 = pricedetail.get(0).getPrice();
                            origin1 = pricedetail.get(0).getOrigin();
                            gysname1 = pricedetail.get(0).getGysname();
                            gyscall1 = pricedetail.get(0).getGyscall();
                            unit1 = pricedetail.get(0).getUnit();
                            price2 = pricedetail.get(1).getPrice();
                            origin2 = pricedetail.get(1).getOrigin();
                            gysname2 = pricedetail.get(1).getGysname();
                            gyscall2 = pricedetail.get(1).getGyscall();
                            unit2 = pricedetail.get(1).getUnit();
                        }
                    } else if (pricedetail.size() == 1) {
                        // 仅有原厂件：存入第二组
                        if (pricedetail.get(0).getOrigin().equals("原厂")) {
                            price2 = pricedetail.get(0).getPrice();
                            origin2 = pricedetail.get(0).getOrigin();
                            gysname2 = pricedetail.get(0).getGysname();
                            gyscall2 = pricedetail.get(0).getGyscall();
                            unit2 = pricedetail.get(0).getUnit();
                        } else {
                            // 仅有非原厂件：存入第一组
                            price1 = pricedetail.get(0).getPrice();
                            origin1 = pricedetail.get(0).getOrigin();
                            gysname1 = pricedetail.get(0).getGysname();
                            gyscall1 = pricedetail.get(0).getGyscall();
                            unit1 = pricedetail.get(0).getUnit();
                        }
                    }
                    // size is sent beside the ten slot values so the detail page can tell how many
                    // slots are real, because unused slots hold empty strings rather than null.
                    Intent intent = new Intent(getBaseContext(), ProductDetailActivity.class);
                    intent.putExtra("size", pricedetail.size());
                    intent.putExtra("pname", pname);
                    intent.putExtra("oecode", oecode);
                    intent.putExtra("remark", remark);
                    intent.putExtra("brandname", brandname);
                    intent.putExtra("price1", price1);
                    intent.putExtra("origin1", origin1);
                    intent.putExtra("gysname1", gysname1);
                    intent.putExtra("price2", price2);
                    intent.putExtra("origin2", origin2);
                    intent.putExtra("gysname2", gysname2);
                    intent.putExtra("gyscall1", gyscall1);
                    intent.putExtra("gyscall2", gyscall2);
                    intent.putExtra("unit1", unit1);
                    intent.putExtra("unit2", unit2);
                    intent.putExtra("tid", tid);
                    intent.putExtra("carName", carName);
                    intent.putExtra("hkscode", hkscode);
                    intent.putExtra("isLeftSelect", leftSelect);
                    startActivity(intent);
                    // Returning false does not mark the child click as handled.
                    return false;
                }
            });
            // 一级Item点击事件
            resultExpand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                // Mirrors the child listener, but takes every field, hkscode included, from the
                // group item and uses the group-level PricedetailBean type.
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    String pname = Resultdata.get(groupPosition).getPname();
                    String oecode = Resultdata.get(groupPosition).getOecode();
                    String remark = Resultdata.get(groupPosition).getRemark();
                    String brandname = Resultdata.get(groupPosition).getBrandname();
                    String hkscode = Resultdata.get(groupPosition).getHkscode();
                    boolean leftSelect = Resultdata.get(groupPosition).isLeftSelect();
                    String price1 = "";
                    String origin1 = "";
                    String gysname1 = "";
                    String gyscall1 = "";
                    String unit1 = "";
                    String price2 = "";
                    String origin2 = "";
                    String gysname2 = "";
                    String gyscall2 = "";
                    String unit2 = "";
                    // 正品配件或副厂件个数为2：有原厂、副厂件
                    List<NewResultBean.DetailBean.PricedetailBean> pricedetail = Resultdata.get(groupPosition).getPricedetail();
                    // Same slot rule as for children: an entry marked "原厂" fills slot 2 and any
                    // other entry fills slot 1.
                    if (pricedetail.size() == 2) {
                        // 首项为原厂件：原厂件存入第二组，另一项存入第一组
                        if (pricedetail.get(0).getOrigin().equals("原厂")) {
                            price1 = pricedetail.get(1).getPrice();
                            origin1 = pricedetail.get(1).getOrigin();
                            gysname1 = pricedetail.get(1).getGysname();
                            gyscall1 = pricedetail.get(1).getGyscall();
                            unit1 = pricedetail.get(1).getUnit();
                            price2 = pricedetail.get(0).getPrice();
                            origin2 = pricedetail.get(0).getOrigin();
                            gysname2 = pricedetail.get(0).getGysname();
                            gyscall2 = pricedetail.get(0).getGyscall();
                            unit2 = pricedetail.get(0).getUnit();
                        } else {
                            // 首项非原厂件：按顺序存入
                            price1 = pricedetail.get(0).getPrice();
                            origin1 = pricedetail.get(0).getOrigin();
                            gysname1 = pricedetail.get(0).getGysname();
                            gyscall1 = pricedetail.get(0).getGyscall();
                            unit1 = pricedetail.get(0).getUnit();
                            price2 = pricedetail.get(1).getPrice();
                            origin2 = pricedetail.get(1).getOrigin();
                            gysname2 = pricedetail.get(1).getGysname();
                            gyscall2 = pricedetail.get(1).getGyscall();
                            unit2 = pricedetail.get(1).getUnit();
                        }
                    } else if (pricedetail.size() == 1) {
                        // 仅有原厂件：存入第二组
                        if (pricedetail.get(0).getOrigin().equals("原厂")) {
                            price2 = pricedetail.get(0).getPrice();
                            origin2 = pricedetail.get(0).getOrigin();
                            gysname2 = pricedetail.get(0).getGysname();
                            gyscall2 = pricedetail.get(0).getGyscall();
                            unit2 = pricedetail.get(0).getUnit();
                        } else {
                            // 仅有非原厂件：存入第一组
                            price1 = pricedetail.get(0).getPrice();
                            origin1 = pricedetail.get(0).getOrigin();
                            gysname1 = pricedetail.get(0).getGysname();
                            gyscall1 = pricedetail.get(0).getGyscall();
                            unit1 = pricedetail.get(0).getUnit();
                        }
                    }
                    Intent intent = new Intent(getBaseContext(), ProductDetailActivity.class);
                    intent.putExtra("size", pricedetail.size());
                    intent.putExtra("pname", pname);
                    intent.putExtra("oecode", oecode);
                    intent.putExtra("remark", remark);
                    intent.putExtra("brandname", brandname);
                    intent.putExtra("price1", price1);
                    intent.putExtra("origin1", origin1);
                    intent.putExtra("gysname1", gysname1);
                    intent.putExtra("price2", price2);
                    intent.putExtra("origin2", origin2);
                    intent.putExtra("gysname2", gysname2);
                    intent.putExtra("gyscall1", gyscall1);
                    intent.putExtra("gyscall2", gyscall2);
                    intent.putExtra("unit1", unit1);
                    intent.putExtra("unit2", unit2);
                    intent.putExtra("tid", tid);
                    intent.putExtra("carName", carName);
                    intent.putExtra("hkscode", hkscode);
                    intent.putExtra("isLeftSelect", leftSelect);
                    startActivity(intent);
                    // Returning true consumes the group click, so tapping a group does not expand
                    // it. Expansion is driven instead by ExpandBean events in
                    // getMsgFromResultExpand.
                    return true;
                }
            });

            Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
    }

    /**
     * Resets Resultdata and builds carUrl from msg, then chooses the search. isCarPosition selects
     * the position search, which discards the codes and sends an empty hkscode.
     */
    private void initData() {
        Resultdata = new ArrayList<>();
        dialog = new MyDialog(this);
        if(msg!=null||msg.length!=0){
            // Codes are joined with commas inside one quoted value. For {"A","B","C"}: i=0 gives
            // "hkscode":"A, then i=1 adds B, and i=2 adds C and then ",. The result is
            // "hkscode":"A,B,C",. A single {"A"} gives "hkscode":"A",.
            for (int i = 0; i < msg.length; i++) {
                if (i != msg.length - 1) {
                    if (i == 0) {
                        carUrl = carUrl + "\"hkscode\":\"" + msg[i] + ",";
                    } else {
                        carUrl = carUrl + msg[i] + ",";
                    }
                } else {
                    if (i == 0) {
                        carUrl = carUrl + "\"hkscode\":\"" + msg[i];
                    } else {
                        carUrl = carUrl + msg[i];
                    }
                }
                if (i == msg.length - 1) {
                    carUrl = carUrl + "\",";
                }
            }
        }
        // The empty hkscode is still sent, so the position request always carries that key.
        if (isCarPosition) {
            carUrl = "\"hkscode\":\"\",";
            getSelectContentFromPosition();
        } else {
            getSelectContent();
        }
    }

    /**
     * A new dialog is shown for each request and dismissed by whichever callback finishes it,
     * either on failure, on a nonzero errcode, or in parseJsonData.
     */
    private void getSelectContent() {
        dialog = new MyDialog(this);
        dialog.dialogShow();
        Searchurl = GlobalContant.SELECT_RESULT2;
        // The JSON is appended to the base URL as it stands. For example:
        // {"vehicleName":"X","hkscode":"A,B","brandname":"Y","page":"1","pagesize":"20","username":"u","oecode":"","vin":"V"}.
        // If carUrl is empty, vehicleName is followed directly by brandname.
        String endUrl = "{\"vehicleName\":\"" + carName + "\"," +
                carUrl +
                "\"brandname\":\"" + brand +
                "\",\"page\":\"" + curPage + "\"" +
                ",\"pagesize\":\"20\"" +
                ",\"username\":\"" + username + "\"" +
                ",\"oecode\":\"\"" +
                ",\"vin\":\"" + VIN +
                "\"}";
        Searchurl = Searchurl + endUrl;

        // The Key header is the MD5 of the user tid, the time and a fixed suffix, followed by that
        // same tid and time in plain text. The digest is therefore sent together with the inputs
        // it was made from, apart from the suffix.
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each call, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(Searchurl)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp calls these callbacks on a background thread, so the dialog and toasts are
        // reached through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and parsed twice:
                // first as BaseErrorBean to check errcode, and then, if errcode is 0, as the full
                // result.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dialogDismiss();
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
     * Runs on the OkHttp thread. Results are appended, never replaced, so a second call would add
     * its items after the first. The refresh and the dialog dismissal are posted to the UI thread.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        NewResultBean bean = gson.fromJson(data, NewResultBean.class);
        List<NewResultBean.DetailBean> detail = bean.getDetail();
        // An empty or missing detail list only adds a "not found" toast. The refresh and dismissal
        // below still happen, so the dialog closes in every case.
        if(bean.getDetail() == null || bean.getDetail().size() ==0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SelectResult2Activity.this, "抱歉未寻到该车型配件", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (detail != null) {
            Resultdata.addAll(detail);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                dialog.dialogDismiss();
            }
        });
    }

    /**
     * Position variant of getSelectContent: it adds empty pname and the part position, asks for
     * pagesize 100 and sends no vin. Its key is built the same way.
     */
    private void getSelectContentFromPosition() {
        dialog = new MyDialog(this);
        dialog.dialogShow();
        Searchurl = GlobalContant.SELECT_RESULT2;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time+ "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org)+ DataBase.getInt(GlobalContant.USER_TID) + time;

        String endUrl = "{\"vehicleName\":\"" + carName + "\"," +
                "\"pname\":\"\"," +
                carUrl +
                "\"brandname\":\"" + brand +
                "\",\"page\":\"" + curPage + "\"" +
                ",\"pagesize\":\"100\"" +
                ",\"position\":\"" + CarPosition +
                "\",\"username\":\"" + username + "\"" +
                ",\"oecode\":\"\"}";
        // Unlike getSelectContent, this JSON passes through EnCodeUtil before it is appended to
        // the URL.
        endUrl = EnCodeUtil.enCode(endUrl);
        Searchurl = Searchurl + endUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(Searchurl)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // The reply handling matches getSelectContent: a nonzero errcode shows errmsg, and
                // anything else goes to parseJsonData.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the count again each time the screen comes to the front and applies the same label
        // rule as onCreate.
        int totalCount = DataBase.getInt("TotalCount");
        if(totalCount==0){
            Sure.setText("进入估价单");
        }else{
            Sure.setText("进入估价单"+"("+totalCount +")");
        }
    }

    /**
     * Replaced by each request method, so every dismiss call acts on the most recently created
     * dialog.
     */
    MyDialog dialog;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSelectFromAdapter(ResultSelectBean bean) {
        // isLeftSelect keeps the last flag received. The flag is also stored on the item that
        // grouppos and childpos point at.
        isLeftSelect = bean.isLeftSelect();
        int childpos = bean.getChildpos();
        int grouppos = bean.getGrouppos();
        // A childpos of -1 marks the group row itself; any other value indexes that group's
        // hidendata.
        if(childpos==-1){
            Resultdata.get(grouppos).setLeftSelect(isLeftSelect);
        }else{
            Resultdata.get(grouppos).getHidendata().get(childpos).setLeftSelect(isLeftSelect);
        }

    }

    // 选择配件后将tid传回
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getTidFromProductDetail(ProductDetailToResultBean bean) {
        // Takes the estimate's tid from the detail page and pushes it into the adapter, so later
        // adds use the same estimate.
        this.tid = bean.getTid();
        adapter.getTid(tid);
        this.orderno = bean.getOrderno();
        this.ttime = bean.getTtime();
        DataBase.saveString("ttime",ttime);
        String partsCounts = bean.getPartsCounts();
        // partsCounts must be numeric, otherwise Integer.valueOf throws. The parsed count is saved
        // as TotalCount and shown on the button.
        int count = Integer.valueOf(partsCounts);
        DataBase.saveInt("TotalCount",count);
        // Tells subscribers of MsgToSelectBean that the estimate now holds data.
        EventBus.getDefault().post(new MsgToSelectBean("hasData"));
            Sure.setText("进入估价单"+"("+ count+")");
    }

    // 选择预估价 添加成功后传回
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromSelect(SelectTidBean bean) {
        // Same bookkeeping as getTidFromProductDetail, except that the tid comes from getMsg and
        // the adapter's tid is not updated here.
        String score = bean.getScore();
        this.tid = bean.getMsg();
        this.orderno = bean.getOrderno();
        this.ttime = bean.getTtime();
        DataBase.saveString("ttime",ttime);
        String partsCount = bean.getPartsCount();
        int count = Integer.valueOf(partsCount);
        DataBase.saveInt("TotalCount",count);
            Sure.setText("进入估价单"+"("+ count+")");
        // A score of "0" shows the plain success toast. Any other value is appended as points; for
        // example, "5" gives "添加到估价单成功,积分+5".
        if (!score.equals("0")) {
            Toast.makeText(this, "添加到估价单成功,积分+" + score, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "添加到估价单成功", Toast.LENGTH_SHORT).show();
        }
        EventBus.getDefault().post(new MsgToSelectBean("hasData"));
    }

    // 判断true 代表已经伸展开 选择了同级列表时需要合起来
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromResultExpand(ExpandBean bean) {
        int pos = bean.getPos();
        boolean zhankai = bean.getZhankai();
        // zhankai true means the group is open, so it is closed; otherwise it is opened. This
        // replaces the default tap behaviour that the group listener consumes.
        if (zhankai) {
            resultExpand.collapseGroup(pos);
        } else {
            resultExpand.expandGroup(pos);
        }
    }

    // 清空估价单后将tid归零，估价单数目归零进行清空操作
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelMsgFromJud(DelMsgBean bean) {
        // Only the message "CountDelByJud" clears tid, the stored count and the button count; any
        // other message is ignored.
        if (bean.getMsg().equals("CountDelByJud")) {
            this.tid = "";
            DataBase.saveInt("TotalCount",0);
            Sure.setText("进入估价单");
            adapter.getTid(tid);
        }
    }

    // 贝塞尔曲线添加动画
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBezierAni(BezierBean bezierBean) {
        // Flies an add icon from the tapped image to the estimate button along a quadratic Bezier
        // curve. All points are taken into resultBg's frame by subtracting the parent's window
        // position.
        ImageView view = bezierBean.getIv();
        int[] childCoordinate = new int[2];
        int[] parentCoordinate = new int[2];
        int[] shopCoordinate = new int[2];
        // 此View对象在窗口中的坐标
        view.getLocationInWindow(childCoordinate);
        // 父布局对象在窗口中的坐标
        resultBg.getLocationInWindow(parentCoordinate);
        // 购物车对象在窗口中的坐标
        Sure.getLocationInWindow(shopCoordinate);
        // The icon is added to resultBg, so its x and y are relative to that layout, matching the
        // points below.
        MoveImageView img = new MoveImageView(this);
        img.setImageResource(R.mipmap.tianjia);
        img.setX(childCoordinate[0] - parentCoordinate[0]);
        img.setY(childCoordinate[1] - parentCoordinate[1]);
        resultBg.addView(img);
        PointF startP = new PointF();// 开始转换的坐标
        PointF endP = new PointF();// 结束转换的坐标
        PointF controlP = new PointF();// 控制贝塞尔曲线的控制点坐标
        startP.x = childCoordinate[0] - parentCoordinate[0];
        startP.y = childCoordinate[1] - parentCoordinate[1];
        // The end point is the horizontal middle of the button's top edge, and getWidth()/2 uses
        // integer division. For example, with the button at window (0,1700), width 300, and the
        // parent at (0,200), the end point is (150,1500).
        endP.x = shopCoordinate[0] - parentCoordinate[0] + Sure.getWidth() / 2;
        endP.y = shopCoordinate[1] - parentCoordinate[1];
        // The control point sits 300 px left of the end point and 100 px above the start. With a
        // start of (400,700) and an end of (150,1500) it is (-150,600), which bends the path up
        // and to the left before it drops.
        controlP.x = endP.x - 300;
        controlP.y = startP.y - 100;
        // The animator sets the "mPointF" property on the MoveImageView. PointFTypeEvaluator,
        // given the control point, produces each intermediate point between startP and endP over
        // 1000 ms.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofObject(img, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        objectAnimatorX.setDuration(1000);
        // The activity is the listener, so onAnimationEnd can remove this icon afterwards.
        objectAnimatorX.addListener(this);
        objectAnimatorX.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The target is the MoveImageView added in getBezierAni. Removing it after each flight
        // keeps icons from piling up in resultBg.
        Object target = ((ObjectAnimator) animation).getTarget();
        resultBg.removeView((View) target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
    /**
     * 获取目前现时位置
     */
    private Location getLoaction() {
        // 获取位置管理服务
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Resolves City once from the last known fix and then keeps refining it through GPS
        // updates. onCreate ignores the returned Location.
        mLocationManager.getProvider(LocationManager.GPS_PROVIDER);
        mLocationManager.getProvider(LocationManager.NETWORK_PROVIDER);

        // 通过GPS获取位置
        mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The GPS last fix is preferred and the network one is used only if GPS has none; both may
        // be null.
        if (mLocation == null) {
            // 通过Network获取位置
            mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // When both providers are off, the user is sent to the system location settings and no
        // updates are requested, so City keeps whatever value it had.
        if (!mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && !mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(SelectResult2Activity.this, "无法定位，请打开定位服务", Toast.LENGTH_SHORT).show();
            Intent i = new Intent();
            i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
        } else {
            // A cached fix sets City at once. This runs before initView, so the adapter can
            // receive it.
            if (mLocation != null) {
                showLocation(mLocation);
            }
            // 通过GPS请求位置更新：最短间隔100毫秒，最小距离0米
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0, mLocationListener);
        }
        return mLocation;
    }

    /**
     * Each GPS fix is turned into a city name. City is reassigned here after the adapter was
     * built, and this class does not pass that new value on to the adapter.
     */
    LocationListener mLocationListener = new LocationListener() {
        // 如果位置发生变化
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // 地理位置转换对象
            Geocoder gc = new Geocoder(SelectResult2Activity.this, Locale.getDefault());
            // If the Geocoder fails, the IOException is only printed and the list stays null, so
            // the early return below leaves City unchanged.
            List<Address> locationList = null;
            try {
                locationList = gc.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (locationList == null || locationList.isEmpty()) {
                return;
            }
            Address address = locationList.get(0);
            address.getCountryName();// 国家
            String locality = address.getLocality();// 市
            for (int i = 0; address.getAddressLine(i) != null; i++) {
                address.getAddressLine(i);// 街道
                City = locality;
            }
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * 方法作用：将经纬度转化为所在城市
     * @param location 当前位置
     */
    private void showLocation(Location location) {
        // Same lookup as the listener, but once any address is found City is always set, to null
        // when the address has no locality.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // 地理位置转换对象
        Geocoder gc = new Geocoder(SelectResult2Activity.this, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (locationList == null || locationList.isEmpty()) {
            return;
        }
        Address address = locationList.get(0);
        address.getCountryName();// 国家
        address.getAdminArea();// 省
        String locality = address.getLocality();// 市
        address.getAddressLine(0);
        City = locality;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS listener and the EventBus subscriptions that were started in onCreate, so
        // neither calls into this activity after it is destroyed.
        mLocationManager.removeUpdates(mLocationListener);
        EventBus.getDefault().unregister(this);
    }
}
