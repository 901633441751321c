/*
 * Lists notice details by name and optional content in the item_adapter_noticedetail layout. When
 * an item has content, the content text, its container ll and the view separator are shown. When
 * it has none, both views are hidden.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.NoticeDetailEntity;

import java.util.List;

public class NoticeDetailAdapter extends BaseQuickAdapter<NoticeDetailEntity, BaseViewHolder> {

    public NoticeDetailAdapter(@Nullable List<NoticeDetailEntity> data) {
        super(R.layout.item_adapter_noticedetail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoticeDetailEntity item) {
        helper.setText(R.id.name, item.getName());
        // The content must be non-empty under ObjectUtils and not equal to "" to be shown. Either
        // failure hides ll and view together. Both branches set visibility, so a recycled row does
        // not keep the previous state.
        if (ObjectUtils.isNotEmpty(item.getContent()) && !item.getContent().equals("")) {
            helper.setText(R.id.content, item.getContent());
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
    }
}
