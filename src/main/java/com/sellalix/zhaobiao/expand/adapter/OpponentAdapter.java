/*
 * Binds a list of OpponentEntity items into two row layouts, advert rows and company rows. The
 * constructor installs a MultiTypeDelegate that maps each item's getAD() flag to BaseADEntity.AD
 * or NORMAL, then registers one layout per type. convert reads the holder's view type to decide
 * which views to fill. Company rows show the name, styled against getWord() when a word is
 * present, the notice type with a fallback text, and either a logo image or a short text badge.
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
import com.sellalix.zhaobiao.bean.OpponentEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.RandomColor;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OpponentAdapter extends BaseQuickAdapter<OpponentEntity, BaseViewHolder> {

    public OpponentAdapter(List<OpponentEntity> data) {
        super(data);
        // The delegate must be set before getMultiTypeDelegate() is called below, because the
        // layouts are registered on this same object; super(data) supplies no layout of its own.
        setMultiTypeDelegate(new MultiTypeDelegate<OpponentEntity>() {
            @Override
            public int getItemType(OpponentEntity entity) {
                //根据你的实体类来判断布局类型
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_opponent)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OpponentEntity item) {
        // The view type here is the one the delegate chose, so an item whose getAD() is true
        // always reaches this branch and uses the item_list_ad layout.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView iv_ad = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), iv_ad);
        } else {
            helper.setText(R.id.tv_company_name, item.getCompanyName());
            helper.setText(R.id.tv_company_activity, item.getNoticeType());
            helper.setText(R.id.tv_activity_time, item.getCreateTime());
            TextView tv_companyName = helper.getView(R.id.tv_company_name);
            // The plain name set a few lines above is replaced with the styled text from
            // stringChangeRed only when a search word is present.
            if (ObjectUtils.isNotEmpty(item.getWord())) {
                tv_companyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getCompanyName(), item.getWord(), "0"));
            }
            TextView tv_company_activity = helper.getView(R.id.tv_company_activity);
            // An empty notice type shows "暂无变更" instead of a blank label, overriding the text set
            // earlier on the same view.
            if (item.getNoticeType().equals("")) {
                tv_company_activity.setText("暂无变更");
            } else {
                tv_company_activity.setText(item.getNoticeType());
            }
            ImageView iv_portrait = helper.getView(R.id.iv_portrait);
            TextView type = helper.getView(R.id.tv_type);
            // Exactly one of the logo image and the text badge is visible in each row; because
            // rows are recycled, both branches set both visibilities.
            if (ObjectUtils.isNotEmpty(item.getLogo())) {
                GlideImageLoader.displayImage(mContext, item.getLogo(), iv_portrait);
                iv_portrait.setVisibility(View.VISIBLE);
                type.setVisibility(View.GONE);
            } else {
                // The badge holds at most the first four characters of the name, so substring
                // never runs past the end. For example, "ABCDEFG" gives "ABCD", and "AB" stays
                // "AB".
                type.setText(item.getCompanyName().substring(0, Math.min(4, item.getCompanyName().length())));
                type.setVisibility(View.VISIBLE);
                iv_portrait.setVisibility(View.GONE);
                // A background from RandomColor.colorNum is requested again on every bind of a
                // badge row.
                type.setBackground(RandomColor.colorNum(mContext));
            }


            //获取需要点击的内容
            helper.addOnClickListener(R.id.tv_cancel);
        }
    }
}
