/*
 * Binds CityEntity rows to the item_adapter_addarea layout, showing each short name and mirroring
 * the entity's select flag onto the row view.
 */
package com.sellalix.zhaobiao.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CityEntity;

import java.util.List;

public class AddAreaAdapter extends BaseQuickAdapter<CityEntity,BaseViewHolder> {


    public AddAreaAdapter(@Nullable List<CityEntity> data) {
        super(R.layout.item_adapter_addarea,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityEntity item) {

        // The select flag is read only when the row is bound, so after toggling it the row must be
        // rebound before the selected state changes on screen.
        helper.setText(R.id.tv_name,item.getShortName())
                .itemView.setSelected(item.isSelect());

    }
}
