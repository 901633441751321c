/*
 * Fills one fixed row per construction permit of a BidVipDetailEntity with its area, contract
 * amount, release date and permit number.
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
 * * @description: VIP 许可证适配器
 */
public class VIPPermitAdapter extends BaseQuickAdapter<BidVipDetailEntity.ConstructionPermitNewBean, BaseViewHolder> {


    public VIPPermitAdapter(@Nullable List<BidVipDetailEntity.ConstructionPermitNewBean> data) {
        super(R.layout.item_adapter_permit_vip, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.ConstructionPermitNewBean item) {
        // Every field goes through StringSpecificationUtil.isIllegalData, and its result is what
        // the row shows. All four labels are set on each bind, so none keeps text from a recycled
        // row.
        helper.setText(R.id.area, StringSpecificationUtil.isIllegalData(item.getArea()))
                .setText(R.id.contract_amount, StringSpecificationUtil.isIllegalData(item.getContract_amount()))
                .setText(R.id.release_date, StringSpecificationUtil.isIllegalData(item.getRelease_date()))
                .setText(R.id.construction_permit_number, StringSpecificationUtil.isIllegalData(item.getConstruction_permit_number()));
    }
}
