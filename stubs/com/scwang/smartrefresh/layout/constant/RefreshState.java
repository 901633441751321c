// Stand-in for SmartRefreshLayout's RefreshState (no registry serves it), written from the app's
// callers (widgets/MyHeaderView switches on PullDownToRefresh, ReleaseToRefresh, Refreshing) and the
// states SmartRefreshLayout here passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    Loading,
    LoadFinish
}
