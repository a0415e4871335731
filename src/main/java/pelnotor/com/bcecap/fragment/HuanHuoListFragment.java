/*
 * Shows a paged list of exchange-type after-sales orders in a pull-to-refresh list, and opens a
 * detail screen when a row is tapped. init registers for bus events, reads the user from DataBase
 * and starts a refresh. onRefresh, onLoadMore and the return-goods event each set pageIndex and
 * type, then call getContent, whose signed OkHttp request posts either a parsed bean or error text
 * to mHandler. The shared type field tells mHandler whether to replace listData (0) or append to
 * it (1), and mHandler also toggles the empty view.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ReturnDetailNewActivity;
import pelnotor.com.bcecap.adapter.ReturnGoodsListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ReturnGoodsEventBean;
import pelnotor.com.bcecap.bean.ReturnGoodsListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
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
 * 售后订单 ---- 换货 列表
 */
public class HuanHuoListFragment extends BaseFragment implements CustomRefreshView.OnLoadListener, View.OnClickListener {
    @BindView(R.id.dfh_cv)
    CustomRefreshView crv;
    @BindView(R.id.menu_bg_kong)
    LinearLayout menu_null_bg;

    /**
     * Message codes that carry results from the network callback to mHandler.
     */
    private static final int GET_CONTENT = 1;
    private static final int ERROR = 3;

    String username;
    int usertype;
    List<ReturnGoodsListBean.DataBean> listData;
    ReturnGoodsListAdapter adapter;

    /**
     * pageIndex is 1-based, and pageSize is sent with every request.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Read by mHandler when a reply arrives: 0 means a refresh, which replaces the rows, and 1
     * means a load-more, which appends them.
     */
    int type = 0;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_huan_huo_list;
    }


    @Override
    protected void init() {

        // The guard avoids a double registration; any sticky ReturnGoodsEvent already posted is
        // delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run first because it creates listData, which the adapter built in initView
        // keeps by reference.
        initData();
        initView();
    }

    private void initView() {
        // The adapter shares listData, so later clear or addAll calls followed by
        // notifyDataSetChanged are what update the screen.
        adapter = new ReturnGoodsListAdapter(c, listData);
        RecyclerView recyclerView = crv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#FBFBFC"));
        crv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(getActivity(), ReturnDetailNewActivity.class);
                // position indexes listData directly because it is the adapter's backing list.
                intent.putExtra("tid", listData.get(position).getTid());
                intent.putExtra("brand", listData.get(position).getBrandname());
                intent.putExtra("type", "换货");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        usertype = DataBase.getInt(GlobalContant.USER_TYPE);
        username = DataBase.getString(GlobalContant.USER_NAME);
        listData = new ArrayList<>();
        crv.setOnLoadListener(this);
        // Setting the refreshing state here is what triggers the first onRefresh and so the first
        // page load.
        crv.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        type = 0;
        getContent();
        crv.complete();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, the ERROR branch steps it
        // back.
        pageIndex++;
        type = 1;
        getContent();
        crv.complete();
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetReturnGoodsList");
            jsonObject.put("username", username);
            jsonObject.put("pageindex", pageIndex);
            jsonObject.put("pagesize", pageSize);
            jsonObject.put("service_type", "换货");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON parameters are appended straight onto the base URL instead of being sent as a
        // body.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid, time and a fixed string, followed by the plain
        // tid and time. For tid 42 and time T it is md5("42"+T+fixed)+"42"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        //创建Builder
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        final Call call = okHttpClient.newCall(request);

        // These callbacks run on an OkHttp worker thread, so results go through mHandler instead
        // of touching views here.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is turned into the same JSON error shape the server returns,
                // so the ERROR branch parses both the same way.
                mHandler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);

                // The body is parsed twice: first as BaseErrorBean to check errcode, then, only
                // when errcode is 0, fully as ReturnGoodsListBean.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    mHandler.obtainMessage(ERROR, data).sendToTarget();
                } else {

                    Gson gson = new Gson();

                    ReturnGoodsListBean bean = gson.fromJson(data, ReturnGoodsListBean.class);
                    mHandler.obtainMessage(GET_CONTENT, bean).sendToTarget();
                }
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on the thread whose Looper it was bound to when created, and that is where views and
     * listData are changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CONTENT:
                    ReturnGoodsListBean bean = (ReturnGoodsListBean) msg.obj;
                    if (bean.isSuccess()) {
                        List<ReturnGoodsListBean.DataBean> data = bean.getData();
                        // On a refresh the old rows are dropped first, so an empty first page
                        // leaves listData empty and shows the empty view.
                        if (type == 0) {
                            if (listData.size() != 0) {
                                listData.clear();
                            }
                        }
                        if (data != null && data.size() != 0) {
                            listData.addAll(data);
                            // A page shorter than 10 rows is treated as the last one and turns
                            // load-more off, while a full page of 10 keeps it on. An empty page
                            // leaves load-more unchanged.
                            if (data.size() < 10) {
                                crv.setLoadMoreEnable(false);
                            } else {
                                crv.setLoadMoreEnable(true);
                            }
                        }

                        if (listData.size() == 0) {
                            menu_null_bg.setVisibility(View.VISIBLE);
                        } else {
                            menu_null_bg.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        crv.complete();
                    }

                    break;
                case ERROR:
                    // Falls back to "服务器异常" when msg.obj does not parse as error JSON.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    // Undoes the pageIndex++ from onLoadMore so that the next load-more asks for
                    // the same page again.
                    if (type == 1) {
                        pageIndex -= 1;
                    }
                    break;
            }
        }
    };

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * received. The reload starts again from page 1 and replaces the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ReturnGoodsEvent(ReturnGoodsEventBean bean) {
        if (bean.isReturn()) {
            pageIndex = 1;
            type = 0;
            getContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops holding this destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
