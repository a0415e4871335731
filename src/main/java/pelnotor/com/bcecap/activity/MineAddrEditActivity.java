/*
 * Lets the user create a new delivery address, or edit or delete an existing one. initData reads
 * the address and its tid from the launching Intent, fills the form when editing, and routes taps
 * on the bound views to onClick. Saving checks the form, then POSTs the fields as JSON. Deleting
 * sends a GET with the JSON in the URL. Both requests carry a Key header built from an MD5 hash,
 * the stored user tid and a time string. OkHttp callbacks run off the main thread, so they hand
 * results to mhandler, which shows toasts and dismisses the progress dialog; on success it also
 * posts a MineAddrEditEventBean through EventBus and finishes.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MineAddrDeleteBean;
import pelnotor.com.bcecap.bean.MineAddrEditBean;
import pelnotor.com.bcecap.bean.MineAddrEditEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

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

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改新建地址界面
 */

public class MineAddrEditActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout title_back;

    @BindView(R.id.main_right_bg)
    FrameLayout main_right_bg;

    @BindView(R.id.addr_edit_name)
    EditText etName;
    @BindView(R.id.addr_edit_phone)
    EditText etPhone;
    @BindView(R.id.addr_edit_addrbg)
    LinearLayout bg_addr;
    @BindView(R.id.addr_edit_province)
    TextView tvProvince;
    @BindView(R.id.addr_edit_city)
    TextView tvCity;
    @BindView(R.id.addr_edit_region)
    TextView tvRegion;
    @BindView(R.id.mine_addr_addr)
    EditText etAddr;
    @BindView(R.id.mine_addr_zipcode)
    EditText etZipcode;

    @BindView(R.id.mine_addr_select_bg)
    LinearLayout bg_select;
    @BindView(R.id.mine_addr_select_image)
    ImageView img_select;

    @BindView(R.id.mine_addr_sure)
    TextView tvSure;

    /**
     * One picker is reused by every getAddr call; initData initializes it with this activity
     * before any click listener is registered.
     */
    CityPickerView mPicker;
    /**
     * Province, City and Region hold the chosen area and are sent by sendContent as they stand.
     * initData overwrites this initial value with the Intent extra, which is null when the extra
     * is absent.
     */
    String Province = "浙江省";
    String City;
    String Region;
    /**
     * These four only seed the form when editing; sendContent reads the EditTexts instead, so
     * later typing is what gets sent.
     */
    String Address;
    String fldPhone;
    String fldUsername;
    String zipcode;
    /**
     * Default-address flag, toggled by the check row and sent as isdefault 1 or 0.
     */
    boolean isSelect;

    /**
     * tid identifies the server record for update and delete and is 0 when the extra is missing;
     * isNew chooses insert or update and hides the delete button.
     */
    int tid;
    boolean isNew;
    /**
     * Logged-in user name read once from DataBase and sent with both requests.
     */
    String username;
    MyDialog myDialog;
    /**
     * Message codes for mhandler: SENDCONTENT carries a MineAddrEditBean, DELETE a
     * MineAddrDeleteBean, and ERROR a raw JSON string.
     */
    private static final int SENDCONTENT = 1;
    private static final int DELETE = 2;
    private static final int ERROR = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_addr_edit);
        setTtileHide();
        // Binding must come before initData, which reads and writes the bound views; before
        // binding those fields are null.
        ButterKnife.bind(this);
        initData();
        initView();//已做空处理
    }

    private void initView() {

    }

    private void initData() {
        myDialog = new MyDialog(this);
        //解析intent信息
        Intent intent = getIntent();
        tid = intent.getIntExtra("tid", 0);
        isNew = intent.getBooleanExtra("isNew", false);
        Province = intent.getStringExtra("Province");
        City = intent.getStringExtra("City");
        Region = intent.getStringExtra("Region");
        Address = intent.getStringExtra("addr");
        fldPhone = intent.getStringExtra("phone");
        fldUsername = intent.getStringExtra("name");
        zipcode = intent.getStringExtra("zipcode");
        int isdefault = intent.getIntExtra("isdefault", 0);

        // Only an existing address prefills the form. An isdefault of 0 starts unchecked and any
        // other value starts checked. The delete button is shown only in this case.
        if (!isNew) {
            etName.setText(fldUsername);
            etPhone.setText(fldPhone);
            tvProvince.setText(Province);
            tvCity.setText(City);
            tvRegion.setText(Region);
            etAddr.setText(Address);
            etZipcode.setText(zipcode);
            if (isdefault == 0) {
                img_select.setImageResource(R.mipmap.eva_check_no);
                isSelect = false;
            } else {
                img_select.setImageResource(R.mipmap.eva_check);
                isSelect = true;
            }
            main_right_bg.setVisibility(View.VISIBLE);

        } else {
            main_right_bg.setVisibility(View.GONE);
        }

        mPicker = new CityPickerView();
        username = DataBase.getString(GlobalContant.USER_NAME);
        mPicker.init(this);

        bg_addr.setClickable(true);
        tvSure.setClickable(true);
        bg_select.setClickable(true);
        main_right_bg.setClickable(true);
        title_back.setClickable(true);

        // The activity itself is the listener, so each of these views reaches onClick, which tells
        // them apart by id.
        bg_addr.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        bg_select.setOnClickListener(this);
        main_right_bg.setOnClickListener(this);
        title_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回关闭界面
            case R.id.title_back:
                finish();
                break;
            //保存地址
            case R.id.mine_addr_sure:
                //校验各部分非空
                String name = etName.getText().toString();
                // Checks run in order (name, phone, region, street), and the first empty one shows
                // its toast and stops the save. Region is read from the field set by the Intent or
                // the picker, not from tvRegion. The zipcode is not checked. These checks look at
                // untrimmed text, while sendContent trims before sending.
                if (name == null || name.isEmpty()) {
                    AppUtils.showToast("请输入收货人姓名");
                    return;
                } else {
                    String phone = etPhone.getText().toString();
                    if (phone == null || phone.isEmpty()) {
                        AppUtils.showToast("请输入手机号码");
                        return;
                    } else {
                        if (Region == null || Region.isEmpty()) {
                            AppUtils.showToast("请输入省市区");
                            return;
                        } else {
                            String addr = etAddr.getText().toString();
                            if (addr == null || addr.isEmpty()) {
                                AppUtils.showToast("请输入街道地址");
                                return;
                            } else {
                                //进行信息上传
                                sendContent();
                            }
                        }
                    }
                }
                break;
            //弹出对话框
            case R.id.main_right_bg:
                showNormalDialog();
                break;
            //选择地址
            case R.id.addr_edit_addrbg:
                //先关闭输入改为选择
                if(isSoftShowing()) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getAddr();
                break;
            //设置默认地址
            case R.id.mine_addr_select_bg:
                // Only the flag and icon change here; the server learns the new value only when
                // the address is saved.
                if (isSelect) {
                    img_select.setImageResource(R.mipmap.eva_check_no);
                    isSelect = false;
                } else {
                    img_select.setImageResource(R.mipmap.eva_check);
                    isSelect = true;
                }
                break;
        }
    }

    /**
     * 对话框部分
     */
    private void showNormalDialog() {
        // Only the positive button deletes; the negative button does nothing beyond the dialog
        // closing.
        final AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提醒");
        normaldialog.setMessage("确定要删除吗？");
        normaldialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除地址
                deleteAddr();
            }
        });
        normaldialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // 显示
        normaldialog.show();
    }

    /**
     * The keyboard counts as shown when the visible frame ends above two thirds of the decor view
     * height. With a height of 1920 the limit is 1920 * 2 / 3 = 1280; a keyboard leaving bottom at
     * 1100 gives true, while no keyboard (bottom about 1920) gives false. Multiplying first keeps
     * integer division from turning 2 / 3 into 0.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight * 2 / 3 > rect.bottom;
    }

    private void deleteAddr() {
        // The progress dialog shown here is dismissed by mhandler in every branch it handles.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "DelAddress");
            jsonObject.put("username", username);
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //封装json
        URL = URL + jsonObject.toString();
        //解析key
        String time = AppUtils.getTime();
        // The key is the MD5 of user tid + time + a fixed suffix, followed by the tid and time in
        // plain form. For tid 42 and time T it is md5("42" + T + suffix) + "42" + T, so the
        // receiver can rebuild the hash from the tail.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        //开始连接
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(20, TimeUnit.SECONDS) // 读取超时时间
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so results are sent through
        // mhandler rather than touching views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure builds error JSON in the same errcode/errmsg shape as a server
                // error, so the ERROR case parses both the same way.
                mhandler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String data = response.body().string();
                // The body is first read as BaseErrorBean: a nonzero errcode sends the raw text to
                // ERROR, otherwise it is parsed again as MineAddrDeleteBean, whose isSuccess is
                // checked in the handler.
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if(baseErrorBean.getErrcode() != 0){
                    mhandler.obtainMessage(ERROR,data).sendToTarget();
                }else{
                    Gson gson = new Gson();
                    MineAddrDeleteBean bean = gson.fromJson(data, MineAddrDeleteBean.class);
                    mhandler.obtainMessage(DELETE, bean).sendToTarget();
                }
            }
        });
    }

    private void sendContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX1;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        JSONObject jsonObject = new JSONObject();
        try {
            // A new address uses IstAddress without a tid; an edit uses UpdateAddress and names
            // the record by tid.
            if (isNew) {
                jsonObject.put("function", "IstAddress");
            } else {
                jsonObject.put("function", "UpdateAddress");
                jsonObject.put("tid",tid);
            }
            jsonObject.put("receiveUser", etName.getText().toString().trim());
            jsonObject.put("phone", etPhone.getText().toString().trim());
            jsonObject.put("province", Province);
            jsonObject.put("city", City);
            jsonObject.put("zipcode", etZipcode.getText().toString().trim());
            jsonObject.put("district", Region);
            jsonObject.put("address", etAddr.getText().toString().trim());
            jsonObject.put("username", username);
            jsonObject.put("isdefault", isSelect?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FormBody.Builder params = new FormBody.Builder();
        // The whole JSON object travels as one form field named data, POSTed to INDEX1 with the
        // same style of Key header as deleteAddr.
        params.add("data", jsonObject.toString());
        FormBody build = params.build();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(20, TimeUnit.SECONDS) // 读取超时时间
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mhandler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                MineAddrEditBean bean = gson.fromJson(data, MineAddrEditBean.class);
                // Only a successful bean goes to SENDCONTENT; anything else passes the raw body to
                // ERROR so its errmsg can be shown.
                if (bean.isSuccess()) {
                    mhandler.obtainMessage(SENDCONTENT, bean).sendToTarget();
                } else {
                    mhandler.obtainMessage(ERROR,data).sendToTarget();
                }
            }
        });

    }

    /**
     * 地址弹出框部分
     */
    private void getAddr() {

        // The picker starts at the current Province, City and Region each time, so reopening it
        // returns to the last choice.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")//标题
                .confirmText("确定")//确认按钮文字
                .cancelText("取消")//取消按钮文字
                .confirTextColor("#46ABEE")//确认按钮文字颜色
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级，
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province(Province)
                .city(City)
                .district(Region)
                .provinceCyclic(true)//省份滚轮是否循环滚动
                .cityCyclic(true)//城市滚轮是否循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setLineHeigh(1)//中间横线的高度
                .setShowGAT(true)
                .build();

        mPicker.setConfig(cityConfig);
        // The listener is set again on every open, replacing the previous one.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                //省份
                if (province != null) {
                    // Each level is updated only when the picker passes it non-null; a null level
                    // keeps its earlier value and label.
                    Province = province.toString().trim();
                    tvProvince.setText(Province);
                }
                //城市
                if (city != null) {
                    City = city.toString().trim();
                    tvCity.setText(City);
                }
                //地区
                if (district != null) {
                    Region = district.toString().trim();
                    tvRegion.setText(Region);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the stored selection and labels stay unchanged.
                ToastUtils.showLongToast(MineAddrEditActivity.this, "已取消");
            }
        });

        mPicker.showCityPicker();
    }


    /**
     * The Handler is created with the activity on the main thread and bound to its Looper, so
     * handleMessage may update views and finish the activity.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SENDCONTENT:
                    MineAddrEditBean mineAddrEditBean = (MineAddrEditBean) msg.obj;
                    if(mineAddrEditBean.isSuccess()){
                        if(isNew)
                            AppUtils.showToast("新增地址成功");
                        else
                            AppUtils.showToast("修改地址成功");
                        myDialog.dialogDismiss();
                        // The event is posted before finishing so subscribers learn the address
                        // set changed.
                        EventBus.getDefault().post(new MineAddrEditEventBean(true));
                        finish();
                    }else{
                        // On this branch msg.obj's text is parsed as BaseErrorBean. A nonzero
                        // errcode shows its errmsg; otherwise the bean's own message is shown.
                        myDialog.dialogDismiss();
                        BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                        if(baseErrorBean.getErrcode() != 0){
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }else {
                            AppUtils.showToast(mineAddrEditBean.getMessage());
                        }
                    }

                    break;
                case DELETE:
                    MineAddrDeleteBean deleteBean = (MineAddrDeleteBean) msg.obj;
                    // A reply can pass the errcode check in deleteAddr and still report isSuccess
                    // false; it then gets a generic failure toast and the screen stays open.
                    if(deleteBean.isSuccess()){
                        AppUtils.showToast("删除地址成功");
                        EventBus.getDefault().post(new MineAddrEditEventBean(true));
                        myDialog.dialogDismiss();
                        finish();
                    }else {
                        AppUtils.showToast("删除地址失败");
                        myDialog.dialogDismiss();
                    }

                    break;
                case ERROR:
                    // msg.obj here is always a JSON string, either the server body or the text
                    // built in onFailure. After the toast the screen stays open so the user can
                    // retry.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };
}
