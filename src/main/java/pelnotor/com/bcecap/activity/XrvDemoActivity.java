/*
 * Shows a paged list of paid orders for the stored user in a RecyclerView with pull-to-refresh and
 * load-more. Each fetch builds a JSON query, appends it to the index URL, signs the request with a
 * Key header and sends it asynchronously through OkHttp. The response callback runs off the main
 * thread, so it only parses the body and posts a message to mhandler. The handler then updates the
 * shared list and notifies the adapter. The fields type and pageIndex, set by the refresh
 * listeners before each fetch, decide whether the handler replaces the list or appends to it.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ALLInmenuAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class XrvDemoActivity extends BaseActivity {
    @BindView(R.id.demo_rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    String username;
    /**
     * Backing list shared with the adapter by reference; the handler changes it in place and calls
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    List<InMenuBean.DataBeanX> InmenuData;
    /**
     * Taken from the first item of the latest non-empty page; an empty page leaves the previous
     * value.
     */
    String contentPayType;
    ALLInmenuAdapter adapter;
    int pageIndex = 1;
    // 0 = refresh (replace list), 1 = load more (append)
    int type = 0;
    private static final int GETCONTENT = 0x0001;
    private static final int ERROR = 0X0003;

    /**
     * Receives results from the network callback thread: GETCONTENT carries a parsed InMenuBean,
     * ERROR carries the raw response string.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETCONTENT:
                    InMenuBean inMenuBean = (InMenuBean) msg.obj;
                    List<InMenuBean.DataBeanX> data = inMenuBean.getData();
                    // On a refresh the old rows are dropped before the new page is added; on load
                    // more the page is appended.
                    if (type == 0) {
                        InmenuData.clear();
                    }
                    if (data != null) {
                        InmenuData.addAll(data);
                        if (data.size() != 0) {
                            contentPayType = data.get(0).getPaytype();
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case ERROR:
                    // Re-parses the raw body only to get the server's error message for the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrv_demo);
        ButterKnife.bind(this);
        // initData must run first because it creates InmenuData, which the adapter is built with;
        // the fetch it starts is asynchronous, so its message is handled after the adapter exists.
        initData();
        initView();
    }

    private void initView() {
        adapter = new ALLInmenuAdapter(this, InmenuData, 4);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        srl.setRefreshHeader(new ClassicsHeader(this).setTextSizeTitle(12));
        srl.setRefreshFooter(new ClassicsFooter(this).setTextSizeTitle(12));
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and sets type 0 so the handler clears the list.
                type = 0;
                pageIndex = 1;
                getContent();
                // The refresh indicator closes after a fixed 2000 ms, not when the response
                // arrives.
                refreshLayout.finishRefresh(2000, true);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                type = 1;
                // After the first load pageIndex is 1, so the first load more requests page 2 and
                // appends it.
                pageIndex = pageIndex + 1;
                getContent();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
        InmenuData = new ArrayList<>();
        getContent();
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "OrderManage");
            jsonObject.put("username", username);
            jsonObject.put("ispay", 1);
            jsonObject.put("status", 1);
            jsonObject.put("type", 0);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The query is appended raw to the URL, for example INDEX followed by
        // {"function":"OrderManage",...,"pageIndex":2,"pageSize":10}.
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        // The key is the MD5 of tid, time and app key, followed by the plain tid and time; time is
        // read once so the hash and the suffix match.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_APP_KEY";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //设置连接超时
                .connectTimeout(10, TimeUnit.SECONDS)
                //设置读取超时
                .readTimeout(20, TimeUnit.SECONDS)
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
                // Runs on an OkHttp worker thread, so the body is read once here and handed to the
                // handler instead of touching views.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any nonzero errcode sends the raw text to the ERROR branch; only errcode 0 is
                // parsed as an InMenuBean.
                if (baseErrorBean.getErrcode() != 0) {
                    mhandler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    InMenuBean bean = gson.fromJson(data, InMenuBean.class);
                    mhandler.obtainMessage(GETCONTENT, bean).sendToTarget();
                }
            }
        });
    }
}
