/*
 * Lists quotation orders page by page in a CustomRefreshView: onRefresh and onLoadMore set
 * pageIndex and isStart, getContent sends a signed BJD_ListOrDetail request with OkHttp, and the
 * response is posted as a Message to handler, which on the main thread replaces or extends ofdata
 * and refreshes the adapter. Tapping a row opens OfferSureActivity with that row's tid as the
 * BJDID extra.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.OfferListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OfferListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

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

/**
 * 报价单（估价单）列表
 */
public class OfferListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    private static final int OFFER_LIST = 1;
    private static final int ERROR = 2;

    CustomRefreshView crv;
    OfferListAdapter adapter;
    /**
     * Shared with OfferListAdapter by reference; it is only changed inside handleMessage, on the
     * thread that created handler.
     */
    List<OfferListBean.DataBean> ofdata = new ArrayList<>();
    MyDialog myDialog;
    String username;
    int pageIndex = 1;
    /**
     * True for a refresh and false for load-more; handleMessage reads it to decide whether the
     * arriving page replaces the list or is appended to it.
     */
    boolean isStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        setTopView(true, "报价单列表");
        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(this);
        crv = (CustomRefreshView) findViewById(R.id.offerlist_crv);
        adapter = new OfferListAdapter(this, ofdata);
        crv.setAdapter(adapter);
        crv.setOnLoadListener(this);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(OfferListActivity.this, OfferSureActivity.class);
                intent.putExtra("BJDID", ofdata.get(position).getTid());
                startActivity(intent);
            }
        });
        // getContent is not called directly here; the first page depends on the refresh view
        // calling onRefresh, and the dialog stays up until handler receives a message.
        myDialog.dialogShow();
        crv.setRefreshing(true);
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // pageIndex is 1-based: onRefresh resets it to 1 and each onLoadMore adds 1 before the
            // request.
            jsonObject.put("function", "BJD_ListOrDetail");
            jsonObject.put("username", username);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("BJDID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, the time and a fixed salt, followed by the
        // same tid and time in plain form; for tid 42 and time T it is md5("42"+T+salt)+"42"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts an empty string, so handleMessage dismisses the dialog
                // but shows no toast.
                handler.obtainMessage(ERROR, "").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, so the result is handed to handler instead
                // of touching views here.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Unparsable JSON or a nonzero errcode goes to ERROR with the server's errmsg, or
                // with the fallback text 服务器异常 when there is none; only an errcode of 0 is parsed
                // a second time as OfferListBean.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, baseErrorBean == null || baseErrorBean.getErrmsg() == null ? "服务器异常" : baseErrorBean.getErrmsg()).sendToTarget();
                } else {
                    handler.obtainMessage(OFFER_LIST, new Gson().fromJson(data, OfferListBean.class)).sendToTarget();
                }
            }
        });
    }

    /**
     * Created without a Looper while the activity is being constructed, so it delivers messages on
     * the main thread that builds the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case OFFER_LIST:
                    OfferListBean bean = (OfferListBean) msg.obj;
                    if (bean.isSuccess()) {
                        List<OfferListBean.DataBean> data = bean.getData();
                        if (isStart) {
                            ofdata.clear();
                        }
                        if (data != null) {
                            ofdata.addAll(data);
                        }
                        // Load-more stays on only after a full page: 10 items enable it, while 7
                        // or none mean the last page was reached.
                        crv.setLoadMoreEnable(data != null && data.size() == 10);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case ERROR:
                    if (!msg.obj.toString().equals("")) {
                        AppUtils.showToast(msg.obj.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        pageIndex = 1;
        isStart = true;
        getContent();
        crv.complete();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so page 2 is fetched on the first
        // load-more.
        pageIndex++;
        isStart = false;
        getContent();
        crv.complete();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
