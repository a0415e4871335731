/*
 * Runs a camera screen that photographs one vehicle position at a time and uploads each shot as a
 * multipart form. The intent supplies the pending list and the first type code. Surface callbacks
 * open, size and close the camera through CameraManager2, which is handed mHandler. Handler
 * messages carry a captured file path (5) into imageBeans (1), and the confirm button starts the
 * upload (4). Each successful reply stamps the returned URL onto the matching list entry and
 * advances pos to the next type; once every entry is done, or on back, the list is returned as the
 * activity result.
 */
package pelnotor.com.bcecap.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.BaseActivity;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.PjTypeImgBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.FileUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拍照预览逻辑
 */
public class ECameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    protected static final String tag = "ECameraActivity";
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private CameraManager2 mCameraManager;
    private ImageButton mShutter;
    private ProgressBar pb;
    private TextView oc_tv_confirm;
    private TextView oc_tv_chongpai;
    private TextView oc_tv_back;
    private TextView oa_tv_type;
    private CheckBox oa_cb_shan;

    /**
     * Starts as flash off; surfaceCreated replaces it with the camera's default mode when this
     * mode is null or unsupported.
     */
    private String flashModel = Camera.Parameters.FLASH_MODE_OFF;

    private MyDialog mMyDialog;
    /**
     * Entries still needing a photo, read from the "listnoimg" extra and sent back under the same
     * key. It may be null, which parseJsonData checks before indexing into it.
     */
    private List<PjTypeImgBean> mPjTypeImgBeen;

    /**
     * Type code of the shot being taken. It starts from the intent and is replaced by the next
     * entry's type after each successful upload.
     */
    private String type = "";
    /**
     * Sent as the locationRemark form field, and set together with the prompt text for codes "41"
     * and "42".
     */
    private String locationRemark = "";
    /**
     * Count of successful uploads in this session, used as the index of the next entry to shoot;
     * reaching the list size ends the activity.
     */
    private int pos = 0;
    /**
     * Photos waiting for upload. Message 1 replaces its contents and a successful upload clears
     * it, so confirm then asks for a new photo.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Mirror of the checkbox state, passed to requestFocuse when the shutter is pressed.
     */
    private boolean ischeck;

    /**
     * Lays out the screen and reads the intent, then checks external storage and creates the
     * CameraManager2 folder before wiring listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dl_camera);
        rlTitle.setVisibility(View.GONE);

        // The manager receives mHandler, the same handler whose cases below react to capture
        // results.
        mCameraManager = new CameraManager2(this, mHandler);
        /**
         * 初始化ui组件资源
         */
        initViews();
        // Must follow initViews because it writes to oa_tv_type, which initViews looks up.
        initIntent();


        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG).show();
            this.finish();
        }

        /**
         * 创建存储文件夹
         */
        File dir = new File(CameraManager2.strDir);
        // mkdir creates only the last path segment, so this depends on the parent of strDir
        // already existing.
        if (!dir.exists())
            dir.mkdir();

        /**
         * 监听器初始化
         */
        initListener();
    }

    /**
     * Reads the pending list and starting type from the intent and shows the matching prompt.
     * Codes other than "41" and "42" leave the prompt text and locationRemark unchanged.
     */
    private void initIntent() {
        mPjTypeImgBeen = (List<PjTypeImgBean>) getIntent().getSerializableExtra("listnoimg");
        type = getIntent().getStringExtra("type");
        oa_tv_type.setVisibility(View.VISIBLE);
        switch (type) {
            case "41":
                oa_tv_type.setText("请拍摄车头照片");
                locationRemark = "车头";
                break;
            case "42":
                oa_tv_type.setText("请拍摄车尾照片");
                locationRemark = "车尾";
                break;
        }
    }

    /**
     * Shows the progress dialog and posts each queued photo asynchronously, building a fresh
     * client with a 10 second connect and 30 second read timeout per request. Replies arrive on an
     * OkHttp background thread, so they go through parseJsonData, which switches to the UI thread.
     */
    private void loadImg() {
        mMyDialog.dialogShow();
        String url = GlobalContant.ImageUpload;
        for (int i = 0; i < imageBeans.size(); i++) {


            // The form carries the file as "image" plus the fixed imageType, the userTid stored in
            // DataBase and the current locationRemark, so each shot is tagged with the position
            // being photographed.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageBeans.get(i).getFileName(), fileBody)
                    .addFormDataPart("imageType", "DamageLocation")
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
                    // Only timeouts and failed connections get a specific toast; any other
                    // IOException just dismisses the dialog.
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
                    // string() reads and closes the body, so the text is read once and passed on.
                    String data = response.body().string();
                    Log.e("qqqq", data.toString() + "0000");
                    parseJsonData(data);
                }
            });

        }

    }

    /**
     * Turns an upload reply into UI state. A null bean, or a success with no result entries, is
     * thrown as IllegalStateException and lands in the catch, the same path as malformed JSON.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        try {
            final FindHelpImgNewBean bean = gson.fromJson(data, FindHelpImgNewBean.class);
            if (bean == null || ("success".equals(bean.getStatus()) && (bean.getResult() == null || bean.getResult().isEmpty()))) {
                throw new IllegalStateException("empty result");
            }
            // View updates must run on the main thread because this method is called from the
            // OkHttp callback thread.
            ECameraActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            AppUtils.showToast("上传成功");
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            imageBeans.clear();
                            //添加之前需要判断集合数据是否为空
                            if (mPjTypeImgBeen != null && mPjTypeImgBeen.size() != 0) {
                                // Every entry whose type equals the current code gets the first
                                // returned image URL and its flag set, so duplicate entries of one
                                // type are all filled by a single upload.
                                for (int i = 0; i < mPjTypeImgBeen.size(); i++) {
                                    if (type.equals(mPjTypeImgBeen.get(i).getType())) {
                                        Log.e("ooo", type + "00" + pos + "pp" + mPjTypeImgBeen.get(i).getType());
                                        //如果当前是类型正确的话，放着没有图片的集合中那数据设置一下
                                        mPjTypeImgBeen.get(i).setUrl(bean.getResult().get(0).getImageUrl());
                                        mPjTypeImgBeen.get(i).setType(type);
                                        mPjTypeImgBeen.get(i).setFlag(true);
                                    }
                                }
                                // Example: with entries of types "41" and "42", the first success
                                // moves pos from 0 to 1 and loads type "42" with the rear prompt.
                                // The second makes pos 2, equal to the size, so the list is
                                // returned before the shared reset below.
                                pos++;
                                if (pos == mPjTypeImgBeen.size()) {
                                    mShutter.setClickable(true);
                                    pb.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                                    // -1 equals RESULT_OK, so the caller receives the list as a
                                    // normal result.
                                    setResult(-1, intent);
                                    finish();
                                    return;
                                } else if (pos < mPjTypeImgBeen.size()) {
                                    type = mPjTypeImgBeen.get(pos).getType();
                                    //需要从新设置一边相机拍摄的需求
                                    switch (type) {
                                        case "41":
                                            oa_tv_type.setText("请拍摄车头照片");
                                            locationRemark = "车头";
                                            mCameraManager.initPreView();
                                            break;
                                        case "42":
                                            oa_tv_type.setText("请拍摄车尾照片");
                                            locationRemark = "车尾";
                                            mCameraManager.initPreView();
                                            break;
                                    }
                                }
                            } else {
                                //直接执行返回逻辑
                                mShutter.setClickable(true);
                                // With no pending list there is nothing to advance, so the
                                // activity returns right after one successful upload.
                                pb.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                                setResult(-1, intent);
                                finish();
                            }

                            break;
                        case "fail":
                        case "error":
                            // Concatenating an empty string turns a null message into the text
                            // "null" rather than passing null to showToast.
                            AppUtils.showToast(bean.getMessage() + "");
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;
                        default:
                            AppUtils.showToast("上传失败，请重新上传");
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;
                    }
                    // Runs after every branch except the finished-list return. It re-enables the
                    // shutter and restarts the preview for the next shot.
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                }
            });
        } catch (Exception e) {
            // Catches both the explicit empty-result throw and Gson parse errors. The view reset
            // is posted to the UI thread because this still runs on the callback thread.
            e.printStackTrace();
            AppUtils.showToast("服务器异常");
            ECameraActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }

    /**
     * Wires the buttons. The shutter stays unclickable from the moment it is pressed until a
     * handler message, the view at oc_tv_chongpai or an upload reply re-enables it. Confirm
     * refuses to start an upload when no photo is queued.
     */
    private void initListener() {
        mShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraManager.requestFocuse(ischeck);
                mShutter.setClickable(false);
            }
        });
        oc_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageBeans == null || imageBeans.size() == 0) {
                    AppUtils.showToast("请拍照哟");
                    return;
                }
                // The upload starts through message 4 rather than a direct call, so it runs from
                // mHandler's handleMessage.
                mHandler.sendMessage(mHandler.obtainMessage(4));//上传图片
            }
        });

        oc_tv_chongpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves imageBeans as it is; a later capture replaces its contents through
                // message 1.
                mCameraManager.initPreView();
                mShutter.setClickable(true);

            }
        });

        oc_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the list as it stands, including entries filled by earlier uploads in
                // this session.
                mShutter.setClickable(true);
                pb.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                setResult(-1, intent);
                finish();
            }
        });
        oa_cb_shan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ischeck = isChecked;
            }
        });

    }

    /**
     * Main-thread dispatcher for capture and upload events: 0 capture failure, 1 replace the
     * queued photos, 3 show an error text, 4 upload, 5 load a captured file, 6 storage permission
     * prompt. Any other code restarts the preview and re-enables the shutter.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 0:
                    AppUtils.showToast("拍照失败");
                    mCameraManager.initPreView();
                    break;

                case 1:
                    //单张图片上传的集合
                    List<ImageBean> imageBean = (List<ImageBean>) msg.obj;
                    // Clearing first keeps only the latest capture queued, so a confirm normally
                    // uploads a single photo.
                    imageBeans.clear();
                    imageBeans.addAll(imageBean);
                    break;
                case 3:
                    pb.setVisibility(View.GONE);
                    String str = msg.obj + "";
                    Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                case 4:
                    loadImg();//上传图片
                    break;
                case 5://拍照成功后读取图片数据
                    String filePath = msg.obj + "";
                    File file = FileUtil.getFileFromPath(ECameraActivity.this, filePath);
                    byte[] data = FileUtil.getByteFromPath(filePath);
                    // This local list shadows the field, so the field changes only when message 1
                    // is handled.
                    List<ImageBean> imageBeans = new ArrayList<>();
                    imageBeans.add(new ImageBean(data, file.getName(), file));
                    // Posts the list back through the same handler instead of writing the field
                    // directly.
                    mHandler.sendMessage(mHandler.obtainMessage(1, imageBeans));//存储拍摄照片集合进行上传
                    break;
                case 6:
                    Toast.makeText(getBaseContext(), "请在设置中开启存储权限！", Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    break;
                default:
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;

            }

        };
    };

    /**
     * 初始化ui组件资源
     */
    private void initViews() {

        // The dialog and views are looked up before the surface callback is registered, because
        // the callbacks use these fields.
        mMyDialog = new MyDialog(this);
        pb = (ProgressBar) findViewById(R.id.reco_recognize_bar);

        mSurfaceView = (SurfaceView) findViewById(R.id.camera_preview);
        mShutter = (ImageButton) findViewById(R.id.camera_shutter);
        oc_tv_confirm = (TextView) findViewById(R.id.oc_tv_confirm);
        oc_tv_chongpai = (TextView) findViewById(R.id.oc_tv_chongpai);
        oc_tv_back = (TextView) findViewById(R.id.oc_tv_back);
        oa_tv_type = (TextView) findViewById(R.id.oa_tv_type);
        oa_cb_shan = (CheckBox) findViewById(R.id.oa_cb_shan);

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        // Camera preview needs this type on older Android versions; newer ones ignore it.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Opens the camera on the new surface and applies the flash mode, falling back to the camera's
     * default when the chosen mode is null or unsupported. Open failures only show a toast.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            mCameraManager.openCamera(mSurfaceHolder);
            /**
             * 设置闪光灯
             */
            if ((flashModel == null) || !mCameraManager.isSupportFlash(flashModel))
                flashModel = mCameraManager.getDefaultFlashMode();
            mCameraManager.setCameraFlashMode(flashModel);
        } catch (RuntimeException e) {

            AppUtils.showToast("打开相机失败");
        } catch (IOException e) {
            AppUtils.showToast("打开相机失败");
        }

    }

    /**
     * Passes the larger dimension first, so a 1080 by 1920 portrait surface asks for 1920 by 1080,
     * then restarts the preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (width > height)
            mCameraManager.setPreviewSize(width, height);
        else
            mCameraManager.setPreviewSize(height, width);
        mCameraManager.initPreView();


    }

    /**
     * Releases the camera whenever the surface goes away; surfaceCreated reopens it when the
     * surface returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        mCameraManager.closeCamera();

    }

    /**
     * Handles back by returning the list as a result, the same as the back view. Every other key
     * goes to the superclass, and its return value is passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键时回传数据并关闭
            mShutter.setClickable(true);
            pb.setVisibility(View.GONE);
            mShutter.setClickable(true);
            pb.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
            setResult(-1, intent);
            finish();

        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
