/*
 * Binds RedBadEntity rows to item_adapter_use with the same fields and formatting as
 * RedBadAdapter, but with a different row layout.
 */
package com.sellalix.zhaobiao.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.RedBadEntity;

import java.util.List;

public class UserRedBadAdapter extends BaseQuickAdapter<RedBadEntity, BaseViewHolder> {
    public UserRedBadAdapter(@Nullable List<RedBadEntity> data) {
        super(R.layout.item_adapter_use, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedBadEntity item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.money,"￥"+item.getMoney())
                .setText(R.id.xianzhi, item.getDoorSill())
                .setText(R.id.effectiveTime, "有限期至:"+item.getEffectiveTime());
        // The use button is the only child view that forwards taps; the listener gets the adapter
        // position, not the entity.
        helper.addOnClickListener(R.id.use);



    }
}
