/*
 * Lists shareholders with the same one-character avatar rule as MemberAdapter. The row then shows
 * the name, the getAmountInvested value in the proportion view and the getMoneyRenjiao value in
 * the money view, all set without isIllegalData.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ShareholderEntity;

import java.util.List;

public class ShareholderAdapter extends BaseQuickAdapter<ShareholderEntity, BaseViewHolder> {

    public ShareholderAdapter(@Nullable List<ShareholderEntity> data) {
        super(R.layout.item_adapter_shareholder, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareholderEntity item) {
        // For example "AB" gives "A", and an empty name is shown as is. getName() must be
        // non-null, since length() is called on it.
        if (item.getName().length() > 1) {
            helper.setText(R.id.head_portrait, item.getName().substring(0, 1));
        } else {
            helper.setText(R.id.head_portrait, item.getName());
        }
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.proportion,item.getAmountInvested());
        helper.setText(R.id.money,item.getMoneyRenjiao());
    }
}
