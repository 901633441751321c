/*
 * Lists company members, each with a one-character avatar, full name and job title.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MemberEntity;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    public MemberAdapter(@Nullable List<MemberEntity> data) {
        super(R.layout.item_adapter_memberinfo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberEntity item) {
        // Names longer than one character are cut to the first one, so "AB" gives "A"; a
        // one-character or empty name is shown whole. getName() must be non-null, since length()
        // is called on it.
        if (item.getName().length() > 1) {
            helper.setText(R.id.head_portrait, item.getName().substring(0, 1));
        } else {
            helper.setText(R.id.head_portrait, item.getName());
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.title, item.getJob());
    }
}
