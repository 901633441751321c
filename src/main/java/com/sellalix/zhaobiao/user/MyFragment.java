/*
 * Shows the account tab: a signed-out or signed-in header with VIP state, a sign-in badge, an
 * unread count and a menu list, and sends taps to user pages, the pay page or a tab switch.
 * initView binds the views, and initData2 fills the menu from DataBaseProvider and wires the item
 * taps. onResume redraws the header from the cached AccountModel when offline, or through
 * UserDataFactory when online. setUser and quit are the two header states, and setUser also asks
 * the server for today's sign-in status. EventBus subscriptions are registered in onStart and
 * dropped in onDestroy; every one is sticky, so the latest event of each type is replayed on
 * registration.
 */
package com.sellalix.zhaobiao.user;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.enterprise.DataBaseProvider;
import com.sellalix.zhaobiao.event.CountEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.event.UnreadPushEvent;
import com.sellalix.zhaobiao.event.UserEvent;
import com.sellalix.zhaobiao.event.UserInfoEvent;
import com.sellalix.zhaobiao.event.UserSigninEvent;
import com.sellalix.zhaobiao.event.VipEvent;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.user.adapter.UserAdapter;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.RiseNumberTextView;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 我的 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ImageView ivUserAvatar;
    private TextView tvUserName;
    private UserAdapter userAdapter;
    private TextView tvClickLogin;
    private RelativeLayout llOpenVip;
    private RelativeLayout llXufeiVip;
    private ImageView imageVip;
    private ImageView proVipImage;
    private TextView vipTime;
    private LinearLayout llyt, qiandao, yiqian;
    private RiseNumberTextView tvNum;
    private LinearLayout llScroll;
    /**
     * Keeps the last label set by setUser; a vipType outside 1 to 3 reuses the previous label,
     * which is "" until one is set.
     */
    private String viptype = "";
    private ImageView songVip;
    private ImageView imageView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Only finds views and attaches listeners; the data for the header and list arrives later
     * through initData2, onResume and the event handlers.
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setStatusBarMarginLinear(contentView.findViewById(R.id.rlly));
        recyclerView = contentView.findViewById(R.id.recycle);
        tvUserName = contentView.findViewById(R.id.tv_user_name);
        tvClickLogin = contentView.findViewById(R.id.tv_click_login);
        ivUserAvatar = contentView.findViewById(R.id.iv_user_avatar);
        llyt = contentView.findViewById(R.id.llyt);
        llOpenVip = contentView.findViewById(R.id.ll_open_vip);
        llXufeiVip = contentView.findViewById(R.id.ll_xufei_vip);
        vipTime = contentView.findViewById(R.id.vip_time);
        imageVip = contentView.findViewById(R.id.image_vip);
        proVipImage = contentView.findViewById(R.id.pro_vip_image);
        TextView dingyuh = contentView.findViewById(R.id.my_subscribe);
        contentView.findViewById(R.id.my_follow).setOnClickListener(this);
        contentView.findViewById(R.id.my_feedback).setOnClickListener(this);
        contentView.findViewById(R.id.open_vip).setOnClickListener(this);
        contentView.findViewById(R.id.tv_xufei).setOnClickListener(this);
        tvClickLogin.setOnClickListener(this);
        tvNum = contentView.findViewById(R.id.tv_num);
        qiandao = contentView.findViewById(R.id.qiandao);
        yiqian = contentView.findViewById(R.id.yiqian);
        qiandao.setOnClickListener(this);
        yiqian.setOnClickListener(this);
        dingyuh.setOnClickListener(this);
        llScroll = contentView.findViewById(R.id.ll_scroll);
        songVip = contentView.findViewById(R.id.song_vip);
        // The image is always loaded here, but setUser decides whether it is visible from
        // isCompleteInfo.
        GlideImageLoader.displayImage(this.activity, R.mipmap.icon_song_vip, songVip);
        imageView = contentView.findViewById(R.id.nosignin);
        // The scale animation on the not-signed-in image keeps running until onDestroy clears it.
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.scale);
        imageView.startAnimation(animation);

    }

    @Override
    public void initData2() {
        super.initData2();
        // Starts empty (null data); getData at the end of this method fills it.
        userAdapter = new UserAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(userAdapter);
        // With nested scrolling off, the list moves with its parent view, which is the one
        // scrollTop resets.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Dispatches on the item's display name, so these strings must match the names
                // DataBaseProvider.getUserList returns; any other name falls through to the "in
                // development" toast. Most cases check the network first and then require login,
                // and they return early if either fails.
                switch (userAdapter.getData().get(position).getName()) {
                    case "消息通知":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        if (!isLogin()) return;
                        UIHelperKt.goUserPage(activity, UserType.NOTICE);
                        break;
                    case "购买记录":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        if (!isLogin()) return;
                        UIHelperKt.goUserPage(activity, UserType.ORDERMESSAGE);
                        break;
                    case "现金红包":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        if (!isLogin()) return;
                        UIHelperKt.goUserPage(activity, UserType.AVAILABLEINVALID);
                        break;
                    case "我的供需":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        if (!isLogin()) return;
                        UIHelperKt.goUserPage(activity, UserType.SUPPLYDEMEND);
                        break;
                    // Calling support needs neither network nor login; the number comes from
                    // InitDataFactory's cached init data.
                    case "联系客服":
                        MyFragment.this.callPhone(InitDataFactory.getInitEntity().getServicePhone());
                        break;
                    case "意见反馈":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        if (!isLogin()) return;
                        UIHelperKt.goUserPage(activity, UserType.FEEDBACK);
                        break;
                    // Settings needs a network connection but no login.
                    case "设置":
                        if (!NetworkUtils.isConnected()) {
                            MyFragment.this.setNetWork();
                            return;
                        }
                        UIHelperKt.goUserPage(activity, UserType.SETUP);
                        break;
                    default:
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~",1000);
                        break;
                }
            }
        });
        getData();
    }

    /**
     * The "" argument asks for the list without the unread-push marker; UnreadPushEvent switches
     * between this and "1".
     */
    private void getData() {
        userAdapter.setNewData(DataBaseProvider.getUserList(""));
    }

    /**
     * Every branch except my_subscribe checks the network first and calls setNetWork if it is
     * down.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qiandao:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                if (!isLogin()) return;
                UIHelperKt.goUserPage(activity, UserType.SIGNIN);
                break;
            // Unlike qiandao, this badge opens the sign-in page without a login check.
            case R.id.yiqian:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                UIHelperKt.goUserPage(activity, UserType.SIGNIN);
                break;
            case R.id.tv_click_login:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                // The result is ignored; isLogin is called only for what it does when the user is
                // signed out.
                isLogin();
                break;
            case R.id.my_follow:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                if (!isLogin()) return;
                UIHelperKt.goUserPage(activity, UserType.FOLLOW);
                break;
            case R.id.my_feedback:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                if (!isLogin()) return;
                UIHelperKt.goUserPage(activity, UserType.USER_INFO);
                break;
            case R.id.open_vip:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                if (!isLogin()) return;
                // The open-VIP button and the renew button build the same PayModel(2) with the
                // city from HomeFragment2, but only this one requires login.
                PayModel payModel = new PayModel(2);
                payModel.setCity(HomeFragment2.getCity());
                UIHelperKt.goPayPage(activity, payModel);
                break;
            case R.id.tv_xufei:
                if (!NetworkUtils.isConnected()) {
                    MyFragment.this.setNetWork();
                    return;
                }
                PayModel payModel2 = new PayModel(2);
                payModel2.setCity(HomeFragment2.getCity());
                UIHelperKt.goPayPage(activity, payModel2);
                break;
            case R.id.my_subscribe:
                // Switches the host to tab 2 through EventBus, with no network or login check.
                EventBus.getDefault().post(new TabEvent(2));
                break;
            default:
                break;
        }
    }


    /**
     * Resets the header to the signed-out state: login prompt, default avatar, open-VIP panel
     * instead of the renew panel, no VIP badge, hidden count and the not-yet-signed badge.
     * vipTime, songVip, llyt and proVipImage are left as they were.
     */
    private void quit() {
        tvClickLogin.setVisibility(View.VISIBLE);
        tvUserName.setVisibility(View.GONE);
        GlideImageLoader.displayByCircleRes(this.activity, R.mipmap.icon_touxiang, ivUserAvatar);
        llOpenVip.setVisibility(View.VISIBLE);
        llXufeiVip.setVisibility(View.GONE);
        imageVip.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        qiandao.setVisibility(View.VISIBLE);
        yiqian.setVisibility(View.GONE);
    }

    /**
     * Scrolls llScroll's parent view back to its origin.
     */
    private void scrollTop() {
        ((View) llScroll.getParent()).scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Stops the animation started in initView.
        imageView.clearAnimation();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        // Because the subscription is sticky, the last UserEvent posted before registration is
        // delivered at once.
        setUser(userEvent.getUserEntity());
    }

    /**
     * Offline: uses the cached user if there is one, otherwise shows the signed-out header.
     * Online: fetches a fresh user, and eventObserver picks setUser or quit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtils.isConnected()) {
            if (AccountModel.getInstance().getUserEntity() != null) {
                setUser(AccountModel.getInstance().getUserEntity());
            } else {
                quit();
            }
        } else {
            UserDataFactory.subscribeNew(eventObserver);
        }
    }

    /**
     * Needs a non-null entity, since its fields are read directly. The name falls back to the
     * phone number when trueName is empty, and the avatar always uses the default resource. The
     * open-VIP panel is shown first and may be replaced below by the enterprise check.
     */
    private void setUser(UserEntity userEntity) {
        tvClickLogin.setVisibility(View.GONE);
        tvUserName.setVisibility(View.VISIBLE);
        if (ObjectUtils.isNotEmpty(userEntity.getTrueName())) {
            tvUserName.setText(userEntity.getTrueName());
        } else {
            tvUserName.setText(userEntity.getPhone());
        }
        if (userEntity.getIsCompleteInfo() == 0) {
            this.songVip.setVisibility(View.VISIBLE);
        } else {
            this.songVip.setVisibility(View.GONE);
        }
        GlideImageLoader.displayByCircleRes(this.activity, R.mipmap.ic_default_avatar, ivUserAvatar);
        llyt.setVisibility(View.VISIBLE);
        llOpenVip.setVisibility(View.VISIBLE);
        // With no due date a fixed promotional line is shown; otherwise the text reads the type
        // label followed by "valid until" and the date.
        if (userEntity.getLastDueToVipTime() == null) {
            vipTime.setText("你的竞争对手都在用");
        } else {
            if (userEntity.getVipType() == 1) {
                viptype = "省份";
            } else if (userEntity.getVipType() == 2) {
                viptype = "企业";
            } else if (userEntity.getVipType() == 3) {
                viptype = "全国";
            }
            vipTime.setText(viptype + "有效期至" + userEntity.getLastDueToVipTime());
        }


        // Both values are seconds since the epoch. A proTime of 0 skips the block and leaves
        // llXufeiVip and imageVip as before. For example, with nowTime 1000 and proTime 2000 the
        // membership is still valid, so the renew panel and both badges show. With proTime 500 it
        // has expired, so the open panel returns and only proVipImage stays visible.
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        int proTime = userEntity.getEnterpriseTime();
        if (proTime != 0) {
            if (nowTime < proTime) {
                llXufeiVip.setVisibility(View.VISIBLE);
                proVipImage.setVisibility(View.VISIBLE);
                imageVip.setVisibility(View.VISIBLE);
                llOpenVip.setVisibility(View.GONE);
            } else {
                llXufeiVip.setVisibility(View.GONE);
                llOpenVip.setVisibility(View.VISIBLE);
                proVipImage.setVisibility(View.VISIBLE);
                imageVip.setVisibility(View.GONE);
            }
        }

        // An asynchronous request for today's sign-in status; on failure both badges keep their
        // current visibility.
        JavaHttpRequest.getUserSigninInfo(new HttpCallback<SigninEntity>() {
            @Override
            public void onSuccess(BaseResponse<SigninEntity> response) {
                // 1 means already signed in, so the signed badge replaces the sign-in button; any
                // other value shows the button.
                if (response.getObject().getUserSignInfo().getIsSignin() == 1) {
                    yiqian.setVisibility(View.VISIBLE);
                    qiandao.setVisibility(View.GONE);

                } else {
                    qiandao.setVisibility(View.VISIBLE);
                    yiqian.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * onStart runs each time the fragment starts again, but unregistering happens only in
     * onDestroy, so the isRegistered guard keeps EventBus from rejecting a second registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitEvent quitEvent) {
        // Also sticky, so a QuitEvent posted while the fragment was not registered still resets
        // the header on registration.
        quit();
    }

    /**
     * Bound to the fragment's lifecycle and used by onResume. An empty entity shows the signed-out
     * header. A failure marks the account as logged out and writes that to the cache before
     * resetting the header.
     */
    private EventObserver<UserEntity> eventObserver = new EventObserver<UserEntity>(getLifecycle()) {
        @Override
        public void onSuccess(UserEntity userEntity) {
            if (!ObjectUtils.isNotEmpty(userEntity)) {
                quit();
            } else {
                setUser(userEntity);
            }
        }

        @Override
        public void onFailed(String msg) {
            AccountModel.getInstance().setLogin(false);
            AccountModel.getInstance().writeToCache();
            quit();
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent paySEvent) {
        // After a payment event the user is fetched again so the VIP fields redraw; only success
        // is handled in this observer.
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                setUser(userEntity);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountEvent countEvent) {
        // Animates the count up over 1500 ms and then sets the final text. For example, 42
        // animates to 42 and ends as "42"; 1500 animates to 999 and ends as "999+". Zero or a
        // negative value hides the view.
        int num = countEvent.getNum();
        tvNum.setVisibility(View.VISIBLE);
        if (num <= 999 && num > 0) {
            tvNum.withNumber(num);
            tvNum.setDuration(1500);
            tvNum.start();
            tvNum.setOnEndListener(() -> tvNum.setText("" + num));
        } else if (num > 999) {
            tvNum.withNumber(999);
            tvNum.setDuration(1500);
            tvNum.start();
            tvNum.setOnEndListener(() -> tvNum.setText("999+"));
        } else {
            tvNum.setVisibility(View.GONE);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSigninEvent userSigninEvent) {
        // Type 1 shows the signed badge; any other type shows the sign-in button.
        if (userSigninEvent.getType() == 1) {
            yiqian.setVisibility(View.VISIBLE);
            qiandao.setVisibility(View.GONE);
        } else {
            qiandao.setVisibility(View.VISIBLE);
            yiqian.setVisibility(View.GONE);
        }
    }


    /**
     * Like the payment event, a VIP event triggers a fresh user fetch and redraw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent vipEvent) {
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                setUser(userEntity);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent positionEvent) {
        // Only position 3 scrolls this page back to the top; other positions are ignored.
        if (positionEvent.getPosition() == 3) {
            scrollTop();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent userInfoEvent) {
        // A profile-change event refetches the user so the name and completion badge update.
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                setUser(userEntity);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnreadPushEvent unreadPushEvent) {
        // Reloads the menu with the "1" variant when there is an unread push, and with ""
        // otherwise.
        if (unreadPushEvent.isUnreadPush()) {
            userAdapter.setNewData(DataBaseProvider.getUserList("1"));
        } else {
            userAdapter.setNewData(DataBaseProvider.getUserList(""));
        }
    }


}
