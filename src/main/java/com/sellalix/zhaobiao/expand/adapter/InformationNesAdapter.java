/*
 * Lists news entries in the item_adapter_information layout, one title and one tag line per item.
 */
package com.sellalix.zhaobiao.expand.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.InfoNewsEntity;

import java.util.List;

/**
 * Description：资讯列表
 */
public class InformationNesAdapter extends BaseQuickAdapter<InfoNewsEntity, BaseViewHolder> {

    public InformationNesAdapter(@Nullable List<InfoNewsEntity> data) {
        super(R.layout.item_adapter_information, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoNewsEntity item) {
        // The second line is the tags followed by a space and the publish time, the same format as
        // the related news adapter.
        helper.setText(R.id.title, item.getTitle()).setText(R.id.tags, item.getTags() + " " + item.getPubTime());
    }
}
