/*
 * Binds each ExpandTypeEntity into an item_adapter_push_time row. The row shows the name and
 * mirrors the entity's select flag onto both the text and its enclosing layout, so the whole row
 * is drawn as selected or not.
 */
package com.sellalix.zhaobiao.widgets.typeselect.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;

import java.util.List;

public class ExpandPushTimeAdapter extends BaseQuickAdapter<ExpandTypeEntity, BaseViewHolder> {
    public ExpandPushTimeAdapter(List<ExpandTypeEntity> data) {
        super(R.layout.item_adapter_push_time, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpandTypeEntity item) {
        TextView tvType = helper.getView(R.id.tv_type_content);
        RelativeLayout RelativeLayoutType = helper.getView(R.id.rl_type_content);
        tvType.setText(item.getName());

        // The state is written in both branches so a reused row never keeps the highlight of its
        // previous item.
        if (item.isSelect()) {
            tvType.setSelected(true);
            RelativeLayoutType.setSelected(true);
        } else {
            tvType.setSelected(false);
            RelativeLayoutType.setSelected(false);
        }

    }
}
