/*
 * Fills item_firm_brokenpromises rows from BrokenpromisesEntity objects, one row per list element.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BrokenpromisesEntity;

import java.util.List;

public class BrokenpromisesAdapter extends BaseQuickAdapter<BrokenpromisesEntity, BaseViewHolder> {


    public BrokenpromisesAdapter(@Nullable List<BrokenpromisesEntity> data) {
        super(R.layout.item_firm_brokenpromises, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrokenpromisesEntity item) {
        // Unlike most sibling adapters, these six values are set exactly as the getters return
        // them, with no isIllegalData pass. A null value leaves its TextView empty, since TextView
        // shows null text as an empty string.
        helper.setText(R.id.caseCode, item.getCaseCode())
                .setText(R.id.cardNum, item.getCardNum())
                .setText(R.id.businessEntity, item.getBusinessEntity())
                .setText(R.id.regDate, item.getRegDate())
                .setText(R.id.publishDate, item.getPublishDate())
                .setText(R.id.courtName, item.getCourtName());
    }
}
