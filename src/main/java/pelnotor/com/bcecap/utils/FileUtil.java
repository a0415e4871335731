/*
 * Provides file helpers for captured photos. One helper builds random JPEG names. Another reads a
 * whole file into a byte array. A third loads a photo, corrects its rotation, stamps a watermark
 * and writes the result as a new JPEG in the camera directory. All of them print exceptions and
 * return null instead of throwing.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import pelnotor.com.bcecap.camera.CameraManager2;

import com.luck.picture.lib.ui.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class FileUtil {

    /**
     * 随机生产文件名
     *
     * @return
     */
    public static String newImageName() {
        // A UUID without hyphens is 32 hex characters, giving names such as 32 characters plus
        // ".jpg".
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        String uuidStr = str.replaceAll("-", "");
        // 文件名称
        String uuidFileName = uuidStr + ".jpg";
        return uuidFileName;
    }

    /**
     * 根据文件路径获取byte[]
     *
     * @param filePath
     * @return
     */
    public static byte[] getByteFromPath(String filePath) {

        try {

            File file = new File(filePath);
            // Array sizes are ints, so a longer file cannot be held in one array and is rejected
            // before allocation.
            if (file.length() > Integer.MAX_VALUE) {
                throw new IOException("File is to large :" + file.getName());
            }
            // A missing file skips reading and falls through to return null.
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[(int) file.length()];
                int offset = 0;
                int numRead = 0;
                // read may return fewer bytes than asked, so the loop advances the offset until
                // the array is full or the stream reports -1.
                while (offset < bytes.length
                        && (numRead = is.read(bytes, offset, bytes.length
                        - offset)) >= 0) {
                    offset += numRead;
                }
                if (offset < bytes.length) {
                    throw new IOException("Could not completely read file "
                            + file.getName());
                }
                is.close();
                return bytes;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 通过照片路径 返回加水印后的文件
     *
     * @param context
     * @param filePath
     * @return
     */
    public static File getFileFromPath(Context context, String filePath) {
        Bitmap bit = null;
        File file = null;
        BufferedOutputStream buff = null;
        try {

            // The rotation comes from the original file, and the decoded thumbnail is turned by it
            // before measuring its height.
            int degree = PhotoBitmapUtils.readPictureDegree(filePath);
            Bitmap bitmap = PictureUtil.createImageThumbnail(filePath);
            if (bitmap==null){
                return null;
            }
            bitmap = PhotoBitmapUtils.rotaingImageView(degree, bitmap);
            // Text size grows with thumbnail height: 150 px gives 3, 350 px gives 4, 500 px gives
            // 5 and anything above 600 gives 6.
            int size = 3;
            if (bitmap.getHeight() <= 200) {
                size = 3;
            } else if (bitmap.getHeight() > 200 && bitmap.getHeight() <= 400) {
                size = 4;
            } else if (bitmap.getHeight() > 400 && bitmap.getHeight() <= 600) {
                size = 5;
            } else if (bitmap.getHeight() > 600) {
                size = 6;
            } else {
                size = 2;
            }
            Date dt = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String NowTime = sdf.format(dt);
            // The stamp has three lines: the stored trueName, the current time to the minute and
            // the stored Addr, drawn in red at the top left.
            bit = Utils.drawTextToLeftTop(context, bitmap,
                    DataBase.getString("trueName") + "\n" + NowTime + "\n"
                            +DataBase.getString("Addr"), size,
                    Color.RED, 0, 10);

            String path=CameraManager2.strDir;
            File filepath = new File(path);
            // Creates the whole directory chain when the camera directory is missing, so the
            // FileOutputStream below can open.
            if (!filepath.exists() && !filepath.isDirectory()){
                filepath.mkdirs();
            }
            file = new File(CameraManager2.strDir, newImageName());
            buff = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 keeps the most detail at the cost of file size.
            bit.compress(Bitmap.CompressFormat.JPEG, 100, buff); // 把位图输出到指定的文件中

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets null rather than a reference to a file that may be
            // incomplete.
            file = null;
        } finally {

            // The stream is flushed and closed here, so the JPEG on disk is complete only once
            // this block has run.
            try {
                if (bit != null) {
                    bit.recycle();
                }
                if (buff != null) {
                    buff.flush();
                    buff.close();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return file;
    }

}
