/*
 * Lists unusable RedBadEntity vouchers, showing the name, the amount, the threshold text and the
 * expiry, and sends taps on use to the child click listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.RedBadEntity;

import java.util.List;

public class InvalidAdapter extends BaseQuickAdapter<RedBadEntity, BaseViewHolder> {



    public InvalidAdapter(@Nullable List<RedBadEntity> data) {
        super(R.layout.item_adapter_invalid, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedBadEntity item) {

        // The amount is prefixed with "￥", so 10 is shown as "￥10", and the expiry text is
        // prefixed with "有限期至:"; the threshold is shown unchanged.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.money, "￥"+item.getMoney())
                .setText(R.id.xianzhi,item.getDoorSill())
                .setText(R.id.effectiveTime, "有限期至:"+ item.getEffectiveTime());

        // The use button is wired even in this list, and the host decides what a tap does.
        helper.addOnClickListener(R.id.use);

    }
}
