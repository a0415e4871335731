// Stand-in for PictureSelector 1.x (com.luck.picture.lib, old API with FunctionConfig/PictureConfig), served only by JitPack:
// drawTextToLeftTop writes a (multi-line) text at the top left of a copy of the bitmap (size and paddings in dp).
package com.luck.picture.lib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Utils {

    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color,
                                           int paddingLeft, int paddingTop) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float y = paddingTop * density;
        for (String line : text.split("\n")) {
            y += paint.getTextSize();
            canvas.drawText(line, paddingLeft * density, y, paint);
        }
        return result;
    }
}
