/*
 * Shows a branch's goods entries as item_adapter_branch_detail_list rows, one per
 * BranchDetailListEntity. Every field goes through StringSpecificationUtil.isIllegalData before it
 * is set, so how empty or odd values look is decided in that one helper rather than here.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BranchDetailListEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BranchDetailListAdapter extends BaseQuickAdapter<BranchDetailListEntity, BaseViewHolder> {

    public BranchDetailListAdapter(List<BranchDetailListEntity> list) {
        super(R.layout.item_adapter_branch_detail_list, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BranchDetailListEntity item) {
        // The goods name feeds two views, goodsName and name. Each setText returns the same
        // holder, which lets all seven bindings chain in one statement.
        helper.setText(R.id.goodsName, StringSpecificationUtil.isIllegalData(item.getGoodsName()))
                .setText(R.id.innerCode, StringSpecificationUtil.isIllegalData(item.getInnerCode()))
                .setText(R.id.name, StringSpecificationUtil.isIllegalData(item.getGoodsName()))
                .setText(R.id.generalName, StringSpecificationUtil.isIllegalData(item.getGeneralName()))
                .setText(R.id.brand, StringSpecificationUtil.isIllegalData(item.getBrand()))
                .setText(R.id.specificationsModel, StringSpecificationUtil.isIllegalData(item.getSpecificationsModel()))
                .setText(R.id.classification, StringSpecificationUtil.isIllegalData(item.getClassification()));
    }
}
