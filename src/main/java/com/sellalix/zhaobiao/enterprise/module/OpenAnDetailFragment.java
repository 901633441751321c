/*
 * Fills a detail screen for one court hearing notice that arrives as a Serializable entity.
 * initArguments stores the entity and initView binds ten text views. initData2 then copies each
 * entity field into its view after passing it through StringSpecificationUtil.isIllegalData, so
 * that call decides the text shown for every field. The steps need this order, because initData2
 * reads both the entity and the bound views.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.OpeningNotionEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.io.Serializable;

/**
 * 开庭公告详情
 */
public class OpenAnDetailFragment extends EnterpriseModuleInfoFragment {

    /**
     * Stays null when no arguments are supplied, in which case initData2 throws on its first
     * getter call.
     */
    private OpeningNotionEntity entity;


    private TextView caseType;
    private TextView caseNumber;
    private TextView plaintiff;
    private TextView defendant;
    private TextView openingAt;
    private TextView publishAt;
    private TextView court;
    private TextView jurisdiction;
    private TextView courtCourtNumb;
    private TextView content;

    public static OpenAnDetailFragment getInstance(Serializable entity) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", entity);
        OpenAnDetailFragment fragment = new OpenAnDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        if (ObjectUtils.isNotEmpty(args)) {
            // The cast expects an OpeningNotionEntity, the same type OpenAnFragment passes on when
            // a row is tapped; any other type throws ClassCastException.
            entity = (OpeningNotionEntity) args.getSerializable("entity");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("开庭公告详情");
        caseType = view.findViewById(R.id.case_type);
        caseNumber = view.findViewById(R.id.case_number);
        plaintiff = view.findViewById(R.id.plaintiff);
        defendant = view.findViewById(R.id.defendant);
        openingAt = view.findViewById(R.id.opening_at);
        publishAt = view.findViewById(R.id.publish_at);
        court = view.findViewById(R.id.court);
        jurisdiction = view.findViewById(R.id.jurisdiction);
        courtCourtNumb = view.findViewById(R.id.court_court_numb);
        content = view.findViewById(R.id.content);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Every field, dates included, goes through the same isIllegalData call, so its return
        // value is exactly the text shown; no other formatting is applied here.
        caseType.setText(StringSpecificationUtil.isIllegalData(entity.getCaseType()));
        caseNumber.setText(StringSpecificationUtil.isIllegalData(entity.getCaseNumber()));
        plaintiff.setText(StringSpecificationUtil.isIllegalData(entity.getPlaintiff()));
        defendant.setText(StringSpecificationUtil.isIllegalData(entity.getDefendant()));
        openingAt.setText(StringSpecificationUtil.isIllegalData(entity.getOpeningAt()));
        publishAt.setText(StringSpecificationUtil.isIllegalData(entity.getPublishAt()));
        court.setText(StringSpecificationUtil.isIllegalData(entity.getCourt()));
        jurisdiction.setText(StringSpecificationUtil.isIllegalData(entity.getJurisdiction()));
        courtCourtNumb.setText(StringSpecificationUtil.isIllegalData(entity.getCourtCourtNumb()));
        content.setText(StringSpecificationUtil.isIllegalData(entity.getContent()));
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment and returns true to report the back press as handled.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_openan_detail;
    }
}
