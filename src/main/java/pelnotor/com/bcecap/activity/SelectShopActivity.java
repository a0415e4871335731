/*
 * Shows the user's cart as groups of items, lets the user tick single items or whole groups,
 * totals the ticked amounts, and then either checks them out or deletes them. getContent fetches
 * the cart on an OkHttp background thread and hands the result to handler on the main thread,
 * which appends it to shopList, the list the adapter also reads. Tick changes arrive as EventBus
 * events; getSelectPrice and getUpdate recompute the total through updateCarData and keep the
 * select-all icon in step. The bottom button checks out or deletes depending on the edit mode
 * toggled by main_right, and a successful delete clears and refetches the list.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ShopListAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.bean.ShopActToXJEventBean;
import pelnotor.com.bcecap.bean.ShopDelBean;
import pelnotor.com.bcecap.bean.ShopItemEventBusBean;
import pelnotor.com.bcecap.bean.ShopItemSelectEventBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.ToMainPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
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

/**
 * 选择商品
 */
public class SelectShopActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.shop_rv)
    CustomRefreshView shop_rv;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.shop_sure)
    TextView shop_sure;
    @BindView(R.id.shop_voucher)
    TextView tv_voucher;
    @BindView(R.id.shop_all_bg)
    LinearLayout shopall_bg;
    @BindView(R.id.iv_shop_all)
    ImageView iv_shop_all;

    /**
     * Built around shopList, so the list must be changed in place with clear and addAll, not
     * reassigned, followed by a notify call.
     */
    ShopListAdapter adapter1;
    /**
     * Each group carries its own check flag and a data list of items, each with a check flag, an
     * amount and a tid.
     */
    List<ShopListBean.DataBeanX> shopList;
    String username = "";
    /**
     * Edit mode flag: when true the bottom button deletes instead of checking out.
     */
    boolean isbj = false;
    /**
     * Running total, rebuilt from zero on every updateCarData call.
     */
    Double allPirce = 0.0;
    /**
     * Scratch flag used only inside one pass of updateCarData's group loop.
     */
    boolean isCarCheck = false;//是否进行过汽车的全选
    List<ShopListBean.DataBeanX> checkAllList;
    List<ShopListBean.DataBeanX.DataBean> checkList;
    List<String> titleCheckList;
    /**
     * Mirrors the select-all icon; the select-all click flips it and getSelectPrice recomputes it
     * from the actual ticks.
     */
    boolean isSelectAll = true;

    private static final int CONTENT = 1;
    private static final int ERROR = 3;
    /**
     * Created on the main thread, so handleMessage runs there and can touch views that the OkHttp
     * callbacks must not.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    ShopListBean shopListBean = (ShopListBean) msg.obj;
                    List<ShopListBean.DataBeanX> data = shopListBean.getData();
                    if (data != null) {
                        if (data.size() == 0) {
                            finish();
                        }
                        shopList.addAll(data);
                        adapter1.notifyDataSetChanged();
                        //当数据不足是禁止加载更多
                        if (shopList.size() < 10) {
                            shop_rv.setLoadMoreEnable(false);
                        } else {
                            shop_rv.setLoadMoreEnable(true);
                        }
                        // Every fresh load starts with nothing ticked: selectAll(false) clears all
                        // flags and resets the shown price through updateCarData.
                        isSelectAll = false;
                        selectAll(isSelectAll);
                    } else {
                        finish();
                    }
                    break;
                case ERROR:
                    // The raw JSON is parsed again here only to pull out the server's error
                    // message for the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    ToMainPopWin toMainPopWin;
    /**
     * The home entry finishes this screen, while messages and feedback open on top of it and only
     * dismiss the popup.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tomain_main_bg://首页
                    Intent intent = new Intent(SelectShopActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tomain_msg_bg://消息

                    Intent intent1 = new Intent(SelectShopActivity.this, ChatActivity.class);
                    startActivity(intent1);
                    toMainPopWin.dismiss();
                    break;
                case R.id.tomain_error_bg:
                    Intent intent2 = new Intent(SelectShopActivity.this, FankuiActivity.class);
                    startActivity(intent2);
                    toMainPopWin.dismiss();
                    break;
            }

        }
    };
    boolean isCartype = false;
    /**
     * Number of ticked items, recounted from scratch in getSelectPrice.
     */
    int selectNum = 0;
    /**
     * Per-group scratch flag in DeleteItem, reset at the end of each group so one ticked group
     * does not carry over to the next.
     */
    boolean DeleteAll = false;
    /**
     * Comma-joined ids to delete, filled by DeleteItem and read by deleteContent, then cleared
     * after a successful delete.
     */
    String tid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order);
        ButterKnife.bind(this);
        // Guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTtileHide();
        ((MyApplication) getApplication()).addList(this);
        username = DataBase.getString("username");
        // initData must run first because it creates shopList and adapter1, which initView
        // attaches to the view.
        initData();
        initView();

    }

    private void initView() {
        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);
        shop_rv.setOnLoadListener(this);
        shop_rv.setRefreshing(true);
        RecyclerView recyclerView = shop_rv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh stays enabled only while the first visible row's top is at 0 or
                // the list is empty; a top of -30 after scrolling disables it so the gesture
                // scrolls instead.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition < 0) {
                    shop_rv.setRefreshEnable(false);
                } else {
                    shop_rv.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        shop_rv.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    private void initData() {
        shopList = new ArrayList<>();
        // The adapter receives the same shopList instance that the handler and the selection code
        // later mutate.
        adapter1 = new ShopListAdapter(this, shopList);
        checkAllList = new ArrayList<>();
        titleCheckList = new ArrayList<>();
        shop_sure.setClickable(true);
        main_right.setClickable(true);
        title_back.setClickable(true);
        shopall_bg.setClickable(true);
        tv_voucher.setClickable(true);

        shopall_bg.setOnClickListener(this);
        title_back.setOnClickListener(this);
        main_right.setOnClickListener(this);
        shop_sure.setOnClickListener(this);
        tv_voucher.setOnClickListener(this);

        // Read from the launching intent, defaulting to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Sticky, so a "shop" message posted before this screen registered is still delivered and
     * triggers a full reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromHome(HomeToFragEventBean bean) {
        if (bean.getMsg().equals("shop")) {
            shopList.clear();
            getContent();
            shop_rv.complete();
        }
    }

    /**
     * Sticky as well, so a payment that succeeded earlier closes this screen as soon as it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(PaySuccessEventBean bean) {
        if (bean.isPay()) {
            finish();
        }
    }

    /**
     * Counts ticked items per group; a group with any unticked item loses its group check. With
     * groups of 2 and 3 items and 2 and 1 ticked, selectNum is 3 and shopNum 5, so the partial
     * branch sets the icon off and only the second group is cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSelectPrice(ShopItemSelectEventBean bean) {

        // Only "select" messages recompute the price; the counting below runs for any message.
        if (bean.getMsg().equals("select")) {
            updateCarData();
        }

        int currentNum = 0;
        int shopNum = 0;
        selectNum = 0;
        for (int i = 0; i < shopList.size(); i++) {
            currentNum = 0;
            for (int k = 0; k < shopList.get(i).getData().size(); k++) {
                if (shopList.get(i).getData().get(k).isCheck()) {
                    currentNum++;
                }
            }
            selectNum += currentNum;
            shopNum += shopList.get(i).getData().size();
            if (shopList.get(i).getData().size() != currentNum) {
                shopList.get(i).setCheck(false);
                adapter1.notifyDataSetChanged();
            }
        }
        // Nothing ticked at all: every group flag is cleared as well.
        if (selectNum == 0) {
            for (int i = 0; i < shopList.size(); i++) {
                shopList.get(i).setCheck(false);
            }
            adapter1.notifyDataSetChanged();
            iv_shop_all.setImageResource(R.mipmap.check_off);
            isSelectAll = false;
        }
        //全选状态下,商品全部取消后需全选变为false
        if (selectNum == shopNum) {
            // With an empty cart both selectNum and shopNum are 0, so the branch above runs and
            // then this one, leaving isSelectAll true and the red icon shown.
            isSelectAll = true;
            iv_shop_all.setImageResource(R.mipmap.shop_red_circle);
        }
        // Partial selection: some items ticked but not all.
        if (selectNum != shopNum && selectNum != 0) {
            isSelectAll = false;
            iv_shop_all.setImageResource(R.mipmap.check_off);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdate(ShopItemEventBusBean bean) {
        if (bean.getMsg().equals("update")) {
            updateCarData();
        }
    }

    //适配器选择状态变化 ，对应价格变化
    private void updateCarData() {
        // Starting from zero means earlier totals never leak into the new sum.
        allPirce = 0.00;
        // A ticked group adds its ticked items and sets isCarCheck so the second block skips it;
        // an unticked group adds its ticked items in the second block. Either way each ticked item
        // counts once, e.g. 30.0 and 20.5 ticked in an unticked group give 50.5.
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).isCheck()) {
                List<ShopListBean.DataBeanX.DataBean> carlist = shopList.get(i).getData();
                for (int j = 0; j < carlist.size(); j++) {
                    if (carlist.get(j).isCheck()) {
                        allPirce += carlist.get(j).getAmount();
                    }
                }
                isCarCheck = true;
            }
            if (!isCarCheck) {
                List<ShopListBean.DataBeanX.DataBean> jianlist = shopList.get(i).getData();
                for (int j = 0; j < jianlist.size(); j++) {
                    if (jianlist.get(j).isCheck()) {
                        allPirce += jianlist.get(j).getAmount();
                    }
                }
            }
            isCarCheck = false;
            // The text and the event below are refreshed inside the group loop, so only after the
            // last group do they show the full sum; with an empty shopList neither is updated.
            shop_price.setText(allPirce + "");//设置总价

            // allnum counts every item in every group, ticked or not.
            int allnum = 0;
            for (int l = 0; l < shopList.size(); l++) {
                for (int k = 0; k < shopList.get(l).getData().size(); k++) {
                    allnum++;
                }
            }
            adapter1.notifyDataSetChanged();
            EventBus.getDefault().post(new ShopActToXJEventBean(allPirce, allnum));//将总价格数据传回Frag
        }
    }

    /**
     * Sends a GET whose URL is GlobalContant.INDEX with the JSON request appended, and passes the
     * outcome to handler, because the OkHttp callback does not run on the main thread.
     */
    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetCartList");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String t = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, the timestamp and a fixed suffix, followed by
        // the same tid and timestamp in plain form.
        String keyOrg = DataBase.getInt(GlobalContant.USER_TID) + t + "API_SECRET_PLACEHOLDER";

        String key = StringUtil.makeMd5(keyOrg) + DataBase.getInt(GlobalContant.USER_TID) + t;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed twice: first only for errcode, then, on success, into the
                // full cart bean.
                String data = response.body().string();

                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode sends the raw JSON to ERROR instead of a parsed cart.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    ShopListBean shopListBean = gson.fromJson(data, ShopListBean.class);
                    handler.obtainMessage(CONTENT, shopListBean).sendToTarget();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Clearing first makes the handler's later addAll replace the content rather than extend
        // it; complete() stops the indicator at once, before the response arrives.
        shopList.clear();
        getContent();
        shop_rv.complete();
    }

    @Override
    public void onLoadMore() {
        shop_rv.complete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    int type;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.main_right://编辑完成
                // Edit mode disables pull-to-refresh and relabels the bottom button; the shop_sure
                // branch compares against these exact labels, so changing the text here needs the
                // same change there.
                if (isbj) {
                    isbj = false;
                    adapter1.setBJ(isbj);
                    shop_rv.setRefreshEnable(true);
                    shop_sure.setText("结算");
                    main_right.setText("编辑");
                } else {//编辑状态时
                    isbj = true;
                    adapter1.setBJ(isbj);
                    shop_rv.setRefreshEnable(false);
                    shop_sure.setText("删除");
                    main_right.setText("完成");

                }
                adapter1.notifyDataSetChanged();
                break;

            case R.id.shop_voucher://领取优惠券
                Intent intent = new Intent(this, XieYiWebActivity.class);
                // Opens the coupon page in the in-app web screen with the username as a query
                // parameter.
                String web = GlobalContant.H5_BASE_URL + "/couponH5/index.html?username=" + username;
                intent.putExtra("web", web);
                intent.putExtra("title", "领券中心");
                startActivity(intent);
                break;

            case R.id.shop_all_bg://全选
                // Flips the select-all state and applies it to every group and item.
                if (isSelectAll) {
                    isSelectAll = false;
                    selectAll(isSelectAll);
                } else {
                    isSelectAll = true;
                    selectAll(isSelectAll);
                }
                break;
            case R.id.shop_sure://结算并删除
                // Delete asks for confirmation only when at least one item is ticked; otherwise a
                // toast prompts for a selection.
                if (shop_sure.getText().equals("删除")) {//删除
                    boolean isDelete = false;
                    for (int i = 0; i < shopList.size(); i++) {
                        for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                            if (shopList.get(i).getData().get(j).isCheck())//如果有一个为true
                            {
                                isDelete = true;
                            }
                        }
                    }
                    if (isDelete) {
                        showNormalDialog();
                    } else {
                        AppUtils.showToast("请先选择商品");
                    }
                } else if (shop_sure.getText().equals("结算")) {//结算
                    getCheckList();
                }
                break;
        }
    }

    /**
     * The message is pname followed directly by tishi; confirming proceeds to the order screen
     * with the same comma-joined tid string, and cancelling just closes the dialog.
     */
    private void PartOverDateDialog(String pname, String tishi, final String substring) {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提醒");
        normaldialog.setMessage(pname + tishi);

        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SelectShopActivity.this, OrderActivity.class);
                        intent.putExtra("tid", substring);
                        startActivity(intent);
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
        // 显示
        normaldialog.show();
    }

    /**
     * Only the positive button leads to DeleteItem and the network delete.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提醒");
        normalDialog.setMessage("确定要删除此配件？");
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteItem();
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        return;
                    }
                });
        // 显示
        normalDialog.show();
    }

    //获取被选中的商品
    private void getCheckList() {
        // Collects ticked item tids, e.g. items 5 and 9 give "5,9,", which becomes "5,9" once the
        // trailing comma is cut below.
        String checkTid = "";
        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                if (shopList.get(i).getData().get(j).isCheck()) {
                    checkTid += shopList.get(i).getData().get(j).getTid() + ",";
                }
            }
        }
        if (!checkTid.equals("")) {
            boolean PartIsOverDate = false;
            String showOrderDateName = null;
            String pname = null;
            // Scans every item in the cart, ticked or not, for an overdue mark; break leaves only
            // the inner loop, so with overdue items in several groups the name from the last such
            // group is shown.
            for (int i = 0; i < shopList.size(); i++) {
                List<ShopListBean.DataBeanX.DataBean> carlist = shopList.get(i).getData();
                for (int j = 0; j < carlist.size(); j++) {
                    if (carlist.get(j).getIsOverDate() == 1) {
                        showOrderDateName = carlist.get(j).getShowOrderDateName();
                        pname = carlist.get(j).getPname();
                        PartIsOverDate = true;
                        break;
                    }
                }
            }

            // Safe to cut one character here because checkTid is non-empty and always ends with a
            // comma.
            String substring = checkTid.substring(0, checkTid.length() - 1);

            if (PartIsOverDate) {
                PartOverDateDialog(pname, showOrderDateName, substring);
            } else {
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("tid", substring);
                startActivity(intent);
            }
        } else {
            AppUtils.showToast("请选择商品");
        }
    }

    /**
     * A ticked group contributes all of its items, while any other group contributes only its
     * ticked items, so each item appears in tid at most once.
     */
    private void DeleteItem() {
        tid = "";
        for (int i = 0; i < shopList.size(); i++) {
            //判断有无某辆车需要被删除
            if (shopList.get(i).isCheck()) {
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    ShopListBean.DataBeanX.DataBean dataBean = shopList.get(i).getData().get(j);
                    tid = tid + dataBean.getTid() + ",";
                }
                DeleteAll = true;//有车被删
            }
            //判断每辆车有无被删除的
            if (!DeleteAll) {//车没被删除
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    if (shopList.get(i).getData().get(j).isCheck()) {
                        tid = tid + shopList.get(i).getData().get(j).getTid() + ",";
                    }
                }
            }
            DeleteAll = false;//置为false，防止下辆车进入第一个if
        }
        if (tid != null || !TextUtils.isEmpty(tid)) {
            // Drops the trailing comma, so "12,15," becomes "12,15", before the request is sent.
            tid = tid.substring(0, tid.length() - 1);
            deleteContent();
        }
    }

    /**
     * Unlike getContent, this request carries no Key header and sends the tid field as the ids to
     * delete.
     */
    private void deleteContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Delete_Cart");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .build();
        Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonData1(data);
            }
        });
    }

    /**
     * Runs on the OkHttp thread, so only the UI work is moved to the main thread; a non-zero
     * errcode leaves the screen unchanged.
     */
    private void parseJsonData1(String data) {
        Gson gson = new Gson();
        final ShopDelBean shopDelBean = gson.fromJson(data, ShopDelBean.class);
        int errcode = shopDelBean.getErrcode();


        if (errcode == 0) {
            tid = "";
            runOnUiThread(new Runnable() {
                public void run() {
                    shop_price.setText("0.00");
                    // Only the adapter's edit flag is reset here; isbj and the button labels keep
                    // their current values.
                    adapter1.setBJ(false);
                    shopList.clear();
                    // Refetching through getContent leads to selectAll(false), so the reloaded
                    // cart also starts with nothing ticked.
                    getContent();
                    shop_rv.complete();
                }
            });
        }

    }

    /**
     * Ticks every group and item only when asked to and the cart is non-empty; otherwise it clears
     * every flag. Either way updateCarData then recomputes and posts the total.
     */
    private void selectAll(boolean isSelectAll) {
        if (isSelectAll && shopList.size() != 0) {
            iv_shop_all.setImageResource(R.mipmap.shop_red_circle);
            for (int i = 0; i < shopList.size(); i++) {//shopList,每个车
                shopList.get(i).setCheck(true);
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    shopList.get(i).getData().get(j).setCheck(true);
                }
            }
        } else {
            iv_shop_all.setImageResource(R.mipmap.check_off);
            for (int i = 0; i < shopList.size(); i++) {//shopList,每个车
                shopList.get(i).setCheck(false);
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    shopList.get(i).getData().get(j).setCheck(false);
                }
            }
        }
        adapter1.notifyDataSetChanged();
        updateCarData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so the two calls must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelectShopActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelectShopActivity");
    }
}
