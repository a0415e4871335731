// Stand-in for OnLoadMoreListener of SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
