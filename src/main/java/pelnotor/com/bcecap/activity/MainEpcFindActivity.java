/*
 * Lets the user enter a 17-character VIN and looks up the matching vehicle on the server. The VIN
 * can be typed on a custom key grid, read from a camera or gallery photo, or delivered by a
 * history event. Touching the field hides the system keyboard and shows the KeyboardView. The
 * confirm key or the search button checks the length, then isVin builds a query URL and
 * checkVinFromIntent fetches it on an OkHttp thread. Network callbacks return through the handler
 * or runOnUiThread, so widgets are only touched on the main thread. A FIND_VIN message opens
 * SecSelectCarActivity with the first match. EventBus is registered in initData and unregistered
 * in onDestroy.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HistoryCarBean;
import pelnotor.com.bcecap.bean.HistoryVinEventBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.VinBean;
import pelnotor.com.bcecap.bean.VinSearchBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.sortlistview.ClearEditText;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.widget.HistoryCarPopWin;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.etop.utils.ImgFileNameUtils;
import com.etop.vincode.EtRecogActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passing this to setOnClickListener in initClick requires the type to be a View.OnClickListener,
 * and onClick below is that callback for the page's own buttons.
 */
public class MainEpcFindActivity extends BaseActivity {

    @BindView(R.id.camera_vin)
    ImageView cameraVin;
    @BindView(R.id.input_vin)
    ClearEditText inputVin;
    @BindView(R.id.search_by_brand)
    TextView searchByBrand;
    @BindView(R.id.history_car)
    TextView historyCar;
    @BindView(R.id.search_part)
    TextView search_part;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.main_fr)
    LinearLayout fr_bg;
    @BindView(R.id.shadow_bg_a)
    FrameLayout fl;
    @BindView(R.id.ll_key)
    LinearLayout rlKey;
    /**
     * Created in initView with onClickListener for its camera and gallery buttons. It is dismissed
     * after a recognition result arrives or after OCR JSON is handled.
     */
    TakePhotoPopWin takePhotoPopWin;
    public static int GET_VIN_FROM_CAMERA = 0x7b;
    public static int SEARCH_BY_BRAND = 1234;

    List<HistoryCarBean.DataBean> historyCarData;
    HistoryCarPopWin historyCarPopWin;

    private static final int ZXING_CODE = 104;
    /**
     * onActivityResult dispatches on IMPORT_PHOTO, OPEN_TAKE_PHOTO and REQUEST_CODE. Any other
     * request code falls to the last branch, which reads a "result" extra.
     */
    private static final int REQUEST_CODE = 103;
    private static final int IMPORT_PHOTO = 101;
    private static final int OPEN_TAKE_PHOTO = 102;
    private String[] importImagePath;
    /**
     * Set together with picturePath by openTakePhoto just before the camera starts. Both point at
     * the same "temp" file, which onActivityResult decodes when the camera returns.
     */
    private Uri imageUri;
    private String picturePath;
    private String imageFilePath;
    /**
     * Holds the downsampled camera bitmap only between decoding and writing it out as a JPEG,
     * after which it is recycled and set back to null.
     */
    private Bitmap compsBmp;

    MyDialog myDialog;
    /**
     * Stays null until parseJsonDataUpdate fills it from OCR item index 1. It is then forwarded as
     * the "carNo" extra when a vehicle is found.
     */
    String carNo;
    /**
     * Progress dialog for the photo OCR flow, separate from myDialog, which covers the VIN lookup.
     * Each dialog is dismissed only by its own flow's callbacks.
     */
    MyDialog picturedialog;
    String username;
    /**
     * Read once in initData. The confirm key in definKey validates and searches only when this is
     * 0, 1 or 2.
     */
    int usertype;


    /**
     * Message codes for handler; its switch acts only on IMAGE_STR, FIND_VIN and NO_VIN, matching
     * by numeric value.
     */
    private static final int IMAGE_STR = 0x1;
    private static final int UPLOAD_IMG_SUCCESS = 0x2;
    private static final int UPLOAD_IMG_FAILURE = 0x3;

    private static final int FIND_VIN = 0x4;
    private static final int NO_VIN = 0x3;

    private static final int ADD_OR_UPDATE_SUCCESS = 0x4;
    private static final int ADD_OR_UPDATE_FAILURE = 0x5;
    private static final int UNREAD_COUNT = 0x5;
    private static final int UPLOAD_IMG_SUCCESS1 = 0x6;
    private static final int SYSTEM_UNREAD = 0x7;


    /**
     * Built during field initialisation on the main thread, so its no-argument constructor binds
     * it to the main looper. Messages sent from OkHttp threads are therefore handled on the UI
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:
                    picturedialog.dialogShow();
                    ImageBean imageBean = (ImageBean) msg.obj;
                    // Base64.DEFAULT output includes line breaks, and the encoded string is sent
                    // as one form field by getVinContent.
                    final String base64String = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);
                    getVinContent(base64String);
                    break;
                case FIND_VIN:
                    VinBean bean = (VinBean) msg.obj;
                    List<VinBean.vinBean> vin = bean.getVin();
                    // Only the first match in the list is used; an empty list gives the same
                    // not-found toast as NO_VIN.
                    if (vin.size() != 0) {
                        String gearboxName = vin.get(0).getGearboxName();
                        String vehicleName = vin.get(0).getVehicleName();
                        String engineStyle = vin.get(0).getEngineStyle();
                        brandName = vin.get(0).getBrandName();
                        String engineDesc = vin.get(0).getEngineDesc();
                        String groupName = vin.get(0).getGroupName();
                        String yearPattern = vin.get(0).getYearPattern();
                        String marketData = null;
                        // Keeps the first four characters of the market date, e.g. "2015-06-01"
                        // gives "2015". marketData stays null when the date is null or empty.
                        if (vin.get(0).getMarketDate() != null && !vin.get(0).getMarketDate().equals("")) {
                            String date = vin.get(0).getMarketDate();
                            marketData = date.substring(0, 4);
                        }
                        String familyName = vin.get(0).getFamilyName();
                        Intent intent = new Intent(MainEpcFindActivity.this, SecSelectCarActivity.class);
                        intent.putExtra("carInfo", vehicleName);
                        intent.putExtra("brand", brandName);
                        intent.putExtra("familyName", familyName);
                        intent.putExtra("tid", "");
                        // The VIN extra is read from the field when the message is handled, not
                        // from the query that produced the result.
                        intent.putExtra("VIN", inputVin.getText().toString());
                        intent.putExtra("marketData", marketData);
                        intent.putExtra("engineDesc", engineDesc);
                        intent.putExtra("groupName", groupName);
                        intent.putExtra("engineStyle", engineStyle);
                        intent.putExtra("gearboxName", gearboxName);
                        intent.putExtra("yearPattern", yearPattern);
                        intent.putExtra("carNo", carNo);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("没有找到对应的车型！");
                    }
                    // Closes the dialog opened by checkVinFromIntent on both the found and
                    // not-found paths.
                    myDialog.dialogDismiss();
                    break;
                case NO_VIN:
                    ToastUtil.show("没有找到对应的车型！");
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    /**
     * Receives taps from the buttons inside takePhotoPopWin, routing them to the camera or the
     * gallery picker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bottom_camera:
                    openTakePhoto();
                    break;
                case R.id.bottom_photo:
                    importPicture();
                    break;
            }
        }
    };


    /**
     * Set to true on every touch of the VIN field.
     */
    private boolean isShow;
    private String brandName;
    /**
     * Assigned by definKey, which the touch listener calls on every touch, so the keyboard is
     * rebuilt each time.
     */
    private Keyboard numberKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_epc_find);
        // Binding must come before initClick and initView, because both use the @BindView fields.
        ButterKnife.bind(this);
        setTtileHide();
        initClick();
        initData();
        initView();
    }

    private void initClick() {
        title_back.setClickable(true);
        cameraVin.setClickable(true);
        delete_img.setClickable(true);
        searchByBrand.setClickable(true);
        historyCar.setClickable(true);
        search_part.setClickable(true);
        title_back.setOnClickListener(this);
        cameraVin.setOnClickListener(this);
        delete_img.setOnClickListener(this);
        searchByBrand.setOnClickListener(this);
        historyCar.setOnClickListener(this);
        search_part.setOnClickListener(this);
    }

    private void initView() {
        // Returns false, so the EditText still handles the touch and moves its cursor, while the
        // system keyboard is suppressed and the custom one is shown instead.
        inputVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlKey.setVisibility(View.VISIBLE);
                hideSoftInputMethod();
                isShow = true;
                // Both branches end the same way: the key grid is rebuilt, the system keyboard
                // hidden and the KeyboardView made visible.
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
        // Shows the clear icon only while the field holds text; clearing through delete_img also
        // passes through here.
        inputVin.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s == null || s.toString().equals("")) {
                    delete_img.setVisibility(View.GONE);
                } else {
                    delete_img.setVisibility(View.VISIBLE);
                }
            }
        });
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        // Restores full window alpha whenever the popup closes, undoing the 0.2 dimming applied in
        // onClick.
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        // Shadow of semi-transparent black (alpha 0x77), shifted 1dp down with a 3dp blur radius,
        // drawn around a white background.
        ShadowProperty sp = new ShadowProperty().setShadowColor(0x77000000).setShadowDy(UiUtil.dip2px(1)).setShadowRadius(UiUtil.dip2px(3));
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, Color.WHITE, 0, 0);
        ViewCompat.setBackground(fl, sd);
        // The framed view is given a software layer, so its shadow drawable is rendered without
        // the hardware layer.
        ViewCompat.setLayerType(fl, View.LAYER_TYPE_SOFTWARE, null);

        // Tapping anywhere on the main layout hides the custom keyboard; returning false lets the
        // touch reach other views.
        fr_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }

    /**
     * The isRegistered guard avoids a second registration, which EventBus rejects with an
     * exception. Because the subscriber is sticky, an earlier HistoryVinEventBean is delivered as
     * soon as registration happens.
     */
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
        usertype = DataBase.getInt(GlobalContant.USER_TYPE);
        picturedialog = new MyDialog(MainEpcFindActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.camera_vin:
                // Dims the whole window to 20% alpha while the photo popup is shown; the popup's
                // dismiss listener sets it back to 1.
                darkenBackground(0.2f);
                // The popup is anchored to the bottom of the root layout R.id.activity_epc.
                takePhotoPopWin.showAtLocation((View) findViewById(R.id.activity_epc), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.search_by_brand:
                Intent intent = new Intent(MainEpcFindActivity.this, SelectCarNewActivity.class);
                intent.putExtra("type", "epc");
                startActivity(intent);
                break;
            case R.id.history_car:
                Intent intent1 = new Intent(MainEpcFindActivity.this, HistoryVinActivity.class);
                intent1.putExtra("type", "epc");
                startActivity(intent1);
                break;
            case R.id.search_part:
                String vin = inputVin.getText().toString();
                // An empty field and a length other than 17 each produce their own toast and stop.
                // Only a 17-character value reaches isVin.
                if (TextUtils.isEmpty(vin)) {
                    ToastUtil.show(getString(R.string.toast_no_vin));
                    return;
                }
                if (vin.length() != 17) {
                    ToastUtil.show(getString(R.string.toast_vin_wrong));
                    return;
                }
                isVin(vin);
                break;
            case R.id.delete_img:
                // Setting empty text also triggers the text watcher, which hides the icon as well.
                inputVin.setText("");
                delete_img.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Sends the base64 image as a form POST to a remote OCR endpoint, with typeId 6 and JSON
     * output. The Key header is md5(tid + time + salt) followed by tid and time; with tid 42 and
     * time T it is md5("42"+T+salt)+"42"+T. The reply is parsed on the OkHttp thread by
     * parseJsonDataUpdate, which moves its own UI work to the main thread.
     */
    private void getVinContent(String base64String) {
        String time = AppUtils.getTime();
        // DataBase.getInt returns an int, which string concatenation writes in decimal.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        String URL = "https://netocr.com/api/recogliu.do";
        FormBody.Builder params = new FormBody.Builder();
        params.add("img", base64String);
        params.add("key", "YOUR_OCR_KEY");
        params.add("secret", "YOUR_OCR_SECRET");
        params.add("typeId", "6");
        params.add("format", "json");
        FormBody build = params.build();
        // A new client is built for each call, with a 10-second connect timeout and a 20-second
        // read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(build).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the UI thread, so the dialog dismissal and the toast
                // are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picturedialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body in one go, and a body can be read only once.
                String data = response.body().string();
                parseJsonDataUpdate(data);


            }
        });
    }

    /**
     * The camera writes the full-size image to the fixed file alpha/VinCode/temp on external
     * storage, replacing any earlier one. mkdirs runs first so the directory exists. Nothing is
     * launched when storage is not mounted, only a toast is shown.
     */
    private void openTakePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStorageDirectory() + "/alpha/VinCode/");
            file.mkdirs();
            file = new File(Environment.getExternalStorageDirectory() + "/alpha/VinCode/", "temp");
            picturePath = file.getPath();
            imageUri = Uri.fromFile(file);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePicture, OPEN_TAKE_PHOTO);
        } else {
            Toast.makeText(this, "sdcard不可用", Toast.LENGTH_SHORT).show();
        }
    }

    private void importPicture() {
        Intent selectIntent = new Intent(Intent.ACTION_PICK);
        selectIntent.setType("image/*");
        // The picker is started only if some app can handle ACTION_PICK for images; otherwise the
        // tap does nothing.
        if (selectIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(selectIntent, IMPORT_PHOTO);
        }
    }

    /**
     * Returns whether the VIN has 17 characters; on success it queries the server with the current
     * user name. Both shown callers check the length beforehand.
     */
    private boolean isVin(String vin) {
        boolean checkVin = true;
        char ch = vin.charAt(0);

        if (vin.length() == 17) {

        } else {
            checkVin = false;
        }

        if (checkVin) {
            String username = DataBase.getString(GlobalContant.USER_NAME);
            // For VIN V and user U the URL becomes VIN_SEARCH followed by
            // {"vinCode":"V","username":"U"}, with both values inserted as they are.
            String url = GlobalContant.VIN_SEARCH + "{\"vinCode\":\"" + vin + "\",\"username\":\"" + username + "\"}";
            checkVinFromIntent(url);

        } else {
            ToastUtil.show("Vin码不正确！");
        }
        return checkVin;
    }

    // 根据VIN码从服务端查询车型
    private void checkVinFromIntent(String url) {
        // The dialog shown here is closed by handler when FIND_VIN or NO_VIN arrives.
        myDialog.dialogShow();


        LogUtil.s(url);
        String time = AppUtils.getTime();
        // Builds the same Key header signature as getVinContent, from the user tid, the current
        // time and the salt.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // No method is set on the builder, so OkHttp sends a GET request.
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("");
                // A network failure is reported the same way as an empty result: NO_VIN, which
                // shows the not-found toast and closes the dialog.
                handler.sendEmptyMessage(NO_VIN);
            }

            @Override
            public void onResponse(Call call, Response response) {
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
                    // A reply that is a JSON object is treated as no match. Only a JSON array is
                    // read as vehicle data.
                    if (data.startsWith("{")) {
                        LogUtil.e("SelectCarActivity", data);
                        handler.sendEmptyMessage(NO_VIN);
                    } else if (data.startsWith("[")) {
                        // The bare array is wrapped as {Vin:[...]} so Gson can parse it into a
                        // VinBean object. Gson's fromJson(String) reads leniently, so the unquoted
                        // key is accepted.
                        data = "{Vin:" + data + "}";

                        LogUtil.e("SelectCarActivity", data);
                        Gson gson = new Gson();


                        VinBean bean = gson.fromJson(data, VinBean.class);

                        // obtainMessage carries the parsed bean to the main thread, where the
                        // FIND_VIN case opens the next screen.
                        handler.obtainMessage(FIND_VIN, bean).sendToTarget();
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception thrown while handling a result is printed and ignored, so a failed step
        // leaves the screen as it was.
        try {
            if (requestCode == IMPORT_PHOTO) {//相册图片回调
                if (data == null) {
                    return;
                }
                // The gallery Uri is turned into a file path through the MediaStore DATA column.
                // When the query returns no cursor, the Uri's own path is used instead.
                Uri imageFileUri = data.getData();
                importImagePath = new String[]{MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageFileUri, importImagePath, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(importImagePath[0]);
                    imageFilePath = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    imageFilePath = imageFileUri.getPath();
                }

                // Gallery images go straight to EtRecogActivity with their path and a null "photo"
                // extra. Its reply comes back under REQUEST_CODE.
                Intent intent = new Intent(this, EtRecogActivity.class);
                intent.putExtra("imageFilePath", imageFilePath);
                intent.putExtra("photo", (String) null);
                startActivityForResult(intent, REQUEST_CODE);

            } else if (requestCode == OPEN_TAKE_PHOTO) {//照相回调
                if (resultCode == RESULT_OK) {
                    if (imageUri != null) {
                        // Decoding runs twice. The first pass only reads the image size, and the
                        // second decodes with the sample size from calculateSampleSize, so a
                        // 4000x3000 photo loads at 1000x750.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(picturePath, options);
                        options.inJustDecodeBounds = false;
                        int be = calculateSampleSize(options);
                        options.inSampleSize = be;
                        compsBmp = BitmapFactory.decodeFile(picturePath, options);

                    }
                    if (compsBmp == null) {
                        Toast.makeText(this, "找不到图片", Toast.LENGTH_SHORT).show();
                    }
                    FileOutputStream fos = null;
                    // The downsampled image is saved under a new name from
                    // ImgFileNameUtils.pictureName("VIN") in the same folder. This local variable
                    // shadows the imageFilePath field.
                    String imageFilePath = Environment.getExternalStorageDirectory() + "/alpha/VinCode/" + ImgFileNameUtils.pictureName("VIN") + ".jpg";
                    try {
                        try {
                            fos = new FileOutputStream(imageFilePath);
                            // The JPEG is written at quality 100, then the bitmap is released and
                            // the temp camera file deleted.
                            compsBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            compsBmp.recycle();
                            compsBmp = null;
                            File filetemp = new File(Environment.getExternalStorageDirectory() + "/alpha/VinCode/", "temp");
                            filetemp.delete();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    Intent intent = new Intent(this, EtRecogActivity.class);
                    intent.putExtra("imageFilePath", imageFilePath);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            } else if (requestCode == REQUEST_CODE) {//离线识别回调
                if (data != null) {
                    // A result containing the recognition-failure text is shown as a toast; any
                    // other text is put into the VIN field. The popup is dismissed either way,
                    // even when data is null.
                    String recogResult = data.getStringExtra("recogResult");

                    if (!recogResult.contains("识别失败")) {
                        inputVin.setText(recogResult);
                    } else {
                        AppUtils.showToast(recogResult);
                    }
                }
                takePhotoPopWin.dismiss();
            } else {
                if (data != null) {
                    // Only RESULT_OK is handled: a non-null "result" string is parsed as the same
                    // OCR JSON that getVinContent receives.
                    switch (resultCode) {
                        case RESULT_OK:
                            takePhotoPopWin.dismiss();
                            String result = data.getStringExtra("result");
                            LogUtil.e("result", result);
                            if (result != null) {
                                parseJsonDataUpdate(result);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called from an OkHttp thread by getVinContent and from the UI thread by onActivityResult, so
     * every view update is wrapped in runOnUiThread. Malformed JSON gives an error toast. A reply
     * counts as a success only when the message value equals the completion text. Then, when the
     * first card has more than six items, item 6 fills the VIN field and item 1 becomes carNo.
     */
    private void parseJsonDataUpdate(final String data) {
        Gson gson = new Gson();
        final VinSearchBean bean;
        try {
            bean = gson.fromJson(data, VinSearchBean.class);
        } catch (JsonSyntaxException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast("识别有误，请重新选择");
                    picturedialog.dialogDismiss();
                }
            });
            return;
        }
        if (bean != null) {
            // A missing message makes value null, which leads to the error toast branch.
            final String value = bean.getMessage() != null ? bean.getMessage().getValue() : null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(value) && value.equals("识别完成")) {
                        List<VinSearchBean.CardsinfoBean> cardsinfo = bean.getCardsinfo();
                        if (cardsinfo != null && cardsinfo.size() != 0) {
                            List<VinSearchBean.CardsinfoBean.ItemsBean> items = cardsinfo.get(0).getItems();
                            // With seven or more items, indexes 6 and 1 both exist; with fewer,
                            // nothing is filled in, but the popup and dialog are still closed.
                            if (items != null && items.size() > 6) {
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean = items.get(6);
                                String content = itemsBean.getContent();
                                inputVin.setText(content);

                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean1 = items.get(1);
                                carNo = itemsBean1.getContent();
                            }
                        }
                    } else {
                        AppUtils.showToast("识别有误，请重新选择");
                    }
                    takePhotoPopWin.dismiss();
                    picturedialog.dialogDismiss();

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    picturedialog.dialogDismiss();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                }
            });
        }
    }

    /**
     * Picks a power-free, whole-number downscale factor by dividing the longer side by 1000 with
     * integer division. For example, 4000x3000 gives 4, 2500x1200 gives 2, and 1500x800 gives 1.
     * Images of 1000 pixels or less per side keep factor 1, and the final check stops the result
     * from dropping below 1.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {

        int w = 1000;
        int h = 1000;
        int be = 1;//be=1表示不缩放
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > h || outWidth > h) {
            if (outHeight > outWidth) {
                be = outHeight / h;
            } else {

                be = outWidth / w;
            }
        }
        if (be <= 0) be = 1;
        return be;
    }

    /**
     * 隐藏系统的键盘
     */
    public void hideSoftInputMethod() {
        Window window = this.getWindow();
        // The window is first told to keep the soft keyboard hidden; the EditText is then told not
        // to show it on focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        int currentversion = Build.VERSION.SDK_INT;

        String methodName = null;
        // API 16 and above use setShowSoftInputOnFocus and API 14–15 use setSoftInputShownOnFocus,
        // both looked up by reflection. Older versions get TYPE_NULL input instead.
        if (currentversion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentversion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            inputVin.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> clz = EditText.class;
            Method setShowSoftInputOnFocus = null;
            try {
                setShowSoftInputOnFocus = clz.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(inputVin, false);
                setShowSoftInputOnFocus.invoke(inputVin, false);
            } catch (NoSuchMethodException e) {
                // If the method is missing, the field falls back to TYPE_NULL input, so focus no
                // longer opens the system keyboard.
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

    /**
     * 定义键盘数字
     */
    public void definKey() {
        // Each call builds the key grid again from R.xml.number_or_letters2 and replaces the
        // listener. Key previews are switched off.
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
                // Key codes come from the keyboard XML. -1 does nothing, -7 deletes, -3 confirms,
                // and any other code is inserted as its character at the cursor; for example, code
                // 65 inserts "A".
                final Editable editable = inputVin.getText();
                int start = inputVin.getSelectionStart();
                if (primaryCode == -1) {
                } else if (primaryCode == -7) {// 回退
                    // Removes the single character before the cursor; nothing happens when the
                    // cursor is at position 0 or the field is empty.
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                        }
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                } else if (primaryCode == -3) {
                    String vin = inputVin.getText().toString();
                    // Confirming validates the text and calls isVin only for user types 0, 1 and
                    // 2. For any other type the key does nothing.
                    if (usertype == 0) {
                        if (TextUtils.isEmpty(vin)) {
                            ToastUtil.show(getString(R.string.toast_no_vin));
                            return;
                        }
                        if (vin.length() != 17) {
                            ToastUtil.show(getString(R.string.toast_vin_wrong));
                            return;
                        }
                        isVin(vin);
                    } else if (usertype == 1 || usertype == 2) {
                        if (TextUtils.isEmpty(vin)) {
                            ToastUtil.show(getString(R.string.toast_no_vin));
                            return;
                        }
                        if (vin.length() != 17) {
                            ToastUtil.show(getString(R.string.toast_vin_wrong));
                            return;
                        }
                        String vin1 = inputVin.getText().toString();
                        if (TextUtils.isEmpty(vin1)) {
                            ToastUtil.show(getString(R.string.toast_no_vin));
                            return;
                        }
                        if (vin1.length() != 17) {
                            ToastUtil.show(getString(R.string.toast_vin_wrong));
                            return;
                        }
                        isVin(vin1);
                    }
                } else {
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

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Makes the custom keyboard visible if it was gone or invisible, and leaves it alone
        // otherwise.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 键盘是否显示
     */
    public boolean isShow() {
        // Reports visibility straight from the view, so it is correct whichever method changed it.
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 更改键盘
     */
    public void changeKeyboard() {
    }


    /**
     * 更改键盘
     */
    public void changeKeyboard(boolean isnumber) {
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // GONE rather than INVISIBLE, so the keyboard stops taking up layout space.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the alpha of the whole activity window: 0.2 while the popup is up, and 1 to restore it.
     * FLAG_DIM_BEHIND is added on every call.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Sticky and on the main thread, so a VIN picked in the history screen is written into the
     * field even if the event was posted before registration. Only events tagged "epc", the type
     * this screen sends to HistoryVinActivity and SelectCarNewActivity, are applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getHistroyVinByEvent(HistoryVinEventBean eventBean) {

        if (eventBean.getType().equals("epc")) {
            String vin = eventBean.getVin();
            inputVin.setText(vin);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
