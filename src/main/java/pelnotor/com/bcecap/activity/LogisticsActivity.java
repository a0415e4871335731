/*
 * Lists the user's repair logistics options from the server and hands the chosen one back to
 * whatever screen subscribes to LogisticsEventBean, then closes. onCreate registers on EventBus,
 * initData reads the user name, wires the any-logistics button and starts the request, and
 * initView builds the adapter over the shared listdata. The OkHttp callback parses the reply on a
 * worker thread and passes it to mHandler, which rewrites listdata on the main thread and
 * refreshes the adapter. When the add screen posts a LogisticsAddEventBean with update set,
 * updateEvent repeats the request so the new entry shows.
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
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.LogisticsAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.LogisticsAddEventBean;
import pelnotor.com.bcecap.bean.LogisticsDetailBean;
import pelnotor.com.bcecap.bean.LogisticsEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 物流界面
 */

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.titile_back)
    LinearLayout title_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.logistics_add_new)
    TextView tv_add;//新增物流
    @BindView(R.id.logistics_any)
    LinearLayout logistics_any;  //任意物流按钮

    private final static int LOGISTICS_CONTENT = 1;
    private final static int ERROR = 3;
    String username;
    /**
     * Single list shared with the adapter: it is created once in initData and later only cleared
     * and refilled, so the adapter keeps drawing the same object.
     */
    List<LogisticsDetailBean.ResultBean> listdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setTtileHide();
        ButterKnife.bind(this);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // initData must run first because it creates listdata, which initView hands to the
        // adapter. The reply to the request it starts comes through mHandler on the main thread,
        // which is busy until onCreate returns, so adapter exists by then.
        initData();
        initView();
    }
    LogisticsAdapter adapter;
    private void initView() {
        adapter = new LogisticsAdapter(this,listdata);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // position indexes listdata, the list the adapter draws, so the posted name and
                // tid are those of the tapped row.
                EventBus.getDefault().post(new LogisticsEventBean(listdata.get(position).getLogisticsName(),listdata.get(position).getTid()));
                finish();
            }
        });
        title_back.setClickable(true);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add.setClickable(true);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogisticsActivity.this,LogisticsAddActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
        listdata = new ArrayList<>();
        logistics_any.setClickable(true);
        logistics_any.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //任意物流
                EventBus.getDefault().post(new LogisticsEventBean("任意物流",-1));
                finish();
            }
        });

        getContent();
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function","GetRepairLogisticsList");
            jsonObject.put("userName",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text with function and userName is appended unencoded to INDEX, and the request
        // below is a plain GET of that address.
        URL = URL+jsonObject.toString();

        String time = AppUtils.getTime();
        // Key is the MD5 of user tid, time and the fixed string, followed by the tid and time in
        // clear; with tid 42 and time T it is md5("42" + T + string) + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID)+time+"YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org)+DataBase.getInt(GlobalContant.USER_TID)+time;

        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key",key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so it only parses and posts a message; views
                // and listdata are touched in mHandler on the main thread.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                // A non-zero errcode sends the raw text rather than a bean, and the ERROR case
                // parses it again to read errmsg.
                if(baseErrorBean.getErrcode() != 0){
                    mHandler.obtainMessage(ERROR,data).sendToTarget();
                }else{
                    Gson gson = new Gson();
                    LogisticsDetailBean bean = gson.fromJson(data,LogisticsDetailBean.class);
                    mHandler.obtainMessage(LOGISTICS_CONTENT,bean).sendToTarget();
                }
            }
        });
    }


    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGISTICS_CONTENT:
                    LogisticsDetailBean detailBean = (LogisticsDetailBean)msg.obj;
                    // A status other than success shows the server message and leaves listdata as
                    // it was, though the adapter is still notified.
                    if(detailBean.getStatus().equals("success")){
                        List<LogisticsDetailBean.ResultBean> result = detailBean.getResult();
                        // The old rows are cleared even when the new result is empty, so a success
                        // reply with no rows empties the screen; with 3 old rows and 2 new ones
                        // the list ends with just the 2.
                        if(listdata != null && listdata.size() != 0){
                            listdata.clear();
                        }
                        if(result != null && result.size() != 0){
                            listdata.addAll(result);
                        }

                    }else{
                        AppUtils.showToast(detailBean.getMessage());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(),BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * sticky only matters for events sent with postSticky; the add screen uses plain post, which
     * still arrives because this activity stays registered from onCreate until onDestroy.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void updateEvent(LogisticsAddEventBean addEventBean){
        if(addEventBean.isUpdate()){
            getContent();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
