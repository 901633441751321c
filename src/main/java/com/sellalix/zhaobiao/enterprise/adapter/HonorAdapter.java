/*
 * Binds each HonorEntity to the item_adapter_honor layout, setting honor items, time and name.
 * Each value goes through StringSpecificationUtil.isIllegalData before display, the same treatment
 * most adapters here give their fields. The setText calls are chained because each one returns the
 * holder.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HonorEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<HonorEntity, BaseViewHolder> {

    public HonorAdapter(@Nullable List<HonorEntity> data) {
        super(R.layout.item_adapter_honor, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HonorEntity item) {
        helper.setText(R.id.honorItems, StringSpecificationUtil.isIllegalData(item.getHonorItems()))
                .setText(R.id.honorTime, StringSpecificationUtil.isIllegalData(item.getHonorTime()))
                .setText(R.id.honorName, StringSpecificationUtil.isIllegalData(item.getHonorName()))
        ;
    }
}
