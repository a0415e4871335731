// Stand-in for Banner 1.4.x (com.youth.banner), served only by JCenter (Maven Central has 2.x with another API):
// the page-change animations; Default is the plain slide of the ViewPager.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
