/*
 * Shows website-filing rows from WebsiteEntity in item_adapter_website_filing. Six text fields
 * pass through isIllegalData. The state field is handled on its own and shows or hides a separate
 * view depending on whether the state text is empty.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WebsiteEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class WebsiteAdapter extends BaseQuickAdapter<WebsiteEntity, BaseViewHolder> {

    public WebsiteAdapter(@Nullable List<WebsiteEntity> data) {
        super(R.layout.item_adapter_website_filing, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WebsiteEntity item) {
        //网站备案
        helper.setText(R.id.date, StringSpecificationUtil.isIllegalData(item.getDate()))
                .setText(R.id.domain, StringSpecificationUtil.isIllegalData(item.getDomain()))
                .setText(R.id.record, StringSpecificationUtil.isIllegalData(item.getRecord()))
                .setText(R.id.web_name, StringSpecificationUtil.isIllegalData(item.getWebName()))
                .setText(R.id.web_head, StringSpecificationUtil.isIllegalData(item.getWebHead()))
                .setText(R.id.unit_property, StringSpecificationUtil.isIllegalData(item.getUnitProperty()));
        // The state view is looked up directly because, unlike the other fields, its visibility
        // changes as well as its text.
        TextView state = helper.getView(R.id.state);
        // Only the exact empty string hides the view, and GONE also removes its space. A state of
        // spaces still counts as text and is shown.
        if (item.getState().equals("")) {
            state.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again here because a recycled holder may still carry GONE from an
            // earlier row whose state was empty.
            state.setText(item.getState());
            state.setVisibility(View.VISIBLE);
        }
    }
}
