// Stand-in for CityPickerView (com.lljjcoder, liji.library.dev:citypickerview 3.x), not served by Maven Central.
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
