/*
 * Shows a list of annual reports, one row per AnnualListEntity, with the report's year as the only
 * bound field.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AnnualListEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AnnualAdapter extends BaseQuickAdapter<AnnualListEntity, BaseViewHolder> {



    public AnnualAdapter(@Nullable List<AnnualListEntity> data) {
        super(R.layout.item_adapter_annual, data);

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, AnnualListEntity item) {

        // The label is built by string concatenation, so a null year shows as "null年度报告".
        helper.setText(R.id.year, item.getYearYyyy()+"年度报告");
    }

}
