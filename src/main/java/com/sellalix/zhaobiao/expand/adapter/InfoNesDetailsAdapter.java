/*
 * Lists related news entries on a news detail screen, reusing the item_adapter_information layout
 * of the main news list.
 */
package com.sellalix.zhaobiao.expand.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.InfoNewsDeatilEntity;

import java.util.List;

/**
 * Description：相关资讯，咨询详情
 */
public class InfoNesDetailsAdapter extends BaseQuickAdapter<InfoNewsDeatilEntity.CatListBean, BaseViewHolder> {

    public InfoNesDetailsAdapter(@Nullable List<InfoNewsDeatilEntity.CatListBean> data) {
        super(R.layout.item_adapter_information, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoNewsDeatilEntity.CatListBean item) {
        // Tags and publish time share one view, separated by a single space. Tags "a" with time
        // "b" show "a b".
        helper.setText(R.id.title, item.getTitle()).setText(R.id.tags, item.getTags() + " " + item.getPubTime());
    }


}
