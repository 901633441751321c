/*
 * Lists completion acceptance records from a bid detail entity in the item_adapter_completion
 * layout. convert copies five fields of each record into their views. Every value passes through
 * StringSpecificationUtil.isIllegalData before it is shown, so all fields share that helper's
 * handling of missing or invalid data.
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
 * Description：竣工验收信息
 */
public class CompletionAdapter extends BaseQuickAdapter<BidVipDetailEntity.CompletionAcceptanceNewBean, BaseViewHolder> {


    public CompletionAdapter(@Nullable List<BidVipDetailEntity.CompletionAcceptanceNewBean> data) {
        super(R.layout.item_adapter_completion, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.CompletionAcceptanceNewBean item) {
        // Each setText returns the holder, which lets all five fields be filled in one chain. The
        // view ids and getters pair up one to one by name.
        helper.setText(R.id.actual_cost, StringSpecificationUtil.isIllegalData(item.getActual_cost()))
                .setText(R.id.actual_area,StringSpecificationUtil.isIllegalData(item.getActual_area()))
                .setText(R.id.actual_complete_date,StringSpecificationUtil.isIllegalData(item.getActual_complete_date()))
                .setText(R.id.completion_record,StringSpecificationUtil.isIllegalData(item.getCompletion_record()))
                .setText(R.id.construction_permit_number,StringSpecificationUtil.isIllegalData(item.getConstruction_permit_number()));
    }
}
