package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TelecomEntity;

import java.util.List;

public class TelecomAdapter extends BaseQuickAdapter<TelecomEntity,BaseViewHolder> {

    public TelecomAdapter(@Nullable List<TelecomEntity> data) {
        super(R.layout.item_firm_telecom, data);
    }

    /**
     * Telecom permit rows. The badge view takes up to the first four characters of the company name. The
     * other fields are set as given, without isIllegalData.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, TelecomEntity item) {
        //电信
        helper.setText(R.id.tv_reguser_name, item.getCompanyName().substring(0, Math.min(4, item.getCompanyName().length())))
        .setText(R.id.companyName,item.getCompanyName())
        .setText(R.id.permitNumber,item.getPermitNumber())
        .setText(R.id.businessType,item.getBusinessType())
        .setText(R.id.businessCoverage,item.getBusinessCoverage())
        .setText(R.id.validPeriod,item.getValidPeriod());
    }
}
