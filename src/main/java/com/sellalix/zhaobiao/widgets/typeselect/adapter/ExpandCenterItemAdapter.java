/*
 * Binds each ExpandTypeEntity of the list into an item_adapter_select_center_type row. The row
 * shows the entity's name and copies its select flag onto both the text and its surrounding
 * layout, so one flag drives the selected look of the whole row.
 */
package com.sellalix.zhaobiao.widgets.typeselect.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;

import java.util.List;

/**
 * @Description 展开的查询的adapter
 */
public class ExpandCenterItemAdapter extends BaseQuickAdapter<ExpandTypeEntity, BaseViewHolder> {

    public ExpandCenterItemAdapter(List<ExpandTypeEntity> data) {
        super(R.layout.item_adapter_select_center_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpandTypeEntity item) {
        TextView tvType = helper.getView(R.id.tv_type_content);
        RelativeLayout RelativeLayoutType = helper.getView(R.id.rl_type_content);
        tvType.setText(item.getName());

        // Both branches set the state, because a recycled row would otherwise keep the highlight
        // of the item it showed before.
        if (item.isSelect()) {
            tvType.setSelected(true);
            RelativeLayoutType.setSelected(true);
        } else {
            tvType.setSelected(false);
            RelativeLayoutType.setSelected(false);
        }

    }
}
