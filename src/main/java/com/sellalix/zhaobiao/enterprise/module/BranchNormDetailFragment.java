/*
 * Shows the details of one standard-product record looked up by id. initArguments reads the id,
 * and initView binds the text views and wires a row click that opens BranchNormDetailListFragment
 * for the record's inner code. initData2 fetches the record and fills the views. The fetched
 * object is kept in data, which the click handler also reads, so the click does nothing until a
 * successful response has arrived.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllDetailEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.HashMap;
import java.util.Map;

public class BranchNormDetailFragment extends EnterpriseModuleInfoFragment {

    private String id;
    private TextView companyName;
    private TextView comLegal;
    private TextView creditCode;
    private TextView standardName;
    private TextView standardNum;
    private TextView openTime;
    private TextView introduce;
    private TextView xzArea;
    private TextView num;


    /**
     * Stores the id under the "ID" key that initArguments reads back.
     */
    public static BranchNormDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID",id);
        BranchNormDetailFragment fragment = new BranchNormDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("标准产品详情");
        companyName = view.findViewById(R.id.company_name);
        comLegal = view.findViewById(R.id.com_legal);
        creditCode = view.findViewById(R.id.credit_code);
        standardName = view.findViewById(R.id.standard_name);
        standardNum = view.findViewById(R.id.standard_num);
        openTime = view.findViewById(R.id.open_time);
        introduce = view.findViewById(R.id.introduce);
        xzArea = view.findViewById(R.id.xz_area);
        num = view.findViewById(R.id.tv_list_content);
        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        num.getPaint().setAntiAlias(true);
        // The null check covers taps made before the request succeeds, and taps after a failed
        // request, because data is assigned only in onSuccess.
        view.findViewById(R.id.ll_list_context).setOnClickListener(v -> {
            if (data != null) {
                addFragment(BranchNormDetailListFragment.getInstance(data.getInner_code()));
            }
        });

    }
    private AllDetailEntity data;
    @Override
    public void initData2() {
        super.initData2();
        Map<String,String>map = new HashMap<>();
        // The shared lookup endpoint takes a flag alongside the id, and this fragment always sends
        // "27" as text.
        map.put("flag","27");
        map.put("id",id);
        JavaHttpRequest.getCompanyOtherAllInfoById(map, new HttpCallback<AllDetailEntity>() {
            @Override
            public void onSuccess(BaseResponse<AllDetailEntity> response) {
                // Assigned before the views are filled, so from this point on the row click can
                // open the list fragment.
                data = response.getObject();
                companyName.setText(StringSpecificationUtil.isIllegalData(data.getCompany_name()));
                comLegal.setText(StringSpecificationUtil.isIllegalData(data.getCom_legal()));
                creditCode.setText(StringSpecificationUtil.isIllegalData(data.getCredit_code()));
                standardName.setText(StringSpecificationUtil.isIllegalData(data.getStandard_name()));
                standardNum.setText(StringSpecificationUtil.isIllegalData(data.getStandard_num()));
                openTime.setText(StringSpecificationUtil.isIllegalData(data.getOpen_time()));
                introduce.setText(StringSpecificationUtil.isIllegalData(data.getIntroduce()));
                xzArea.setText(StringSpecificationUtil.isIllegalData(data.getXz_area()));
            }
        });
    }

    /**
     * Removes this fragment and consumes the back press by returning true.
     */
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_branch_norm_detail;
    }
}
