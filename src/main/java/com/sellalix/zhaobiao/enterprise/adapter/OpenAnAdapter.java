/*
 * Binds each OpeningNotionEntity to item_adapter_openan, showing case type, opening date,
 * plaintiff and defendant. Every value passes through StringSpecificationUtil.isIllegalData before
 * display. The chained setText calls overwrite all four views on each bind, so a recycled row
 * never shows a previous notice's parties.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.OpeningNotionEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class OpenAnAdapter extends BaseQuickAdapter<OpeningNotionEntity, BaseViewHolder> {

    public OpenAnAdapter(List<OpeningNotionEntity> data) {
        super(R.layout.item_adapter_openan, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OpeningNotionEntity item) {
        helper.setText(R.id.case_type, StringSpecificationUtil.isIllegalData(item.getCaseType()))
                .setText(R.id.opening_at, StringSpecificationUtil.isIllegalData(item.getOpeningAt()))
                .setText(R.id.plaintiff, StringSpecificationUtil.isIllegalData(item.getPlaintiff()))
                .setText(R.id.defendant, StringSpecificationUtil.isIllegalData(item.getDefendant()))
        ;
    }
}
