/*
 * Binds equity-change entries from an annual report detail. Each row shows a running row number,
 * the shareholder, the stake before and after the change, and the change date.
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

public class AnnualGuQuanAdapter extends BaseQuickAdapter<AnnualDetailEntity.CompanyGuQuanBean.ListBeanY, BaseViewHolder> {


    public AnnualGuQuanAdapter(@Nullable List<AnnualDetailEntity.CompanyGuQuanBean.ListBeanY> data) {
        super(R.layout.item_adapter_reports_guquan, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnnualDetailEntity.CompanyGuQuanBean.ListBeanY item) {
        // The row number is the holder's adapter position plus one, so the first bound row reads
        // "1". Appending "" turns the int into the text setText expects.
        helper.setText(R.id.position, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.stockShareholder, StringSpecificationUtil.isIllegalData(item.getStockShareholder()))
                .setText(R.id.stockBeforeChange,StringSpecificationUtil.isIllegalData(item.getStockBeforeChange()))
                .setText(R.id.stockAfterChange,StringSpecificationUtil.isIllegalData(item.getStockAfterChange()))
                .setText(R.id.stockChangeDate,StringSpecificationUtil.isIllegalData(item.getStockChangeDate()));
    }
}
