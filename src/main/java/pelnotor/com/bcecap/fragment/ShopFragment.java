/*
 * Shows the user's shopping cart as groups of items and lets the user select items, see a running
 * price total, delete selected items in edit mode and go to checkout. Cart contents come from an
 * HTTP GET whose response is read on an OkHttp background thread and passed to the main-thread
 * handler, which replaces shopList and resets selection and edit mode. Selection state lives in
 * the group-level and item-level check flags on the beans, which ShopListAdapter shares through
 * the same list. Sticky EventBus events trigger price recalculation, reloads and single-item
 * deletion. Deletion sends the comma-joined tid field to the server and reloads the cart on
 * success.
 */
package pelnotor.com.bcecap.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.OrderActivity;
import pelnotor.com.bcecap.activity.XieYiWebActivity;
import pelnotor.com.bcecap.adapter.ShopListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HelpFindShopItemDeleteBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.LoginDBEventBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.bean.ShopItemEventBusBean;
import pelnotor.com.bcecap.bean.ShopItemLongDeleteEventBean;
import pelnotor.com.bcecap.bean.ShopItemSelectEventBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.bean.ShopUpdateEventBean;
import pelnotor.com.bcecap.bean.WXPayEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.widget.MyDialog;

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
 * Acts as the refresh view's load listener and as the click listener for the select-all bar, the
 * checkout/delete button, the edit toggle and the voucher link.
 */
public class ShopFragment extends BaseFragment implements CustomRefreshView.OnLoadListener, View.OnClickListener {

