/*
 * Runs a screen for creating a repair order. The user fills in vehicle and contact fields, may
 * photograph a vehicle licence that the server reads to prefill those fields, attaches up to nine
 * photos, and submits everything in one form POST. Each picked image goes through one chain:
 * picker callback, then createImageThumbnail, then ImageAsync (JPEG bytes), then handler message
 * 1, then Base64 and URL encoding, then getVinContent or loadImg, chosen by imgType. Every network
 * reply arrives on an OkHttp thread and is posted to handler, which updates views on the main
 * thread. resultList2, resultList3 and imgFileNameList are shared by the picker callback, the
 * upload reply and the delete listener, and the final submit sends what they and carFileName hold
 * at that moment.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ShowImgAdapter;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.SaasCarImageBean;
import pelnotor.com.bcecap.bean.SaasListUpdateEventBean;
import pelnotor.com.bcecap.bean.SaasSubmitResultBean;
import pelnotor.com.bcecap.bean.UploadImageBean;
import pelnotor.com.bcecap.bean.VinSearchBean;
import pelnotor.com.bcecap.camera.ACameraActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.TakePhotoPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnDateSetListener so the date picker built in initData can call onDateSet directly.
 * onClick is an override and is registered as the click listener for three bound views.
 */
public class SaasSubmitActivity extends BaseActivity implements OnDateSetListener {

    /**
     * Server-side names returned by successful list-photo uploads, in the order the replies
     * arrived. SendContent sends this list as a JSON array under imageList, and the delete
     * listener removes from it by adapter position.
     */
    List<String> imgFileNameList = new ArrayList<>();

