/*
 * Shows the detail page for one project fetched by its id: a header, a list of basic fields, a
 * contacts list and up to five progress sections, all filled from one response. The id comes in
 * through the fragment arguments, and initView binds the views. initData2 then builds one adapter
 * per list before it sends the request, so the success callback has adapters to fill. The loaded
 * entity is kept in a field and read by getNoticeData. A sticky PaySEvent from EventBus sends the
 * same request again; the fragment registers in onStart and unregisters in onDestroy.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.BidVipDetailEntity;
import com.sellalix.zhaobiao.bean.NoticeDetailEntity;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.expand.adapter.CompletionAdapter;
import com.sellalix.zhaobiao.expand.adapter.ContractLevelAdapter;
import com.sellalix.zhaobiao.expand.adapter.ExaminationAdapter;
import com.sellalix.zhaobiao.expand.adapter.NoticeDetailAdapter;
import com.sellalix.zhaobiao.expand.adapter.ProjectContactAdapter;
import com.sellalix.zhaobiao.expand.adapter.VIPPermitAdapter;
import com.sellalix.zhaobiao.expand.adapter.VipTenderAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDetailFragment extends BaseTitleFragment {


    private TextView type;
    private TextView project_name;
    private TextView area;
    private TextView project_update_time;
    private TextView project_number;
    private TextView construction_nnit;
    //项目基本信息
    private RecyclerView notice_list;
    private NoticeDetailAdapter noticeAdapter;
    //项目接触人
    private LinearLayout ll_constructionNnit;
    private RecyclerView contact_list;
    private ProjectContactAdapter contactAdapter;

    //招标
    private LinearLayout ll_jindu, tender, shencha, xuke, jungong;
    private RecyclerView viptender;
    private RecyclerView viphetong;
    private RecyclerView vipshencha;
    private RecyclerView vipxuke;
    private RecyclerView vipjungong;
    private VipTenderAdapter vipTenderAdapter;
    private ContractLevelAdapter contractLevelAdapter;
    private ExaminationAdapter examinationAdapter;
    private VIPPermitAdapter permitAdapter;
    private CompletionAdapter completionAdapter;


    /**
     * Project id read from the "ID" argument and sent as the request's id; it stays null if the
     * fragment was created without arguments.
     */
    private String id;
    /**
     * Set only in the success callback, and getNoticeData reads it, so it is null until the first
     * successful response.
     */
    private BidVipDetailEntity data;
    private SharePresenter sharePresenter;
    private VipDialogManager dialogManager;

    /**
     * Puts the id in the arguments under "ID", the key initArguments reads back. Keeping it in
     * arguments rather than a field lets the framework restore it when it recreates the fragment.
     */
    public static VipDetailFragment newInstance(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        VipDetailFragment fragment = new VipDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // With a null or empty bundle the read is skipped and id stays null; the request is still
        // sent later with that null id.
        if (ObjectUtils.isNotEmpty(bundle)) {
            id = bundle.getString("ID");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vip_detail;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("详情");
        // The click lambda reads sharePresenter only when tapped, so it works even though
        // sharePresenter is created later, in initData2.
        setRightMenu(R.mipmap.icon_share, "", v -> {
            sharePresenter.initShareApp(activity);
            sharePresenter.showShareWindow(activity);
        });

        project_name = rootView.findViewById(R.id.project_name);
        area = rootView.findViewById(R.id.area);
        type = rootView.findViewById(R.id.type);
        project_update_time = rootView.findViewById(R.id.project_update_time);
        project_number = rootView.findViewById(R.id.project_number);
        construction_nnit = rootView.findViewById(R.id.construction_nnit);
        notice_list = rootView.findViewById(R.id.notice_list);

        ll_jindu = rootView.findViewById(R.id.ll_jindu);
        ll_constructionNnit = rootView.findViewById(R.id.ll_constructionNnit);
        contact_list = rootView.findViewById(R.id.contact_list);
        tender = rootView.findViewById(R.id.tender);
        viptender = rootView.findViewById(R.id.viptender);
        viphetong = rootView.findViewById(R.id.viphetong);
        shencha = rootView.findViewById(R.id.shencha);
        vipshencha = rootView.findViewById(R.id.vipshencha);
        xuke = rootView.findViewById(R.id.xuke);
        vipxuke = rootView.findViewById(R.id.vipxuke);
        jungong = rootView.findViewById(R.id.jungong);
        vipjungong = rootView.findViewById(R.id.vipjungong);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Each adapter starts with null data and is filled later by setNewData in the success
        // callback. That is why every adapter is created here before getData is called at the end
        // of this method.
        noticeAdapter = new NoticeDetailAdapter(null);
        notice_list.setLayoutManager(new LinearLayoutManager(activity));
        notice_list.setAdapter(noticeAdapter);

        contactAdapter = new ProjectContactAdapter(null);
        contact_list.setLayoutManager(new LinearLayoutManager(activity));
        // Adds a 6dp gap between contact items; SizeUtils converts dp to pixels for the current
        // screen density.
        contact_list.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        contact_list.setAdapter(contactAdapter);

        vipTenderAdapter = new VipTenderAdapter(null);
        viptender.setLayoutManager(new LinearLayoutManager(activity));
        viptender.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        viptender.setAdapter(vipTenderAdapter);


        // The contract list is the only progress list set up without the 6dp spacing decoration.
        contractLevelAdapter = new ContractLevelAdapter(null);
        viphetong.setLayoutManager(new LinearLayoutManager(activity));
        viphetong.setAdapter(contractLevelAdapter);

        examinationAdapter = new ExaminationAdapter(null);
        vipshencha.setLayoutManager(new LinearLayoutManager(activity));
        vipshencha.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        vipshencha.setAdapter(examinationAdapter);

        permitAdapter = new VIPPermitAdapter(null);
        vipxuke.setLayoutManager(new LinearLayoutManager(activity));
        vipxuke.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        vipxuke.setAdapter(permitAdapter);

        completionAdapter = new CompletionAdapter(null);
        vipjungong.setLayoutManager(new LinearLayoutManager(activity));
        vipjungong.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        vipjungong.setAdapter(completionAdapter);

        // Both helpers are tied to the fragment lifecycle. dialogManager must exist before getData
        // runs, because the failure callback calls it.
        sharePresenter = new SharePresenter(getLifecycle());
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        // The loading indicator shown here is dismissed by dismissPopup in both the success and
        // failure callbacks.
        showLoading();
        getData();
    }


    /**
     * 项目信息展示
     */
    private void getNoticeData() {
        // Builds 31 label/value rows in a fixed order, one per field of the loaded entity, and
        // replaces the notice list's content. It assumes data is already set, so it is only called
        // from onSuccess after the assignment.
        List<NoticeDetailEntity> list = new ArrayList<>();
        list.add(new NoticeDetailEntity("项目代码", data.getProject_code()));
        list.add(new NoticeDetailEntity("项目编号", data.getProject_number()));
        list.add(new NoticeDetailEntity("项目分类", data.getType()));
        list.add(new NoticeDetailEntity("行政区划", data.getAdministrative_divisions()));
        list.add(new NoticeDetailEntity("具体地点", data.getArea_detail()));
        list.add(new NoticeDetailEntity("立项文号", data.getProject_symbol()));
        list.add(new NoticeDetailEntity("立项级别", data.getProject_level()));
        list.add(new NoticeDetailEntity("立项批复机关", data.getProject_approval_agency()));
        list.add(new NoticeDetailEntity("建设单位", data.getConstruction_nnit()));
        list.add(new NoticeDetailEntity("建设单位统一信用代码", data.getConstruction_nnitUnified_social_code()));
        list.add(new NoticeDetailEntity("建设单位负责人", data.getConstruction_nnitPrincipal()));
        list.add(new NoticeDetailEntity("监督联系人电话", data.getSupervision_contact_phone()));
        list.add(new NoticeDetailEntity("建设用地规划许可证编号", data.getConstructionland_planning_permitNumber()));
        list.add(new NoticeDetailEntity("建设工程规划许可证编号", data.getConstruction_project_planning_permitNumber()));
        list.add(new NoticeDetailEntity("工程投资性质", data.getProjectInvestment_nature()));
        list.add(new NoticeDetailEntity("资金来源", data.getSources_funds()));
        list.add(new NoticeDetailEntity("国有资产出资比例", data.getCapital_contribution_ratio()));
        list.add(new NoticeDetailEntity("总面积(平方米)", data.getTotal_area()));
        list.add(new NoticeDetailEntity("总投资(万元)", data.getTotal_investment()));
        list.add(new NoticeDetailEntity("总长度(米)", data.getTotal_length()));
        list.add(new NoticeDetailEntity("建设性质", data.getConstruction_nature()));
        list.add(new NoticeDetailEntity("建设规模", data.getConstruction_scale()));
        list.add(new NoticeDetailEntity("重点项目", data.getMajor_project()));
        list.add(new NoticeDetailEntity("工程用途", data.getEngineering_use()));
        list.add(new NoticeDetailEntity("计划开工", data.getPlanto_start()));
        list.add(new NoticeDetailEntity("计划竣工", data.getPlanned_completion()));
        list.add(new NoticeDetailEntity("建设节能信息", data.getBuilding_energy_efficiency_information()));
        list.add(new NoticeDetailEntity("超限项目信息", data.getOver_limit_item_information()));
        list.add(new NoticeDetailEntity("数据来源", data.getRelease_unit()));
        list.add(new NoticeDetailEntity("数据等级", data.getData_level()));
        list.add(new NoticeDetailEntity("项目情况", data.getProject_status()));
        noticeAdapter.setNewData(list);
    }

    /**
     * Requests the project detail by id and fills the page from the response. It runs on first
     * load and again on each PaySEvent, so it overwrites whatever a previous call showed.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Every request sends the fixed index value nzj_projects along with the id.
        map.put("index", "nzj_projects");
        JavaHttpRequest.vipDetail(map, new HttpCallback<BidVipDetailEntity>() {

            @Override
            public void onFailed(int code, String message) {
                dismissPopup();
                // On failure only the loading state is cleared and the code and message go to
                // dialogManager; the views keep whatever they showed before.
                dialogManager.onMessageGet(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<BidVipDetailEntity> response) {
                dismissPopup();
                data = response.getObject();

                project_name.setText(data.getProject_name());
                area.setText(data.getArea());
                type.setText(data.getType());
                // The update time is multiplied by 1000L to turn seconds into the milliseconds
                // that millis2String expects; a value of 90 becomes 90000 ms. The L keeps the
                // multiplication in long arithmetic so large second counts do not overflow int.
                project_update_time.setText(TimeUtils.millis2String(data.getProject_update_time() * 1000L,
                        new SimpleDateFormat("yyyy年MM月dd日", Locale.CANADA)));
                project_number.setText("项目编号：" + data.getProject_number());
                // The unit name is wrapped in a font tag with color #0085ff, and Html.fromHtml
                // turns that markup into colored text after the plain label. The text shown is
                // whatever isIllegalData returns for the raw value.
                construction_nnit.setText(Html.fromHtml("建设单位：<font color='#0085ff'>" +
                        StringSpecificationUtil.isIllegalData(data.getConstruction_nnit()) + "</font>"));
                getNoticeData();

                // A section is made visible only when its list is non-null and has at least one
                // entry; otherwise this code does not change its visibility.
                if (ObjectUtils.isNotEmpty(data.getProject_contact_new()) && data.getProject_contact_new().size() != 0) {
                    ll_constructionNnit.setVisibility(View.VISIBLE);
                    contact_list.setVisibility(View.VISIBLE);
                    contactAdapter.setNewData(data.getProject_contact_new());
                }

                if (ObjectUtils.isNotEmpty(data.getTender_new()) && data.getTender_new().size() != 0) {
                    tender.setVisibility(View.VISIBLE);
                    vipTenderAdapter.setNewData(data.getTender_new());
                }

                // For contracts the RecyclerView itself is made visible, while the other progress
                // blocks show their container layouts.
                if (ObjectUtils.isNotEmpty(data.getContract_registration_information_new()) && data.getContract_registration_information_new().size() != 0) {
                    //合同备案
                    contractLevelAdapter.setNewData(data.getContract_registration_information_new());
                    viphetong.setVisibility(View.VISIBLE);
                }

                if (ObjectUtils.isNotEmpty(data.getConstruction_new()) && data.getConstruction_new().size() != 0) {
                    //审查备案
                    examinationAdapter.setNewData(data.getConstruction_new());
                    shencha.setVisibility(View.VISIBLE);
                }


                if (ObjectUtils.isNotEmpty(data.getConstruction_permit_new()) && data.getConstruction_permit_new().size() != 0) {
                    //施工许可
                    permitAdapter.setNewData(data.getConstruction_permit_new());
                    xuke.setVisibility(View.VISIBLE);
                }


                if (ObjectUtils.isNotEmpty(data.getCompletion_acceptance_new()) && data.getCompletion_acceptance_new().size() != 0) {
                    //竣工验收
                    completionAdapter.setNewData(data.getCompletion_acceptance_new());
                    jungong.setVisibility(View.VISIBLE);
                }

                // The progress area is hidden only when all five progress lists are empty. For
                // example, if the tender list has 2 entries and the rest have 0, ll_jindu is left
                // as it is and only the tender container is shown. These checks call size()
                // directly, so they expect all five lists to be present.
                if (data.getTender_new().size() == 0 && data.getContract_registration_information_new().size() == 0
                        && data.getConstruction_new().size() == 0 && data.getConstruction_permit_new().size() == 0
                        && data.getCompletion_acceptance_new().size() == 0) {
                    ll_jindu.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters here, not in onStop, so events keep arriving while the fragment is stopped
        // but not yet destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, the most recent PaySEvent posted before registration is
     * delivered as soon as registration happens. The handler runs on the main thread and reloads
     * the detail through getData.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent event) {
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life, and registering an object that is
        // already registered makes EventBus throw, so registration is guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
