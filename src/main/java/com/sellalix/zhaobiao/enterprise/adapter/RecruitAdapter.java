/*
 * Binds job postings from RecruitEntity to item_adapter_recruitmentdata: post, salary, city,
 * creation date, required experience and head count, each through isIllegalData. The city value is
 * written into the view with id postal_address. All six views are overwritten on each bind, so
 * recycled rows never show stale posting data.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.RecruitEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class RecruitAdapter extends BaseQuickAdapter<RecruitEntity, BaseViewHolder> {

    public RecruitAdapter(@Nullable List<RecruitEntity> data) {
        super(R.layout.item_adapter_recruitmentdata, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecruitEntity item) {
        helper.setText(R.id.post, StringSpecificationUtil.isIllegalData(item.getPost()))
                .setText(R.id.salary, StringSpecificationUtil.isIllegalData(item.getSalary()))
                .setText(R.id.postal_address, StringSpecificationUtil.isIllegalData(item.getCity()))
                .setText(R.id.create_at, StringSpecificationUtil.isIllegalData(item.getCreateAt()))
                .setText(R.id.experience, StringSpecificationUtil.isIllegalData(item.getExperience()))
                .setText(R.id.number, StringSpecificationUtil.isIllegalData(item.getNumber()))
        ;
    }
}
