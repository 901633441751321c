/*
 * Binds the outward-investment entries of an annual report detail. Each row shows the invested
 * company name and its registration or credit code.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AnnualDetailEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AnnualDuiWaiAdapter extends BaseQuickAdapter<AnnualDetailEntity.CompanyDuiWaiBean.ListBeanX,BaseViewHolder> {

    public AnnualDuiWaiAdapter(@Nullable List<AnnualDetailEntity.CompanyDuiWaiBean.ListBeanX> data) {
        super(R.layout.item_adapter_reports_duiwai, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnnualDetailEntity.CompanyDuiWaiBean.ListBeanX item) {
        // The code is wrapped in a font tag and rendered through Html.fromHtml. So the label keeps
        // the view's own colour, and only the code takes the colour given in the markup. The
        // company name is set as-is, with no isIllegalData pass.
        helper.setText(R.id.investmentCompany, item.getInvestmentCompany())
                .setText(R.id.investmentCreditCode, Html.fromHtml(String.format("注册号/统一社会信用代码：<font color='#303133'>%s</font>",item.getInvestmentCreditCode())));
    }
}
