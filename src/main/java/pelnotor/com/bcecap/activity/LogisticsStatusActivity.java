/*
 * Shows the logistics status of one return order as a list. On creation it reads the order's tid
 * from the intent, shows a progress dialog and posts a signed JSON request that OkHttp runs off
 * the main thread. The callback passes either a parsed bean or the raw error text to the
 * main-thread handler as a Message. The handler fills the shared beanlist that the adapter was
 * built on and refreshes it, or shows a toast, and dismisses the dialog in both cases.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ReturnLogisticsAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ReturnLogisticsStatusBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsStatusActivity extends BaseActivity {
    /**
     * Message codes that pick the handler branch; the network callback sends one or the other.
     */
    private static final int ERROR = 3;
    private static final int GET_CONTENT = 1;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.title_back)
    LinearLayout title_back;

    int tid;
    MyDialog myDialog;
    ReturnLogisticsAdapter adapter;

    /**
     * The adapter keeps this same list instance, so the handler clears and refills it in place
     * instead of assigning a new list.
     */
    List<ReturnLogisticsStatusBean.ResultBean> beanlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_status);
        setTtileHide();
        ButterKnife.bind(this);
        // initData starts the request before initView creates the adapter; this works because the
        // handler runs on the main thread only after onCreate returns.
        initData();
        initView();
    }

    private void initView() {
        adapter = new ReturnLogisticsAdapter(this,beanlist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initData() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent as returnOrderTid.
        tid = getIntent().getIntExtra("tid",0);
        myDialog = new MyDialog(this);
        beanlist = new ArrayList<>();
        getContent();
    }

    @OnClick({R.id.title_back})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void getContent() {
        String URL = GlobalContant.NEW_LOGISTICS_STATUS;
        myDialog.dialogShow();

        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid, timestamp and a fixed string, followed by the
        // plain tid and timestamp, so for tid 42 and time T it is md5(42+T+secret)+"42"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID)+time+"YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org)+DataBase.getInt(GlobalContant.USER_TID)+time;

        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("returnOrderTid",tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc",URL+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType,jsonObject.toString());
        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key",key).url(URL).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure text follows the server's errcode/errmsg JSON shape, so the ERROR
                // branch parses network failures and server errors the same way.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread, so the result goes through the handler rather
                // than touching views here.
                String data = response.body().string();

                ReturnLogisticsStatusBean bean = GsonUtil.parseJson(data, ReturnLogisticsStatusBean.class);
                // A body without a status is not a usable result; the raw text is forwarded so the
                // ERROR branch can pull its errmsg.
                if(bean != null && bean.getStatus()!= null){
                    handler.obtainMessage(GET_CONTENT,bean).sendToTarget();
                }else{
                    handler.obtainMessage(ERROR,data).sendToTarget();
                }
            }
        });
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_CONTENT:
                    ReturnLogisticsStatusBean bean = (ReturnLogisticsStatusBean) msg.obj;
                    if(bean.getStatus().equals("success")){
                        List<ReturnLogisticsStatusBean.ResultBean> result = bean.getResult();
                        // A null or empty result leaves any earlier rows in place, yet the adapter
                        // is still notified below.
                        if(result != null && result.size() != 0){
                            if(beanlist.size() != 0){
                                beanlist.clear();
                            }
                            beanlist.addAll(result);
                        }
                    }else{
                        AppUtils.showToast(bean.getMessage());
                    }
                    myDialog.dialogDismiss();
                    adapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    // When the body is not error JSON, parsing yields null and a generic
                    // server-error toast is shown instead.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(),BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };
}
