/*
 * Shows a camera preview with a framing rectangle, then crops the captured image to a centred
 * rectangle of the requested aspect ratio, saves it as JPEG and returns its path under
 * "IMAGE_PATH". The surface callbacks drive CameraManager2 in order: open on surfaceCreated, size
 * and start the preview on surfaceChanged, close on surfaceDestroyed. The shutter disables itself
 * and calls requestFocuse. mHandler is also handed to CameraManager2, and it either finishes with
 * the cropped path or re-enables the shutter and restarts the preview.
 */
package pelnotor.com.bcecap.camera.licensecamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.camera.CameraManager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 行驶证拍照并按取景框比例裁剪，裁剪后的图片路径以 "IMAGE_PATH" 返回
 */
public class CropActivity extends Activity implements SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    private CameraManager2 mCameraManager;
    private ImageButton mShutter;
    /**
     * Crop shape from the launching intent, 4:3 by default; topOffset is in bitmap pixels and is
     * added to the vertical centre.
     */
    private int ratioWidth, ratioHeight, topOffset;
    /**
     * Fraction of the captured width the crop starts from, before the height limit applies.
     */
    private float percentLarge;
    /**
     * When empty, the cropped image overwrites the captured file.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_license_crop);
        Intent intent = getIntent();
        ratioWidth = intent.getIntExtra("ratio_width", 4);
        ratioHeight = intent.getIntExtra("ratio_height", 3);
        percentLarge = intent.getFloatExtra("percent_large", 1.0f);
        topOffset = intent.getIntExtra("top_offset", 0);
        imagePath = intent.getStringExtra("IMAGE_PATH");
        TextView tvHint = (TextView) findViewById(R.id.crop_hint);
        tvHint.setText(intent.getStringExtra("hint_text"));
        tvHint.setTextColor(intent.getIntExtra("text_color", Color.WHITE));
        findViewById(R.id.crop_mask).setBackgroundColor(intent.getIntExtra("mask_color", 0x2F000000));
        // ANDing with 0x33FFFFFF keeps the RGB but caps the alpha, so the default 0xff00ff00
        // becomes 0x3300ff00.
        findViewById(R.id.crop_rect).setBackgroundColor(intent.getIntExtra("rect_corner_color", 0xff00ff00) & 0x33FFFFFF);

        mCameraManager = new CameraManager2(this, mHandler);
        mSurfaceView = (SurfaceView) findViewById(R.id.crop_preview);
        mSurfaceView.getHolder().addCallback(this);
        mShutter = (ImageButton) findViewById(R.id.crop_shutter);
        mShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat shots until the handler finishes the activity or re-enables the
                // button.
                mShutter.setClickable(false);
                mCameraManager.requestFocuse(false);
            }
        });
        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // A message with what 5 carries the captured file path in obj; any other message, or a
            // crop without a path, falls through to the failure toast.
            if (msg.what == 5) {
                String path = crop(msg.obj + "");
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent();
                    intent.putExtra("IMAGE_PATH", path);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            Toast.makeText(getBaseContext(), "拍照失败", Toast.LENGTH_SHORT).show();
            mShutter.setClickable(true);
            mCameraManager.initPreView();
        }
    };

    /**
     * 按比例裁剪取景框内的部分保存到 IMAGE_PATH
     */
    private String crop(String filePath) {
        Bitmap src = BitmapFactory.decodeFile(filePath);
        // decodeFile gives null for a missing or undecodable file, which the handler reports as a
        // failed shot.
        if (src == null) {
            return null;
        }
        // Integer math. Example: a 4000x3000 capture at ratio 3:4 and percentLarge 1.0 gives h
        // 5333 > 3000, so h becomes 3000, w 2250 and x 875.
        int w = (int) (src.getWidth() * percentLarge);
        int h = w * ratioHeight / ratioWidth;
        if (h > src.getHeight()) {
            h = src.getHeight();
            w = h * ratioWidth / ratioHeight;
        }
        int x = (src.getWidth() - w) / 2;
        // Example: 4000x3000 at 4:3 and 0.8 gives 3200x2400 with centre y 300; a topOffset of 500
        // makes 800, which is clamped to 600.
        int y = Math.max(0, Math.min((src.getHeight() - h) / 2 + topOffset, src.getHeight() - h));
        Bitmap cropped = Bitmap.createBitmap(src, x, y, w, h);
        String out = TextUtils.isEmpty(imagePath) ? filePath : imagePath;
        File file = new File(out);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The handler treats this path as success too, so the caller still gets RESULT_OK.
            return filePath;
        }
        return out;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCameraManager.openCamera(holder);
        } catch (RuntimeException e) {
            Toast.makeText(getBaseContext(), "打开相机失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getBaseContext(), "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the larger side first, so the size is always in landscape order.
        if (width > height)
            mCameraManager.setPreviewSize(width, height);
        else
            mCameraManager.setPreviewSize(height, width);
        mCameraManager.initPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraManager.closeCamera();
    }
}
