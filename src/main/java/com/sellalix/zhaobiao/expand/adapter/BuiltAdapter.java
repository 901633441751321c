/*
 * Binds the home bid list, mixing ad rows with bid rows through the same ad-flag delegate pattern.
 * Ad rows show an image. Bid rows build a styled title from the project name, the item's word and
 * a tag chosen by its code, using the grey variant for ids BidCacheUtil marks as read and red
 * otherwise. Time, approval type and area are set as plain text after the title.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.BuiltEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

/**
 * Description： 首页标讯列表
 */
public class BuiltAdapter extends BaseQuickAdapter<BuiltEntity, BaseViewHolder> {

    public BuiltAdapter(List<BuiltEntity> data) {
        super(data);
        // Item type comes only from getAD. Each returned type needs its own registered layout,
        // because super receives no default layout.
        setMultiTypeDelegate(new MultiTypeDelegate<BuiltEntity>() {
            @Override
            protected int getItemType(BuiltEntity entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_home_built)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad) ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuiltEntity item) {

        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad) ;
            GlideImageLoader.displayImage(mContext,item.getAdEntity().getContent(),imageView);
        }else {

        TextView tv_bidTitle = helper.getView(R.id.tv_bid_title);
        // The read check here uses getId, unlike other adapters that key on md5 or nameId.
        if (BidCacheUtil.isRead(item.getId())) {
            // The code picks the tag handed to StringBuilderUtil: code 0 gives 中央 and code 1 gives
            // 地方. Any other value, such as 2 or -1, gives an empty tag.
            if (item.getCode() == 0) {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),item.getWord(),"中央"));
            } else if (item.getCode() == 1) {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),item.getWord(),"地方"));
            } else {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),item.getWord(),""));
            }
        }else {
            if (item.getCode() == 0) {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),item.getWord(),"中央"));
            } else if (item.getCode() == 1) {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),item.getWord(),"地方"));
            } else {
                tv_bidTitle.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),item.getWord(),""));
            }
        }
        // The approval type name is shown in the tv_tender_money view. An area that is empty, or
        // exactly one space, is replaced by 全国. For example, " " shows 全国, but "  " with two
        // spaces is shown as it is.
        helper.setText(R.id.tv_time,item.getSubTime())
                .setText(R.id.tv_tender_money,item.getApprovalTypeName())
                .setText(R.id.tv_tender_local, ObjectUtils.isEmpty(item.getAreaInfo()) || item.getAreaInfo().equals(" ")  ? "全国" : item.getAreaInfo());

        }
    }
}
