/*
 * Lists the orders for one status, picked by the "state" argument as an index into TITLES, with
 * pull-to-refresh and paging. getContent and sendOperate build JSON requests, and sendContent
 * signs them and sends them with OkHttp. Replies arrive off the main thread and go to mHandler,
 * which fills listData, shows messages or stops the refresh view. Order actions arrive from the
 * list adapters as EventBus events, and several instances are alive at once, so each handler acts
 * only when the event's type or state matches this instance. A successful operation posts
 * PaySuccessEventBean, which makes every instance reload from page one.
 */
package pelnotor.com.bcecap.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.MyEvaulateActivity;
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.adapter.ALLInmenuAdapter;
import pelnotor.com.bcecap.adapter.BaseRecycleViewAdapter;
import pelnotor.com.bcecap.adapter.DaifahuoAdapter;
import pelnotor.com.bcecap.adapter.DaifukuanAdapter;
import pelnotor.com.bcecap.adapter.DaishouhuoAdapter;
import pelnotor.com.bcecap.adapter.YishouhuoAdapter;
import pelnotor.com.bcecap.bean.AllInmenuDelEventBean;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.DfhDelEventBean;
import pelnotor.com.bcecap.bean.DfkDelEventBean;
import pelnotor.com.bcecap.bean.DshDelEventBean;
import pelnotor.com.bcecap.bean.GoOnPayEventBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.bean.InMenuDelEventBean;
import pelnotor.com.bcecap.bean.PaySuccessEventBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.bean.YanjianEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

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
 * 订单列表（按状态：全部、待付款、待发货、待收货、已收货），由 InMenuFragment 按标签创建
 */
