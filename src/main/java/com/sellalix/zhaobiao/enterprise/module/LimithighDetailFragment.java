/*
 * Shows the PDF text of one record that arrives as a Serializable entity under the key entity,
 * with a fixed title.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.LimithighEntity;

import java.io.Serializable;

public class LimithighDetailFragment extends EnterpriseModuleInfoFragment {
    private LimithighEntity limithighEntity;

    private TextView pdfContent;

    public static LimithighDetailFragment getInstance(Serializable entity) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", entity);
        LimithighDetailFragment fragment = new LimithighDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        if (ObjectUtils.isNotEmpty(args)) {
            // The cast assumes the caller stored a LimithighEntity; any other Serializable type
            // throws ClassCastException here.
            limithighEntity = (LimithighEntity) args.getSerializable("entity");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("限制高消费详情");
        pdfContent = view.findViewById(R.id.pdfContent);
        // Needs initArguments to have set limithighEntity first. With no arguments it is null, and
        // this call throws NullPointerException.
        pdfContent.setText(limithighEntity.getPdfContent());
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_detail_limithigh;
    }
}
