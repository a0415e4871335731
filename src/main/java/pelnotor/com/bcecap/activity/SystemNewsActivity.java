/*
 * Shows a refreshable list of system notices. onCreate connects the refresh view and adapter to
 * the shared listdata list and starts the first load. getContent then posts a signed JSON request
 * through OkHttp, and the reply is passed to handler on the main thread, which refills listdata in
 * place and notifies the adapter. A pull refresh calls getContent again, while load-more is turned
 * off and only ends the indicator. Tapping a row opens a web page with that notice's title and
 * content URL.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SystemMsgAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.SystemMsgBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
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
 * 系统公告列表
 */
public class SystemNewsActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.hb_system)
    HeaderBar headerBar;
    @BindView(R.id.cs_system)
    CustomRefreshView crv;

    /**
     * Message codes for handler: CONTENT carries a parsed SystemMsgBean, and ERROR carries the raw
     * response text.
     */
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    String username;
    SystemMsgAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged is enough to show new rows.
     */
    List<SystemMsgBean.ResultBean.SystemNoticeBean> listdata;

    /**
     * The handler is created in a field initializer on the main thread, so messages from the
     * network callback run where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    SystemMsgBean bean = (SystemMsgBean) msg.obj;
                    // A status other than success keeps the old rows, but the spinner is still
                    // stopped below.
                    if (bean.getStatus().equals("success")) {
                        listdata.clear();
                        List<SystemMsgBean.ResultBean.SystemNoticeBean> systemNotice = bean.getResult().getSystemNotice();
                        if (systemNotice != null) {
                            listdata.addAll(systemNotice);
                        }
                        // The empty view is set only when the refreshed list ends with no rows,
                        // for example when systemNotice is null or empty.
                        if (listdata.size() == 0) {
                            crv.setEmptyView("暂无公告");
                        }
                        adapter.notifyDataSetChanged();
                    }
                    crv.complete();
                    break;
                case ERROR:
                    // On this path msg.obj is the raw body, which is parsed again in the error
                    // shape to read its message.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    crv.complete();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_news);
        setTtileHide();
        ButterKnife.bind(this);
        headerBar.setTitle("系统公告");
        username = DataBase.getString(GlobalContant.USER_NAME);
        listdata = new ArrayList<>();
        adapter = new SystemMsgAdapter(this, listdata);
        crv.setAdapter(adapter);
        crv.setRefreshEnable(true);
        // Only pull-to-refresh is used; paging is turned off.
        crv.setLoadMoreEnable(false);
        crv.setOnLoadListener(this);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(SystemNewsActivity.this, XieYiWebActivity.class);
                intent.putExtra("title", listdata.get(position).getNoticeTitle());
                intent.putExtra("web", listdata.get(position).getNoticeContentUrl());
                startActivity(intent);
            }
        });
        // The spinner is shown before the first fetch, and the complete call in handler hides it
        // once the reply arrives.
        crv.setRefreshing(true);
        getContent();
    }

    @Override
    public void onRefresh() {
        getContent();
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled above, so if this is called it only stops the indicator.
        crv.complete();
    }

    /**
     * A new OkHttpClient is built on each call, with a 10 s connect timeout and a 20 s read
     * timeout.
     */
    private void getContent() {
        String URL = GlobalContant.NEW_SYSTEM_MSG;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user id + time + a fixed suffix, followed by the plain id
        // and time. For example, id 7 and time T give md5("7"+T+suffix)+"7"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("software", "2");
            jsonObject.put("eCapUserName", username);
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, so results go through handler. A non-null
                // status means the body matched the notice shape; any other body is forwarded as
                // ERROR text.
                String data = response.body().string();
                SystemMsgBean bean = new Gson().fromJson(data, SystemMsgBean.class);
                if (bean.getStatus() != null) {
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }
}
