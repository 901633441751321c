/*
 * Shows credential records in item_adapter_certificate rows, binding four fields from each
 * CredentialEntity.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CredentialEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<CredentialEntity, BaseViewHolder> {

    public CertificateAdapter(@Nullable List<CredentialEntity> data) {
        super(R.layout.item_adapter_certificate, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CredentialEntity item) {
        // Each value is filtered through isIllegalData. CredentialAdapter binds the same four view
        // ids of this layout from IntelligenceDetailEntity, so changes to the layout affect both
        // adapters.
        helper.setText(R.id.book_name, StringSpecificationUtil.isIllegalData(item.getBookName()))
                .setText(R.id.code, StringSpecificationUtil.isIllegalData(item.getCode()))
                .setText(R.id.opening_date, StringSpecificationUtil.isIllegalData(item.getOpeningDate()))
                .setText(R.id.effective_at, StringSpecificationUtil.isIllegalData(item.getEffectiveAt()));
    }
}
