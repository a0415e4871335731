/*
 * Wraps the legacy android.hardware.Camera API for a single capture flow. openCamera,
 * setPreviewSize and initPreView must run in that order on a live surface. requestFocuse then
 * focuses, takes a JPEG and saves it under strDir. Every step reports back through the shared
 * Handler with code 5 plus the file path on success, 0 on capture failure and 6 on write failure.
 * closeCamera releases the device and clears the reference, so the next openCamera opens it anew.
 */
package pelnotor.com.bcecap.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;

import pelnotor.com.bcecap.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 拍照相机管理：打开/关闭、预览、闪光灯、对焦后拍照。
 * 拍照结果通过 handler 发回：5 成功（obj 为照片路径），0 拍照失败，6 无法写入存储
 */
public class CameraManager2 {

    /**
     * 照片保存目录
     */
    public static final String strDir = Environment.getExternalStorageDirectory().getPath() + "/bcecap/";

    /**
     * Receives every result code; it is the only channel back to the activity.
     */
    private Handler mHandler;
    /**
     * Null whenever the camera is closed; the public methods check it before use, except
     * openCamera, which opens it, and isSupportFlash, which assumes it is open.
     */
    private Camera camera;
    /**
     * The user's chosen mode, reapplied by requestFocuse when the flash is not forced on.
     */
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public CameraManager2(Context context, Handler handler) {
        this.mHandler = handler;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        // Reuses an open camera, so repeated surfaceCreated calls do not open a second instance;
        // Camera.open() opens the first back-facing camera.
        if (camera == null) {
            camera = Camera.open();
        }
        camera.setPreviewDisplay(holder);
        // Rotates the preview 90 degrees for a portrait screen; it does not rotate the saved JPEG.
        camera.setDisplayOrientation(90);
    }

    public boolean isSupportFlash(String mode) {
        // Requires an open camera; getSupportedFlashModes returns null on devices without a flash,
        // which is treated as unsupported.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(mode);
    }

    public String getDefaultFlashMode() {
        return Camera.Parameters.FLASH_MODE_OFF;
    }

    public void setCameraFlashMode(String mode) {
        // The mode is remembered even when the camera does not support it; applyFlashMode then
        // leaves the parameters untouched.
        flashMode = mode;
        applyFlashMode(mode);
    }

    private void applyFlashMode(String mode) {
        // Unsupported modes are skipped silently, because setting one would make setParameters
        // throw.
        if (camera != null && isSupportFlash(mode)) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 选最接近 width x height 比例的预览尺寸（width 为长边）
     */
    public void setPreviewSize(int width, int height) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            // Target aspect ratio, for example 1920/1080 = 1.778.
            float ratio = (float) width / height;
            Camera.Size best = sizes.get(0);
            for (Camera.Size size : sizes) {
                float diff = Math.abs((float) size.width / size.height - ratio);
                float bestDiff = Math.abs((float) best.width / best.height - ratio);
                // Keeps the closest ratio, and on an exact tie the wider size; with 1280x720,
                // 1920x1080 and 640x480 against 1.778, 1920x1080 wins.
                if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
        }
        // Forces JPEG output so the bytes from takePicture can be written straight to a file.
        parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
        camera.setParameters(parameters);
    }

    /**
     * 开始（重新）预览
     */
    public void initPreView() {
        if (camera != null) {
            // Also used to resume after a capture, since the camera stops preview when it takes a
            // picture.
            camera.startPreview();
        }
    }

    /**
     * 对焦后拍照，flash 为 true 时打开闪光灯
     */
    public void requestFocuse(boolean flash) {
        if (camera == null) {
            // No camera open: report a capture failure right away so the caller can re-enable its
            // shutter.
            mHandler.sendEmptyMessage(0);
            return;
        }
        // Forcing ON affects only this shot's parameters; the stored flashMode is left unchanged.
        applyFlashMode(flash ? Camera.Parameters.FLASH_MODE_ON : flashMode);
        try {
            // The focus result is ignored, so a failed focus still takes the picture.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    takePicture();
                }
            });
        } catch (RuntimeException e) {
            takePicture();
        }
    }

    private void takePicture() {
        try {
            // Only the JPEG callback is given, so the data passed on is the compressed image.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePicture(data);
                }
            });
        } catch (RuntimeException e) {
            mHandler.sendEmptyMessage(0);
        }
    }

    private void savePicture(byte[] data) {
        // A null JPEG buffer counts as a capture failure.
        if (data == null) {
            mHandler.sendEmptyMessage(0);
            return;
        }
        File dir = new File(strDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileUtil.newImageName supplies the file name inside strDir.
        File file = new File(dir, FileUtil.newImageName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            // Code 5 carries the absolute file path as msg.obj.
            mHandler.sendMessage(mHandler.obtainMessage(5, file.getPath()));
        } catch (IOException e) {
            // Any write error, such as missing storage permission, reports code 6.
            mHandler.sendEmptyMessage(6);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void closeCamera() {
        if (camera != null) {
            // Stop, release, then null: the null reference is what lets openCamera open the device
            // again later.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
