/*
 * Shows company search results as either advert rows or company rows, chosen per item by getAD()
 * through the MultiTypeDelegate installed in the constructor. Company rows display the company
 * name, highlighted against the search word when one is present. They also mirror the item's
 * checked flag as the row's selected state.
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
import com.sellalix.zhaobiao.bean.OppolistCompanyEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OpponentSearchAdapter extends BaseQuickAdapter<OppolistCompanyEntity, BaseViewHolder> {

    public OpponentSearchAdapter(List<OppolistCompanyEntity> data) {
        super(data);
        // This must be set before registerItemType below, because the layouts are registered on
        // this delegate; super(data) gives no default layout.
        setMultiTypeDelegate(new MultiTypeDelegate<OppolistCompanyEntity>() {
            @Override
            public int getItemType(OppolistCompanyEntity entity) {
                //根据你的实体类来判断布局类型
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_search_opponent)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OppolistCompanyEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView iv_ad = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), iv_ad);
        } else {
            TextView tv_companyName = helper.getView(R.id.tv_company_name);
            if (ObjectUtils.isNotEmpty(item.getWord())) {
                // The name is trimmed before highlighting, while the branch without a word shows
                // it untrimmed.
                tv_companyName.setText(StringBuilderUtil.getHighlightString(item.getCompany().trim(), item.getWord()));
            } else {
                tv_companyName.setText(item.getCompany());
            }

            // getChecked() drives the selected state of the whole row. Setting it on every bind
            // stops a recycled row from keeping the previous item's selection.
            helper.itemView.setSelected(item.getChecked());

        }
    }
}
