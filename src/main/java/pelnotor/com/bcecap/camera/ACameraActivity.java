/*
 * Runs a full-screen camera preview, takes a photo on shutter press, then asks the user to type
 * the VIN seen in that photo. CameraManager2 opens and drives the camera from the SurfaceHolder
 * callbacks and reports through mHandler. Code 5 opens the input dialog, and the other codes
 * restore the shutter and preview. The typed VIN is returned as a JSON string under "result" with
 * RESULT_OK. The static Scan method is a separate helper that posts an image as XML to SCAN_URL
 * and returns the reply text.
 */
package pelnotor.com.bcecap.camera;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.BaseActivity;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拍照识别（VIN码 / 行驶证），识别结果以 "result" 返回。
 * 识别服务不在本机：拍照后输入照片上的VIN码，按调用方读取的格式返回（见 showInput）
 */
public class ACameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    protected static final String tag = "ACameraActivity";
    // 识别类型：行驶证
    public final static String action = "driving.scan";
    // 识别服务（云端识别接口）
    private static final String SCAN_URL = GlobalContant.BASE_URL + "/api/SrvXMLAPI";

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private CameraManager2 mCameraManager;
    private ImageButton mShutter;
    private ProgressBar pb;
    private TextView tvBack;
    /**
     * Starts as the literal "off", the same value as Camera.Parameters.FLASH_MODE_OFF;
     * surfaceCreated replaces it with the default mode when the camera does not list it.
     */
    private String flashModel = "off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acamera);
        // rlTitle comes from BaseActivity; it is hidden so the preview fills the screen.
        rlTitle.setVisibility(View.GONE);
        // mHandler is a field initializer, so it already exists when onCreate runs and can be
        // handed to the manager.
        mCameraManager = new CameraManager2(this, mHandler);
        // finish() only schedules closing; the rest of onCreate still runs, so the views and
        // listeners below are set up either way.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG).show();
            finish();
        }
        // mkdir creates only the last directory level; CameraManager2.savePicture uses mkdirs
        // again before writing.
        File dir = new File(CameraManager2.strDir);
        if (!dir.exists())
            dir.mkdir();
        pb = (ProgressBar) findViewById(R.id.acamera_bar);
        mSurfaceView = (SurfaceView) findViewById(R.id.acamera_preview);
        mShutter = (ImageButton) findViewById(R.id.acamera_shutter);
        tvBack = (TextView) findViewById(R.id.acamera_back);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shutter stays disabled until a handler failure path or the empty-VIN path
                // re-enables it, which stops a second capture while one is in progress.
                mShutter.setClickable(false);
                // false means use the stored flash mode rather than forcing the flash on for this
                // shot.
                mCameraManager.requestFocuse(false);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 上传图片识别，返回识别结果（xml）
     */
    public static String Scan(String type, byte[] file, String ext) {
        // Builds the request fields as XML: the action type, fixed client credentials, the image
        // as one-line Base64 (NO_WRAP avoids line breaks inside the element) and the file
        // extension.
        String xml = "<action>" + type + "</action>"
                + "<client>YOUR_OCR_USER</client>"
                + "<password>YOUR_OCR_PASSWORD</password>"
                + "<file>" + Base64.encodeToString(file, Base64.NO_WRAP) + "</file>"
                + "<ext>" + ext + "</ext>";
        // A new client is built on every call, with 10 seconds to connect and 30 seconds to read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Wraps the fields in a single <data> root after an XML declaration and sends it as UTF-8
        // text/xml.
        RequestBody body = RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>" + xml + "</data>");
        Request request = new Request.Builder().url(SCAN_URL).post(body).build();
        try {
            // execute() is synchronous and blocks the calling thread; Android throws
            // NetworkOnMainThreadException if this runs on the main thread.
            Response response = okHttpClient.newCall(request).execute();
            // Returns the body text whatever the HTTP status is; only an IOException gives the
            // empty string.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // msg.obj, the saved photo path, is not read here.
                case 5://拍照成功后输入照片上的VIN码
                    showInput();
                    break;
                // Code 6 comes from savePicture when the file cannot be written; preview is
                // restarted because taking a picture stops it.
                case 6:
                    Toast.makeText(getBaseContext(), "请在设置中开启存储权限！", Toast.LENGTH_SHORT).show();
                    mShutter.setClickable(true);
                    mCameraManager.initPreView();
                    break;
                // Covers code 0 from CameraManager2 (no camera, capture failure, null data) and
                // any other code.
                default:
                    AppUtils.showToast("拍照失败");
                    mShutter.setClickable(true);
                    mCameraManager.initPreView();
                    break;
            }
        }
    };

    /**
     * 输入照片上的VIN码。调用方读取 "result" 的方式有两种：MainActivity、ReverseFragment 取 <vin>…</vin> 之间的文字，
     * SaasSubmitActivity 按识别服务的 JSON 解析（message.value 为"识别完成"，cardsinfo[0].items 第7项为VIN码），结果同时满足两者
     */
    private void showInput() {
        final EditText input = new EditText(this);
        input.setHint("照片上的VIN码");
        // Not cancelable, so the user must press the button; that is the only way out of the
        // dialog.
        new AlertDialog.Builder(this).setTitle("识别").setView(input).setCancelable(false)
                .setPositiveButton("识别", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Upper-cases and strips everything but digits and A-Z, for example "
                        // lsv-123 ab " becomes "LSV123AB".
                        String vin = input.getText().toString().toUpperCase().replaceAll("[^0-9A-Z]", "");
                        // Nothing usable was typed: re-enable the shutter and restart preview so
                        // the user can retake the photo.
                        if (TextUtils.isEmpty(vin)) {
                            AppUtils.showToast("识别失败，请重新拍照");
                            mShutter.setClickable(true);
                            mCameraManager.initPreView();
                            return;
                        }
                        StringBuilder items = new StringBuilder();
                        // Builds nine {"content":...} objects separated by commas; only index 6
                        // holds the VIN, the other eight have empty content.
                        for (int i = 0; i < 9; i++) {
                            items.append(i == 0 ? "" : ",").append("{\"content\":\"").append(i == 6 ? vin : "").append("\"}");
                        }
                        Intent intent = new Intent();
                        // The finished string looks like
                        // {"text":"<vin>LSV123AB</vin>","message":{"value":"识别完成"},"cardsinfo":[{"items":[{"content":""},…]}]}.
                        intent.putExtra("result", "{\"text\":\"<vin>" + vin + "</vin>\",\"message\":{\"value\":\"识别完成\"},\"cardsinfo\":[{\"items\":[" + items + "]}]}");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the camera only once the surface exists, since the preview display must be a
            // live holder.
            mCameraManager.openCamera(mSurfaceHolder);
            // Falls back to the manager's default (off) when the wanted mode is null or not
            // supported by this camera.
            if ((flashModel == null) || !mCameraManager.isSupportFlash(flashModel))
                flashModel = mCameraManager.getDefaultFlashMode();
            mCameraManager.setCameraFlashMode(flashModel);
        } catch (RuntimeException e) {
            AppUtils.showToast("打开相机失败");
        } catch (IOException e) {
            AppUtils.showToast("打开相机失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Always passes the longer side first, so a portrait 1080x1920 surface is sent as (1920,
        // 1080) to match the sensor's landscape sizes.
        if (width > height)
            mCameraManager.setPreviewSize(width, height);
        else
            mCameraManager.setPreviewSize(height, width);
        // Preview starts only after the size is set; setPreviewSize must run while preview is
        // stopped.
        mCameraManager.initPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away so other apps, or this one on return,
        // can open it again.
        mCameraManager.closeCamera();
    }
}
