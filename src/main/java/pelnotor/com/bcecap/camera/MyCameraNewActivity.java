/*
 * Runs a full-screen camera that takes photos, keeps their paths in a horizontal thumbnail strip
 * and returns that path list to the calling activity as its result. CameraManager2 is built with
 * mHandler, and the handler's message codes drive the UI after each shot: a delivered photo is
 * appended to listPath, the preview is restarted and the shutter is unlocked. The SurfaceHolder
 * callbacks open, size and close the camera in step with the SurfaceView's lifecycle. A sticky
 * EventBus subscription drops thumbnails deleted from another screen. An upload path posts images
 * with OkHttp and walks mPjTypeImgBeen by the index pos, finishing when pos reaches that list's
 * size.
 */
package pelnotor.com.bcecap.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.BaseActivity;
import pelnotor.com.bcecap.adapter.ImgAdapter;
import pelnotor.com.bcecap.bean.EventMsg;
import pelnotor.com.bcecap.bean.FindHelpImgNewBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.PjTypeImgBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.FileUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机类
 */
public class MyCameraNewActivity extends BaseActivity implements SurfaceHolder.Callback {
    protected static final String tag = "MyCameraNewActivity";

    @BindView(R.id.camera_shutter_new)
    ImageButton cameraShutterNew;
    @BindView(R.id.camera_preview_new)
    SurfaceView cameraPreviewNew;
    @BindView(R.id.reco_recognize_bar_new)
    ProgressBar recoRecognizeBarNew;
    @BindView(R.id.amc_rv_hs_new)
    RecyclerView amcRvHsNew;
    @BindView(R.id.mycamera_camera_menu)
    RelativeLayout mycameraCameraMenu;
    @BindView(R.id.oc_tv_new_back)
    TextView ocTvNewBack;
    @BindView(R.id.oc_tv_new_confirm)
    TextView ocTvNewConfirm;

    private SurfaceHolder mSurfaceHolder;
    /**
     * Created in onCreate with mHandler, so the surface callbacks that use it find it already set.
     */
    private CameraManager2 mCameraManager;
    /**
     * Type key of the mPjTypeImgBeen entries that the next successful upload fills; after each
     * success it moves to the entry at pos.
     */
    private String type = "";
    /**
     * Entries to receive uploaded image URLs; a null or empty list makes the first successful
     * upload finish the screen.
     */
    private List<PjTypeImgBean> mPjTypeImgBeen;
    private ImgAdapter mImgAdapter;

    /**
     * Images of the latest capture, replaced wholesale by handler case 4, sent by loadImg and
     * cleared after a successful upload.
     */
    private List<ImageBean> imageBeans;
    private MyDialog mMyDialog;
    /**
     * Paths of every photo taken on this screen; the same list instance backs mImgAdapter and is
     * returned under "listPath", so it is changed in place and never reassigned.
     */
    private List<String> listPath;