    /**
     * Written only by onDateSet, as the picked date plus one day; SendContent sends an empty
     * string while it is unset.
     */
    String finishDate; //预计完工时间
    /**
     * Updated from the spinner selection and sent as-is, with no empty-string fallback.
     */
    String propertieName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.saas_submit_rv)
    RecyclerView rv;
    @BindView(R.id.gujia_explain)
    EditText et_explain;
    @BindView(R.id.saas_name)
    EditText et_name;
    @BindView(R.id.saas_phone)
    EditText et_phone;
    @BindView(R.id.img_jieche)
    ImageView img_jieche;
    @BindView(R.id.saas_sure)
    TextView tv_sure;
    @BindView(R.id.saas_vin)
    EditText et_vin;
    @BindView(R.id.saas_cph)
    EditText et_cph;
    @BindView(R.id.saas_brand)
    EditText et_brand;
    @BindView(R.id.saas_cartype)
    EditText et_cartype;
    @BindView(R.id.saas_displacement)
    EditText et_displacement;
    @BindView(R.id.saas_gearbox)
    EditText et_gearbox;
    @BindView(R.id.saas_motor)
    EditText et_motor;
    @BindView(R.id.saas_regtime)
    TextView et_regtime;
    @BindView(R.id.saas_type)
    Spinner sp_type;

    /**
     * Local paths of every photo in the latest list selection, refilled by resultCallbackForList.
     * Its size is the count that closes the upload dialog in IMAGE_CONTENT.
     */
    List<String> resultList2 = new ArrayList<>();
    /**
     * Server names from successful list uploads. Its size is also where resultCallbackForList
     * starts uploading, so entries below that index are not uploaded again.
     */
    List<String> resultList3 = new ArrayList<>();
    /**
     * Shared by the adapter, the multi-picker's preselection and the preview intent, so all three
     * see the same items.
     */
    List<LocalMedia> localMediaList;
    List<LocalMedia> localMediaListXSZ;
    /**
     * Used only as the function_config extra of the preview intent; the pickers build their own
     * local configs.
     */
    FunctionConfig config = new FunctionConfig();
    /**
     * Shown while the order is submitting and dismissed in SEND_CONTENT; picturedialog covers
     * image encoding and uploads.
     */
    MyDialog myDialog;
    MyDialog picturedialog;
    TakePhotoPopWin takePhotoPopWin;
    TimePickerDialog timeDialog;

    ShowImgAdapter showImgAdapter;
    List<String> ImageUrl;
    /**
     * 0 routes encoded bytes to loadImg and 1 routes them to getVinContent. It is read in handler
     * case 1 when the bytes are ready, so the value at that moment decides the route, not the
     * value at pick time.
     */
    int imgType = 0;
    /**
     * Set from the licence recognition reply and sent on submit, or an empty string if unset.
     */
    String carFileName;
    /**
     * The part of the licence photo's path after the last slash, e.g. /a/b/c.jpg gives c.jpg.
     */
    String RealPathName;
    boolean isHzOecode;
    boolean isFirst;
    String token;
    /**
     * Request code passed when starting ACameraActivity from the popup.
     */
    public static int GET_VIN_FROM_CAMERA = 123;

    /**
     * Message codes for handler; case 1 in handleMessage and ImageAsync use the literal 1, which
     * equals IMAGE_STR.
     */
    private static final int IMAGE_STR = 1;
    private static final int VIN_SEARCH_NEW = 2;
    private static final int IMAGE_CONTENT = 3;
    private static final int CARIMAGE = 4;
    private static final int SEND_CONTENT = 5;

    String filenameByImg = "";
    int ImgType;
    /**
     * 10 × 365 × 86,400,000 = 315,360,000,000 ms. Leap days are not counted, so the picker range
     * is slightly shorter than ten calendar years on each side of now.
     */
    long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saas_submit);
        // Binding must come first because every init method below touches the bound views.
        ButterKnife.bind(this);
        setTtileHide();
        // initData creates localMediaList, which initImageRecycler hands to the adapter, so this
        // order matters; reversed, the adapter would receive null.
        initData();
        initImageRecycler();
        initView();
    }

    private void initView() {
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Casts the spinner item to String, so the spinner's adapter must hold strings or
                // this throws ClassCastException.
                propertieName = (String) sp_type.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        // Null when the extra is absent; Gson then sends it as the JSON literal null.
        token = getIntent().getStringExtra("token");
        img_jieche.setClickable(true);
        tv_sure.setClickable(true);
        et_regtime.setClickable(true);
        // Passing this works because onClick is overridden here and the activity serves as the
        // View.OnClickListener.
        img_jieche.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        et_regtime.setOnClickListener(this);
        myDialog = new MyDialog(this);
        picturedialog = new MyDialog(this);
        localMediaList = new ArrayList<>();
        localMediaListXSZ = new ArrayList<>();
        // The popup's buttons go to onClickListener, which opens either the camera screen or
        // getPhoto.
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the photo popup closes.
                darkenBackground(1f);
            }
        });

        // Each of these touch listeners returns false, so the EditText still handles the touch
        // itself. Their only effect is to make the field focusable in touch mode once the user
        // touches it.
        et_explain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_explain.setFocusableInTouchMode(true);
                et_explain.setFocusable(true);
                return false;
            }
        });
        et_cph.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_cph.setFocusableInTouchMode(true);
                et_cph.setFocusable(true);
                return false;
            }
        });
        et_vin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_vin.setFocusableInTouchMode(true);
                et_vin.setFocusable(true);
                return false;
            }
        });
        et_cartype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_cartype.setFocusableInTouchMode(true);
                et_cartype.setFocusable(true);
                return false;
            }
        });
        et_brand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_brand.setFocusableInTouchMode(true);
                et_brand.setFocusable(true);
                return false;
            }
        });
        et_displacement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_displacement.setFocusableInTouchMode(true);
                et_displacement.setFocusable(true);
                return false;
            }
        });
        et_gearbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_gearbox.setFocusableInTouchMode(true);
                et_gearbox.setFocusable(true);
                return false;
            }
        });
        et_motor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_motor.setFocusableInTouchMode(true);
                et_motor.setFocusable(true);
                return false;
            }
        });
        et_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_name.setFocusableInTouchMode(true);
                et_name.setFocusable(true);
                return false;
            }
        });
        et_phone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_phone.setFocusableInTouchMode(true);
                et_phone.setFocusable(true);
                return false;
            }
        });

        // Built once and reused on each tap of the registration-date view. Its range is now ±
        // tenYears, computed when the activity is created.
        timeDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initImageRecycler() {
        // The adapter holds the same list object as localMediaList, so in-place removals there
        // show up after a notify call.
        showImgAdapter = new ShowImgAdapter(this, localMediaList, true);
        showImgAdapter.setType(1);
        showImgAdapter.setMaxImageNumber(9);
        // Three columns, and the adapter caps the grid at nine images.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Setting the adapter is queued on the view's message queue, so it runs after onCreate
        // returns rather than immediately.
        rv.post(new Runnable() {
            @Override
            public void run() {
                rv.setAdapter(showImgAdapter);
            }
        });
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int view) {
                // Marks the coming bytes as list photos so handler case 1 calls loadImg.
                imgType = 0;
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(3);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setShowCamera(true);
                config.setEnablePreview(true);
                config.setEnableCrop(false);
                // Preselects the current photos so the picker returns the full selection, old and
                // new together; resultCallbackForList relies on that ordering.
                config.setSelectMedia(localMediaList);
                config.setCompress(true);
                config.setCompressFlag(2);
                // Compression settings for the picker's own output; createImageThumbnail later
                // downsamples again before upload.
                config.setCompressQuality(10);
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                config.setThemeStyle(ContextCompat.getColor(SaasSubmitActivity.this, R.color.colorPrimary));
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(SaasSubmitActivity.this, resultCallbackForList);
            }
        });

        showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int view) {
                imgType = 0;
                System.out.println("findDetail----");
                Intent intent = new Intent();
                // The same list is passed as both the full list and the selection, so preview
                // shows exactly the current grid.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", view);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);

                intent.setClass(SaasSubmitActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                // Removes the item from the shared list first, so the adapter notifications below
                // match the new size.
                localMediaList.remove(pos);
                // Positions below resultList3's size are treated as uploaded names. Example: with
                // 3 names, pos 1 removes resultList3[1], while pos 4 removes resultList2[4 − 3] =
                // resultList2[1].
                if (resultList3.size() - 1 >= pos) {
                    resultList3.remove(pos);
                } else if (resultList3.size() - 1 < pos) {
                    resultList2.remove(pos - resultList3.size());
                }
                showImgAdapter.notifyItemRemoved(pos);
                // Rebinds every item from pos to the end so later cells pick up their shifted
                // positions for the next click or delete.
                showImgAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                // Removes by the same position only when it is in range; a position beyond the
                // list leaves imgFileNameList unchanged.
                if (imgFileNameList.size() - 1 >= pos) {
                    imgFileNameList.remove(pos);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Submit checks the VIN, then the name, then the phone; the first empty one shows a toast
        // and stops before any request is built.
        switch (view.getId()) {
            case R.id.saas_sure:
                String svin = et_vin.getText().toString().trim();
                if (TextUtils.isEmpty(svin)) {
                    AppUtils.showToast("请填写VIN码");
                    return;
                }

                String sname = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(sname)) {
                    AppUtils.showToast("请填写送修人姓名");
                    return;
                }

                String sphone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(sphone)) {
                    AppUtils.showToast("请填写送修人电话");
                    return;
                }

                SendContent();
                break;

            case R.id.img_jieche:
                // Marks the coming bytes as a licence photo, so handler case 1 sends them for
                // recognition instead of upload.
                imgType = 1;
                getPhoto();
                break;

            case R.id.saas_regtime:
                // The empty tag is passed straight to the fragment manager; the choice comes back
                // through onDateSet.
                timeDialog.show(getSupportFragmentManager(),"");
                break;

        }
    }

    private void SendContent() {
        // Dismissed in the SEND_CONTENT handler on both success and failure.
        myDialog.dialogShow();

        String vin = et_vin.getText().toString().trim();
        String cph = et_cph.getText().toString().trim();
        String brand = et_brand.getText().toString().trim();
        String cartype = et_cartype.getText().toString().trim();
        String displacement = et_displacement.getText().toString().trim();
        String gearbox = et_gearbox.getText().toString().trim();
        String motor = et_motor.getText().toString().trim();
        String regtime = et_regtime.getText().toString().trim();

        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String explain = et_explain.getText().toString().trim();

        Gson gson = new Gson();
        String URL = GlobalContant.SAAS_URL;

        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_SaveRepairOrderM");
        // Every value is wrapped in gson.toJson, so the server receives JSON literals. For
        // example, a VIN of ABC123 is sent as "ABC123" with the quotes, and a null token is sent
        // as null.
        params.add("token", gson.toJson(token));
        params.add("vinCode", gson.toJson(vin));

        if (TextUtils.isEmpty(cph)) {
            cph = "";
        }
        params.add("plateNo", gson.toJson(cph));

        if (TextUtils.isEmpty(brand)) {
            brand = "";
        }
        params.add("carBrand", gson.toJson(brand));

        if (TextUtils.isEmpty(cartype)) {
            cartype = "";
        }
        params.add("carModel", gson.toJson(cartype));

        if (TextUtils.isEmpty(displacement)) {
            displacement = "";
        }
        params.add("carValue", gson.toJson(displacement));

        if (TextUtils.isEmpty(gearbox)) {
            gearbox = "";
        }
        params.add("carTran", gson.toJson(gearbox));

        if (TextUtils.isEmpty(motor)) {
            motor = "";
        }
        params.add("carEngine", gson.toJson(motor));

        if (TextUtils.isEmpty(regtime)) {
            regtime = "";
        }
        params.add("dateRegister", gson.toJson(regtime));
        params.add("contactName", gson.toJson(name));
        params.add("contactPhone", gson.toJson(phone));

        // Unlike the neighbouring fields, this has no empty fallback, so an unset spinner value
        // goes out as JSON null.
        params.add("propertieName", gson.toJson(propertieName));

        if (TextUtils.isEmpty(explain)) {
            explain = "";
        }
        params.add("repairRemark", gson.toJson(explain));

        params.add("carFileName", gson.toJson(TextUtils.isEmpty(carFileName) ? "" : carFileName));
        // Serialised as a JSON array, e.g. ["a.jpg","b.jpg"], or [] when no upload has succeeded.
        params.add("imageList", gson.toJson(imgFileNameList));
        params.add("finishDate", gson.toJson(TextUtils.isEmpty(finishDate) ? "" : finishDate));
        params.add("returnType", gson.toJson(""));
        FormBody build = params.build();


        // A new client is built per request, with a 10 s connect timeout and a 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);

        // enqueue runs the request off the main thread. Both callbacks only post to handler,
        // because views may be touched only on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null payload makes SEND_CONTENT show the network-failure toast.
                handler.obtainMessage(SEND_CONTENT, null).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; the string is parsed straight into the result
                // bean.
                String data = response.body().string();
                Gson gson = new Gson();
                SaasSubmitResultBean bean = gson.fromJson(data, SaasSubmitResultBean.class);
                handler.obtainMessage(SEND_CONTENT, bean).sendToTarget();
            }
        });
    }

    /**
     * Handles the two popup buttons. The photo button calls getPhoto without changing imgType, so
     * the route follows whatever value imgType already holds.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bottom_camera:
                    Intent intent = new Intent(SaasSubmitActivity.this, ACameraActivity.class);
                    startActivityForResult(intent, GET_VIN_FROM_CAMERA);
                    break;
                case R.id.bottom_photo:
                    getPhoto();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only, so any request that returns RESULT_OK with a "result" extra
        // is parsed as a VIN search reply.
        switch (resultCode) {
            case RESULT_OK:
                // When the extra is missing nothing is posted, and the popup and dialog stay as
                // they are.
                String result = data.getStringExtra("result");
                if (result != null) {
                    Gson gson = new Gson();
                    VinSearchBean bean = gson.fromJson(result, VinSearchBean.class);
                    handler.obtainMessage(VIN_SEARCH_NEW, bean).sendToTarget();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Single-image picker (one selection, four columns) whose result goes to resultCallback.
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
        config.setSelectMedia(localMediaListXSZ);
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressQuality(10);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(SaasSubmitActivity.this, R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(SaasSubmitActivity.this, resultCallback);
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity, which is
     * the main thread. Every background callback in this class ends up here.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The payload is the ImageBean built in ImageAsync.onPostExecute; the dialog stays
                // up until a reply case dismisses it.
                case 1: {

                    picturedialog.dialogShow();
                    ImageBean imageBean = (ImageBean) msg.obj;
                    String fileName = imageBean.getFileName();

                    // Base64.DEFAULT output contains '+', '/', '=' and line breaks.
                    String base64String = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);

                    try {
                        // URL-encoding turns '+' into %2B, '/' into %2F and '=' into %3D before
                        // the form body applies its own encoding. UTF-8 is always available, so
                        // the catch does not run in practice.
                        String encode = URLEncoder.encode(base64String, "UTF-8");
                        if (imgType == 1) {
                            getVinContent(encode, fileName);
                        } else {
                            loadImg(encode, fileName);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case VIN_SEARCH_NEW:
                    VinSearchBean vinSearchBean = (VinSearchBean) msg.obj;
                    String value = vinSearchBean.getMessage().getValue();
                    // Fields are filled only when the reply message equals the completion text;
                    // any other value shows a retry toast.
                    if (!TextUtils.isEmpty(value) && value.equals("识别完成")) {
                        List<VinSearchBean.CardsinfoBean> cardsinfo = vinSearchBean.getCardsinfo();
                        if (cardsinfo != null && cardsinfo.size() != 0) {
                            List<VinSearchBean.CardsinfoBean.ItemsBean> items = cardsinfo.get(0).getItems();
                            // Reads fixed positions 1, 3, 5, 6, 7 and 8, so at least nine items
                            // are required. With eight or fewer, the reply is silently ignored.
                            if (items != null && items.size() > 8) {
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean1 = items.get(1);
                                String cph = itemsBean1.getContent();
                                // An empty item leaves the current field text unchanged instead of
                                // clearing it.
                                if (!TextUtils.isEmpty(cph)) {
                                    et_cph.setText(cph);
                                }
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean3 = items.get(3);
                                String name = itemsBean3.getContent();
                                if (!TextUtils.isEmpty(name)) {
                                    et_name.setText(name);
                                }
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean5 = items.get(5);
                                String cartype = itemsBean5.getContent();
                                if (!TextUtils.isEmpty(cartype)) {
                                    et_cartype.setText(cartype);
                                }
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean6 = items.get(6);
                                String vin = itemsBean6.getContent();
                                if (!TextUtils.isEmpty(vin)) {
                                    et_vin.setText(vin);
                                }
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean7 = items.get(7);
                                String motor = itemsBean7.getContent();
                                if (!TextUtils.isEmpty(motor)) {
                                    et_motor.setText(motor);
                                }
                                VinSearchBean.CardsinfoBean.ItemsBean itemsBean8 = items.get(8);
                                String regtime = itemsBean8.getContent();
                                if (!TextUtils.isEmpty(regtime)) {
                                    et_regtime.setText(regtime);
                                }

                            }
                        }

                    } else {
                        AppUtils.showToast("识别有误，请重新选择");
                    }
                    // Both the popup and the processing dialog close whatever the recognition
                    // outcome.
                    takePhotoPopWin.dismiss();
                    picturedialog.dialogDismiss();
                    break;

                case IMAGE_CONTENT:
                    UploadImageBean upBean = (UploadImageBean) msg.obj;
                    // A null payload comes from onFailure in loadImg.
                    if (upBean == null) {
                        AppUtils.showToast("网络连接失败");
                    } else if (upBean.getStatus().equals("Success")) {
                        UploadImageBean.ResultBean result = upBean.getResult();
                        String fileName = result.getFileName();
                        // Both lists get the same name, keeping the uploaded count and the
                        // submitted names in step.
                        resultList3.add(fileName);
                        imgFileNameList.add(fileName);
                    } else {
                        picturedialog.dialogDismiss();
                    }
                    // Closes on a network failure, or once every selected path has an uploaded
                    // name. Example: 4 photos selected, and the 4th success makes 4 == 4, so the
                    // dialog closes.
                    if (upBean == null || resultList3.size() == resultList2.size()) {
                        picturedialog.dialogDismiss();
                    }
                    break;

                case CARIMAGE:
                    // Skips all view and Glide work when a reply arrives after the activity has
                    // started finishing.
                    if (isFinishing()) {
                        break;
                    }
                    SaasCarImageBean carImageBean = (SaasCarImageBean) msg.obj;
                    if (carImageBean != null && carImageBean.getStatus().equals("Success")) {
                        SaasCarImageBean.ResultBean result = carImageBean.getResult();
                        // Stored for SendContent, which sends it as carFileName.
                        carFileName = result.getFileName();
                        String fileFullPath = result.getFileFullPath();
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.ic_placeholder)
                                .error(R.drawable.ic_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop();
                        // Shows the server's copy of the licence photo in the tapped image view,
                        // with a placeholder on load or error.
                        Glide.with(SaasSubmitActivity.this)
                                .load(fileFullPath)
                                .transition(new DrawableTransitionOptions().crossFade())
                                .apply(options)
                                .into(img_jieche);

                        String plateNo = result.getPlateNo();
                        // These fields are overwritten unconditionally; a null from the reply
                        // shows as empty text.
                        et_cph.setText(plateNo);

                        String vin = result.getVin();
                        et_vin.setText(vin);

                        String model = result.getModel();
                        // The reply's model value goes into the brand field, not the car-type
                        // field.
                        et_brand.setText(model);

                        String vehicieType = result.getVehicieType();
                        et_cartype.setText(vehicieType);

                        String engineNo = result.getEngineNo();
                        et_motor.setText(engineNo);

                        String registerDate = result.getRegisterDate();

                        et_regtime.setText(registerDate);
                        AppUtils.showToast("识别成功");
                    } else {
                        AppUtils.showToast(carImageBean == null ? "网络连接失败" : carImageBean.getMessage());
                    }
                    picturedialog.dialogDismiss();
                    break;

                case SEND_CONTENT:
                    SaasSubmitResultBean resultBean = (SaasSubmitResultBean) msg.obj;
                    // On success, posts a refresh event for list screens and closes this screen.
                    // On failure, the form stays filled so the user can retry.
                    if (resultBean != null && resultBean.getStatus().equals("Success")) {
                        myDialog.dialogDismiss();
                        EventBus.getDefault().post(new SaasListUpdateEventBean(true));
                        AppUtils.showToast("提交成功");
                        finish();
                    } else {
                        myDialog.dialogDismiss();
                        AppUtils.showToast(resultBean == null ? "网络连接失败" : resultBean.getMessage());
                    }
                    break;

            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallbackForList = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection.
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            // isFirst is never set to true in this class, so this branch runs on every callback
            // and resultList2 is rebuilt from scratch each time.
            if (!isFirst) {
                resultList2.clear();
            }
            isFirst = false;
            // The adapter receives the picker's full selection, old and new photos together.
            showImgAdapter.update(resultList, 2);

            // Uploads only the tail past the already-uploaded count. Example: 2 names in
            // resultList3 and 5 selected means indices 2, 3 and 4 are encoded and uploaded.
            for (int i = resultList3.size(); i < resultList.size(); i++) {
                String path = resultList.get(i).getPath();//图片路径
                int index = path.lastIndexOf("/");
                File file = new File(path.substring(0, index + 1), path.substring(index));
                Bitmap bitmap = createImageThumbnail(path, 500, 500);
                // Each image gets its own task; the upload replies may arrive in any order.
                new ImageAsync().execute(bitmap);
            }
            // Refills resultList2 with all selected paths, so its size becomes the target count
            // checked in IMAGE_CONTENT.
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPath();//图片路径
                resultList2.add(path);
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Takes only the first item, so the callback expects a non-empty list.
            String path = resultList.get(0).getPath();//图片路径
            int index = path.lastIndexOf("/");
            File file = new File(path.substring(0, index + 1), path.substring(index));
            // A smaller 300×300 target than the list photos' 500×500.
            Bitmap bitmap = createImageThumbnail(path, 300, 300);
            RealPathName = path.substring(index + 1);
            new ImageAsync().execute(bitmap);
        }
    };

    /**
     * Turns a decoded thumbnail into JPEG bytes on a worker thread, then hands them to handler on
     * the main thread.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {
        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG loss low; file size is controlled by the downsampling in
            // createImageThumbnail.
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
            // The name is the current millis plus .jpg, so two tasks finishing in the same
            // millisecond get the same name.
            imageBean.setFileName(System.currentTimeMillis() + ".jpg");
            // 1 is the code that handler's first case expects.
            handler.obtainMessage(1, imageBean).sendToTarget();
        }
    }


    /**
     * Decodes the file twice: first for its size only, then for real with a sample size chosen so
     * both sides stay at least near the target.
     */
    private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);
        int oldHeight = opts.outHeight;
        int oldWidth = opts.outWidth;
        // Integer division. Example: a 4000×3000 image with a 500×500 target gives height ratio 6
        // and width ratio 8.
        int rationHeight = oldHeight / newheight;
        int rationWidth = oldWidth / newWidth;
        // Keeps the smaller ratio, 6 in the example, so the shorter side is not shrunk below the
        // target. The decoder rounds down to a power of two (4), giving about 1000×750.
        rationHeight = rationHeight <= rationWidth ? rationHeight : rationWidth;
        // An image smaller than the target gives a ratio of 0, which the decoder treats as 1,
        // meaning no downsampling.
        opts.inSampleSize = rationHeight;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which is fine for JPEG
        // output.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filepath, opts);
        return bm;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked date is shown in the registration field; submit reads it back from that text.
        et_regtime.setText(DateUtils.getDateTimeFromMillisecond(millseconds));
        // 86,400,000 ms = 24 × 60 × 60 × 1000, so finishDate is the picked moment plus exactly one
        // day.
        long lfinish = millseconds + 86400000;    //加一天
        finishDate = DateUtils.getDateTimeFromMillisecond(lfinish);
    }


    /**
     * Sends a licence photo to the same endpoint as submit, under the image-processing service
     * with a fixed licence image type. The reply is posted as CARIMAGE, or null on network
     * failure.
     */
    private void getVinContent(String encode, String fileName) {
        Gson gson = new Gson();
        String URL = GlobalContant.SAAS_URL;

        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_ProcImage");
        params.add("token", gson.toJson(token));
        params.add("fileName", gson.toJson(fileName));
        params.add("ImageData", gson.toJson(encode));
        // The image-type value is a fixed label, JSON-encoded like every other field.
        params.add("ImageType", gson.toJson("行驶证"));
        FormBody build = params.build();


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(CARIMAGE, null).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply body that Gson parses to null reaches CARIMAGE as null and is treated as
                // a network failure.
                String data = response.body().string();
                Gson gson = new Gson();
                SaasCarImageBean bean = gson.fromJson(data, SaasCarImageBean.class);
                handler.obtainMessage(CARIMAGE, bean).sendToTarget();
            }
        });
    }


    /**
     * Uploads one list photo under the file-upload service. The reply is posted as IMAGE_CONTENT,
     * or null on failure, and there the returned name is recorded.
     */
    private void loadImg(String encode, String fileName) {
        Gson gson = new Gson();
        String URL = GlobalContant.SAAS_URL;

        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_UploadFile");
        params.add("token", gson.toJson(token));
        params.add("fileName", gson.toJson(fileName));
        // This service takes the encoded image under data, whereas getVinContent uses ImageData.
        params.add("data", gson.toJson(encode));
        FormBody build = params.build();


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(IMAGE_CONTENT, null).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                UploadImageBean bean = gson.fromJson(data, UploadImageBean.class);
                handler.obtainMessage(IMAGE_CONTENT, bean).sendToTarget();
            }
        });
    }

    /**
     * Sets the whole window's alpha and the dim-behind flag. The only call here passes 1f, which
     * restores full opacity.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
