/*
 * Shows one record of a party listed as a dishonest judgment debtor, using data the caller already
 * holds. getInstance stores the record as a Serializable under "entity", and initArguments casts
 * it back. initView binds six text views, and initData2 copies the record's fields into them. No
 * network request is made here.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BrokenpromisesEntity;

import java.io.Serializable;

public class BrokenpromisesDetailFragment extends EnterpriseModuleInfoFragment {
    /**
     * Null until initArguments runs with non-empty arguments.
     */
    private BrokenpromisesEntity brokenpromisesEntity;

    private TextView caseCode;
    private TextView gistId;
    private TextView courtName;
    //履行情况
    private TextView performance;
    //失信被执行人行为具体情形
    private TextView disruptTypeName;
    //生效法律文书确定的义务
    private TextView duty;

    /**
     * Accepts any Serializable, but initArguments casts it to BrokenpromisesEntity, so passing
     * another type throws ClassCastException when the arguments are read.
     */
    public static BrokenpromisesDetailFragment getInstance(Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        BrokenpromisesDetailFragment instance = new BrokenpromisesDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            brokenpromisesEntity = (BrokenpromisesEntity) arguments.getSerializable("entity");
        }
    }

    @Override
    public void initView(@NonNull View rootView) {
        super.initView(rootView);
        setTitle("失信被执行详情");
        caseCode = (TextView) rootView.findViewById(R.id.caseCode);
        gistId = (TextView) rootView.findViewById(R.id.gistId);
        courtName = (TextView) rootView.findViewById(R.id.courtName);
        performance = (TextView) rootView.findViewById(R.id.performance);
        disruptTypeName = (TextView) rootView.findViewById(R.id.disruptTypeName);
        duty = (TextView) rootView.findViewById(R.id.duty);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Without a record the views keep their layout text, and the getter calls below are never
        // reached on null.
        if (ObjectUtils.isEmpty(brokenpromisesEntity)) {
            return;
        }
        // Each getter feeds the text view of the same name, so getCaseCode fills caseCode,
        // getGistId fills gistId and so on.
        caseCode.setText(brokenpromisesEntity.getCaseCode());
        gistId.setText(brokenpromisesEntity.getGistId());
        courtName.setText(brokenpromisesEntity.getCourtName());
        performance.setText(brokenpromisesEntity.getPerformance());
        disruptTypeName.setText(brokenpromisesEntity.getDisruptTypeName());
        duty.setText(brokenpromisesEntity.getDuty());

    }

    @Override
    public int getLayoutId2() {
        // The layout must contain all six ids looked up in initView.
        return R.layout.fragment_detail_brokenpromises;
    }
}