    /**
     * Requested flash mode; surfaceCreated replaces it with the camera's default when it is null
     * or unsupported.
     */
    private String flashModel = "off";
    /**
     * Sent as the "locationRemark" form field of every upload.
     */
    private String locationRemark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dl_new_camera);
        rlTitle.setVisibility(View.GONE);
        // Views must be bound before initViews, which dereferences amcRvHsNew and
        // cameraPreviewNew.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mCameraManager = new CameraManager2(this, mHandler);
        initViews();
        //创建文件夹
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG).show();
            finish();
        }
        // File.mkdir creates only the last path segment, so the parent of CameraManager2.strDir
        // must already exist for this to succeed.
        File dir = new File(CameraManager2.strDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        initListener();
    }

    private FunctionConfig config = new FunctionConfig();
    /**
     * Reused buffer for the preview; cleared and rebuilt from listPath on every thumbnail tap so
     * it always mirrors the current photos.
     */
    private List<LocalMedia> localMediaListtwo = new ArrayList<>();
    private void initListener() {
        mImgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                localMediaListtwo.clear();
                for (int i = 0; i < listPath.size(); i++) {
                    LocalMedia mm = new LocalMedia();
                    mm.setPath(listPath.get(i));
                    localMediaListtwo.add(mm);
                }
                // 预览已拍摄的图片
                Intent picture_two = new Intent();
                // Both the preview list and the selected list are the full photo set, and the
                // preview opens at the tapped index.
                picture_two.putExtra("previewList", (Serializable) localMediaListtwo);
                picture_two.putExtra("previewSelectList", (Serializable) localMediaListtwo);
                picture_two.putExtra("position", position);
                picture_two.putExtra("bottom_preview", true);
                picture_two.putExtra("function_config", config);
                picture_two.putExtra("hide_bottom", true);
                picture_two.putExtra("save_image", false);
                picture_two.setClass(MyCameraNewActivity.this, PicturePreviewActivity.class);
                startActivity(picture_two);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getBaseContext(), "拍照失败", Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    break;

                case 4:
                    // The capture list replaces imageBeans, but only its first image's path is
                    // appended to listPath. Example: with two photos already taken, listPath grows
                    // to three and the strip scrolls to index 2.
                    List<ImageBean> imageBean2 = (List<ImageBean>) msg.obj;
                    imageBeans.clear();
                    imageBeans.addAll(imageBean2);
                    Log.e("wwwww", imageBeans.size() + "wwww");
                    listPath.add(imageBeans.get(0).getFile().getPath());
                    mImgAdapter.notifyDataSetChanged();
                    mCameraManager.initPreView();
                    amcRvHsNew.smoothScrollToPosition(listPath.size() - 1);
                    cameraShutterNew.setClickable(true);
                    break;
                case 5:
                    // A null obj becomes the string "null" here. A resolved file is wrapped in an
                    // ImageBean and re-posted as case 4, so both capture routes share one update
                    // step; if no file comes back, nothing else happens.
                    String photoPath = msg.obj + "";
                    File file = FileUtil.getFileFromPath(MyCameraNewActivity.this, photoPath);
                    // This local list shadows the imageBeans field; the field changes only when
                    // case 4 runs.
                    List<ImageBean> imageBeans = new ArrayList<>();
                    if (file != null) {
                        imageBeans.add(new ImageBean(null, file.getName(), file));
                        mHandler.sendMessage(mHandler.obtainMessage(4, imageBeans));
                    }
                    break;
                case 6:
                    Toast.makeText(getBaseContext(), "请在设置中开启存储权限！", Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    break;
                case 3:
                    // A failure whose text arrives in obj and is shown as a toast.
                    recoRecognizeBarNew.setVisibility(View.GONE);
                    String failmsg = msg.obj + "";
                    Toast.makeText(getBaseContext(), failmsg, Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    cameraShutterNew.setClickable(true);
                    break;
                default:
                    mCameraManager.initPreView();
                    cameraShutterNew.setClickable(true);
                    break;
            }
        }
    };


    /**
     * Sends each image in imageBeans as its own multipart POST to GlobalContant.ImageUpload.
     * Requests are enqueued, so they run concurrently and each response reaches parseJsonData
     * separately. The dialog is shown once, before the loop.
     */
    private void loadImg() {
        mMyDialog.dialogShow();
        String url = GlobalContant.ImageUpload;
        for (int i = 0; i < imageBeans.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageBeans.get(i).getFileName(), fileBody)
                    .addFormDataPart("imageType", "DamageLocation")
                    .addFormDataPart("userTid", DataBase.getString("userTid"))
                    .addFormDataPart("locationRemark", locationRemark)
                    .build();
            // A new client is built for every image, with a 10 second connect timeout and a 30
            // second read timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(url).post(body).build();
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
                    // string() reads the whole body and closes it; the raw text goes to
                    // parseJsonData, which moves all UI work onto the main thread.
                    String str = response.body().string();
                    Log.e("qqqq", str + "0000");
                    parseJsonData(str);
                }
            });
        }
    }

    /**
     * Parses an upload response with Gson and applies it on the UI thread. A parse failure lands
     * in the catch block, which resets the shutter, progress bar, preview and dialog without
     * touching pos or type.
     */
    private void parseJsonData(String str) {
        Gson gson = new Gson();
        try {
            final FindHelpImgNewBean bean = gson.fromJson(str, FindHelpImgNewBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        AppUtils.showToast("上传成功");
                        imageBeans.clear();
                        // With no entries to fill, the first success returns the null or empty
                        // list under "listnoimg" and finishes. This branch has no return, so the
                        // shared reset at the end still runs.
                        if (mPjTypeImgBeen == null || mPjTypeImgBeen.size() == 0) {
                            cameraShutterNew.setClickable(true);
                            recoRecognizeBarNew.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Every entry whose type equals the current type gets the first
                            // result's URL and flag true, so entries sharing a type all receive
                            // the same URL.
                            for (int i = 0; i < mPjTypeImgBeen.size(); i++) {
                                if (type.equals(mPjTypeImgBeen.get(i).getType())) {
                                    mPjTypeImgBeen.get(i).setUrl(bean.getResult().get(0).getImageUrl());
                                    mPjTypeImgBeen.get(i).setType(type);
                                    mPjTypeImgBeen.get(i).setFlag(true);
                                }
                            }
                            // pos counts successful uploads against the entry list. Example: with
                            // three entries, successes move pos from 0 to 1 to 2, each time making
                            // the next entry's type current and restarting the preview; at 3 the
                            // filled list is returned and the screen finishes.
                            pos++;
                            if (pos == mPjTypeImgBeen.size()) {
                                cameraShutterNew.setClickable(true);
                                recoRecognizeBarNew.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                                setResult(RESULT_OK, intent);
                                finish();
                                // The return skips the reset below because the screen is closing.
                                return;
                            } else if (pos < mPjTypeImgBeen.size()) {
                                type = mPjTypeImgBeen.get(pos).getType();
                                mCameraManager.initPreView();
                            }
                        }
                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        AppUtils.showToast(bean.getMessage() + "");
                    } else if (bean.getStatus().equals("return")) {
                        // "return" 状态不提示
                    } else {
                        AppUtils.showToast("上传失败，请重新上传");
                    }
                    // Runs after every status except the pos == size finish: unlock the shutter,
                    // hide the bar, restart the preview and dismiss the dialog.
                    cameraShutterNew.setClickable(true);
                    recoRecognizeBarNew.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("服务器异常");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cameraShutterNew.setClickable(true);
                    recoRecognizeBarNew.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    private void initViews() {
        mMyDialog = new MyDialog(this);
        imageBeans = new ArrayList<>();
        listPath = new ArrayList<>();
        // The adapter wraps listPath itself, so additions and removals elsewhere need only a
        // notify call.
        mImgAdapter = new ImgAdapter(this, listPath);

        LinearLayoutManager ms = new LinearLayoutManager(MyCameraNewActivity.this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        amcRvHsNew.setLayoutManager(ms);
        // RecyclerView accepts setHasStableIds only while the adapter has no observers, so this
        // must come before setAdapter.
        mImgAdapter.setHasStableIds(true);
        amcRvHsNew.setAdapter(mImgAdapter);
        mSurfaceHolder = cameraPreviewNew.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    // 打开相机并设置闪光灯模式
        try {
            // If opening the camera or setting the flash throws, the only effect is a toast.
            mCameraManager.openCamera(mSurfaceHolder);
            if (flashModel == null || !mCameraManager.isSupportFlash(flashModel)) {//初始闪光灯
                flashModel = mCameraManager.getDefaultFlashMode();
            }
            mCameraManager.setCameraFlashMode(flashModel);
        } catch (RuntimeException | IOException e) {
            AppUtils.showToast("打开相机失败");
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // The longer side is always passed first. Example: a portrait surface 1080 wide by 1920
        // high gives setPreviewSize(1920, 1080), the same as a 1920 by 1080 landscape surface.
        if (width > height) {
            mCameraManager.setPreviewSize(width, height);
        } else {
            mCameraManager.setPreviewSize(height, width);
        }

        mCameraManager.initPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away, such as when the screen is left.
        mCameraManager.closeCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: listPath is returned as the result, and returning true stops
        // the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cameraShutterNew.setClickable(true);
            recoRecognizeBarNew.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("listPath", (Serializable) listPath);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Index into mPjTypeImgBeen of the entry being filled; only a successful upload advances it.
     */
    private int pos = 0;

    /**
     * Clicks from all listed views arrive here and are told apart by id; an id without a matching
     * case does nothing.
     */
    @OnClick({2131755328, 2131755329, 2131755330, 2131755332, 2131755333, 2131755334, 2131755331})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oc_tv_new_back:
                cameraShutterNew.setClickable(true);
                recoRecognizeBarNew.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("listPath", (Serializable) listPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.oc_tv_new_confirm:
                // Confirming needs at least one photo; otherwise only a hint is shown and the
                // screen stays open.
                if (listPath == null || listPath.size() == 0) {
                    AppUtils.showToast("请拍照呦");
                    break;
                }
                cameraShutterNew.setClickable(true);
                recoRecognizeBarNew.setVisibility(View.GONE);
                Intent intent1 = new Intent();
                intent1.putExtra("listPath", (Serializable) listPath);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.camera_shutter_new:
                mCameraManager.requestFocuse(false);
                // The shutter stays locked until handler case 3, case 4, the default case or an
                // upload response unlocks it, which blocks repeated taps while a shot is pending.
                cameraShutterNew.setClickable(false);
                break;
        }

    }

    /**
     * As a sticky subscriber on the main thread, it also receives a "delimg" event that was posted
     * before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDelImh(EventMsg bean) {
        if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().equals("delimg")) {
            int positiontwo = bean.getPosition();
            listPath.remove(positiontwo);
            // Thumbnails after the removed one shift down, so they are rebound to pick up their
            // new index. Example: with four photos, deleting index 1 leaves three and calls
            // notifyItemRangeChanged(1, 3).
            mImgAdapter.notifyItemRemoved(positiontwo);
            if (positiontwo != listPath.size()) { // 如果移除的是最后一个，忽略
                mImgAdapter.notifyItemRangeChanged(positiontwo, this.listPath.size());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
