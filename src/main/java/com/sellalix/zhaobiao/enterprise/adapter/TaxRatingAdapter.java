/*
 * Binds TaxEntity rows into the item_adapter_taxrating layout, and BaseQuickAdapter calls convert
 * once per bound item. Company, identification code, tax rating and year each go through
 * StringSpecificationUtil.isIllegalData before being set on their text view.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TaxEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class TaxRatingAdapter extends BaseQuickAdapter<TaxEntity, BaseViewHolder> {

    public TaxRatingAdapter(List<TaxEntity> data) {
        super(R.layout.item_adapter_taxrating, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaxEntity item) {
        // The setText calls can chain because each returns the same holder. All four fields are
        // rewritten on every bind, so a recycled row keeps no text from an earlier item.
        helper.setText(R.id.company, StringSpecificationUtil.isIllegalData(item.getCompany()))
                .setText(R.id.identification_code, StringSpecificationUtil.isIllegalData(item.getIdentificationCode()))
                .setText(R.id.taxRating, StringSpecificationUtil.isIllegalData(item.getTaxRating()))
                .setText(R.id.year, StringSpecificationUtil.isIllegalData(item.getYear()));
    }
}
