/*
 * Binds VipListEntity items into advert rows and project rows, chosen per item by getAD() through
 * the delegate set in the constructor. A project row's title is styled through StringBuilderUtil
 * against the item's search words: grey when BidCacheUtil reports the id as read, red otherwise.
 * The row also shows the project number, area, type and an update date converted from epoch
 * seconds.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.VipListEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VipListAdapter extends BaseQuickAdapter<VipListEntity, BaseViewHolder> {


    public VipListAdapter(@Nullable List<VipListEntity> data) {
        super(data);
        // This must be set before the layouts are registered, since they are added to this same
        // delegate; super(data) passes no default layout.
        setMultiTypeDelegate(new MultiTypeDelegate<VipListEntity>() {
            @Override
            public int getItemType(VipListEntity entity) {
                //根据你的实体类来判断布局类型
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_viplist)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipListEntity item) {
        // Looked up before the branch; only the advert branch uses it.
        ImageView iv_ad = helper.getView(R.id.iv_list_ad);
        // An advert is drawn only when its content is non-empty; an advert row with empty content
        // goes to the else branch instead.
        if (helper.getItemViewType() == BaseADEntity.AD && ObjectUtils.isNotEmpty(item.getAdEntity().getContent())) {
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), iv_ad);
        } else {
            TextView textView = helper.getView(R.id.project_name);
            // The word list must be present and non-empty. Otherwise the title is styled with an
            // empty string in place of the words, keeping the same read or unread choice.
            if (ObjectUtils.isNotEmpty(item.getWord()) && item.getWord().size() != 0) {
                if (BidCacheUtil.isRead(item.getId())) {
                    textView.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getProject_name(), item.getWord(), "VIP"));
                } else {
                    textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getProject_name(), item.getWord(), "VIP"));
                }

            } else {
                if (BidCacheUtil.isRead(item.getId())) {
                    textView.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getProject_name(), "", "VIP"));
                } else {
                    textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getProject_name(), "", "VIP"));
                }
            }
            helper.setText(R.id.project_number, "项目编号：" + StringSpecificationUtil.isIllegalData(item.getProject_number()))
                    .setText(R.id.area, item.getArea())
                    .setText(R.id.type, item.getType())
                    .setText(R.id.project_update_time, TimeUtils.millis2String(item.getProject_update_time() * 1000L, new SimpleDateFormat("yyyy年MM月dd日",  Locale.CANADA)));
        }

    }
}
