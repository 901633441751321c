/*
 * Shows one company's annual report for a single year as six collapsible sections: basic details,
 * shareholders and contributions, assets, outbound investments, equity changes and social
 * insurance. getInstance stores the company and year as fragment arguments, and initArguments
 * reads them back into fields. initView binds every section's views and gives the three list
 * sections empty adapters. initData2 sends company and year to
 * JavaHttpRequest.getCompanyAnnualReport and fills all sections in the success callback. onClick
 * toggles each section body. The title and the request both read the year and company fields, so
 * initArguments must run before initView and initData2.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AnnualDetailEntity;
import com.sellalix.zhaobiao.bean.AnnualListEntity;
import com.sellalix.zhaobiao.bean.AnnualSheBaoEntity;
import com.sellalix.zhaobiao.enterprise.adapter.AnnualDuiWaiAdapter;
import com.sellalix.zhaobiao.enterprise.adapter.AnnualGuDongAdapter;
import com.sellalix.zhaobiao.enterprise.adapter.AnnualGuQuanAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.JsonUtils;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener serves every section header; onClick tells them apart by view id, so each header
 * registered in initView needs a matching case there.
 */
public class AnnualDetailFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {
    /**
     * Both values come only from the arguments bundle and are used for the title and the request
     * parameters; they stay null if no arguments were set.
     */
    private String year;
    private String company;
    /**
     * Holds the shareholder rows; it is created empty in initView and receives its list only when
     * the report response contains shareholders.
     */
    private AnnualGuDongAdapter annualGuDongAdapter;
    /**
     * Clickable header row of the shareholder section; tapping it expands or collapses
     * gudong_recycle.
     */
    private RelativeLayout ll_gudong;
    private TextView annual_tv_gudong;
    private TextView annual_tv_gudong_nodata;
    private RecyclerView gudong_recycle;
    private ImageView gudong_xiala;
    /**
     * Assets section: annual_zichan is the tappable header, reports_zichan the collapsible body,
     * and the eight TextViews below are looked up inside that body.
     */
    private TextView annual_zichan;
    private View reports_zichan;
    private TextView totalAssets;
    private TextView totalOwnersEquity;
    private TextView grossRevenue;
    private TextView totalProfit;
    private TextView mainBusinessIncomeTotalRevenue;
    private TextView margin;
    private TextView totalTax;
    private TextView totalLiabilities;

    /**
     * Outbound-investment section, built like the shareholder section: header row, title with
     * count, empty-state text, arrow, list and adapter.
     */
    private RelativeLayout ll_duiwai;
    private TextView annual_tv_duiwai;
    private TextView annual_tv_duiwai_nodata;
    private ImageView duiwai_xiala;
    private RecyclerView duiwai_recycle;
    private AnnualDuiWaiAdapter annualDuiWaiAdapter;


    /**
     * Equity-change section, with the same header, count, empty-state, arrow and list layout as
     * the two other list sections.
     */
    private RelativeLayout ll_guquan;
    private TextView annual_tv_guquan;
    private TextView annual_tv_guquan_nodata;
    private ImageView guquan_xiala;
    private RecyclerView guquan_recycle;
    private AnnualGuQuanAdapter firmAnnualGuQuanAdapter;

    /**
     * Social-insurance section: five coverage values, then one row per insurance type for payment
     * base, amount actually paid and arrears, each row filled from a separately parsed JSON
     * string.
     */
    private TextView annual_shebao;
    private View reports_shebao;
    private TextView endowmentInsurance;
    private TextView medicalInsurance;
    private TextView maternityInsurance;
    private TextView unemploymentInsurance;
    private TextView employmentInjuryInsurance;
    private TextView endowment_insurance_payment_base;
    private TextView unemployment_insurance_payment_base;
    private TextView medical_insurance_payment_base;
    private TextView employment_injury_insurance_payment_base;
    private TextView maternity_insurance_payment_base;
    private TextView endowment_insurance_actual_amount_paid;
    private TextView unemployment_insurance_actual_amount_paid;
    private TextView medical_insurance_actual_amount_paid;
    private TextView employment_injury_insurance_actual_amount_paid;
    private TextView maternity_insurance_actual_amount_paid;
    private TextView endowment_insurance_arrears_money;
    private TextView unemployment_insurance_arrears_money;
    private TextView medical_insurance_arrears_money;
    private TextView employment_injury_insurance_arrears_money;
    private TextView maternity_insurance_arrears_money;
    /**
     * Basic-details section: annual_jiben is the header and reports_xinxi the body that contains
     * all ten jiBen fields.
     */
    private TextView annual_jiben;
    private View reports_xinxi;
    private TextView jiBenCompany;
    private TextView jiBenRegistrId;
    private TextView jiBenCompanyPhone;
    private TextView jiBenPostalCode;
    private TextView jiBenBusinessStatus;
    private TextView jiBenJobNumber;
    private TextView jiBenEmail;
    private TextView jiBenCompanyAddress;
    private TextView jiBenPurchaseStock;
    private TextView jiBenWangDian;



