/*
 * Shows the user's account-period credit: a header with three amounts and the settlement day, over
 * a list filled from GetOnAccountList. onRefresh runs once from onCreate and again on each
 * pull-to-refresh, and it sends two GET requests through getContent. OkHttp answers them on its
 * own threads, and getContent hands each parsed result to handler as a Message whose what code
 * picks the branch. The handler refills the two lists the adapter was built with and redraws on
 * the main thread. Only the LIST and ERROR branches end the refresh animation.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.OnAccountListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OnAccountBean;
import pelnotor.com.bcecap.bean.OnAccountListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账期（额度、已用、可用，按供应商的账期订单）
 */
public class OnAccountActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.main_back)
    LinearLayout title_back;
    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.onaccount_allprice)
    TextView tv_allprice;
    @BindView(R.id.onaccount_continue)
    TextView tv_continueprice;
    @BindView(R.id.onaccount_nowprice)
    TextView tv_nowprice;
    @BindView(R.id.onaccount_huankuan)
    TextView tv_HK;
    @BindView(R.id.onaccount_time)
    TextView tv_time;
    @BindView(R.id.crv_onaccount)
    CustomRefreshView crv;

    /**
     * Message codes that getContent posts and handleMessage switches on. ONACCOUNT and LIST each
     * pair with the bean class passed beside them in onRefresh, because the handler casts msg.obj
     * to that class.
     */
    private static final int ONACCOUNT = 1;
    private static final int LIST = 2;
    private static final int ERROR = 3;
    String username;
    /**
     * Both lists are handed to the adapter in onCreate. After that they are only cleared and
     * refilled, never reassigned, so the objects given to the adapter stay the ones being updated.
     */
    List<OnAccountListBean.DataBean> listdata;
    List<OnAccountBean.DataBean> onaccountdata;
    OnAccountListAdapter adapter;

    /**
     * Created on the main thread during field initialization, so handleMessage runs there and may
     * touch views, while the callbacks that post to it run on OkHttp's threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONACCOUNT:
                    OnAccountBean bean = (OnAccountBean) msg.obj;
                    // Cleared before the check, so a failed or empty answer leaves onaccountdata
                    // empty while the header texts keep whatever they last showed.
                    onaccountdata.clear();
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() != 0) {
                        onaccountdata.addAll(bean.getData());
                        // Only the first element feeds the header; the size check above guards
                        // this get(0).
                        OnAccountBean.DataBean data = bean.getData().get(0);
                        tv_allprice.setText("¥" + AppUtils.doubleToString(data.getOnAccount()));
                        tv_nowprice.setText("¥" + AppUtils.doubleToString(data.getOnAccouuntNowAmount()));
                        tv_continueprice.setText("¥" + AppUtils.doubleToString(data.getContinueCanOnAccountAmount()));
                        tv_time.setText("结算日 " + data.getRepaymentTime());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case LIST:
                    OnAccountListBean listBean = (OnAccountListBean) msg.obj;
                    listdata.clear();
                    // A null data field on a success answer is treated like an empty list.
                    if (listBean.isSuccess() && listBean.getData() != null) {
                        listdata.addAll(listBean.getData());
                    }
                    // Shows the empty-page background exactly when no rows are left, e.g. after a
                    // failed list answer has cleared the old ones.
                    null_bg.setVisibility(listdata.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    // Ends the pull-to-refresh. The ONACCOUNT branch does not do this, so the
                    // spinner stops only when the list answer or an error arrives.
                    crv.complete();
                    break;
                case ERROR:
                    // msg.obj is the raw JSON text; when GsonUtil.parseJson yields null, the
                    // generic server-error toast is shown instead of errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    crv.complete();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_account);
        setTtileHide();
        ButterKnife.bind(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        listdata = new ArrayList<>();
        onaccountdata = new ArrayList<>();
        adapter = new OnAccountListAdapter(this, listdata, onaccountdata);
        crv.setAdapter(adapter);
        crv.setRefreshEnable(true);
        crv.setLoadMoreEnable(false);
        crv.setOnLoadListener(this);
        title_back.setClickable(true);
        main_right.setClickable(true);
        tv_HK.setClickable(true);
        title_back.setOnClickListener(this);
        main_right.setOnClickListener(this);
        tv_HK.setOnClickListener(this);
        // Loads both requests at start-up, by the same path a pull-to-refresh takes.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.main_right:
                //还款记录
                startActivity(new Intent(this, OnAccountReturnListActivity.class));
                break;
            case R.id.onaccount_huankuan:
                //还款需通过在线支付
                AppUtils.showToast("支付未完成");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The two requests run in parallel, and their answers may reach the handler in either
        // order.
        getContent("GetOnAccount", ONACCOUNT, OnAccountBean.class);
        getContent("GetOnAccountList", LIST, OnAccountListBean.class);
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in onCreate; if it still fires, the footer is ended at once.
        crv.complete();
    }

    /**
     * Builds a GET address by appending the JSON text {function, username} straight onto
     * GlobalContant.INDEX, signs it with a Key header and sends it asynchronously; the result
     * comes back only through handler. The Key is the MD5 of the user tid, the time from
     * AppUtils.getTime and a fixed suffix, followed by the tid and time in plain text. For
     * example, tid 7 and time T give md5 of "7T" plus the suffix, then "7T".
     */
    private void getContent(String function, final int what, final Class<?> cls) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", function);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client, with a 10 s connect timeout and a 20 s read timeout, is built on every
        // call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are shaped like a server error JSON with errcode 1, so the
                // ERROR branch parses and shows them the same way.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // A body that does not parse as BaseErrorBean, or that has a non-zero errcode,
                // goes to ERROR as raw text. Only errcode 0 is parsed into cls, so ONACCOUNT and
                // LIST only ever receive answers that passed this check.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    handler.obtainMessage(what, new Gson().fromJson(result, cls)).sendToTarget();
                }
            }
        });
    }
}
