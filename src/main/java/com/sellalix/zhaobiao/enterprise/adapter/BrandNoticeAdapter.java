/*
 * Displays notices in item_adapter_brand_notice rows. Each BrandNoticeEntity fills one title line
 * plus six detail fields.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BrandNoticeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BrandNoticeAdapter extends BaseQuickAdapter<BrandNoticeEntity, BaseViewHolder> {

    public BrandNoticeAdapter(@Nullable List<BrandNoticeEntity> data) {
        super(R.layout.item_adapter_brand_notice, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrandNoticeEntity item) {
        // The title is the literal 商标公告 joined with the raw date value, skipping isIllegalData, so
        // a null date appends the text "null". A date value D gives 商标公告D, while the separate
        // dateVal view shows the filtered value.
        helper.setText(R.id.name, "商标公告"+item.getDateVal())
                .setText(R.id.issueVal, StringSpecificationUtil.isIllegalData(item.getIssueVal()))
                .setText(R.id.dateVal, StringSpecificationUtil.isIllegalData(item.getDateVal()))
                .setText(R.id.typeVal, StringSpecificationUtil.isIllegalData(item.getTypeVal()))
                .setText(R.id.registerNum, StringSpecificationUtil.isIllegalData(item.getRegisterNum()))
                .setText(R.id.applicant, StringSpecificationUtil.isIllegalData(item.getApplicant()))
                .setText(R.id.brandName, StringSpecificationUtil.isIllegalData(item.getBrandName()));
    }
}
