/*
 * Runs a reverse part lookup: the user enters a VIN and an OE part number, and the server says
 * whether that part fits the vehicle. Pressing the matching button runs showResult, which checks
 * both fields and starts a signed VIN request; its reply reaches the handler, which fills the car
 * panel and chains a second request for the part. The part reply comes back to the handler as
 * well, which shows the part details and the list of matching OE codes. One shared custom
 * KeyboardView replaces the system keyboard for both fields. The VIN can also come from the camera
 * activity through onActivityResult, and the OE number from a speech dialog.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.DictationResult;
import pelnotor.com.bcecap.bean.FittingBean;
import pelnotor.com.bcecap.bean.VinBean;
import pelnotor.com.bcecap.camera.ACameraActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.utils.VinUtil;
import pelnotor.com.bcecap.widget.ClearEditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述:逆向查询主页
 */
public class ReverseFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "MainActivity";
    /**
     * Message codes for the handler. FIND_VIN carries a VinBean as msg.obj, NO_VIN and
     * FITTING_NO_OE carry nothing, FITTING_INFO carries a FittingBean and ERROR carries the raw
     * response string.
     */
    private static final int FIND_VIN = 0;
    private static final int NO_VIN = 1;
    // 未查询到OE号
    private static final int FITTING_NO_OE = 2;
    private static final int FITTING_INFO = 3;
    /**
     * Request code for the camera activity. It is matched only in onActivityResult, never in the
     * handler, so sharing the number range with the message codes causes no clash.
     */
    private static final int TAKEPHOTO_CODE = 4;
    private static final int ERROR = 5;

    /**
     * One KeyboardView serves both inputs. Whichever of definKey or definVinKey ran last decides
     * which EditText receives its keys.
     */
    private KeyboardView keyboardView;

    // 数字键盘
    private Keyboard numberKey;

    /**
     * True while the llKey panel is treated as shown. It is set on touch of either input and
     * cleared by back, the matching button or the blank area. The back-key listeners consume the
     * event only while it is true.
     */
    private boolean isShow;

    private EditText etMatchOE;
    private ListView lvMatchOE;
    private Button btnShare;
    private Button btnReverse;
    private View view;
    TextView shipei;
    TextView cheliang;
    TextView peijian;
    /**
     * The vehicle fields below start as empty strings, and each FIND_VIN overwrites them from the
     * first VIN result. brandName is also sent in the part query and passed to the detail screen.
     */
    private String brand = "";
    private String brandName = "";
    /**
     * Sent as cxid in the part query built in FIND_VIN. It is never shown on screen.
     */
    private String cartypecode = "";
    private String cartype = "";
    private String engineDesc = "";
    private String group = "";
    private String cfgLeve = "";
    private String enginetype = "";
    private String classify = "";
    private String yearParrent = "";
    private ImageView ivReverseCamera;
    private ImageView ivReverseCameraDelete;
    private ImageView ivReverseVoice;
    private ImageView ivReverseVoiceDelete;

    private TextView tvCarBrand;

    private TextView tvCarModel;
    private TextView tvCarVender;
    private TextView tvCarSeries;
    private TextView tvCarGroup;
    private TextView tvCarType;
    private TextView tvCarStyle;
    private TextView tvCarDisplacement;
    private TextView tvCarEnginType;
    private TextView tvFittingName;
    private TextView tvFittingModel;
    private TextView tvFittingVender;
    private TextView tvFittingBrand;
    private TextView tvFittingToCarType;
    private TextView tvIsMatch;
    private TextView tvNotMatch;
    private LinearLayout llMatchOE;
    private LinearLayout llCar;
    private LinearLayout llFittingInfo;
    private LinearLayout llMatch;
    private View viewById;
    private LinearLayout llKey;
    private Button btnMatching;
    private ClearEditText etReverseVIN;
    private ClearEditText etReverseOE;

    /**
     * Trimmed copies taken in showResult. oe is read again in FIND_VIN when the second URL is
     * built, so the part query uses the OE value from when the button was pressed, not the field's
     * current text.
     */
    private String vin;
    private String oe;
    /**
     * Part name from the last FITTING_INFO reply, forwarded to ProDetailActivity on a list click.
     */
    String pname;
    /**
     * Matching OE codes from the last FITTING_INFO reply. MatchOeAdapter and the item click
     * listener both index into this same list, so it stays null until the first FITTING_INFO.
     */
    private List<FittingBean.SuitcodeBean> suitcode;
    private ScrollView svResult;

    String username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the context from UiUtil and no parent. The returned view becomes the
        // fragment's root, and every findViewById call below searches it.
        view = View.inflate(UiUtil.getContext(), R.layout.fragment_reverse, null);
        username = PrefUtil.getString(getActivity(), GlobalContant.USER_NAME, null);
        // 标签
        shipei = (TextView) view.findViewById(R.id.shipei);
        cheliang = (TextView) view.findViewById(R.id.cheliang);
        peijian = (TextView) view.findViewById(R.id.peijian);
        // initView must run before initData, because initData attaches listeners to the views that
        // initView looks up.
        initView();
        initData();
        return view;
    }

    /**
     * Looks up all widgets in the root view and stores them in fields. No listeners are set here.
     */
    private void initView() {
        lvMatchOE = (ListView) view.findViewById(R.id.lv_match_OE);
        llCar = (LinearLayout) view.findViewById(R.id.ll_car);
        llFittingInfo = (LinearLayout) view.findViewById(R.id.ll_fitting_info);
        llMatch = (LinearLayout) view.findViewById(R.id.ll_match);
        viewById = view.findViewById(R.id.view);
        llKey = (LinearLayout) view.findViewById(R.id.ll_key);
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        btnMatching = (Button) view.findViewById(R.id.btn_matching);
        svResult = (ScrollView) view.findViewById(R.id.sv_result);
        //底部Vin
        etReverseVIN = (ClearEditText) view.findViewById(R.id.et_reverse_VIN);
        ivReverseCamera = (ImageView) view.findViewById(R.id.iv_reverse_camera);
        ivReverseCameraDelete = (ImageView) view.findViewById(R.id.iv_reverse_camera_delete);
        //底部OE
        etReverseOE = (ClearEditText) view.findViewById(R.id.et_reverse_OE);
        ivReverseVoice = (ImageView) view.findViewById(R.id.iv_reverse_voice);
        ivReverseVoiceDelete = (ImageView) view.findViewById(R.id.iv_reverse_voice_delete);
        //中间适配
        tvIsMatch = (TextView) view.findViewById(R.id.tv_is_match);
        tvNotMatch = (TextView) view.findViewById(R.id.tv_not_match);
        llMatchOE = (LinearLayout) view.findViewById(R.id.ll_match_OE);
        etMatchOE = (EditText) view.findViewById(R.id.et_match_OE);
        //汽车信息
        tvCarBrand = (TextView) view.findViewById(R.id.tv_car_brand);
        tvCarModel = (TextView) view.findViewById(R.id.tv_car_model);
        tvCarVender = (TextView) view.findViewById(R.id.tv_car_vender);
        tvCarSeries = (TextView) view.findViewById(R.id.tv_car_series);
        tvCarGroup = (TextView) view.findViewById(R.id.tv_car_group);
        tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
        tvCarStyle = (TextView) view.findViewById(R.id.tv_car_style);
        tvCarDisplacement = (TextView) view.findViewById(R.id.tv_car_displacement);
        tvCarEnginType = (TextView) view.findViewById(R.id.tv_car_engin_type);
        //配件详情
        tvFittingName = (TextView) view.findViewById(R.id.tv_fitting_name);
        tvFittingModel = (TextView) view.findViewById(R.id.tv_fitting_model);
        tvFittingVender = (TextView) view.findViewById(R.id.tv_fitting_vender);
        tvFittingBrand = (TextView) view.findViewById(R.id.tv_fitting_brand);
        tvFittingToCarType = (TextView) view.findViewById(R.id.tv_fitting_to_car_type);
    }

    /**
     * Wires click, touch, text, key and list listeners. Touch on either input shows the custom
     * keyboard, text changes swap each field's icon pair, and back hides the key panel.
     */
    private void initData() {
        ivReverseVoice.setOnClickListener(this);
        btnMatching.setOnClickListener(this);
        viewById.setOnClickListener(this);
        ivReverseCameraDelete.setOnClickListener(this);
        ivReverseVoiceDelete.setOnClickListener(this);
        ivReverseCamera.setOnClickListener(this);
        //OE输入框
        etReverseOE.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch on the OE field makes it focusable, shows the key panel, suppresses
                // the system IME and rebuilds the keyboard bound to OE. Both branches do the same
                // work, so the keyboard is always retargeted to OE.
                etReverseOE.setFocusable(true);
                etReverseOE.setFocusableInTouchMode(true);
                llKey.setVisibility(View.VISIBLE);
                hideSoftInputMethod();
                isShow = true;
                if (numberKey == null) {
                    definKey();
                    isShow = true;
                    showKeyboard();
                } else {
                    definKey();
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;
                }
                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still happen as usual.
                return false;
            }

        });
        //VIN码输入框
        etReverseVIN.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Mirrors the OE touch handler, but definVinKey binds the keyboard's keys to the
                // VIN field instead.
                etReverseVIN.setFocusableInTouchMode(true);
                etReverseVIN.setFocusable(true);
                llKey.setVisibility(View.VISIBLE);
                hideSoftInputMethod();
                isShow = true;
                if (numberKey == null) {
                    definVinKey();
                    isShow = true;
                    showKeyboard();
                } else {
                    definVinKey();
                    isShow = true;
                    hideSoftInputMethod();
                    showKeyboard();
                }
                return false;
            }

        });
        //VIN码输入监听
        etReverseVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty VIN shows the clear icon in place of the camera icon. Clearing the
                // text, for example through iv_reverse_camera_delete, brings the camera icon back.
                if (s.toString().length() > 0) {
                    ivReverseCamera.setVisibility(View.GONE);
                    ivReverseCameraDelete.setVisibility(View.VISIBLE);
                } else {
                    ivReverseCamera.setVisibility(View.VISIBLE);
                    ivReverseCameraDelete.setVisibility(View.GONE);
                }
            }
        });
        //OE号输入监听
        etReverseOE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same swap for the OE field, between the voice icon and its clear icon.
                if (s.toString().length() > 0) {
                    ivReverseVoice.setVisibility(View.GONE);
                    ivReverseVoiceDelete.setVisibility(View.VISIBLE);
                } else {
                    ivReverseVoice.setVisibility(View.VISIBLE);
                    ivReverseVoiceDelete.setVisibility(View.GONE);
                }
            }
        });
        //VIN码输入-隐藏键盘
        etReverseVIN.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // OnKeyListener receives both the down and the up event. The down event hides the
                // panel, clears isShow and is consumed. The matching up event then finds isShow
                // false and is passed on. When the panel is already hidden, back passes through
                // untouched.
                if (keyCode == KeyEvent.KEYCODE_BACK && isShow) {
                    llKey.setVisibility(View.GONE);
                    isShow = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
        //OE输入-隐藏键盘
        etReverseOE.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same back handling as the VIN field, using the same shared isShow flag.
                if (keyCode == KeyEvent.KEYCODE_BACK && isShow) {
                    llKey.setVisibility(View.GONE);
                    isShow = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
        //单击OE出现详情
        lvMatchOE.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes suitcode, the list the adapter displays, so row i opens the
                // detail screen for suitcode[i]. The car type is read back from tvCarModel, which
                // setDatafor filled from cartype.
                String oeNum = suitcode.get(position).getSuitcode();
                Intent intent = new Intent(getActivity(), ProDetailActivity.class);
                String carType = tvCarModel.getText().toString().trim();
                intent.putExtra("cartype", carType);
                intent.putExtra("pname", pname);
                intent.putExtra("brandname", brandName);
                intent.putExtra("oecode", oeNum);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches clicks by view id. The ids handled here are the ones registered in initData
        // plus iv_result_camera.
        switch (v.getId()) {
            // 逆向查询VIN码相机删除
            case R.id.iv_reverse_camera_delete:
                etReverseVIN.setText("");
                break;
            // 逆向查询语音搜索
            case R.id.iv_reverse_voice:
                speakTo();
                break;
            case R.id.iv_reverse_voice_delete:
                etReverseOE.setText("");
                break;
            case R.id.iv_result_camera:
            case R.id.iv_reverse_camera:
                intent = new Intent(getActivity(), ACameraActivity.class);
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult with TAKEPHOTO_CODE.
                startActivityForResult(intent, TAKEPHOTO_CODE);
                break;
            case R.id.btn_matching:
                // Hides the key panel before querying so the result area is visible.
                llKey.setVisibility(View.GONE);
                isShow = false;
                showResult();
                break;
            //逆向查询点击空白隐藏软键盘
            case R.id.view:
                // A tap on the blank view only hides the key panel. It does not touch the
                // keyboardView's own visibility.
                llKey.setVisibility(View.GONE);
                isShow = false;
                break;
        }

    }

    private void showResult() {
        // Hides the keyboard view itself, while onClick has already hidden its enclosing llKey
        // panel.
        keyboardView.setVisibility(View.GONE);
        vin = etReverseVIN.getText().toString().trim();
        oe = etReverseOE.getText().toString().trim();
        // Checks run in order: empty VIN, then empty OE, then VIN format. Only when all three pass
        // is a request sent. For example, an empty VIN with OE "123" shows only the first toast.
        if (TextUtils.isEmpty(vin)) {
            //如果vin码为空弹出提示
            ToastUtil.show("请先输入Vin码");
        } else if (TextUtils.isEmpty(oe)) {
            //如果oe号为空弹出提示
            ToastUtil.show("请先输入OE号");
        } else {
            //验证vin码
            Boolean isVin = VinUtil.checkVin(vin);
            if (isVin) {//如果是vin码
                String username = PrefUtil.getString(getContext(), GlobalContant.USER_NAME, "");
                // The query is a JSON object text appended straight onto VIN_SEARCH. For vin ABC
                // and username u the suffix is {"vinCode":"ABC","username":"u"}.
                String url = GlobalContant.VIN_SEARCH + "{\"vinCode\":\"" + vin + "\",\"username\":\"" + username + "\"}";
                checkVinGetData(url);
            } else {
                ToastUtil.show("Vin码不正确！");
            }
        }
    }

    /**
     * Copies the stored vehicle fields into the car TextViews. It runs from the handler on the
     * thread that owns the views. Each if/else writes "" for an empty field and the value
     * otherwise.
     */
    private void setDatafor() {
        tvCarBrand.setText(brand);
        if (group.equals("")) {
            tvCarGroup.setText("");
        } else {
            tvCarGroup.setText(group);
        }
        if (cartype.equals("")) {
            tvCarModel.setText("");
        } else {
            tvCarModel.setText(cartype);
        }
        if (brandName.equals("")) {
            tvCarVender.setText("");
        } else {
            tvCarVender.setText(brandName);
        }
        if (classify.equals("")) {
            tvCarSeries.setText("");
        } else {
            tvCarSeries.setText(classify);
        }
        if (cfgLeve.equals("")) {
            tvCarType.setText("");
        } else {
            tvCarType.setText(cfgLeve);
        }
        if (engineDesc.equals("")) {
            tvCarDisplacement.setText("");
        } else {
            tvCarDisplacement.setText(engineDesc);
        }
        if (yearParrent.equals("")) {
            tvCarStyle.setText("");
        } else {
            tvCarStyle.setText(yearParrent);
        }
        if (enginetype.equals("")) {
            tvCarEnginType.setText("");
        } else {
            tvCarEnginType.setText(enginetype);
        }
    }

    /**
     * Sends the VIN lookup asynchronously. OkHttp calls back on a background thread, so the
     * callback only parses the reply and posts a message, and the handler does all view work.
     */
    private void checkVinGetData(String url) {
        String time = AppUtils.getTime();
        // The Key header is md5(tid + time + a fixed secret string) followed by tid and time in
        // plain text. For example, tid 7 and time T give md5("7T…") + "7" + "T".
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each call. The request is a GET with the signed header.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                String data = null;
                try {
                    // The body can be read only once, so the text is kept in data for the checks
                    // below. A read error ends the callback without posting anything.
                    data = response.body().string();
                    LogUtil.e("SelectCarActivity", data);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The first character of the reply decides the outcome. A JSON object means no
                // vehicle was found. A JSON array is the vehicle list. Any other start posts no
                // message at all.
                if (data.startsWith("{")) {
                    //说明不是vin
                    LogUtil.e("SelectCarActivity", data);
                    handler.sendEmptyMessage(NO_VIN);
                } else if (data.startsWith("[")) {
                    // The array is wrapped so that it maps onto VinBean's Vin list. For example,
                    // [{...}] becomes {Vin:[{...}]}. Gson's default reader accepts the unquoted
                    // key.
                    data = "{Vin:" + data + "}";
                    LogUtil.e("SelectCarActivity", data);
                    Gson gson = new Gson();
                    VinBean bean = gson.fromJson(data, VinBean.class);
                    // obtainMessage attaches the bean as msg.obj, and sendToTarget queues it on
                    // the handler's thread.
                    handler.obtainMessage(FIND_VIN, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * Sends the part-fit query with the same signing scheme as checkVinGetData. The reply is
     * parsed twice: first as BaseErrorBean to read errcode, then as FittingBean only when errcode
     * is 0.
     */
    private void checkFittingGetData(String url) {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                String data = null;
                try {
                    data = response.body().string();
                    LogUtil.e("SelectCarActivity", data);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Gson gson = new Gson();
                LogUtil.e("datadatadata", data);
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode forwards the raw text, and ERROR parses it again to read
                // errmsg.
                if (baseErrorBean.getErrcode() != 0) {
                    //接口返回错误
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    FittingBean fittingBean = gson.fromJson(data, FittingBean.class);
                    String brandname = fittingBean.getBrandname();
                    // A successful reply with an empty brandname counts as the OE number not being
                    // found.
                    if (TextUtils.isEmpty(brandname)) {
                        handler.sendEmptyMessage(FITTING_NO_OE);
                    } else {
                        handler.obtainMessage(FITTING_INFO, fittingBean).sendToTarget();
                    }
                }
            }
        });
    }



    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * handleMessage changes views, so that thread must be the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIND_VIN:

                    // Only the first vehicle in the list is used. Its fields fill the shared
                    // vehicle fields, and its cartypecode and brandName feed the part query.
                    VinBean bean = (VinBean) msg.obj;
                    List<VinBean.vinBean> vinBeanList = bean.getVin();
                    brand = vinBeanList.get(0).getBrand();
                    brandName = vinBeanList.get(0).getBrandName();
                    cartypecode = vinBeanList.get(0).getCartypecode();
                    cartype = vinBeanList.get(0).getVehicleName();
                    engineDesc = vinBeanList.get(0).getEngineDesc();
                    group = vinBeanList.get(0).getGroupName();
                    cfgLeve = vinBeanList.get(0).getCfgLevel();
                    enginetype = vinBeanList.get(0).getEngineStyle();
                    classify = vinBeanList.get(0).getFamilyName();
                    yearParrent = vinBeanList.get(0).getYearPattern();
                    // The car panel text is filled before the part request starts, so the car
                    // details are already set whichever way the second request ends.
                    setDatafor();
                    String username = PrefUtil.getString(getContext(), GlobalContant.USER_NAME,
                            "");
                    // 查询适配码
                    String url = GlobalContant.REVERSE_CHECK_FITTING + "{\"cxid\":\""
                            + cartypecode + "\",\"oecode\":\"" + oe + "\",\"brandname\":\""
                            + brandName + "\",\"username\":\"" + username + "\"}";
                    // The part query starts only after a vehicle was found, so the two requests
                    // always run one after the other.
                    checkFittingGetData(url);
                    break;
                case NO_VIN:
                    // Only shows a toast. The visibility of the result sections is left as it was.
                    ToastUtil.show("无查询结果");
                    break;
                case FITTING_NO_OE:
                    // Keeps the car section and its label visible, and hides the match and part
                    // sections with their labels.
                    ToastUtil.show("OE号没有查询到");
                    llMatch.setVisibility(View.GONE);
                    shipei.setVisibility(View.GONE);
                    llCar.setVisibility(View.VISIBLE);
                    cheliang.setVisibility(View.VISIBLE);
                    llFittingInfo.setVisibility(View.GONE);
                    peijian.setVisibility(View.GONE);
                    break;
                case FITTING_INFO:
                    FittingBean fittingBean = (FittingBean) msg.obj;
                    // Joins the model names with newlines and no trailing newline. For example,
                    // names A, B, C become "A\nB\nC".
                    String cxdetailStr = "";
                    //配件适配信息
                    int suit = fittingBean.getSuit();
                    String fittingBrandname = fittingBean.getBrandname();
                    String oecode = fittingBean.getOecode();
                    pname = fittingBean.getPname();
                    // 匹配的OE号
                    suitcode = fittingBean.getSuitcode();
                    LogUtil.e("111111111111", suitcode.size() + "");
                    // 适用车型
                    List<FittingBean.CxdetailBean> cxdetail = fittingBean.getCxdetail();
                    for (int i = 0; i < cxdetail.size(); i++) {
                        if (i == cxdetail.size() - 1) {
                            cxdetailStr += cxdetail.get(i).getMxcxname();
                        } else {
                            cxdetailStr += cxdetail.get(i).getMxcxname() + "\n";
                        }
                    }
                    //拼接适配OE号
                    String suitOE = "";
                    // Builds the OE codes into one newline-joined string, the same way as
                    // cxdetailStr.
                    for (int i = 0; i < suitcode.size(); i++) {
                        if (i == suitcode.size() - 1) {
                            suitOE += suitcode.get(i).getSuitcode();
                        } else {
                            suitOE += suitcode.get(i).getSuitcode() + "\n";
                        }
                    }


                    // suit 0 shows the not-matched text and the list of codes that do fit. suit 1
                    // shows the matched text and hides the list. Any other value leaves those
                    // three views as they were.
                    if (suit == 0) {
                        // suit 0配件不匹配 其他车型适配  1配件匹配当前vin车型
                        tvIsMatch.setVisibility(View.GONE);
                        tvNotMatch.setVisibility(View.VISIBLE);
                        llMatchOE.setVisibility(View.VISIBLE);
                        lvMatchOE.setAdapter(new MatchOeAdapter());
                        // Must run after setAdapter, because it reads the adapter to measure the
                        // rows.
                        setListViewHeightBasedOnChildren(lvMatchOE);

                    } else if (suit == 1) {
                        tvIsMatch.setVisibility(View.VISIBLE);
                        tvNotMatch.setVisibility(View.GONE);
                        llMatchOE.setVisibility(View.GONE);

                    }
                    //显示配件
                    tvFittingBrand.setText(fittingBrandname);
                    // The model field always shows this fixed text, whatever the reply holds.
                    tvFittingModel.setText("未知信息");
                    tvFittingName.setText(pname);
                    tvFittingToCarType.setText(cxdetailStr);
                    tvFittingVender.setText(fittingBrandname);
                    //数据显示
                    llMatch.setVisibility(View.VISIBLE);
                    shipei.setVisibility(View.VISIBLE);
                    llCar.setVisibility(View.VISIBLE);
                    cheliang.setVisibility(View.VISIBLE);
                    llFittingInfo.setVisibility(View.VISIBLE);
                    peijian.setVisibility(View.VISIBLE);
                    break;
                //接口请求不成功数据
                case ERROR:
                    // msg.obj is the raw response string posted from checkFittingGetData, parsed
                    // again here to read errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson
                            (msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;

            }
        }
    };
    // 匹配OE
    class MatchOeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows suitcode at the moment of the call.
            return suitcode.size();
        }

        @Override
        public FittingBean.SuitcodeBean getItem(int position) {
            return suitcode.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, which matches the index the click listener uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new matchoe_list row showing one OE code.
            View view = View.inflate(getActivity(), R.layout.matchoe_list, null);
            TextView tv_oe_item = (TextView) view.findViewById(R.id.tv_oe_item);
            tv_oe_item.setText(getItem(position).getSuitcode());
            return view;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a non-null intent with RESULT_OK and TAKEPHOTO_CODE is processed. Every other
        // combination does nothing.
        super.onActivityResult(requestCode, resultCode, intent);

        if (intent != null) {


            intent.getData();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    switch (requestCode) {
                        case TAKEPHOTO_CODE://调用相机返回识别结果
                            String result = intent.getStringExtra("result");
                            // The recognition result must contain "vin" before any parsing.
                            // Otherwise the user is asked to take the photo again.
                            if(TextUtils.isEmpty(result)||!result.contains("vin")){
                                ToastUtil.show("识别有误，请重新拍照");
                                return;
                            }
                            String username = PrefUtil.getString(getActivity(), GlobalContant.USER_NAME, "");
                            // The raw result is logged to the server before parsing, so even
                            // results that yield an empty VIN are still logged.
                            String url = GlobalContant.ADD_PHOTO_SEARCH_RESULT + "username=" + username + "&result=" + result;
                            //添加拍照搜索日志
                            addPhotoSearchResult(url);
                            //解析识别结果
                            int start=result.indexOf("vin",0)+"vin".length()+1;
                            int end=result.indexOf("vin",start)-2;
                            String vin=result.substring(start,end);
                            LogUtil.e("vin",vin);
                            if(TextUtils.isEmpty(vin)){
                                ToastUtil.show("识别有误，请重新拍照");
                                return;
                            }
                            // Setting the text fires the VIN TextWatcher, which swaps the camera
                            // icon for the clear icon.
                            etReverseVIN.setText(vin);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Sends the photo-search log with the same signed Key header. Both callbacks are empty, so the
     * result of the request has no effect on the screen.
     */
    private void addPhotoSearchResult(String url) {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }


    /**
     * Reports only non-success init codes, through a toast. The code itself is always written to
     * the debug log.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("MainActivity", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(getContext(), "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * 显示转写对话框。
     */
    private void speakTo() {

        //讯飞语音云
        String appid = "YOUR_APP_ID";
        //1.初始化语音配置
        SpeechUtility.createUtility(getContext(), ("appid=" + appid));


        //使用RecognizerDialog对象
        RecognizerDialog iatDialog = new RecognizerDialog(getContext(), mInitListener);

        /**
         * 2.设置回调接口
         */
        iatDialog.setListener(new RecognizerDialogListener() {
            // This field lives in the anonymous listener, and each speakTo call creates a new one,
            // so every dialog starts again from "[". Partial results are added with a trailing
            // comma and the last one closes the array. For example, {a} then a final {b} give
            // [{a},{b}].
            String resultJson = "[";//放置在外面，保证只new一次，后面不断拼接

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {

                System.out.println("-----------------   onResult   -----------------");
                if (!isLast) {
                    //返回的result为JSON，先拼接成数组
                    resultJson += results.getResultString() + ",";
                } else {
                    resultJson += results.getResultString() + "]";
                }
                if (isLast) {
                    // Parsing happens only once the final piece has arrived and the array is
                    // complete.
                    List<DictationResult> resultList = new Gson().fromJson(
                            resultJson, new TypeToken<List<DictationResult>>() {
                            }.getType()); // 解析JSON串到对象

                    String result = "";
                    // The loop stops before the last parsed element, so that element never reaches
                    // the text. With three results, only indices 0 and 1 are used.
                    for (int i = 0; i < resultList.size() - 1; i++) {
                        String res = resultList.get(i).toString();
                        // Spaces, then full-width commas, are removed from each piece before the
                        // pieces are joined.
                        res = spliteString(res, " ");
                        res = spliteString(res, "，");
                        result += res;
                    }
                    //显示
                    etReverseOE.setText(result);
                    //获取焦点
                    etReverseOE.requestFocus();
                    //将光标移动到输入框最后
                    etReverseOE.setSelection(result.length());


                }

            }

            /**
             * 识别回调错误
             */
            @Override
            public void onError(SpeechError error) {
                error.getPlainDescription(true);
            }

        });
        /**
         * 3.显示对话框
         */
        iatDialog.show();
    }

    /**
     * Builds a new Keyboard from number_or_letters2 on every call and replaces the action
     * listener, so the key handling below edits the OE field at its cursor.
     */
    public void definKey() {
        // 创建键盘
        numberKey = new Keyboard(getContext(), R.xml.number_or_letters2);
        keyboardView.setKeyboard(numberKey);
        keyboardView.setEnabled(true);
        // 是否预览
        keyboardView.setPreviewEnabled(false);

        // 自定义键监听
        keyboardView
                .setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                    @Override
                    public void swipeUp() {

                    }

                    @Override
                    public void swipeRight() {

                    }

                    @Override
                    public void swipeLeft() {

                    }

                    @Override
                    public void swipeDown() {

                    }

                    @Override
                    public void onText(CharSequence text) {

                    }

                    @Override
                    public void onRelease(int primaryCode) {

                    }

                    @Override
                    public void onPress(int primaryCode) {

                    }

                    @Override
                    public void onKey(int primaryCode, int[] keyCodes) {
                        Editable editable = etReverseOE.getText();

                        // Edits happen at the selection start, so typing and deleting follow the
                        // cursor, not the end of the text.
                        int start = etReverseOE.getSelectionStart();

                        // The shift code does nothing here.
                        if (primaryCode == Keyboard.KEYCODE_SHIFT) {

                        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退

                            if (editable != null && editable.length() > 0) {
                                if (editable.length() == 1) {

                                }
                                // Deletes the character before the cursor. For example, "AB12"
                                // with the cursor at 4 becomes "AB1". With the cursor at 0,
                                // nothing is deleted.
                                if (start > 0) {

                                    editable.delete(start - 1, start);

                                }
                            }

                        } else if (primaryCode == -7) {
                            // 键盘消失
                            keyboardView.setVisibility(View.GONE);

                        } else {


                            // Any other code is inserted as its character. For example, code 65
                            // inserts "A". The code -7 hides only the keyboard view, not llKey.
                            editable.insert(start, Character.toString((char) primaryCode));

                        }
                    }
                });
    }

    /**
     * Same as definKey, except that the listener edits the VIN field. Each touch on a field calls
     * one of the two, so the last field touched owns the keys.
     */
    public void definVinKey() {
        // 创建键盘
        numberKey = new Keyboard(getContext(), R.xml.number_or_letters2);
        keyboardView.setKeyboard(numberKey);
        keyboardView.setEnabled(true);
        // 是否预览
        keyboardView.setPreviewEnabled(false);

        // 自定义键监听
        keyboardView
                .setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                    @Override
                    public void swipeUp() {

                    }

                    @Override
                    public void swipeRight() {

                    }

                    @Override
                    public void swipeLeft() {

                    }

                    @Override
                    public void swipeDown() {

                    }

                    @Override
                    public void onText(CharSequence text) {

                    }

                    @Override
                    public void onRelease(int primaryCode) {

                    }

                    @Override
                    public void onPress(int primaryCode) {

                    }

                    @Override
                    public void onKey(int primaryCode, int[] keyCodes) {
                        // Backspace, -7 and character insertion behave exactly as in the OE
                        // listener.
                        Editable editable = etReverseVIN.getText();

                        int start = etReverseVIN.getSelectionStart();

                        if (primaryCode == Keyboard.KEYCODE_SHIFT) {

                        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退

                            if (editable != null && editable.length() > 0) {
                                if (editable.length() == 1) {

                                }
                                if (start > 0) {

                                    editable.delete(start - 1, start);

                                }
                            }

                        } else if (primaryCode == -7) {
                            // 键盘消失
                            keyboardView.setVisibility(View.GONE);

                        } else {
                            // Inserts at the VIN cursor, which also fires the VIN TextWatcher and
                            // swaps its icons.
                            editable.insert(start, Character.toString((char) primaryCode));
                        }
                    }
                });
    }

    public void showKeyboard() {
        // Turns the view visible only when it is GONE or INVISIBLE, so a second call does nothing.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility
                == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShow() {
        // Reports the keyboard view's own visibility. This is separate from the isShow field,
        // which tracks the llKey panel.
        return keyboardView.getVisibility() == View.VISIBLE;// 显示是0，不显示是8
    }

    public void changeKeyboard() {
    }

    public void changeKeyboard(boolean isnumber) {
    }

    //  去掉str中所有匹配reg的部分
    public String spliteString(String str, String reg) {
        // split treats reg as a regular expression; the single space and full-width comma used
        // here are literal characters. Joining the pieces removes every match, so "a b c" with " "
        // gives "abc".
        String[] strings = str.split(reg);
        String s = "";
        for (int i = 0; i < strings.length; i++) {
            s += strings[i];
        }
        return s;
    }

    //友盟
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for this fragment, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("ReverseFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReverseFragment");
    }

    //隐藏编辑框软键盘
    public void hideSoftInputMethod() {
        // First forces the window's soft input to stay hidden. It then turns off show-on-focus for
        // both EditTexts by finding the method by name through reflection: setShowSoftInputOnFocus
        // on SDK 16 and above, setSoftInputShownOnFocus on 14 and 15.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // With no method name, or when the lookup fails, only the VIN field's input type is
            // set to TYPE_NULL.
            etReverseVIN.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etReverseVIN, false);
                setShowSoftInputOnFocus.invoke(etReverseOE, false);
            } catch (NoSuchMethodException e) {
                etReverseVIN.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // 隐藏键盘
    public void hideKeyboard() {
        // INVISIBLE keeps the keyboard's layout space, unlike the GONE used elsewhere in this
        // class.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /*这个方法是根据结果集的多少来设置ListView的高度*/
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Sets the list height to its full content height. It does nothing when no adapter is set.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();//取listView的布局参数
        // Adds one divider between each pair of rows. For example, 3 rows of 40px with a 1px
        // divider give 120 + 2 = 122.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
