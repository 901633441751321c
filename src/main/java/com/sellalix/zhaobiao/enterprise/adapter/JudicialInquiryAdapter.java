/*
 * Binds JudicialInquiryEntity rows to item_firm_judicialinquiry, copying case number, court name,
 * bzxrName, primary classification name and assType into their views. The values go in as the
 * entity returns them, without the isIllegalData pass used by most adapters here. Each setText
 * returns the holder, so the calls form one chain.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.JudicialInquiryEntity;

import java.util.List;

public class JudicialInquiryAdapter extends BaseQuickAdapter<JudicialInquiryEntity, BaseViewHolder> {

    public JudicialInquiryAdapter(@Nullable List<JudicialInquiryEntity> data) {
        super(R.layout.item_firm_judicialinquiry, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, JudicialInquiryEntity item) {
        helper.setText(R.id.caseNumber, item.getCaseNumber())
                .setText(R.id.courtName,item.getCourtName())
                .setText(R.id.bzxrName, item.getBzxrName())
                .setText(R.id.primaryClassificationName, item.getPrimaryClassificationName())
                .setText(R.id.assType,item.getAssType())
        ;
    }
}
