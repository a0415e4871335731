// Stand-in for ImgFileNameUtils of the Etop VIN OCR SDK (com.etop), a vendor library not served by any registry:
// a picture file name made of the given prefix and the current time.
package com.etop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImgFileNameUtils {

    public static String pictureName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }
}
