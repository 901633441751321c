/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a layout with one text and one image
 * and updates both as the refresh state changes. onStateChanged sets the prompt and icon for the
 * pulling, release and refreshing states. onFinish shows the result text and tells the layout how
 * long to hold the header before closing it.
 */
package com.sellalix.zhaobiao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

public class MyHeaderView extends InternalAbstract {
    private TextView mTitleText;
    private ImageView image;
    private String refreshHeaderLoading = "正在刷新中...";
    private String refreshHeaderRelease = "松开立即刷新";
    private String refreshHeaderFinish = "刷新成功";
    private String refreshHeaderFailed = "刷新失败";
    /**
     * Assigned only by the one-argument constructor, after chaining; it is the context passed to
     * GlideImageLoader.
     */
    private Context context;

    public MyHeaderView(Context context) {
        this(context, null);
        this.context = context;
    }

    @Override
    public int onFinish(@NonNull final RefreshLayout layout, boolean success) {
        if (success) {
            // On success the text and icon switch after 500 ms, inside the 1000 ms hold returned
            // below; a failure text is shown at once and keeps the current icon.
            mTitleText.postDelayed(() -> {
                mTitleText.setText(refreshHeaderFinish);
                GlideImageLoader.displayImage(context, R.mipmap.icon_list_jiazai, image);
            }, 500);
        } else {
            mTitleText.setText(refreshHeaderFailed);
        }
        super.onFinish(layout, success);
        // Milliseconds SmartRefreshLayout keeps the finished header visible before it starts
        // closing.
        return 1000;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states change nothing, so the last text and icon stay; pulling and release both
        // show the release prompt, but only release swaps the icon.
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(refreshHeaderRelease);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(refreshHeaderRelease);
                GlideImageLoader.displayImage(context, R.mipmap.icon_list_jiazai, image);
                break;
            case Refreshing:
                mTitleText.setText(refreshHeaderLoading);
                GlideImageLoader.displayImage(context, R.mipmap.icon_list_xiala_jiazai, image);
                break;
        }
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化布局
        View view = LayoutInflater.from(context).inflate(R.layout.miyuan_refresh_head, this);
        mTitleText = (TextView) view.findViewById(R.id.txt);
        image = (ImageView) view.findViewById(R.id.image);
    }
}
