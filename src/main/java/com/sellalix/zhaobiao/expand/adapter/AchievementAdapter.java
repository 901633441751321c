/*
 * Shows achievement records with ad rows mixed in. A multi-type delegate picks the ad layout for
 * entries whose getAD is true and the achievement layout otherwise. convert then checks the
 * holder's view type and binds either an ad image or the company, title, amount, address and time.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.AchievementEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class AchievementAdapter extends BaseQuickAdapter<AchievementEntity, BaseViewHolder> {


    /**
     * 设置item的类型
     * 在convert方法里面来绑定数据
     */
    public AchievementAdapter(List<AchievementEntity> data) {
        super(data);
        // Each type returned here is paired with a layout by the registrations that follow, so the
        // two must use the same constants.
        setMultiTypeDelegate(new MultiTypeDelegate<AchievementEntity>() {
            @Override
            public int getItemType(AchievementEntity mAnnounceEntity) {
                if (mAnnounceEntity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;

            }
        });
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_achievement)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, AchievementEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            // The ad entity's content is passed to the image loader as the image source.
            ImageView ivListAd = ((ImageView) helper.getView(R.id.iv_list_ad));
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), ivListAd);
        } else {
            TextView companyName = (TextView) helper.getView(R.id.company);
            TextView winningTitle = (TextView) helper.getView(R.id.winningTitle);
            // Read state here is keyed by the winning title rather than an md5, so rows with equal
            // titles turn grey together.
            if (BidCacheUtil.isRead(item.getWinningTitle())) {
                companyName.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getWin_company(), item.getIkWord(), "0"));
                winningTitle.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getTitle(), item.getIkWord(), "业绩"));
            } else {
                companyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getWin_company(), item.getIkWord(), "0"));
                winningTitle.setText(StringBuilderUtil.stringChangeRed(mContext, item.getTitle(), item.getIkWord(), "业绩"));
            }
            TextView winningAmount = (TextView) helper.getView(R.id.winningAmount);
            // Hides the amount when it is empty or spelled 0, 0.0 or 0.00. Any other value is
            // shown with 万 appended, e.g. "12.5" becomes "12.5万".
            if (ObjectUtils.isNotEmpty(item.getMoney()) && !item.getMoney().equals("0") && !item.getMoney().equals("0.0") && !item.getMoney().equals("0.00")) {
                winningAmount.setVisibility(View.VISIBLE);
                winningAmount.setText(item.getMoney() + "万");
            } else {
                // Visibility is set in both branches so a recycled row does not keep the previous
                // item's state.
                winningAmount.setVisibility(View.GONE);
            }
            // The winningNum view receives the address, not a number.
            helper.setText(R.id.winningNum, item.getAddress())
                    .setText(R.id.winTime, item.getCreateTime());
        }
    }

}
