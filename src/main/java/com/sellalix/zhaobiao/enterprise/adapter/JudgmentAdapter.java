/*
 * Binds judgment documents to the item_adapter_judgment layout: title, publication date, case
 * number, trial procedure and case type, each passed through isIllegalData. The data class is the
 * shared AllTypeEntity, which ProductionAdapter also reads through different getters. One entity
 * type therefore serves several record kinds, and each adapter reads only its own fields.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class JudgmentAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {

    public JudgmentAdapter(List<AllTypeEntity> data) {
        super(R.layout.item_adapter_judgment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        helper.setText(R.id.title, StringSpecificationUtil.isIllegalData(item.getTitle()))
                .setText(R.id.pubdate, StringSpecificationUtil.isIllegalData(item.getPubdate()))
                .setText(R.id.case_no, StringSpecificationUtil.isIllegalData(item.getCase_no()))
                .setText(R.id.trial_procedure, StringSpecificationUtil.isIllegalData(item.getTrial_procedure()))
                .setText(R.id.case_type, StringSpecificationUtil.isIllegalData(item.getCase_type()))
        ;
    }
}
