/*
 * Shows one credit rating entity handed in through the bundle and renders its count field as HTML;
 * no network request is made.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CreditratingEntity;

import java.io.Serializable;

public class CreditratingDetailFragment extends EnterpriseModuleInfoFragment {
    private CreditratingEntity entity;
    public TextView count;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // getInstance accepts any Serializable, so this cast throws ClassCastException unless the
        // caller passed a CreditratingEntity.
        if (ObjectUtils.isNotEmpty(arguments))
            entity = (CreditratingEntity) arguments.getSerializable("entity");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("企业信用评级详情");
        count = view.findViewById(R.id.count);
        // This reads entity, so initArguments must have filled it first. Html.fromHtml turns the
        // markup returned by getCount into styled text.
        count.setText(Html.fromHtml(entity.getCount()));
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_detail_creditrating;
    }

    public static CreditratingDetailFragment getInstance(Serializable serializable) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", serializable);
        CreditratingDetailFragment fragment = new CreditratingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
