// Stand-in for OnRefreshListener of SwipeToLoadLayout (com.aspsine.swipetoloadlayout), served only by JitPack.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
