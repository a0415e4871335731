// Stand-in for OnLoadMoreListener of SwipeToLoadLayout (com.aspsine.swipetoloadlayout), served only by JitPack.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
