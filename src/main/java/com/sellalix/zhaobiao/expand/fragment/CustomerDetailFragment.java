/*
 * Builds a detail screen for one customer on top of the enterprise-module info screen. newInstance
 * stores the company string under the "company" argument key, and initArguments reads it back
 * after the parent has handled the bundle. initView binds the text views and registers this
 * fragment as click listener for five buttons, dispatched in onClick by view id.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;

public class CustomerDetailFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {

    private TextView fullname,name,lianxi_num,tv_company;
    private String company;

    /**
     * The "company" key written here must match the key read in initArguments, or company stays
     * null.
     */
    public static CustomerDetailFragment newInstance(String company) {

        Bundle args = new Bundle();
        args.putString("company",company);
        CustomerDetailFragment fragment = new CustomerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // ObjectUtils.isNotEmpty is false for a null bundle, so without arguments company keeps
        // its default null.
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");

        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        fullname = view.findViewById(R.id.fullname);
        name = view.findViewById(R.id.name);
        lianxi_num = view.findViewById(R.id.lianxi_num);
        tv_company = view.findViewById(R.id.company);
        // Each of these ids must exist in the layout from getLayoutId2, otherwise findViewById
        // returns null and setOnClickListener throws.
        view.findViewById(R.id.phone).setOnClickListener(this);
        view.findViewById(R.id.see_company).setOnClickListener(this);
        view.findViewById(R.id.add_company_person).setOnClickListener(this);
        view.findViewById(R.id.genjin).setOnClickListener(this);
        view.findViewById(R.id.biaoji).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone:

                break;
            case  R.id.see_company:

                break;
            case  R.id.add_company_person:

                break;
            case  R.id.genjin:

                break;
            case  R.id.biaoji:

                break;
        }
    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_customer_detail;
    }
}
