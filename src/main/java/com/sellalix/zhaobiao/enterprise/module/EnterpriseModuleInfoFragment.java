/*
 * Base for the enterprise detail screens. Its fixed layout has a title bar and a ViewStub, and
 * each subclass fills that stub with the layout returned by getLayoutId2. Subclasses call
 * super.initView first and setTitle after it, because the title view is found there.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

public abstract class EnterpriseModuleInfoFragment extends BaseFragment {

    private TextView tvTitle;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tvTitle = rootView.findViewById(R.id.tv_title);
        RelativeLayout rlRoot = rootView.findViewById(R.id.toolbar);
        setStatusBarMarginRelative(rlRoot);
        // Hides the keyboard before leaving, then removes this fragment.
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            hideSoftInput();
            removeSelf();
        });
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        ViewStub stub = rootView.findViewById(R.id.layout_content);
        // The subclass layout replaces the stub here, so the list views that subclasses look up in
        // initView exist only after this inflation.
        stub.setLayoutResource(getLayoutId2());
        stub.inflate();
    }

    public void setTitle(CharSequence title) {
        // tvTitle is null until initView has run.
        tvTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_title_blue_bg;
    }

    @LayoutRes
    public abstract int getLayoutId2();
}
