/*
 * Renders process entries as item_adapter_brand_process rows, one per BrandProcessEntity. There is
 * no state beyond the data list held by BaseQuickAdapter.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BrandProcessEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BrandProcessAdapter extends BaseQuickAdapter<BrandProcessEntity, BaseViewHolder> {

    public BrandProcessAdapter(@Nullable List<BrandProcessEntity> data) {
        super(R.layout.item_adapter_brand_process, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrandProcessEntity item) {
        // Type, registration code, status, sorts, apply time and add time each go through
        // isIllegalData. View ids mirror the getter names one to one, so renaming either side
        // means changing the layout and the entity together.
        helper.setText(R.id.typeVal, StringSpecificationUtil.isIllegalData(item.getTypeVal()))
                .setText(R.id.registCode, StringSpecificationUtil.isIllegalData(item.getRegistCode()))
                .setText(R.id.brandStatus, StringSpecificationUtil.isIllegalData(item.getBrandStatus()))
                .setText(R.id.sorts, StringSpecificationUtil.isIllegalData(item.getSorts()))
                .setText(R.id.applyTime, StringSpecificationUtil.isIllegalData(item.getApplyTime()))
                .setText(R.id.addTime, StringSpecificationUtil.isIllegalData(item.getAddTime()));
    }
}
