/*
 * Fills one fixed row per tender entry of a BidVipDetailEntity with the winning unit, tender type,
 * tender style, win date, win amount and win notice number.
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

public class VipTenderAdapter extends BaseQuickAdapter<BidVipDetailEntity.TenderNewBean, BaseViewHolder> {

    public VipTenderAdapter(@Nullable List<BidVipDetailEntity.TenderNewBean> data) {
        super(R.layout.item_adapter_vip_tender, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.TenderNewBean item) {
        // Each of the six fields is passed through StringSpecificationUtil.isIllegalData and the
        // result is set. Every label is rewritten on each bind, so recycled rows keep no earlier
        // values.
        helper.setText(R.id.win_unit, StringSpecificationUtil.isIllegalData(item.getWin_unit()))
                .setText(R.id.tender_type, StringSpecificationUtil.isIllegalData(item.getTender_type()))
                .setText(R.id.tender_style, StringSpecificationUtil.isIllegalData(item.getTender_style()))
                .setText(R.id.win_date, StringSpecificationUtil.isIllegalData(item.getWin_date()))
                .setText(R.id.win_money, StringSpecificationUtil.isIllegalData(item.getWin_money()))
                .setText(R.id.winNotice_number, StringSpecificationUtil.isIllegalData(item.getWinNotice_number()));

    }
}
