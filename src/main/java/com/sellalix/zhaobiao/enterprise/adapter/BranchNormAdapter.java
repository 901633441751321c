/*
 * Renders standard records as item_adapter_branch_norm rows, one per BranchNormEntity. The adapter
 * keeps no state of its own beyond the data list that BaseQuickAdapter holds.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BranchNormEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BranchNormAdapter extends BaseQuickAdapter<BranchNormEntity, BaseViewHolder> {

    public BranchNormAdapter(@Nullable List<BranchNormEntity> data) {
        super(R.layout.item_adapter_branch_norm, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BranchNormEntity item) {
        // All four fields (name, number, open time and area) pass through
        // StringSpecificationUtil.isIllegalData, so no getter's raw value is shown directly.
        helper.setText(R.id.standard_name, StringSpecificationUtil.isIllegalData(item.getStandard_name()))
                .setText(R.id.standard_num, StringSpecificationUtil.isIllegalData(item.getStandard_num()))
                .setText(R.id.open_time, StringSpecificationUtil.isIllegalData(item.getOpen_time()))
                .setText(R.id.xz_area, StringSpecificationUtil.isIllegalData(item.getXz_area()));
    }
}
