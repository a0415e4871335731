/*
 * Builds an insurance inquiry from photos, typed text and picked contacts, then posts it as JSON.
 * Gallery picks and crop-camera shots are uploaded one by one through loadImg. Each returned URL
 * reaches handler on the main thread with its type tag, which decides whether it fills
 * imageurlXsz, a pjTypeImgBeen2 slot or one of the two grids. Slot photos from ECameraActivity
 * come back with a url already set and go straight to setWgImg. Shop and contact lists are fetched
 * on demand, the contact list only after a shop is chosen. checkSend must pass before sendContent
 * assembles the TjXjBean.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailImgLargeActivity;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.CompanyModelBean;
import pelnotor.com.bcecap.bean.CompanyUserBean;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.NewCapInsureSubmitBean;
import pelnotor.com.bcecap.bean.PjTypeImgBean;
import pelnotor.com.bcecap.bean.TjXjBean;
import pelnotor.com.bcecap.camera.ECameraActivity;
import pelnotor.com.bcecap.camera.licensecamera.CropActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.DialogSingleChoice;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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

/**
 * 发起保险询价：行驶证、车头车尾照片、配件照片、报案号、车牌号、修理厂及联系人
 */
public class NewOrderLaunchInsureFragment extends BaseFragment {
    // 修理厂列表
    private static final String QUERY_COMPANY = GlobalContant.BASE_URL + "/api/loss/QueryCompany";
    // 修理厂联系人列表
    private static final String QUERY_COMPANY_USER = GlobalContant.BASE_URL + "/api/loss/QueryCompanyUser";
    // 提交保险询价
    private static final String ADD_INSURANCE_ASK = GlobalContant.BASE_URL + "/api/new/AddInsuranceAskList";

