/*
 * Tests the camera by opening the default one and releasing it at once; an exception or a null
 * result from Camera.open means false.
 */
package pelnotor.com.bcecap.utils;

import android.hardware.Camera;

/**
 * 摄像头是否可用（能否打开）
 */
public class CommonUtil {

    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return camera != null;
    }
}
