/*
 * Lists the user's shipping addresses and, when opened with isOrder true, lets a tap pick one for
 * an order. getContent fetches GetAddressList over OkHttp, and the main-thread handler refills the
 * list the adapter shows. The header's right-side text opens the editor for a new address. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so address edit
 * events reload the list while the screen exists.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.MineAddrListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MineAddrEditEventBean;
import pelnotor.com.bcecap.bean.MineAddrListBean;
import pelnotor.com.bcecap.bean.MineAddrToOrderEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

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
 * 收货地址列表（从订单进入时点选地址返回订单）
 */
public class MyAddrActivity extends BaseActivity {

    @BindView(R.id.hb_myaddr)
    HeaderBar headerBar;
    @BindView(R.id.rv_myaddr)
    RecyclerView rv_myaddr;

    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    String username;
    /**
     * isOrder sets the title and decides whether tapping an address does anything.
     */
    boolean isOrder;
    MineAddrListAdapter adapter;
    /**
     * The adapter holds this same list instance, so the handler refills it in place.
     */
    List<MineAddrListBean.DataBean> listdata;
    MyDialog myDialog;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case CONTENT:
                    MineAddrListBean bean = (MineAddrListBean) msg.obj;
                    // The list is cleared first, so a reply without data leaves it empty rather
                    // than showing stale rows; bean.isSuccess() is checked on top of the errcode
                    // test in getContent.
                    listdata.clear();
                    if (bean.isSuccess() && bean.getData() != null) {
                        listdata.addAll(bean.getData());
                    }
                    if (listdata.size() == 0) {
                        AppUtils.showToast("暂无收货地址，请新增");
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    // If the error text doesn't parse, a generic server-error toast is shown.
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addr);
        setTtileHide();
        ButterKnife.bind(this);
        // EventBus.register throws if the subscriber is already registered, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(this);
        headerBar.setTitle(isOrder ? "选择收货地址" : "收货地址");
        headerBar.setRightTextSize("新增", 14);
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                Intent intent = new Intent(MyAddrActivity.this, MineAddrEditActivity.class);
                // isNew tells the editor to create an address rather than edit one.
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });
        listdata = new ArrayList<>();
        adapter = new MineAddrListAdapter(this, listdata);
        rv_myaddr.setLayoutManager(new LinearLayoutManager(this));
        rv_myaddr.setAdapter(adapter);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Only in order mode does a tap do anything: the chosen address is posted and the
                // screen closes.
                if (isOrder) {
                    EventBus.getDefault().post(new MineAddrToOrderEventBean(listdata.get(position)));
                    finish();
                }
            }
        });
        // The first load runs once setup is done; later loads come from addrUpdate.
        getContent();
    }

    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetAddressList");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A GET request with the JSON appended to the base URL; the Key is the MD5 of the stored
        // tid, the time and a fixed string, followed by the plain tid and time.
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Only a parseable body with errcode 0 is parsed as the address list; anything
                // else goes to ERROR as the raw body.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    MineAddrListBean bean = new Gson().fromJson(result, MineAddrListBean.class);
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * 地址新增、修改、删除后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addrUpdate(MineAddrEditEventBean bean) {
        // Main-thread delivery lets getContent show the dialog on the UI thread; events whose
        // isUpdate is false are ignored.
        if (bean.isUpdate()) {
            getContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops edit events from reaching this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
