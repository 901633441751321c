/*
 * Shows the detail of one qualification record, fetched with the id passed to getInstance. The id
 * is read in initArguments and the views are bound in initView. initData2 creates the VIP dialog
 * manager and the share presenter before the first fetch, because the fetch callbacks use both. A
 * successful fetch stores the record in object, fills every text field and prepares share info;
 * the company and share clicks do nothing until object is set. A sticky PaySEvent on EventBus runs
 * the same fetch again.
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
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.VipDialogManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligenceDetailFragment extends BaseFragment implements View.OnClickListener {
    private VipDialogManager dialogManager;
    private TextView bookName;
    private TextView company;
    private TextView licenceIssuingAuthority;
    private TextView code;
    private TextView openingDate;
    private TextView effectiveAt;
    private TextView typesOfQualifications;
    private SharePresenter sharePresenter;
    private IntelligenceDetailEntity object;
    /**
     * Record id taken from the "ID" argument; it stays null when no arguments were given.
     */
    private String nameId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intlligence_detail;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            nameId = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setStatusBarMarginRelative(rootView.findViewById(R.id.toolbar));
        bookName = rootView.findViewById(R.id.book_name);
        company = rootView.findViewById(R.id.company);
        licenceIssuingAuthority = rootView.findViewById(R.id.licence_issuing_authority);
        code = rootView.findViewById(R.id.code);
        openingDate = rootView.findViewById(R.id.opening_date);
        effectiveAt = rootView.findViewById(R.id.effective_at);
        typesOfQualifications = rootView.findViewById(R.id.types_of_qualifications);
        rootView.findViewById(R.id.share).setOnClickListener(this);
        rootView.findViewById(R.id.toolbar_back).setOnClickListener(this);
        company.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Both helpers are bound to this fragment's lifecycle and must exist before getHttpData,
        // because its callbacks call into them.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        sharePresenter = new SharePresenter(getLifecycle());
        getHttpData();
    }


    private void getHttpData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nameid", nameId);
        JavaHttpRequest.aptitudesInfo(paramsMap, new HttpCallback<IntelligenceDetailEntity>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                // The failure code and message go to the VIP dialog manager instead of being shown
                // by this fragment.
                dialogManager.onMessageGet(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<IntelligenceDetailEntity> response) {
                // The record is kept so later company and share clicks can use it. Share info is
                // built from the book name plus the company share title and share URL from
                // AccountModel's init entity.
                object = response.getObject();
                bookName.setText(object.getBookName());
                company.setText(object.getCompany());
                licenceIssuingAuthority.setText(object.getLicenceIssuingAuthority());
                code.setText(object.getCode());
                openingDate.setText(object.getOpeningDate());
                effectiveAt.setText(object.getEffectiveAt());
                typesOfQualifications.setText(object.getTypesOfQualifications());
                sharePresenter.initShareInfo(activity, object.getBookName(), AccountModel.getInstance().getInitEntity().getCompanyShareTitle(), AccountModel.getInstance().getInitEntity().getShareUrl());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company:
                if (object != null) {
                    // Opens the enterprise page by company name, with an empty first argument.
                    UIHelperKt.goEnterprisePage(activity, "", object.getCompany());
                }
                break;
            case R.id.toolbar_back:
                removeSelf();
                break;
            case R.id.share:
                if (object != null) {
                    sharePresenter.showShareWindow(activity);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, a PaySEvent posted before this fragment registers is
     * still delivered when it registers, causing a refetch. Delivery is on the main thread, which
     * the view updates in the fetch callback need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent event) {
        getHttpData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment starts, but unregistering happens only in
        // onDestroy. This check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stores the id under "ID", the key initArguments reads.
     */
    public static IntelligenceDetailFragment getInstance(String nameId) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", nameId);
        IntelligenceDetailFragment intelligenceDetailFragment = new IntelligenceDetailFragment();
        intelligenceDetailFragment.setArguments(bundle);
        return intelligenceDetailFragment;
    }
}
