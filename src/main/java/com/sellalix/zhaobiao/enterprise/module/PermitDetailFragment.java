/*
 * Displays one administrative permit record passed in as a Serializable, copying its fields into
 * fourteen text views. getInstance stores the record under "entity" and initArguments casts it
 * back to PermitEntity. initView binds the views by id, and initData2 fills them. No request is
 * made: everything shown comes from the arguments.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.PermitEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.io.Serializable;

/**
 * 行政许可详情
 */
public class PermitDetailFragment extends EnterpriseModuleInfoFragment {


    /**
     * Null until initArguments runs, and it stays null if the bundle is empty; initData2
     * dereferences it, so the arguments must hold an entity.
     */
    private PermitEntity data;

    private TextView administrative;
    private TextView decision;
    private TextView licensename;
    private TextView lcategory;
    private TextView lnumber;
    private TextView business;
    private TextView validfrom;
    private TextView validuntil;
    private TextView lcontent;
    private TextView lauthority;
    private TextView lauthorities;
    private TextView sourceunit;
    private TextView sourcenumber;
    private TextView audittype;


    /**
     * Any Serializable is accepted here, but initArguments casts it to PermitEntity, so passing
     * another type fails with a ClassCastException when the arguments are read.
     */
    public static PermitDetailFragment getInstance(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", data);
        PermitDetailFragment fragment = new PermitDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            // The key must match the "entity" key used in getInstance, or this returns null and
            // initData2 fails on the first getter.
            data = (PermitEntity) bundle.getSerializable("entity");
        }
    }



    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("行政许可详情");

        // Each id must exist in fragment_detail_permit, the layout getLayoutId2 returns;
        // findViewById gives null for a missing id, and the matching setText in initData2 would
        // then throw.
        administrative = view.findViewById(R.id.administrative);
        decision = view.findViewById(R.id.decision);
        licensename = view.findViewById(R.id.licensename);
        lcategory = view.findViewById(R.id.lcategory);
        lnumber = view.findViewById(R.id.lnumber);
        business = view.findViewById(R.id.business);
        validfrom = view.findViewById(R.id.validfrom);
        validuntil = view.findViewById(R.id.validuntil);
        lcontent = view.findViewById(R.id.lcontent);
        lauthority = view.findViewById(R.id.lauthority);
        lauthorities = view.findViewById(R.id.lauthorities);
        sourceunit = view.findViewById(R.id.sourceunit);
        sourcenumber = view.findViewById(R.id.sourcenumber);
        audittype = view.findViewById(R.id.audittype);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Every field goes through StringSpecificationUtil.isIllegalData, and its return value is
        // what the view shows, so any handling of empty or odd values happens there rather than
        // here.
        administrative.setText(StringSpecificationUtil.isIllegalData(data.getAdministrative()));
        decision.setText(StringSpecificationUtil.isIllegalData(data.getDecision()));
        licensename.setText(StringSpecificationUtil.isIllegalData(data.getLicensename()));
        lcategory.setText(StringSpecificationUtil.isIllegalData(data.getLcategory()));
        lnumber.setText(StringSpecificationUtil.isIllegalData(data.getLnumber()));
        business.setText(StringSpecificationUtil.isIllegalData(data.getBusiness()));
        validfrom.setText(StringSpecificationUtil.isIllegalData(data.getValidfrom()));
        validuntil.setText(StringSpecificationUtil.isIllegalData(data.getValiduntil()));
        lcontent.setText(StringSpecificationUtil.isIllegalData(data.getLcontent()));
        lauthority.setText(StringSpecificationUtil.isIllegalData(data.getLauthority()));
        lauthorities.setText(StringSpecificationUtil.isIllegalData(data.getLauthorities()));
        sourceunit.setText(StringSpecificationUtil.isIllegalData(data.getSourceunit()));
        sourcenumber.setText(StringSpecificationUtil.isIllegalData(data.getSourcenumber()));
        audittype.setText(StringSpecificationUtil.isIllegalData(data.getAudittype()));
    }

    @Override
    public Boolean onBackPress() {
        // removeSelf runs before true is returned to the caller.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_detail_permit;
    }
}