    /**
     * Request codes for the crop camera and ECameraActivity, checked in onActivityResult.
     */
    private static final int GET_XSZ_CROP = 1;
    private static final int GET_WGTP_CAMERA = 2;
    /**
     * Handler message kinds: every upload, list and submit callback posts one of these, and
     * handleMessage switches on it.
     */
    private static final int IMAGE_CONTENT = 3;
    private static final int COMPANY_CONTENT = 4;
    private static final int USER_CONTENT = 5;
    private static final int SEND_CONTENT = 6;
    private static final int ERROR = 7;

    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.afh_iv_xingshizheng)
    ImageView afhIvXingshizheng;
    @BindView(R.id.afh_iv_xingshizheng_del)
    ImageView afhIvXingshizhengDel;
    @BindView(R.id.apd_iv_pj_zheng)
    ImageView apdIvPjZheng;
    @BindView(R.id.apd_iv_pj_zheng_del)
    ImageView apdIvPjZhengDel;
    @BindView(R.id.apd_rv_zheng)
    RelativeLayout apdRvZheng;
    @BindView(R.id.apd_iv_pj_zuo)
    ImageView apdIvPjZuo;
    @BindView(R.id.apd_iv_pj_zuo_del)
    ImageView apdIvPjZuoDel;
    @BindView(R.id.apd_rv_zuo)
    RelativeLayout apdRvZuo;
    @BindView(R.id.fh_rv)
    RecyclerView fhRv;
    @BindView(R.id.fh_rv_xj)
    RecyclerView fhRvXj;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.select_lug)
    ImageView selectLug;
    @BindView(R.id.lay_root)
    RelativeLayout layRoot;
    @BindView(R.id.et_ba_num)
    EditText etBaNum;
    @BindView(R.id.et_cph)
    EditText etCph;
    @BindView(R.id.afh_keyboard_view)
    KeyboardView afhKeyboardView;
    @BindView(R.id.scro)
    ScrollView scro;
    @BindView(R.id.et_check_msg)
    EditText etCheckMsg;
    @BindView(R.id.lay_check_msg)
    LinearLayout layCheckMsg;
    @BindView(R.id.tv_check_msg)
    TextView tvCheckMsg;

    private MyDialog mMyDialog;
    private TakePhotoPopWin takePhotoPopWin;
    // 当前上传的图片类型：xsz 行驶证，41 车头，42 车尾，1 配件照片，2 其他照片
    private String type = "";
    /**
     * Uploaded license image URL; empty means none, and checkSend blocks sending until it is set.
     */
    private String imageurlXsz = "";
    /**
     * Index 0 holds the "41" image and index 1 the "42" image; setWgImg keeps each flag true
     * exactly when its url is non-empty.
     */
    private List<PjTypeImgBean> pjTypeImgBeen2 = new ArrayList<>();
    /**
     * Backing lists shared with the two grid adapters; each LocalMedia path is an uploaded image
     * URL, not a local file.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private List<LocalMedia> localMediaListtwo = new ArrayList<>();
    private ShowImgAdapter showImgAdapter;
    private ShowImgAdapter showImgAdaptertwo;
    private List<CompanyModelBean.DataBean> companyList = new ArrayList<>();
    private List<CompanyUserBean.DataBean> userList = new ArrayList<>();
    /**
     * Chosen shop and contact; picking a new shop resets person to null, so a contact must be
     * picked again.
     */
    private CompanyModelBean.DataBean company;
    private CompanyUserBean.DataBean person;
    /**
     * Stay empty unless the one-shot location succeeds; sent with the inquiry as they are.
     */
    private String Province = "", City = "";
    private RecognizerDialog mIatDialog;
    private String result = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_new_order_launch_insure;
    }

    @Override
    protected void init() {
        mMyDialog = new MyDialog(getActivity());
        takePhotoPopWin = new TakePhotoPopWin(getActivity(), onClickListener);
        // Both slots start empty in a fixed order, which setWgImg and sendContent rely on.
        pjTypeImgBeen2.add(new PjTypeImgBean("41", "", false));
        pjTypeImgBeen2.add(new PjTypeImgBean("42", "", false));
        // Tags "1" and "2" route uploads: loadImg sends "1" as PartsMatter, "2" falls through to
        // OtherImage, and handleMessage adds each image to its own grid.
        showImgAdapter = initImageRecycler(fhRv, localMediaList, "1");
        showImgAdaptertwo = initImageRecycler(fhRvXj, localMediaListtwo, "2");
        layCheckMsg.setVisibility(View.GONE);
        initCphKeyboard();
        startLocation();
    }

    private ShowImgAdapter initImageRecycler(RecyclerView rv, List<LocalMedia> list, final String imgType) {
        ShowImgAdapter adapter = new ShowImgAdapter(getActivity(), list, true);
        adapter.setType(1);
        // With a cap of 100, the add cell stays until the grid holds 100 images.
        adapter.setMaxImageNumber(100);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv.setAdapter(adapter);
        adapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int pos) {
                // Records which grid the picked images belong to before the picker opens, allowing
                // up to 100 at once.
                type = imgType;
                getPhoto(100);
            }
        });
        // Taps open the large viewer, and delete buttons remove items directly from localMediaList
        // or localMediaListtwo.
        adapter.setShowLargeAndDelete();
        return adapter;
    }

    // 车牌号键盘：首位省份简称，其余字母数字
    private void initCphKeyboard() {
        afhKeyboardView.setEnabled(true);
        afhKeyboardView.setPreviewEnabled(false);
        // Starts hidden; a touch on etCph shows it, and any click handled by onViewClicked hides
        // it again.
        afhKeyboardView.setVisibility(View.GONE);
        etCph.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // TYPE_NULL keeps the system keyboard away; returning false still lets the field
                // handle the touch and place the cursor.
                etCph.setInputType(InputType.TYPE_NULL);
                // An empty field gets the province_abbreviation layout, otherwise
                // number_or_letters2.
                afhKeyboardView.setKeyboard(new Keyboard(getActivity(), etCph.getText().length() == 0
                        ? R.xml.province_abbreviation : R.xml.number_or_letters2));
                afhKeyboardView.setVisibility(View.VISIBLE);
                return false;
            }
        });
        afhKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = etCph.getText();
                int start = etCph.getSelectionStart();
                // KEYCODE_CANCEL deletes the character before the cursor; at position 0 there is
                // nothing to delete.
                if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == -7) {
                    afhKeyboardView.setVisibility(View.GONE);
                } else if (primaryCode != Keyboard.KEYCODE_SHIFT) {
                    editable.insert(start, Character.toString((char) primaryCode));
                }
                // The layout is chosen again after every key, so deleting back to empty returns to
                // the province layout and the first insert switches away from it.
                afhKeyboardView.setKeyboard(new Keyboard(getActivity(), editable.length() == 0
                        ? R.xml.province_abbreviation : R.xml.number_or_letters2));
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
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

    private void startLocation() {
        AMapLocationClient client = new AMapLocationClient(getActivity().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Address fields are needed for province and city; a single result is enough, so
        // onceLocation stops after it.
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is success; any other result leaves Province and City unchanged.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Province = aMapLocation.getProvince();
                    City = aMapLocation.getCity();
                }
            }
        });
        client.startLocation();
    }

    @OnClick({R.id.btn_send, R.id.tv_select_company, R.id.tv_select_person, R.id.afh_iv_xingshizheng,
            R.id.apd_iv_pj_zheng, R.id.apd_iv_pj_zheng_del, R.id.apd_iv_pj_zuo, R.id.apd_iv_pj_zuo_del,
            R.id.select_lug, R.id.afh_iv_xingshizheng_del, R.id.tv_check_msg})
    public void onViewClicked(View view) {
        // Any handled click hides the custom keyboard first.
        afhKeyboardView.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.btn_send:
                if (checkSend()) {
                    sendContent();
                }
                break;
            case R.id.tv_select_company:
                getCompanyContent();
                break;
            case R.id.tv_select_person:
                // The contact query needs the chosen shop's tid.
                if (company == null) {
                    ToastUtil.show("请先选择修理厂");
                } else {
                    getUserContent();
                }
                break;
            case R.id.afh_iv_xingshizheng:
                showOrAdd("xsz", imageurlXsz);
                break;
            case R.id.afh_iv_xingshizheng_del:
                // Clearing the URL makes checkSend block sending again.
                imageurlXsz = "";
                afhIvXingshizheng.setImageResource(R.drawable.add_picture);
                afhIvXingshizhengDel.setVisibility(View.GONE);
                break;
            case R.id.apd_iv_pj_zheng:
                showOrAdd("41", pjTypeImgBeen2.get(0).getUrl());
                break;
            case R.id.apd_iv_pj_zheng_del:
                // An empty url clears slot 0 and hides its delete button.
                setWgImg(0, "");
                break;
            case R.id.apd_iv_pj_zuo:
                showOrAdd("42", pjTypeImgBeen2.get(1).getUrl());
                break;
            case R.id.apd_iv_pj_zuo_del:
                setWgImg(1, "");
                break;
            case R.id.select_lug:
                speak();
                break;
            case R.id.tv_check_msg:
                // Toggles the check message input between shown and hidden.
                layCheckMsg.setVisibility(layCheckMsg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void showOrAdd(String imgType, String url) {
        // Set even when only viewing; it matters only if the popup leads to a capture or a pick.
        type = imgType;
        // An existing image opens full size; an empty field opens the capture popup instead.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), ProDetailImgLargeActivity.class);
            intent.putExtra("filename", url);
            startActivity(intent);
        } else {
            takePhotoPopWin.showAtLocation(layRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    private void setWgImg(int pos, String url) {
        pjTypeImgBeen2.get(pos).setUrl(url);
        pjTypeImgBeen2.get(pos).setFlag(!TextUtils.isEmpty(url));
        ImageView iv = pos == 0 ? apdIvPjZheng : apdIvPjZuo;
        ImageView del = pos == 0 ? apdIvPjZhengDel : apdIvPjZuoDel;
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.add_picture);
            del.setVisibility(View.GONE);
        } else {
            Glide.with(getActivity()).load(url).into(iv);
            del.setVisibility(View.VISIBLE);
        }
    }

    //拍照/相册弹窗点击
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup closes before either choice acts.
            takePhotoPopWin.dismiss();
            switch (v.getId()) {
                case R.id.bottom_camera:
                    // The license goes through CropActivity with a 4:3 frame, saved under
                    // CameraCardCrop with a millisecond-stamped name that comes back as
                    // IMAGE_PATH.
                    if (type.equals("xsz")) {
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
                        startActivityForResult(intent, GET_XSZ_CROP);
                    } else {
                        // Other types go to ECameraActivity with a one-item list for the current
                        // type and an empty url; onActivityResult reads the list back under the
                        // same listnoimg key.
                        List<PjTypeImgBean> listnoimg = new ArrayList<>();
                        listnoimg.add(new PjTypeImgBean(type, "", false));
                        Intent intent = new Intent(getActivity(), ECameraActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("listnoimg", (Serializable) listnoimg);
                        startActivityForResult(intent, GET_WGTP_CAMERA);
                    }
                    break;
                case R.id.bottom_photo:
                    // Gallery picking from the popup allows one image, for the single-image
                    // fields.
                    getPhoto(1);
                    break;
            }
        }
    };

    /**
     * Opens the gallery picker; every selection is uploaded through loadImg under the current
     * type.
     */
    private void getPhoto(int maxNum) {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);
        // maxNum is 1 for the popup and 100 for the grids.
        config.setMaxSelectNum(maxNum);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setSelectMedia(new ArrayList<LocalMedia>());
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(30);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getActivity(), new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // An empty or null result shows a toast and uploads nothing.
                if (resultList == null || resultList.size() == 0) {
                    AppUtils.showToast("文件格式不支持或文件已损坏");
                    return;
                }
                // Each file is uploaded separately, tagged with type as it reads when this
                // callback runs.
                for (int i = 0; i < resultList.size(); i++) {
                    loadImg(new File(resultList.get(i).getPath()), type);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == GET_XSZ_CROP) {
            String filePath = data.getStringExtra("IMAGE_PATH");
            if (filePath != null) {
                // The crop screen returns the saved file path, which is uploaded under the "xsz"
                // tag.
                loadImg(new File(filePath), "xsz");
            }
        } else if (requestCode == GET_WGTP_CAMERA) {
            List<PjTypeImgBean> list = (List<PjTypeImgBean>) data.getSerializableExtra("listnoimg");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // "41" goes to slot 0 and every other type to slot 1; the url is used as
                    // returned, with no upload here.
                    setWgImg(list.get(i).getType().equals("41") ? 0 : 1, list.get(i).getUrl());
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void loadImg(File file, final String imgType) {
        String imageType;
        String locationRemark = "";
        // Maps the tag to the server's image type, e.g. "42" gives DamageLocation with remark 车尾;
        // any other tag, such as "2", becomes OtherImage.
        switch (imgType) {
            case "xsz":
                imageType = "DrivingLicense";
                break;
            case "41":
                imageType = "DamageLocation";
                locationRemark = "车头";
                break;
            case "42":
                imageType = "DamageLocation";
                locationRemark = "车尾";
                break;
            case "1":
                imageType = "PartsMatter";
                break;
            default:
                imageType = "OtherImage";
                break;
        }
        // Shown for each request; handleMessage dismisses it on every message.
        mMyDialog.dialogShow();
        Request request = AppUtils.imageUploadRequest(file, imageType, locationRemark);
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure, the ERROR message closes the dialog and shows a fixed text.
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FindHelpImgNewBean bean = GsonUtil.parseJson(response.body().string(), FindHelpImgNewBean.class);
                // A null parse or a status other than "success" becomes an ERROR message with the
                // server text or a fallback.
                if (bean != null && "success".equals(bean.getStatus())) {
                    // Only the first result's URL is used; imgType is final, so a later change to
                    // type does not retag this upload.
                    handler.obtainMessage(IMAGE_CONTENT, new String[]{imgType, bean.getResult().get(0).getImageUrl()}).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, bean == null ? "上传失败，请重新上传" : bean.getMessage()).sendToTarget();
                }
            }
        });
    }

    private OkHttpClient getClient() {
        // A new client for each request, with 10 s to connect and 30 s to read.
        return new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    private void getCompanyContent() {
        mMyDialog.dialogShow();
        // The stored token goes in a Bearer Authorization header.
        Request request = new Request.Builder().addHeader("Authorization", "Bearer " + DataBase.getString("token"))
                .url(QUERY_COMPANY).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The parsed bean may be null; handleMessage checks before using it.
                handler.obtainMessage(COMPANY_CONTENT, GsonUtil.parseJson(response.body().string(), CompanyModelBean.class)).sendToTarget();
            }
        });
    }

    private void getUserContent() {
        mMyDialog.dialogShow();
        Request request = new Request.Builder().addHeader("Authorization", "Bearer " + DataBase.getString("token"))
                .url(QUERY_COMPANY_USER + "?companyTid=" + company.getTid()).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.obtainMessage(USER_CONTENT, GsonUtil.parseJson(response.body().string(), CompanyUserBean.class)).sendToTarget();
            }
        });
    }

    private boolean checkSend() {
        // Checks run in order, and the first failure shows its toast and stops; e.g. a missing
        // license is reported before an empty etCph.
        if (imageurlXsz.equals("")) {
            ToastUtil.show("请上传行驶证/VIN照片");
            return false;
        } else if (etCph.getText().toString().trim().equals("")) {
            ToastUtil.show("请输入车牌号");
            return false;
        } else if (company == null || person == null) {
            ToastUtil.show("请选择修理厂及联系人");
            return false;
        } else if (localMediaList.size() == 0 && etMsg.getText().toString().trim().equals("")) {
            ToastUtil.show("请上传配件照片或填写配件信息");
            return false;
        }
        return true;
    }

    private void sendContent() {
        mMyDialog.dialogShow();
        List<TjXjBean.DamageLocationBean> damageLocation = new ArrayList<>();
        // Only filled slots are sent, index 0 labelled 车头 and index 1 车尾.
        for (int i = 0; i < pjTypeImgBeen2.size(); i++) {
            if (!TextUtils.isEmpty(pjTypeImgBeen2.get(i).getUrl())) {
                damageLocation.add(new TjXjBean.DamageLocationBean(i == 0 ? "车头" : "车尾", pjTypeImgBeen2.get(i).getUrl()));
            }
        }
        List<TjXjBean.PartsMatterBean> partsMatter = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            // Paths here are the uploaded URLs stored by handleMessage.
            partsMatter.add(new TjXjBean.PartsMatterBean(localMediaList.get(i).getPath()));
        }
        List<TjXjBean.OtherImageBean> otherImage = new ArrayList<>();
        for (int i = 0; i < localMediaListtwo.size(); i++) {
            otherImage.add(new TjXjBean.OtherImageBean(localMediaListtwo.get(i).getPath()));
        }
        String partsMessage = etMsg.getText().toString().trim();
        // A non-blank check message is appended with a label, e.g. "bumper" and "urgent" give
        // "bumper 核价说明：urgent".
        if (!etCheckMsg.getText().toString().trim().equals("")) {
            partsMessage += " 核价说明：" + etCheckMsg.getText().toString().trim();
        }
        // Arguments are positional and must follow TjXjBean's constructor order; the token travels
        // inside the body, as this request carries no Authorization header.
        TjXjBean tjXjBean = new TjXjBean(person.getTid(), imageurlXsz, "", partsMessage, etBaNum.getText().toString().trim(),
                "", Province, DataBase.getString("userTid"), "Android" + AppUtils.getVersionName(getActivity()), City,
                DataBase.getString("token"), person.getUserName(), etCph.getText().toString().trim(), person.getTrueName(),
                company.getDefaultLv(), 0, damageLocation, partsMatter, otherImage, "", GlobalContant.APPFROM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(tjXjBean));
        Request request = new Request.Builder().url(ADD_INSURANCE_ASK).post(requestBody).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.obtainMessage(SEND_CONTENT, GsonUtil.parseJson(response.body().string(), NewCapInsureSubmitBean.class)).sendToTarget();
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so OkHttp callbacks reach views
     * only through here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message, success or error, closes the progress dialog.
            mMyDialog.dialogDismiss();
            switch (msg.what) {
                case IMAGE_CONTENT:
                    String[] img = (String[]) msg.obj;
                    LocalMedia media = new LocalMedia();
                    // The LocalMedia path holds the server URL, which grid previews and
                    // sendContent use later.
                    media.setPath(img[1]);
                    switch (img[0]) {
                        case "xsz":
                            imageurlXsz = img[1];
                            // The license has no grid; its preview and delete button are set
                            // directly.
                            Glide.with(getActivity()).load(imageurlXsz).into(afhIvXingshizheng);
                            afhIvXingshizhengDel.setVisibility(View.VISIBLE);
                            break;
                        case "41":
                            setWgImg(0, img[1]);
                            break;
                        case "42":
                            setWgImg(1, img[1]);
                            break;
                        case "1":
                            localMediaList.add(media);
                            // Appending and then notifying refreshes the grid, moving the add cell
                            // one step along.
                            showImgAdapter.notifyDataSetChanged();
                            break;
                        default:
                            localMediaListtwo.add(media);
                            showImgAdaptertwo.notifyDataSetChanged();
                            break;
                    }
                    break;
                case COMPANY_CONTENT:
                    CompanyModelBean companyBean = (CompanyModelBean) msg.obj;
                    // Any status other than 1 counts as failure; the server message is shown, or a
                    // fallback when it is missing.
                    if (companyBean == null || companyBean.getStatus() != 1) {
                        AppUtils.showToast(companyBean == null || companyBean.getMessage() == null ? "服务器异常" : companyBean.getMessage());
                        break;
                    }
                    // companyList is replaced, so the dialog's pos indexes the list just shown.
                    companyList = companyBean.getData();
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < companyList.size(); i++) {
                        names.add(companyList.get(i).getCompanyName());
                    }
                    DialogSingleChoice companyDialog = new DialogSingleChoice(getActivity(), "选择修理厂", names, false);
                    companyDialog.setCallBackListener(new DialogSingleChoice.CallBackListener() {
                        @Override
                        public void getContent(String content, int pos) {
                            // Picking a shop clears the contact, so a contact fetched for the
                            // previous shop cannot be submitted.
                            company = companyList.get(pos);
                            person = null;
                            tvSelectCompany.setText(content);
                            tvSelectPerson.setText("");
                        }
                    });
                    companyDialog.show();
                    break;
                case USER_CONTENT:
                    CompanyUserBean userBean = (CompanyUserBean) msg.obj;
                    if (userBean == null || userBean.getStatus() != 1) {
                        AppUtils.showToast(userBean == null || userBean.getMessage() == null ? "服务器异常" : userBean.getMessage());
                        break;
                    }
                    // userList is replaced, so the name lookup below searches the list just shown.
                    userList = userBean.getData();
                    List<String> users = new ArrayList<>();
                    for (int i = 0; i < userList.size(); i++) {
                        users.add(userList.get(i).getTrueName());
                    }
                    DialogSingleChoice userDialog = new DialogSingleChoice(getActivity(), "选择联系人", users, true);
                    userDialog.setCallBackListener(new DialogSingleChoice.CallBackListener() {
                        @Override
                        public void getContent(String content, int pos) {
                            // The contact is matched by display name: with duplicate names the
                            // last match wins, and no match leaves person unchanged.
                            for (int i = 0; i < userList.size(); i++) {
                                if (userList.get(i).getTrueName().equals(content)) {
                                    person = userList.get(i);
                                }
                            }
                            tvSelectPerson.setText(content);
                        }
                    });
                    userDialog.show();
                    break;
                case SEND_CONTENT:
                    NewCapInsureSubmitBean submitBean = (NewCapInsureSubmitBean) msg.obj;
                    // Submission success is the string "success", unlike the int status checked
                    // for the lists.
                    if (submitBean != null && "success".equals(submitBean.getStatus())) {
                        AppUtils.showToast("发起保险询价成功");
                        // On success the hosting activity closes.
                        getActivity().finish();
                    } else {
                        AppUtils.showToast(submitBean == null || submitBean.getMessage() == null ? "服务器异常" : submitBean.getMessage());
                    }
                    break;
                case ERROR:
                    // Shows the text carried by the ERROR message.
                    AppUtils.showToast(msg.obj + "");
                    break;
            }
        }
    };

    private void speak() {
        // Created once and reused; the listener stays attached across shows.
        if (mIatDialog == null) {
            mIatDialog = new RecognizerDialog(getActivity(), null);
            mIatDialog.setListener(new RecognizerDialogListener() {
                @Override
                public void onResult(RecognizerResult results, boolean isLast) {
                    // Each result is parsed by NewOrderLaunchPurchaseFragment.parseIatResult and
                    // appended to the current etMsg text.
                    result = etMsg.getText().toString() + NewOrderLaunchPurchaseFragment.parseIatResult(results.getResultString());
                    etMsg.setText(result);
                }

                @Override
                public void onError(SpeechError speechError) {
                }
            });
        }
        // Parameters are set before every show: cloud engine, JSON results, Mandarin Chinese.
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.show();
    }
}
