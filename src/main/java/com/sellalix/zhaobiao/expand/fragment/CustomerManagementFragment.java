/*
 * Shows a titled customer-management menu with three entries, each opening the enterprise module
 * in MESSAGELOGGING mode. The fragment is its own click listener and turns the tapped view id into
 * a string argument: "0" for today, "1" for willcall and "2" for call_records. The three entries
 * share one screen and differ only in that argument.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.expand.adapter.CustomerAdapter;

public class CustomerManagementFragment extends  BaseTitleFragment implements View.OnClickListener {

    private CustomerAdapter customerAdapter;
    public static CustomerManagementFragment newInstance() {

        Bundle args = new Bundle();

        CustomerManagementFragment fragment = new CustomerManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Set here rather than in the layout, so the base title fragment shows it in its own title
        // bar.
        setTitle2("我的客户管理系统");
        view.findViewById(R.id.today).setOnClickListener(this);
        view.findViewById(R.id.willcall).setOnClickListener(this);
        view.findViewById(R.id.call_records).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The ids match the three views wired in initView, and any other id falls through with no
        // action.
        switch (v.getId()){
            case R.id.today:
                UIHelperKt.goEnterpriseModule(activity,EnterpriseType.MESSAGELOGGING,"0");
                break;
            case R.id.willcall:
                UIHelperKt.goEnterpriseModule(activity,EnterpriseType.MESSAGELOGGING,"1");
                break;
            case  R.id.call_records:
                UIHelperKt.goEnterpriseModule(activity,EnterpriseType.MESSAGELOGGING,"2");
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_customer_management;
    }
}
