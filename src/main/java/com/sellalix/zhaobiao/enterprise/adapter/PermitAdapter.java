/*
 * Binds permit records to item_adapter_permit. The administrative text is set as returned, while
 * the authority and decision date are each shown as a fixed label followed by the value.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.PermitEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class PermitAdapter extends BaseQuickAdapter<PermitEntity, BaseViewHolder> {

    public PermitAdapter(@Nullable List<PermitEntity> data) {
        super(R.layout.item_adapter_permit, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PermitEntity item) {
        // The value is wrapped in a font tag coloured #333, so one TextView shows the label and
        // the value in two colours. Only the value goes through isIllegalData; the label stays
        // fixed in code.
        helper.setText(R.id.administrative, item.getAdministrative())
                .setText(R.id.lauthority, Html.fromHtml("许可机关：  <font color=" + '\'' + "#333" + '\'' + ">" + StringSpecificationUtil.isIllegalData(item.getLauthority()) + "</font>"))
                .setText(R.id.business, Html.fromHtml("决定日期：  <font color=" + '\'' + "#333" + '\'' + ">" + StringSpecificationUtil.isIllegalData(item.getBusiness()) + "</font>"));
    }
}
