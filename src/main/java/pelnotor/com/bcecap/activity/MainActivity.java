/*
 * Home screen where the user enters a 17-character VIN and opens the matching vehicle. The VIN can
 * be typed on an in-app key grid, picked from a history popup, or read from a photo. A gallery
 * pick is shrunk and JPEG-encoded in ImageAsync, then handed to the handler under IMAGE_STR, which
 * runs ACameraActivity.Scan on a worker thread. A camera shot comes back through onActivityResult.
 * Both paths cut the vin, cardno and registerDate values out of the result text into the input
 * field and the carNo/carage fields. Searching sends a signed GET in checkVinFromIntent, whose
 * callback posts FIND_VIN or NO_VIN back to the handler; FIND_VIN opens SecSelectCarActivity using
 * the latest carNo and carage.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HistoryCarBean;
import pelnotor.com.bcecap.bean.HistoryCarEventBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.VersionBean;
import pelnotor.com.bcecap.bean.VinBean;
import pelnotor.com.bcecap.camera.ACameraActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.service.VersionUpdateService;
import pelnotor.com.bcecap.sortlistview.ClearEditText;
import pelnotor.com.bcecap.ui.utils.StatusBarCompat;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.NetUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.HistoryCarPopWin;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    /**
     * Message codes for handler. Only IMAGE_STR (1), NO_VIN (3) and FIND_VIN (4) have cases there,
     * so a message sent with another constant of equal value lands in the same case.
     */
    private static final int FIND_VIN = 4;
    /**
     * Request code for the camera screen. onActivityResult branches on resultCode and the returned
     * intent, not on this code.
     */
    public static int GET_VIN_FROM_CAMERA = 123;
    public static int SEARCH_BY_BRAND = 1234;
    private static final int IMAGE_STR = 1;
    private static final int UPLOAD_IMG_SUCCESS = 2;
    private static final int UPLOAD_IMG_FAILURE = 3;
    private static final int UPLOAD_IMG_SUCCESS1 = 6;
    private static final int ADD_OR_UPDATE_SUCCESS = 4;
    private static final int ADD_OR_UPDATE_FAILURE = 5;
    private static final int NO_VIN = 3;

    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.jifen)
    LinearLayout jiFen;
    @BindView(R.id.supplier)
    LinearLayout supplier;
    @BindView(R.id.suit_search)
    LinearLayout suitSearch;
    @BindView(R.id.wrong_order)
    LinearLayout wrongOrder;
    @BindView(R.id.price_order)
    LinearLayout priceOrder;
    @BindView(R.id.search_oe)
    LinearLayout searchOe;
    @BindView(R.id.camera_vin)
    ImageView cameraVin;
    @BindView(R.id.input_vin)
    ClearEditText inputVin;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;

    /**
     * Rebuilt from XML by definKey on every touch of the VIN field, so it is non-null after the
     * first touch.
     */
    private Keyboard numberKey;
    @BindView(R.id.search_by_brand)
    LinearLayout searchByBrand;
    @BindView(R.id.search_part)
    TextView searchPart;
    @BindView(R.id.base_scroll)
    ScrollView baseScroll;
    @BindView(R.id.rela_main)
    RelativeLayout relaMain;

    @BindView(R.id.fl_bg)
    LinearLayout flbg;
    @BindView(R.id.yindao_bg)
    FrameLayout yindaoBG;
    @BindView(R.id.ll_yd_bg)
    LinearLayout ll_yd_bg;
    @BindView(R.id.iv_yd_1)
    ImageView iv_yd_1;
    @BindView(R.id.iv_yd_2)
    ImageView iv_yd_2;
    @BindView(R.id.btn_right)
    TextView personal;
    @BindView(R.id.ll_key)
    LinearLayout rlKey;
    @BindView(R.id.vin_del)
    ImageView vin_del;
    @BindView(R.id.history_car)
    LinearLayout historyCar;
    @BindView(R.id.history_car_icon)
    ImageView history_car_icon;

    /**
     * File name part of the last picked gallery path, that is, the text after its final slash.
     */
    String RealPathName;
    /**
     * Passed to the picture picker as its already-selected media.
     */
    List<LocalMedia> localMediaList;
    TakePhotoPopWin takePhotoPopWin;
    MyDialog picturedialog;
    private String brandName;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds. It starts at 0, so
     * the first press is always more than 2000 ms later and only shows the toast.
     */
    private long mExitTime;
    private boolean isShow;

    /**
     * Replaced with a new list on each history request. getHistoryCarPos indexes it with the
     * position posted from the popup, so it must be the same list the popup was built from.
     */
    List<HistoryCarBean.DataBean> historyCarData;

    HistoryCarPopWin historyCarPopWin;

    String username;
    List<String> resultList2 = new ArrayList<>();
    List<String> resultList3 = new ArrayList<>();
    /**
     * ydItem counts taps on the first-run guide overlay; the first tap switches images and the
     * second closes the overlay.
     */
    int[] imgArr = {R.mipmap.yd_0, R.mipmap.yd_1, R.mipmap.yd_2};
    int ydItem = 0;

    /**
     * Cleared when a history entry is chosen.
     */
    boolean isExpand;
    boolean isFir = true;

    /**
     * Filled only by photo recognition and read when FIND_VIN builds its intent. They keep the
     * values from the last recognition that contained those keys, and stay null if none did.
     */
    String carNo;
    String carage;

    /**
     * Passed as the first argument to ACameraActivity.Scan for gallery images.
     */
    public final static String action = "driving.scan";

    /**
     * Loading dialog for the history request; every outcome of that request dismisses it.
     */
    MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration is needed for the sticky getHistoryCarPos subscription. The check avoids
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getVersionContent();                                    //获取版本信息
        setTtileHide();                                          //隐藏标题栏
        username = DataBase.getString("username");
        myDialog = new MyDialog(this);
        //初始化引导页
        boolean isFirstYindao = PrefUtil.getBoolean(this, GlobalContant.IS_FIRST_YINDAO, true);         //是否首次显示引导页
        // The guide shows until the user finishes it; the flag is written false on the second tap,
        // so later launches skip it.
        if (isFirstYindao) {
            ll_yd_bg.setVisibility(View.VISIBLE);
        } else {
            ll_yd_bg.setVisibility(View.GONE);
        }
        ll_yd_bg.setClickable(true);
        ll_yd_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap swaps guide image 1 for image 2. Second tap hides the overlay and
                // saves the flag. The overlay is then gone, so no further taps arrive.
                ydItem++;
                if (ydItem == 1) {
                    {
                        iv_yd_1.setVisibility(View.GONE);
                        iv_yd_2.setVisibility(View.VISIBLE);
                    }
                } else if (ydItem == 2){
                    {
                        ll_yd_bg.setVisibility(View.GONE);
                        PrefUtil.putBoolean(MainActivity.this, GlobalContant.IS_FIRST_YINDAO, false);
                    }
                }
            }
        });
        vin_del.setClickable(true);
        vin_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputVin.setText("");
            }
        });
        // Keeps the clear icon visible only while the field has text, whether the text comes from
        // keys, history, recognition or the clear icon itself.
        inputVin.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() == 0) {
                    vin_del.setVisibility(View.GONE);
                } else {
                    vin_del.setVisibility(View.VISIBLE);
                }
            }
        });
        // Must run after ButterKnife.bind, because it sets listeners on the bound views.
        initView();
        StatusBarCompat.compat(this);
        DataBase.saveBoolean("hasData", false);
    }

    /**
     * 检测是否登录
     */
    private void isLogin() {
        String tel = PrefUtil.getString(this,GlobalContant.USER_TEL,null);
        if(TextUtils.isEmpty(tel)){
        }
    }

    /**
     * 请求历史车记录网络数据
     */
    private void getHistoryCarContent() {
        historyCarData = new ArrayList<>();
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetHistoryVin");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object's text is appended directly after the base URL as the request parameter.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user id + time + a fixed suffix, followed by the id and
        // time in plain text. For id 12 and time T it is md5("12"+T+suffix) + "12" + T, so the
        // receiver can recompute the hash.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own background thread, so every dialog and toast call
        // below is wrapped in runOnUiThread.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // Parses only the error envelope first. A non-zero errcode shows errmsg; errcode 0
                // sends the same raw text on to parseJsonData for the full parse.
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                            myDialog.dialogDismiss();
                        }
                    });
                }else{
                    parseJsonData(data);
                }
            }
        });
    }

    /**
     * 解析历史车辆网络请求的数据
     *
     * @param data
     */
    private void parseJsonData(String data) {
        // Runs on the OkHttp thread. The list is filled here, and the popup is built only inside
        // the UI-thread runnable.
        Gson gson = new Gson();
        HistoryCarBean bean = gson.fromJson(data, HistoryCarBean.class);
        // Clearing keeps only this response's entries in the list the popup will index.
        if (historyCarData.size() != 0) {
            historyCarData.clear();
        }
        List<HistoryCarBean.DataBean> data1 = bean.getData();
        historyCarData.addAll(data1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new popup is built from each response and dropped down under the history row,
                // replacing any earlier instance.
                historyCarPopWin = new HistoryCarPopWin(MainActivity.this ,historyCarData );
                historyCarPopWin.setFocusable(true);
                historyCarPopWin.setBackgroundDrawable(null);
                historyCarPopWin.showAsDropDown(historyCar);
                myDialog.dialogDismiss();
            }
        });
    }

    /**
     * 通过eventBus获取点击位置
     * @param bean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getHistoryCarPos(HistoryCarEventBean bean) {
        // Runs on the main thread. pos is the index within historyCarData, whose VIN is copied
        // into the input field (which also shows the clear icon) before the popup closes.
        int pos = bean.getPos();
        inputVin.setText(""+historyCarData.get(pos).getVin());
        historyCarPopWin.dismiss();
        isExpand = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session that onPause ends.
        MobclickAgent.onResume(this);
        isLogin();
    }

    private void initView() {
        DataBase.saveInt("TotalCount", 0);
        setRightIcon(null,R.drawable.user_center,"");
        localMediaList = new ArrayList<>();
        picturedialog = new MyDialog(this);
        OverScrollDecoratorHelper.setUpOverScroll(baseScroll);
        // Touching the VIN field shows the key container, blocks the system keyboard, rebuilds the
        // custom key grid and shows it. Returning false lets the EditText still handle the touch
        // and place the cursor.
        inputVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlKey.setVisibility(View.VISIBLE);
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
                return false;
            }
        });
        // A touch anywhere on the root layout hides the custom keys (INVISIBLE). Returning false
        // leaves the event for the touched child.
        relaMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // Popup offering camera or gallery. Its dismiss listener restores window alpha to 1,
        // undoing the 0.2 dim set when it opens.
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        historyCar.setClickable(true);
        // Acts as a toggle: a showing popup is closed, otherwise a fresh request is made, so each
        // opening reloads history from the server.
        historyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (historyCarPopWin != null) {
                    if (historyCarPopWin.isShowing()) {
                        historyCarPopWin.dismiss();
                    } else {
                        getHistoryCarContent();
                    }
                }else{
                    getHistoryCarContent();
                }
            }
        });
    }

    @OnClick({R.id.btn_right,R.id.main_right, R.id.jifen, R.id.search_oe, R.id.suit_search,
            R.id.wrong_order, R.id.price_order, R.id.camera_vin, R.id.search_by_brand,
            R.id.search_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_right:{
                Intent intent = new Intent(MainActivity.this,MineActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.search_oe:
                Intent intent = new Intent(MainActivity.this, NewOEfindActivity.class);
                intent.putExtra("OE","");
                startActivity(intent);
                break;
            case R.id.suit_search:{
                Intent intent1 = new Intent(MainActivity.this,FankuiActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.wrong_order:{
                Intent intent1 = new Intent(MainActivity.this,OfferListActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.jifen:{
                Intent intent1 = new Intent(MainActivity.this,PayActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.camera_vin:
                // Dims the window to 20% alpha while the photo popup is up; the popup's dismiss
                // listener brings it back to 1.
                darkenBackground(0.2f);
                takePhotoPopWin.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.search_by_brand:
                Intent i = new Intent(MainActivity.this, SelectCarNewActivity.class);
                startActivityForResult(i, SEARCH_BY_BRAND);
                break;
            case R.id.search_part:
                // Validation order: empty text shows the no-VIN toast, any length other than 17
                // shows the wrong-VIN toast, and only 17 characters reach isVin. For example, 16
                // characters stop at the length check.
                String vin = inputVin.getText().toString();
                if (TextUtils.isEmpty(vin)) {
                    ToastUtil.show(getString(R.string.toast_no_vin));
                } else {
                    if (vin.length() != 17) {
                        ToastUtil.show(getString(R.string.toast_vin_wrong));
                    } else {
                        isVin(vin);
                    }
                }
                break;
        }
    }

    /**
     * Created on the main thread with the default looper, so handleMessage runs there. This lets
     * the network callbacks and ImageAsync hand results back through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:
                    // The progress dialog shows before the worker thread starts. Each of the three
                    // branches below dismisses it and the photo popup on the UI thread.
                    picturedialog.dialogShow();
                    final ImageBean imageBean = (ImageBean) msg.obj;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final boolean isavilable = NetUtil.isNetworkConnectionActive(MainActivity.this);
                            if (isavilable) {
                                final String result = ACameraActivity.Scan(action, imageBean.getStr(), "jpg");

                                // Only text that is non-empty and contains "vin" counts as a
                                // recognition. It is reported to the server before the fields are
                                // cut out.
                                if (!TextUtils.isEmpty(result) && result.contains("vin")) {
                                    String username = PrefUtil.getString(MainActivity.this, GlobalContant.USER_NAME, "");
                                    String url = GlobalContant.ADD_PHOTO_SEARCH_RESULT + "username=" + username + "&result=" + result;
                                    addPhotoSearchResult(url);
                                    // The value starts one character after the first "vin" and
                                    // ends two characters before the next "vin". With the first at
                                    // index 10 and the next at 40, start is 14, end is 38 and 24
                                    // characters are taken. With no second "vin", end is -3, so
                                    // vin is "" and the error toast shows.
                                    int start = result.indexOf("vin", 0) + "vin".length() + 1;
                                    int end = result.indexOf("vin", start) - 2;
                                    final String vin = end > start ? result.substring(start, end) : "";
                                    LogUtil.e("vin", vin);

                                    // Same slicing for "cardno". When the key or its second
                                    // occurrence is missing, carEnd is at most -3, so carNo keeps
                                    // its previous value.
                                    int carStart = result.indexOf("cardno", 0) + "cardno".length() + 1;
                                    int carEnd = result.indexOf("cardno", carStart) - 2;
                                    if (carEnd > carStart) {
                                        carNo = result.substring(carStart, carEnd);
                                    }
                                    LogUtil.e("carNo", vin);

                                    // Same slicing for "registerDate". The slice must be at least
                                    // 4 characters with 4 leading digits. carage becomes the
                                    // current year minus that year, written as text, so a
                                    // registration year R gives currentYear − R.
                                    int carageStart = result.indexOf("registerDate", 0) + "registerDate".length() + 1;
                                    int carageEnd = result.indexOf("registerDate", carageStart) - 2;
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                                    String date = sdf.format(new Date());
                                    if (carageEnd > carageStart) {
                                        carage = result.substring(carageStart, carageEnd);
                                        String substring = carage.substring(0, 4);
                                        int intValue = Integer.valueOf(date);
                                        if (substring == null) {
                                            substring = "0";
                                        }
                                        carage = "" + (intValue - Integer.valueOf(substring));
                                    }
                                    LogUtil.e("carNo", carage);

                                    // UI work returns to the main thread. An empty vin shows the
                                    // error toast; otherwise it is written into the field.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (TextUtils.isEmpty(vin)) {
                                                ToastUtil.show("识别有误，请重新选择");
                                            } else {
                                                inputVin.setText(vin);
                                            }
                                            picturedialog.dialogDismiss();
                                            takePhotoPopWin.dismiss();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show("识别有误，请重新选择");
                                            picturedialog.dialogDismiss();
                                            takePhotoPopWin.dismiss();
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show("网络不可用，请检查网络");
                                        picturedialog.dialogDismiss();
                                        takePhotoPopWin.dismiss();
                                    }
                                });
                            }
                        }
                    }).start();
                    break;
                // Sent by checkVinFromIntent on network failure, an empty body, or a body starting
                // with "{".
                case NO_VIN:
                    ToastUtil.show("没有找到对应的车型！");
                    break;
                // Only the first matching vehicle is used. marketDate is its first 4 characters,
                // or null when missing or empty. The brand is also saved to preferences before
                // SecSelectCarActivity opens with the current input text as VIN.
                case FIND_VIN:
                    VinBean bean = (VinBean) msg.obj;
                    List<VinBean.vinBean> vin = bean.getVin();
                    if (vin == null || vin.isEmpty()) {
                        ToastUtil.show("没有找到对应的车型！");
                        break;
                    }
                    final String vehicleName = vin.get(0).getVehicleName();
                    brandName = vin.get(0).getBrandName();
                    String marketDate = null;
                    if (vin.get(0).getMarketDate() != null && !vin.get(0).getMarketDate().equals("")) {
                        marketDate = vin.get(0).getMarketDate().substring(0, 4);
                    }

                    String familyName = vin.get(0).getFamilyName();
                    PrefUtil.putString(MainActivity.this, GlobalContant.BRAND_NAME, brandName);
                    Intent intent = new Intent(getBaseContext(), SecSelectCarActivity.class);
                    intent.putExtra("carInfo", vehicleName);
                    intent.putExtra("brand", brandName);
                    intent.putExtra("familyName", familyName);
                    intent.putExtra("tid", "");
                    intent.putExtra("VIN", inputVin.getText().toString());
                    intent.putExtra("marketData", marketDate);
                    intent.putExtra("carage", carage);
                    intent.putExtra("carNo", carNo);
                    startActivity(intent);
                    break;

            }
        }
    };

    /**
     * Handles the photo popup's buttons: the camera opens ACameraActivity for a result, and the
     * gallery opens the picker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bottom_camera:
                    Intent intent = new Intent(MainActivity.this, ACameraActivity.class);
                    startActivityForResult(intent, GET_VIN_FROM_CAMERA);
                    break;
                case R.id.bottom_photo:
                    getPhoto();
                    break;
            }

        }
    };


    /**
     * Single-image selection with compression on. The chosen file comes back through
     * resultCallback.
     */
    private void getPhoto() {
        FunctionConfig config = new FunctionConfig();//配置类
        config.setImageSpanCount(4);//每行的数量
        config.setType(1);
        config.setSelectMode(1);  //多选或单选
        config.setMaxSelectNum(1);   //最大选择数量
        config.setShowCamera(true);//是否显示拍照
        config.setEnablePreview(true);//是否打开预览
        config.setEnableCrop(false);          //截图功能
        config.setSelectMedia(localMediaList);//已选择图片
        config.setCompress(true);//开启压缩
        config.setCompressFlag(2);//使用鲁班压缩
        config.setCompressQuality(10);  //设置压缩质量
        config.setCheckedBoxDrawable(R.drawable.selector_choose);//图片选择样式
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));   //主题色
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);//开启图片选择器，设置监听
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
                // Only the first selected item is used. For "/a/b/c.jpg", lastIndexOf is 4 and
                // RealPathName becomes "c.jpg". The image is then shrunk to about 300x300 and
                // encoded in ImageAsync.
                String path = resultList.get(0).getPath();
                int lastIndexOf = path.lastIndexOf("/");
                new File(path.substring(0, lastIndexOf+1 ), path.substring(lastIndexOf));
                Bitmap bitmap = createImageThumbnail(path, 300, 300);
                RealPathName = path.substring(lastIndexOf+1 );
                new ImageAsync().execute(bitmap);
        }
    };

    private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass reads only the dimensions, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);
        int oldHeight = opts.outHeight;
        int oldWidth = opts.outWidth;
        // Sampling uses the smaller of the two integer ratios, so neither side drops below the
        // target. A 4000x3000 image gives 13 and 10, so 10; the decoder rounds this down to a
        // power of two, 8, giving 500x375. Images smaller than the target give 0, which the
        // decoder treats as 1. Both targets must be non-zero.
        int rationHeight = oldHeight / newheight;
        int rationWidth = oldWidth / newWidth;
        int rationSize = rationHeight <= rationWidth ? rationHeight : rationWidth;
        opts.inSampleSize = rationSize;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filepath, opts);
        return bm;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when data is returned with RESULT_OK. The result text is sliced exactly as in
        // the IMAGE_STR branch, but here it runs on the main thread and asks the user to retake
        // the photo on failure.
        if (intent != null) {
            intent.getData();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    takePhotoPopWin.dismiss();
                    final String result = intent.getStringExtra("result");
                    LogUtil.e("result", result);
                    if (!TextUtils.isEmpty(result) && result.contains("vin")) {
                        String username = PrefUtil.getString(this, GlobalContant.USER_NAME, "");
                        String url = GlobalContant.ADD_PHOTO_SEARCH_RESULT + "username=" + username + "&result=" + result;
                        addPhotoSearchResult(url);
                        int start = result.indexOf("vin", 0) + "vin".length() + 1;
                        int end = result.indexOf("vin", start) - 2;
                        String vin = end > start ? result.substring(start, end) : "";
                        LogUtil.e("vin", vin);

                        int carStart = result.indexOf("cardno", 0) + "cardno".length() + 1;
                        int carEnd = result.indexOf("cardno", carStart) - 2;
                        if (carEnd > carStart) {
                            carNo = result.substring(carStart, carEnd);
                        }
                        int carageStart = result.indexOf("registerDate", 0) + "registerDate".length() + 1;
                        int carageEnd = result.indexOf("registerDate", carageStart) - 2;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                        String date = sdf.format(new Date());

                        if (carageEnd > carageStart) {
                            carage = result.substring(carageStart, carageEnd);
                            String substring = carage.substring(0, 4);
                            int intValue = Integer.valueOf(date);
                            if (substring == null) {
                                substring = "0";
                            }
                            carage = "" + (intValue - Integer.valueOf(substring));
                        }
                        if (TextUtils.isEmpty(vin)) {
                            ToastUtil.show("识别有误，请重新拍照");
                            return;
                        }
                        inputVin.setText(vin);
                    } else {
                        ToastUtil.show("识别有误，请重新拍照");
                    }
                    break;
            }
        }
    }


    /**
     * 扫描结果上报
     *
     * @param url
     */
    private void addPhotoSearchResult(String url) {
        // Signs the report with the same Key scheme as the other requests. The callbacks ignore
        // the outcome, so reporting never affects recognition.
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    /**
     * 检查vin长度，通过则查询对应车型
     * 检查通过返回true 否则返回false
     */
    private boolean isVin(String vin) {

        // The caller has already checked that the text is non-empty and 17 characters long. The
        // VIN and username are placed inside a JSON literal appended to the search URL. Returns
        // true once the request is queued.
        boolean isValid = false;
        vin.charAt(0);
        if (vin.length() == 17) {
            String url = GlobalContant.VIN_SEARCH + "{\"vinCode\":\"" + vin + "\",\"username\":\"" + username + "\"}";
            checkVinFromIntent(url);
            isValid = true;
        } else {
            ToastUtil.show("Vin码不正确！");
        }
        return isValid;
    }

    /**
     * 版本检测
     */
    private void getVersionContent() {
        // The version check runs in VersionUpdateService, which receives these parameters as an
        // extra; VersionActivity is the screen it uses for downloads.
        VersionParams params = new VersionParams.Builder()
                .setRequestUrl(GlobalContant.INDEX + "{\"function\":\"Versions\",\"name\":\"ycp\"}")
                .setRequestMethod(HttpRequestMethod.GET)
                .setCustomDownloadActivityClass(VersionActivity.class)
                .build();
        Intent intent = new Intent(this, VersionUpdateService.class);
        intent.putExtra("VERSION_PARAMS_KEY", params);
        startService(intent);
    }

    /**
     * 解析版本信息
     * @param data
     */
    private void parseJsonDataVersion(String data) {
        // Reads the version and download link from the first data entry, so data must be non-empty
        // when success is true.
        Gson gson = new Gson();
        final VersionBean bean = gson.fromJson(data, VersionBean.class);
        if (bean.isSuccess()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<VersionBean.DataBean> data = bean.getData();
                    String versions = data.get(0).getVersions();
                    String downloadlink = data.get(0).getDownloadlink();
                }
            });
        }
    }



    private void checkVinFromIntent(String url) {
        // The Key header is built like the one in getHistoryCarContent. Responses come back on the
        // OkHttp thread and are passed to handler as messages.
        LogUtil.s(url);
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("");
                handler.sendEmptyMessage(NO_VIN);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // If reading the body throws, data stays null and NO_VIN is sent.
                String data = null;
                try {
                    data = response.body().string();
                    LogUtil.e("SelectCarActivity", data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (data == null || data.equals("")) {
                    handler.sendEmptyMessage(NO_VIN);
                } else {
                    LogUtil.s(data);
                    // A body starting with "{" is treated as no match. A body starting with "[" is
                    // a list of vehicles. Any other first character sends no message at all.
                    if (data.startsWith("{")) {
                        LogUtil.e("SelectCarActivity", data);
                        handler.sendEmptyMessage(NO_VIN);
                    } else if (data.startsWith("[")) {
                        // Wraps the array under a Vin key so it maps onto VinBean's list:
                        // "[{...}]" becomes "{Vin:[{...}]}". Gson's String parsing is lenient, so
                        // it accepts the unquoted key.
                        data = "{Vin:" + data + "}";
                        LogUtil.e("SelectCarActivity", data);
                        Gson gson = new Gson();
                        VinBean bean = gson.fromJson(data, VinBean.class);
                        handler.obtainMessage(FIND_VIN, bean).sendToTarget();
                    }
                }
            }
        });
    }


    /**
     * Encodes the thumbnail off the main thread. onPostExecute runs on the main thread and hands
     * the bytes to handler as IMAGE_STR.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {

        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality; only the earlier sampling reduces the size.
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            return bytes;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            ImageBean imageBean = new ImageBean();
            System.out.println("bytelength" + bytes.length);
            imageBean.setStr(bytes);
            // The file name is the current epoch milliseconds plus ".jpg".
            imageBean.setFileName(System.currentTimeMillis() + ".jpg");
            handler.obtainMessage(IMAGE_STR, imageBean).sendToTarget();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops sticky events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 内部定义的键盘
    // 定义键盘
    public void definKey() {
        // Called on every touch of the field, so a new Keyboard and listener replace the previous
        // ones each time. Key previews are turned off.
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        keyboardView.setKeyboard(numberKey);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = inputVin.getText();
                int start = inputVin.getSelectionStart();
                // Shift is ignored. -3 deletes the character before the cursor, and only when the
                // cursor is past position 0. -7 hides the key grid. Any other code is inserted as
                // one character at the cursor, so code 65 inserts "A".
                if (primaryCode != Keyboard.KEYCODE_SHIFT) {
                    if (primaryCode == -3) {            // 删除键
                        if (editable != null && editable.length() > 0) {
                            if (editable.length() == 1) {

                            }
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                    } else if (primaryCode == -7) {     // 隐藏键盘
                        keyboardView.setVisibility(View.GONE);

                    } else {

                        editable.insert(start, Character.toString((char) primaryCode));
                    }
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


    // 定义显示
    public void showKeyboard() {
        // Handles both INVISIBLE, set by hideKeyboard, and GONE, set by the -7 key.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    // 是否显示键盘
    public boolean isShow() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public void changeKeyboard() {
        // 设定键盘的变化
    }

    public void changeKeyboard(boolean isnumber) {
        // 设定键盘的变化
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //  通过反射让EditText在Android中禁止弹出系统键盘
    public void hideSoftInputMethod() {
        // Keeps the system keyboard from opening on focus so only the custom keys edit the field.
        // API 16+ calls setShowSoftInputOnFocus(false) through reflection and API 14–15 calls
        // setSoftInputShownOnFocus. Older versions, or a missing method, fall back to TYPE_NULL,
        // which still lets the custom keys edit through the Editable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            inputVin.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(inputVin, false);
                setShowSoftInputOnFocus.invoke(inputVin, false);
            } catch (NoSuchMethodException e) {
                inputVin.setInputType(InputType.TYPE_NULL);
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
        // INVISIBLE keeps the grid's layout space, unlike the GONE set by the -7 key.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the whole window's alpha: 0.2 while the photo popup is open, 1 when it closes.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press (repeat count 0) is consumed and goes to exit. Repeats from a held
        // key and all other keys go to the default handling.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * 退出程序
     */
    public void exit() {
        // Two back presses within 2000 ms close the app. For a press at 10000 ms followed by one
        // at 11500 ms, the gap is 1500, so finish runs and System.exit ends the process. A second
        // press at 12500 ms instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出易车配", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
