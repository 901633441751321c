/*
 * Binds patent records to item_adapter_patent: invention name, state date, patent type, code and
 * publication, each through isIllegalData. The five setText calls are chained on the holder and
 * cover every text in the row, so a row reused by the base adapter is fully refreshed for the new
 * PatentEntity.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.PatentEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class PatentAdapter extends BaseQuickAdapter<PatentEntity, BaseViewHolder> {

    public PatentAdapter(List<PatentEntity> data) {
        super(R.layout.item_adapter_patent, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PatentEntity item) {
        helper.setText(R.id.invention, StringSpecificationUtil.isIllegalData(item.getInvention()))
                .setText(R.id.state_at, StringSpecificationUtil.isIllegalData(item.getStateAt()))
                .setText(R.id.patent_type, StringSpecificationUtil.isIllegalData(item.getPatentType()))
                .setText(R.id.code, StringSpecificationUtil.isIllegalData(item.getCode()))
                .setText(R.id.publication, StringSpecificationUtil.isIllegalData(item.getPublication()))
        ;
    }
}
