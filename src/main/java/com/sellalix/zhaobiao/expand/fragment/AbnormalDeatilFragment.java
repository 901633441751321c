/*
 * Shows the details of one abnormal-listing record. The record's md5 is passed in as the "ID"
 * argument. getInstance stores the id in the arguments bundle, and initArguments reads it back.
 * initView binds the six text fields and the click targets. initData2 creates the share presenter
 * and VIP dialog manager before it calls getHttpData, so both exist before any response callback
 * uses them. A successful response fills the views, keeps the entity for later taps and prepares
 * sharing; a sticky PaySEvent received through EventBus sends the request again.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.AbDeatilEntity;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业详情
 */
public class AbnormalDeatilFragment extends BaseFragment implements View.OnClickListener {
    private String id;
    private TextView companyName, timeIncluded, reasonIncluded, judgmentAuthority, timeRemoval, reasonRemoval;
    private SharePresenter sharePresenter;
    private VipDialogManager dialogManager;
    /**
     * Holds the last successful response. It stays null until one arrives, which is why the
     * company-name tap checks it first.
     */
    private AbDeatilEntity object;

    public static AbnormalDeatilFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        AbnormalDeatilFragment fragment = new AbnormalDeatilFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // With null or empty arguments, id stays null and is put into the request map unchanged.
        if (ObjectUtils.isNotEmpty(args)) {
            id = args.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setStatusBarMarginRelative(rootView.findViewById(R.id.toolbar));
        companyName = rootView.findViewById(R.id.company_name);
        timeIncluded = rootView.findViewById(R.id.time_included);
        reasonIncluded = rootView.findViewById(R.id.reason_included);
        judgmentAuthority = rootView.findViewById(R.id.judgment_authority);
        timeRemoval = rootView.findViewById(R.id.time_removal);
        reasonRemoval = rootView.findViewById(R.id.reason_removal);

        rootView.findViewById(R.id.back).setOnClickListener(this);
        rootView.findViewById(R.id.share).setOnClickListener(this);
        companyName.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        sharePresenter = new SharePresenter(getLifecycle());
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        getHttpData();

    }

    private void getHttpData() {
        HashMap<String, String> map = new HashMap<>();
        // The argument id is sent under the key "md5"; the company-name tap later navigates with
        // the md5 taken from the response instead.
        map.put("md5", id);
        JavaHttpRequest.getUnusualInfo(map, new HttpCallback<AbDeatilEntity>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // Errors are handed to the VIP dialog manager with their code and message, and the
                // text views keep whatever they showed before.
                dialogManager.onMessageGet(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<AbDeatilEntity> baseResponse) {
                object = baseResponse.getObject();
                // The company name is passed through StringBuilderUtil.stringChangeRed with the
                // word "异常" before it is shown, rather than being set as plain text.
                companyName.setText(StringBuilderUtil.stringChangeRed(activity, object.getCompanyName(), "", "异常"));
                timeIncluded.setText(object.getTimeIncluded());
                reasonIncluded.setText(object.getReasonIncluded());
                judgmentAuthority.setText(object.getJudgmentAuthority());
                timeRemoval.setText(object.getTimeRemoval());
                reasonRemoval.setText(object.getReasonRemoval());

                // Share info is set only here, after a successful load. It combines this company's
                // name with the share title and URL from the account model's init entity.
                sharePresenter.initShareInfo(
                        activity,
                        object.getCompanyName(),
                        AccountModel.getInstance().getInitEntity().getCompanyShareTitle(),
                        AccountModel.getInstance().getInitEntity().getShareUrl());
            }
        });
    }

    /**
     * A system back press removes this fragment and returns true, so the press counts as handled.
     */
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                removeSelf();
                break;
            case R.id.share:
                sharePresenter.showShareWindow(activity);
                break;
            case R.id.company_name:
                // Before the first successful response, object is null and the tap does nothing.
                if (object != null) {
                    UIHelperKt.goEnterprisePage(activity, object.getMd5(), object.getCompanyName());
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the fragment's life, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The fragment is unregistered only in onDestroy, so events are still delivered while it
        // is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal_deatil;
    }

    //购买成功
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent PaySEvent) {
        // Because the subscription is sticky, a PaySEvent posted before registration is also
        // delivered when the fragment registers, which triggers a fresh load.
        getHttpData();
    }

}
