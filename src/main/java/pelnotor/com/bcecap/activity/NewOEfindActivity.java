/*
 * Looks up parts and their 4S prices by OE code, optionally narrowed to a brand found through a
 * VIN lookup. The code is typed on an in-page KeyboardView that replaces the system keyboard, or
 * dictated through an iFlytek recognizer dialog. Both the OE query and the VIN lookup run on
 * OkHttp threads and post results to handler, which updates the UI on the main thread. A
 * successful VIN lookup sets brandName and vehicleName; brandName narrows later OE queries, and
 * vehicleName and vin go with a tapped result to ProDetailActivity.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewOeAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.NewOEBean;
import pelnotor.com.bcecap.bean.VinBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.sortlistview.ClearEditText;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.utils.VinUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 查询4S价格：按OE号（可选车型）查询配件及4S价格
 */
public class NewOEfindActivity extends BaseActivity {
    // 按OE号查4S价格
    private static final String NEW_OE_FIND = GlobalContant.BASE_URL + "/api/new/OeFind";
    /**
     * Message codes for handler. OE_CONTENT and FIND_VIN carry parsed beans, and ERROR carries a
     * toast text.
     */
    private static final int OE_CONTENT = 1;
    private static final int FIND_VIN = 2;
    private static final int NO_VIN = 3;
    private static final int ERROR = 4;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.shadow_edit_bg)
    LinearLayout shadow_bg;
    @BindView(R.id.arf_ll_chexing)
    LinearLayout selectCar;
    @BindView(R.id.arf_tv_chexing)
    TextView tvSelectCar;
    @BindView(R.id.et_result_fitting_info)
    ClearEditText etResult;
    @BindView(R.id.iv_result_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_result_voice_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_result_find_fitting)
    Button btnSure;
    @BindView(R.id.newoefind_recy)
    RecyclerView newRecy;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.oefind_nsl)
    NestedScrollView nsl;

    MyDialog myDialog;
    NewOeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so results are cleared and refilled in
     * place before notifyDataSetChanged.
     */
    List<NewOEBean.ResultBean> oeData = new ArrayList<>();
    String username;
    /**
     * Stays empty until a VIN lookup succeeds and is sent as-is with every OE query.
     */
    String brandName = "";
    String vehicleName = "";
    String vin = "";
    /**
     * Recreated on every speakTo call.
     */
    private RecognizerDialog mIatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_oefind);
        ButterKnife.bind(this);
        setTtileHide();
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collapsingToolbarLayout.setTitle("查询4S价格");
        adapter = new NewOeAdapter(this, oeData);
        newRecy.setLayoutManager(new LinearLayoutManager(this));
        newRecy.setNestedScrollingEnabled(false);
        newRecy.setAdapter(adapter);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent(NewOEfindActivity.this, ProDetailActivity.class);
                intent.putExtra("cartype", vehicleName);
                intent.putExtra("VIN", vin);
                intent.putExtra("pname", "" + oeData.get(position).getPartName());
                intent.putExtra("brandname", oeData.get(position).getBrandName());
                intent.putExtra("oecode", oeData.get(position).getOeCode());
                startActivity(intent);
            }
        });
        initKeyboard();
        initListener();
        // When the activity is opened with a non-empty "OE" extra, it fills the field and queries
        // at once.
        String oe = getIntent().getStringExtra("OE");
        if (!TextUtils.isEmpty(oe)) {
            etResult.setText(oe);
            getContent();
        }
    }

    private void initListener() {
        etResult.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The voice icon shows only while the field is empty, and the clear icon only
                // while it has text.
                ivVoice.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        etResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // TYPE_NULL keeps the system keyboard from appearing, so only the custom
                // KeyboardView types into the field. Returning false lets the EditText still take
                // focus and place the cursor.
                etResult.setInputType(InputType.TYPE_NULL);
                keyboardView.setVisibility(View.VISIBLE);
                return false;
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etResult.setText("");
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakTo();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etResult.getText().toString().trim())) {
                    ToastUtil.show("请先输入OE号");
                    return;
                }
                getContent();
            }
        });
        selectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVinDialog();
            }
        });
    }

    // OE号输入键盘
    private void initKeyboard() {
        keyboardView.setKeyboard(new Keyboard(this, R.xml.number_or_letters2));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.GONE);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = etResult.getText();
                int start = etResult.getSelectionStart();
                // KEYCODE_CANCEL acts as backspace, deleting the character before the cursor.
                // Nothing is deleted when the cursor is at position 0.
                if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退
                    if (editable != null && editable.length() > 0 && start > 0) {
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == -7) {// 键盘消失
                    keyboardView.setVisibility(View.GONE);
                } else if (primaryCode != Keyboard.KEYCODE_SHIFT) {
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    // 输入VIN码选择车型
    private void showVinDialog() {
        final EditText etVin = new EditText(this);
        etVin.setHint("请输入17位VIN码");
        etVin.setText(vin);
        new AlertDialog.Builder(this)
                .setTitle("选择车型")
                .setView(etVin)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed and uppercased before the check. If the check
                        // fails, vin keeps its previous value and no lookup is made.
                        String v = etVin.getText().toString().trim().toUpperCase();
                        if (!VinUtil.checkVin(v)) {
                            ToastUtil.show("Vin码不正确！");
                            return;
                        }
                        vin = v;
                        getVinContent();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    private OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    // 根据VIN码查询车型
    private void getVinContent() {
        myDialog.dialogShow();
        // The VIN lookup is a GET. Its JSON text is built by concatenation and appended to the
        // VIN_SEARCH URL, so vin and username appear in the URL as they are.
        String url = GlobalContant.VIN_SEARCH + "{\"vinCode\":\"" + vin + "\",\"username\":\"" + username + "\"}";
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows the same "no vehicle found" toast as an empty result.
                handler.sendEmptyMessage(NO_VIN);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // Only a body that starts with "[" counts as a match. It is wrapped as {Vin:[...]}
                // so the array maps to the bean's Vin list; Gson's default lenient reading accepts
                // the unquoted key.
                if (data.startsWith("[")) {
                    VinBean bean = new Gson().fromJson("{Vin:" + data + "}", VinBean.class);
                    handler.obtainMessage(FIND_VIN, bean).sendToTarget();
                } else {
                    handler.sendEmptyMessage(NO_VIN);
                }
            }
        });
    }

    // 按OE号查询配件4S价格
    private void getContent() {
        myDialog.dialogShow();
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the trimmed OE code together with brandName, which is empty when no vehicle
            // has been chosen.
            jsonObject.put("oeCode", etResult.getText().toString().trim());
            jsonObject.put("brandName", brandName);
            jsonObject.put("userName", username);
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder().addHeader("Key", getKey()).url(NEW_OE_FIND).post(requestBody).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing happens on the OkHttp thread. A null bean from a failed parse is still
                // posted and is treated as a server error.
                NewOEBean bean = GsonUtil.parseJson(response.body().string(), NewOEBean.class);
                handler.obtainMessage(OE_CONTENT, bean).sendToTarget();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismisses the loading dialog for every message, including failures.
            myDialog.dialogDismiss();
            switch (msg.what) {
                case OE_CONTENT:
                    NewOEBean bean = (NewOEBean) msg.obj;
                    // The list is cleared before the status is checked, so a failed query also
                    // empties the results.
                    oeData.clear();
                    if (bean != null && "success".equals(bean.getStatus()) && bean.getResult() != null) {
                        oeData.addAll(bean.getResult());
                    } else {
                        AppUtils.showToast(bean == null || bean.getMessage() == null ? "服务器异常" : bean.getMessage());
                    }
                    // A successful reply with no results gets its own toast; a failed reply has
                    // already shown the server message.
                    if (oeData.size() == 0 && bean != null && "success".equals(bean.getStatus())) {
                        AppUtils.showToast("暂无该OE号的配件信息");
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case FIND_VIN:
                    VinBean vinBean = (VinBean) msg.obj;
                    // Only the first match is used; its brand narrows later OE queries and its
                    // name labels the vehicle picker.
                    if (vinBean.getVin() != null && vinBean.getVin().size() != 0) {
                        brandName = vinBean.getVin().get(0).getBrandName();
                        vehicleName = vinBean.getVin().get(0).getVehicleName();
                        tvSelectCar.setText(vehicleName);
                    } else {
                        AppUtils.showToast("没有找到对应的车型！");
                    }
                    break;
                case NO_VIN:
                    AppUtils.showToast("没有找到对应的车型！");
                    break;
                case ERROR:
                    AppUtils.showToast(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * 语音输入OE号
     */
    private void speakTo() {
        mIatDialog = new RecognizerDialog(this, null);
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/MyApplication/newOEfind.wav");
        mIatDialog.setListener(new RecognizerDialogListener() {
            // Collects partial results within one dictation. A new listener is made on each
            // speakTo, so every session starts empty.
            String result = "";

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                result += parseIatResult(results.getResultString());
                if (isLast) {
                    // Spaces and the full-width comma and full stop are stripped from the final
                    // text and the cursor moves to the end. No query is sent until the button is
                    // pressed.
                    etResult.setText(result.replace(" ", "").replace("，", "").replace("。", ""));
                    etResult.setSelection(etResult.getText().length());
                }
            }

            @Override
            public void onError(SpeechError error) {
            }
        });
        mIatDialog.show();
    }

    /**
     * Joins the first candidate "w" of each "cw" array inside "ws". For example, ws
     * [{cw:[{w:"A"}]},{cw:[{w:"1"}]}] gives "A1". On a parse error it returns whatever was
     * collected before the error.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
