/*
 * Shows one person's qualification record and lets the user follow or unfollow it. The id arrives
 * through the "ID" argument that getInstance sets. initData2 builds the VIP dialog manager, then
 * getHttpData loads the record and fills the labels and the follow state; load errors go to the
 * dialog manager. A click on the company label opens that company's page once a record has loaded.
 * A click on the follow label sends a toggle request and posts a FollowEvent on success, and the
 * fragment listens on EventBus from onStart to onDestroy, reloading the record on each PaySEvent.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.PersonDetailEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonDetailsFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {
    /**
     * Key of the shown person, read from the "ID" argument; it is sent as "md5" when loading the
     * detail and as "builId" when toggling follow.
     */
    private String id;
    private TextView company;
    private TextView province;
    private TextView name;
    private TextView certificateofRegistration;
    private TextView practiceQualificationCertificate;
    private TextView issuingCertificateTime;
    private TextView registeredMajor;
    private TextView code;
    private TextView grade;
    private TextView validityPeriod;
    /**
     * Last loaded detail; it stays null until the first successful load, so a company click before
     * then does nothing.
     */
    private PersonDetailEntity object;
    private TextView follow;
    private VipDialogManager dialogManager;//会员购买按钮，和会员不足提升按钮管理类

    /**
     * Requests the detail for id and fills every label from the response; it runs at first data
     * setup and again on each PaySEvent.
     */
    private void getHttpData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("md5", id);
        JavaHttpRequest.infoBuilder(data, new HttpCallback<PersonDetailEntity>() {
            @Override
            public void onFailed(int code, String message) {
                //根据错误编码交给会员弹窗管理类处理
                dialogManager.onMessageGet(code, message);

            }

            @Override
            public void onSuccess(BaseResponse<PersonDetailEntity> individuals) {
                object = individuals.getObject();
                company.setText(object.getCompany());
                // The name label joins name and company with a dash, e.g. name A and company B
                // show "A-B".
                name.setText(object.getName() + "-" + object.getCompany());
                province.setText(object.getProvince());
                registeredMajor.setText(object.getRegisteredMajor());
                grade.setText(object.getGrade());
                code.setText(object.getCode());
                certificateofRegistration.setText(object.getCertificateofRegistration());
                practiceQualificationCertificate.setText(object.getPracticeQualificationCertificate());
                issuingCertificateTime.setText(object.getIssuingCertificateTime());
                validityPeriod.setText(object.getValidityPeriod());
                //服务器返回值为1表示已关注
                follow.setSelected(object.getIsAttention() == 1);
            }
        });
    }

    /**
     * Stores id under "ID", the same key initArguments reads back.
     */
    public static PersonDetailsFragment getInstance(String id) {
        Bundle arguments = new Bundle();
        arguments.putString("ID", id);
        PersonDetailsFragment fragment = new PersonDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A null or empty bundle leaves id null.
        if (ObjectUtils.isNotEmpty(bundle)) {
            id = bundle.getString("ID");
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle("人员资质详情");
        company = root.findViewById(R.id.company);
        province = root.findViewById(R.id.province);
        name = root.findViewById(R.id.name);
        certificateofRegistration = root.findViewById(R.id.certificateof_registration);
        practiceQualificationCertificate = root.findViewById(R.id.practice_qualification_certificate);
        issuingCertificateTime = root.findViewById(R.id.issuing_certificate_time);
        registeredMajor = root.findViewById(R.id.registered_major);
        code = root.findViewById(R.id.code);
        grade = root.findViewById(R.id.grade);
        validityPeriod = root.findViewById(R.id.validity_period);
        follow = root.findViewById(R.id.follow);

        // Only the follow and company labels take clicks, and both are routed to onClick below.
        follow.setOnClickListener(this);
        company.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Created before the request because the failure callback hands error codes to this
        // manager.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        getHttpData();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_personneldetails;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company) {
            //  跳到企业详情
            if (object != null) {
                UIHelperKt.goEnterprisePage(activity, object.getMd5(), object.getCompany());
            }
        } else if (v.getId() == R.id.follow) {//关注请求
            HashMap<String, String> params = new HashMap<>();
            params.put("builId", id);
            // Sends the opposite of the current state: "-1" to unfollow when the label is
            // selected, "1" to follow otherwise.
            params.put("type", follow.isSelected() ? "-1" : "1");
            JavaHttpRequest.addBuilderAttention(params, new SimpleCallback() {
                @Override
                public void onFailed(int code, String message) {
                    ToastUtil.showAttentionTop(message,statusBarHeight);
                }

                @Override
                public void onSuccess(SimpleResponseEntity simpleEntity) {
                    // The response data is parsed as an integer, so it must be numeric text; 1
                    // selects the follow label and any other value clears it.
                    int data = Integer.valueOf(simpleEntity.getData());
                    follow.setSelected(data == 1);
                    ToastUtil.showToastCenter(simpleEntity.getMsg());
                    //通知关注状态变化
                    EventBus.getDefault().post(new FollowEvent("persion"));
                }
            });
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent event) {
        // Sticky subscription: a PaySEvent posted before this fragment registers is still
        // delivered on registration, and each one reloads the detail on the main thread.
        getHttpData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second register call when onStart runs again after a stop, which
        // EventBus would reject for an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here rather than in onStop keeps pay events refreshing the detail while the
     * fragment is stopped but not destroyed.
     */
    @Override
    public void onDestroy() {
        // 解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
