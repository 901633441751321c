/*
 * Lists an enterprise's bid records, mixed with advertisement rows. A MultiTypeDelegate picks the
 * layout for each item from its AD flag, and convert then fills either the ad image or the bid
 * fields. The bid title is coloured according to whether BidCacheUtil has marked that bid id as
 * read.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class BidEnterpriseAdapter extends BaseQuickAdapter<EnterpriseBidEntity, BaseViewHolder> {

    public BidEnterpriseAdapter(List<EnterpriseBidEntity> enterpriseBidEntities) {
        // No layout is passed to super, because both layouts are registered per item type just
        // below. Every item type that getItemType can return must be registered there, or no
        // layout exists for it.
        super(enterpriseBidEntities);
        setMultiTypeDelegate(new MultiTypeDelegate<EnterpriseBidEntity>() {
            @Override
            public int getItemType(EnterpriseBidEntity entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid_enterprise)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }


    @Override
    public void convert(BaseViewHolder helper, EnterpriseBidEntity item) {
        // The branch keys on the holder's view type rather than the item flag, so the ids used
        // here always exist in the layout that was inflated.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), imageView);
        } else {
            helper.setText(R.id.tv_purchaser, item.getPurchase())
                    .setText(R.id.tv_pub_time, item.getCreateTime());
            TextView tvContent = helper.getView(R.id.tv_bid_name);
            // The read-state lookup uses the id converted to a string. A read bid gets the grey
            // title variant and an unread one the red variant. The title is trimmed before it is
            // passed in with the item type.
            if (BidCacheUtil.isRead(item.getId() + "")) {
                tvContent.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getTitle().trim(), "", item.getType()));
            } else {
                tvContent.setText(StringBuilderUtil.stringChangeRed(mContext, item.getTitle().trim(), "", item.getType()));
            }
        }
    }
}
