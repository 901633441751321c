/*
 * Lists construction review records from a bid detail entity in the item_adapter_examination
 * layout. convert fills five views, one per record field. Each value goes through
 * StringSpecificationUtil.isIllegalData first, so all of them follow that helper's rule for what
 * is shown in place of unusable data.
 */
package com.sellalix.zhaobiao.expand.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BidVipDetailEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

/**
 * Description：施工审查信息
 */
public class ExaminationAdapter extends BaseQuickAdapter<BidVipDetailEntity.ConstructionNewBean, BaseViewHolder> {


    public ExaminationAdapter(@Nullable List<BidVipDetailEntity.ConstructionNewBean> data) {
        super(R.layout.item_adapter_examination, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.ConstructionNewBean item) {
        // The chain relies on setText returning the holder. Each view id is paired with the getter
        // of the same name.
        helper.setText(R.id.construction_number, StringSpecificationUtil.isIllegalData(item.getConstruction_number()))
                .setText(R.id.construction_unit_name,StringSpecificationUtil.isIllegalData(item.getConstruction_unit_name()))
                .setText(R.id.review_passed,StringSpecificationUtil.isIllegalData(item.getReview_passed()))
                .setText(R.id.construction_time,StringSpecificationUtil.isIllegalData(item.getConstruction_time()))
                .setText(R.id.recording_time,StringSpecificationUtil.isIllegalData(item.getRecording_time()));
    }
}
