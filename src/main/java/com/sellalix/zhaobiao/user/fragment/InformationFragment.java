/*
 * Edits the signed-in user's profile: name, email, company, job title, address, tender count,
 * industry and area. initView binds the views and gives every text field a watcher that switches
 * the save button's background once all fields look filled. initData2 fills the fields from the
 * user data supplied by UserDataFactory. onClick opens the industry and area pickers, closes the
 * screen, or validates and submits the form. A successful submit posts a sticky UserInfoEvent and
 * removes the fragment.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.event.UserInfoEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InformationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These view references are null until initView runs, and every listener and the submit method
     * read them without checks.
     */
    private EditText name, youxiang, gongsi, zhicheng, address, bidNum;
    private TextView baocun, industry, area;

    // Accessors used by the anonymous listeners below
    public static EditText getBidNum(InformationFragment fragment) {
        return fragment.bidNum;
    }

    public static TextView getIndustryView(InformationFragment fragment) {
        return fragment.industry;
    }

    public static TextView getAreaView(InformationFragment fragment) {
        return fragment.area;
    }

    public static BaseActivity getBaseActivity(InformationFragment fragment) {
        return fragment.activity;
    }

    public static TextView getBaocunView(InformationFragment fragment) {
        return fragment.baocun;
    }

    public static EditText getYouxiangView(InformationFragment fragment) {
        return fragment.youxiang;
    }

    public static EditText getNameView(InformationFragment fragment) {
        return fragment.name;
    }

    /**
     * Returns the same activity field as getBaseActivity, so both branches of the readiness check
     * load their drawable through one activity.
     */
    public static BaseActivity getFallbackActivity(InformationFragment fragment) {
        return fragment.activity;
    }

    public static EditText getCompanyView(InformationFragment fragment) {
        return fragment.gongsi;
    }

    public static EditText getJobView(InformationFragment fragment) {
        return fragment.zhicheng;
    }

    public static EditText getAddressView(InformationFragment fragment) {
        return fragment.address;
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, InformationFragment.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_informtaion;
    }

    /**
     * The arguments Bundle is empty; the fragment needs no arguments to start.
     */
    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Dark status-bar icons are requested, and the top bar is then offset so it sits below the
        // status bar.
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        setStatusBarMarginRelative(view.findViewById(R.id.rl_top));
        name = view.findViewById(R.id.name);
        youxiang = view.findViewById(R.id.youxiang);
        gongsi = view.findViewById(R.id.gongsi);
        zhicheng = view.findViewById(R.id.zhicheng);
        baocun = view.findViewById(R.id.baocun);
        address = view.findViewById(R.id.address);
        bidNum = view.findViewById(R.id.bid_num);
        baocun.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        industry = view.findViewById(R.id.industry);
        industry.setOnClickListener(this);
        area = view.findViewById(R.id.area);
        area.setOnClickListener(this);
        // Each field gets its own listener instance, but all of them run the same full check, so
        // editing any one field re-evaluates all eight values.
        name.addTextChangedListener(getiTextChange());
        youxiang.addTextChangedListener(getiTextChange());
        gongsi.addTextChangedListener(getiTextChange());
        zhicheng.addTextChangedListener(getiTextChange());
        address.addTextChangedListener(getiTextChange());
        bidNum.addTextChangedListener(getiTextChange());
    }

    private ITextChangedListener getiTextChange() {
        return new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Ready means all six text fields are non-empty and neither picker still shows the
                // "请选择" placeholder. This is looser than the save validation: a one-character name
                // such as "A" turns the button active here but is still rejected on save.
                if (getYouxiangView(InformationFragment.this).getText().toString().length() > 0 &&
                        getNameView(InformationFragment.this).getText().toString().length() > 0 &&
                        getCompanyView(InformationFragment.this).getText().toString().length() > 0 &&
                        getJobView(InformationFragment.this).getText().toString().length() > 0
                        &&
                        getAddressView(InformationFragment.this).getText().toString().length() > 0
                        &&
                        getBidNum(InformationFragment.this).getText().toString().length()>0
                        &&
                        !getIndustryView(InformationFragment.this).getText().equals("请选择")
                        &&
                        !getAreaView(InformationFragment.this).getText().equals("请选择")
                ) {
                    // Only the background changes; the button's enabled state is never touched, so
                    // a tap still reaches updateUserInformation whichever drawable is shown.
                    getBaocunView(InformationFragment.this).setBackground(getBaseActivity(InformationFragment.this).getDrawable(R.drawable.bg_baocun));
                } else {
                    getBaocunView(InformationFragment.this).setBackground(getFallbackActivity(InformationFragment.this).getDrawable(R.drawable.bg_baocun_un));
                }
            }
        };
    }

    @Override
    public void initData2() {
        super.initData2();
        // When the user data arrives, the callback overwrites the visible fields, replacing
        // anything already typed into those fields.
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                getNameView(InformationFragment.this).setText(userEntity.getTrueName());
                getYouxiangView(InformationFragment.this).setText(userEntity.getEmail());
                getCompanyView(InformationFragment.this).setText(userEntity.getCompanyName());
                getJobView(InformationFragment.this).setText(userEntity.getJobName());
                // Address, area and industry are written only when non-empty, so empty server
                // values keep the current text and the pickers keep their placeholder. Name,
                // email, company and job are set unconditionally.
                if (ObjectUtils.isNotEmpty(userEntity.getAddress())) {
                    getAddressView(InformationFragment.this).setText(userEntity.getAddress());
                }
                if (ObjectUtils.isNotEmpty(userEntity.getArea())) {
                    getAreaView(InformationFragment.this).setText(userEntity.getArea());
                }
                if (ObjectUtils.isNotEmpty(userEntity.getIndustry())) {
                    getIndustryView(InformationFragment.this).setText(userEntity.getIndustry());
                }
                // A tender count of 0 is treated as unset and leaves the field empty. For example,
                // 0 keeps the field blank, while 3 shows "3".
                if (userEntity.getJoinTenderNum() != 0) {
                    getBidNum(InformationFragment.this).setText(userEntity.getJoinTenderNum() + "");
                }
            }
        });
    }

    private void updateUserInformation() {
        String name1 = name.getText().toString();
        String youxiang1 = youxiang.getText().toString();
        String company = gongsi.getText().toString();
        String job = zhicheng.getText().toString();
        String address1 = address.getText().toString();
        String bidNum1 = bidNum.getText().toString();
        String industry1 = industry.getText().toString();
        String area1 = area.getText().toString();
        // Email format is checked first, so an invalid email is the only message shown even when
        // other fields are also empty.
        if (!RegexUtils.isEmail(youxiang1)) {
            ToastUtil.showAttentionTop("请输入正确的邮箱地址", statusBarHeight);
            return;
        }
        // Name and job need at least two characters, while address and bid count only need to be
        // non-empty. Company length is checked only after these pass, so its own message appears
        // only when everything else is valid.
        if (name1.length() < 2 || job.length() < 2 || ObjectUtils.isEmpty(address1) || ObjectUtils.isEmpty(bidNum1) || industry1.equals("请选择") || area1.equals("请选择")) {
            ToastUtil.showAttentionTop("请完善您的全部信息，再保存吧!", statusBarHeight);
            return;
        } else if (company.length() < 2) {
            ToastUtil.showAttentionTop("企业名称输入不合法", statusBarHeight);
            return;
        }
        // The keys are the request's field names. The bid count is sent as the raw typed string
        // and is not parsed to a number here.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", company);
        map.put("email", youxiang1);
        map.put("jobName", job);
        map.put("trueName", name1);
        map.put("address", address1);
        map.put("area", area1);
        map.put("industry", industry1);
        map.put("joinTenderNum", bidNum1);

        // On failure the error message is shown and the screen stays open with the entered values.
        JavaHttpRequest.updateUserInformation(map, new SimpleCallback() {
            @Override
            public void onSuccess(SimpleResponseEntity simpleResponseEntity) {
                // A msg of "0" selects the membership-benefit message; any other msg value shows
                // the generic success message.
                if (simpleResponseEntity.getMsg().equals("0")) {
                    ToastUtil.showToastCenter("恭喜您已成功领取会员权益\n快去找商机吧~");
                } else {
                    ToastUtil.showToastCenter("修改成功");
                }
                // The event is posted as sticky so subscribers that register after this screen
                // closes still receive the latest user-info change. Only then does the fragment
                // remove itself.
                EventBus.getDefault().postSticky(new UserInfoEvent(""));
                removeSelf();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showAttentionTop(msg, statusBarHeight);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clicks from the two pickers, the back button and the save button are all dispatched
        // here. Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.industry:
                // The picker replaces the industry text with the chosen item and darkens it from
                // the placeholder colour. Industry and area have no text watcher, so a choice here
                // does not recompute the save button's background; that happens on the next edit
                // of a text field.
                RxPopupManager.showallIndustry(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        getIndustryView(InformationFragment.this).setText(item);
                        getIndustryView(InformationFragment.this).setTextColor(Color.parseColor("#333333"));
                    }
                }).showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.area:
                // Mirrors the industry case but fills the area view. Both pickers are shown with
                // the same dialog layout.
                RxPopupManager.showallArea(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        getAreaView(InformationFragment.this).setText(item);
                        getAreaView(InformationFragment.this).setTextColor(Color.parseColor("#333333"));
                    }
                }).showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.back:
                removeSelf();
                break;
            case R.id.baocun:
                // Saving always runs the full validation in updateUserInformation, regardless of
                // what the readiness check last drew on the button.
                updateUserInformation();
                break;
        }
    }
}
