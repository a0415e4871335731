// Stand-in for Banner 1.4.x (com.youth.banner), served only by JCenter (Maven Central has 2.x with another API).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
