/*
 * Collects VAT invoice qualification details. onCreate sets up click handling and sends a
 * MyVatInvoice query; if records already exist, handler opens the status screen and closes this
 * one. The submit button checks all six fields and the agreement checkbox, then sends
 * AddVatInvoice through the same sendContent helper. sendContent appends the JSON to the request
 * URL and reports through handler as CONTENT, SAVE or ERROR.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ZpzzFinishBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
 * @描述 增票资质填写
 */
public class ZpzzActivity extends BaseActivity {

    @BindView(R.id.main_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.zpzz_dwname)
    EditText et_dwname;
    @BindView(R.id.zpzz_nsr)
    EditText et_nsr;
    @BindView(R.id.zpzz_addr)
    EditText et_addr;
    @BindView(R.id.zpzz_call)
    EditText et_call;
    @BindView(R.id.zpzz_bank)
    EditText et_bank;
    @BindView(R.id.zpzz_bankname)
    EditText et_bankname;
    @BindView(R.id.zpzz_check)
    ImageView img_check;
    @BindView(R.id.zpzz_book)
    TextView tv_book;
    @BindView(R.id.view_dsh)
    View view_dsh;
    @BindView(R.id.tv_dsh)
    TextView tv_dsh;
    @BindView(R.id.zpzz_btn_sure)
    Button btn_sure;

    /**
     * Message codes: CONTENT carries a ZpzzFinishBean, SAVE carries nothing, and ERROR carries the
     * raw response body.
     */
    private static final int CONTENT = 1;
    private static final int SAVE = 2;
    private static final int ERROR = 3;
    String username;
    /**
     * Agreement checkbox state. It starts false, so a submit is refused until the user ticks the
     * box.
     */
    boolean isCheck;
    MyDialog myDialog;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message closes the loading dialog that sendContent opened.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case CONTENT:
                    ZpzzFinishBean finishBean = (ZpzzFinishBean) msg.obj;
                    //已提交过资质：查看审核状态
                    if (finishBean.isSuccess() && finishBean.getData() != null && finishBean.getData().size() != 0) {
                        // When the data list is null or empty, nothing happens and the form stays
                        // open for entry.
                        startActivity(new Intent(ZpzzActivity.this, ZpzzFinishActivity.class));
                        finish();
                    }
                    break;
                case SAVE:
                    AppUtils.showToast("提交成功");
                    startActivity(new Intent(ZpzzActivity.this, ZpzzFinishActivity.class));
                    finish();
                    break;
                case ERROR:
                    // The ERROR payload is the raw body, parsed again to read errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zpzz);
        ButterKnife.bind(this);
        setTtileHide();
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        tv_dsh.setTextColor(Color.parseColor("#1E8AFF"));
        view_dsh.setBackgroundColor(Color.parseColor("#1E8AFF"));
        // These four views send clicks to this activity's onClick, which picks the action by view
        // id.
        title_back.setClickable(true);
        img_check.setClickable(true);
        btn_sure.setClickable(true);
        main_right.setClickable(true);
        title_back.setOnClickListener(this);
        img_check.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        main_right.setOnClickListener(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "MyVatInvoice");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The existing-record check runs at once, so a user who has already submitted goes
        // straight to the status screen.
        sendContent(jsonObject, CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.main_right:
                startActivity(new Intent(this, ZpzzFinishActivity.class));
                break;
            // The checkbox toggles isCheck and swaps its icon to match.
            case R.id.zpzz_check:
                isCheck = !isCheck;
                img_check.setImageResource(isCheck ? R.mipmap.eva_check : R.mipmap.eva_check_no);
                break;
            case R.id.zpzz_btn_sure:
                saveContent();
                break;
        }
    }

    private void saveContent() {
        String companyname = et_dwname.getText().toString().trim();
        String taxpayerid = et_nsr.getText().toString().trim();
        String regaddress = et_addr.getText().toString().trim();
        String regtel = et_call.getText().toString().trim();
        String bankname = et_bank.getText().toString().trim();
        String bankaccount = et_bankname.getText().toString().trim();
        // All fields are trimmed first, so a field with only spaces counts as empty.
        if (companyname.isEmpty() || taxpayerid.isEmpty() || regaddress.isEmpty() || regtel.isEmpty()
                || bankname.isEmpty() || bankaccount.isEmpty()) {
            AppUtils.showToast("请填写完整的增票资质信息");
            return;
        }
        if (!isCheck) {
            AppUtils.showToast("请阅读并同意《增票资质确认书》");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "AddVatInvoice");
            jsonObject.put("username", username);
            jsonObject.put("companyname", companyname);
            jsonObject.put("taxpayerid", taxpayerid);
            jsonObject.put("regaddress", regaddress);
            jsonObject.put("regtel", regtel);
            jsonObject.put("bankname", bankname);
            jsonObject.put("bankaccount", bankaccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, SAVE);
    }

    private void sendContent(JSONObject jsonObject, final int what) {
        myDialog.dialogShow();
        // The whole JSON text is appended to GlobalContant.INDEX and sent as a GET request, so the
        // form values travel in the URL.
        String URL = GlobalContant.INDEX + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key is the MD5 of user id + time + a fixed suffix, followed by the plain id and
        // time, for example md5("5"+T+suffix)+"5"+T for id 5.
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

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // A nonzero errcode sends the raw body as ERROR. With errcode 0, the query
                // (CONTENT) parses the record list, and a save only signals SAVE.
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else if (what == CONTENT) {
                    handler.obtainMessage(CONTENT, new Gson().fromJson(result, ZpzzFinishBean.class)).sendToTarget();
                } else {
                    handler.obtainMessage(SAVE).sendToTarget();
                }
            }
        });
    }
}
