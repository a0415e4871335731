/*
 * Collects the inputs for a self-purchase price enquiry and submits them: a driving licence/VIN
 * photo, a front and a rear car photo, two grids of part-list images, an area chosen in a city
 * picker that is prefilled by a one-shot AMap location, and a message that can be dictated through
 * an iFlytek speech dialog. Every image picked from a camera activity or the gallery is put in
 * imageBeans and sent to MyHandler as IMAGE_STR. The handler chooses the upload's imageType, and
 * loadImg posts each file as multipart. Based on the shared type and typewg fields, the returned
 * URL is routed into the right slot or grid. Those two fields must therefore be set before a
 * popup, picker or camera opens, and must stay unchanged until its upload answers. The send button
 * runs checkSend and then saveExcel2Send, which posts every collected URL as JSON and finishes the
 * activity on success.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailImgLargeActivity;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.CommonConfigBean;
import pelnotor.com.bcecap.bean.EpcBean;
import pelnotor.com.bcecap.bean.FabuXunjiaBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.bean.PjTypeImgBean;
import pelnotor.com.bcecap.camera.CameraManager2;
import pelnotor.com.bcecap.camera.ECameraActivity;
import pelnotor.com.bcecap.camera.MyCameraNewActivity;
import pelnotor.com.bcecap.camera.licensecamera.CropActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.FileUtil;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * des:发起求助 自采询价
 */
public class NewOrderLaunchPurchaseFragment extends BaseFragment {
    /**
     * Fixed front/rear photo slots: index 0 has type "41" (front) and index 1 has type "42"
     * (rear). Each slot holds an uploaded URL and a flag. Because the field is static it is shared
     * by all instances of this fragment, and onCreateView recreates it each time.
     */
    private static List<PjTypeImgBean> pjTypeImgBeen2;
    /**
     * Slots that still have no photo, rebuilt by addOrShowCarHeadPic/addOrShowCarPiguPic. It is
     * passed to ECameraActivity as "listnoimg", and onActivityResult replaces it with the list
     * that activity sends back.
     */
    private static List<PjTypeImgBean> pjTypeImgBeen;
    //自采询价上传行驶证标识
    private String imageurlXsz = "";
    /**
     * Target of the current image operation: "1" is the fhRv grid, "2" the fhRvXj grid, "4" the
     * front/rear slots and "xsz" the licence. The popup click handler, MyHandler and loadImg's
     * response all branch on it, and the response reads it when the upload answers.
     */
    private String type = "";
    /**
     * With type "4", chooses the slot: "41" is front (pjTypeImgBeen2 index 0) and "42" is rear
     * (index 1). It also decides the locationRemark that is uploaded.
     */
    private String typewg = "";
    public static final int XSZINT = 1;
    private static final int GET_XSZ_FROM_CAMERA = 1003;
    /**
     * Request codes matched in onActivityResult: 1004 returns fhRv grid camera shots, 1001 returns
     * fhRvXj grid camera shots, and 1005 returns front/rear photos from ECameraActivity.
     */
    private static final int GET_XJZP_CAMERA = 1004;
    private static final int GET_PJQD_CAMERA = 1001;
    private static final int GET_WGTP_CAMERA = 1005;
    /**
     * Serves two purposes: it is the request code for the licence CropActivity, and it is the
     * MyHandler message meaning "upload the files in this ImageBean list".
     */
    private static final int IMAGE_STR = 1;
    /**
     * Messages sent after a successful upload: IMAGE_CONTENT for type "1", IMAGE_CONTENT_TWO for
     * type "2" and IMAGE_CONTENT_THREE for the licence.
     */
    private static final int IMAGE_CONTENT = 2;
    private static final int IMAGE_CONTENT_TWO = 7;
    private static final int IMAGE_CONTENT_THREE = 8;
    private File file;
    private String imageName;
    private String fileName;
    /**
     * Value of the imageType form field in every upload. MyHandler sets it from type just before
     * loadImg runs, so it always matches the batch being sent.
     */
    private String imageType = "";
    /**
     * Value of the locationRemark form field. Only type "4" changes it (to front or rear), so
     * other uploads send whatever value was set last, or the initial empty string.
     */
    private String locationRemark = "";
    private MyHandler handler;
    /**
     * Batch of files waiting for upload. Each picker or camera result clears and refills it, and
     * the list object itself is the handler message payload. loadImg therefore reads whatever the
     * list holds when the message is handled.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Items shown in the fhRv grid. The adapter holds this same list, and successful uploads
     * append the server URLs to it.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Items shown in the fhRvXj grid, shared with showImgAdaptertwo in the same way.
     */
    private List<LocalMedia> localMediaListtwo;
    /**
     * Last gallery selection for the licence, passed back to the picker so the selection is shown
     * again the next time it opens.
     */
    private List<LocalMedia> localMediaListthree;
    private List<LocalMedia> localMediaListfour;
    /**
     * Local paths picked for the fhRv grid (expected uploads). resultList3 collects the URLs that
     * have come back; the loading dialog is dismissed once the two sizes match.
     */
    private List<String> resultList2 = new ArrayList<>();
    private List<String> resultList3 = new ArrayList<>();
    /**
     * Same pairing for the fhRvXj grid: resultList4 holds the picked paths and resultList5 the
     * returned URLs.
     */
    private List<String> resultList4 = new ArrayList<>();
    private List<String> resultList5 = new ArrayList<>();
    /**
     * Server URLs that are sent on submit, one list per grid, kept index-aligned with the grids'
     * items by the delete listeners.
     */
    private List<String> imgFileNameListtwo = new ArrayList<>();
    private List<String> imgFileNameList = new ArrayList<>();
    /**
     * Passed to PicturePreviewActivity when a grid image is tapped.
     */
    private FunctionConfig config = new FunctionConfig();
    //顶部标题
    private static String[] title = {"编号", "EPC码"};
    /**
     * Rows produced by getEpcData, each holding [id, epcId].
     */
    private ArrayList<ArrayList<String>> mEPCList;
    private ShowImgAdapter showImgAdapter;
    private ShowImgAdapter showImgAdaptertwo;
    private TakePhotoPopWin takePhotoPopWin;
    private CityPickerView mPicker;//城市选择器
    /**
     * Area parts. AMap location fills them first and the city picker overwrites them. They are the
     * picker defaults, and Province and City are also sent on submit.
     */
    private String Province, City, Region;
    private MyDialog mMyDialog;
    private List<EpcBean> epcList;

    // 语音
    private SpeechRecognizer mIat;
    /**
     * The speech dialog. setIatParam must configure it before each show, and its results go to
     * mRListener.
     */
    private RecognizerDialog mIatDialog;// 语音听写对象
    private RecognizerDialogListener mRListener;

