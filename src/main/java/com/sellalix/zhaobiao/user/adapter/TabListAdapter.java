/*
 * Binds tab entities to item_tender_unselect rows, showing each name and marking the liner
 * container selected when the entity's select flag is true.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TabEntity;

import java.util.List;

public class TabListAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {

    public TabListAdapter(@Nullable List<TabEntity> data) {
        super(R.layout.item_tender_unselect, data);
    }


    @Override
    public void convert(BaseViewHolder helper, TabEntity item) {
        helper.setText(R.id.text, item.getName());
        LinearLayout liner = helper.getView(R.id.liner);
        // Selection is read only from the entity, so switching tabs means updating the flags and
        // refreshing the adapter.
        liner.setSelected(item.isSelect());
    }
}
