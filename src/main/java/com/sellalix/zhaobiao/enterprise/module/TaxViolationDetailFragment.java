/*
 * Displays one tax violation record that arrives as a serialized AllTypeEntity. getInstance puts
 * the record in the arguments under "entity", initArguments casts it back, initView binds the text
 * views, and initData2 fills them. Most fields pass through StringSpecificationUtil.isIllegalData
 * before being shown. The combined legal-person string is split by hand into name, sex, ID type
 * and ID number, and filling stops at the first part that is missing.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.io.Serializable;

public class TaxViolationDetailFragment extends EnterpriseModuleInfoFragment {
    private TextView taxName;
    private TextView taxNumber;
    private TextView organizationCode;
    private TextView registeredAddress;
    private TextView name;
    private TextView sex;
    private TextView type;
    private TextView zhengjianNum;
    private TextView intermediaryPersonnel;
    private TextView nature;
    private TextView punishments;
    private AllTypeEntity entity;
    /**
     * The parameter accepts any Serializable, but initArguments casts it to AllTypeEntity, so a
     * different type fails there with a ClassCastException.
     */
    public static TaxViolationDetailFragment getInstance(Serializable entity){
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        TaxViolationDetailFragment fragment = new TaxViolationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // initData2 reads entity without checking it, so callers are expected to build this
        // fragment through getInstance with a record.
        if (ObjectUtils.isNotEmpty(bundle))
            entity=(AllTypeEntity) bundle.getSerializable("entity");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("税务违法详情");
        taxName = rootView.findViewById(R.id.tax_name);
        taxNumber = rootView.findViewById(R.id.tax_number);
        organizationCode = rootView.findViewById(R.id.organization_code);
        registeredAddress = rootView.findViewById(R.id.registered_address);
        name = rootView.findViewById(R.id.name);
        sex = rootView.findViewById(R.id.sex);
        type = rootView.findViewById(R.id.type);
        zhengjianNum = rootView.findViewById(R.id.zhengjianNum);
        intermediaryPersonnel = rootView.findViewById(R.id.intermediary_personnel);
        nature = rootView.findViewById(R.id.nature);
        punishments = rootView.findViewById(R.id.punishments);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Each of these seven fields shows whatever StringSpecificationUtil.isIllegalData returns
        // for it. The four legal-person views below get the raw split parts instead.
        taxName.setText(StringSpecificationUtil.isIllegalData(entity
                .getTax_name()));
        taxNumber.setText(StringSpecificationUtil.isIllegalData(entity
                .getTax_number()));
        organizationCode.setText(StringSpecificationUtil.isIllegalData(entity
                .getOrganization_code()));
        registeredAddress.setText(StringSpecificationUtil.isIllegalData(entity
                .getRegistered_address()));
        intermediaryPersonnel.setText(StringSpecificationUtil.isIllegalData(entity
                .getIntermediary_personnel()));
        nature.setText(StringSpecificationUtil.isIllegalData(entity
                .getNature()));
        punishments.setText(StringSpecificationUtil.isIllegalData(entity
                .getPunishments()));

        // With no legal-person string, the name, sex, type and zhengjianNum views keep whatever
        // the layout gives them.
        if (ObjectUtils.isEmpty(entity
                .getId_legal_person())){
            return;
        }
        // Expected format: "name,sex,idType:idNumber"
        String[] split = entity
                .getId_legal_person().split(",");
        // Needs at least three comma parts, with a colon in the third, or the remaining views keep
        // their layout defaults. For example, "A,B,C:D" gives name A, sex B, type C and number D.
        if (split.length < 3) {
            return;
        }
        // String.split drops trailing empty parts, so "A,B," yields only two pieces and has
        // already returned above. Extra pieces, as in "A,B,C:D,E", are ignored.
        name.setText(split[0]);
        sex.setText(split[1]);
        String[] split1 = split[2].split(":");
        // "A,B,C" sets name and sex and then returns here, leaving type and number unchanged.
        // "A,B,C:D:E" passes this check, and the third piece E is dropped.
        if (split1.length < 2) {
            return;
        }
        type.setText(split1[0]);
        zhengjianNum.setText(split1[1]);
    }
    @Override
    public int getLayoutId2() {
        // The view ids looked up in initView must all exist in this layout.
        return R.layout.fragment_tax_violation_detail;
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}
