/*
 * Fills item_firm_endcase rows with case records from EndcaseEntity, one row per entity.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EndcaseEntity;

import java.util.List;

public class EndCaseAdapter extends BaseQuickAdapter<EndcaseEntity, BaseViewHolder> {

    public EndCaseAdapter(List<EndcaseEntity> list) {
        super(R.layout.item_firm_endcase, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EndcaseEntity item) {
        // The seven values, from case code to outstanding amount, are shown exactly as the getters
        // return them, without isIllegalData, so the entity decides how missing values read.
        helper.setText(R.id.caseCode, item.getCaseCode())
                .setText(R.id.cardNum, item.getCardNum())
                .setText(R.id.courtName, item.getCourtName())
                .setText(R.id.regDate, item.getRegDate())
                .setText(R.id.endDate, item.getEndDate())
                .setText(R.id.matterExecution, item.getMatterExecution())
                .setText(R.id.outstandingAmount, item.getOutstandingAmount());
    }
}
