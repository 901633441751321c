/*
 * Shows one enterprise's business registration details in a fixed set of text views. newInstance
 * stores the enterprise id and initArguments reads it back. initView binds the eighteen views and
 * sets the title, and initData2 sends the request whose success callback fills the views through
 * initData. A field is written only when its value is not empty, "-" or "--", so placeholder
 * values leave the layout's own text in place.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BusinessInfoEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

/**
 * 工商信息
 */
public class BusinessInfoFragment extends EnterpriseModuleInfoFragment {


    /**
     * Set from the "ID" argument. initData2 passes it to the request as is, null included.
     */
    private String enterpriseID;
    private TextView tvRegisteredCapital;
    private TextView tvRegisteredTime;
    private TextView tvFirmStatus;
    private TextView tvCapital;
    private TextView tvRegisteredNo;
    private TextView tvOrganizationCode;
    private TextView tvUnifiedCreditCode;
    private TextView tvTaxpayerNumber;
    private TextView tvFirmClass;
    private TextView tvIndustry;
    private TextView tvOperatingPeriod;
    private TextView tvTaxpayerQualification;
    private TextView tvParticipantsNumber;
    private TextView tvStaffSize;
    private TextView tvEnglishName;
    private TextView tvRegistrationAuthority;
    private TextView tvRegisteredAddress;
    private TextView tvBusinessScope;

    /**
     * 获取工商基本信息
     *
     * @param id 企业ID
     */
    private void getInfo(String id) {
        // Only onSuccess is overridden, so on failure the views keep their layout text and nothing
        // else happens here.
        JavaHttpRequest.getEnterpriseBusinessInfo(id, new HttpCallback<BusinessInfoEntity>() {

            @Override
            public void onSuccess(BaseResponse<BusinessInfoEntity> response) {
                // response.getObject() is passed straight on; a null object would make the first
                // getter call in initData throw.
                initData(response.getObject());
            }
        });
    }

