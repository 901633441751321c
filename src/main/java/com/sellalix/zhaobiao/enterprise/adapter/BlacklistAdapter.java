/*
 * Binds each BlacklistEntity to one row of the item_firm_blacklist layout through
 * BaseQuickAdapter, which inflates the layout for each view holder and calls convert for every
 * bound position.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BlacklistEntity;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistEntity, BaseViewHolder> {


    public BlacklistAdapter(@Nullable List<BlacklistEntity> data) {
        super(R.layout.item_firm_blacklist, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlacklistEntity item) {
        // Both values go straight from the entity into their text views, with no placeholder
        // handling.
        helper.setText(R.id.xxtype, item.getXxtype())
                .setText(R.id.ah, item.getAh());
    }
}
