/*
 * Colors the status bar with the app's primary color. From Lollipop the window color is set
 * directly. On KitKat the bar is made translucent, a plain view of status-bar height in that color
 * is laid over the content, and the content is pushed down by the same height. Below KitKat
 * nothing changes, and the KitKat branch needs setContentView to have run, since it pads the
 * content view's first child.
 */
package pelnotor.com.bcecap.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import pelnotor.com.bcecap.R;

/**
 * 状态栏着色（4.4 起）
 */
public class StatusBarCompat {

    public static void compat(Activity activity) {
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            // The height comes from the system dimen resource; if none is found the height is 0
            // and the added view takes no space.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
            View statusBarView = new View(activity);
            statusBarView.setBackgroundColor(color);
            // addView appends, so the original layout stays at child index 0 and receives the top
            // padding below.
            contentView.addView(statusBarView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            contentView.getChildAt(0).setPadding(0, height, 0, 0);
        }
    }
}
