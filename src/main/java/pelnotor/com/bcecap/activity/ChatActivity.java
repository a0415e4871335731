package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.SystemEventBean;
import pelnotor.com.bcecap.bean.SystemMsgBean;
import pelnotor.com.bcecap.fragment.SessionListFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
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

public class ChatActivity extends BaseActivity {
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.system_msg)
    RelativeLayout msg_bg;
    @BindView(R.id.tv_message)
    TextView tv_msg;
    @BindView(R.id.tv_date_time)
    TextView tv_time;
    @BindView(R.id.system_title)
    TextView tv_title;
    @BindView(R.id.chat_fl)
    FrameLayout fl;
    @BindView(R.id.unread_number_tip)
    DropFake tvUnread;
    SessionListFragment fragment;
    MyDialog myDialog;
    String username, yxid;
    List<SystemMsgBean.ResultBean.SystemNoticeBean> systemNoticeList;
    private final static int CONTENT = 1;
    private final static int ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setTtileHide();
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        yxid = DataBase.getString(GlobalContant.USER_YUNXIN_USERNAME);
        initData();
        initView();
    }

    private void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment == null) {
            fragment = new SessionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("yxid", yxid);
            fragment.setArguments(bundle);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment).commit();
        } else {
            transaction.add(R.id.chat_fl, fragment).show(fragment).commit();
        }
    }

    private void initData() {
        msg_bg.setClickable(true);
        title_back.setClickable(true);
        msg_bg.setOnClickListener(this);
        title_back.setOnClickListener(this);
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        getContent();
    }

    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_SYSTEM_MSG;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time
                + "YOUR_APP_SECRET";
        String key = StringUtil.makeMd5(md5Org)
                + DataBase.getInt(GlobalContant.USER_TID) + time;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("software", "2");
            jsonObject.put("eCapUserName", username);
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType,
                jsonObject.toString());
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
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String data = response.body().string();
                SystemMsgBean bean = GsonUtil.parseJson(data, SystemMsgBean.class);
                if (bean != null && bean.getStatus() != null) {
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.system_msg:
                if (systemNoticeList != null && systemNoticeList.size() != 0) {
                    Intent intent = new Intent(this, SystemMsgActivity.class);
                    intent.putExtra("list", (Serializable) systemNoticeList);
                    startActivity(intent);
                    getContent();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChatActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChatActivity");
        MobclickAgent.onPause(this);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSystemMsgClick(SystemEventBean bean) {
        if (bean.isCheck()) {
            getContent();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseErrorBean baseErrorBean;
            SystemMsgBean systemMsgBean;
            switch (msg.what) {
                case CONTENT:
                    systemMsgBean = (SystemMsgBean) msg.obj;
                    if (systemMsgBean.getStatus().equals("success")) {
                        systemNoticeList = systemMsgBean.getResult().getSystemNotice();
                        int noReadTotal = systemMsgBean.getResult().getNoReadTotal();
                        if (noReadTotal != 0) {
                            tvUnread.setText(noReadTotal + "");
                            tvUnread.setVisibility(View.VISIBLE);
                        } else {
                            tvUnread.setVisibility(View.GONE);
                        }
                        SystemMsgBean.ResultBean.SystemNoticeNowBean systemNoticeNow = systemMsgBean.getResult().getSystemNoticeNow();
                        if (systemNoticeNow != null) {
                            String noticeTitle = systemNoticeNow.getNoticeTitle();
                            tv_title.setText(noticeTitle == null ? "系统消息" : noticeTitle);
                            String noticeIntro = systemNoticeNow.getNoticeIntro();
                            tv_msg.setText(noticeIntro);
                            String createDate = systemNoticeNow.getCreateDate();
                            tv_time.setText(createDate);
                        }
                    } else {
                        tv_msg.setText("没有新消息");
                    }
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (myDialog != null) myDialog.dialogDismiss();
    }
}
