/*
 * Lets the user edit one field of a store record (company name, address or phone, chosen by the
 * "type" intent extra) and submits the whole record to the server. onCreate binds the views and
 * reads the logged-in username. initIntent then fills the single text box from the extras and
 * shows the province/city/district row only for "addr", and initData wires the clicks and the
 * clear-icon visibility. The fields loaded from the intent are shared state: saveMineMsg sends the
 * box value in place of one of them and the untouched extras for the rest, while the city picker
 * overwrites Province, City and Region. A successful reply posts an EventBus event and closes the
 * screen.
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
import pelnotor.com.bcecap.bean.MineMarketItemBean;
import pelnotor.com.bcecap.bean.MineMarketItemEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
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

public class MineMarketItemActivity extends BaseActivity {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.mine_item_et)
            EditText et_Name;
    @BindView(R.id.mine_item_x)//小X
            ImageView del;
    @BindView(R.id.mine_item_save)
    TextView save;
    @BindView(R.id.marketitem_company)
    LinearLayout ll_cpbg;
    @BindView(R.id.marketitem_city)
    TextView tv_cpaddr;
    /**
     * Which field is being edited: "name", "addr" or "phone". It drives the prefill, the
     * validation and which JSON key takes the edited text; any other value leaves the box empty
     * and sends no companyname, address or phone keys.
     */
    String type;
    String companyname;
    /**
     * Province, City and Region start from the extras and are replaced by picker selections; all
     * three are sent on every save, whatever the type.
     */
    String Province;
    String City;
    String Region;
    String Address;
    String addr;
    String phone;
    String username;
    String yyimg;
    /**
     * Created with the field, but it needs the activity passed to init before showCityPicker can
     * be called.
     */
    CityPickerView mPicker=new CityPickerView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_market_item);
        ButterKnife.bind(this);
        mPicker.init(this);//地址方法的初始化
        setTtileHide();
        // Read once here and sent with every save request.
        username = DataBase.getString("username");
        initIntent();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        companyname = intent.getStringExtra("companyname");
        Province = intent.getStringExtra("province");
        City = intent.getStringExtra("city");
        Region = intent.getStringExtra("region");
        Address=intent.getStringExtra("address");
        addr=intent.getStringExtra("addr");
        phone=intent.getStringExtra("phone");
        yyimg=intent.getStringExtra("yyimg");
        // Prefills the box with the current value of the chosen field, so saving without edits
        // resends that value.
        if (type.equals("name")) {
            et_Name.setText(companyname);
        } else if (type.equals("addr")) {
            et_Name.setText(Address);
        } else if(type.equals("phone")){
            et_Name.setText(phone);
        }
            // Joins the three parts with no separator, e.g. "A", "B", "C" shows "ABC".
            tv_cpaddr.setText(Province + City + Region);
        // The region row is visible only for "addr", so other types cannot open the picker.
        if (type.equals("addr")) {
            ll_cpbg.setVisibility(View.VISIBLE);
        } else {
            ll_cpbg.setVisibility(View.GONE);
        }
    }

    private void initData() {
        del.setClickable(true);
        save.setClickable(true);
        title_back.setClickable(true);
        main_right.setClickable(true);
        del.setOnClickListener(this);
        title_back.setOnClickListener(this);
        main_right.setOnClickListener(this);
        save.setOnClickListener(this);
        ll_cpbg.setClickable(true);
        ll_cpbg.setOnClickListener(this);
        // Sets the clear icon's starting state from the prefilled text, because the watcher below
        // only reacts to later changes.
        if (et_Name.getText().toString() == null || et_Name.getText().toString().equals("")) {
            del.setVisibility(View.GONE);
        } else {
            del.setVisibility(View.VISIBLE);
        }
        et_Name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                // Hides the clear icon whenever the box becomes empty, including after the clear
                // icon sets the text to "".
                if (charSequence.length() == 0) {
                    del.setVisibility(View.GONE);
                } else {
                    del.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_item_x:
                et_Name.setText("");
                break;
            case R.id.judgebj_back:
                finish();
                break;
            // The title-bar action first checks that the box is not empty for the current type;
            // the break inside each check leaves the switch, so saveMineMsg is skipped. The
            // save-button case below calls saveMineMsg directly, with no such check.
            case R.id.main_right:
                if (type.equals("name")) {
                    if (et_Name.getText().toString().isEmpty()) {
                        AppUtils.showToast("请输入公司名称");
                        break;
                    }
                } else if (type.equals("addr")) {
                    if (et_Name.getText().toString().isEmpty()) {
                        AppUtils.showToast("请输入公司地址");
                        break;
                    }
                } else if (type.equals("phone")) {
                    if (et_Name.getText().toString().isEmpty()) {
                        AppUtils.showToast("请输入公司电话");
                        break;
                    }
                }
                saveMineMsg();
                break;
            case R.id.mine_item_save:
                saveMineMsg();
                break;
            case R.id.marketitem_company:
                getAddr();
                break;
            default:
                break;

        }
    }
    /**
     * Configures the three-level picker with the current Province, City and Region as its starting
     * selection, sets the result listener, then shows the picker. Each call builds a new config
     * and sets the listener again.
     */
    private void getAddr(){
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")//标题
                .confirmText("确定")//确认按钮文字
                .cancelText("取消")//取消按钮文字
                .confirTextColor("#46ABEE")//确认按钮文字颜色
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province(Province)
                .city(City)
                .district(Region)
                .provinceCyclic(true)//省份滚轮是否循环滚动
                .cityCyclic(true)//城市滚轮是否循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);

        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only non-null levels overwrite the stored value, so a missing level keeps its
                // earlier text; the label is then rebuilt from all three.
                if (province != null) {
                    Province = province.toString();
                }
                if (city!=null) {
                    City = city.toString();
                }
                if (district!=null){
                    Region = district.toString();
                }
                tv_cpaddr.setText(Province+City+Region);
            }

            @Override
            public void onCancel() {
                // Cancelling leaves Province, City, Region and the label unchanged.
                ToastUtils.showLongToast(MineMarketItemActivity.this, "已取消");
            }
        });

        //显示
        mPicker.showCityPicker();
    }

    /**
     * Builds a JSON object describing the full store record, appends it to the INDEX URL, signs
     * the request with a Key header and sends it asynchronously. The reply is handled on an OkHttp
     * background thread.
     */
    private void saveMineMsg() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditStoreInfomation");
            jsonObject.put("username", username);
            // Only the edited field takes the box value; the other two are resent from the intent
            // extras so the request always carries all three.
            if (type.equals("name")) {
                jsonObject.put("companyname", et_Name.getText().toString());
                jsonObject.put("address", Address);
                jsonObject.put("phone", phone);
            } else if (type.equals("addr")) {
                jsonObject.put("companyname", companyname);
                jsonObject.put("address", et_Name.getText().toString());
                jsonObject.put("phone", phone);
            } else if (type.equals("phone")) {
                jsonObject.put("companyname", companyname);
                jsonObject.put("address",Address);
                jsonObject.put("phone", et_Name.getText().toString());
            }
            jsonObject.put("province", Province);
            jsonObject.put("city", City);
            jsonObject.put("region", Region);
            // File, image data and customer name are sent empty; license is the yyimg extra, or
            // empty when that extra is absent.
            jsonObject.put("filename", "");
            jsonObject.put("imagedata", "");
            jsonObject.put("customername", "");
            jsonObject.put("license",yyimg==null?"":yyimg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended as-is to the end of the base URL, so the whole object travels
        // in the URL of a GET request.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The key is the MD5 of user id + time + a fixed suffix, followed by the same id and time
        // in plain form. For example, id 7 and time T give md5("7"+T+suffix)+"7"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "MD5_SALT_PLACEHOLDER";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built on each save.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)     //设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)        //设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-zero errcode shows the server's errmsg on the UI thread; only errcode 0
                // goes on to parseJsonData, which still runs on the callback thread.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData(data);
                }
            }
        });
    }

    /**
     * Parses the same body again as MineMarketItemBean. On success it notifies EventBus
     * subscribers with a true flag and closes the screen; otherwise it shows a failure toast.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        MineMarketItemBean mineHead = gson.fromJson(data, MineMarketItemBean.class);
        if (mineHead.isSuccess()) {
            EventBus.getDefault().post(new MineMarketItemEventBean(true));
            finish();
        } else {
            AppUtils.showToast("提交失败");
        }
    }

    /**
     * Pairs with onPause so the analytics agent records the period this screen is visible, under a
     * fixed page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MineMarketItemActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MineMarketItemActivity");
    }
}
