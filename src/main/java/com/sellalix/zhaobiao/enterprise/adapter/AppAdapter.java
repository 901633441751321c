/*
 * Lists an enterprise's apps, one row per AppEntity. Each row shows the name, version, download
 * link and an HTML description, plus an optional logo loaded with Glide.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AppEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AppAdapter extends BaseQuickAdapter<AppEntity, BaseViewHolder> {



    public AppAdapter(@Nullable List<AppEntity> data) {
        super(R.layout.item_firm_app, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppEntity item) {
        // The version and link are shown after fixed prefixes. The description is rendered from
        // markup through Html.fromHtml, so tags in the app info become styled text instead of raw
        // text.
        helper.setText(R.id.appname,item.getAppname())
                .setText(R.id.appversion,"版本号: "+item.getAppversion())
                .setText(R.id.apkurl,"下载链接: "+item.getApkurl())
                .setText(R.id.appinfo, Html.fromHtml(item.getAppinfo()));

        ImageView ivAppLogo = helper.getView(R.id.logo);
        // The logo shows only when the URL is non-empty. Otherwise the view is set to GONE, so a
        // recycled row does not keep the previous item's logo or leave a blank gap.
        if (ObjectUtils.isNotEmpty(item.getLogo()) && !item.getLogo().equals("")) {
            ivAppLogo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getLogo()).into(ivAppLogo);
        } else {
            ivAppLogo.setVisibility(View.GONE);
        }
    }
}
