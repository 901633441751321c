/*
 * Shows the details of one judicial inquiry and appraisal record that the caller passes in whole,
 * so no request is made. getInstance stores the object as a Serializable under "entity", and
 * initArguments casts it back to JudicialInquiryEntity. initView sets the title and binds six
 * TextViews, and initData2 copies six getter values into them.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.JudicialInquiryEntity;

import java.io.Serializable;

public class JudicialInquiryDetailFragment extends EnterpriseModuleInfoFragment {

    private JudicialInquiryEntity entity;

    /**
     * Public fields bound in initView. initData2 writes to them, so it relies on initView having
     * run first.
     */
    public TextView caseNumberView, courtNameView, primaryClassificationView,
            assTypeView, subjectNameView, pdfTextView;

    /**
     * Any Serializable is accepted, but initArguments casts it to JudicialInquiryEntity, so
     * passing another type throws ClassCastException when the arguments are read.
     */
    public static JudicialInquiryDetailFragment getInstance(Serializable param) {
        Bundle args = new Bundle();
        args.putSerializable("entity", param);
        JudicialInquiryDetailFragment fragment = new JudicialInquiryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            entity = (JudicialInquiryEntity) arguments.getSerializable("entity");
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_detail_judicialinquiry;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("司法询价评估详情");

        caseNumberView = rootView.findViewById(R.id.caseNumber);
        courtNameView = rootView.findViewById(R.id.courtName);
        primaryClassificationView = rootView.findViewById(R.id.primaryClassificationName);
        assTypeView = rootView.findViewById(R.id.assType);
        subjectNameView = rootView.findViewById(R.id.subjectName);
        pdfTextView = rootView.findViewById(R.id.pdfText);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Without an entity the method returns early and the six views keep their layout text.
        if (ObjectUtils.isEmpty(entity)) return;

        caseNumberView.setText(entity.getCaseNumber());
        courtNameView.setText(entity.getCourtName());
        primaryClassificationView.setText(entity.getPrimaryClassificationName());
        assTypeView.setText(entity.getAssType());
        subjectNameView.setText(entity.getSubjectName());
        pdfTextView.setText(entity.getPdfText());
    }
}
