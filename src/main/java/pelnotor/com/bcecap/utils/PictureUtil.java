/*
 * Decodes an image file scaled down by a power of two so its longer side fits in 1280 pixels,
 * reading only its size first.
 */
package pelnotor.com.bcecap.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按比例压缩读取图片
 */
public class PictureUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 读取图片，长边压到不超过 1280 像素
     */
    public static Bitmap createImageThumbnail(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int side = Math.max(opts.outWidth, opts.outHeight);
        int sampleSize = 1;
        // For a 4000-pixel side the loop tries 1, 2 and then 4, stopping at 4 because 1000 fits.
        while (side / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(filePath, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Running out of memory gives null rather than crashing.
            return null;
        }
    }
}
