/*
 * Renders a feed of company change events, one row per item, where an item can carry any of many
 * category fields such as business changes, won bids, court notices or patents. convert fills in
 * the company name and time, then walks an else-if chain in a fixed priority order and acts on the
 * first category that ObjectUtils.isNotEmpty accepts, so later categories are ignored when an
 * earlier one is also present. The chosen branch shows one of three marker views (tips, goodnews,
 * warning), writes an HTML summary into tv_opponent_warning and installs a click listener that
 * navigates through UIHelperKt using the activity passed to the constructor.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.bean.OpponentDetailEntity2;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class OpponentActivityDetailAdapter1 extends BaseQuickAdapter<OpponentDetailEntity2, BaseViewHolder> {

    /**
     * Used only inside the click lambdas in convert, where it is handed to the UIHelperKt
     * navigation helpers when a row is tapped, not while binding.
     */
    private BaseActivity activity;

    /**
     * Every row inflates the same item_opponent_activity_detail1 layout, so unlike the list
     * adapters no type delegate is registered.
     */
    public OpponentActivityDetailAdapter1(List<OpponentDetailEntity2> data,BaseActivity baseActivity) {
        super(R.layout.item_opponent_activity_detail1, data);
        activity = baseActivity;
    }

    /**
     * Marking the holder non-recyclable matters here: the else-if chain below has no final else,
     * so an item with no populated category leaves the markers, text and listener untouched, and a
     * reused holder would still show what the previous item set.
     */
    @Override
    public void convert(BaseViewHolder helper, OpponentDetailEntity2 item) {
        //设置item不能复用
        helper.setIsRecyclable(false);
        // Name and time are set for every item before the chain runs, so they appear even when no
        // category branch matches.
        helper.setText(R.id.tv_opponent_name, item.getCompany())
                .setText(R.id.tv_opponent_time,item.getTime());
        // The three markers are exclusive: each branch shows exactly one of tips, goodnews and
        // warning and hides the other two, while tv_opponent_warning is made visible in every
        // branch.
        TextView warning = helper.getView(R.id.warning);
        TextView goodnews = helper.getView(R.id.goodnews);
        TextView tips = helper.getView(R.id.tips);
        TextView tvOpponentWarning = helper.getView(R.id.tv_opponent_warning);
        // Business changes are checked first and are the only branch that shows tips; e.g. an item
        // with both business and winBid set shows just the business change, and tapping opens the
        // change-record module for the row's company with an empty second argument.
        if (ObjectUtils.isNotEmpty(item.getBusiness())) {
            tips.setVisibility(View.VISIBLE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the string into styled text, so the prefix keeps the default
            // style and only the change type takes the font color.
            tvOpponentWarning.setText(Html.fromHtml("工商信息有变动:"+"<font color='#306ee5'>"+item.getBusiness().getChange_type()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity,EnterpriseType.ENTERPRISE_CHANGERECORD,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getWinBid())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增中标项目:"+"<font color='#306ee5'>"+item.getWinBid().getTitle()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.BIDWIN_DETAIL,item.getWinBid().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getTender())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增投标项目:"+"<font color='#306ee5'>"+item.getTender().getTitle()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL,item.getTender().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getBid())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增招标项目:"+"<font color='#306ee5'>"+item.getBid().getTitle()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL,item.getBid().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getJudicial())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增裁判文书:"+"<font color='#306ee5'>案由:"+item.getJudicial().getCase_name()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_JUDGMENT_DETAIL,item.getJudicial().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getNoticeOfCourt())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增开庭公告:"+"<font color='#306ee5'>案由:"+item.getNoticeOfCourt().getCompany()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_OPENINGAN,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getPatent())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>专利信息有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_PATENT,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getWebsite())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>网站备案有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_WEBSITR_INFO,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getArchitect())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增建造师:"+"<font color='#306ee5'>"+item.getArchitect().getName()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.PERSION_DETAIL,item.getArchitect().getMd5()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getRecruit())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>招聘信息有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_RECRUITLIST,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getFinancing())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>融资历史有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_FINANCE,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getTrademarkInformation())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增商标信息:"+"<font color='#306ee5'>"+item.getTrademarkInformation().getBrand_name()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_TRADEMARK_DETAIL,item.getTrademarkInformation().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getSoftware())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>软件著作权有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_SOFTWARE,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getAbnormalOperation())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增经营异常:"+"<font color='#306ee5'>案由:"+item.getAbnormalOperation().getReason_included()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ABNORMAL_DEATIL,item.getAbnormalOperation().getMd5()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getCourtOfJustice())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增法院公告:"+"<font color='#306ee5'>案由:"+item.getCourtOfJustice().getCompany()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_COURTNOTICE_DETAIL,item.getCourtOfJustice().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getAdministrativePenalize())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增行政处罚:"+"<font color='#306ee5'>案由:"+StringSpecificationUtil.isIllegalData(item.getAdministrativePenalize().getName())+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_ADMINISTRATIVE_DETAIL,item.getAdministrativePenalize().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getTaxRevenueViolation())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增税务违法:"+"<font color='#306ee5'>案由:"+item.getTaxRevenueViolation().getNature()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_TAXVIOLATION_DETAIL,item.getTaxRevenueViolation().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getBrokeNotice())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.VISIBLE);
            goodnews.setVisibility(View.GONE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("新增破产公告:"+"<font color='#306ee5'>案由:"+item.getBrokeNotice().getTitle()+"</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_BANKRUPTCY_DETAIL,item.getBrokeNotice().getId()+""); });
        } else if (ObjectUtils.isNotEmpty(item.getProduction())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>生产许可证有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_PRODUCTION,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getImportExport())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>进出口信用有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CEADIT,"",item.getCompany()); });
        } else if (ObjectUtils.isNotEmpty(item.getCertificate())) {
            tips.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            goodnews.setVisibility(View.VISIBLE);
            tvOpponentWarning.setVisibility(View.VISIBLE);
            tvOpponentWarning.setText(Html.fromHtml("<font color='#306ee5'>资质证书有变动</font>"));
            tvOpponentWarning.setOnClickListener(v->{UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CERTIFICATE,"",item.getCompany()); });
        }
    }
}
