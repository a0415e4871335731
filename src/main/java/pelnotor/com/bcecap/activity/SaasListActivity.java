/*
 * Shows a paged list of repair orders fetched from GlobalContant.SAAS_URL, with pull-to-refresh,
 * pull-up paging, two filter buttons and taps that open the detail or submit screens. onCreate
 * first logs in through getToken. Its reply reaches handler as SAAS_TOKEN, which stores token and
 * calls getContent. Every list request runs on an OkHttp background thread and returns its parsed
 * SaasListBean to handler as GETCONTENT, where listdata, the load-more switch and the empty-state
 * view are updated on the main thread. The fields type, pageIndex and viewType are shared state:
 * each trigger sets them before calling getContent, and the handler reads type to choose between
 * replacing and appending.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SaasListAdapter;
import pelnotor.com.bcecap.bean.SaasListBean;
import pelnotor.com.bcecap.bean.SaasListUpdateEventBean;
import pelnotor.com.bcecap.bean.SaasLoginBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaasListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.saas_list_srl)
    SmartRefreshLayout srl;

    @BindView(R.id.saas_list_saas)
    RecyclerView rv;


    @BindView(R.id.saas_list_jieche)
    TextView tv_sure;
    @BindView(R.id.listtime_twoday)
    TextView listtime_twoday;
    @BindView(R.id.listtime_all)
    TextView listtime_all;
    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;

    /**
     * Rows requested per page; the handler compares the reply against the literal 10, not this
     * field, so the two must change together.
     */
    int pageSize = 10;
    /**
     * Login token from getToken; it stays null until a SAAS_TOKEN reply succeeds, and it is passed
     * on to the detail and submit screens.
     */
    String token;

    /**
     * Filter sent with each list request; getContent's callback also compares it to drop replies
     * that were sent under an earlier filter.
     */
    String viewType;

    private static final int GETCONTENT = 1;
    private static final int SAAS_TOKEN = 2;

    /**
     * Rows shown by adapter; it is created once in initData and then only cleared and appended in
     * place.
     */
    List<SaasListBean.ResultBean.RowsBean> listdata;

    SaasListAdapter adapter;

    MyDialog myDialog;
    /**
     * 1-based page number sent with each request; it is reset to 1 for every fresh load and
     * stepped back by one when a load-more request fails.
     */
    int pageIndex=1;

    /**
     * Besides choosing replace or append, a failed reply with type 1 undoes the page increment.
     */
    int type;   //判断时候是下拉刷新 1上拉加载;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there;
     * the OkHttp callbacks post to it because they run on background threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETCONTENT:
                    SaasListBean listBean = (SaasListBean) msg.obj;
                    // A null bean means the request failed or its JSON could not be parsed. For
                    // load more, pageIndex is rolled back so the next pull-up asks for the same
                    // page again: a failed page 3 leaves pageIndex at 2.
                    if (listBean == null) {
                        if (type == 1) {
                            pageIndex -= 1;
                        }
                    } else if ("Success".equals(listBean.getStatus())) {
                        List<SaasListBean.ResultBean.RowsBean> rows = listBean.getResult().getRows();
                        // A fresh load clears the old rows and re-enables paging, because an
                        // earlier short page may have switched paging off.
                        if (type == 0) {
                            listdata.clear();
                            srl.setEnableLoadMore(true);
                        }
                        if (rows == null || rows.size() == 0) {
                            srl.setEnableLoadMore(false);

                        } else {
                            listdata.addAll(rows);
                            // A short page means the server has no more rows: 23 rows arrive as
                            // 10, 10, 3, and the third reply turns load-more off.
                            if (rows.size() < 10) {
                                srl.setEnableLoadMore(false);

                            }

                        }
                    } else {
                        AppUtils.showToast(listBean.getMessage());

                    }

                    // Evaluated on every reply, including failures, so a failed first load still
                    // shows the empty-state view.
                    if (listdata.size() == 0) {
                        null_bg.setVisibility(View.VISIBLE);
                    } else {
                        null_bg.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // Closes the refresh header only when it is open; filter taps and login-driven
                    // loads reach this point without one.
                    if ((srl.getState().isOpening)) {
                        srl.finishRefresh();
                    }
                    // Dismissed on every GETCONTENT path, which ends the dialog shown by getToken
                    // or by a filter tap.
                    myDialog.dialogDismiss();
                    break;
                case SAAS_TOKEN:
                    // onFailure posts the IOException itself instead of a SaasLoginBean, so the
                    // type is checked before the cast.
                    if (msg.obj instanceof IOException) {
                        AppUtils.showToast(String.valueOf(msg.obj));
                        myDialog.dialogDismiss();
                        break;
                    }
                    SaasLoginBean loginBean = (SaasLoginBean) msg.obj;
                    if (loginBean.getStatus().equals("Success")) {
                        // Success leads straight into the first list load; the dialog stays up
                        // until that reply is handled.
                        token = loginBean.getResult().getToken();
                        getContent();

                    } else {
                        AppUtils.showToast(loginBean.getMessage());
                        myDialog.dialogDismiss();

                    }

                    break;


            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saas_list);
        ButterKnife.bind(this);
        // The guard avoids registering twice, which EventBus rejects. Because ListUpdate is
        // sticky, an update event that was already posted is delivered during this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTtileHide();
        // initData must run before initView: it creates listdata, which initView hands to the
        // adapter, and it sets listeners on the views that ButterKnife.bind has just filled.
        initData();

        initView();
    }

    private void initView() {
        adapter = new SaasListAdapter(SaasListActivity.this, listdata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        srl.setRefreshHeader(new ClassicsHeader(SaasListActivity.this).setTextSizeTitle(12));
        srl.setRefreshFooter(new ClassicsFooter(SaasListActivity.this).setTextSizeTitle(12));
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down goes back to the first page in replace mode.
                type = 0;
                pageIndex = 1;
                getContent();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pull-up asks for the next page in append mode. The footer is finished at once
                // rather than when the reply arrives, and the handler later turns load-more off if
                // the page is short.
                type = 1;
                pageIndex += 1;
                getContent();
                refreshlayout.finishLoadMore(true);
            }
        });
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(SaasListActivity.this, SaasDetailActivity.class);
                // position indexes listdata directly, so the adapter must show listdata in the
                // same order.
                intent.putExtra("repairID", listdata.get(position).getID());
                intent.putExtra("token", token);
                startActivity(intent);
            }
        });
    }


    private void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_sure.setClickable(true);
        listtime_twoday.setClickable(true);
        listtime_all.setClickable(true);
        tv_sure.setOnClickListener(this);
        listtime_twoday.setOnClickListener(this);
        listtime_all.setOnClickListener(this);
        myDialog = new MyDialog(this);
        // Default filter for the first load; it is the same value that the listtime_twoday button
        // sets.
        viewType = "2天以内";
        listdata = new ArrayList<>();
        // Starts the login request; the list is requested only after the token reaches handler.
        getToken();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listtime_twoday:
                viewType = "2天以内";
                type = 0;
                pageIndex = 1;
                myDialog.dialogShow();
                getContent();
                break;
            case R.id.listtime_all:
                viewType = "所有工单";
                type = 0;
                pageIndex = 1;
                myDialog.dialogShow();
                getContent();
                break;
            case R.id.saas_list_jieche:
                Intent intent = new Intent(SaasListActivity.this, SaasSubmitActivity.class);
                // token is still null here if login has not finished or did not succeed.
                intent.putExtra("token", token);
                startActivity(intent);
                break;

        }
    }


    /**
     * Sticky main-thread subscriber. An update event reloads the first page under the default
     * filter, like tapping listtime_twoday but without showing the dialog. Events whose isUpdate
     * is false are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListUpdate(SaasListUpdateEventBean bean) {
        if (bean.isUpdate()) {
            viewType = "2天以内";
            type = 0;
            pageIndex = 1;
            getContent();
        }
    }

    /**
     * Posts the login form and hands the result to handler as SAAS_TOKEN. On failure it passes the
     * IOException; on any response, whatever its HTTP status, it passes the parsed SaasLoginBean.
     */
    private void getToken() {
        myDialog.dialogShow();
        String URL = GlobalContant.SAAS_URL;
        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_UserCert");
        params.add("userAccount", "13000000000");
        params.add("password", "PASSWORD");
        FormBody build = params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(SAAS_TOKEN, e).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                SaasLoginBean bean = gson.fromJson(data, SaasLoginBean.class);
                handler.obtainMessage(SAAS_TOKEN, bean).sendToTarget();
            }
        });
    }

    /**
     * Builds the list request from the shared fields token, viewType, pageSize and pageIndex, so
     * callers set those first. Gson JSON-encodes each value before it goes into the form, so
     * strings arrive quoted and numbers bare: pageIndex 2 is sent as 2, an empty date as two quote
     * marks, and a null token as null.
     */
    private void getContent() {
        Gson gson = new Gson();
        String URL = GlobalContant.SAAS_URL;
        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_GetRepairOrderList");
        params.add("token", gson.toJson(token));
        params.add("viewType", gson.toJson(viewType));
        params.add("beginDate", gson.toJson(""));
        params.add("endDate", gson.toJson(""));
        params.add("orderBy", gson.toJson(""));
        params.add("pageSize", gson.toJson(pageSize));
        params.add("pageIndex", gson.toJson(pageIndex));
        FormBody build = params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        // Snapshot of the filter at send time, used by the stale-reply check below.
        final String sentViewType = viewType;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(GETCONTENT, null).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // If the filter changed while this request was in flight, the reply is dropped so
                // it cannot overwrite the newer list. Only the filter is compared, not the page.
                if (!sentViewType.equals(viewType)) {
                    return;
                }
                Gson gson = new Gson();
                SaasListBean bean = null;
                // Unparseable JSON leaves bean null, which the handler treats like a network
                // failure.
                try {
                    bean = gson.fromJson(data, SaasListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                handler.obtainMessage(GETCONTENT, bean).sendToTarget();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so EventBus stops delivering events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            //解除订阅
            EventBus.getDefault().unregister(this);
        }

    }
}
