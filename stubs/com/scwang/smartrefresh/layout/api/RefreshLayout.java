// Stand-in for SmartRefreshLayout's RefreshLayout interface (no registry serves it), written from the
// app's callers: the refresh and load-more listeners and MyHeaderView receive it; SmartRefreshLayout
// implements it with the calls the app makes on its refresh layouts.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
