/*
 * Shows Weibo rows from WeiboEntity in item_firm_weibo. An optional icon is loaded with Glide or
 * hidden. The text fields go straight into labelled lines, and fans and attention share one line.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WeiboEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class WeiboAdapter extends BaseQuickAdapter<WeiboEntity ,BaseViewHolder> {

    public WeiboAdapter(@Nullable List<WeiboEntity> data) {
        super(R.layout.item_firm_weibo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeiboEntity item) {
        //微博
        ImageView icon = helper.getView(R.id.icon);
        // The icon is shown and loaded only for a non-empty value. Otherwise it is hidden with
        // GONE, so a recycled row does not keep showing an earlier image.
        if (ObjectUtils.isNotEmpty(item.getIcon()) && !item.getIcon().equals("")) {
            icon.setVisibility(View.VISIBLE);
            // mContext is the adapter's context from BaseQuickAdapter, and Glide binds this load
            // to it.
            Glide.with(mContext).load(item.getIcon()).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        // These values skip isIllegalData. In the concatenated lines, a null from a getter appears
        // as the text "null", for example "粉丝数量:null".
        helper.setText(R.id.weibo,item.getWeibo())
        .setText(R.id.homePage,"个人页: "+item.getHomePage())
                .setText(R.id.fans_attention,"粉丝数量:"+item.getFans()+"       关注数量:"+item.getAttention())
        .setText(R.id.introduce,item.getIntroduce());
    }
}
