/*
 * Shows the details of one construction project fetched by id, with a follow toggle, a share menu
 * and a link to a company page. getInstance packs the id and location into the arguments, and
 * initArguments reads them back. initView binds the views and click handlers, then initData2
 * creates the dialog manager and share presenter before calling getData. getData's success
 * callback fills each labelled row, or hides the row and its divider, and stores the entity in
 * object, which the share and follow handlers depend on. EventBus registration, from onStart to
 * onDestroy, lets a sticky PaySEvent reload the data. A follow change posts a sticky FollowEvent.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.BuiltFollowEntity;
import com.sellalix.zhaobiao.bean.ButilDetailEntity;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuiltDetailFragment extends BaseTitleFragment implements View.OnClickListener {

    private TextView projectName;
    private TextView addressTime;
    private LinearLayout ll_project_code;
    private TextView projectCode;
    private View view1;
    private LinearLayout ll_area_code;
    private TextView areaCode;
    private View view2;
    private LinearLayout ll_construction_type;
    private TextView constructionType;
    private View view3;
    private LinearLayout ll_investment;
    private TextView investment;
    private View view4;
    private LinearLayout ll_main_construction;
    private TextView mainConstruction;
    private View view5;
    private LinearLayout ll_information;
    private TextView information;
    private View view6;
    private LinearLayout ll_approval_department;
    private TextView approvalDepartment;
    private View view7;
    private LinearLayout ll_approval_num;
    private TextView approvalNum;
    private View view8;
    private LinearLayout ll_unit_property;
    private TextView unitProperty;
    private View view9;
    private LinearLayout ll_progress;
    private TextView progress;
    private View view10;
    private LinearLayout ll_start_time;
    private TextView startTime;
    private View view11;
    private LinearLayout ll_end_time;
    private TextView endTime;
    private View view12;
    private LinearLayout ll_sub_time;
    private TextView subTime;
    private LinearLayout ll_company;
    private TextView company;
    private View view13;
    private LinearLayout ll_name;
    private TextView name;
    private View view14;
    private LinearLayout ll_phone;
    private TextView phone;
    private TextView follow;

    private TextView tv_lianxi;
    private LinearLayout ll_lianxi;

    /**
     * Last successfully loaded detail entity. It stays null until the first onSuccess, and the
     * share and follow handlers return early while it is null.
     */
    private ButilDetailEntity object;
    private String id;
    /**
     * Region text shown before the submit time in the address line. It is replaced by "全国" when
     * missing, empty or a single space.
     */
    private String location;
    /**
     * Receives load failures in getData's onFailed. It is created in initData2, which runs before
     * getData.
     */
    private VipDialogManager dialogManager;
    /**
     * Overlay shown when loading fails and hidden after a successful load. A later reload can
     * therefore clear it.
     */
    private ImageView imgVague;

    private SharePresenter sharePresenter;

    /**
     * Builds the fragment with its arguments. The "ID" and "title" keys must match the ones read
     * in initArguments, or id and location come back null.
     */
    public static BuiltDetailFragment getInstance(String id, String location) {
        BuiltDetailFragment sf = new BuiltDetailFragment();
        Bundle b = new Bundle();
        b.putString("ID", id);
        b.putString("title", location);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        if (ObjectUtils.isNotEmpty(args)) {
            id = args.getString("ID");
        }

        // Read outside the non-empty check above. A blank location falls back to "全国", so the
        // address line always starts with some region text.
        location = args.getString("title");
        if (ObjectUtils.isEmpty(location) || location.equals(" ")) {
            location = "全国";
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_built_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle2("详情");
        // Share uses the loaded project name together with the share title and URL from the
        // account's init entity. A tap before the first successful load does nothing.
        setRightMenu(R.mipmap.icon_share, "", view1 -> {
            if (object == null) return;
            sharePresenter.initShareInfo(activity, object.getProjectName(), AccountModel.getInstance().getInitEntity().getBidShareTitle(), AccountModel.getInstance().getInitEntity().getShareUrl());
            sharePresenter.showShareWindow(activity);
        });

        projectName = view.findViewById(R.id.project_name);
        addressTime = view.findViewById(R.id.address_time);
        ll_project_code = view.findViewById(R.id.ll_project_code);
        projectCode = view.findViewById(R.id.project_code);
        view1 = view.findViewById(R.id.view1);
        ll_area_code = view.findViewById(R.id.ll_area_code);
        areaCode = view.findViewById(R.id.area_code);
        view2 = view.findViewById(R.id.view2);
        ll_construction_type = view.findViewById(R.id.ll_construction_type);
        constructionType = view.findViewById(R.id.construction_type);
        view3 = view.findViewById(R.id.view3);
        ll_investment = view.findViewById(R.id.ll_investment);
        investment = view.findViewById(R.id.investment);
        view4 = view.findViewById(R.id.view4);
        ll_main_construction = view.findViewById(R.id.ll_main_construction);
        mainConstruction = view.findViewById(R.id.main_construction);
        view5 = view.findViewById(R.id.view5);
        ll_information = view.findViewById(R.id.ll_information);
        information = view.findViewById(R.id.information);
        view6 = view.findViewById(R.id.view6);
        ll_approval_department = view.findViewById(R.id.ll_approval_department);
        approvalDepartment = view.findViewById(R.id.approval_department);
        view7 = view.findViewById(R.id.view7);
        ll_approval_num = view.findViewById(R.id.ll_approval_num);
        approvalNum = view.findViewById(R.id.approval_num);
        view8 = view.findViewById(R.id.view8);
        ll_unit_property = view.findViewById(R.id.ll_unit_property);
        unitProperty = view.findViewById(R.id.unit_property);
        view9 = view.findViewById(R.id.view9);
        ll_progress = view.findViewById(R.id.ll_progress);
        progress = view.findViewById(R.id.progress);
        view10 = view.findViewById(R.id.view10);
        ll_start_time = view.findViewById(R.id.ll_start_time);
        startTime = view.findViewById(R.id.start_time);
        view11 = view.findViewById(R.id.view11);
        ll_end_time = view.findViewById(R.id.ll_end_time);
        endTime = view.findViewById(R.id.end_time);
        view12 = view.findViewById(R.id.view12);
        ll_sub_time = view.findViewById(R.id.ll_sub_time);
        subTime = view.findViewById(R.id.sub_time);
        ll_company = view.findViewById(R.id.ll_company);
        company = view.findViewById(R.id.company);
        view13 = view.findViewById(R.id.view13);
        ll_name = view.findViewById(R.id.ll_name);
        name = view.findViewById(R.id.name);
        view14 = view.findViewById(R.id.view14);
        ll_phone = view.findViewById(R.id.ll_phone);
        phone = view.findViewById(R.id.phone);
        tv_lianxi = view.findViewById(R.id.tv_lianxi);
        ll_lianxi = view.findViewById(R.id.ll_lianxi);

        follow = view.findViewById(R.id.follow);
        imgVague = view.findViewById(R.id.img_vague);

        // Only the follow button and the company text get click handlers. onClick tells them apart
        // by view id.
        follow.setOnClickListener(this);
        company.setOnClickListener(this);

    }

    @Override
    public void initData2() {
        super.initData2();
        // Both helpers take the fragment lifecycle and must exist before getData runs, because
        // onFailed calls dialogManager directly.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        sharePresenter = new SharePresenter(getLifecycle());
        getData();
    }

    /**
     * Fetches the detail for id and renders it. It runs from initData2 and again on every
     * PaySEvent, so each field sets visibility both ways rather than assuming the layout's initial
     * state.
     */
    private void getData() {
        JavaHttpRequest.getIntendBuiltDetail(id, new HttpCallback<ButilDetailEntity>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                imgVague.setVisibility(View.VISIBLE);
                dialogManager.onMessageGet(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<ButilDetailEntity> baseResponse) {
                // Keeps the entity for the share and follow handlers. If the object is null, the
                // getCode call below would throw before any row is filled.
                object = baseResponse.getObject();
                // The code selects the tag passed to stringChangeRed: 0 gives "中央", 1 gives "地方",
                // and any other value, for example 2, gives an empty tag.
                if (object.getCode() == 0) {
                    projectName.setText(StringBuilderUtil.stringChangeRed(activity, object.getProjectName(), "", "中央"));
                } else if (object.getCode() == 1) {
                    projectName.setText(StringBuilderUtil.stringChangeRed(activity, object.getProjectName(), "", "地方"));
                } else {
                    projectName.setText(StringBuilderUtil.stringChangeRed(activity, object.getProjectName(), "", ""));
                }

                // Joins location and submit time with two spaces, for example "全国  " followed by
                // the time, and passes the whole string through isIllegalData.
                addressTime.setText(StringSpecificationUtil.isIllegalData(location + "  " + object.getSubTime()));
                // Each field below follows the same pattern. If isIllegalData yields the "暂无数据"
                // placeholder, the row and the divider after it become GONE. Otherwise both become
                // VISIBLE and the raw value, not the isIllegalData result, is shown.
                if (StringSpecificationUtil.isIllegalData(object.getProjectCode()).equals("暂无数据")) {
                    ll_project_code.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                } else {
                    ll_project_code.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    projectCode.setText(object.getProjectCode());
                }
                if (StringSpecificationUtil.isIllegalData(object.getAreaCode()).equals("暂无数据")) {
                    ll_area_code.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    ll_area_code.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    areaCode.setText(object.getAreaCode());
                }
                if (StringSpecificationUtil.isIllegalData(object.getConstructionType()).equals("暂无数据")) {
                    ll_construction_type.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                } else {
                    ll_construction_type.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    constructionType.setText(object.getConstructionType());
                }
                if (StringSpecificationUtil.isIllegalData(object.getInvestment()).equals("暂无数据")) {
                    ll_investment.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                } else {
                    ll_investment.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    investment.setText(object.getInvestment());
                }
                if (StringSpecificationUtil.isIllegalData(object.getMainConstruction()).equals("暂无数据")) {
                    ll_main_construction.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                } else {
                    ll_main_construction.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.VISIBLE);
                    mainConstruction.setText(object.getMainConstruction());
                }
                if (StringSpecificationUtil.isIllegalData(object.getInformation()).equals("暂无数据")) {
                    ll_information.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                } else {
                    ll_information.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.VISIBLE);
                    information.setText(object.getInformation());
                }
                if (StringSpecificationUtil.isIllegalData(object.getApprovalDepartment()).equals("暂无数据")) {
                    ll_approval_department.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                } else {
                    ll_approval_department.setVisibility(View.VISIBLE);
                    view7.setVisibility(View.VISIBLE);
                    approvalDepartment.setText(object.getApprovalDepartment());
                }
                if (StringSpecificationUtil.isIllegalData(object.getApprovalNum()).equals("暂无数据")) {
                    ll_approval_num.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);
                } else {
                    ll_approval_num.setVisibility(View.VISIBLE);
                    view8.setVisibility(View.VISIBLE);
                    approvalNum.setText(object.getApprovalNum());
                }
                if (StringSpecificationUtil.isIllegalData(object.getUnitProperty()).equals("暂无数据")) {
                    ll_unit_property.setVisibility(View.GONE);
                    view9.setVisibility(View.GONE);
                } else {
                    ll_unit_property.setVisibility(View.VISIBLE);
                    view9.setVisibility(View.VISIBLE);
                    unitProperty.setText(object.getUnitProperty());
                }
                if (StringSpecificationUtil.isIllegalData(object.getProgress()).equals("暂无数据")) {
                    ll_progress.setVisibility(View.GONE);
                    view10.setVisibility(View.GONE);
                } else {
                    ll_progress.setVisibility(View.VISIBLE);
                    view10.setVisibility(View.VISIBLE);
                    progress.setText(object.getProgress());
                }
                if (StringSpecificationUtil.isIllegalData(object.getStartTime()).equals("暂无数据")) {
                    ll_start_time.setVisibility(View.GONE);
                    view11.setVisibility(View.GONE);
                } else {
                    ll_start_time.setVisibility(View.VISIBLE);
                    view11.setVisibility(View.VISIBLE);
                    startTime.setText(object.getStartTime());
                }
                if (StringSpecificationUtil.isIllegalData(object.getEndTime()).equals("暂无数据")) {
                    ll_end_time.setVisibility(View.GONE);
                    view12.setVisibility(View.GONE);
                } else {
                    ll_end_time.setVisibility(View.VISIBLE);
                    view12.setVisibility(View.VISIBLE);
                    endTime.setText(object.getEndTime());
                }
                // The submit-time row has no divider of its own, so only the row is toggled.
                if (StringSpecificationUtil.isIllegalData(object.getSubTime()).equals("暂无数据")) {
                    ll_sub_time.setVisibility(View.GONE);
                } else {
                    ll_sub_time.setVisibility(View.VISIBLE);
                    subTime.setText(object.getSubTime());
                }
                if (StringSpecificationUtil.isIllegalData(object.getCompany()).equals("暂无数据")) {
                    ll_company.setVisibility(View.GONE);
                    view13.setVisibility(View.GONE);
                } else {
                    ll_company.setVisibility(View.VISIBLE);
                    view13.setVisibility(View.VISIBLE);
                    company.setText(object.getCompany());
                }
                if (StringSpecificationUtil.isIllegalData(object.getName()).equals("暂无数据")) {
                    ll_name.setVisibility(View.GONE);
                    view14.setVisibility(View.GONE);
                } else {
                    ll_name.setVisibility(View.VISIBLE);
                    view14.setVisibility(View.VISIBLE);
                    name.setText(object.getName());
                }
                // Appending "" turns the phone value into a String, both for the check and for
                // display. Like the submit time, the phone row has no divider.
                if (StringSpecificationUtil.isIllegalData(object.getPhone() + "").equals("暂无数据")) {
                    ll_phone.setVisibility(View.GONE);
                } else {
                    ll_phone.setVisibility(View.VISIBLE);
                    phone.setText(object.getPhone() + "");
                }

                // Must run after the company, name and phone rows are set. It reads their current
                // visibility and hides the contact header and block only when all three are GONE.
                if (ll_company.getVisibility() == View.GONE && ll_name.getVisibility() == View.GONE && ll_phone.getVisibility() == View.GONE) {
                    tv_lianxi.setVisibility(View.GONE);
                    ll_lianxi.setVisibility(View.GONE);
                } else {
                    tv_lianxi.setVisibility(View.VISIBLE);
                    ll_lianxi.setVisibility(View.VISIBLE);
                }

                // Any attention value other than -1 marks the button as followed. For example, -1
                // leaves it unselected, while 0 or 1 selects it.
                getFollowSelect(object.getIsAttention() != -1);
                imgVague.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Selected state stores the follow status. onClick reads it to decide whether the next request
     * follows or unfollows.
     */
    private void getFollowSelect(boolean select) {
        follow.setSelected(select);
    }

    @Override
    public void onClick(View view) {
        // 关注
        if (view.getId() == R.id.follow) {
            if (object == null) return;
            // A selected button sends "-1" to unfollow, and an unselected one sends "1" to follow.
            // Nothing changes locally until the server responds.
            JavaHttpRequest.addInBuildingAttention(object.getIntendId(), follow.isSelected() ? "-1" : "1", new HttpCallback<BuiltFollowEntity>() {
                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtil.showAttentionTop("关注失败", statusBarHeight);
                }

                @Override
                public void onSuccess(BaseResponse<BuiltFollowEntity> baseResponse) {
                    // The new state comes from the attention value the server returns, not from
                    // flipping the current one. A returned -1 unselects the button and anything
                    // else selects it.
                    if (baseResponse.getObject().getAttention() == -1) {
                        ToastUtil.showToastCenter(baseResponse.getMsg());
                        follow.setSelected(false);
                    } else {
                        ToastUtil.showToastCenter(baseResponse.getMsg());
                        follow.setSelected(true);
                    }
                    // Posted sticky after either outcome, so a subscriber that registers later
                    // still receives the latest follow change.
                    EventBus.getDefault().postSticky(new FollowEvent("built"));
                }
            });
        } else if (view.getId() == R.id.company) {
            // Opens the enterprise page with the displayed company name unless the text equals the
            // placeholder. In practice the row is hidden in that case after a successful load.
            if (!company.getText().equals("暂无数据")) {

                UIHelperKt.goEnterprisePage(activity, "", company.getText().toString());

            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart. Unregistering only here keeps events arriving
        // while the fragment is stopped but not destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, the last posted PaySEvent is delivered on registration
     * as well as on later posts. Each delivery runs getData on the main thread and re-renders
     * every row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent event) {
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times between creation and onDestroy. The check avoids registering
        // an already registered subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
