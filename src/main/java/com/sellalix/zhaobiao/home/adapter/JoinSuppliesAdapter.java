/*
 * Binds supplier entries into cards showing area, industry, company name and main projects, with a
 * project image loaded through Glide when a path is given. When the entry carries a search word,
 * the company name and main-projects text are set again with that word highlighted. This second
 * set replaces the plain text set first.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.JoinSuppliesEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class JoinSuppliesAdapter extends BaseQuickAdapter<JoinSuppliesEntity, BaseViewHolder> {
    public JoinSuppliesAdapter(@Nullable List<JoinSuppliesEntity> data) {
        super(R.layout.item_adapter_join_suppliers, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, JoinSuppliesEntity item) {
        helper.setText(R.id.area, item.getArea()).setText(R.id.industry, item.getIndustry())
                .setText(R.id.companyName, item.getCompanyName()).setText(R.id.mainProjects, item.getMainProjects());
        ImageView projectsImg = (ImageView) helper.getView(R.id.projectsImg);

        // An empty image path hides the image view. The path must be non-null, since equals is
        // called on it.
        if (item.getProjectsImg().equals("")) {
            projectsImg.setVisibility(View.GONE);
        } else {
            projectsImg.setVisibility(View.VISIBLE);
            GlideImageLoader.displayByRoundCornerRes(mContext, "http://" + item.getProjectsImg(), projectsImg);
        }
        TextView mCompanyName = (TextView) helper.getView(R.id.companyName);
        TextView mMainProjects = (TextView) helper.getView(R.id.mainProjects);
        if (ObjectUtils.isNotEmpty(item.getWord())) {
            mCompanyName.setText(StringBuilderUtil.getHighlightString(item.getCompanyName(), item.getWord()));
            // The highlighted main-projects text gains a leading "..." that the plain text set
            // above does not have.
            mMainProjects.setText(StringBuilderUtil.getHighlightString("..." + item.getMainProjects(), item.getWord()));
        }

    }
}
