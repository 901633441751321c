/*
 * Binds the customer intelligence list, which mixes ad rows and company rows through a delegate
 * keyed on each item's ad flag. Ad rows load an image. Company rows style the company and book
 * names with the item's keywords. They use StringBuilderUtil's grey variant when BidCacheUtil
 * reports the nameId as read and the red variant otherwise. Only company rows register the phone
 * view for child clicks.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

/**
 * Description： 客户情报
 */
public class IntelligenceAdapter extends BaseQuickAdapter<IntelligenceDetailEntity, BaseViewHolder> {

    public IntelligenceAdapter(List<IntelligenceDetailEntity> data) {
        super(data);
        // Without a layout given to super, these two registrations are the whole mapping from item
        // type to layout.
        setMultiTypeDelegate(new MultiTypeDelegate<IntelligenceDetailEntity>() {
            @Override
            protected int getItemType(IntelligenceDetailEntity entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }else {
                    return BaseADEntity.NORMAL;
                }
            }
        });

        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_intelligence)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntelligenceDetailEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad) ;
            GlideImageLoader.displayImage(mContext,item.getAdEntity().getContent(),imageView);
        }else {

        TextView tv_summery = helper.getView(R.id.tv_summery);
        TextView tv_bid_title = helper.getView(R.id.tv_bid_title);
        // Read state is keyed by nameId, so both text views of a row always take the same colour
        // variant.
        if (BidCacheUtil.isRead(item.getNameId())) {
            // The company line passes the tag 企业名称, while the book name passes "0".
            tv_summery.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getCompany(), item.getKeyWords(), "企业名称"));
            tv_bid_title.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getBookName(), item.getKeyWords(), "0"));
        } else {
            tv_summery.setText(StringBuilderUtil.stringChangeRed(mContext, item.getCompany(), item.getKeyWords(), "企业名称"));
            tv_bid_title.setText(StringBuilderUtil.stringChangeRed(mContext, item.getBookName(), item.getKeyWords(), "0"));
        }
            // This registration sits inside the non-ad branch, so ad rows have no phone child
            // click.
            helper.addOnClickListener(R.id.tv_phone);
        }
    }
}
