// Stand-in for FileUtil of Share2 (gdut.bsx.share2), not served by Maven Central:
// the Uri to share a file by, a content Uri of the support FileProvider (authority <package>.provider) from Android N on.
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUtil {

    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
