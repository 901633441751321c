/*
 * Shows trademark rows from TrademarkEntity in item_adapter_trademark. Brand name, registration
 * number, application date and the international field each pass through isIllegalData before
 * being set on their text view.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TrademarkEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class TrademarkAdapter extends BaseQuickAdapter<TrademarkEntity, BaseViewHolder> {

    public TrademarkAdapter(@Nullable List<TrademarkEntity> data) {
        // BaseQuickAdapter inflates this layout id for each row, and convert fills it.
        super(R.layout.item_adapter_trademark, data);
    }

    /**
     * All four fields are set on every bind, so nothing carries over from a recycled row.
     */
    @Override
    public void convert(BaseViewHolder helper, TrademarkEntity item) {
        //商标信息
        helper.setText(R.id.brand_name, StringSpecificationUtil.isIllegalData(item.getBrandName()))
                .setText(R.id.registration_number, StringSpecificationUtil.isIllegalData(item.getRegistrationNumber()))
                .setText(R.id.apply_at, StringSpecificationUtil.isIllegalData(item.getApplyAt()))
                .setText(R.id.international, StringSpecificationUtil.isIllegalData(item.getInternational()));
    }
}
