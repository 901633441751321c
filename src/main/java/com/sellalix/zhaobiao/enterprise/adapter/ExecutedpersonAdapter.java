/*
 * Binds each ExecutedpersonEntity to the item_firm_excitedperson layout, copying case code, court
 * name, name, registration date and matter of execution into their text views. Here the values are
 * set exactly as the entity returns them, without the isIllegalData pass that most adapters in
 * this package apply.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExecutedpersonEntity;

import java.util.List;

public class ExecutedpersonAdapter extends BaseQuickAdapter<ExecutedpersonEntity, BaseViewHolder> {

    public ExecutedpersonAdapter(@Nullable List<ExecutedpersonEntity> data) {
        super(R.layout.item_firm_excitedperson, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExecutedpersonEntity item) {
        helper.setText(R.id.caseCode, item.getCaseCode())
                .setText(R.id.courtName,item.getCourtName())
                .setText(R.id.name, item.getName())
                .setText(R.id.regDate, item.getRegDate())
                .setText(R.id.matterExecution,item.getMatterExecution())
        ;
    }
}
