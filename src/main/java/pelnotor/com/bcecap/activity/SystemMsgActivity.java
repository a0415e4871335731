/*
 * Shows a paged list of system notices for the stored user and lets the user open each one in a
 * web page, marking unread notices as read on the server. Both server calls post signed JSON
 * through OkHttp on background threads. Their results reach the main thread only through the
 * single Handler, which is the one place that updates the list, the adapter, the refresh layout
 * and the loading dialog. The refresh and load-more listeners set the shared fields type and
 * pageindex before each fetch, and the handler reads type to decide whether a page replaces or
 * extends the list. A successful mark-read posts a SystemEventBean and fetches the list again.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SystemMsgAdapter;
import pelnotor.com.bcecap.bean.AdvertRemarkBean;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.SystemEventBean;
import pelnotor.com.bcecap.bean.SystemMsgBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgActivity extends BaseActivity {


    /**
     * Values of Message.what: CONTENT carries a SystemMsgBean, SEND_CLICK an AdvertRemarkBean, and
     * ERROR a raw JSON string that is parsed as BaseErrorBean.
     */
    private static final int CONTENT = 1;
    private static final int SEND_CLICK = 2;
    private static final int ERROR = 3;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.systemmsg_srl)
    SmartRefreshLayout srl;
    @BindView(R.id.systemmsg_rv)
    RecyclerView rv;
    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;

    String username;
    MyDialog myDialog;

    /**
     * 0 means the next CONTENT result replaces listdata and 1 means it is appended. It starts at
     * 0, so the first load from initData replaces.
     */
    int type;
    /**
     * One-based page number sent as pageIndex. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    int pageindex = 1;
    int pagesize = 10;

    SystemMsgAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView and mutated in place by the
     * handler, so it must not be reassigned afterwards.
     */
    List<SystemMsgBean.ResultBean.SystemNoticeBean> listdata;

    /**
     * Created as a field of the activity on the main thread, so handleMessage runs on the UI
     * thread even though it is fed from OkHttp callback threads.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case CONTENT:

                    SystemMsgBean systemMsgBean = (SystemMsgBean) msg.obj;

                    if (systemMsgBean.getStatus().equals("success")) {

                        List<SystemMsgBean.ResultBean.SystemNoticeBean> systemNotice = systemMsgBean.getResult().getSystemNotice();

                        // A refresh clears old rows before adding the new page, so the first page
                        // is not duplicated.
                        if (type == 0) {
                            listdata.clear();
                        }

                        if (systemNotice != null && systemNotice.size() != 0) {
                            listdata.addAll(systemNotice);
                        }

                        // A short page ends paging. With pagesize 10, a reply of 7 notices
                        // disables load-more. A full reply of 10 keeps it enabled, and if nothing
                        // follows, the next empty page disables it.
                        if (systemNotice == null || systemNotice.size() < pagesize) {
                            srl.setEnableLoadMore(false);
                        } else {
                            srl.setEnableLoadMore(true);
                        }



                        // The empty-state view is shown whenever the list ends up with no rows,
                        // including after a refresh that returns none.
                        if (listdata == null || listdata.size() == 0) {
                            null_bg.setVisibility(View.VISIBLE);
                        } else {
                            null_bg.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    // This ends whichever pull animation is running. The initial load from
                    // initData was not started by the layout, so there is nothing to finish then.
                    if (srl.getState().isOpening) {
                        srl.finishRefresh();
                        srl.finishLoadMore(true);
                    }

                    // Dismisses the dialog shown by getContent, even when status is not "success".
                    myDialog.dialogDismiss();


                    break;

                case SEND_CLICK:

                    AdvertRemarkBean clickBean = (AdvertRemarkBean) msg.obj;

                    // On success the adapter is redrawn and the list is reloaded with the current
                    // type and pageindex. The dialog shown by sendClick stays up until that reload
                    // reports back.
                    if (clickBean.getStatus().equals("success")){

                        EventBus.getDefault().post(new SystemEventBean(true));
                        adapter.notifyDataSetChanged();
                        getContent();
                    } else {
                        // On a non-success status only the dialog is closed, and the notice is
                        // left as it was in the list.
                        myDialog.dialogDismiss();
                    }

                    break;

                case ERROR:

                    // msg.obj is either the fixed JSON built in onFailure or a response body that
                    // had no status field. Its errmsg is what the toast shows.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    if (srl.getState().isOpening) {
                        srl.finishRefresh();
                        // Passing false tells the footer that the load-more attempt failed.
                        srl.finishLoadMore(false);
                    }
                    myDialog.dialogDismiss();

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        setTtileHide();
        // Binding must come before initData, which uses title_back. initData must come before
        // initView, because listdata has to exist before the adapter receives it. The fetch
        // started in initData replies through the handler, which cannot run until onCreate
        // returns, so the adapter is already set by then.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {

        adapter = new SystemMsgAdapter(SystemMsgActivity.this, listdata);
        rv.setLayoutManager(new LinearLayoutManager(SystemMsgActivity.this));
        rv.setAdapter(adapter);


        srl.setRefreshHeader(new ClassicsHeader(SystemMsgActivity.this).setTextSizeTitle(12));
        srl.setRefreshFooter(new ClassicsFooter(SystemMsgActivity.this).setTextSizeTitle(12));
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                type = 0;
                pageindex = 1;
                getContent();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                type = 1;
                pageindex ++;
                getContent();
            }
        });



        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {

                // Only notices whose status is false trigger the mark-read call. The web page
                // opens in either case.
                if (!listdata.get(position).isStatus()){
                    sendClick(position);
                }

                // XieYiWebActivity receives the notice title and content URL as the "title" and
                // "web" extras.
                Intent intent = new Intent(SystemMsgActivity.this, XieYiWebActivity.class);
                intent.putExtra("title", listdata.get(position).getNoticeTitle());
                intent.putExtra("web", listdata.get(position).getNoticeContentUrl());
                startActivity(intent);
            }
        });
    }

    private void initData() {

        listdata = new ArrayList<>();
        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(SystemMsgActivity.this);

        title_back.setClickable(true);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getContent();

    }

    /**
     * Shows the loading dialog, then posts the current pageindex and pagesize asynchronously. The
     * dialog is dismissed in the CONTENT or ERROR branch of the handler.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_SYSTEM_MSG;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, the time and a fixed string, followed by the
        // tid and the time in plain text. For tid 42 and time T it is md5("42" + T + salt) + "42"
        // + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("software","2");
            jsonObject.put("eCapUserName", username);
            jsonObject.put("app", "Android");
            jsonObject.put("pageIndex", pageindex);
            jsonObject.put("pageSize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // A new client is built per call, with a 10-second connect timeout and a 20-second read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the error is routed through the handler
                // to reach the UI.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply without a status field counts as an error, and the whole body is
                // forwarded so its errmsg can be read.
                String data = response.body().string();
                Gson gson = new Gson();
                SystemMsgBean bean = gson.fromJson(data, SystemMsgBean.class);
                if (bean.getStatus() != null){
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }else{
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }

    /**
     * Uses the same signing, client and handler routing as getContent, but sends SEND_CLICK for a
     * parsed reply. The notice is identified by its systemNoticeTid.
     */
    private void sendClick(int position) {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_READ_ALREADY;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // The notice id is read synchronously, while still inside the click handler, using the
            // clicked position in the current list.
            jsonObject.put("systemNoticeTid",listdata.get(position).getSystemNoticeTid());
            jsonObject.put("eCapUserName", username);
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body has no paging fields, only the notice id, the user name and the platform name.
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                AdvertRemarkBean bean = gson.fromJson(data, AdvertRemarkBean.class);
                // A reply with a status field goes to SEND_CLICK, even when that status is not
                // "success". That branch then only closes the dialog.
                if (bean.getStatus() != null){
                    handler.obtainMessage(SEND_CLICK, bean).sendToTarget();
                }else{
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }
}
