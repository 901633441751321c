/*
 * Binds LimithighEntity rows to item_firm_limithigh with three fields: case code, name and
 * registration date. They are set directly, without isIllegalData. The base adapter reuses
 * holders, and every bind overwrites all three texts, so no value carries over from a previous
 * row.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.LimithighEntity;

import java.util.List;

public class LimithighAdapter extends BaseQuickAdapter<LimithighEntity, BaseViewHolder> {
    public LimithighAdapter(@Nullable List<LimithighEntity> data) {
        super(R.layout.item_firm_limithigh, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, LimithighEntity item) {
        helper.setText(R.id.caseCode, item.getCaseCode())
                .setText(R.id.name,item.getName())
                .setText(R.id.regDate, item.getRegDate())
        ;
    }
}
