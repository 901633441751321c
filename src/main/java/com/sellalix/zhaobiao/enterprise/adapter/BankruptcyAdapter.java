/*
 * Binds AllTypeEntity bankruptcy records to the bankruptcy item layout. Each row shows the title,
 * open time, case type and the party who opened the case, and every value passes through
 * StringSpecificationUtil.isIllegalData.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BankruptcyAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {


    public BankruptcyAdapter(List<AllTypeEntity> data) {
        super(R.layout.item_adapter_bankruptcy, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        // All four setText calls chain on the same holder, so each view receives its own field
        // from the current item.
        helper.setText(R.id.title, StringSpecificationUtil.isIllegalData(item.getTitle()))
                .setText(R.id.open_time, StringSpecificationUtil.isIllegalData(item.getOpen_time()))
                .setText(R.id.case_type, StringSpecificationUtil.isIllegalData(item.getCase_type()))
                .setText(R.id.open_human, StringSpecificationUtil.isIllegalData(item.getOpen_human()));
    }
}
