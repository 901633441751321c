/*
 * Renders followed tenders mixed with ad slots. A MultiTypeDelegate maps each HomeTenderEntity to
 * the AD or NORMAL view type from getAD, each type gets its own layout, and convert branches on
 * the holder's view type. Ad rows load the ad content through GlideImageLoader. Normal rows colour
 * the title by read state, fill address and time, and show money and a highlighted summary only
 * when present. Taps on tv_phone go to the child click listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class FollowBidAdapter extends BaseQuickAdapter<HomeTenderEntity, BaseViewHolder> {


    public FollowBidAdapter( List<HomeTenderEntity> list) {

        // The list-only super call leaves layout choice to the delegate registered below, which is
        // why the delegate is installed before registerItemType.
        super(list);

        //添加不同ViewType类型
        setMultiTypeDelegate(new MultiTypeDelegate<HomeTenderEntity>() {

            @Override
            public int getItemType(HomeTenderEntity entity) {

                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });

        //为不同类型的ViewType，绑定不同布局
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);

    }


    @Override
    public void convert(BaseViewHolder helper, HomeTenderEntity item) {


        // Binding follows the inflated view type, and unknown types fall into the normal branch.
        switch (helper.getItemViewType()) {
            case BaseADEntity.AD:

                ImageView imageAd = helper.getView(R.id.iv_list_ad);
                GlideImageLoader.displayImage(mContext, item.getAdEntity()
                        .getContent(), imageAd);

                break;
            case BaseADEntity.NORMAL:
            default:
                TextView titleTv = helper.getView(R.id.tv_bid_title);

                //判断是否已读
                if (BidCacheUtil.isRead(item.getEsMetadataId())) {
                    titleTv.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), item.getWord(), item.getType()));
                } else {
                    titleTv.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), item.getWord(), item.getType()));
                }

                // An empty address falls back to "全国".
                helper.setText(R.id.tv_tender_local, ObjectUtils.isEmpty(item.getAddress()) ? "全国" : item.getAddress())
                        .setText(R.id.tv_time, item.getCreateTime());

                TextView textView = helper.getView(R.id.tv_tender_money);
                String money = item.getMoney();
                // Only "0.00" and "0" count as zero here, so a value such as "0万元" is still shown;
                // visibility is reset in both branches for recycled rows.
                if (ObjectUtils.isNotEmpty(money) && !money.equals("0.00") && !money.equals("0")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(money);
                } else {
                    textView.setVisibility(View.GONE);
                }

                TextView textView2 = helper.getView(R.id.tv_summery);
                String content = item.getContent();
                if (ObjectUtils.isNotEmpty(content)) {
                    textView2.setVisibility(View.VISIBLE);
                    // The content is trimmed and prefixed with "...", so "  abc " becomes
                    // "...abc", and then the search word is highlighted in it.
                    textView2.setText(StringBuilderUtil.getHighlightString("..." + content.trim(), item.getWord()));
                } else {
                    textView2.setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.tv_phone);

                break;
        }

    }
}
