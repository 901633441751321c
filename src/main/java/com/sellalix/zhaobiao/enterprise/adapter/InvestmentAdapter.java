/*
 * Shows a company's outbound investments, one row per InvestmentEntity. Each row has the investee
 * name, a short avatar label taken from that name, the status, the legal representative,
 * registered capital, posting date and investment ratio. Every text passes through isIllegalData
 * before it is set.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.InvestmentEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class InvestmentAdapter extends BaseQuickAdapter<InvestmentEntity, BaseViewHolder> {

    public InvestmentAdapter(@Nullable List<InvestmentEntity> data) {
        super(R.layout.item_adapter_outbound_investment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InvestmentEntity item) {
        // avatar text: at most the first four characters of the company name
        String headName = StringSpecificationUtil.isIllegalData(item.getCompanyName());
        // Math.min keeps substring in range for short names. "ABCDEF" gives "ABCD", while the
        // three-character "ABC" is shown whole instead of throwing.
        helper
                .setText(R.id.investmentCompany, StringSpecificationUtil.isIllegalData(item.getCompanyName()))
                .setText(R.id.head_portrait, headName.substring(0, Math.min(4, headName.length())))
                .setText(R.id.zaiye, StringSpecificationUtil.isIllegalData(item.getCom_state()))
                .setText(R.id.name, StringSpecificationUtil.isIllegalData(item.getCom_legal()))
                .setText(R.id.registered_capital, StringSpecificationUtil.isIllegalData(item.getRegistered_capital()))
                .setText(R.id.datePosted, StringSpecificationUtil.isIllegalData(item.getDate_posted()))
                .setText(R.id.money_bilv, StringSpecificationUtil.isIllegalData(item.getMoney_bilv()))
        ;
    }
}
