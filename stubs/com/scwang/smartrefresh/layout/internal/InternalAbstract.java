// Stand-in for SmartRefreshLayout's InternalAbstract (no registry serves it), written from its app
// subclass widgets/MyHeaderView (constructor (Context, AttributeSet, int), inflating its layout into
// itself, overriding onStateChanged and onFinish) and from ClassicsFooter here: the base of the header
// and footer views that SmartRefreshLayout shows above and below its content and tells of state changes.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends RelativeLayout {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A refresh or load ended; returns how many milliseconds the layout keeps this view shown. */
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