    /**
     * Empty-cart placeholder, shown instead of shop_bottom when no groups load.
     */
    @BindView(R.id.shop_null)
    LinearLayout shop_null;
    @BindView(R.id.shop_rv)
    CustomRefreshView shop_rv;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.shop_sure)
    TextView shop_sure;
    @BindView(R.id.iv_shop_all)
    ImageView iv_shop_all;
    @BindView(R.id.main_right)
    TextView main_right;

    /**
     * User name sent with the cart and voucher requests; read at init and replaced when a
     * new-login event arrives.
     */
    String username = "";
    @BindView(R.id.shop_all_bg)
    LinearLayout shopall_bg;
    @BindView(R.id.shop_bottom)
    LinearLayout shop_bottom;
    @BindView(R.id.shop_voucher)
    TextView tv_voucher;
    ShopListAdapter adapter;

    /**
     * Cart groups, each with its own check flag and a list of items with their own flags; the
     * adapter holds this same list, so it is cleared and refilled in place rather than replaced.
     */
    List<ShopListBean.DataBeanX> shopList;
    /**
     * Edit mode flag: when true the bottom button deletes and pull-to-refresh is off, when false
     * the button goes to checkout.
     */
    boolean isbj = false;
    /**
     * What code of the message that carries a parsed ShopListBean to the handler.
     */
    private static final int CONTENT = 1;

    MyDialog myDialog;
    /**
     * allPirce is the total of checked item amounts shown in shop_price; updateCarData rebuilds it
     * from zero each time.
     */
    Double allPirce = 0.00, woodPrice = 0.00;

    List<ShopListBean.DataBeanX> checkAllList;
    List<ShopListBean.DataBeanX.DataBean> checkList;
    /**
     * Scratch flag for updateCarData, reset after each group.
     */
    boolean isCarCheck = false;
    List<String> titleCheckList;
    /**
     * Mirrors the select-all icon; onClick flips it and selectAll applies it.
     */
    boolean isSelectAll = false;

    /**
     * Created on the main thread during field setup, so messages sent from OkHttp callback threads
     * are handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    ShopListBean bean = (ShopListBean) msg.obj;
                    List<ShopListBean.DataBeanX> newData = bean.getData();

                    // Contents are replaced in place so the adapter, which holds this list, sees
                    // the new data.
                    if (shopList.size() != 0) {
                        shopList.clear();
                    }
                    if (newData != null) {
                        shopList.addAll(newData);
                    }
                    if (shopList.size() == 0) {
                        shop_null.setVisibility(View.VISIBLE);
                        shop_bottom.setVisibility(View.GONE);
                    } else {
                        shop_null.setVisibility(View.GONE);
                        shop_bottom.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more is offered only with 10 or more groups; onLoadMore itself just
                    // ends the spinner.
                    if (shopList.size() < 10) {
                        shop_rv.setLoadMoreEnable(false);
                    } else {
                        shop_rv.setLoadMoreEnable(true);
                    }

                    // Each load leaves edit mode and clears every check; selectAll(false) also
                    // recomputes the shown total to 0.
                    isbj = false;
                    adapter.setBJ(isbj);
                    shop_rv.setRefreshEnable(true);
                    shop_sure.setText("结算");
                    main_right.setVisibility(View.VISIBLE);

                    isSelectAll = false;
                    selectAll(isSelectAll);

                    // The progress dialog shown by getContent is dismissed only after the view has
                    // been reset.
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());

        username = DataBase.getString("username");

        // initData must run first: it creates shopList and myDialog, which initView's adapter and
        // any sticky event handler rely on.
        initData();
        initView();

        // Registering last matters because sticky events are delivered during register, and their
        // handlers call getContent and touch the adapter and list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        adapter = new ShopListAdapter(c, shopList);

        shop_rv.setOnLoadListener(this);
        // Shows the refresh spinner at once, before the first request is made.
        shop_rv.setRefreshing(true);

        RecyclerView recyclerView = shop_rv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Top of the first laid-out child: negative when the list is scrolled away from
                // its start, 0 when the list is empty.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only when the first row is at or below the top, so a
                // downward drag in mid-list scrolls instead of refreshing.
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

        shop_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        shopList = new ArrayList<>();
        checkAllList = new ArrayList<>();
        titleCheckList = new ArrayList<>();

        shopall_bg.setClickable(true);
        shop_sure.setClickable(true);
        main_right.setClickable(true);
        tv_voucher.setClickable(true);

        shopall_bg.setOnClickListener(this);
        shop_sure.setOnClickListener(this);
        main_right.setOnClickListener(this);
        tv_voucher.setOnClickListener(this);

        myDialog = new MyDialog(getActivity());
    }

    /**
     * Because it is sticky, the last HomeToFragEventBean posted is replayed on registration; a
     * message of "shop" reloads the cart. complete() runs right after the request is queued,
     * before its result arrives.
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
     * Reloads the cart when the event's check flag is true, in the same way as getMsgFromHome.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void HomeButtonCheck(ShopUpdateEventBean bean) {
        if (bean.isCheck()) {
            shopList.clear();
            getContent();
            shop_rv.complete();
        }
    }

    /**
     * Recomputes the total on a "select" message, then recounts selections to keep group flags and
     * the select-all icon in step.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSelectPrice(ShopItemSelectEventBean bean) {
        if (bean.getMsg().equals("select")) {
            updateCarData();
        }
        selectNum = 0;
        int allNum = 0;

        for (int i = 0; i < shopList.size(); i++) {
            // Count for this group only; it shadows the selectNum field, which is reached as
            // this.selectNum and accumulates the total across groups.
            int selectNum = 0;
            for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                if (shopList.get(i).getData().get(j).isCheck()) {
                    selectNum++;
                }
            }

            this.selectNum += selectNum;
            allNum += shopList.get(i).getData().size();

            // A group with any unchecked item loses its group check.
            if (shopList.get(i).getData().size() != selectNum) {
                shopList.get(i).setCheck(false);
                adapter.notifyDataSetChanged();
            }
        }

        // With groups of 2 and 3 items: 0 selected clears every group flag and the select-all
        // icon, 5 of 5 turns the icon on, and 3 of 5 turns it off.
        if (this.selectNum == 0) {
            for (int i = 0; i < shopList.size(); i++) {
                shopList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            iv_shop_all.setImageResource(R.mipmap.check_off);
            isSelectAll = false;
        }

        if (this.selectNum == allNum) {
            isSelectAll = true;
            iv_shop_all.setImageResource(R.mipmap.shop_red_circle);
        }

        if (this.selectNum != allNum && this.selectNum != 0) {
            isSelectAll = false;
            iv_shop_all.setImageResource(R.mipmap.check_off);
        }
    }

    /**
     * A new login reads the user name again, zeroes the shown total and reloads the cart for that
     * user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void forLoginToUpadate(LoginDBEventBean bean) {
        if (bean.isLoginNew()) {
            username = DataBase.getString(GlobalContant.USER_NAME);
            allPirce = 0.00;
            shop_price.setText(AppUtils.doubleToString(allPirce));

            getContent();
        }
    }

    /**
     * An "update" message only recomputes the total; no request is made.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdate(ShopItemEventBusBean bean) {
        if (bean.getMsg().equals("update")) {
            updateCarData();
        }
    }

    /**
     * After a payment the total is zeroed and the cart is reloaded, but only if it had groups; an
     * empty cart is left as it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void PaySuccess(PaySuccessEventBean bean) {
        if (bean.isPay()) {
            allPirce = 0.00;
            shop_price.setText(AppUtils.doubleToString(allPirce));
            if (shopList.size() != 0) {
                shopList.clear();
                getContent();
            }
        }
    }

    /**
     * Works like PaySuccess, except that the total is zeroed even when isPay is false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void PayWXSuccess(WXPayEventBean bean) {
        allPirce = 0.00;
        shop_price.setText(AppUtils.doubleToString(allPirce));
        if (bean.isPay()) {
            if (shopList.size() != 0) {
                shopList.clear();
                getContent();
            }
        }
    }

    /**
     * Single-item deletion: stores that item's tid in the shared tid field and asks for
     * confirmation; the dialog then sends it without rebuilding tid from the selection.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AdapterLongItemDelete(ShopItemLongDeleteEventBean bean) {
        int tid = bean.getTid();

        this.tid = tid + "";

        showNormalDialogItem();
    }

    /**
     * Sums getAmount over checked items. Both branches add only item-level checked amounts, so a
     * checked group counts the same as an unchecked one: items of 12.5 (checked), 7.5 (checked)
     * and 3.0 (unchecked) give 20.0. The label and the adapter are refreshed for each group inside
     * the loop.
     */
    private void updateCarData() {
        allPirce = 0.00;
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).isCheck()) {
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    if (shopList.get(i).getData().get(j).isCheck()) {
                        allPirce += shopList.get(i).getData().get(j).getAmount();
                    }
                }
                isCarCheck = true;
            }
            if (!isCarCheck) {
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    if (shopList.get(i).getData().get(j).isCheck()) {
                        allPirce += shopList.get(i).getData().get(j).getAmount();
                    }
                }
            }
            isCarCheck = false;

            shop_price.setText(AppUtils.doubleToString(allPirce));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the progress dialog, then GETs the cart; the JSON request text is appended straight
     * after GlobalContant.INDEX to form the URL.
     */
    private void getContent() {
        myDialog.dialogShow();

        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetCartList");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();

        // Request key: md5(user tid + time + salt) followed by user tid and time
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A fresh client is built for each call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // Callbacks run on an OkHttp worker thread, so every UI change is posted to handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read once into data, which is reused both for the error check
                // and for the full parse.
                final String data = response.body().string();
                LogUtil.e("---------------shop-msg", data);
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);

                // A body that does not parse as BaseErrorBean shows a server error, and a nonzero
                // errcode shows the server's errmsg; only errcode 0 goes on to parse the cart.
                // Each failure path dismisses the dialog itself, since the handler that normally
                // does so is never reached.
                if (baseErrorBean == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast("服务器异常");
                        }
                    });
                } else if (baseErrorBean != null && baseErrorBean.getErrcode() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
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
     * Runs on the OkHttp thread: parsing happens there, and only the resulting bean crosses to the
     * main thread in the CONTENT message.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        ShopListBean bean = gson.fromJson(data, ShopListBean.class);

        handler.obtainMessage(CONTENT, bean).sendToTarget();
    }

    /**
     * Pull-to-refresh clears and reloads; the handler refills the list when the response arrives.
     */
    @Override
    public void onRefresh() {
        shopList.clear();
        getContent();
        shop_rv.complete();
    }

    /**
     * There is no paging: load-more only stops the spinner.
     */
    @Override
    public void onLoadMore() {
        shop_rv.complete();
    }

    /**
     * Unregisters so that sticky events no longer reach this fragment's views after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_right:
                // Toggles edit mode; the bottom button's text changes with it, and the shop_sure
                // case later tests that text.
                if (isbj) {
                    isbj = false;
                    adapter.setBJ(isbj);
                    shop_rv.setRefreshEnable(true);
                    shop_sure.setText("结算");
                    main_right.setText("编辑");
                } else {
                    isbj = true;
                    adapter.setBJ(isbj);
                    shop_rv.setRefreshEnable(false);
                    shop_sure.setText("删除");
                    main_right.setText("完成");
                }
                adapter.notifyDataSetChanged();
                break;
            // Opens the coupon page in the in-app web activity, passing the user name as a query
            // parameter.
            case R.id.shop_voucher:
                Intent intent = new Intent(getActivity(), XieYiWebActivity.class);
                String web = GlobalContant.H5_BASE_URL + "/couponH5/index.html?username=" + username;
                intent.putExtra("web", web);
                intent.putExtra("title", "领券中心");
                startActivity(intent);
                break;
            // Flips select-all and applies the new state to every group and item.
            case R.id.shop_all_bg:
                if (isSelectAll) {
                    isSelectAll = false;
                    selectAll(isSelectAll);
                } else {
                    isSelectAll = true;
                    selectAll(isSelectAll);
                }
                break;
            case R.id.shop_sure:
                // The button's text decides the action: the delete label asks for confirmation
                // only if at least one item is checked, and the checkout label goes to
                // getCheckList.
                if (shop_sure.getText().equals("删除")) {
                    boolean isDelete = false;
                    for (int i = 0; i < shopList.size(); i++) {
                        for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                            if (shopList.get(i).getData().get(j).isCheck()) {
                                isDelete = true;
                            }
                        }
                    }
                    if (isDelete) {
                        showNormalDialog();
                    } else {
                        AppUtils.showToast("请先选择商品");
                    }
                } else if (shop_sure.getText().equals("结算")) {
                    getCheckList();
                }
                break;
        }
    }

    /**
     * Confirms checkout when a selected item has isOverDate 1. The message is the item name
     * followed by its showOrderDateName; confirming opens OrderActivity with the same comma-joined
     * tids, and cancelling does nothing.
     */
    private void PartOverDateDialog(String pname, String tishi, final String substring) {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(getActivity());
        normaldialog.setTitle("提醒");
        normaldialog.setMessage(pname + tishi);
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("tid", substring);
                        startActivity(intent);
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }

    /**
     * Builds the checkout tid list from checked items only, ignoring group flags. For example,
     * checked items with tids 4 and 9 give "4,9,", which becomes "4,9" once the trailing comma is
     * cut.
     */
    private void getCheckList() {
        String checkTid = "";

        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                if (shopList.get(i).getData().get(j).isCheck()) {
                    checkTid += shopList.get(i).getData().get(j).getTid() + ",";
                }
            }
        }
        // If nothing is checked the string stays empty and only a toast is shown.
        if (!checkTid.equals("")) {
            boolean PartIsOverDate = false;
            String showOrderDateName = null;
            String pname = null;

            // Stops at the first checked item with isOverDate 1: the inner break ends that group's
            // scan and the outer condition ends the rest.
            for (int i = 0; i < shopList.size() && !PartIsOverDate; i++) {
                List<ShopListBean.DataBeanX.DataBean> carlist = shopList.get(i).getData();
                for (int j = 0; j < carlist.size(); j++) {
                    if (carlist.get(j).isCheck() && carlist.get(j).getIsOverDate() == 1) {
                        showOrderDateName = carlist.get(j).getShowOrderDateName();
                        pname = carlist.get(j).getPname();
                        PartIsOverDate = true;
                        break;
                    }
                }
            }

            final String substring = checkTid.substring(0, checkTid.length() - 1);
            if(PartIsOverDate){
                PartOverDateDialog(pname, showOrderDateName, substring);
            }else{
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("tid", substring);
                startActivity(intent);
            }
        } else {
            AppUtils.showToast("请选择商品");
        }
    }

    /**
     * Scratch flag for DeleteItem, reset after each group.
     */
    boolean DeleteAll = false;
    /**
     * Comma-joined tids sent by deleteContent. DeleteItem fills it from the selection,
     * AdapterLongItemDelete fills it with one tid, and a successful delete clears it.
     */
    String tid = "";

    /**
     * A checked group contributes every one of its items' tids; otherwise only the group's checked
     * items do. For example, a checked group with tids 1 and 2 plus item 7 checked in another
     * group gives "1,2,7".
     */
    private void DeleteItem() {
        tid = "";
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).isCheck()) {
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    ShopListBean.DataBeanX.DataBean dataBean = shopList.get(i).getData().get(j);
                    tid += dataBean.getTid() + ",";
                }
                DeleteAll = true;
            }
            if (!DeleteAll) {
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    if (shopList.get(i).getData().get(j).isCheck()) {
                        tid += shopList.get(i).getData().get(j).getTid() + ",";
                    }
                }
            }
            DeleteAll = false;
        }
        // Drops the trailing comma before the request is sent.
        if (tid != null || !TextUtils.isEmpty(tid)) {
            tid = tid.substring(0, tid.length() - 1);
            deleteContent();
        }
    }

    /**
     * Sends Delete_Cart with the current tid field, signed with the same Key header scheme as
     * getContent.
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
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        final Request request = new Request.Builder()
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
                // Errors are shown through runOnUiThread because this callback runs off the main
                // thread; errcode 0 goes on to check the success flag.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData1(data);
                }
            }
        });
    }

    /**
     * Only a true isSuccess resets the view; otherwise nothing visible happens.
     */
    private void parseJsonData1(String data) {
        Gson gson = new Gson();
        HelpFindShopItemDeleteBean bean = gson.fromJson(data, HelpFindShopItemDeleteBean.class);

        final boolean isSuccess = bean.isSuccess();
        if (isSuccess) {
            tid = "";
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Zeroes the price label, leaves edit mode and reloads; the reload's handler
                    // then clears all checks.
                    woodPrice = 0.00;
                    shop_price.setText("0.00");

                    adapter.setBJ(false);
                    shopList.clear();
                    isbj = false;
                    adapter.setBJ(isbj);
                    shop_rv.setRefreshEnable(true);
                    shop_sure.setText("结算");
                    main_right.setText("编辑");

                    getContent();
                    shop_rv.complete();
                }
            });
        }
    }

    /**
     * With an empty cart the else branch runs even when true is passed, so the icon shows off.
     * Group and item flags are set together, and then the total is recomputed: 0 when clearing,
     * the sum of all amounts when selecting.
     */
    private void selectAll(boolean isSelectAll) {
        if (isSelectAll && shopList.size() != 0) {
            iv_shop_all.setImageResource(R.mipmap.shop_red_circle);

            for (int i = 0; i < shopList.size(); i++) {
                shopList.get(i).setCheck(true);
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    shopList.get(i).getData().get(j).setCheck(true);
                }
            }
        } else {
            iv_shop_all.setImageResource(R.mipmap.check_off);

            for (int i = 0; i < shopList.size(); i++) {
                shopList.get(i).setCheck(false);
                for (int j = 0; j < shopList.get(i).getData().size(); j++) {
                    shopList.get(i).getData().get(j).setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateCarData();
    }

    /**
     * Number of checked items across all groups, recomputed by getSelectPrice.
     */
    int selectNum = 0;

    /**
     * Page start and end are reported under the same name so that the analytics agent can pair
     * them.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShopFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShopFragment");
    }

    /**
     * Confirmation for multi-select delete; confirming rebuilds tid from the current selection
     * before sending.
     */
    private void showNormalDialog(){
       AlertDialog.Builder normaldialog = new AlertDialog.Builder(getActivity());
       normaldialog.setTitle("提醒");
       normaldialog.setMessage("确定要删除此配件？");
       normaldialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       DeleteItem();
                   }
                });
        normaldialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   }
                });
        normaldialog.show();
    }

    /**
     * Confirmation for long-press delete; confirming sends the tid already stored, without reading
     * the selection.
     */
    private void showNormalDialogItem(){
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(getActivity());
        normaldialog.setTitle("提醒");
        normaldialog.setMessage("确定要删除此配件？");
        normaldialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteContent();
                    }
                });
        normaldialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }
}
