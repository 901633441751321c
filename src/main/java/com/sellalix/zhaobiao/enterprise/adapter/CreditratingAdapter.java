/*
 * Shows credit rating certificates in item_firm_creditrating rows. Each row has a short badge cut
 * from the company name, the full name, a fixed status label and the certificate details.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CreditratingEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class CreditratingAdapter extends BaseQuickAdapter<CreditratingEntity, BaseViewHolder> {


    public CreditratingAdapter(@Nullable List<CreditratingEntity> data) {
        super(R.layout.item_firm_creditrating, data);
    }

    /**
     * Math.min keeps substring within range: "AB" yields "AB", and a seven-character name yields
     * its first four characters. A null company name throws NullPointerException. Only
     * certificateStatus goes through isIllegalData; the other fields are set raw.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, CreditratingEntity item) {
        // The badge is at most the first four characters of the company name rendered as HTML.
        // The status text is fixed to 在业 for
        // every row.
        helper.setText(R.id.tv_reguser_name, Html.fromHtml(item.getCompanyName().substring(0, Math.min(4, item.getCompanyName().length()))))
                .setText(R.id.company, item.getCompanyName())
                .setText(R.id.tv_firm_status, "在业")
                .setText(R.id.creditRating, item.getCreditRating())
                .setText(R.id.certificateNo, item.getCertificateNo())
                .setText(R.id.issueDate, item.getIssueDate())
                .setText(R.id.validUntil, item.getValidUntil())
                .setText(R.id.certificateStatus,StringSpecificationUtil.isIllegalData(item.getCertificateStatus()));
    }
}
