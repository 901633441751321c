/*
 * Fills tax-violation rows from AllTypeEntity into item_adapter_tax_violation. Tax name and nature
 * go through isIllegalData. The legal-person value is a comma-separated string whose first and
 * third parts fill the name and type views.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class TaxviolationAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {

    public TaxviolationAdapter(@Nullable List<AllTypeEntity> data) {
        super(R.layout.item_adapter_tax_violation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        //税务违法
        helper.setText(R.id.tax_name, StringSpecificationUtil.isIllegalData(item.getTax_name()))
                .setText(R.id.nature, StringSpecificationUtil.isIllegalData(item.getNature()));

        // With no legal person text, only tax name and nature are filled, and the name and type views
        // are cleared.
        if (ObjectUtils.isEmpty(item.getId_legal_person())) {
            // Both views are set to empty text because a recycled holder would otherwise still
            // show the name and type of an earlier row.
            helper.setText(R.id.name, "").setText(R.id.type, "");
            return;
        }
        // Example: "A , B, C" splits into ["A ", " B", " C"]. The first part is trimmed to "A" for
        // name, the second part is never shown, and the third part keeps its leading space for
        // type.
        String[] id_legal_person = item.getId_legal_person().split(",");
        // Type is filled only when the split gives more than two parts, so "A" or "A,B" leaves the
        // type view empty.
        helper.setText(R.id.name, id_legal_person[0].trim()).setText(R.id.type, id_legal_person.length > 2 ? id_legal_person[2] : "");

    }
}
