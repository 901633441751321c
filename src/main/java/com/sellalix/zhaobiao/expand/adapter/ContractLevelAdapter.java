/*
 * Lists contract registration records from a bid detail entity in the item_adapter_contract_level
 * layout. Each row gets a numbered heading from its adapter position. Five contract fields follow,
 * each run through StringSpecificationUtil.isIllegalData before display.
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
 * 合同
 */
public class ContractLevelAdapter extends BaseQuickAdapter<BidVipDetailEntity.ContractRegistrationBean, BaseViewHolder> {


    public ContractLevelAdapter(@Nullable List<BidVipDetailEntity.ContractRegistrationBean> data) {
        super(R.layout.item_adapter_contract_level, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.ContractRegistrationBean item) {
        // The heading number is the adapter position plus one, so the row at position 0 reads
        // 合同登记信息1 and the row at position 2 reads 合同登记信息3.
        helper.setText(R.id.position, "合同登记信息" + (helper.getAdapterPosition() + 1))
                .setText(R.id.contract_type, StringSpecificationUtil.isIllegalData(item.getContract_type()))
                .setText(R.id.contractUnit_name, StringSpecificationUtil.isIllegalData(item.getContractUnit_name()))
                .setText(R.id.contract_number, StringSpecificationUtil.isIllegalData(item.getContract_number()))
                .setText(R.id.contract_money,StringSpecificationUtil.isIllegalData(item.getContract_money()))
                .setText(R.id.releaseUnit_name,StringSpecificationUtil.isIllegalData(item.getReleaseUnit_name()));
    }
}
