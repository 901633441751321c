/*
 * Binds a draggable list whose rows are either ads or company entries, with the kind chosen per
 * item from its getAD flag. The constructor installs a type delegate and registers one layout per
 * kind; convert then branches on the holder's view type and looks up only the views of that kind.
 * Ad rows load the ad entity's content as an image. Company rows show the name, creation time, a
 * read-count badge, a nested three-column grid of per-type counts, and either the logo or a short
 * text badge.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.OpponentActivityEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.RandomColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class OpponentActivityAdapter extends BaseItemDraggableAdapter<OpponentActivityEntity, BaseViewHolder> {

    /**
     * The delegate and both layouts are registered here, before the first bind, because convert
     * relies on getItemViewType to decide which layout's view ids it may look up.
     */
    public OpponentActivityAdapter(List<OpponentActivityEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<OpponentActivityEntity>() {
            @Override
            public int getItemType(OpponentActivityEntity entity) {
                // 2: ad item, 1: normal item
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_opponent_activity)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OpponentActivityEntity item) {
        // Ad rows touch only iv_list_ad and read nothing from the item but the ad entity's
        // content, so no company field needs to be set for an ad item.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView ivListAd = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext,item.getAdEntity().getContent(), ivListAd);
        } else {
            helper.setText(R.id.tv_opponent_name, item.getCompanyName())
                    .setText(R.id.tv_opponent_time, item.getCreateTime());
            TextView tv_opponent_activity = helper.getView(R.id.tv_opponent_activity);
            List<String> list = new ArrayList<>();
            RecyclerView rvActivity = helper.getView(R.id.rv_activity);
            // A new inner adapter and a new 3-column grid manager are attached on every bind, so
            // the nested grid never keeps cells from the item this holder showed before; it starts
            // empty and gets its list through setNewData below.
            TextStringAdapter activtyAdapter = new TextStringAdapter(null);
            rvActivity.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvActivity.setAdapter(activtyAdapter);
            // With a positive read count the badge shows it as plain digits, and each company
            // dynamic becomes one grid cell of type plus count plus 条, e.g. type "A" with ncount 5
            // gives "A5条"; with zero or a negative count the badge is hidden and the grid gets the
            // single cell 无.
            if (item.getReadCount() > 0) {
                tv_opponent_activity.setVisibility(View.VISIBLE);
                tv_opponent_activity.setText(String.format(Locale.CHINA, "%d", item.getReadCount()));
                for (OpponentActivityEntity.CompanyDynamicsBean companyDynamicsBean : item.getCompanyDynamics()) {
                    list.add(companyDynamicsBean.getNoticeType() + companyDynamicsBean.getNcount() + "条");
                }
                activtyAdapter.setNewData(list);
            } else {
                tv_opponent_activity.setVisibility(View.GONE);
                list.add("无");
                activtyAdapter.setNewData(list);
            }
            ImageView ivOpponentIcon = helper.getView(R.id.iv_opponent_icon);
            TextView tvType = helper.getView(R.id.tv_type);
            // Each branch sets both the icon and the text badge visibility, so a reused holder
            // never shows both; without a logo the badge shows at most the first four characters
            // of the company name, e.g. a six-character name shows its first four and a
            // three-character name shows all three, on a background from RandomColor.colorNum.
            if (ObjectUtils.isNotEmpty(item.getLogo())) {
                GlideImageLoader.displayImage(mContext, item.getLogo(), ivOpponentIcon);
                ivOpponentIcon.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
            } else {
                tvType.setText(item.getCompanyName().substring(0, Math.min(4, item.getCompanyName().length())));
                tvType.setVisibility(View.VISIBLE);
                ivOpponentIcon.setVisibility(View.GONE);
                tvType.setBackground(RandomColor.colorNum(mContext));
            }
        }


    }
}
