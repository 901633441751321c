/*
 * Shows the app's version name, a contact QQ number and a company name on an about page, and
 * copies whichever of the three rows is tapped to the system clipboard. initView binds the text
 * views and makes the fragment the click listener for the three rows. initData2 fills the version
 * at once and the other two values when the InitEntity subscription delivers them, and onClick
 * copies the values held in fields.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.InitEntity;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.AppUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;

public class AboutUsFragment extends BaseTitleFragment implements View.OnClickListener {
    /**
     * Null until the InitEntity callback runs; onClick copies whatever it holds at tap time.
     */
    private String aboutQQ;
    private String aboutCompanyName;
    private TextView xinxi;
    private TextView rlExchange;
    private TextView name;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("关于我们");
        xinxi = (TextView) rootView.findViewById(R.id.xinxi);
        rlExchange = (TextView) rootView.findViewById(R.id.rl_exchange);
        name = (TextView) rootView.findViewById(R.id.name);
        // The clickable rows are separate views from the text views showing the values, so onClick
        // switches on these row ids.
        rootView.findViewById(R.id.about_qq).setOnClickListener(this);
        rootView.findViewById(R.id.about_company).setOnClickListener(this);
        rootView.findViewById(R.id.about_version).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Each value is stored in a field as well as shown, so onClick can copy it later without
        // reading the text views back.
        InitDataFactory.subscribe(new EventObserver<InitEntity>() {
            @Override
            public void onSuccess(InitEntity initEntity) {
                aboutQQ = initEntity.getAboutQQ();
                aboutCompanyName = initEntity.getAboutCompanyName();
                rlExchange.setText(aboutQQ);
                name.setText(aboutCompanyName);
            }
        });
        //获取编译版本号
        xinxi.setText(AppUtils.getAppVersionName(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_company:
                copy(aboutCompanyName);
                break;
            case R.id.about_qq:
                copy(aboutQQ);
                break;
            case R.id.about_version:
                copy(AppUtils.getAppVersionName(activity));
                break;
        }
    }

    /**
     * Puts the string on the primary clip under the label "Label" and shows a centred toast.
     * Returns true on success, or false if any exception is thrown while getting the service or
     * setting the clip, in which case no toast appears.
     */
    private boolean copy(String copyStr) {
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToastCenter("已复制到剪贴板");
            return true;
        } catch (Exception e) {
            return false;
        }

    }
}
