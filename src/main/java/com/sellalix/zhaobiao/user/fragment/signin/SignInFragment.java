/*
 * The sign-in page shows the point balance, the streak, a seven-column grid of daily rewards and a
 * list of VIP exchanges bought with points. initData2 sets up both lists and calls
 * getUserSignInfo, which fills every view from the server. Signing in through getQianDao and each
 * successful exchange call getUserSignInfo again, so the screen redraws from fresh server data.
 * signinIntegralNum is shared state: getUserSignInfo sets it and the exchange handler checks it.
 * The sign-in state is posted as a sticky UserSigninEvent for other screens.
 */
package com.sellalix.zhaobiao.user.fragment.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.ExchangeVipEntity;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.UserSigninEvent;
import com.sellalix.zhaobiao.event.VipEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.user.adapter.SigninAdapter;
import com.sellalix.zhaobiao.user.adapter.WelfareAdapter;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 签到页面
 */
public class SignInFragment extends BaseTitleFragment implements View.OnClickListener {
    private TextView myIntegral;
    private TextView signinDay;
    private ImageView ivPushStatus;
    private TextView receive;
    private TextView tvSignin;
    private RecyclerView recycle;
    private RecyclerView recycleWelfare;
    private SigninAdapter signinAdapter;
    private WelfareAdapter welfareAdapter;
    private SharePresenter sharePresenter;
    /**
     * Holds the point balance from the latest getUserSignInfo response. It is 0 until the first
     * response arrives, so before then any exchange that costs points is refused.
     */
    private int signinIntegralNum;

