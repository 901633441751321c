/*
 * Binds a list of AllTypeEntity records to the administrative item layout, one row per record. It
 * fills four text fields, and each value first passes through
 * StringSpecificationUtil.isIllegalData.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class AdministativeAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {


    public AdministativeAdapter(List<AllTypeEntity> data) {
        super(R.layout.item_adapter_administrative, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        // The name, decision date, office number and type each go to their own view, in a chain
        // that uses the same BaseViewHolder for every call.
        helper.setText(R.id.name, StringSpecificationUtil.isIllegalData(item.getName()))
                .setText(R.id.decide_date, StringSpecificationUtil.isIllegalData(item.getDecide_date()))
                .setText(R.id.office_no, StringSpecificationUtil.isIllegalData(item.getOffice_no()))
                .setText(R.id.type_one, StringSpecificationUtil.isIllegalData(item.getType_one()));
    }
}
