/*
 * Edits one field of the user's profile (nickname, sex or phone), chosen by the "type" extra, and
 * sends the change to the server. onCreate binds the views. initIntent then reads the extras and
 * shows either the text-entry panel ll1 or the sex picker ll2, and initData wires the listeners.
 * Taps in onClick update the name, phone or sex fields, and saveMineMsg builds a signed GET
 * request from them. On a success response, parseJsonData posts a MineEventBus and closes the
 * screen; the int extra info decides whether name or sex goes into the request.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MineEventBus;
import pelnotor.com.bcecap.bean.MineUpdateBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MineItemMsgActivity extends BaseActivity {
    @BindView(R.id.mine_item_et)
    EditText et_Name;
    @BindView(R.id.mine_item_x)
    ImageView del;
    @BindView(R.id.mine_item_save)
    TextView save;
    @BindView(R.id.mine_item_sex_man)
    ImageView imgMan;
    @BindView(R.id.mine_item_sex_women)
    ImageView imgWomen;
    @BindView(R.id.mine_item_women)
    LinearLayout itemWomen;
    @BindView(R.id.mine_item_man)
    LinearLayout itemMan;
    @BindView(R.id.mine_item_bg1)
    LinearLayout ll1;
    @BindView(R.id.mine_item_bg2)
    LinearLayout ll2;
    @BindView(R.id.head_title)
    TextView main_title;
    @BindView(R.id.main_back)
    LinearLayout main_back;
    @BindView(R.id.main_right)
    TextView main_right;

    /**
     * Working values copied from the intent and overwritten by edits in onClick; saveMineMsg reads
     * them when building the request.
     */
    String name, sex, type;
    String phone;
    /**
     * tid is sent as the record id. info picks the field sent: 0 sends name, 1 sends sex, and any
     * other value sends neither. Both default to 0 when the extra is absent.
     */
    int tid,info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_item_msg);
        // Views must be bound before initIntent and initData, because both touch the bound fields.
        ButterKnife.bind(this);
        setTtileHide();
        initIntent();
        initData();
    }

    private void initData() {

        // Shows the clear button only while the text box holds at least one character, so emptying
        // the box hides it.
        et_Name.addTextChangedListener(new TextWatcherAdapter(){

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count){
                super.onTextChanged(charSequence, start, before, count);
                if (charSequence.length() ==0){
                    del.setVisibility(View.GONE);
                }else {
                    del.setVisibility(View.VISIBLE);
                }
            }
        });

        del.setClickable(true);
        save.setClickable(true);
        itemWomen.setClickable(true);
        itemMan.setClickable(true);
        main_back.setClickable(true);
        main_right.setClickable(true);

        // The activity itself is the listener for every clickable view; onClick dispatches by view
        // id.
        itemWomen.setOnClickListener(this);
        main_right.setOnClickListener(this);
        main_back.setOnClickListener(this);
        itemMan.setOnClickListener(this);
        del.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        phone = intent.getStringExtra("phone");
        tid = intent.getIntExtra("tid",0);
        info = intent.getIntExtra("info",0);
        // A missing sex extra defaults the picker to the male mark. Any value other than the two
        // known ones leaves both marks as the layout set them.
        if (sex!=null){
            if (sex.equals("男")){
                imgMan.setVisibility(View.VISIBLE);
                imgWomen.setVisibility(View.GONE);
            }else if (sex.equals("女")){
                imgMan.setVisibility(View.GONE);
                imgWomen.setVisibility(View.VISIBLE);
            }
        }else {
            imgMan.setVisibility(View.VISIBLE);
            imgWomen.setVisibility(View.GONE);
        }

        // type must be present, because it is dereferenced here. It picks the title and which
        // panel shows; for "phone" the same text box is reused to hold the phone number.
        if (type.equals("name")) {
            main_title.setText("设置昵称");
            et_Name.setText(name);
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        } else if (type.equals("sex")) {
            main_title.setText("设置性别");
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }else if (type.equals("phone")){
            main_title.setText("修改电话");
            et_Name.setText(phone);
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        }

        // The clear button's first state follows the name extra; after the first edit the text
        // watcher takes over.
        if (name != null && !name.equals("")) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.mine_item_x:
                et_Name.setText("");
                break;
            // Copies the box into name or phone depending on type, then saves with no empty check.
            case R.id.mine_item_save:
                if (type.equals("name")){
                    name = et_Name.getText().toString();
                }else if (type.equals("phone")){
                    phone = et_Name.getText().toString();
                }
                saveMineMsg();
                break;
            // Same as save, except that when info is 0 a missing or empty name shows a toast and
            // returns before any request is sent.
            case R.id.main_right:
                if (type.equals("name")){
                    name = et_Name.getText().toString();
                }else if (type.equals("phone")){
                    phone = et_Name.getText().toString();
                }
                if (info == 0){
                    if (name == null || name.isEmpty()){
                        AppUtils.showToast("请填写姓名");
                        return;
                    }
                }
                saveMineMsg();
                break;
            // Choosing a sex only swaps the marks and sets the sex field; nothing is sent until
            // save or the right-hand title button.
            case R.id.mine_item_man:
                imgMan.setVisibility(View.VISIBLE);
                sex = "男";
                imgWomen.setVisibility(View.GONE);
                break;
            case R.id.mine_item_women:
                imgWomen.setVisibility(View.VISIBLE);
                imgMan.setVisibility(View.GONE);
                sex = "女";
                break;
        }
    }

    /**
     * Builds the request from the current fields and sends it asynchronously. For example, with
     * tid 7, info 1 and type "sex", the JSON holds function, status 1, tid 7 and sex, with no name
     * or phone. With type "phone" and info 0, both name and phone are included.
     */
    private void saveMineMsg() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function","EditInfomation");
            jsonObject.put("status",1);
            jsonObject.put("tid",tid);
            if (info==0){
                jsonObject.put("name",name);
            }else if (info == 1){
                jsonObject.put("sex",sex);
            }
            if ("phone".equals(type)){
                jsonObject.put("phone",phone);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended directly to the base URL as the rest of the address.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the stored user tid, the time and the app constant,
        // followed by the tid and time in clear. With tid 42 and time T it is md5("42" + T +
        // constant) + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_APP_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A fresh client per call, with 10 s connect and 20 s read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败回调
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功回调
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    //解析json数据
                    parseJsonData(data);
                }
            }
        });
    }

    /**
     * Parses the body again as MineUpdateBean. If success is true, it posts MineEventBus("true")
     * and finishes; if false, the screen stays open with no message.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        MineUpdateBean bean = gson.fromJson(data, MineUpdateBean.class);
        boolean status = bean.isSuccess();
        if (status){
            EventBus.getDefault().post(new MineEventBus("true"));
            finish();
        }
    }

    /**
     * Reports page start and end to Umeng analytics under this activity's name, paired with
     * onPause below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MineItemMsgActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MineItemMsgActivity");
    }
}
