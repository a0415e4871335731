/*
 * Shows the logged-in user's previously used vehicle VINs in a list and returns the one the user
 * taps to whoever is listening on EventBus. In onCreate, initData runs first: it reads the
 * username and the "type" extra and starts an asynchronous OkHttp request. initView then builds
 * the adapter over the same list that request fills. The network callback never touches views. It
 * hands a parsed bean or an error JSON string to the main-thread handler, which refills the shared
 * list and dismisses the loading dialog.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.HistoryVinAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HistoryCarBean;
import pelnotor.com.bcecap.bean.HistoryVinEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史车架号界面
 */
public class HistoryVinActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout title_back;

    @BindView(R.id.historyvin_rv)
    RecyclerView rv;

    MyDialog myDialog;

    String username;

    /**
     * Created in getHistoryCarContent before initView passes it to the adapter. The handler only
     * clears and refills it in place, so the adapter keeps seeing the live list.
     */
    List<HistoryCarBean.DataBean> historyCarData;

    private static final int GET_HISTORY = 1;
    private static final int ERROR = 3;

    HistoryVinAdapter adapter;

    String type;

    /**
     * Created in a field initializer on the UI thread, so its messages are handled on the main
     * looper. That only happens after onCreate returns, so adapter and myDialog are already set.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_HISTORY: {
                    HistoryCarBean carBean = (HistoryCarBean) msg.obj;
                    List<HistoryCarBean.DataBean> data = carBean.getData();
                    // Replaces any earlier contents instead of appending, so a repeated response
                    // does not duplicate rows.
                    if (historyCarData.size() != 0)
                        historyCarData.clear();
                    historyCarData.addAll(data);
                    adapter.notifyDataSetChanged();
                    myDialog.dialogDismiss();
                }
                break;
                case ERROR: {
                    // Both server errors and the local network-failure string share the
                    // errcode/errmsg JSON shape, so one parse path serves both.
                    BaseErrorBean baseErrorBean = GsonUtil.
                            parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_vin);
        ButterKnife.bind(this);
        // initData must run before initView because it allocates historyCarData, which the adapter
        // is built on.
        setTtileHide();
        initData();
        initView();
    }

    private void initView() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new HistoryVinAdapter(this, historyCarData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Sends back the type extra this screen was opened with, unchanged, together with
                // the chosen VIN. The screen then closes.
                EventBus.getDefault().post(new HistoryVinEventBean(type, historyCarData.get(position).getVin()));
                finish();
            }
        });
    }

    private void initData() {
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        Intent i = getIntent();
        type = i.getStringExtra("type");
        getHistoryCarContent();
    }

    //获取历史车架号
    private void getHistoryCarContent() {
        myDialog.dialogShow();
        // A fresh list is allocated here, before the adapter exists, so the adapter and handler
        // share this one instance.
        historyCarData = new ArrayList<>();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetHistoryVin");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON query is appended to the base URL as-is, for example INDEX +
        // {"function":"GetHistoryVin","username":"abc"}.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of tid + time + salt, followed by the plain tid and time. With
        // tid 42 and time T, this gives md5("42"+T+salt) + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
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
                // A network failure is turned into a fake error body with errcode 1, so the
                // handler shows its message through the same ERROR path.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode sends the raw body to ERROR. Only errcode 0 is parsed into a
                // HistoryCarBean for display.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    HistoryCarBean bean = gson.fromJson(data, HistoryCarBean.class);
                    handler.obtainMessage(GET_HISTORY, bean).sendToTarget();
                }
            }
        });
    }
}