    public static SignInFragment getInstance() {
        Bundle bundle = new Bundle();
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("签到");
        myIntegral = rootView.findViewById(R.id.my_integral);
        signinDay = rootView.findViewById(R.id.signin_day);
        ivPushStatus = rootView.findViewById(R.id.iv_push_status);
        receive = rootView.findViewById(R.id.receive);
        tvSignin = rootView.findViewById(R.id.tv_signin);
        recycle = rootView.findViewById(R.id.recycle);
        recycleWelfare = rootView.findViewById(R.id.recycle_welfare);
        rootView.findViewById(R.id.tv_integralRule).setOnClickListener(this);
        ivPushStatus.setOnClickListener(this);
        // getUserSignInfo removes this listener once the server reports that the user has signed
        // in today.
        tvSignin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_signin:
                getQianDao();
                break;
            case R.id.tv_integralRule:
                addFragment(IntegralruleFragment.getInstance());
                break;
            case R.id.iv_push_status:
                // The toggle is optimistic: the icon flips before the request, and onFailed flips
                // it back. Selected sends "0" and unselected sends "-1". This matches
                // getUserSignInfo, which reads a signinPush of 0 as on.
                ivPushStatus.setSelected(!ivPushStatus.isSelected());
                JavaHttpRequest.updateUserSigninPush(ivPushStatus.isSelected() ? "0" : "-1", new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter(simpleEntity.getMsg());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ivPushStatus.setSelected(!ivPushStatus.isSelected());
                        ToastUtil.showAttentionTop(msg, statusBarHeight);
                    }
                });
                break;
        }
    }

    @Override
    public void initData2() {
        super.initData2();

        // The presenter is tied to this fragment's lifecycle and is used only by the share button
        // in the exchange-success popup.
        sharePresenter = new SharePresenter(getLifecycle());
        setRightText("兑换记录", v -> {
            addFragment(ExchangeRecordsFragment.getInstance());
        });
        signinAdapter = new SigninAdapter(null);
        // With seven columns, the first seven reward entries fill one row.
        recycle.setLayoutManager(new GridLayoutManager(activity, 7));
        recycle.setAdapter(signinAdapter);
        // Nested scrolling is turned off so the list moves with the surrounding page rather than
        // scrolling by itself.
        recycle.setNestedScrollingEnabled(false);

        welfareAdapter = new WelfareAdapter(null);
        recycleWelfare.setLayoutManager(new LinearLayoutManager(activity));
        recycleWelfare.setAdapter(welfareAdapter);
        recycleWelfare.setNestedScrollingEnabled(false);
        // Plain item taps do nothing. Only taps on a row's exchange child view act.
        recycleWelfare.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.exchange:
                        // The cost is checked against the cached balance before any request. A
                        // balance of 100 with a cost of 100 sends the request, while a cost of 120
                        // only shows the shortage toast.
                        if (signinIntegralNum < welfareAdapter.getData().get(position).getIntegral()) {
                            ToastUtil.showAttentionTop("积分不足，再接再厉呦~", statusBarHeight);
                        } else {
                            JavaHttpRequest.addUserExchangeVip(welfareAdapter.getData().get(position).getId() + "", new HttpCallback<ExchangeVipEntity>() {
                                @Override
                                public void onSuccess(BaseResponse<ExchangeVipEntity> bean) {
                                    ExchangeVipEntity exchangeVipEntity = bean.getObject();
                                    String startDate = exchangeVipEntity.getStartTime();
                                    String endDate = exchangeVipEntity.getEndTime();
                                    String vipName = exchangeVipEntity.getNickName();
                                    // The data is reloaded so the balance, the cached
                                    // signinIntegralNum and both lists show the server's state
                                    // after the exchange.
                                    getUserSignInfo();
                                    ToastUtil.showToastCenter("兑换成功");
                                    // VIP state is posted as a non-sticky event, so only
                                    // subscribers registered now receive it.
                                    EventBus.getDefault().post(new VipEvent("1"));
                                    // The popup shows the VIP start date, end date and name, and
                                    // its button opens the app share window.
                                    RxPopupManager.showExchangeVip(startDate, endDate, vipName, v -> {
                                        sharePresenter.initShareApp(activity);
                                        sharePresenter.showShareWindow(activity);
                                    }).showFragment(activity.getSupportFragmentManager(), R.layout.dialog_exchange_vip);
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    ToastUtil.showAttentionTop(msg, statusBarHeight);
                                }
                            });
                        }
                        break;
                }
            }
        });


        getUserSignInfo();
    }

    /**
     * Draws the whole page from one server response. It marks completed days on the reward
     * entries, sets the reward-hint text and the push toggle, caches the balance and hands both
     * lists to their adapters. It runs at startup, after each sign-in and after each successful
     * exchange.
     */
    private void getUserSignInfo() {
        JavaHttpRequest.getUserSigninInfo(new HttpCallback<SigninEntity>() {
            @Override
            public void onSuccess(BaseResponse<SigninEntity> bean) {

                SigninEntity.UserSignInfoBean signInfoBean;

                SigninEntity signinEntity = bean.getObject();

                List<SigninEntity.SigninIntegralBean> signinIntegralBeanList = signinEntity.getSigninIntegral();//获取签到积分规则
                List<SigninEntity.SigninWelfareBean> signinWelfareBeans = signinEntity.getSigninWelfare();//获取签到积分兑换VIP
                signInfoBean = signinEntity.getUserSignInfo();
                int continuityDay = signInfoBean.getContinuityDay();//连续签到天数
                int signinPush = signInfoBean.getSigninPush();//是否开启推送通知
                // A signinPush of 0 means notifications are on, which is the same value the toggle
                // sends when selected.
                getBooleanData(signinPush == 0);
                int isSignin = signInfoBean.getIsSignin();//判断是否签到
                // Once signed in today, removing the listener turns the button into a label, and
                // the gray background shows that state.
                if (isSignin == 1) {
                    tvSignin.setOnClickListener(null);
                    tvSignin.setText("签到成功");
                    tvSignin.setBackground(activity.getDrawable(R.drawable.bg_gray_22));
                    // Marks cells 0 to continuityDay-1 as done. The text is rewritten for each
                    // marked cell, so the last one wins. With a streak of 3 and signed today,
                    // cells 0 to 2 are done and the text shows entry 3's points. From the last index
                    // on, the last entry's points are shown instead. With a streak of 0, the text is
                    // never set.
                    for (int i = 0; i < signinEntity.getSigninIntegral().size(); i++) {
                        if (i < continuityDay) {
                            signinEntity.getSigninIntegral().get(i).setState("1");
                            if (i >= signinEntity.getSigninIntegral().size() - 1) {
                                receive.setText("明天签到可获得" + signinEntity.getSigninIntegral().get(signinEntity.getSigninIntegral().size() - 1).getIntegral() + "积分");
                            } else {
                                receive.setText("明天签到可获得" + signinEntity.getSigninIntegral().get(i + 1).getIntegral() + "积分");
                            }
                        }
                    }
                } else {
                    tvSignin.setBackground(activity.getDrawable(R.drawable.bg_orange_22));
                    // Same marking, but the text names today's points from entry continuityDay, or
                    // the last entry for a longer streak, so a streak of 3 shows entry 3.
                    for (int i = 0; i < signinEntity.getSigninIntegral().size(); i++) {
                        if (i < continuityDay) {
                            signinEntity.getSigninIntegral().get(i).setState("1");
                        }
                        if (i == Math.min(continuityDay, signinEntity.getSigninIntegral().size() - 1)) {
                            receive.setText("今天签到可获得" + signinEntity.getSigninIntegral().get(i).getIntegral() + "积分");
                        }
                    }
                }
                // The event is sticky, so screens that subscribe later still get the latest
                // sign-in flag.
                EventBus.getDefault().postSticky(new UserSigninEvent(isSignin));
                signinIntegralNum = signInfoBean.getSigninIntegral();
                myIntegral.setText(signinIntegralNum + "");
                signinDay.setText(signInfoBean.getContinuityDay() + " 天");
                // This is the index of the entry for the current day in the streak. A streak of 3
                // already signed today gives 2; a streak of 3 not yet signed gives 3.
                int integer = signInfoBean.getContinuityDay() - signInfoBean.getIsSignin();

                // When the list has entries and integer is below 7, the entry at index integer
                // gets day -1. With a streak of 3 not yet signed, that is entry 3.
                for (int i = 0; i < signinIntegralBeanList.size(); i++) {
                    if (i < 7) {
                        if (integer < 7) {
                            signinIntegralBeanList.get(integer).setDay(-1);
                        }
                    }
                }
                // The adapters get the lists only after the states and days have been changed, so
                // the grid draws the marks.
                signinAdapter.setNewData(signinIntegralBeanList);
                welfareAdapter.setNewData(signinWelfareBeans);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_signin;
    }

    /**
     * The push icon's selected state stands for notifications being on.
     */
    private void getBooleanData(boolean sign) {
        ivPushStatus.setSelected(sign);
    }

    /**
     * Sends the sign-in request. On success, it shows the ranking and today's points, marks the
     * button text, posts the sticky signed-in event and reloads the page through getUserSignInfo.
     */
    private void getQianDao() {
        JavaHttpRequest.getUserSignin(new HttpCallback<SigninEntity>() {
            @Override
            public void onSuccess(BaseResponse<SigninEntity> bean) {
                SigninEntity signinEntity = bean.getObject();
                ToastUtil.showSignCenter("1", signinEntity.getRanking(), signinEntity.getTodayIntegral());
                tvSignin.setText("签到成功");
                // The flag 1 is posted right away, so subscribers see the signed-in state before
                // the reload response arrives.
                EventBus.getDefault().postSticky(new UserSigninEvent(1));
                getUserSignInfo();
            }
        });
    }

}
