// Stand-in for SmartRefreshLayout's OnLoadMoreListener (no registry serves it): called by
// SmartRefreshLayout when loading more starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