    /**
     * Views bound by ButterKnife.bind in onCreateView; they are null before that call.
     */
    @BindView(R.id.fh_rv)
    RecyclerView fhRv;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.fh_rv_xj)
    RecyclerView fhRvXj;
    @BindView(R.id.afh_iv_xingshizheng)
    ImageView afhIvXingshizheng;
    @BindView(R.id.afh_iv_xingshizheng_del)
    ImageView afhIvXingshizhengDel;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.apd_iv_pj_zheng)
    ImageView apdIvPjZheng;
    @BindView(R.id.apd_rv_zheng)
    RelativeLayout apdRvZheng;
    @BindView(R.id.apd_iv_pj_zheng_del)
    ImageView apdIvPjZhengDel;
    @BindView(R.id.apd_iv_pj_zuo)
    ImageView apdIvPjZuo;
    @BindView(R.id.apd_rv_zuo)
    RelativeLayout apdRvZuo;
    @BindView(R.id.apd_iv_pj_zuo_del)
    ImageView apdIvPjZuoDel;
    @BindView(R.id.lay_root)
    RelativeLayout layRoot;
    @BindView(R.id.scro)
    ScrollView scro;
    @BindView(R.id.select_lug)
    ImageView selectLug;
    Unbinder unbinder;
    private View mView;

    /**
     * The setup order matters. The lists must exist before initImageRecycler/initImageRecyclertwo
     * hand them to the adapters. pjTypeImgBeen2 must hold both slots before any click, since the
     * code indexes 0 and 1 directly. takePhotoPopWin must exist before initListener attaches its
     * dismiss listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_purchase, container, false);
        ButterKnife.bind(this, mView);
        // Location runs asynchronously. Province/City/Region are filled only when
        // mLocationListener receives a result, which may come after the picker is first opened.
        startLocation();

        // The adapters keep these exact list references, so the lists must not be reassigned
        // later, only modified.
        localMediaList = new ArrayList<>();
        localMediaListtwo = new ArrayList<>();

        localMediaListthree = new ArrayList<>();
        localMediaListfour = new ArrayList<>();

        pjTypeImgBeen = new ArrayList<>();
        pjTypeImgBeen2 = new ArrayList<>();

        // Seeds the front ("41") and rear ("42") slots with empty URLs. checkSend, saveExcel2Send
        // and the delete buttons all rely on both entries being present.
        pjTypeImgBeen2.add(new PjTypeImgBean("41", "", false));
        pjTypeImgBeen2.add(new PjTypeImgBean("42", "", false));

        // The handler holds the activity only weakly and drops messages once the activity has been
        // collected.
        handler = new MyHandler(getActivity());
        mMyDialog = new MyDialog(getActivity());
        mPicker = new CityPickerView();
        mPicker.init(getActivity());

        // The popup's camera and gallery buttons call onClickListener, which is a field
        // initialised before onCreateView runs.
        takePhotoPopWin = new TakePhotoPopWin(getActivity(), onClickListener);
        initImageRecycler();
        initImageRecyclertwo();
        initVoice();
        initListener();
        // Loads the allowed enquiry regions that checkSend matches the chosen area against.
        getTestConfig();
        return mView;
    }

    /**
     * 读取自采询价支持的地区列表
     */
    private List<String> tempRegionListStr = new ArrayList<>();
    /**
     * The same names joined with "、" and a trailing separator, for example "A、B、". checkSend
     * removes the last character to show "A、B" in its toast.
     */
    private String mTempRegionListStr = "";

    /**
     * Parses the JSON cached under "RegionStr" into CommonConfigBean and copies each region name
     * into both fields. If the cache does not parse, the status is 0 or there is no region list,
     * both fields stay empty, and checkSend then refuses to submit because no region is supported.
     */
    private void getTestConfig() {
        // Resetting first keeps a repeated call from appending the same names twice.
        tempRegionListStr = new ArrayList<>();
        mTempRegionListStr = "";
        CommonConfigBean commonConfigBean = GsonUtil.parseJson(DataBase.getString("RegionStr"), CommonConfigBean.class);
        if (commonConfigBean == null || commonConfigBean.getStatus() == 0 || commonConfigBean.getData().getRegionList() == null)
            return;

        for (int i = 0; i < commonConfigBean.getData().getRegionList().getList().size(); i++) {
            tempRegionListStr.add(commonConfigBean.getData().getRegionList().getList().get(i).getRegionName());
            mTempRegionListStr += commonConfigBean.getData().getRegionList().getList().get(i).getRegionName() + "、";
        }
    }

    /**
     * Adds two listeners. Closing the photo popup undoes the window dimming, and touching the
     * scroll view hides the keyboard opened from etMsg.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListener() {
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after the darkenBackground(0.5f) call made before each
                // showAtLocation.
                darkenBackground(1f);
            }
        });

        scro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<View> mV = new ArrayList<>();
                mV.add(etMsg);
                hideSoftKeyboard(getActivity(), mV);
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
    }

    /**
     * For each view, asks the input method manager to hide the keyboard attached to that view's
     * window token. A null list does nothing. HIDE_NOT_ALWAYS leaves a keyboard that was shown
     * with the forced flag open.
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        if (viewList != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View v : viewList) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Creates the speech dialog and a listener that adds each recognised chunk to the end of
     * etMsg. Recognition errors are ignored.
     */
    private void initVoice() {
        mRListener = new RecognizerDialogListener() {

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each callback delivers one chunk. For example, with etMsg holding "x" and a
                // result {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]}, parseIatResult returns
                // "ab" and the field becomes "xab".
                String text = parseIatResult(results.getResultString());
                result = etMsg.getText().toString() + text;
                etMsg.setText(result);
            }

            @Override
            public void onError(SpeechError speechError) {

            }
        };
        // No init listener is passed, so engine start-up problems are not reported here.
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(mRListener);
    }

    private String result = "";

    // 地位sdk实例化对象
    private AMapLocationClient mLocationClient;
    // 定位sdk定位设置
    private AMapLocationClientOption mLocationOption;

    /**
     * Starts a single high-accuracy AMap fix that also requests a street address, so province,
     * city and district names are available. The result arrives in mLocationListener.
     */
    private void startLocation() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //只获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // Simulated locations are not accepted as a result.
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Error code 0 means success. In that case the province, city and district become the defaults
     * for the city picker. Any other code shows a "location failed" toast and leaves the three
     * fields as they were, and a null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LogUtil.e("---location----", "当前定位结果来源-----" + aMapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    LogUtil.e("---location----", "纬度 ----------------" + aMapLocation.getLatitude());//获取纬度
                    LogUtil.e("---location----", "经度-----------------" + aMapLocation.getLongitude());//获取经度
                    LogUtil.e("---location----", "精度信息-------------" + aMapLocation.getAccuracy());//获取精度信息
                    LogUtil.e("---location----", "地址-----------------" + aMapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    LogUtil.e("---location----", "国家信息-------------" + aMapLocation.getCountry());//国家信息
                    LogUtil.e("---location----", "省信息---------------" + aMapLocation.getProvince());//省信息
                    Province = aMapLocation.getProvince();
                    LogUtil.e("---location----", "城市信息-------------" + aMapLocation.getCity());//城市信息
                    City = aMapLocation.getCity();
                    LogUtil.e("---location----", "城区信息-------------" + aMapLocation.getDistrict());//城区信息
                    Region = aMapLocation.getDistrict();
                    LogUtil.e("---location----", "街道信息-------------" + aMapLocation.getStreet());//街道信息
                    LogUtil.e("---location----", "街道门牌号信息-------" + aMapLocation.getStreetNum());//街道门牌号信息
                    LogUtil.e("---location----", "城市编码-------------" + aMapLocation.getCityCode());//城市编码
                    LogUtil.e("---location----", "地区编码-------------" + aMapLocation.getAdCode());//地区编码
                    LogUtil.e("---location----", "当前定位点的信息-----" + aMapLocation.getAoiName());//获取当前定位点的AOI信息
                    LogUtil.e("---loca-lon-经度-", aMapLocation.getLongitude() + "");
                    LogUtil.e("---loca-lat-纬度-", aMapLocation.getLatitude() + "");
                } else {
                    //定位失败
                    AppUtils.showToast("定位失败，请检查定位");
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    //拍照/相册弹窗点击
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bottom_camera:
                    takePhotoPopWin.dismiss();
                    if (!hasPermission("android.permission.CAMERA")) {
                        requestPermission(112, "android.permission.CAMERA");
                        break;
                    }
                    if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        requestPermission(113, "android.permission.WRITE_EXTERNAL_STORAGE");
                        break;
                    }
                    switch (type) {
                        // Type "2" is the fhRvXj grid. MyCameraNewActivity returns its shots in
                        // "listPath", which onActivityResult handles under GET_PJQD_CAMERA.
                        case "2": {
                            Intent intent = new Intent(getActivity(), MyCameraNewActivity.class);
                            // Ensures CameraManager2.strDir exists. On Android N and later, its
                            // location is passed as a FileProvider content URI whose authority is
                            // the package name plus ".provider"; earlier versions get a plain file
                            // URI.
                            String path = CameraManager2.strDir;
                            File file = new File(path);
                            if (!file.exists() && !file.isDirectory()) {
                                file.mkdirs();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.putExtra("output", FileProvider.getUriForFile(getActivity(),
                                        getActivity().getApplicationContext().getPackageName() + ".provider", file));
                            } else {
                                intent.putExtra("output", Uri.fromFile(file));
                            }
                            startActivityForResult(intent, GET_PJQD_CAMERA);
                            break;
                        }
                        // Type "1" is the fhRv grid. The same camera is used, but results come
                        // back under GET_XJZP_CAMERA.
                        case "1": {
                            Intent intent = new Intent(getActivity(), MyCameraNewActivity.class);
                            String path = CameraManager2.strDir;
                            File file = new File(path);
                            if (!file.exists() && !file.isDirectory()) {
                                file.mkdirs();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.putExtra("output", FileProvider.getUriForFile(getActivity(),
                                        getActivity().getApplicationContext().getPackageName() + ".provider", file));
                            } else {
                                intent.putExtra("output", Uri.fromFile(file));
                            }
                            startActivityForResult(intent, GET_XJZP_CAMERA);
                            break;
                        }
                        // The licence is photographed through CropActivity in takePhoto, and the
                        // result comes back under IMAGE_STR.
                        case "xsz":
                            type = "xsz";
                            takePhoto(v);
                            break;
                        // Front/rear photos: ECameraActivity receives the slot being shot (typewg)
                        // and the list of slots still without a photo, and returns the updated
                        // list under GET_WGTP_CAMERA.
                        case "4": {
                            Intent intent = new Intent(getActivity(), ECameraActivity.class);
                            intent.putExtra("type", typewg);
                            intent.putExtra("listnoimg", (Serializable) pjTypeImgBeen);
                            String path = CameraManager2.strDir;
                            File file = new File(path);
                            if (!file.exists() && !file.isDirectory()) {
                                file.mkdirs();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.putExtra("output", FileProvider.getUriForFile(getActivity(),
                                        getActivity().getApplicationContext().getPackageName() + ".provider", file));
                            } else {
                                intent.putExtra("output", Uri.fromFile(file));
                            }
                            startActivityForResult(intent, GET_WGTP_CAMERA);
                            break;
                        }
                    }
                    break;
                case R.id.bottom_photo:
                    takePhotoPopWin.dismiss();
                    if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        requestPermission(2, "android.permission.WRITE_EXTERNAL_STORAGE");
                        break;
                    }
                    // Only type "4" gets the single-image picker for front/rear. Every other type
                    // is forced to "xsz" and opens the licence picker, so the grids reach the
                    // gallery only through their own add buttons.
                    if (type.equals("4")) {
                        getPhoto4();
                    } else {
                        type = "xsz";
                        getPhoto();
                    }
                    break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns 0; the layout is inflated directly in onCreateView.
     */
    @Override
    protected int getContentResourseId() {
        return 0;
    }

    /**
     * Routes clicks on the bound views. Each delete button resets its slot and also sets
     * type/typewg, so the next pick goes to the slot that was just cleared.
     */
    @OnClick({R.id.select_lug, R.id.btn_send, R.id.afh_iv_xingshizheng, R.id.afh_iv_xingshizheng_del
            , R.id.apd_iv_pj_zheng, R.id.apd_iv_pj_zheng_del, R.id.apd_iv_pj_zuo, R.id.apd_iv_pj_zuo_del, R.id.tv_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.select_lug:
                // The recording is saved under the name "selectCarNameFrag" (see setIatParam).
                setIatParam("selectCarNameFrag");
                mIatDialog.show();
                break;
            case R.id.btn_send:
                // The loading dialog appears only after validation passes. Both callbacks of
                // saveExcel2Send dismiss it.
                if (checkSend()) {
                    mMyDialog.dialogShow();
                    saveExcel2Send();
                }
                break;
            case R.id.afh_iv_xingshizheng://行驶证
                addOrShowXszPic();
                break;
            case R.id.afh_iv_xingshizheng_del:
                // Clearing the URL makes checkSend fail again until a new licence is uploaded.
                type = "xsz";
                imageurlXsz = "";
                afhIvXingshizheng.setImageResource(R.drawable.add_picture);
                afhIvXingshizhengDel.setVisibility(View.GONE);
                break;
            case R.id.apd_iv_pj_zheng:
                addOrShowCarHeadPic();
                break;
            case R.id.apd_iv_pj_zheng_del:
                type = "4";
                typewg = "41";
                // The slot object is kept and only emptied, so indexes 0 and 1 stay valid for
                // later code.
                pjTypeImgBeen2.get(0).setUrl("");
                pjTypeImgBeen2.get(0).setFlag(false);
                apdIvPjZheng.setImageResource(R.drawable.add_picture);
                apdIvPjZhengDel.setVisibility(View.GONE);
                break;
            case R.id.apd_iv_pj_zuo:
                addOrShowCarPiguPic();
                break;
            case R.id.apd_iv_pj_zuo_del:
                type = "4";
                typewg = "42";
                // Empties the rear slot in the same way as the front slot above.
                pjTypeImgBeen2.get(1).setUrl("");
                pjTypeImgBeen2.get(1).setFlag(false);
                apdIvPjZuo.setImageResource(R.drawable.add_picture);
                apdIvPjZuoDel.setVisibility(View.GONE);
                break;
            case R.id.tv_select_area:
                showSelectArea();
                break;
        }
    }

    /**
     * Returns true only when all checks pass, showing a toast for the first failure. The order is:
     * licence URL, area chosen, at least one of front/rear, at least one fhRv grid image, a
     * non-empty region list, and finally the area matching a region. The match is a substring
     * test: an area "P C D" matches the allowed name "C".
     */
    private boolean checkSend() {
        boolean isSelectInArea = false;
        for (int i = 0; i < tempRegionListStr.size(); i++) {
            if (tvSelectArea.getText().toString().contains(tempRegionListStr.get(i))) {
                isSelectInArea = true;
            }
        }
        if (imageurlXsz.equals("")) {
            ToastUtil.show("请上传行驶证/VIN照片");
            return false;
        } else if (tvSelectArea.getText().toString().equals("")) {
            ToastUtil.show("请选择询价地区");
            return false;
        } else if ((pjTypeImgBeen2.get(0).getUrl().equals("") && pjTypeImgBeen2.get(1).getUrl().equals(""))) {
            ToastUtil.show("请上传车头车尾照片");
            return false;
        } else if (imgFileNameList.size() == 0) {
            ToastUtil.show("请上传配件清单照片");
            return false;
        } else if (tempRegionListStr.size() == 0) {
            ToastUtil.show("自采询价支持地区为空，请联系客服");
            return false;
        } else if (!isSelectInArea) {
            // The region list is non-empty at this point, so at least one "、" was appended and
            // removing the last character cannot go out of range.
            ToastUtil.show("自采询价只支持" + mTempRegionListStr.substring(0, mTempRegionListStr.length() - 1) + "地区，请重新选择");
            return false;
        } else {
            return true;
        }
    }

    //自采询价 -
    private void saveExcel2Send() {
        // All seven car-info values are sent as empty strings.
        FabuXunjiaBean.CarInfoBean carInfoBean = new FabuXunjiaBean.CarInfoBean("", "", "", "", "", "", "");
        List<FabuXunjiaBean.PartsMatterImagesListBean> partsMatterImagesListBeans = new ArrayList<>();
        for (int i = 0; i < imgFileNameListtwo.size(); i++) {
            partsMatterImagesListBeans.add(new FabuXunjiaBean.PartsMatterImagesListBean(imgFileNameListtwo.get(i), "PartsMatter"));
        }
        for (int i = 0; i < imgFileNameList.size(); i++) {
            partsMatterImagesListBeans.add(new FabuXunjiaBean.PartsMatterImagesListBean(imgFileNameList.get(i), "PartsMatter"));
        }
        for (int i = 0; i < pjTypeImgBeen2.size(); i++) {
            partsMatterImagesListBeans.add(new FabuXunjiaBean.PartsMatterImagesListBean(pjTypeImgBeen2.get(i).getUrl(), "PartsMatter"));
        }
        // The payload includes the stored user name, "0", the licence URL, Province, City and the
        // trimmed message, but not Region.
        FabuXunjiaBean tjXjBean = new FabuXunjiaBean(DataBase.getString(GlobalContant.U_UN), "0", imageurlXsz, Province, City, etMsg.getText().toString().trim(), carInfoBean, partsMatterImagesListBeans, "买个件", "Android" + AppUtils.getVersionName(getActivity()), GlobalContant.APPFROM);
        Gson gson = new Gson();
        String json = gson.toJson(tjXjBean);
        String url = GlobalContant.AddHelpMeSearchCAP;
        Log.e("qqqq", url + json.toString());
        // A new client with 30 s connect and write timeouts and a 31 s read timeout is built for
        // each submit.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(31, TimeUnit.SECONDS).build();
        // The Gson text is sent as the raw request body with a JSON media type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    AppUtils.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    AppUtils.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it closes even when the body cannot
                // be parsed.
                final String data = response.body().string();
                mMyDialog.dialogDismiss();
                Log.e("-------买个件 自采询价", data.toString());
                final NewCapInsureSubmitBean newCapInsureSubmitBean = GsonUtil.parseJson(data, NewCapInsureSubmitBean.class);
                final Activity activity = getActivity();
                // The request may finish after the fragment has detached, and getActivity() then
                // returns null, so the result is dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newCapInsureSubmitBean == null) {
                            AppUtils.showToast("服务器异常");
                        } else if (newCapInsureSubmitBean.getStatus().equals("success")) {
                            AppUtils.showToast("提交自采单据成功");
                            activity.finish();
                        } else {
                            AppUtils.showToast(newCapInsureSubmitBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    public Uri getShareFileUri(String fileName) {
        return gdut.bsx.share2.FileUtil.getFileUri(getActivity(), "*/*", new File(fileName));
    }

    /**
     * 得到EPC列表
     */
    private ArrayList<ArrayList<String>> getEpcData() {
        mEPCList = new ArrayList<>();
        for (int i = 0; i < epcList.size(); i++) {
            EpcBean epcBean = epcList.get(i);
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(epcBean.id);
            beanList.add(epcBean.epcId);
            mEPCList.add(beanList);
        }
        return mEPCList;
    }

    //递归创建文件夹
    public void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }

    //获取SD卡根目录路径
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    /**
     * 参数设置
     *
     * @param filename 录音文件名
     */
    private void setIatParam(String filename) {
        mIatDialog.setParameter("params", null);
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.setParameter("vad_bos", "4000");
        mIatDialog.setParameter("vad_eos", "2000");
        mIatDialog.setParameter("asr_ptt", "0");
        mIatDialog.setParameter("audio_format", "wav");
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/MyApplication/" + filename + ".wav");
    }

    /**
     * Joins the first candidate word ("cw"[0].w) of each entry in "ws". If the JSON is malformed,
     * the exception is caught and the text collected so far is returned, which may be an empty
     * string.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Sets the target to the rear slot. If the rear slot already has a URL, the photo is opened
     * large. Otherwise pjTypeImgBeen is rebuilt from the slots without a photo, rear first, and
     * the photo popup is shown. For example, with the front slot already filled, the list becomes
     * just [42].
     */
    private void addOrShowCarPiguPic() {//车尾
        type = "4";
        typewg = "42";
        if (!TextUtils.isEmpty(pjTypeImgBeen2.get(1).getUrl())) {
            Intent intent = new Intent(getActivity(), ProDetailImgLargeActivity.class);
            intent.putExtra("filename", pjTypeImgBeen2.get(1).getUrl());
            startActivity(intent);
        } else {
            pjTypeImgBeen.clear();
            if ((TextUtils.isEmpty(pjTypeImgBeen2.get(1).getUrl()))) {
                pjTypeImgBeen.add(new PjTypeImgBean("42", "", false));
            }
            if (TextUtils.isEmpty(pjTypeImgBeen2.get(0).getUrl())) {
                pjTypeImgBeen.add(new PjTypeImgBean("41", "", false));
            }
            darkenBackground(0.5f);
            takePhotoPopWin.showAtLocation((View) getActivity().findViewById(R.id.lay_root), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same as the rear handler but for the front slot: the list starts with "41" and gets "42"
     * added when the rear slot is also empty.
     */
    private void addOrShowCarHeadPic() {//车头
        type = "4";
        typewg = "41";
        if (!TextUtils.isEmpty(pjTypeImgBeen2.get(0).getUrl())) {
            Intent intent = new Intent(getActivity(), ProDetailImgLargeActivity.class);
            intent.putExtra("filename", pjTypeImgBeen2.get(0).getUrl());
            startActivity(intent);
        } else {
            pjTypeImgBeen.clear();
            if (TextUtils.isEmpty(pjTypeImgBeen2.get(0).getUrl())) {
                pjTypeImgBeen.add(new PjTypeImgBean("41", "", false));
            }
            if (TextUtils.isEmpty(pjTypeImgBeen2.get(1).getUrl())) {
                pjTypeImgBeen.add(new PjTypeImgBean("42", "", false));
            }
            darkenBackground(0.5f);
            takePhotoPopWin.showAtLocation((View) getActivity().findViewById(R.id.lay_root), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Shows the uploaded licence large, or opens the photo popup when none is set; type is set to
     * "xsz" first in both cases.
     */
    private void addOrShowXszPic() {
        type = "xsz";
        if (!TextUtils.isEmpty(imageurlXsz)) {
            Intent intent = new Intent(getActivity(), ProDetailImgLargeActivity.class);
            intent.putExtra("filename", imageurlXsz);
            startActivity(intent);
        } else {
            darkenBackground(0.5f);
            takePhotoPopWin.showAtLocation((View) getActivity().findViewById(R.id.lay_root), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Opens a three-level province/city/district picker that starts at the current area fields.
     * Selecting writes "Province City Region" into tvSelectArea, and checkSend checks that text
     * against the allowed regions. Cancelling changes nothing.
     */
    private void showSelectArea() {// 弹出地址选择器
        CityConfig cityConfig = new CityConfig.Builder()
                .title("地址选择")//标题
                .confirmText("确定")//确认按钮文字
                .cancelText("取消")//取消按钮文字
                .confirTextColor("#46ABEE")//确认
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province(Province)//默认显示的省份
                .city(City)//默认显示省份下面的城市
                .district(Region)//默认显示省市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setLineHeigh(1)
                .setShowGAT(true)//显示港澳台数据，默认不显示
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    // Each picker level replaces its field only when it is non-null; otherwise the
                    // earlier value, possibly from location, is kept.
                    Province = province.toString().trim();
                }
                if (city != null) {
                    City = city.toString().trim();
                }
                if (district != null) {
                    Region = district.toString().trim();
                }
                tvSelectArea.setText(Province + " " + City + " " + Region);
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    protected void init() {
    }

    /**
     * Sets the alpha of the activity window, with FLAG_DIM_BEHIND enabled. Callers pass 0.5 before
     * showing the popup and 1 on dismiss.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    //判断权限集合
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //请求权限兼容低版本
    protected void requestPermission(int code, String... permissions) {
        ActivityCompat.requestPermissions(getActivity(), permissions, code);
    }

    //拍照
    public void takePhoto(View v) {
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("ratio_width", 4);
        intent.putExtra("ratio_height", 3);
        intent.putExtra("percent_large", 1.0f);
        intent.putExtra("mask_color", 0x2F000000);
        intent.putExtra("top_offset", 0);
        intent.putExtra("rect_corner_color", 0xff00ff00);
        intent.putExtra("text_color", Color.WHITE);
        intent.putExtra("hint_text", "请将方框对准行驶证拍照");
        intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent, IMAGE_STR);
    }

    /**
     * Acts only on RESULT_OK with data, dispatching on the request code. Camera results are queued
     * for upload through the handler; front/rear results are applied to the slots directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == IMAGE_STR) { // 行驶证
                type = "xsz";
                String filePath = data.getStringExtra("IMAGE_PATH");
                // Nothing is uploaded if the crop activity returned no path.
                if (filePath == null) return;
                Log.e("----------", filePath + "ppp");
                imageType = "DrivingLicense";//行驶证
                File mFile = new File(filePath);
                if (!mFile.getParentFile().exists()) {
                    mFile.getParentFile().mkdirs();
                }
                // The licence is uploaded as a single ImageBean with no bytes and a new name from
                // FileUtil.newImageName. loadImg reads the File itself.
                imageBeans.clear();
                imageBeans.add(new ImageBean(null, FileUtil.newImageName(), mFile));
                if (mMyDialog != null) mMyDialog.dialogShow();
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else if (requestCode == GET_WGTP_CAMERA) { //车头、车尾照片

                // The returned list replaces pjTypeImgBeen. For each "41" or "42" entry, the URL
                // is copied into its slot and the slot flag is set true even when the URL is
                // empty. A non-empty URL is shown and reveals the delete button; an empty one
                // restores the add picture.
                type = "4";
                pjTypeImgBeen.clear();
                pjTypeImgBeen = (List<PjTypeImgBean>) data.getSerializableExtra("listnoimg");
                if (pjTypeImgBeen != null && pjTypeImgBeen.size() > 0) {
                    for (int i = 0; i < pjTypeImgBeen.size(); i++) {
                        switch (pjTypeImgBeen.get(i).getType()) {
                            case "41":
                                String url = pjTypeImgBeen.get(i).getUrl();
                                Log.e("wwww", pjTypeImgBeen.get(i).getUrl());
                                pjTypeImgBeen2.get(0).setUrl(url);
                                pjTypeImgBeen2.get(0).setFlag(true);
                                if (!TextUtils.isEmpty(url)) {
                                    // Skipping both caches makes Glide load again from the URL
                                    // instead of reusing an earlier image.
                                    RequestOptions options2 = new RequestOptions()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.mipmap.icon_img_error);
                                    Glide.with(getActivity()).load(url)
                                            .apply(options2)
                                            .into(apdIvPjZheng);
                                    apdIvPjZhengDel.setVisibility(View.VISIBLE);
                                } else {
                                    apdIvPjZheng.setImageDrawable(getResources().getDrawable(R.drawable.add_picture));
                                    apdIvPjZhengDel.setVisibility(View.GONE);
                                }
                                break;

                            case "42":
                                Log.e("wwwww", pjTypeImgBeen.get(i).getType() + "ppp");
                                String url2 = pjTypeImgBeen.get(i).getUrl();
                                pjTypeImgBeen2.get(1).setUrl(url2);
                                pjTypeImgBeen2.get(1).setFlag(true);
                                if (!TextUtils.isEmpty(url2)) {
                                    RequestOptions options2 = new RequestOptions()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.mipmap.icon_img_error);
                                    Glide.with(getActivity()).load(url2)
                                            .apply(options2)
                                            .into(apdIvPjZuo);
                                    apdIvPjZuoDel.setVisibility(View.VISIBLE);
                                } else {
                                    apdIvPjZuo.setImageDrawable(getResources().getDrawable(R.drawable.add_picture));
                                    apdIvPjZuoDel.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
            } else if (requestCode == GET_PJQD_CAMERA) {// 自采 配件清单 拍照
                // Each returned path is added to resultList4 so that IMAGE_CONTENT_TWO can tell
                // when every upload is back. Each path also becomes an ImageBean with a new name,
                // and the whole batch is queued for upload.
                type = "2";
                List<String> strings = data.getStringArrayListExtra("listPath");
                if (strings != null && strings.size() != 0) {
                    mMyDialog.dialogShow();
                    for (int i = 0; i < strings.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(strings.get(i));
                        resultList4.add(strings.get(i));
                    }
                    imageBeans.clear();
                    for (int i = 0; i < strings.size(); i++) {
                        File file = new File(strings.get(i));
                        byte[] bytes = null;
                        imageName = FileUtil.newImageName();
                        imageBeans.add(new ImageBean(bytes, imageName, file));
                    }
                    handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
                }
            } else if (requestCode == GET_XJZP_CAMERA) {
                // Same flow for the fhRv grid: the expected count goes into resultList2 and
                // IMAGE_CONTENT compares against it.
                type = "1";
                List<String> strings = data.getStringArrayListExtra("listPath");
                if (strings != null && strings.size() != 0) {
                    mMyDialog.dialogShow();
                    for (int i = 0; i < strings.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(strings.get(i));
                        resultList2.add(strings.get(i));
                    }
                    imageBeans.clear();
                    for (int i = 0; i < strings.size(); i++) {
                        File file = new File(strings.get(i));
                        byte[] bytes = null;
                        imageName = FileUtil.newImageName();
                        imageBeans.add(new ImageBean(bytes, imageName, file));
                    }
                    handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
                }
            }
        }
    }

    /**
     * Handles messages for this fragment on the thread that created the handler, the UI thread in
     * onCreateView. IMAGE_STR maps type to the upload's imageType (and locationRemark for type
     * "4") before calling loadImg. The IMAGE_CONTENT messages update the grids or the licence view
     * after an upload succeeds.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped.
            if (reference.get() != null) {
                switch (msg.what) {
                    case IMAGE_STR:
                        List<ImageBean> list = (List<ImageBean>) msg.obj;
                        switch (type) {
                            case "2":// 配件清单Excel 图片
                                imageType = "PartsMatter";
                                break;
                            case "4":
                                imageType = "DamageLocation";
                                switch (typewg) {
                                    case "41":
                                        locationRemark = "车头";
                                        break;
                                    case "42":
                                        locationRemark = "车尾";
                                        break;
                                }
                                break;
                            case "1":
                                imageType = "OtherImage";
                                break;
                            case "xsz": // 自采询价 行驶证、
                                imageType = "DrivingLicense";
                                break;
                        }
                        Log.e("wwwww", "========" + imageType);
                        loadImg();
                        break;
                    // Records the returned URL for the fhRvXj grid, whose item loadImg has already
                    // appended. The dialog closes when as many URLs have come back as paths were
                    // picked; for example, with 3 picked, it closes after the third success.
                    case IMAGE_CONTENT_TWO:
                        FindHelpImgNewBean findHelpImgBean2 = (FindHelpImgNewBean) msg.obj;
                        String imgurl2 = findHelpImgBean2.getResult().get(0).getImageUrl();
                        resultList5.add(imgurl2);
                        // With more than 8 items only the tail is refreshed. For 10 items, item 9
                        // is marked inserted and a range starting at 7 is marked changed; smaller
                        // grids are fully refreshed.
                        if (localMediaListtwo.size() > 8) {
                            showImgAdaptertwo.notifyItemInserted(localMediaListtwo.size() - 1);
                            showImgAdaptertwo.notifyItemRangeChanged(localMediaListtwo.size() - 3, localMediaListtwo.size());
                        } else {
                            showImgAdaptertwo.notifyDataSetChanged();
                        }
                        if (resultList5.size() == resultList4.size()) {
                            Log.e("kkkk", resultList5.size() + "rrrrr" + resultList4.size());
                            mMyDialog.dialogDismiss();
                        }
                        break;
                    case IMAGE_CONTENT_THREE:
                        FindHelpImgNewBean findHelpImgBean3 = (FindHelpImgNewBean) msg.obj;
                        // Only the first result entry is used. An empty URL puts the add picture
                        // back and hides the delete button.
                        imageurlXsz = findHelpImgBean3.getResult().get(0).getImageUrl();
                        if (!TextUtils.isEmpty(imageurlXsz)) {
                            Log.e("---------", imageurlXsz);
                            afhIvXingshizheng.destroyDrawingCache();
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.icon_img_error);
                            Glide.with(getActivity()).load(imageurlXsz).into(afhIvXingshizheng);
                            afhIvXingshizhengDel.setVisibility(View.VISIBLE);
                            mMyDialog.dialogDismiss();
                        } else {
                            afhIvXingshizheng.setImageResource(R.drawable.add_picture);
                            afhIvXingshizhengDel.setVisibility(View.GONE);
                            mMyDialog.dialogDismiss();
                        }
                        break;
                    // Same as IMAGE_CONTENT_TWO, but for the fhRv grid, comparing resultList3 with
                    // resultList2.
                    case IMAGE_CONTENT: // 自采询价 配件清单
                        FindHelpImgNewBean findHelpImgBean = (FindHelpImgNewBean) msg.obj;
                        String imgurl = findHelpImgBean.getResult().get(0).getImageUrl();
                        resultList3.add(imgurl);
                        if (localMediaList.size() > 8) {
                            showImgAdapter.notifyItemInserted(localMediaList.size() - 1);
                            showImgAdapter.notifyItemRangeChanged(localMediaList.size() - 3, localMediaList.size());
                        } else {
                            showImgAdapter.notifyDataSetChanged();
                        }
                        if (resultList3.size() == resultList2.size()) {
                            mMyDialog.dialogDismiss();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sets up the fhRv grid: 4 columns and at most 100 images. setAdapter is posted so that it
     * runs after the view's layout pass. The add button sets type "1" and opens getPhoto3. Tapping
     * an image previews the whole list, and delete removes an item.
     */
    private void initImageRecycler() {
        showImgAdapter = new ShowImgAdapter(getActivity(), localMediaList, true);
        showImgAdapter.setType(1);
        showImgAdapter.setMaxImageNumber(100);
        fhRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fhRv.post(new Runnable() {
            @Override
            public void run() {
                fhRv.setAdapter(showImgAdapter);
            }
        });
        //添加item点击事件
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                type = "1";
                getPhoto3();
            }
        });
        //点击预览
        showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int pos) {
                type = "1";
                //预览图片
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", pos);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(getActivity(), PicturePreviewActivity.class);
                startActivity(intent);
            }
        });

        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                mMyDialog.dialogShow();
                // Removing the item also removes the entries at the same index in the URL list and
                // the picked/returned lists, which keeps all four lists aligned by index.
                localMediaList.remove(pos);
                showImgAdapter.notifyItemRemoved(pos);
                showImgAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                // The guard skips the side lists when pos is past the end of imgFileNameList.
                if (imgFileNameList.size() - 1 >= pos) {
                    imgFileNameList.remove(pos);
                    //自采图片
                    resultList2.remove(pos);
                    resultList3.remove(pos);
                }
                mMyDialog.dialogDismiss();
            }
        });
    }

    /**
     * Same setup for the fhRvXj grid, using type "2", getPhoto2 and the two-suffixed lists.
     */
    private void initImageRecyclertwo() {
        showImgAdaptertwo = new ShowImgAdapter(getActivity(), localMediaListtwo, true);
        showImgAdaptertwo.setType(1);
        showImgAdaptertwo.setMaxImageNumber(100);
        fhRvXj.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fhRvXj.post(new Runnable() {
            @Override
            public void run() {
                fhRvXj.setAdapter(showImgAdaptertwo);
            }
        });
        //添加item点击事件
        showImgAdaptertwo.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                type = "2";
                getPhoto2();
            }
        });
        //点击预览
        showImgAdaptertwo.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int pos) {
                type = "2";
                //预览图片
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaListtwo);
                intent.putExtra("previewSelectList", (Serializable) localMediaListtwo);
                intent.putExtra("position", pos);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(getActivity(), PicturePreviewActivity.class);
                startActivity(intent);
            }
        });

        showImgAdaptertwo.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                mMyDialog.dialogShow();
                localMediaListtwo.remove(pos);
                showImgAdaptertwo.notifyItemRemoved(pos);
                showImgAdaptertwo.notifyItemRangeChanged(pos, localMediaListtwo.size());
                // Keeps imgFileNameListtwo, resultList4 and resultList5 aligned with the grid, as
                // in the first grid's delete listener.
                if (imgFileNameListtwo.size() - 1 >= pos) {
                    imgFileNameListtwo.remove(pos);
                    // 配件清单Excel 图片
                    resultList5.remove(pos);
                    resultList4.remove(pos);
                }
                mMyDialog.dialogDismiss();
            }
        });
    }

    /**
     * Gallery result for the fhRv grid. The whole selection replaces resultList2, and only the
     * entries from index resultList3.size() on are uploaded, on the assumption that the earlier
     * ones already returned URLs. For example, with 2 URLs back and 5 selected, indexes 2 to 4 are
     * uploaded and the dialog closes when resultList3 reaches 5.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
                if (resultList2.size() != 0) {
                    resultList2.clear();
                }
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    resultList2.add(path);
                }
                mMyDialog.dialogShow();
                imageBeans.clear();
                for (int i = resultList3.size(); i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    File file = FileUtil.getFileFromPath(getActivity(), path);
                    if (file != null) {
                        byte[] image = FileUtil.getByteFromPath(file.getPath());
                        imageBeans.add(new ImageBean(image, file.getName(), file));
                    } else {
                        // An unreadable file is skipped with a toast. If every file is skipped,
                        // loadImg gets an empty batch and just closes the dialog.
                        AppUtils.showToast("文件格式不支持或文件已损坏");
                    }
                }
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                AppUtils.showToast("文件格式不支持或文件已损坏");
            }
        }
    };

    //自采询价配件清单
    private PictureConfig.OnSelectResultCallback resultCallbacktwo = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
                if (resultList4.size() != 0) {
                    resultList4.clear();
                }
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    resultList4.add(path);
                }
                mMyDialog.dialogShow();
                imageBeans.clear();
                for (int i = resultList5.size(); i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    File file = FileUtil.getFileFromPath(getActivity(), path);
                    if (file != null) {
                        byte[] image = FileUtil.getByteFromPath(file.getPath());
                        imageBeans.add(new ImageBean(image, file.getName(), file));
                    } else {
                        AppUtils.showToast("文件格式不支持或文件已损坏");
                    }
                }
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                AppUtils.showToast("文件格式不支持或文件已损坏");
            }
        }
    };
    /**
     * Gallery result for the front/rear slots; only the first pick is used. Even when the file
     * cannot be resolved, the empty batch is still sent, so loadImg closes the dialog.
     */
    private PictureConfig.OnSelectResultCallback resultCallbackfour = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
                mMyDialog.dialogShow();
                String path = resultList.get(0).getPath();
                File file = FileUtil.getFileFromPath(getActivity(), path);
                imageBeans.clear();
                if (file != null) {
                    byte[] image = FileUtil.getByteFromPath(file.getPath());
                    imageBeans.add(new ImageBean(image, file.getName(), file));
                } else {
                    AppUtils.showToast("文件格式不支持或文件已损坏");
                }
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                AppUtils.showToast("文件格式不支持或文件已损坏");
            }
        }
    };
    /**
     * Gallery result for the licence. The selection is saved in localMediaListthree for the next
     * pick, and the first path is opened directly as a File instead of going through
     * FileUtil.getFileFromPath.
     */
    private PictureConfig.OnSelectResultCallback resultCallbackthree = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
                mMyDialog.dialogShow();
                String path = resultList.get(0).getPath();
                localMediaListthree.clear();
                localMediaListthree.addAll(resultList);
                File file = new File(path);
                imageBeans.clear();
                byte[] image = FileUtil.getByteFromPath(file.getPath());
                imageBeans.add(new ImageBean(image, file.getName(), file));
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showToast("文件格式不支持或文件已损坏");
                    }
                });
            }
        }
    };

    /**
     * Opens the gallery for one uncompressed licence image. PictureConfig.init must run before
     * getPictureConfig().openPhoto because the picker reads this global configuration.
     */
    private void getPhoto() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(localMediaListthree);
        config.setCompress(false);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallbackthree);
    }

    /**
     * 自采询价 ; Excel上传
     */
    private void getPhoto2() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(100);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(localMediaListtwo);
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallbacktwo);
    }

    /**
     * 自采询价 配件清单图片
     */
    private void getPhoto3() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(100);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(localMediaList);
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallback);
    }

    /**
     * Opens the gallery for a single uncompressed front/rear image.
     */
    private void getPhoto4() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(localMediaListfour);
        config.setCompress(false);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallbackfour);
    }

    /**
     * 上传图片到服务器
     */
    private void loadImg() {
        String url = GlobalContant.ImageUpload;
        if (imageBeans == null || imageBeans.size() == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();
                }
            });
            return;
        }
        for (int i = 0; i < imageBeans.size(); i++) {
            Log.e("---------", imageBeans.get(i).getFileName() + "pp" + i + "=========" + imageBeans.get(i).getFile());
            // The file is read from disk when the request is sent; the ImageBean byte array is not
            // used here.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageBeans.get(i).getFileName(), fileBody)
                    .addFormDataPart("imageType", imageType)
                    .addFormDataPart("userTid", DataBase.getString("userTid"))
                    .addFormDataPart("locationRemark", locationRemark)
                    .build();

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures show a toast and close the loading dialog on the UI thread.
                    if (e instanceof SocketTimeoutException) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToast("请求超时,请重新上传");
                            }
                        });
                    }
                    if (e instanceof ConnectException) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToast("网络连接异常");
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToast("网络连接异常");
                            }
                        });
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMyDialog.dialogDismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String data = response.body().string();
                    Log.e("-------", data.toString() + "0000");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            try {
                                FindHelpImgNewBean bean = gson.fromJson(data, FindHelpImgNewBean.class);
                                // "success" routes the URL by type, "fail" and "error" show the
                                // server message, and any other status shows a generic "upload
                                // failed" toast. A null or malformed body throws inside the try
                                // and ends with the "server error" toast.
                                switch (bean.getStatus()) {
                                    case "success":
                                        switch (type) {
                                            // The grid item and submit URL are added here, before
                                            // the handler message that refreshes the adapter and
                                            // counts the finished uploads.
                                            case "2": // 自采Excel 图片
                                                LocalMedia media = new LocalMedia();
                                                media.setPath(bean.getResult().get(0).getImageUrl());
                                                media.setType(2);
                                                localMediaListtwo.add(media);
                                                imgFileNameListtwo.add(bean.getResult().get(0).getImageUrl());
                                                handler.obtainMessage(IMAGE_CONTENT_TWO, bean).sendToTarget();
                                                break;
                                            // Fills the front or rear slot chosen by typewg and
                                            // closes the dialog right away, since only one image
                                            // is uploaded for a slot.
                                            case "4":
                                                switch (typewg) {
                                                    case "41": //车头
                                                        String imgurl3 = bean.getResult().get(0).getImageUrl();
                                                        if (!TextUtils.isEmpty(imgurl3)) {
                                                            pjTypeImgBeen2.get(0).setFlag(true);
                                                            pjTypeImgBeen2.get(0).setUrl(imgurl3);
                                                            apdIvPjZheng.destroyDrawingCache();
                                                            RequestOptions options2 = new RequestOptions()
                                                                    .skipMemoryCache(true)
                                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                                    .error(R.mipmap.icon_img_error);
                                                            Glide.with(getActivity()).load(imgurl3)
                                                                    .apply(options2)
                                                                    .into(apdIvPjZheng);
                                                            apdIvPjZhengDel.setVisibility(View.VISIBLE);
                                                        } else {
                                                            apdIvPjZheng.setImageResource(R.drawable.add_picture);
                                                            apdIvPjZhengDel.setVisibility(View.GONE);
                                                        }
                                                        break;
                                                    case "42": //车尾
                                                        String imgurl4 = bean.getResult().get(0).getImageUrl();
                                                        if (!TextUtils.isEmpty(imgurl4)) {
                                                            pjTypeImgBeen2.get(1).setFlag(true);
                                                            pjTypeImgBeen2.get(1).setUrl(imgurl4);
                                                            apdIvPjZuo.destroyDrawingCache();
                                                            RequestOptions options2 = new RequestOptions()
                                                                    .skipMemoryCache(true)
                                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                                    .error(R.mipmap.icon_img_error);
                                                            Glide.with(getActivity()).load(imgurl4)
                                                                    .apply(options2)
                                                                    .into(apdIvPjZuo);
                                                            apdIvPjZuoDel.setVisibility(View.VISIBLE);
                                                        } else {
                                                            apdIvPjZuo.setImageResource(R.drawable.add_picture);
                                                            apdIvPjZuoDel.setVisibility(View.GONE);
                                                        }
                                                        break;
                                                }

                                                mMyDialog.dialogDismiss();
                                                break;
                                            // Adds the URL to the fhRv grid items and submit list;
                                            // IMAGE_CONTENT then refreshes the grid and checks
                                            // whether the batch is complete.
                                            case "1":
                                                LocalMedia media1 = new LocalMedia();
                                                media1.setPath(bean.getResult().get(0).getImageUrl());
                                                media1.setType(2);
                                                localMediaList.add(media1);
                                                imgFileNameList.add(bean.getResult().get(0).getImageUrl());

                                                handler.obtainMessage(IMAGE_CONTENT, bean).sendToTarget();
                                                break;

                                            // The licence URL is stored and shown by the
                                            // IMAGE_CONTENT_THREE message.
                                            case "xsz": //行驶证
                                                handler.obtainMessage(IMAGE_CONTENT_THREE, bean).sendToTarget();
                                                break;
                                        }
                                        break;
                                    case "fail":
                                    case "error":
                                        AppUtils.showToast("" + bean.getMessage());
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mMyDialog.dialogDismiss();
                                            }
                                        });
                                        break;
                                    default:
                                        AppUtils.showToast("上传失败，请重新上传");
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mMyDialog.dialogDismiss();
                                            }
                                        });
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtils.showToast("服务器异常");
                                        mMyDialog.dialogDismiss();
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Keeps the keyboard from opening for etMsg. It sets the window's soft input mode to always
     * hidden. On API 16 and later it calls setShowSoftInputOnFocus(false) by reflection, and on 14
     * and 15 it calls setSoftInputShownOnFocus. Older versions, or a NoSuchMethodException, fall
     * back to InputType.TYPE_NULL.
     */
    public void hideSoftInputMethod() {
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            etMsg.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etMsg, false);
            } catch (NoSuchMethodException e) {
                etMsg.setInputType(InputType.TYPE_NULL);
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
}
