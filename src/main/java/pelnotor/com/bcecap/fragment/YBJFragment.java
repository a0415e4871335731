/*
 * Shows a paged inquiry list inside a CustomRefreshView. onRefresh requests the newest page, using
 * the current epoch second as the time cursor. onLoadMore uses the time of the last loaded row as
 * the cursor and appends what it gets. Each signed GET reply is parsed and merged into dataList on
 * the main thread. There the refreshing flag decides whether old rows are dropped, the empty-state
 * view is toggled, and load-more is turned off when a page has fewer than ten rows.
 * Pull-to-refresh is allowed only while the list sits at its top.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.XunjiaItemAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.XunjiaItemBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;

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

import org.json.JSONException;
import org.json.JSONObject;

public class YBJFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.crv_xunjia)
    CustomRefreshView crv_xunjia;
    @BindView(R.id.menu_bg_kong)
    LinearLayout menu_null_bg;


    List<XunjiaItemBean.DataBean> dataList;
    XunjiaItemAdapter adapter;
    String username;
    /**
     * The paging cursor, sent as "time". onRefresh sets it to now in seconds; onLoadMore sets it
     * to the last row's time.
     */
    long time;
    /**
     * Written on the main thread and read on the OkHttp thread in parseJsonData. It is read when
     * the reply arrives, so it reflects the most recent refresh or load call.
     */
    volatile boolean refreshing = true;
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_ybj;
    }

    @Override
    protected void init() {
        initData();
        initView();
    }

    private void initView() {
        adapter = new XunjiaItemAdapter(c, dataList);
        crv_xunjia.setOnLoadListener(this);
        crv_xunjia.setRefreshing(true);
        RecyclerView crv_Rv = crv_xunjia.getRecyclerView();
        crv_Rv.setBackgroundColor(Color.parseColor("#F0EFF5"));
        // Checked only when the scroll state changes. The top of the first visible child is below
        // zero when the list is scrolled down.
        crv_Rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //第一个可见的View的位置
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition < 0) {
                    //未滚动到顶部时禁用下拉刷新
                    crv_xunjia.setRefreshEnable(false);
                } else {
                    //否则可以刷新
                    crv_xunjia.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        crv_xunjia.setAdapter(adapter);
    }

    private void initData() {
        username = DataBase.getString("username");
        dataList = new ArrayList<>();
    }
    /**
     * The JSON takes the long time field, because the String time declared further down is a
     * separate local used only for the Key signature. status is the integer 1 here.
     */
    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "InquiryList");
            jsonObject.put("username", username);
            jsonObject.put("time", time);
            jsonObject.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        final String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        // Key is md5(tid + time + fixed string) followed by tid and time.
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().
                addHeader("Key", key).
                url(URL).
                build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed whatever the HTTP status; a non-zero errcode shows errmsg and
                // skips the list update.
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);
                }
            }
        });
    }

    private void parseJsonData(String data) {
        Gson gson = new Gson();
        XunjiaItemBean bean = gson.fromJson(data, XunjiaItemBean.class);
        final List<XunjiaItemBean.DataBean> data1 = bean.getData();
        // Captured on the background thread before posting, so the main-thread merge uses the mode
        // that was current when the reply came in.
        final boolean clear = refreshing;
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In refresh mode old rows are removed before the new page is added; in load-more
                // mode the page is appended.
                if (clear && dataList.size() != 0) {
                    dataList.clear();
                }
                if(data1!=null&&data1.size()!=0){
                    dataList.addAll(data1);
                }
                if (dataList.size() == 0) {
                    menu_null_bg.setVisibility(View.VISIBLE);
                } else {
                    menu_null_bg.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // A page of fewer than ten rows turns load-more off; for example 7 rows disables
                // it and 10 rows enables it. A null page falls to the else branch and enables it.
                if (data1 != null && data1.size() < 10) {
                    crv_xunjia.setLoadMoreEnable(false);
                } else {
                    crv_xunjia.setLoadMoreEnable(true);
                }
            }
        });
    }

    /**
     * complete() runs right after the request is enqueued, so the refresh indicator stops before
     * the reply arrives.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        dataList.clear();
        // Cursor in seconds, for example 1700000000123 ms becomes 1700000000.
        time= System.currentTimeMillis()/1000;
        getContent();
        crv_xunjia.complete();
    }

    @Override
    public void onLoadMore() {
        //获取adapter中最后一个元素的时间time
        if (dataList.size() == 0) {
            crv_xunjia.complete();
            return;
        }
        refreshing = false;
        // The last row's time, converted with Long.valueOf, becomes the cursor for the next page.
        time=Long.valueOf(dataList.get(dataList.size()-1).getTime());
        getContent();
        crv_xunjia.complete();
    }
    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YBJFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("YBJFragment");
    }
}
