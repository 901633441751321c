/*
 * Binds IntelligenceDetailEntity items into the same item_adapter_certificate layout that
 * CertificateAdapter uses.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;

import java.util.List;

public class CredentialAdapter extends BaseQuickAdapter<IntelligenceDetailEntity, BaseViewHolder> {

    public CredentialAdapter(@Nullable List<IntelligenceDetailEntity> data) {
        super(R.layout.item_adapter_certificate, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IntelligenceDetailEntity item) {
        // Values are set raw, without isIllegalData. The ids book_name, opening_date, effective_at
        // and code must all exist in that shared layout.
        helper.setText(R.id.book_name, item.getBookName())
                .setText(R.id.opening_date, item.getOpeningDate())
                .setText(R.id.effective_at, item.getEffectiveAt())
                .setText(R.id.code, item.getCode());
    }
}
