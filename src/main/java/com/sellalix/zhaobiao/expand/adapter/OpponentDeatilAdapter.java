/*
 * Fills one fixed row layout per OpponentDetailEntity with the company name, creation time and
 * content, plus an optional notice-type label and a logo. An empty notice type hides the label,
 * and an empty logo falls back to a bundled default image.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.OpponentDetailEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class OpponentDeatilAdapter extends BaseQuickAdapter<OpponentDetailEntity, BaseViewHolder> {

    public OpponentDeatilAdapter(@Nullable List<OpponentDetailEntity> data) {
        super(R.layout.item_adapter_opponent_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OpponentDetailEntity item) {
        helper.setText(R.id.companyName, item.getCompanyName())
                .setText(R.id.creatTime, item.getCreateTime())
                .setText(R.id.content, item.getContent());
        // Both branches set visibility so a recycled row does not keep the label state of the
        // previous item.
        if(ObjectUtils.isNotEmpty(item.getNoticeType())){
            helper.setText(R.id.noticeType, item.getNoticeType());
            helper.getView(R.id.noticeType).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.noticeType).setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.logo);
        if(ObjectUtils.isNotEmpty(item.getLogo())){
            GlideImageLoader.displayImage(mContext, item.getLogo(), imageView);
        }else {
            // Setting the default resource also replaces any image a recycled row still shows from
            // an item that had a logo.
            imageView.setImageResource(R.mipmap.ic_company_default);
        }
    }
}
