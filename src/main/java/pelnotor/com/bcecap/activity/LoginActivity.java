/*
 * Logs the user in and stores the session. The button checks that the name and password aren't
 * empty. login then POSTs the Login JSON as a form field named data, and the callback sorts the
 * reply before passing it to the main-thread handler. On success the handler saves the returned
 * user data under several storage keys, posts a sticky login event, opens HomeActivity and closes.
 * The username saved through PrefUtil fills in the name field the next time this screen opens.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.LoginBean;
import pelnotor.com.bcecap.bean.LoginDBEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    EditText et_name, et_pwd;
    TextView btn_login, tv_register, tv_forget;
    MyDialog myDialog;

    private static final int LOGIN = 1;
    private static final int ERROR = 2;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case LOGIN:
                    LoginBean.DataBean data = ((LoginBean) msg.obj).getData();
                    //保存用户信息
                    DataBase.saveInt(GlobalContant.USER_TID, data.getTid());
                    DataBase.saveString("userTid", String.valueOf(data.getTid()));
                    DataBase.saveString(GlobalContant.USER_NAME, data.getUsername());
                    DataBase.saveString("username", data.getUsername());
                    DataBase.saveString(GlobalContant.U_UN, data.getUsername());
                    DataBase.saveInt(GlobalContant.USER_TYPE, data.getType());
                    DataBase.saveString("token", data.getToken());
                    DataBase.saveString("userToken", data.getToken());
                    DataBase.saveString(GlobalContant.USER_ECAP_TOKEN, data.getEcapToken());
                    DataBase.saveString(GlobalContant.USER_YUNXIN_USERNAME, data.getYunxinUsername());
                    DataBase.saveString(GlobalContant.USER_YUNXIN_PWD, data.getYunxinPwd());
                    DataBase.saveBoolean(GlobalContant.USER_JOINCSB, data.isJoinCSB());
                    // PrefUtil keeps the username and phone separately; onCreate reads the
                    // username back to fill in the name field.
                    PrefUtil.putString(LoginActivity.this, GlobalContant.USER_NAME, data.getUsername());
                    PrefUtil.putString(LoginActivity.this, GlobalContant.USER_TEL, data.getTel());
                    // Sticky, so a subscriber that registers after this post still receives the
                    // latest login event.
                    EventBus.getDefault().postSticky(new LoginDBEventBean(true));
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    // Every message sent with ERROR holds JSON with an errmsg field: either the
                    // server's body with a nonzero errcode, or a local error string.
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTtileHide();
        et_name = (EditText) findViewById(R.id.login_name);
        et_pwd = (EditText) findViewById(R.id.login_pwd);
        btn_login = (TextView) findViewById(R.id.btn_login);
        tv_register = (TextView) findViewById(R.id.login_register);
        tv_forget = (TextView) findViewById(R.id.login_forget);
        btn_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        myDialog = new MyDialog(this);
        // Falls back to an empty field when no username was saved.
        et_name.setText(PrefUtil.getString(this, GlobalContant.USER_NAME, ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String username = et_name.getText().toString().trim();
                String password = et_pwd.getText().toString().trim();
                if (username.isEmpty()) {
                    AppUtils.showToast("请输入用户名");
                } else if (password.isEmpty()) {
                    AppUtils.showToast("请输入密码");
                } else {
                    login(username, password);
                }
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                break;
            case R.id.login_forget:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("title", "忘记密码");
                startActivity(intent);
                break;
        }
    }

    private void login(String username, String password) {
        myDialog.dialogShow();
        // Login uses INDEX1 and a POST body, instead of appending the JSON to the URL as the other
        // requests here do.
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Login");
            jsonObject.put("username", username);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FormBody formBody = new FormBody.Builder().add("data", jsonObject.toString()).build();
        String time = AppUtils.getTime();
        // The Key uses the user tid already in storage; it is read before the handler saves the
        // tid from this login.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // Both beans start as null, so a parse exception leaves them unset instead of
                // ending the callback.
                BaseErrorBean baseErrorBean = null;
                LoginBean bean = null;
                try {
                    baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                    // The full LoginBean is parsed only when errcode is 0.
                    if (baseErrorBean != null && baseErrorBean.getErrcode() == 0) {
                        bean = new Gson().fromJson(result, LoginBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // There are three outcomes. A parsed nonzero errcode forwards the raw body. An
                // unparseable reply, a parse exception or a missing data object sends a local
                // error. Otherwise LOGIN carries the bean. E.g. errcode 0 with no data field gives
                // the local error.
                if (baseErrorBean != null && baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else if (bean == null || bean.getData() == null) {
                    handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"服务器返回数据异常\"}").sendToTarget();
                } else {
                    handler.obtainMessage(LOGIN, bean).sendToTarget();
                }
            }
        });
    }
}
