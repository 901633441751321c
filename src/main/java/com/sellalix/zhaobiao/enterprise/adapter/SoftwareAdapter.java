package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SoftwarecopyEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class SoftwareAdapter extends BaseQuickAdapter<SoftwarecopyEntity, BaseViewHolder> {

    public SoftwareAdapter(@Nullable List<SoftwarecopyEntity> data) {
        super(R.layout.item_adapter_software_copyright, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SoftwarecopyEntity item) {
        // All six fields, including full name, abbreviation and version, pass through
        // StringSpecificationUtil.isIllegalData before reaching their views.
        helper.setText(R.id.full_name, StringSpecificationUtil.isIllegalData(item.getFullName()))
                .setText(R.id.register, StringSpecificationUtil.isIllegalData(item.getRegister()))
                .setText(R.id.abbreviation, StringSpecificationUtil.isIllegalData(item.getAbbreviation()))
                .setText(R.id.classification, StringSpecificationUtil.isIllegalData(item.getClassification()))
                .setText(R.id.version, StringSpecificationUtil.isIllegalData(item.getVersion()))
                .setText(R.id.publish_date, StringSpecificationUtil.isIllegalData(item.getPublishDate()))
        ;
    }
}
