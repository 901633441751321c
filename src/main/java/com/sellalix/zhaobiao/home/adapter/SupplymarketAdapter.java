/*
 * Binds supply-and-demand market entries into rows with creation time, industry, area, an optional
 * amount and a styled title. The title is grey once the entry's id is recorded as read and red
 * otherwise. The entry type picks the label passed to the styling helper: type 1 gets 供应 and any
 * other value gets 需求.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SupplymarketEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class SupplymarketAdapter extends BaseQuickAdapter<SupplymarketEntity, BaseViewHolder> {
    public SupplymarketAdapter(@Nullable List<SupplymarketEntity> data) {
        super(R.layout.item_adapter_supplymarket, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SupplymarketEntity item) {
        helper.setText(R.id.creatTime, item.getCreatTime()).setText(R.id.industry, item.getIndustry())
                .setText(R.id.area, item.getArea());
        TextView amount = (TextView) helper.getView(R.id.money);
        // The amount is hidden only when it is exactly "" or "0", so for example "0.00" is still
        // displayed. The money string must be non-null because equals is called on it.
        if ((!item.getMoney().equals("")) && !item.getMoney().equals("0")) {
            amount.setText(item.getMoney());
            amount.setVisibility(View.VISIBLE);
        } else {
            amount.setVisibility(View.GONE);
        }
        TextView title = (TextView) helper.getView(R.id.title);
        // The numeric id is turned into a string so it can be looked up in the same read cache the
        // tender list uses.
        String id = item.getId() + "";
        if (BidCacheUtil.isRead(id)) {
            // The branches differ only in the label. Types 0 and 2, for example, both get 需求.
            if (item.getType() == 1) {
                CharSequence s = StringBuilderUtil.stringChangeGrey(mContext,
                        item.getTitle(), item.getKeyWord(), "供应");
                title.setText(s);
            } else {
                CharSequence s = StringBuilderUtil.stringChangeGrey(mContext,
                        item.getTitle(), item.getKeyWord(), "需求");
                title.setText(s);
            }
        } else {
            if (item.getType() == 1) {
                CharSequence s = StringBuilderUtil.stringChangeRed(mContext,
                        item.getTitle(), item.getKeyWord(), "供应");
                title.setText(s);
            } else {
                CharSequence s = StringBuilderUtil.stringChangeRed(mContext,
                        item.getTitle(), item.getKeyWord(), "需求");
                title.setText(s);
            }
        }

    }
}
