/*
 * Shows one enterprise's profile page. The header labels and counts are filled from an
 * EnterpriseSummaryEntity that arrives through the activity-scoped EnterpriseViewModel. Each
 * summary is cached and rendered, its md5 becomes the id used by follow, relation-map and some
 * module requests, and the ViewModel is asked for that company's modules, which a second LiveData
 * feeds into the RecyclerView adapter. Every tap goes through one onClick switch. Count rows open
 * a module page only when their cached count isn't "0", and follow and monitor toggle through
 * network calls that post a FollowEvent on success. Handlers that read the cached summary check it
 * first and do nothing while it is still null.
 */
package com.sellalix.zhaobiao.enterprise;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.EnterpriseModuleEntity;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;
import com.sellalix.zhaobiao.bean.EnterpriseSummaryEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.enterprise.adapter.EnterpriseModuleAdapter;
import com.sellalix.zhaobiao.enterprise.viewmodel.EnterpriseViewModel;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.RandomColor;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound once in initView and refilled on each summary emission; the fragment is the
 * click listener for every view registered in initView, while module rows use the adapter's own
 * callback.
 */
public class EnterpriseInfoFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvCompanyName;
    private TextView tvFirmStatus;
    private TextView tvFirmClass;
    private TextView tvLegalRepresentative;
    private TextView tvRegisteredCapital;
    private TextView tvEstablished;
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvAddress;
    private TextView tvEnterpriseFollow;
    private TextView tvMonitor;
    private RecyclerView rvEnterpriseInfo;
    private TextView tvFirmCredit;
    private TextView courtNoticeCount;
    private TextView administrativePenalizeCount;
    private TextView noticeOfCourtHearingInfoTableCount;
    private TextView companyJudicialDocCount;
    private ImageView xiala;
    private LinearLayout infoXinxi;
    private ImageView shangla;
    private TextView tvType;
    private TextView winningAmount;
    private TextView zzNum;
    private TextView yjNum;
    private TextView variousCertificatesInfoTableCount;
    private TextView companyHonorCount;
    private TextView viewNum;
    private ImageView shanye;
    /**
     * Starts empty and is replaced by the summary's md5 on each emission; follow requests, the
     * relation map, and the shareholder and business-info modules send whatever it holds at tap
     * time.
     */
    private String enterpriseID = "";
    /**
     * These cached count strings are copied from the summary in initEnterpriseSummary and read by
     * onClick to choose between the no-data toast and navigation; they stay null until the first
     * summary, which is why those click cases check summaryEntity first.
     */
    private String yjNumString;
    private String variousCertificatesInfoTableCount1;
    private String companyJudicialDocCount1;
    private String administrativePenalizeCount1;
    private String courtNoticeCount1;
    private String noticeOfCourtHearingInfoTableCount1;
    private TextView companyUpdateTime;
    private String ryNum;
    private String companyHonorCount1;
    /**
     * Created in initData2 with the fragment's lifecycle; initEnterpriseSummary fills its share
     * info and the share button opens its window.
     */
    private SharePresenter sharePresenter;
    /**
     * Latest summary from the ViewModel, null until the first emission; click handlers and the
     * module adapter callback take the company name from it.
     */
    private EnterpriseSummaryEntity summaryEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_info;
    }

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments and gets its data from
     * the activity's ViewModel instead.
     */
    public static EnterpriseInfoFragment newInstance() {

        Bundle args = new Bundle();
        EnterpriseInfoFragment fragment = new EnterpriseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only finds views and wires listeners; nothing is shown here until the summary observer set
     * up in initData2 fires. The annotation limits callers to API 26 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        tvCompanyName = rootView.findViewById(R.id.tv_company_name);
        tvFirmStatus = rootView.findViewById(R.id.tv_firm_status);
        tvFirmClass = rootView.findViewById(R.id.tv_firm_class);
        tvLegalRepresentative = rootView.findViewById(R.id.tv_legal_representative);
        tvRegisteredCapital = rootView.findViewById(R.id.tv_registered_capital);
        tvEstablished = rootView.findViewById(R.id.tv_established);

        tvMonitor = rootView.findViewById(R.id.tv_monitor);
        companyJudicialDocCount = rootView.findViewById(R.id.company_judicial_doc_count);
        administrativePenalizeCount = rootView.findViewById(R.id.administrative_penalize_count);
        courtNoticeCount = rootView.findViewById(R.id.court_notice_count);
        noticeOfCourtHearingInfoTableCount = rootView.findViewById(R.id.notice_of_court_hearing_info_table_count);

        yjNum = rootView.findViewById(R.id.yjNum);
        zzNum = rootView.findViewById(R.id.zzNum);
        variousCertificatesInfoTableCount = rootView.findViewById(R.id.various_certificates_info_table_count);
        companyHonorCount = rootView.findViewById(R.id.company_honor_count);
        winningAmount = rootView.findViewById(R.id.winning_amount);
        viewNum = rootView.findViewById(R.id.view_num);
        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvEmail = rootView.findViewById(R.id.tv_email);
        tvAddress = rootView.findViewById(R.id.tv_address);

        tvEnterpriseFollow = rootView.findViewById(R.id.tv_enterprise_follow);
        tvEnterpriseFollow.setOnClickListener(this);
        rvEnterpriseInfo = rootView.findViewById(R.id.rv_enterprise_info);
        // Spaces module rows by 6 dp converted to pixels for the screen density, e.g. 18 px at
        // density 3.0.
        rvEnterpriseInfo.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        // A LinearLayoutManager with default orientation lays the module groups out as a vertical
        // list.
        rvEnterpriseInfo.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.tv_enterprise_share).setOnClickListener(this);
        rootView.findViewById(R.id.tv_enterprise_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.qiye_zizhi).setOnClickListener(this);
        rootView.findViewById(R.id.renyuan_zhengshu).setOnClickListener(this);
        rootView.findViewById(R.id.yeji).setOnClickListener(this);
        rootView.findViewById(R.id.honor).setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvFirmCredit = rootView.findViewById(R.id.tv_firm_credit);
        xiala = rootView.findViewById(R.id.xiala);
        shangla = rootView.findViewById(R.id.shangla);
        infoXinxi = rootView.findViewById(R.id.info_xinxi);


        tvType = rootView.findViewById(R.id.tv_type);
        xiala.setOnClickListener(this);
        shangla.setOnClickListener(this);
        tvMonitor.setOnClickListener(this);

        rootView.findViewById(R.id.Judicial_documents).setOnClickListener(this);
        rootView.findViewById(R.id.Administrative_sanction).setOnClickListener(this);
        rootView.findViewById(R.id.Court_notice).setOnClickListener(this);
        rootView.findViewById(R.id.Notice_of_court_hearing).setOnClickListener(this);  //开庭信息表

        // tvType gets its background from RandomColor.colorNum here; its text is set later to the
        // start of the company name.
        tvType.setBackground(RandomColor.colorNum(activity));
        shanye = rootView.findViewById(R.id.leida);

        // Setting a LinearInterpolator replaces any interpolator from the resource, so the
        // animation on shanye runs at constant speed; it keeps running until onDestroy clears it.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        shanye.startAnimation(animation);

        rootView.findViewById(R.id.relational_map).setOnClickListener(this);
        companyUpdateTime = rootView.findViewById(R.id.company_update_time);
    }

    /**
     * Connects the fragment to the ViewModel: one observer renders summaries, a second feeds the
     * module adapter, and the share presenter is created last.
     */
    @Override
    public void initData2() {
        super.initData2();
        // ViewModelProviders.of(activity) scopes the ViewModel to the host activity, so this
        // fragment shares one instance and its LiveData with anything else in that activity asking
        // for the same class.
        EnterpriseViewModel viewModel = ViewModelProviders.of(activity).get(EnterpriseViewModel.class);
        // Each emission replaces the cached summary, re-renders all header views, updates
        // enterpriseID and requests modules for that company name; observing with this ties
        // delivery to the fragment's lifecycle.
        viewModel.getSummaryEntity().observe(this, enterpriseSummaryEntity -> {
            summaryEntity = enterpriseSummaryEntity;
            initEnterpriseSummary(enterpriseSummaryEntity);
            this.enterpriseID = enterpriseSummaryEntity.getMd5();
            viewModel.getModule(enterpriseSummaryEntity.getCompany());
        });
        // The adapter starts with no data; the callback receives a module group and an index into
        // that group's item list, not a flat adapter position.
        EnterpriseModuleAdapter adapter = new EnterpriseModuleAdapter(null, (item, pos) -> {
            EnterpriseModuleItemEntity module = item.getModuleItemEntityList().get(pos);
            // A module flagged as having no data shows a toast and never navigates.
            if (!module.getHasData()) {
                ToastUtil.showToastCenter("暂无数据");
                return;
            }
            // Module names are matched as exact strings; each case picks an EnterpriseType and an
            // extra argument, usually empty, plus the company name from the cached summary.
            // Example: 投标 passes "2" while 招标 passes "3" for the same tender type.
            switch (module.getName()) {
                case "投标":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TENDER_INFO, "2",
                            summaryEntity.getCompany());
                    break;
                case "招标":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TENDER_INFO, "3",
                            summaryEntity.getCompany());
                    break;
                case "主要成员":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_MEMBER_INFO, "",
                            summaryEntity.getCompany());
                    break;
                case "企业年报":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_ANNUAL, "",
                            summaryEntity.getCompany());
                    break;
                case "资质证书":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CERTIFICATE, "",
                            summaryEntity.getCompany());
                    break;
                case "法院公告":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_COURTNOTICE, "",
                            summaryEntity.getCompany());
                    break;
                case "对外投资":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_INVESTMENT_INFO, "",
                            summaryEntity.getCompany());
                    break;
                case "开庭公告":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_OPENINGAN, "",
                            summaryEntity.getCompany());
                    break;
                case "分支机构":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BRANCH_INFO, "",
                            summaryEntity.getCompany());
                    break;
                case "标准信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BRANCHNORM, "",
                            summaryEntity.getCompany());
                    break;
                case "企业变更记录":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CHANGERECORD, "",
                            summaryEntity.getCompany());
                    break;
                case "企业信用评级":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CREDITRATING, "",
                            summaryEntity.getCompany());
                    break;
                // Passes "1" here, while the renyuan_zhengshu row in onClick opens the same type
                // with "2".
                case "建造师":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BUILDER_INFO, "1",
                            summaryEntity.getCompany());
                    break;
                case "行政处罚":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_ADMINISTRATIVE, "",
                            summaryEntity.getCompany());
                    break;
                case "行政许可":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_PERMIT, "",
                            summaryEntity.getCompany());
                    break;
                case "裁判文书":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_JUDGMENT, "",
                            summaryEntity.getCompany());
                    break;
                case "破产公告":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BANKRUPTCY, "",
                            summaryEntity.getCompany());
                    break;
                case "融资历史":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_FINANCE, "",
                            summaryEntity.getCompany());
                    break;
                // Unlike its neighbours, this case passes enterpriseID (the summary's md5) as the
                // extra argument.
                case "股东信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_SHAREHOLDER_INFO, this.enterpriseID
                            , summaryEntity.getCompany());
                    break;
                case "税务评级":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TAXRAT, "",
                            summaryEntity.getCompany());
                    break;
                case "黑名单":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BLACKLIST, "",
                            summaryEntity.getCompany());
                    break;
                case "生产许可证":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_PRODUCTION, "",
                            summaryEntity.getCompany());
                    break;
                case "税务违法":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TAXVIOLATION, "",
                            summaryEntity.getCompany());
                    break;
                case "商标信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TRADEMARK_INFO, "",
                            summaryEntity.getCompany());
                    break;
                case "软件著作权":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_SOFTWARE, "",
                            summaryEntity.getCompany());
                    break;
                case "电信经营许可":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_TELECOM, "",
                            summaryEntity.getCompany());
                    break;
                // Uses the overload that takes only the type and the md5, with no company name.
                case "工商信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BUSINESS_INFO, enterpriseID);
                    break;
                case "网站备案":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_WEBSITR_INFO, "",
                            summaryEntity.getCompany());
                    break;
                case "专利信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_PATENT, "",
                            summaryEntity.getCompany());
                    break;
                case "被执行人信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_EXECUTEDPERSON, "",
                            summaryEntity.getCompany());
                    break;
                case "失信被执行人":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BROKENPROMISES, "",
                            summaryEntity.getCompany());
                    break;
                case "司法询价评估":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_JUDICIALIQUIRY, "",
                            summaryEntity.getCompany());
                    break;
                case "招聘信息":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_RECRUITLIST, "",
                            summaryEntity.getCompany());
                    break;
                case "进出口信用":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CEADIT, "",
                            summaryEntity.getCompany());
                    break;
                case "终结案件":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_ENDCASE, "",
                            summaryEntity.getCompany());
                    break;
                case "APP":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_APP, "",
                            summaryEntity.getCompany());
                    break;
                case "微信公众号":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_WEIXIN, "",
                            summaryEntity.getCompany());
                    break;
                case "微博":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_WEIBO, "",
                            summaryEntity.getCompany());
                    break;
                case "限制高消费":
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_LIMITHIGH, "",
                            summaryEntity.getCompany());
                    break;
                // Any name not matched above gets a short toast with the name plus a suffix
                // instead of navigation.
                default:
                    ToastUtils.showShort(module.getName() + "正在开发中");
            }

        });
        rvEnterpriseInfo.setAdapter(adapter);
        // Every emission of the module list replaces the adapter's data wholesale through
        // setNewData.
        viewModel.getListEnterpriseModule().observe(this, enterpriseModuleEntities -> adapter.setNewData(enterpriseModuleEntities));
        // Called after the module observer and adapter are attached.
        viewModel.initEnterpriseModule();
        sharePresenter = new SharePresenter(getLifecycle());
    }

    /**
     * Stops the animation started on shanye in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shanye.clearAnimation();
    }

    /**
     * Renders one summary into the views and caches the count strings that onClick gates on; it
     * also passes share info to sharePresenter.
     */
    private void initEnterpriseSummary(EnterpriseSummaryEntity enterpriseSummaryEntity) {
        // tvType shows at most the first four characters of the company name: a 10-character name
        // shows characters 0 to 3, and a 3-character name shows all three. The name must be
        // non-null for length().
        String type = enterpriseSummaryEntity.getCompany();
        if (type.length() > 4) {
            String substring = type.substring(0, 4);
            tvType.setText(substring);
        } else {
            tvType.setText(type);
        }
        // Cached raw strings; onClick compares them to "0" exactly, so only that literal counts as
        // empty.
        yjNumString = enterpriseSummaryEntity.getWinning_num_new();
        variousCertificatesInfoTableCount1 = enterpriseSummaryEntity.getVariousCertificatesInfoTableCount();
        companyJudicialDocCount1 = enterpriseSummaryEntity.getCompanyJudicialDocCount();
        administrativePenalizeCount1 = enterpriseSummaryEntity.getAdministrativePenalizeCount();
        courtNoticeCount1 = enterpriseSummaryEntity.getCourtNoticeCount();
        noticeOfCourtHearingInfoTableCount1 = enterpriseSummaryEntity.getNoticeOfCourtHearingInfoTableCount();
        ryNum = enterpriseSummaryEntity.getRyNum();
        companyHonorCount1 = enterpriseSummaryEntity.getCompanyHonorCount();

        // Text fields pass through StringSpecificationUtil.isIllegalData before display, whereas
        // the count fields below are concatenated as they are, so a null count renders as the text
        // null followed by the unit.
        tvCompanyName.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getCompany()));
        tvFirmStatus.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getComState()));
        tvFirmClass.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getComType()));
        // The credit label is a fixed string, not taken from the summary.
        tvFirmCredit.setText("信用良好");
        tvLegalRepresentative.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getComLegal()));
        tvRegisteredCapital.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getRegistCapitalSourceInt()));
        tvEstablished.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getRegistDate()));
        tvPhone.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getComTelephone()));
        tvEmail.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getComEmail()));
        tvAddress.setText(StringSpecificationUtil.isIllegalData(enterpriseSummaryEntity.getAreaInfo()));

        // Counts get a unit suffix; e.g. a count of "12" shows as 12条.
        companyJudicialDocCount.setText(companyJudicialDocCount1 + "条");
        administrativePenalizeCount.setText(administrativePenalizeCount1 + "条");
        courtNoticeCount.setText(courtNoticeCount1 + "条");  //法院公告
        noticeOfCourtHearingInfoTableCount.setText(noticeOfCourtHearingInfoTableCount1 + "条");  //开庭公告

        // Wraps the count in a label; e.g. "5" shows as 企业业绩(5).
        yjNum.setText("企业业绩(" + yjNumString + ")");
        zzNum.setText(variousCertificatesInfoTableCount1 + "个");
        variousCertificatesInfoTableCount.setText(ryNum + "个");
        companyHonorCount.setText(companyHonorCount1 + "个");
        // Emptiness is tested on getWinningAmount, while the figure shown comes from
        // getWinning_amount_new; an empty getWinningAmount shows 0万元. getWinningAmount must be
        // non-null because equals is called on it.
        if (!enterpriseSummaryEntity.getWinningAmount().equals("")) {
            winningAmount.setText(enterpriseSummaryEntity.getWinning_amount_new() + "万元");
        } else {
            winningAmount.setText("0万元");
        }

        viewNum.setText("浏览量：" + enterpriseSummaryEntity.getViewNum());
        // Follow and monitor state is held in the views' selected flags: "1" means on and anything
        // else off; onClick reads these flags to choose which request to send.
        tvEnterpriseFollow.setSelected(enterpriseSummaryEntity.getIsAttention().equals("1"));
        tvMonitor.setSelected(enterpriseSummaryEntity.getIsMonitor().equals("1"));
        // The observer has already set this; it is set again so enterpriseID matches this summary
        // whenever the method runs.
        enterpriseID = enterpriseSummaryEntity.getMd5();
        // The share title and URL come from AccountModel's init entity; the company name comes
        // from the summary.
        sharePresenter.initShareInfo(activity, enterpriseSummaryEntity.getCompany(),
                AccountModel.getInstance().getInitEntity().getCompanyShareTitle(),
                AccountModel.getInstance().getInitEntity().getShareUrl());
        // The update-time row is hidden when ObjectUtils reports the value empty, and otherwise
        // shown with a prefix.
        if (ObjectUtils.isNotEmpty(enterpriseSummaryEntity.getCompany_update_time())) {
            companyUpdateTime.setText("更新时间：" + enterpriseSummaryEntity.getCompany_update_time());
            companyUpdateTime.setVisibility(View.VISIBLE);
        } else {
            companyUpdateTime.setVisibility(View.GONE);
        }
    }


    /**
     * One dispatcher keyed on view id for every view registered in initView; ids not listed fall
     * to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // xiala and shangla work as a pair. Expanding shows infoXinxi and swaps the visible
            // arrow, and collapsing reverses it, so exactly one arrow is visible after either tap.
            case R.id.xiala:
                xiala.setVisibility(View.GONE);
                shangla.setVisibility(View.VISIBLE);
                infoXinxi.setVisibility(View.VISIBLE);
                break;
            case R.id.shangla:
                xiala.setVisibility(View.VISIBLE);
                shangla.setVisibility(View.GONE);
                infoXinxi.setVisibility(View.GONE);
                break;
            case R.id.tv_phone:
                // The phone row checks summaryEntity first. Before any summary arrives it does
                // nothing.
                if (ObjectUtils.isNotEmpty(summaryEntity)) {
                    callPhone(summaryEntity.getComTelephone());
                }
                break;
            // Needs both the md5 and the company name, so it is guarded on the summary like the
            // phone row.
            case R.id.relational_map:
                if (ObjectUtils.isNotEmpty(summaryEntity)) {
                    UIHelperKt.showFirmRelationPage(activity, this.enterpriseID, summaryEntity.getCompany());
                }
                break;
            // The request toggles against the current selected flag: selected sends "-1" and
            // unselected sends "1". This case does not check summaryEntity, so it sends whatever
            // enterpriseID holds.
            case R.id.tv_enterprise_follow:
                HashMap<String, String> map = new HashMap<>();
                map.put("md5", this.enterpriseID);
                map.put("attention", this.tvEnterpriseFollow.isSelected() ? "-1" : "1");
                JavaHttpRequest.compAttention(map, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtil.showAttentionTop("关注失败", getAttentionToastY(EnterpriseInfoFragment.this));
                        // Re-sets the view to its own current flag, leaving the toggle as it was
                        // before the tap; the view is reached through a static getter because this
                        // code runs inside an anonymous callback.
                        getEnterpriseFollowView(EnterpriseInfoFragment.this).setSelected(getEnterpriseFollowView(EnterpriseInfoFragment.this).isSelected());
                    }

                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> t) {
                        // On success the flag follows the attention value returned by the server
                        // rather than flipping locally, and the FollowEvent lets its EventBus
                        // subscribers react.
                        getEnterpriseFollowView(EnterpriseInfoFragment.this).setSelected(t.getObject().getAttention().equals("1"));
                        ToastUtil.showToastCenter(t.getMsg());
                        EventBus.getDefault().post(new FollowEvent("enterprise"));
                    }
                });
                break;
            case R.id.tv_enterprise_share:
                sharePresenter.showShareWindow(activity);
                break;
            // The current flag chooses the request: selected calls the delete endpoint and
            // unselected calls the add endpoint, both keyed by company name.
            case R.id.tv_monitor:
                if (summaryEntity == null) {
                    break;
                }
                if (tvMonitor.isSelected()) {
                    JavaHttpRequest.delCompanyMontior(summaryEntity.getCompany(), new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showAttentionTop("监控失败", getMonitorCancelToastY(EnterpriseInfoFragment.this));
                            // As with follow, a failure leaves the monitor flag in its current
                            // state.
                            getMonitorView(EnterpriseInfoFragment.this).setSelected(getMonitorView(EnterpriseInfoFragment.this).isSelected());
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity simpleEntity) {
                            ToastUtil.showToastCenter("取消监控");
                            // Success sets a fixed flag instead of reading a server value: false
                            // after delete here, true after add below.
                            getMonitorView(EnterpriseInfoFragment.this).setSelected(false);
                            EventBus.getDefault().post(new FollowEvent("monitor"));
                        }
                    });

                } else {

                    JavaHttpRequest.addOneCompanyMonitor(summaryEntity.getCompany(), new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showAttentionTop("监控失败", getMonitorAddToastY(EnterpriseInfoFragment.this));
                            getMonitorView(EnterpriseInfoFragment.this).setSelected(getMonitorView(EnterpriseInfoFragment.this).isSelected());
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity simpleEntity) {

                            ToastUtil.showToastCenter("监控成功");
                            getMonitorView(EnterpriseInfoFragment.this).setSelected(true);
                            EventBus.getDefault().post(new FollowEvent("monitor"));
                        }
                    });

                }
                break;
            case R.id.tv_enterprise_feedback:
                UIHelperKt.goUserPage(activity, UserType.FEEDBACK);
                break;
            // Each count row below works the same way. Before a summary it does nothing. With a
            // summary, a cached count of exactly "0" shows the no-data toast and returns from
            // onClick. Any other value, e.g. "3", opens the matching module page by company name.
            case R.id.Judicial_documents:                     //裁判文书
                if (summaryEntity == null) {
                    break;
                }
                if (companyJudicialDocCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_JUDGMENT, "",
                        summaryEntity.getCompany());
                break;
            case R.id.Administrative_sanction:                //行政处罚
                if (summaryEntity == null) {
                    break;
                }
                if (administrativePenalizeCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_ADMINISTRATIVE, "",
                        summaryEntity.getCompany());
                break;
            case R.id.Court_notice:                    //法院公告
                if (summaryEntity == null) {
                    break;
                }
                if (courtNoticeCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_COURTNOTICE, "",
                        summaryEntity.getCompany());
                break;
            case R.id.Notice_of_court_hearing:                  //开庭信息
                if (summaryEntity == null) {
                    break;
                }
                if (noticeOfCourtHearingInfoTableCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_OPENINGAN, "",
                        summaryEntity.getCompany());
                break;
            // Gated on variousCertificatesInfoTableCount1 and opens the credential type with "2".
            case R.id.qiye_zizhi:    //企业资质
                if (summaryEntity == null) {
                    break;
                }
                if (variousCertificatesInfoTableCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_CREDENTIAL_INFO, "2",
                        summaryEntity.getCompany());
                break;
            // Gated on ryNum, the value shown in the variousCertificatesInfoTableCount view, and
            // opens the builder type with "2".
            case R.id.renyuan_zhengshu:  //建造师
                if (summaryEntity == null) {
                    break;
                }
                if (ryNum.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_BUILDER_INFO, "2",
                        summaryEntity.getCompany());
                break;
            // Gated on yjNumString, the same value shown inside the yjNum label.
            case R.id.yeji:
                if (summaryEntity == null) {
                    break;
                }
                if (yjNumString.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_ACHIEVEMENT, "",
                        summaryEntity.getCompany());
                break;
            case R.id.honor:
                if (summaryEntity == null) {
                    break;
                }
                if (companyHonorCount1.equals("0")) {
                    ToastUtil.showToastCenter("暂无数据");
                    return;
                }
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ENTERPRISE_HONOR, "",
                        summaryEntity.getCompany());
                break;
            default:
                break;
        }
    }

    /**
     * These static accessors let the anonymous HTTP callbacks in onClick reach the fragment's
     * private views and offsets through an explicit fragment reference.
     */
    public static TextView getEnterpriseFollowView(EnterpriseInfoFragment fragment) {
        return fragment.tvEnterpriseFollow;
    }

    /**
     * Returns the inherited statusBarHeight, which is passed to showAttentionTop when a follow
     * request fails.
     */
    public static int getAttentionToastY(EnterpriseInfoFragment fragment) {
        return fragment.statusBarHeight;
    }

    public static TextView getMonitorView(EnterpriseInfoFragment fragment) {
        return fragment.tvMonitor;
    }

    /**
     * The cancel and add monitor offsets both return the same inherited statusBarHeight.
     */
    public static int getMonitorCancelToastY(EnterpriseInfoFragment fragment) {
        return fragment.statusBarHeight;
    }

    public static int getMonitorAddToastY(EnterpriseInfoFragment fragment) {
        return fragment.statusBarHeight;
    }
}
