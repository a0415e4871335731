/*
 * Shows a paged, searchable list that is fetched from a server into a RecyclerView wrapped in a
 * pull-to-refresh view. onCreate binds the views, registers for EventBus events and reads the
 * lossListTid extra, then initData builds the adapter over the shared dataList and fires the first
 * request. The first load, Enter in the search box, clearing the search box, pull-to-refresh,
 * load-more and a sticky event each adjust pageIndex (and sometimes searchStr) and then call
 * getUrlData. getUrlData posts those values as JSON through OkHttp on a background thread.
 * parseJsonData decodes the reply with Gson and switches to the UI thread to update dataList, the
 * load-more state and the progress dialog, or to send the user to LoginActivity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.XunjiaPhotoAdapter;
import pelnotor.com.bcecap.bean.EventMsg;
import pelnotor.com.bcecap.bean.XJphotoBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.StringUtils;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.ClearEditText;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 询价列表
 */
public class XunjiaListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.fxj_lv_list_new)
    CustomRefreshView mFxjLvListNew;
    @BindView(R.id.fxj_appbar)
    AppBarLayout mFxjAppbar;
    @BindView(R.id.fxj_coll)
    CollapsingToolbarLayout mFxjColl;
    @BindView(R.id.fxj_ce_search)
    ClearEditText mFxjCeSearch;
    @BindView(R.id.fxj_cd)
    LinearLayout mFxjCd;


    private XunjiaPhotoAdapter mXunjiaPhotoAdapter;
    /**
     * The same list instance is handed to the adapter and only cleared or appended in place, never
     * reassigned, so notifyDataSetChanged picks up every change.
     */
    private List<XJphotoBean.ResultBean> dataList;
    /**
     * Sent as the page size in each request, but parseJsonData compares a page's length against a
     * literal 10, not against this field.
     */
    private int pageSize = 10;
    /**
     * One-based page number; the value 1 tells parseJsonData to clear dataList before adding
     * results, while higher values append.
     */
    private int pageIndex = 1;
    /**
     * Search text sent with each request; the empty string is what the initial load and a cleared
     * search box send.
     */
    private String searchStr = "";
    private MyDialog mMyDialog;
    /**
     * Overwritten in onCreate by the intent extra and included in every request body.
     */
    private String lossListTid = "";
    @BindView(R.id.xunjia_list_hb_title)
    HeaderBar mXunjiaListHbTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_list);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; because getRefresh is sticky, an EventMsg
        // posted earlier is delivered as soon as this registration happens.
        EventBus.getDefault().register(this);
        mXunjiaListHbTitle.setTitle("询价列表");
        mXunjiaListHbTitle.setRightTextSize("快捷询价", 14);
        // Read before initData because the first request in initData already sends this value.
        this.lossListTid = getIntent().getStringExtra("lossListTid");
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mMyDialog = new MyDialog(this);
        dataList = new ArrayList<>();
        mXunjiaPhotoAdapter = new XunjiaPhotoAdapter(this, dataList);
        mFxjLvListNew.setOnLoadListener(this);
        mFxjLvListNew.setRefreshing(false);
        RecyclerView recyclerView = mFxjLvListNew.getRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With no rows loaded, the current refresh-enabled state is left unchanged.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                //列表未处于顶部时禁用下拉刷新
                int top = recyclerView.getChildAt(0).getTop();

                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : top;
                // A negative top means the first visible row is partly scrolled off the top, e.g.
                // top -40 disables pull-to-refresh, while top 0 enables it again.
                if (topRowVerticalPosition < 0) {
                    mFxjLvListNew.setRefreshEnable(false);
                } else {
                    mFxjLvListNew.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mFxjLvListNew.setAdapter(mXunjiaPhotoAdapter);
        // The inflated layout is given to the refresh view as the view to show when there is no
        // data.
        View v = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mFxjLvListNew.setCreateView(v);
        mFxjLvListNew.setFocusable(false);
        // Resets to an unfiltered first page; the dialog shown here is dismissed by parseJsonData
        // or by onFailure.
        this.pageIndex = 1;
        this.searchStr = "";
        mMyDialog.dialogShow();
        getUrlData();
        //item 点击事件
        mXunjiaPhotoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                if (dataList.get(position).getAskListStatusSort().equals("3")) {
                    return;
                }
            }
        });
    }

    /**
     * 网络请求数据
     */
    private void getUrlData() {
        // A new OkHttpClient with a 30 s connect and 31 s read timeout is built on every call, and
        // the body combines the paging and search fields with the user id, token and region stored
        // in DataBase.
        String url = GlobalContant.CapGetHelpMeSearchList;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", lossListTid);
            jsonObject.put("searchStr", searchStr);//搜寻框
            jsonObject.put("flag", "All");//需求状态
            jsonObject.put("pageIndex", pageIndex);//页码
            jsonObject.put("pageSize", pageSize);//每页条数
            jsonObject.put("userTid", DataBase.getString("userTid"));//用户Id
            jsonObject.put("userToken", DataBase.getString("userToken"));//用户token
            jsonObject.put("app", "Android" + AppUtils.getVersionName(this));//app版本
            jsonObject.put("sysRegion", DataBase.getInt("sysRegion"));//系统区域
        } catch (JSONException e) {
            // If a put fails, the request is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(31, TimeUnit.SECONDS)  //设置请求超时时间
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp background thread, which is why the dialog and
        // list updates are posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures get their own toast; any other IOException
                // just dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    AppUtils.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    AppUtils.showToast("无网络连接");
                }
                //隐藏进度对话框
                XunjiaListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string and parsed no matter what the HTTP status
                // code is.
                String data = response.body().string();
                Log.e("xunjialiebiaowwww", data.toString());
                parseJsonData(data);
            }
        });
    }

    /**
     * json解析
     *
     * @param data
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        try {
            // A Gson parse error or a reply without a status ends in the catch below, which only
            // dismisses the dialog.
            final XJphotoBean bean = gson.fromJson(data, XJphotoBean.class);
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("empty response");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            final List<XJphotoBean.ResultBean> data = bean.getResult();
                            // Page 1 replaces the list contents, so a new search or refresh does
                            // not keep the old rows.
                            if (pageIndex == 1) {
                                dataList.clear();
                            }
                            if (data != null && data.size() != 0) {
                                dataList.addAll(bean.getResult());
                            }
                            // A short page ends paging: a page with 7 items turns load-more off
                            // and, past page 1, shows a toast. A page with 10 items keeps
                            // load-more on, and a null result also takes the else branch and turns
                            // it on.
                            if (data != null && data.size() < 10) {
                                mFxjLvListNew.setLoadMoreEnable(false);
                                if (pageIndex != 1)
                                    AppUtils.showToast("没有更多数据了");
                            } else {
                                mFxjLvListNew.setLoadMoreEnable(true);
                            }
                            mXunjiaPhotoAdapter.notifyDataSetChanged();
                            break;
                        case "fail":
                        case "error":
                            AppUtils.showToast("" + bean.getMessage());
                            break;
                        // The "return" status shows the server message, or a fallback text if it
                        // is empty, then opens LoginActivity and finishes this screen.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                AppUtils.showToast("" + bean.getMessage());
                            } else {
                                AppUtils.showToast("登录失效");
                            }
                            Intent intent = new Intent(XunjiaListActivity.this, LoginActivity.class);
                            startActivity(intent);
                            XunjiaListActivity.this.finish();
                            break;
                        default:
                            AppUtils.showToast("" + bean.getMessage());
                            break;
                    }
                    //隐藏进度对话框
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //隐藏进度对话框
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }

    private void initListener() {
        mFxjCeSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //点击搜索回车
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Only the key-up of Enter triggers a search, so one press sends one request,
                    // using the trimmed text from page 1.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        pageIndex = 1;
                        searchStr = mFxjCeSearch.getText().toString().trim();
                        mMyDialog.dialogShow();
                        getUrlData();//获取网络数据
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it as usual.
                return false;
            }
        });
        mFxjCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Each time the text becomes empty, for example through the clear button, the
                // unfiltered list is reloaded from page 1.
                if (StringUtils.isEmpty(cs.toString())) {
                    pageIndex = 1;
                    searchStr = "";
                    mMyDialog.dialogShow();
                    getUrlData();//获取网络数据
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mXunjiaListHbTitle.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View view) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // searchStr is kept, so a pull-to-refresh reloads the current search. The refresh
        // indicator is completed as soon as the request is queued, not when the reply arrives.
        pageIndex = 1;
        getUrlData();
        mFxjLvListNew.complete();
    }

    @Override
    public void onLoadMore() {
        // After a 1 second delay the page number is advanced; since it is now above 1, the next
        // reply is appended to dataList instead of replacing it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getUrlData();
                mFxjLvListNew.complete();
            }
        }, 1000);
    }


    @OnClick({2131756335, 2131756339, 2131756338, 2131756337, 2131756336, 2131756340})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * @param bean 发布询价返回刷新数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefresh(EventMsg bean) {
        // Only the "fabuHelpSuccess" message triggers a reload; other messages are ignored.
        if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().equals("fabuHelpSuccess")) {
            // The 200 ms delay also means that when the sticky event is delivered during
            // registration in onCreate, initData has already created mMyDialog before this runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogShow();
                    pageIndex = 1;
                    getUrlData();//获取网络数据
                }
            }, 200);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further EventBus deliveries to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
