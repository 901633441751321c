// Stand-in for SmartRefreshLayout's ClassicsFooter (no registry serves it), written from the app's
// callers: new ClassicsFooter(context).setFinishDuration(0) given to setRefreshFooter. A text line below
// the content saying the load-more state; onFinish keeps it shown for the finish duration.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class ClassicsFooter extends InternalAbstract {
    private final TextView mTitleText;
    private int mFinishDuration = 500;

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitleText.setPadding(0, padding, 0, padding);
        mTitleText.setText("上拉加载更多");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mTitleText, params);
    }

    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullUpToLoad) {
            mTitleText.setText("上拉加载更多");
        } else if (newState == RefreshState.Loading) {
            mTitleText.setText("正在加载...");
        }
    }
}