    /**
     * The year is stored under the key "content", not "year", and initArguments reads the same
     * key, so renaming one key means renaming the other. Example: getInstance("X", "2019") stores
     * company=X and content=2019.
     */
    public static AnnualDetailFragment getInstance(String company, String year) {
        Bundle dataBundle = new Bundle();
        dataBundle.putString("company", company);
        dataBundle.putString("content", year);
        AnnualDetailFragment baseFragment = new AnnualDetailFragment();
        baseFragment.setArguments(dataBundle);
        return baseFragment;
    }


    @Override
    public void initArguments(Bundle extra) {
        super.initArguments(extra);
        // With a null or empty bundle both fields stay null. Java string concatenation then puts
        // "null" into the title, and the request carries null values.
        if (ObjectUtils.isNotEmpty(extra)) {
            company = extra.getString("company");
            year = extra.getString("content");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title is the year followed by the report suffix, so year "2019" gives "2019年度报告".
        setTitle(year + "年度报告");
        // The basic-details header gets the click listener. The ten detail views are searched only
        // within reports_xinxi, so those ids must sit inside that included layout.
        annual_jiben = view.findViewById(R.id.annual_jiben);
        annual_jiben.setOnClickListener(this);
        reports_xinxi = view.findViewById(R.id.reports_xinxi);
        jiBenCompany = reports_xinxi.findViewById(R.id.jiben_company);
        jiBenRegistrId = reports_xinxi.findViewById(R.id.jiben_registrId);
        jiBenCompanyPhone = reports_xinxi.findViewById(R.id.jiben_companyPhone);
        jiBenPostalCode = reports_xinxi.findViewById(R.id.jiben_postalCode);
        jiBenBusinessStatus = reports_xinxi.findViewById(R.id.jiben_businessStatus);
        jiBenJobNumber = reports_xinxi.findViewById(R.id.jiben_jobNumber);
        jiBenEmail = reports_xinxi.findViewById(R.id.jiben_email);
        jiBenCompanyAddress = reports_xinxi.findViewById(R.id.jiben_companyAddress);
        jiBenPurchaseStock = reports_xinxi.findViewById(R.id.jiben_purchaseStock);
        jiBenWangDian = reports_xinxi.findViewById(R.id.jiben_wangdian);


        ll_gudong = view.findViewById(R.id.ll_gudong);
        ll_gudong.setOnClickListener(this);
        annual_tv_gudong = view.findViewById(R.id.annual_tv_gudong);
        gudong_xiala = view.findViewById(R.id.gudong_xiala);
        annual_tv_gudong_nodata = view.findViewById(R.id.annual_tv_gudong_nodata);
        gudong_recycle = view.findViewById(R.id.gudong_recycle);
        // Each list starts with a null-backed adapter and a vertical LinearLayoutManager tied to
        // the host activity; rows appear only when onSuccess calls setNewData.
        annualGuDongAdapter = new AnnualGuDongAdapter(null);
        gudong_recycle.setLayoutManager(new LinearLayoutManager(activity));
        gudong_recycle.setAdapter(annualGuDongAdapter);



        // The header is the click target; the eight asset values are looked up inside
        // reports_zichan, not in the whole fragment view.
        annual_zichan = view.findViewById(R.id.annual_zichan);
        annual_zichan.setOnClickListener(this);
        reports_zichan = view.findViewById(R.id.reports_zichan);
        totalAssets = reports_zichan.findViewById(R.id.totalAssets);
        totalOwnersEquity = reports_zichan.findViewById(R.id.totalOwnersEquity);
        grossRevenue = reports_zichan.findViewById(R.id.grossRevenue);
        totalProfit = reports_zichan.findViewById(R.id.totalProfit);
        mainBusinessIncomeTotalRevenue = reports_zichan.findViewById(R.id.mainBusinessIncomeTotalRevenue);
        margin = reports_zichan.findViewById(R.id.margin);
        totalTax = reports_zichan.findViewById(R.id.totalTax);
        totalLiabilities = reports_zichan.findViewById(R.id.totalLiabilities);

        // Wiring for outbound investments matches the shareholder section: the header row listens
        // for clicks, and the adapter starts empty until data arrives.
        ll_duiwai = view.findViewById(R.id.ll_duiwai);
        ll_duiwai.setOnClickListener(this);
        annual_tv_duiwai = view.findViewById(R.id.annual_tv_duiwai);
        duiwai_xiala = view.findViewById(R.id.duiwai_xiala);
        annual_tv_duiwai_nodata = view.findViewById(R.id.annual_tv_duiwai_nodata);
        duiwai_recycle = view.findViewById(R.id.duiwai_recycle);
        annualDuiWaiAdapter = new AnnualDuiWaiAdapter(null);
        duiwai_recycle.setLayoutManager(new LinearLayoutManager(activity));
        duiwai_recycle.setAdapter(annualDuiWaiAdapter);


        // Equity changes use the same wiring. The adapter field keeps the firm prefix, but it is
        // only ever fed from getCompanyGuQuan.
        ll_guquan = view.findViewById(R.id.ll_guquan);
        ll_guquan.setOnClickListener(this);
        annual_tv_guquan = view.findViewById(R.id.annual_tv_guquan);
        guquan_xiala = view.findViewById(R.id.guquan_xiala);
        annual_tv_guquan_nodata = view.findViewById(R.id.annual_tv_guquan_nodata);
        guquan_recycle = view.findViewById(R.id.guquan_recycle);
        firmAnnualGuQuanAdapter = new AnnualGuQuanAdapter(null);
        guquan_recycle.setLayoutManager(new LinearLayoutManager(activity));
        guquan_recycle.setAdapter(firmAnnualGuQuanAdapter);


        annual_shebao = view.findViewById(R.id.annual_shebao);
        annual_shebao.setOnClickListener(this);

        reports_shebao = view.findViewById(R.id.reports_shebao);
        // Only the five coverage values are searched within reports_shebao. The fifteen detail
        // views below are looked up from the whole fragment view, so their ids must be unique
        // across the layout.
        endowmentInsurance = reports_shebao.findViewById(R.id.endowmentInsurance);
        medicalInsurance = reports_shebao.findViewById(R.id.medicalInsurance);
        maternityInsurance = reports_shebao.findViewById(R.id.maternityInsurance);
        unemploymentInsurance = reports_shebao.findViewById(R.id.unemploymentInsurance);
        employmentInjuryInsurance = reports_shebao.findViewById(R.id.employmentInjuryInsurance);
        endowment_insurance_payment_base = view.findViewById(R.id.endowment_insurance_payment_base);
        unemployment_insurance_payment_base = view.findViewById(R.id.unemployment_insurance_payment_base);
        medical_insurance_payment_base = view.findViewById(R.id.medical_insurance_payment_base);
        employment_injury_insurance_payment_base = view.findViewById(R.id.employment_injury_insurance_payment_base);
        maternity_insurance_payment_base = view.findViewById(R.id.maternity_insurance_payment_base);
        endowment_insurance_actual_amount_paid = view.findViewById(R.id.endowment_insurance_Actual_amount_paid);
        unemployment_insurance_actual_amount_paid = view.findViewById(R.id.unemployment_insurance_Actual_amount_paid);
        medical_insurance_actual_amount_paid = view.findViewById(R.id.medical_insurance_Actual_amount_paid);
        employment_injury_insurance_actual_amount_paid = view.findViewById(R.id.employment_injury_insurance_Actual_amount_paid);
        maternity_insurance_actual_amount_paid = view.findViewById(R.id.maternity_insurance_Actual_amount_paid);
        endowment_insurance_arrears_money = view.findViewById(R.id.endowment_insurance_arrears_money);
        unemployment_insurance_arrears_money = view.findViewById(R.id.unemployment_insurance_arrears_money);
        medical_insurance_arrears_money = view.findViewById(R.id.medical_insurance_arrears_money);
        employment_injury_insurance_arrears_money = view.findViewById(R.id.employment_injury_insurance_arrears_money);
        maternity_insurance_arrears_money = view.findViewById(R.id.maternity_insurance_arrears_money);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The request sends exactly two parameters, keyed "company" and "year", taken from the
        // argument fields.
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("year", year);
        JavaHttpRequest.getCompanyAnnualReport(map, new HttpCallback<AnnualDetailEntity>() {
            @Override
            public void onFailed(int requestId, String msg) {
                super.onFailed(requestId, msg);
            }

            @Override
            public void onSuccess(BaseResponse<AnnualDetailEntity> data) {
                // An empty getData() ends the callback before any view is touched. The entity that
                // is then rendered is read through getObject().
                if (ObjectUtils.isEmpty(data.getData())) return;
                AnnualDetailEntity detailEntity = data.getObject();
                //基本信息
                AnnualListEntity jibenBean = detailEntity.getCompanyJiBen();
                // Every basic-detail value goes through StringSpecificationUtil.isIllegalData
                // before display, the same way all other text values in this callback are handled.
                jiBenCompany.setText(StringSpecificationUtil.isIllegalData(jibenBean.getCompanyName()));
                jiBenRegistrId.setText(StringSpecificationUtil.isIllegalData(jibenBean.getRegistrId()));
                jiBenCompanyPhone.setText(StringSpecificationUtil.isIllegalData(jibenBean.getCompanyPhone()));
                jiBenPostalCode.setText(StringSpecificationUtil.isIllegalData(jibenBean.getPostalCode()));
                jiBenBusinessStatus.setText(StringSpecificationUtil.isIllegalData(jibenBean.getBusinessStatus()));
                jiBenJobNumber.setText(StringSpecificationUtil.isIllegalData(jibenBean.getJobNumber()));
                jiBenEmail.setText(StringSpecificationUtil.isIllegalData(jibenBean.getEmail()));
                jiBenCompanyAddress.setText(StringSpecificationUtil.isIllegalData(jibenBean.getCompanyAddress()));
                jiBenPurchaseStock.setText(StringSpecificationUtil.isIllegalData(jibenBean.getPurchaseStock()));
                jiBenWangDian.setText(StringSpecificationUtil.isIllegalData(jibenBean.getStockRightTransfer()));

                // The list view of a section is used only when its list is non-empty. The header
                // count comes from getTotalCount, not from the list size, so a response with
                // totalCount 12 and 10 rows shows "股东及出资信息 12" above 10 rows.
                if (ObjectUtils.isNotEmpty(detailEntity.getCompanyGuDong().getList()) && detailEntity.getCompanyGuDong().getList().size() != 0) {
                    annual_tv_gudong.setText("股东及出资信息 " + detailEntity.getCompanyGuDong().getTotalCount());
                    annual_tv_gudong_nodata.setVisibility(View.GONE);
                    gudong_xiala.setVisibility(View.VISIBLE);
                    annualGuDongAdapter.setNewData(detailEntity.getCompanyGuDong().getList());
                } else {
                    // For a null or empty list, the header drops the count, the no-data text is
                    // shown and the expand arrow is hidden; the adapter is not given new data.
                    annual_tv_gudong.setText("股东及出资信息");
                    annual_tv_gudong_nodata.setVisibility(View.VISIBLE);
                    gudong_xiala.setVisibility(View.GONE);
                }
                //资产信息
                AnnualDetailEntity.CompanyZiChanBean ziChanBean = detailEntity.getCompanyZiChan();
                // Each of the eight asset values from CompanyZiChanBean goes into the matching
                // view inside reports_zichan.
                totalAssets.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getTotalAssets()));
                totalOwnersEquity.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getTotalOwnersEquity()));
                grossRevenue.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getGrossRevenue()));
                totalProfit.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getTotalProfit()));
                mainBusinessIncomeTotalRevenue.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getMainBusinessIncomeTotalRevenue()));
                margin.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getMargin()));
                totalTax.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getTotalTax()));
                totalLiabilities.setText(StringSpecificationUtil.isIllegalData(ziChanBean.getTotalLiabilities()));

                //对外投资
                if (ObjectUtils.isNotEmpty(detailEntity.getCompanyDuiWai().getList()) && detailEntity.getCompanyDuiWai().getList().size() != 0) {
                    annual_tv_duiwai.setText("对外投资信息 " + detailEntity.getCompanyDuiWai().getTotalCount());
                    annual_tv_duiwai_nodata.setVisibility(View.GONE);
                    duiwai_xiala.setVisibility(View.VISIBLE);
                    annualDuiWaiAdapter.setNewData(detailEntity.getCompanyDuiWai().getList());
                } else {
                    annual_tv_duiwai.setText("对外投资信息");
                    annual_tv_duiwai_nodata.setVisibility(View.VISIBLE);
                    duiwai_xiala.setVisibility(View.GONE);
                }


                //股权变更信息
                if (ObjectUtils.isNotEmpty(detailEntity.getCompanyGuQuan().getList()) && detailEntity.getCompanyGuQuan().getList().size() != 0) {
                    annual_tv_guquan.setText("股权变更信息 " + detailEntity.getCompanyGuQuan().getTotalCount());
                    annual_tv_guquan_nodata.setVisibility(View.GONE);
                    guquan_xiala.setVisibility(View.VISIBLE);
                    firmAnnualGuQuanAdapter.setNewData(detailEntity.getCompanyGuQuan().getList());
                } else {
                    annual_tv_guquan.setText("股权变更信息");
                    annual_tv_guquan_nodata.setVisibility(View.VISIBLE);
                    guquan_xiala.setVisibility(View.GONE);
                }


                //社保信息
                AnnualDetailEntity.CompanySheBaoBean sheBaoBean = detailEntity.getCompanySheBao();
                // The five coverage values are plain fields of CompanySheBaoBean, unlike the three
                // detail groups below, which each arrive as a JSON string.
                endowmentInsurance.setText(StringSpecificationUtil.isIllegalData(sheBaoBean.getEndowmentInsurance()));
                medicalInsurance.setText(StringSpecificationUtil.isIllegalData(sheBaoBean.getMedicalInsurance()));
                maternityInsurance.setText(StringSpecificationUtil.isIllegalData(sheBaoBean.getMaternityInsurance()));
                unemploymentInsurance.setText(StringSpecificationUtil.isIllegalData(sheBaoBean.getUnemploymentInsurance()));
                employmentInjuryInsurance.setText(StringSpecificationUtil.isIllegalData(sheBaoBean.getEmploymentInjuryInsurance()));

                // The payment-base string is parsed into a full AnnualSheBaoEntity, and only its
                // unit_payment_base part is read. If parsing yields null or that part is missing,
                // the five payment-base views keep their layout text.
                String unitPaymentBase = sheBaoBean.getUnitPaymentBase();
                AnnualSheBaoEntity sheBaoEntity = getBean(unitPaymentBase);
                if (sheBaoEntity != null && sheBaoEntity.getUnit_payment_base() != null) {
                    endowment_insurance_payment_base.setText(StringSpecificationUtil.isIllegalData(sheBaoEntity.getUnit_payment_base().getEndowment_insurance_payment_base()));
                    unemployment_insurance_payment_base.setText(StringSpecificationUtil.isIllegalData(sheBaoEntity.getUnit_payment_base().getUnemployment_insurance_payment_base()));
                    medical_insurance_payment_base.setText(StringSpecificationUtil.isIllegalData(sheBaoEntity.getUnit_payment_base().getMedical_insurance_payment_base()));
                    employment_injury_insurance_payment_base.setText(StringSpecificationUtil.isIllegalData(sheBaoEntity.getUnit_payment_base().getEmployment_injury_insurance_payment_base()));
                    maternity_insurance_payment_base.setText(StringSpecificationUtil.isIllegalData(sheBaoEntity.getUnit_payment_base().getMaternity_insurance_payment_base()));
                }

                // The amount-paid string is parsed the same way, but only the actual_amount_paid
                // part is read. Each group is checked on its own, so one missing group does not
                // block the others.
                String actualAmountPaid = sheBaoBean.getActualAmountPaid();
                AnnualSheBaoEntity annualSheBaoEntity2 = getBean(actualAmountPaid);
                if (annualSheBaoEntity2 != null && annualSheBaoEntity2.getActual_amount_paid() != null) {
                    endowment_insurance_actual_amount_paid.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity2.getActual_amount_paid().getEndowment_insurance_Actual_amount_paid()));
                    unemployment_insurance_actual_amount_paid.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity2.getActual_amount_paid().getUnemployment_insurance_Actual_amount_paid()));
                    medical_insurance_actual_amount_paid.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity2.getActual_amount_paid().getMedical_insurance_Actual_amount_paid()));
                    employment_injury_insurance_actual_amount_paid.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity2.getActual_amount_paid().getEmployment_injury_insurance_Actual_amount_paid()));
                    maternity_insurance_actual_amount_paid.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity2.getActual_amount_paid().getMaternity_insurance_Actual_amount_paid()));
                }

                // The arrears string fills the last five views from the unit_arrears_money part,
                // under the same null checks as the two groups above.
                String unitArrearsMoney = sheBaoBean.getUnitArrearsMoney();
                AnnualSheBaoEntity annualSheBaoEntity3 = getBean(unitArrearsMoney);
                if (annualSheBaoEntity3 != null && annualSheBaoEntity3.getUnit_arrears_money() != null) {
                    endowment_insurance_arrears_money.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity3.getUnit_arrears_money().getEndowment_insurance_arrears_money()));
                    unemployment_insurance_arrears_money.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity3.getUnit_arrears_money().getUnemployment_insurance_arrears_money()));
                    medical_insurance_arrears_money.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity3.getUnit_arrears_money().getMedical_insurance_arrears_money()));
                    employment_injury_insurance_arrears_money.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity3.getUnit_arrears_money().getEmployment_injury_insurance_arrears_money()));
                    maternity_insurance_arrears_money.setText(StringSpecificationUtil.isIllegalData(annualSheBaoEntity3.getUnit_arrears_money().getMaternity_insurance_arrears_money()));
                }
            }
        });
    }

    /**
     * All three JSON strings share this one parser, whatever the parameter is called. Its result
     * goes straight back to the callers, and each caller treats null as "leave this group
     * unfilled".
     */
    private AnnualSheBaoEntity getBean(String unitPaymentBase) {
        return JsonUtils.jsonToObject(unitPaymentBase, AnnualSheBaoEntity.class);
    }

    @Override
    public void onClick(View v) {
        // Each case flips the selected state of the header or its arrow, then switches the section
        // body between VISIBLE and GONE. A body at GONE becomes VISIBLE on one tap and goes back
        // to GONE on the next. The three list sections toggle the RecyclerView, and the other
        // three toggle the included body layout.
        switch (v.getId()) {
            case R.id.annual_jiben:
                // For basic details, the header itself carries the selected state; for the list
                // sections, the arrow carries it instead.
                annual_jiben.setSelected(!annual_jiben.isSelected());
                reports_xinxi.setVisibility(reports_xinxi.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.ll_gudong:
                // The arrow is hidden when the list is empty, but the row still toggles the
                // RecyclerView, which then has no rows to show.
                gudong_xiala.setSelected(!gudong_xiala.isSelected());
                gudong_recycle.setVisibility(gudong_recycle.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.annual_zichan:
                annual_zichan.setSelected(!annual_zichan.isSelected());
                reports_zichan.setVisibility(reports_zichan.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.ll_duiwai:
                duiwai_xiala.setSelected(!duiwai_xiala.isSelected());
                duiwai_recycle.setVisibility(duiwai_recycle.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.ll_guquan:
                guquan_xiala.setSelected(!guquan_xiala.isSelected());
                guquan_recycle.setVisibility(guquan_recycle.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.annual_shebao:
                annual_shebao.setSelected(!annual_shebao.isSelected());
                reports_shebao.setVisibility(reports_shebao.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
        }
    }

    /**
     * Supplies the layout that initView searches, so every id used there must exist in
     * fragment_firm_annual.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_firm_annual;
    }
}
