/*
 * Sends the user's feedback text to the server. The submit button checks that the text isn't
 * empty. sendContent then builds a GET request with the AddFeedback JSON appended to the base URL
 * and a Key header. The OkHttp callback hands success, or the error body, to the main-thread
 * handler. The handler hides the loading dialog, then either thanks the user and closes or shows
 * the error message.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈 / 报错
 */
public class FankuiActivity extends BaseActivity {

    EditText et_content;
    TextView tv_sure;
    MyDialog myDialog;

    private static final int SEND = 1;
    private static final int ERROR = 2;

    /**
     * Runs on the main thread, so the worker-thread callback's results update the UI safely here;
     * every message hides the dialog first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case SEND:
                    AppUtils.showToast("提交成功，感谢您的反馈");
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    // If the error text doesn't parse, a generic server-error toast is shown.
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        setTopView(true, "意见反馈");
        et_content = (EditText) findViewById(R.id.fankui_content);
        tv_sure = (TextView) findViewById(R.id.fankui_sure);
        tv_sure.setOnClickListener(this);
        myDialog = new MyDialog(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; only the submit button is handled here.
        super.onClick(view);
        if (view.getId() == R.id.fankui_sure) {
            String content = et_content.getText().toString().trim();
            // Whitespace-only input counts as empty and sends nothing.
            if (content.isEmpty()) {
                AppUtils.showToast("请输入反馈内容");
            } else {
                sendContent(content);
            }
        }
    }

    private void sendContent(String content) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "AddFeedback");
            jsonObject.put("username", DataBase.getString(GlobalContant.USER_NAME));
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key is the MD5 of the stored user tid, the current time and a fixed string, followed
        // by the plain tid and time.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure becomes a local JSON error so the handler parses it like a
                // server reply.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Success needs a parseable body with errcode 0; otherwise the raw body goes to
                // the ERROR branch.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    handler.obtainMessage(SEND).sendToTarget();
                }
            }
        });
    }
}
