/*
 * Lets the user type a new logistics name, confirms it in a dialog and sends it to the server; on
 * success it posts LogisticsAddEventBean(true), which makes the list screen reload, and closes.
 * The back button asks before discarding, and the save button opens the confirm dialog only when
 * the field is not empty. saveNewLogistics builds the same signed GET as the list screen, parses
 * the reply on the OkHttp worker thread and hands it to mHandler, which reacts on the main thread.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.LogisticsAddDetailBean;
import pelnotor.com.bcecap.bean.LogisticsAddEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流新增界面
 */

public class LogisticsAddActivity extends BaseActivity {
    @BindView(R.id.titile_back)
    LinearLayout title_back;
    @BindView(R.id.logistics_add_save)
    TextView tv_save;
    @BindView(R.id.logistics_edit)
    EditText et_log;

    /**
     * Message codes for mHandler: LOGISTICS_CONTENT carries a parsed LogisticsAddDetailBean, ERROR
     * carries the raw response text.
     */
    private final static int LOGISTICS_CONTENT = 1;
    private final static int ERROR = 3;
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_add);
        ButterKnife.bind(this);
        setTtileHide();
        initData();
    }

    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
    }

    /**
     * ButterKnife routes clicks on both bound views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.titile_back,R.id.logistics_add_save})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.titile_back:
                //放弃新增
                BackDialog();
                break;
            case R.id.logistics_add_save:
                //保存
                String s = et_log.getText().toString();
                // An empty field shows a toast and opens no dialog, so no request is sent.
                if(TextUtils.isEmpty(s)){
                    AppUtils.showToast("请先填写物流名称");
                }else{
                    SaveDialog();
                }
                break;
        }
    }

    /**
     * Confirm closes the screen without saving; cancel only dismisses the dialog and keeps the
     * typed name.
     */
    private void BackDialog() {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提醒");
        normaldialog.setMessage("是否放弃新增?");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }

    /**
     * Only the confirm button starts saveNewLogistics; cancel leaves the screen and the typed name
     * as they are.
     */
    private void SaveDialog() {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提醒");
        normaldialog.setMessage("确定保存新物流吗?");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveNewLogistics();
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }

    private void saveNewLogistics() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function","AddUpdateRepairLogistics");
            jsonObject.put("userName",username);
            // The name is read from the field at send time and trimmed of leading and trailing
            // spaces.
            jsonObject.put("logisticsName",et_log.getText().toString().trim());
            // This screen always sends tid 0.
            jsonObject.put("tid",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The unencoded JSON is appended to INDEX, and the request below is a plain GET of that
        // address.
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
                // Runs on an OkHttp worker thread, so it only parses and posts a message for
                // mHandler to act on in the main thread.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                // A non-zero errcode sends the raw text, which the ERROR case parses again to read
                // errmsg.
                if(baseErrorBean.getErrcode() != 0){
                    mHandler.obtainMessage(ERROR,data).sendToTarget();
                }else{
                    Gson gson = new Gson();
                    LogisticsAddDetailBean bean = gson.fromJson(data,LogisticsAddDetailBean.class);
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
                    LogisticsAddDetailBean detailBean = (LogisticsAddDetailBean) msg.obj;
                    if(detailBean.getStatus().equals("success")){
                        //更新界面
                        EventBus.getDefault().post(new LogisticsAddEventBean(true));
                        finish();
                    }else{
                        // On a non-success status the screen stays open with the typed name, so
                        // the user can save again.
                        AppUtils.showToast(detailBean.getMessage());
                    }
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(),BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };
}
