/*
 * Loads one judgment document by id and fills a fixed set of text views with its fields. The id
 * arrives through getInstance under "ID". initView sets the title and binds ten TextViews, and
 * initData2 sends a single request with flag "2" and the id. The success callback formats the
 * judgement date and copies each other field into its view, so initView must have run before the
 * response arrives. There is no paging or refresh layout, and a back press removes the fragment.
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

public class JudgmentDetailFragment extends EnterpriseModuleInfoFragment {
    /**
     * Document id, read back in initArguments and sent as the "id" request parameter.
     */
    private String id;
    private TextView caseName;
    private TextView caseNo;
    private TextView judgementDate;
    private TextView courtName;
    private TextView record;
    private TextView informationOf;
    private TextView paragraph;
    private TextView judgmentResult;
    private TextView textEndOriginal;
    private TextView title;

    public static JudgmentDetailFragment getInstance(String param) {
        Bundle args = new Bundle();
        args.putString("ID", param);
        JudgmentDetailFragment fragment = new JudgmentDetailFragment();
        fragment.setArguments(args);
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
    public int getLayoutId2() {
        return R.layout.fragment_judgment_detail;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("裁判文书详情");
        caseName = rootView.findViewById(R.id.case_name);
        caseNo = rootView.findViewById(R.id.case_no);
        judgementDate = rootView.findViewById(R.id.judgement_date);
        courtName = rootView.findViewById(R.id.court_name);
        record = rootView.findViewById(R.id.record);
        informationOf = rootView.findViewById(R.id.information_of);
        paragraph = rootView.findViewById(R.id.paragraph);
        judgmentResult = rootView.findViewById(R.id.judgment_result);
        textEndOriginal = rootView.findViewById(R.id.text_end_original);
        title = rootView.findViewById(R.id.title);
    }

    @Override
    public void initData2() {
        super.initData2();

        Map<String, String> param = new HashMap<>();
        param.put("flag", "2");
        param.put("id", id);
        // Only onSuccess is overridden, so on failure this fragment sets no view text.
        JavaHttpRequest.getCompanyOtherAllInfoById(param, new HttpCallback<AllDetailEntity>() {
            @Override
            public void onSuccess(BaseResponse<AllDetailEntity> rep) {
                // Reads one record through getObject rather than a paged list.
                AllDetailEntity allDetailEntity = rep.getObject();
                // Every text field except the date goes through
                // StringSpecificationUtil.isIllegalData before setText.
                caseName.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getCase_name()));
                caseNo.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getCase_no()));
                // A date of zero is treated as absent and shows a placeholder instead of being
                // formatted.
                if (allDetailEntity.getJudgement_date() != 0) {
                    // The 1000L literal keeps the multiplication in long arithmetic. A seconds
                    // value such as 1,600,000,000 becomes 1,600,000,000,000 milliseconds, which is
                    // past the int limit of 2,147,483,647. The pattern then writes year, month and
                    // day followed by Chinese unit characters.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日", Locale.CANADA);
                    // the date is delivered in seconds
                    judgementDate.setText(TimeUtils.millis2String(allDetailEntity.getJudgement_date() * 1000L, df));
                } else {
                    judgementDate.setText("暂无数据");
                }
                courtName.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getCourt_name()));
                // The long section texts are set exactly like the short fields, each through the
                // same wrapper.
                record.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getThe_original_text_of_the_proceedings_record_paragraph()));
                informationOf.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getThe_original_part_of_the_information_of_litigant_participants()));
                paragraph.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getThe_basic_situation_of_the_case_paragraph()));
                judgmentResult.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getThe_original_text_of_judgment_result_paragraph()));
                textEndOriginal.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getText_end_original()));
                title.setText(StringSpecificationUtil.isIllegalData(allDetailEntity.getTitle()));
            }
        });

    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment on a back press and returns true.
        removeSelf();
        return true;
    }
}
