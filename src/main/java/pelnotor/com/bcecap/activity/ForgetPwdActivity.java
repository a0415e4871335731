/*
 * Resets an account password by phone number in two steps: asking the server for an SMS
 * verification code, then submitting a new password. Tapping the code button starts a one-second
 * countdown on a Timer and calls getMsg. parseJsonData then stores the returned code in
 * yanzhengMsg on the UI thread. Tapping save checks the inputs, compares the typed code and phone
 * with yanzhengMsg and yanzhengPhone, and calls saveContent, whose reply is handled by
 * parseJsonDataSave. Both requests send a Key header built from the stored user tid and the
 * current time.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ForgetPwdBean;
import pelnotor.com.bcecap.bean.RegMsgBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.reg_save)
    LinearLayout Save;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.hb_forgetpwd)
    HeaderBar headerBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.et_yanzhengma)
    EditText etYanz;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanz;
    /**
     * Seconds left in the countdown, lowered by one on each timer tick. The countdown ends once
     * the value drops below zero. Starting from 60, the 61st tick leaves it at -1, and that is the
     * value onClick looks for before resetting it.
     */
    int recLen = 60;
    /**
     * The code last returned by the server, and the phone number it was requested for. A save only
     * passes when both match what the user has entered.
     */
    String yanzhengMsg;
    String yanzhengPhone;
    /**
     * Each code request builds a new Timer, because a cancelled java.util.Timer cannot accept new
     * tasks.
     */
    Timer timer = new Timer();
    String phone;
    String pwd;
    String pwdSure;
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            recLen--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvYanz.setText(recLen + "秒后重新获取");
                    tvYanz.setTextColor(Color.RED);
                    if (recLen < 0) {
                        timer.cancel();
                        tvYanz.setClickable(true);
                        tvYanz.setText("获取验证码");
                        tvYanz.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        setTtileHide();
        initData();
        initView();
    }

    private void initView() {

    }

    /**
     * Reads the header title from the launching intent and routes both button clicks to onClick.
     */
    private void initData() {
        String title = getIntent().getStringExtra("title");
        headerBar.setTitle(title);
        tvYanz.setClickable(true);
        tvYanz.setOnClickListener(this);
        Save.setClickable(true);
        Save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_yanzhengma:
                if (etPhone.getText().toString() != null) {
                    if (etPhone.getText().toString().length() == 11) {
                        // Resets to 60 only after the previous countdown has run out. Otherwise
                        // the new timer carries on from the current value.
                        if (recLen == -1) {
                            recLen = 60;
                        }
                        timer = new Timer();
                        // The first tick fires after one second and then repeats every second.
                        // TimerTask runs on the timer's own background thread, so the label
                        // changes are posted to the main thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                recLen--;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvYanz.setText(recLen + "秒后重新获取");
                                        tvYanz.setTextColor(Color.RED);
                                        if (recLen < 0) {
                                            timer.cancel();
                                            tvYanz.setClickable(true);
                                            tvYanz.setText("获取验证码");
                                            tvYanz.setTextColor(Color.parseColor("#8E8E8E"));

                                        }
                                    }
                                });
                            }
                        }, 1000, 1000);
                        // The request goes out as the countdown starts. The button itself is made
                        // unclickable only when the server answers with errcode "0" in
                        // parseJsonData.
                        getMsg();
                    } else {
                        AppUtils.showToast("请输入正确手机号");
                    }
                } else {
                    AppUtils.showToast("请输入手机号");
                }
                break;
            case R.id.reg_save:
                if (etPhone.getText().toString() == null) {
                    AppUtils.showToast("请输入手机号");
                    break;
                } else {
                    phone = etPhone.getText().toString();
                }
                if (etPwd.getText().toString() == null) {
                    AppUtils.showToast("请输入密码");
                    break;
                } else {
                    pwd = etPwd.getText().toString();
                }
                // Counts the raw characters, so a 5-character password is rejected and a
                // 6-character one passes.
                if(etPwd.getText().length()<6){
                    AppUtils.showToast("请输入大于六位的密码");
                    break;
                }
                if (etPwdSure.getText().toString() == null) {
                    AppUtils.showToast("请确认密码");
                    break;
                } else {
                    pwdSure = etPwdSure.getText().toString();
                }
                if (!pwd.equals(pwdSure))
                {
                    AppUtils.showToast("请确认密码");
                    break;
                }
                // yanzhengMsg is null until a request succeeds, and getMsg clears it again at the
                // start of each request, so equals fails in both cases. Changing the phone field
                // after requesting a code also fails this check.
                if (!etYanz.getText().toString().equals(yanzhengMsg) || !phone.equals(yanzhengPhone)) {
                    AppUtils.showToast("请输入正确验证码");
                    break;
                }
                saveContent();

                break;
            default:break;
        }

    }

    /**
     * Sends a POST to INDEX1 with a single form field "data". That field holds a JSON object with
     * function EditPassword, the phone as username and the new password. The reply arrives on an
     * OkHttp background thread.
     */
    private void saveContent() {
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditPassword");
            jsonObject.put("username", phone);
            jsonObject.put("password", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FormBody formBody = new FormBody.Builder().add("data", jsonObject.toString()).build();
        String time = AppUtils.getTime();
        // The key is the MD5 of tid + time + a fixed salt, followed by the tid and time in plain
        // text. For example, with tid 12 and time T it is md5("12" + T + salt) + "12" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // Allows 10 seconds to connect and 20 seconds to read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1, TimeUnit.SECONDS)
                .readTimeout(10 * 2, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(formBody).build();
        // 创建请求任务类Call对象  call为我们建立连接的桥梁
        Call call = okHttpClient.newCall(request);
        // 建立连接并发送
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is parsed first as the error
                // bean and then, on success, as ForgetPwdBean.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any nonzero errcode shows the server's errmsg. Zero passes the same body on to
                // parseJsonDataSave.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataSave(data);
                }

            }
        });
    }


    /**
     * Reads the success flag from the reply. On the UI thread it shows the result and, on success,
     * closes the screen.
     */
    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        final ForgetPwdBean bean = gson.fromJson(data, ForgetPwdBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.isSuccess()) {
                    AppUtils.showToast("修改成功");
                    finish();
                }else{
                    AppUtils.showToast("修改失败");
                }
            }
        });
    }

    /**
     * Asks the server to send a "forgetpwd" code to the entered phone. The reply is passed to
     * parseJsonData.
     */
    private void getMsg() {
        String URL = GlobalContant.REG_GETMSG;
        // Clearing the old code first means an earlier code cannot pass the save check while this
        // request is still pending.
        yanzhengMsg = null;
        yanzhengPhone = etPhone.getText().toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", etPhone.getText().toString());
            jsonObject.put("type", "forgetpwd");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended directly to the end of the URL, and the request is a GET.
        URL = URL + jsonObject.toString();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1, TimeUnit.SECONDS)
                .readTimeout(10 * 2, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonData(data);
            }
        });
    }

    /**
     * Branches on errcode as a string. "1" shows msg as a toast. "0" means msg is the verification
     * code itself. "401" re-parses the same body as BaseErrorBean to show its errmsg. Any other
     * code changes nothing.
     */
    private void parseJsonData(final String data) {
        Gson gson = new Gson();
        final RegMsgBean bean = gson.fromJson(data, RegMsgBean.class);
        final String errcode = bean.getErrcode();
        final String msg = bean.getMsg();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errcode.equals("1")) {
                    AppUtils.showToast(msg);
                }
                if (errcode.equals("0")) {
                    yanzhengMsg = msg;
                    // The button stays disabled until the countdown runs below zero and the timer
                    // makes it clickable again.
                    tvYanz.setClickable(false);
                }
                if(errcode.equals("401")){
                    final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks this page as shown for analytics. onPageEnd in onPause is the matching call.
        MobclickAgent.onPageStart("ForgetPwdActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ForgetPwdActivity");
        MobclickAgent.onPause(this);
    }
}
