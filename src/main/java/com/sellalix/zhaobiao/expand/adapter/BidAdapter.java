/*
 * Binds tender rows and ad rows, picking the layout from each entry's getAD flag. A normal row's
 * title is highlighted by the keyword list, the single word, or a body-match suffix. It is styled
 * grey or red by whether its esMetadataId is in the read cache. Area, time, money and a trimmed
 * content summary follow. The summary uses the keyword list when one exists, else the word.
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
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.ArrayList;
import java.util.List;

public class BidAdapter extends BaseQuickAdapter<HomeTenderEntity, BaseViewHolder> {
    public BidAdapter(List<HomeTenderEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeTenderEntity>() {
            @Override
            public int getItemType(HomeTenderEntity mHomeTenderEntity) {
                if (mHomeTenderEntity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTenderEntity item) {
        ImageView adImg = helper.getView(R.id.iv_list_ad);
        // Only AD rows with non-empty ad content take the image branch; every other row goes on to
        // the text binding.
        if (helper.getItemViewType() == BaseADEntity.AD && ObjectUtils.isNotEmpty(item.getAdEntity().getContent())) {
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), adImg);
        } else {
            TextView title = helper.getView(R.id.tv_bid_title);
            List<String> ikWord = item.getIkWord();
            // Exact "2" selects title highlighting; with no keyword list the single word is
            // highlighted instead.
            if (ObjectUtils.isNotEmpty(item.getIsShowWordInContent()) && item.getIsShowWordInContent().equals("2")) {
                if (ikWord == null || ikWord.size() == 0) {
                    if (BidCacheUtil.isRead(item.getEsMetadataId())) {
                        title.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), item.getWord(), item.getType()));
                    } else {
                        title.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), item.getWord(), item.getType()));
                    }
                } else {
                    // Copies the list before adding, so the entity's own keyword list is left
                    // unchanged for the summary check below.
                    ikWord = new ArrayList<>(ikWord);
                    // Adds both cases of PPP to the highlight set, e.g. ["road"] becomes ["road",
                    // "PPP", "ppp"].
                    ikWord.add("PPP");
                    ikWord.add("ppp");
                    if (BidCacheUtil.isRead(item.getEsMetadataId())) {
                        title.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), ikWord, item.getType()));
                    } else {
                        title.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), ikWord, item.getType()));
                    }
                }

            } else {
                if (BidCacheUtil.isRead(item.getEsMetadataId())) {
                    title.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), "", "[" + item.getWord() + "在正文中]", item.getType()));
                } else {
                    title.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), "", "[" + item.getWord() + "在正文中]", item.getType()));
                }
            }
            helper.setText(R.id.tv_tender_local, ObjectUtils.isEmpty(item.getAddress()) ? "全国" : item.getAddress())
                    .setText(R.id.tv_time, item.getCreateTime());
            TextView amount = helper.getView(R.id.tv_tender_money);
            String money = item.getMoney();
            // Only empty, 0.00 and 0 hide the amount; any other string is shown as given.
            if (ObjectUtils.isNotEmpty(money) && !money.equals("0.00") && !money.equals("0")) {
                amount.setVisibility(View.VISIBLE);
                amount.setText(money);
            } else {
                amount.setVisibility(View.GONE);
            }
            TextView summery = helper.getView(R.id.tv_summery);
            if (ObjectUtils.isNotEmpty(item.getContent())) {
                summery.setVisibility(View.VISIBLE);
                // The content is trimmed and prefixed with "...", e.g. "  bridge works " shows as
                // "...bridge works".
                summery.setText(StringBuilderUtil.getHighlightString("..." + item.getContent().trim(), item.getWord()));
            } else {
                summery.setVisibility(View.GONE);
            }
            // When a keyword list exists, this replaces the single-word highlight set just above,
            // using the original list without the PPP entries.
            if (item.getIkWord() != null && item.getIkWord().size() != 0 && ObjectUtils.isNotEmpty(item.getContent())) {
                summery.setText(StringBuilderUtil.getHighlightStringAll("..." + item.getContent().trim(), item.getIkWord()));
            }


        }
    }
}