public class AllinmenuFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.dfh_cv)
    CustomRefreshView dfh_cv;
    @BindView(R.id.menu_bg_kong)
    LinearLayout menu_null_bg;

    /**
     * 各列表的名称，也是订单适配器发出事件时带的类型
     */
    public static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已收货"};
    /**
     * Message codes from sendContent to mHandler: page data, successful operation and server
     * error.
     */
    private static final int GET_CONTENT = 0x1;
    private static final int OPERATE = 0x2;
    private static final int ERROR = 0x3;

    /**
     * Index into TITLES and into the request type table, 0 to 4, read once in init.
     */
    int state;
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set just before each request and read when its page arrives, deciding whether listData is
     * cleared first.
     */
    int type = 0;   //0：刷新；1：添加
    String username;
    /**
     * Shared by reference with the adapter, so it is cleared and filled in place, never replaced.
     */
    List<InMenuBean.DataBeanX> listData;
    BaseRecycleViewAdapter adapter;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CONTENT:
                    InMenuBean bean = (InMenuBean) msg.obj;
                    List<InMenuBean.DataBeanX> data = bean.getData();
                    if (type == 0) {
                        listData.clear();
                    }
                    if (data != null) {
                        listData.addAll(data);
                    }
                    // A full page means more may follow: with pageSize 10, a page of 10 keeps
                    // load-more on, while a page of 7 or none turns it off.
                    dfh_cv.setLoadMoreEnable(data != null && data.size() >= pageSize);
                    // Checks the whole list, not only this page.
                    menu_null_bg.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    dfh_cv.complete();
                    break;
                case OPERATE:
                    AppUtils.showToast(msg.obj.toString());
                    //各状态列表一起刷新
                    EventBus.getDefault().post(new PaySuccessEventBean(true));
                    break;
                case ERROR:
                    // Gets the raw body; errmsg is toasted and the spinner stopped.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    dfh_cv.complete();
                    break;
            }
        }
    };

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_allinmenu;
    }

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments the fragment acts as state 0, all orders.
        state = getArguments() == null ? 0 : getArguments().getInt("state", 0);
        username = DataBase.getString(GlobalContant.USER_NAME);
        listData = new ArrayList<>();
        // Any state outside 1 to 4 uses the all-orders adapter.
        if (state == 1) {
            adapter = new DaifukuanAdapter(c, listData, 0);
        } else if (state == 2) {
            adapter = new DaifahuoAdapter(c, listData, 0);
        } else if (state == 3) {
            adapter = new DaishouhuoAdapter(c, listData, 0);
        } else if (state == 4) {
            adapter = new YishouhuoAdapter(c, listData, 0);
        } else {
            adapter = new ALLInmenuAdapter(c, listData, 0);
        }
        dfh_cv.getRecyclerView().setBackgroundColor(Color.parseColor("#FBFBFC"));
        dfh_cv.setRefreshEnable(true);
        dfh_cv.setAdapter(adapter);
        dfh_cv.setOnLoadListener(this);
        // Spinner for the first load, stopped by complete() in mHandler.
        dfh_cv.setRefreshing(true);
        getContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // listData is null until init has run, so no request is made before the view exists; after
        // that, each time the tab becomes visible the list reloads from page one.
        if (isVisibleToUser && listData != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        type = 0;
        getContent();
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        type = 1;
        getContent();
    }

    private void getContent() {
        //type：0全部，1待付款/待发货（按 ispay 区分），2待收货，3已收货
        int[] types = {0, 1, 1, 2, 3};
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "OrderManage");
            jsonObject.put("username", username);
            // ispay separates the two states that share type 1: state 1 sends type 1 with ispay 0,
            // and state 2 sends type 1 with ispay 1.
            jsonObject.put("ispay", state == 1 ? 0 : 1);
            jsonObject.put("status", 1);
            jsonObject.put("type", types[state]);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, GET_CONTENT, null);
    }

    /**
     * 取消 / 删除订单
     */
    private void deleteOrder(final int pos) {
        // Read before the dialog opens, so confirming uses this order number even if the list
        // reloads meanwhile.
        final String orderno = listData.get(pos).getOrdernumber();
        // Only the wording differs: an order with type "1" and ispay "0" is offered as cancel,
        // others as delete, and both send DeleteOrder.
        String msg = "1".equals(listData.get(pos).getType()) && "0".equals(listData.get(pos).getIspay()) ? "取消" : "删除";
        new AlertDialog.Builder(c).setMessage("确定" + msg + "该订单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendOperate("DeleteOrder", orderno, "操作成功");
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 确认收货
     */
    private void sureShouhuo(int pos) {
        final String orderno = listData.get(pos).getOrdernumber();
        new AlertDialog.Builder(c).setMessage("确认已收到货物？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendOperate("ConfirmReceipt", orderno, "确认收货成功");
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 订单详情（付款、验件都在详情页）
     */
    private void toPay(int pos) {
        Intent intent = new Intent(c, PayActivity.class);
        intent.putExtra("payorder", listData.get(pos).getOrdernumber());
        // sendOrderNo comes from the first sub-item and is added only when sub-items exist.
        if (listData.get(pos).getData() != null && listData.get(pos).getData().size() != 0) {
            intent.putExtra("sendOrderNo", listData.get(pos).getData().get(0).getBaseorderno());
        }
        startActivity(intent);
    }

    private void sendOperate(String function, String orderno, String toast) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", function);
            jsonObject.put("username", username);
            jsonObject.put("orderno", orderno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, OPERATE, toast);
    }

    private void sendContent(JSONObject jsonObject, final int what, final String toast) {
        // The JSON text is appended to the base URL as is.
        String URL = GlobalContant.INDEX + jsonObject.toString();
        String time = AppUtils.getTime();
        // Key header: MD5 of tid + time + app key, followed by the plain tid and time; tid 12 at
        // time T gives md5("12"+T+key) + "12" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_APP_KEY";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // New client per request: 10 s connect, 20 s read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so results go to mHandler instead of touching
                // views; any nonzero errcode becomes ERROR, whatever the request kind.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    mHandler.obtainMessage(ERROR, data).sendToTarget();
                } else if (what == GET_CONTENT) {
                    mHandler.obtainMessage(GET_CONTENT, new Gson().fromJson(data, InMenuBean.class)).sendToTarget();
                } else {
                    mHandler.obtainMessage(OPERATE, toast).sendToTarget();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sureShouhuoEvent(SureShouhuoEventBean bean) {
        // All five instances get every event, so each acts only on its own title; in the received
        // list a "删除订单" event deletes instead.
        if (bean.getType().equals(TITLES[state])) {
            sureShouhuo(bean.getPos());
        } else if (state == 4 && bean.getType().equals("删除订单")) {
            deleteOrder(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goOnPayEvent(GoOnPayEventBean bean) {
        if (bean.getType().equals(TITLES[state])) {
            toPay(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pingjiaEvent(PingjiaEventBean bean) {
        if (bean.getType().equals(TITLES[state])) {
            Intent intent = new Intent(c, MyEvaulateActivity.class);
            intent.putExtra("orderid", listData.get(bean.getPos()).getOrdernumber());
            startActivity(intent);
        } else if (bean.getType().equals("评价成功")) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yanjianEvent(YanjianEventBean bean) {
        if (bean.getType().equals(TITLES[state])) {
            toPay(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allInmenuDelEvent(AllInmenuDelEventBean bean) {
        // Each delete event class is handled only by its matching state, and only when inmenuType
        // is 0.
        if (state == 0 && bean.getInmenuType() == 0) {
            deleteOrder(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dfkDelEvent(DfkDelEventBean bean) {
        if (state == 1 && bean.getInmenuType() == 0) {
            deleteOrder(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dfhDelEvent(DfhDelEventBean bean) {
        if (state == 2 && bean.getInmenuType() == 0) {
            deleteOrder(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dshDelEvent(DshDelEventBean bean) {
        if (state == 3 && bean.getInmenuType() == 0) {
            deleteOrder(bean.getPos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inMenuDelEvent(InMenuDelEventBean bean) {
        if (state == 4 && bean.getInmenuType() == 0) {
            deleteOrder(bean.getPos());
        }
    }

    /**
     * 付款、下单后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEventBean bean) {
        // Posted after payment, ordering or a successful operation here; false is ignored.
        if (bean.isPay()) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
