// Stand-in for RefreshLayout of SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central
// (only 2.x, in another package): the layout as the listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh(int delayed, boolean success);

    void finishLoadMore(boolean success);
}
