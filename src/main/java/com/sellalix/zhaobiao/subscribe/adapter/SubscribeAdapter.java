/*
 * Binds subscription list rows of two kinds: entities whose getAD() is true use the ad layout and
 * show only an image, and the rest use the normal subscription layout. The type chosen by the
 * delegate in the constructor decides which branch of convert fills the row, so the two
 * registrations and the two branches must stay paired.
 */
package com.sellalix.zhaobiao.subscribe.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.RandomColor;

import java.util.List;

/**
 * 订阅列表
 */
public class SubscribeAdapter extends BaseQuickAdapter<CustomEntity, BaseViewHolder> {

    public SubscribeAdapter(List<CustomEntity> data) {
        super(data);
        //多布局适配器
        setMultiTypeDelegate(new MultiTypeDelegate<CustomEntity>() {
            @Override
            protected int getItemType(CustomEntity entity) {
                //根据你的实体类来判断布局类型
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        //绑定不同类型的布局
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_sub)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, CustomEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView ad = helper.getView(R.id.iv_list_ad);
            // The ad row passes the ad entity's content and the row's ImageView to
            // GlideImageLoader. getAdEntity() is not null-checked here.
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), ad);
        } else {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());
            TextView tvType = helper.getView(R.id.tv_type);
            // Types longer than four characters are cut to their first four: a six-character type
            // "ABCDEF" shows "ABCD". A type of exactly four characters, or an empty one, is shown
            // as it is.
            if (ObjectUtils.isNotEmpty(item.getType()) &&
                    item.getType().length() > 4) {
                tvType.setText(item.getType().substring(0, 4));
            } else {
                tvType.setText(item.getType());
            }
            tvType.setBackground(RandomColor.colorNum(mContext));
            helper.setText(R.id.tv_title, item.getWord());
            TextView tvAddr = helper.getView(R.id.tv_location);
            // Addresses longer than eight characters keep eight and gain "...": a ten-character
            // address shows eight characters followed by "...".
            if (ObjectUtils.isNotEmpty(item.getAddr()) && item.getAddr().length() > 8) {
                tvAddr.setText(item.getAddr().substring(0, 8) + "...");
            } else {
                tvAddr.setText(item.getAddr());
            }
            helper.setText(R.id.tv_preview, ObjectUtils.isEmpty(item.getTitles()) ? "暂无新的招标信息" : item.getTitles());
            TextView tvCount = helper.getView(R.id.tv_num);
            // The count view is removed from the layout (GONE) when the count is empty, so the row
            // does not keep a blank space for it.
            if (ObjectUtils.isNotEmpty(item.getCount())) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(item.getCount());
            } else {
                tvCount.setVisibility(View.GONE);
            }
            // Taps on the cancel view go to the adapter's child-click listener rather than the row
            // click.
            helper.addOnClickListener(R.id.tv_cancel);
        }
    }
}
