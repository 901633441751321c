/*
 * Binds one grid cell of a module group: its name, an icon resource, a "new" marker, an optional
 * count badge and a selected state. EnterpriseModuleAdapter creates one instance of this adapter
 * for each group.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;

import java.util.List;

public class EnterpriseModuleItemAdapter extends BaseQuickAdapter<EnterpriseModuleItemEntity, BaseViewHolder> {

    public EnterpriseModuleItemAdapter(List<EnterpriseModuleItemEntity> datas) {
        super(R.layout.item_adapter_module_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, EnterpriseModuleItemEntity item) {
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setImageResource(R.id.iv_item_pic, item.getResId());
        TextView tv_new_word = helper.getView(R.id.tv_new_word);
        tv_new_word.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        TextView tv_count = helper.getView(R.id.tv_count);
        // isEmpty runs first, so equals is never called on a null count. A null, "" or "0" count
        // hides the badge, while "12" shows it in the item's text colour.
        if (ObjectUtils.isEmpty(item.getCount()) || item.getCount().equals("0")) {
            tv_count.setVisibility(View.GONE);
        } else {
            // Both branches set the visibility because holders are recycled: a badge hidden for
            // one item must be shown again for the next.
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setTextColor(item.getTxColor());
            tv_count.setText(item.getCount());
        }
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Sets hasData as the cell's selected state on every bind, so a reused cell never keeps
        // the previous item's state.
        ll_item.setSelected(item.getHasData());
    }
}
