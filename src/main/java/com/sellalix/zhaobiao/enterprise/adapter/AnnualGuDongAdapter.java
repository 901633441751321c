/*
 * Binds the shareholder contribution entries of an annual report detail to the shareholder item
 * layout. Each row fills eight text views from one ListBean. Every value passes through
 * StringSpecificationUtil.isIllegalData before it is set.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AnnualDetailEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AnnualGuDongAdapter extends BaseQuickAdapter<AnnualDetailEntity.CompanyGuDongBean.ListBean , BaseViewHolder> {


    public AnnualGuDongAdapter(@Nullable List<AnnualDetailEntity.CompanyGuDongBean.ListBean> data) {
        super(R.layout.item_adapter_reports_shareholder, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnnualDetailEntity.CompanyGuDongBean.ListBean item) {
        // The subscribed and paid contributions each have three parts, date, amount and method,
        // bound to matching view pairs. The chain ends with the shareholder-name and company-name
        // views, each fed from its own getter. When changing this mapping, check each view id
        // against the getter it reads, because the getter names and the view ids do not line up
        // one-to-one for those two fields.
        helper.setText(R.id.companyName, StringSpecificationUtil.isIllegalData(item.getContributiveInitiator()))
                .setText(R.id.subcribeContributiveDate, StringSpecificationUtil.isIllegalData(item.getSubcribeContributiveDate()))
                .setText(R.id.paidContributiveDate,StringSpecificationUtil.isIllegalData(item.getPaidContributiveDate()))
                .setText(R.id.subcribeContributiveLimit,StringSpecificationUtil.isIllegalData(item.getSubcribeContributiveLimit()))
                .setText(R.id.paidContributiveLimit,StringSpecificationUtil.isIllegalData(item.getPaidContributiveLimit()))
                .setText(R.id.subcribeContributiveWay,StringSpecificationUtil.isIllegalData(item.getSubcribeContributiveWay()))
                .setText(R.id.paidContributiveWay,StringSpecificationUtil.isIllegalData(item.getPaidContributiveWay()))
                .setText(R.id.contributiveInitiator,StringSpecificationUtil.isIllegalData(item.getCompanyName()));
    }
}
