// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (no registry serves it), written from the
// app's callers, which implement both onRefresh and onLoadMore in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
