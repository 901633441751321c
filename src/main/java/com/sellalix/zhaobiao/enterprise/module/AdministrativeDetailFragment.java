/*
 * Shows a single administrative-penalty record. getInstance stores the record id under "ID",
 * initArguments reads it back, and initView sets the title and binds one TextView per field.
 * initData2 then requests the record by id with flag "3" and fills every view in onSuccess. Each
 * text field goes through StringSpecificationUtil.isIllegalData before display, and the decision
 * date is formatted separately from a numeric value.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllDetailEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 行政处罚详情
 */
public class AdministrativeDetailFragment extends EnterpriseModuleInfoFragment {

    /**
     * One TextView per field of the record, named after the AllDetailEntity getters that fill
     * them.
     */
    private TextView name, document_no, company_name, office_no, type_one, reason, according, content, decide_date;
    private String id;

    public static AdministrativeDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        AdministrativeDetailFragment fragment = new AdministrativeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle argument) {
        super.initArguments(argument);
        if (ObjectUtils.isNotEmpty(argument)) {
            // If the bundle is empty, id stays null and is still put into the request params.
            id = argument.getString("ID");
        }
    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitle("行政处罚详情");
        name = contentView.findViewById(R.id.name);
        document_no = contentView.findViewById(R.id.document_no);
        company_name = contentView.findViewById(R.id.company_name);
        office_no = contentView.findViewById(R.id.office_no);
        type_one = contentView.findViewById(R.id.type_one);
        reason = contentView.findViewById(R.id.reason);
        according = contentView.findViewById(R.id.according);
        content = contentView.findViewById(R.id.content);
        decide_date = contentView.findViewById(R.id.decide_date);

    }

    @Override
    public void initData2() {
        super.initData2();
        Map<String, String> params = new HashMap<>();
        params.put("flag", "3");
        params.put("id", id);
        // flag "3" selects which kind of detail the server returns for this id; this fragment
        // always sends that value.
        JavaHttpRequest.getCompanyOtherAllInfoById(params, new HttpCallback<AllDetailEntity>() {
            @Override
            public void onSuccess(BaseResponse<AllDetailEntity> data) {
                AllDetailEntity object = data.getObject();
                // Every text field is passed through isIllegalData rather than set directly, so
                // all fields get the same handling before display.
                name.setText(StringSpecificationUtil.isIllegalData(object.getName()));
                document_no.setText(StringSpecificationUtil.isIllegalData(object.getDocument_no()));
                company_name.setText(StringSpecificationUtil.isIllegalData(object.getCompany_name()));
                office_no.setText(StringSpecificationUtil.isIllegalData(object.getOffice_no()));
                type_one.setText(StringSpecificationUtil.isIllegalData(object.getType_one()));
                reason.setText(StringSpecificationUtil.isIllegalData(object.getReason()));
                according.setText(StringSpecificationUtil.isIllegalData(object.getAccording()));
                content.setText(StringSpecificationUtil.isIllegalData(object.getContent()));
                // The decision date arrives as a number in seconds and is multiplied by 1000 to
                // get milliseconds for TimeUtils; 0 is treated as missing and shows a placeholder
                // instead.
                long decideDate = object.getDecide_date();
                if (decideDate != 0) {
                    // The pattern writes year, month and day with Chinese unit characters between
                    // the digits.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CANADA);
                    String t = TimeUtils.millis2String(decideDate * 1000, sdf);
                    decide_date.setText(t);
                } else {
                    decide_date.setText("暂无数据");
                }
            }

            // Errors are ignored, so on failure the views keep whatever the layout shows.
            @Override
            public void onError(Throwable t) {

            }
        });
    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_administrative_detail;
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}
