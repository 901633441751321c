/*
 * Supplies a LoadMoreView footer with the app's layout and the ids of its loading, failed and end
 * views, which the adapter switches between by load state.
 */
package com.sellalix.zhaobiao.widgets;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sellalix.zhaobiao.R;

public class SimpleLoadMoreViewUtil extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
