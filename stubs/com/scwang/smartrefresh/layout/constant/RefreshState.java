// Stand-in for RefreshState of SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    Refreshing(true),
    Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
