// Stand-in for OverScrollDecoratorHelper of overscroll-decor (me.everything.android.ui.overscroll): the 1.1.1 on Maven Central
// is built against AndroidX, which this support-library build lacks. The bounce is only a visual effect: the stand-in leaves
// the ScrollView as it is.
package me.everything.android.ui.overscroll;

import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    public static void setUpOverScroll(ScrollView scrollView) {
    }
}