    /**
     * Copies each field to its view under one rule: "", "-" and "--" count as no value and are
     * skipped. For example, a staff count of "--" leaves tvStaffSize unchanged, while "50" is
     * shown. Each getter must return non-null, because equals is called on its result, and a null
     * value throws instead of being skipped.
     */
    private void initData(BusinessInfoEntity entity) {
        if (!entity.getRegistCapitalSourceInt().equals("") &&
                !entity.getRegistCapitalSourceInt().equals("-") && !entity.getRegistCapitalSourceInt().equals("--")) {
            tvRegisteredCapital.setText(entity.getRegistCapitalSourceInt());
        }
        if (!entity.getRegistDate().equals("") && !entity.getRegistDate().equals("-") && !entity.getRegistDate().equals(
                "--")) {
            tvRegisteredTime.setText(entity.getRegistDate());
        }
        if (!entity.getComState().equals("") && !entity.getComState().equals("-") && !entity.getComState().equals(
                "--")) {
            tvFirmStatus.setText(entity.getComState());
        }
        // getShijiao is shown in tvCapital, a view separate from tvRegisteredCapital above.
        if (!entity.getShijiao().equals("") && !entity.getShijiao().equals("-") && !entity.getShijiao().equals(
                "--")) {
            tvCapital.setText(entity.getShijiao());
        }
        if (!entity.getRegistCode().equals("") && !entity.getRegistCode().equals("-") && !entity.getRegistCode().equals(
                "--")) {
            tvRegisteredNo.setText(entity.getRegistCode());
        }
        if (!entity.getOrgCode().equals("") && !entity.getOrgCode().equals("-") && !entity.getOrgCode().equals("--")) {
            tvOrganizationCode.setText(entity.getOrgCode());
        }
        // The taxpayer number view gets gettINumber and the credit code view gets getCreditCode. Each pairing is kept
        // exactly as the view IDs are named.
        if (!entity.gettINumber().equals("") && !entity.gettINumber().equals("-") && !entity.gettINumber().equals(
                "--")) {
            tvTaxpayerNumber.setText(entity.gettINumber());
        }
        if (!entity.getCreditCode().equals("") && !entity.getCreditCode().equals("-") && !entity.getCreditCode().equals(
                "--")) {
            tvUnifiedCreditCode.setText(entity.getCreditCode());
        }
        if (!entity.getComType().equals("") && !entity.getComType().equals("-") && !entity.getComType().equals("--")) {
            tvFirmClass.setText(entity.getComType());
        }
        if (!entity.getIndustry().equals("") && !entity.getIndustry().equals("-") && !entity.getIndustry().equals(
                "--")) {
            tvIndustry.setText(entity.getIndustry());
        }
        // getEndDate alone fills the operating period view.
        if (!entity.getEndDate().equals("") && !entity.getEndDate().equals("-") && !entity.getEndDate().equals("--")) {
            tvOperatingPeriod.setText(entity.getEndDate());
        }
        if (!entity.getNashuiZizhi().equals("") && !entity.getNashuiZizhi().equals("-") && !entity.getNashuiZizhi().equals("--")) {
            tvTaxpayerQualification.setText(entity.getNashuiZizhi());
        }
        if (!entity.getCanbaoNum().equals("") && !entity.getCanbaoNum().equals("-") && !entity.getCanbaoNum().equals(
                "--")) {
            tvParticipantsNumber.setText(entity.getCanbaoNum());
        }
        if (!entity.getStaffNum().equals("") && !entity.getStaffNum().equals("-") && !entity.getStaffNum().equals(
                "--")) {
            tvStaffSize.setText(entity.getStaffNum());
        }
        if (!entity.getEnglishName().equals("") && !entity.getEnglishName().equals("-") && !entity.getEnglishName().equals("--")) {
            tvEnglishName.setText(entity.getEnglishName());
        }
        if (!entity.getRegistAuthority().equals("") && !entity.getRegistAuthority().equals("-") && !entity.getRegistAuthority().equals("--")) {
            tvRegistrationAuthority.setText(entity.getRegistAuthority());
        }
        // The registered address view shows the value of getArea.
        if (!entity.getArea().equals("") && !entity.getArea().equals("-") && !entity.getArea().equals("--")) {
            tvRegisteredAddress.setText(entity.getArea());
        }
        if (!entity.getBusiness().equals("") && !entity.getBusiness().equals("-") && !entity.getBusiness().equals("--")) {
            tvBusinessScope.setText(entity.getBusiness());
        }

    }

    /**
     * Stores the id under "ID", the key that initArguments reads.
     */
    public static BusinessInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        BusinessInfoFragment fragment = new BusinessInfoFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_business_info;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            enterpriseID = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The title is set here, before any request, so it shows even if the request fails.
        setTitle("工商信息");
        tvRegisteredCapital = rootView.findViewById(R.id.tv_registered_capital);
        tvRegisteredTime = rootView.findViewById(R.id.tv_registered_time);
        tvFirmStatus = rootView.findViewById(R.id.tv_firm_status);
        tvCapital = rootView.findViewById(R.id.tv_capital);
        tvRegisteredNo = rootView.findViewById(R.id.tv_registered_no);
        tvOrganizationCode = rootView.findViewById(R.id.tv_organization_code);
        tvUnifiedCreditCode = rootView.findViewById(R.id.tv_unified_credit_code);
        tvTaxpayerNumber = rootView.findViewById(R.id.tv_taxpayer_number);
        tvFirmClass = rootView.findViewById(R.id.tv_firm_class);
        tvIndustry = rootView.findViewById(R.id.tv_industry);
        tvOperatingPeriod = rootView.findViewById(R.id.tv_operating_period);
        tvTaxpayerQualification = rootView.findViewById(R.id.tv_taxpayer_qualification);
        tvParticipantsNumber = rootView.findViewById(R.id.tv_participants_number);
        tvStaffSize = rootView.findViewById(R.id.tv_staff_size);
        tvEnglishName = rootView.findViewById(R.id.tv_english_name);
        tvRegistrationAuthority = rootView.findViewById(R.id.tv_registration_authority);
        tvRegisteredAddress = rootView.findViewById(R.id.tv_registered_address);
        tvBusinessScope = rootView.findViewById(R.id.tv_business_scope);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The request starts only after initView has bound the views, because its callback writes
        // to them.
        getInfo(enterpriseID);
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}
