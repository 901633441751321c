/*
 * Shows customer rows from the item_adapter_customer layout. convert sets no per-item values, so
 * every row displays that layout's content as it is.
 */
package com.sellalix.zhaobiao.expand.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MaillistEntity;

import java.util.List;

/**
 * Description： 客户列表
 */
public class CustomerAdapter extends BaseQuickAdapter<MaillistEntity, BaseViewHolder> {


    public CustomerAdapter(@Nullable List<MaillistEntity> data) {
        super(R.layout.item_adapter_customer, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaillistEntity item) {
    }
}
