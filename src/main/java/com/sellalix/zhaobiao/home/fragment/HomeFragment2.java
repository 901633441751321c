/*
 * Drives a home screen with two search boxes (one in the header, one in the collapsing top bar), a
 * horizontal hot-word strip, a five-column function grid, an image banner and a three-tab pager.
 * initView looks up the views and wires clicks, and initData2 then fills them through
 * JavaHttpRequest callbacks, so it depends on initView having run first. Location flows from a
 * permission request into LocationHelper, and from there into the static cityInfo/city/area
 * fields, the activity-scoped HomeViewModel and a sticky LocationEvent that this fragment also
 * consumes to format its label. EventBus is registered in onStart and unregistered in onDestroy,
 * and each onResume refreshes the VIP button text.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sdk.ip.IpUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.ADEntity;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.HotWordEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.RegisterEvent;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.enterprise.DataBaseProvider;
import com.sellalix.zhaobiao.event.BaseUrlEvent;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.event.PopEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.event.WebDataEvent;
import com.sellalix.zhaobiao.home.adapter.HomeAdapter;
import com.sellalix.zhaobiao.home.adapter.HotWordAdapter;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.location.LocationHelper;
import com.sellalix.zhaobiao.location.LocationObserver;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.HomePopupNext;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The static city, area and cityInfo fields are shared by every instance and read by other screens
 * through getCity, getArea and getCityInfo.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener {

    private HomeViewModel model;
    private TextView tvXiangmu;
    private TextView tvQiye;
    private TextView tvYeji;
    private View viXiangmu;
    private View viQiye;
    private View viYeji;
    /**
     * Holds the server-supplied hint shown in both search boxes, and is also the keyword searched
     * when the user submits an empty box.
     */
    private String recommendKey = "";
    /**
     * Search category, "1", "2" or "3", set by the three header tabs in onClick and passed to the
     * search page by both search boxes and the hot-word strip.
     */
    private String type = "1";
    private RecyclerView rvHot;
    private HotWordAdapter hotWordAdapter;
    private RecyclerView rvFunction;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;
    /**
     * Set to "全国" on permission denial or location failure, and to the province without its last
     * character after a successful fix.
     */
    private static String city;
    /**
     * Only assigned after a successful location fix, so getArea returns null until one has
     * happened.
     */
    private static String area;
    /**
     * 定位结果实体
     */
    private static LocationEntity cityInfo;
    private TextView location;
    private HomeAdapter homeAdapter;
    private EditText etContent;
    private ImageView ivSearchDelete;
    private ImageView ivSearchDeleteTop;
    private int countIntstop = 0;
    private EditText etContentTop;
    private XBanner vXbanner;
    private TextView tvTypeVip;
    private AppBarLayout barLayout;
    private RelativeLayout rlTop;
    /**
     * 第一次开始点击的位置
     */
    private float downY;
    /**
     * 第一次开始点击控件的位置
     */
    private float downViewY;
    /**
     * 定位失败的次数
     */
    public int locationFailCount = 0;
    private LinearLayout llScroll;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    /**
     * Text colour of the selected header tab; tvCC is the same white with an alpha byte, used for
     * the unselected tabs.
     */
    private String tvFF = "#ffffff";
    private String tvCC = "#ccffffff";
    /**
     * Holds the stored seconds-timestamp of the last permission request, where an empty string
     * means the permission was never asked.
     */
    private String rxPermissions;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rvHot = rootView.findViewById(R.id.recyclerview);
        rvFunction = rootView.findViewById(R.id.recycle_gongneng);
        slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        viewpager = rootView.findViewById(R.id.viewpager);
        location = rootView.findViewById(R.id.location);
        ivSearchDelete = rootView.findViewById(R.id.iv_search_delete);
        etContent = rootView.findViewById(R.id.edittext_content);
        etContentTop = rootView.findViewById(R.id.et_home_top);
        ivSearchDeleteTop = rootView.findViewById(R.id.iv_search_delete_top);
        barLayout = rootView.findViewById(R.id.appbar_home);
        rlTop = rootView.findViewById(R.id.rl_title_top);
        llScroll = rootView.findViewById(R.id.ll_scroll);

        // These two calls use barLayout, llScroll and rlTop, so they must stay after those
        // lookups.
        getBarHeight();
        scrollOnclick();

        rootView.findViewById(R.id.text_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_search_top).setOnClickListener(this);
        location.setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);
        ivSearchDeleteTop.setOnClickListener(this);
        vXbanner = rootView.findViewById(R.id.v_xbanner);
        tvTypeVip = rootView.findViewById(R.id.tv_type_vip);
        tvTypeVip.setOnClickListener(this);

        tvXiangmu = rootView.findViewById(R.id.tv_xiangmu);
        tvQiye = rootView.findViewById(R.id.tv_qiye);
        tvYeji = rootView.findViewById(R.id.tv_yeji);
        viXiangmu = rootView.findViewById(R.id.vi_xiangmu);
        viQiye = rootView.findViewById(R.id.vi_qiye);
        viYeji = rootView.findViewById(R.id.vi_yeji);
        tvXiangmu.setOnClickListener(this);
        tvQiye.setOnClickListener(this);
        tvYeji.setOnClickListener(this);

        ImageView imgHotSearch = rootView.findViewById(R.id.img_hot_search);
        GlideImageLoader.displayImage(getContext(), R.drawable.icon_hot_search, imgHotSearch);
    }

    @Override
    public void initData2() {
        super.initData2();
        viewpager.setOffscreenPageLimit(3);
        // The ViewModel is scoped to the activity, so other fragments of the same activity see the
        // city values posted here.
        model = ViewModelProviders.of(activity).get(HomeViewModel.class);
        etContent.addTextChangedListener(new ITextChangedListener() {
            // 会在输入文本发生变化之后调用
            @Override
            public void afterTextChanged(Editable editable) {

                // INVISIBLE rather than GONE keeps the delete icon's space, so the box width does
                // not jump as text is typed or cleared.
                if (editable.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Returning true for the keyboard's search action consumes it, while other actions fall
        // through to default handling.
        etContent.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch();
                return true;
            }
            return false;
        });
        // Mirrors the header box's listeners for the top-bar box, which has its own delete icon
        // and runs goSearchTop.
        etContentTop.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivSearchDeleteTop.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDeleteTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        etContentTop.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearchTop();
                return true;
            }
            return false;
        });


        // Starts with no data; getHotWord fills it once the request succeeds.
        hotWordAdapter = new HotWordAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHot.setLayoutManager(linearLayoutManager);
        rvHot.setAdapter(hotWordAdapter);
        rvHot.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Searches the tapped word within whichever category tab is currently selected.
                UIHelperKt.goHomeMorePage(activity, HomeType.SEARCH, hotWordAdapter.getData().get(position).getWord(), type, "");
            }
        });

        getHotWord();
        getSearchWord();

        getBanner();
        homeAdapter = new HomeAdapter(null);
        // Five columns per row for the function entries supplied by getData.
        rvFunction.setLayoutManager(new GridLayoutManager(activity, 5));
        rvFunction.setAdapter(homeAdapter);
        rvFunction.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch goes by display name, so these labels must match the names in
                // DataBaseProvider.getHoList exactly, and any name not listed here shows the
                // "under development" toast.
                switch (homeAdapter.getData().get(position).getName()) {
                    case "招标公告":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_TENDER_NOTICE);
                        break;

                    case "中标查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_WIN);
                        break;

                    case "政企采购":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_PURCHASE);
                        break;

                    case "经营异常":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ABNORMAL);
                        break;

                    case "业主委托":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_SUPPLY);
                        break;

                    case "建造师查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT_ENQUIRY);
                        break;

                    case "资质查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_INTELLIGENCE);
                        break;

                    case "业绩查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ACHIEVEMENT);
                        break;

                    case "PPP项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.PPP);
                        break;

                    case "VIP项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_VIP);
                        break;

                    case "企业查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH, "");
                        break;

                    case "对手监控":
                        // These entries do nothing unless isLogin reports a logged-in user.
                        if (isLogin()) {
                            UIHelperKt.goEnterpriseModule(activity, EnterpriseType.BID_OPPONENT, "");
                        }
                        break;

                    case "加入供应商":
                        if (isLogin()) {
                            UIHelperKt.goHomeMorePage(activity, HomeType.JOIN_SUPPILE);
                        }
                        break;

                    case "数据商城":
                        if (isLogin()) {
                            // The shop URL is the configured wap base plus "shopping", the current
                            // login token and a fixed android source flag as query parameters.
                            UIHelperKt.goWebViewShopping(activity, "数据商城", AccountModel.getInstance().getInitEntity().getWapUrl() + "shopping?token=" + LoginModel.getInstance().getToken() + "&source=android");
                        }
                        break;

                    case "更多功能":
                        UIHelperKt.goHomeMorePage(activity, HomeType.MORE);
                        break;

                    default:
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                }
            }
        });

        getData();

        ArrayList<Fragment> list = new ArrayList<>();
        // The pages are created with fixed arguments ("105" for tenders, "102" for planned
        // construction), while the VIP page takes none.
        HomeTenderFragment fragment = HomeTenderFragment.newInstance("105");
        HomeVipFragment fragment1 = HomeVipFragment.newInstance();
        HomeBuiltFragment fragment2 = HomeBuiltFragment.newInstance("102");
        list.add(fragment);
        list.add(fragment1);
        list.add(fragment2);
        slidingTabLayout.setViewPager(viewpager, new String[]{"招标采购", "中标项目", "拟在建"}, activity, list);
        //预先加载招投标Fragment
        viewpager.setCurrentItem(1);
        viewpager.setCurrentItem(0);
        // An empty stored value means the permission has never been requested, so nothing is asked
        // on first launch. Once a timestamp exists, each start runs the silent path (click 2).
        rxPermissions = SPUtils.get(activity, "RxPermissions", "").toString();

        if (!rxPermissions.equals("")) {
            rxPermissionsData(2);
        }

    }

    /**
     * click == 1 means the location label was tapped, and a result (or a denial) then opens the area
     * picker. Any other value is the silent start-up path. Either outcome stores the current time
     * in seconds, which marks that the permission has been asked.
     */
    private void rxPermissionsData(int click) {
        //6.0 动态申请定位权限
        RxPermissions rxPermission = new RxPermissions(this);
        // The subscriber runs on the permission result. Either branch writes the timestamp, so
        // later starts take the automatic path in initData2.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        //获取地址ip
                        IpUtil.getInstance().init(activity, "sellalix");
                        getLocation(click);
                        SPUtils.put(activity, "RxPermissions", "" + System.currentTimeMillis() / 1000);
                    } else {
                        // Oups permission denied
                        location.setText("全国");
                        city = "全国";
                        if (click == 1) {
                            UIHelperKt.goHomeMorePage(activity, HomeType.AREA_SELECT);
                        }
                        SPUtils.put(activity, "RxPermissions", "" + System.currentTimeMillis() / 1000);
                    }
                });
    }

    /**
     * 上滑监听
     */
    private void scrollOnclick() {
        // Uses the absolute collapse offset to fade in the top bar. With a scroll range of 1000
        // and an offset of -800, x = 200, y = 400 and l = 0.5, so the bar is visible at half
        // opacity. At -700, l = 0.25: it is first shown and then hidden again. In effect the bar
        // shows only once l reaches 0.4.
        barLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int actionBarAlpha = Math.abs(verticalOffset);

            // Near full expansion (under 20 px of offset) the bar is always hidden, even when it
            // was left visible from a fast scroll.
            if (actionBarAlpha < 20 && rlTop.getVisibility() == View.VISIBLE) {
                rlTop.setVisibility(View.GONE);
            }

            int totalScrollRange = barLayout.getTotalScrollRange();
            int x = actionBarAlpha - 600;
            int y = totalScrollRange - 600;
            // x > 0 needs an offset above 600, which implies a scroll range above 600. Since the
            // offset never exceeds the range, l stays in (0, 1].
            if (x > 0) {
                float l = x * 100f / y / 100f;
                rlTop.setAlpha(l);
                if (l > 0.2f) {
                    rlTop.setVisibility(View.VISIBLE);
                }
                if (l < 0.4f) {
                    rlTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void scrollTop() {
        barLayout.setExpanded(true);
    }

    /**
     * 设置user数据
     */
    private void setUser() {
        // Each call fetches fresh user data, so the VIP button reflects any purchase made while
        // the screen was away.
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                if (userEntity != null) {
                    // Times are compared in seconds. A zero or past expiry shows the "open VIP"
                    // label, and a future one shows "renew VIP".
                    if (userEntity.getEnterpriseTime() == 0 || (int) (System.currentTimeMillis() / 1000) >= userEntity.getEnterpriseTime()) {
                        tvTypeVip.setText("开通VIP");
                    } else {
                        tvTypeVip.setText("续费VIP");
                    }
                }
            }
        });
    }

    /**
     * 获取title高度和返回等按钮距离
     */
    private void getBarHeight() {
        // -1 marks the status bar height as unresolved, so it is looked up once from the system
        // dimen resource "status_bar_height". A resource id of 0 means the lookup found nothing.
        if (statusBarHeight == -1) {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
        }
        // 根据一定规则计算状态栏的高度(标题栏的默认高度为90dp)，最小高度
        llScroll.setMinimumHeight(SizeUtils.dp2px(90) - statusBarHeight);
        barLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 查询首页banner
     */
    private void getBanner() {
        // Built outside the callback because the banner's item adapter lambda indexes into it by
        // page position.
        List<String> imag_url = new ArrayList<>();
        JavaHttpRequest.getbannerorpostion("首页banner", new HttpCallback<ADEntity>() {
            @Override
            public void onSuccess(BaseResponse<ADEntity> response) {
                // Shown only after a successful response; failure and error paths hide the banner
                // instead.
                vXbanner.setVisibility(View.VISIBLE);
                List<ADEntity> list = response.getList();
                for (int i = 0; i < list.size(); i++) {
                    // Each entry's content field is used as the image URL.
                    imag_url.add(list.get(i).getContent());
                }
                vXbanner.setData(imag_url, null);
                vXbanner.setmAdapter((banner, view, position) -> GlideImageLoader.displayImage(activity, imag_url.get(position), (ImageView) view));
                vXbanner.setPageTransformer(Transformer.Default);
                vXbanner.setOnItemClickListener((banner, position) -> {
                    // Without a network the click only calls setNetWork and neither reports nor
                    // navigates.
                    if (!NetworkUtils.isConnected()) {
                        setNetWork();
                        return;
                    }
                    // Click-count key made from the fixed banner label, the page position and a
                    // trailing "1", e.g. position 2 gives "首页banner21". The result is ignored
                    // either way.
                    JavaHttpRequest.addAdpositionidclicknum("首页banner" + position + "1", new HttpCallback<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
                    // Navigation uses the tapped entry's jump location and return URL, regardless
                    // of whether the click report succeeded.
                    HomePopupNext.getNextPage(activity, list.get(position).getImgJumpLocation(), "", list.get(position).getImgReturnUrl(), "");
                });
            }

            @Override
            public void onFailed(int code, String message) {
                vXbanner.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                vXbanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取当前地区
     *
     * @return 返回当前地区
     */
    public static String getArea() {
        // Null until getLocation succeeds at least once.
        return area;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_search:
                goSearch();
                break;

            case R.id.tv_search_top:
                goSearchTop();
                break;

            case R.id.location:
                // Tapping the location label runs the permission flow with click = 1, which ends
                // in the area picker.
                rxPermissionsData(1);
                break;

            case R.id.iv_search_delete:
                etContent.setText("");
                break;

            case R.id.iv_search_delete_top:
                etContentTop.setText("");
                break;

            case R.id.tv_type_vip:
                // The network check comes first, so an offline tap never reaches the login check.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                if (isLogin()) {
                    PayModel payModel = new PayModel(2);
                    payModel.setCity(getCity());
                    UIHelperKt.goPayPage(activity, payModel);
                }
                break;
            // Each tab case restyles all three tabs (bold white with its underline for the chosen
            // one, normal translucent for the rest) and sets type to match.
            case R.id.tv_xiangmu:
                tvXiangmu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
                tvXiangmu.setTextColor(Color.parseColor(tvFF));
                viXiangmu.setVisibility(View.VISIBLE);
                tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvQiye.setTextColor(Color.parseColor(tvCC));
                viQiye.setVisibility(View.INVISIBLE);
                tvYeji.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvYeji.setTextColor(Color.parseColor(tvCC));
                viYeji.setVisibility(View.INVISIBLE);
                type = "1";
                // Tabs "1" and "3" refresh the hints from getSearchWord, while the company tab
                // uses its own endpoint below.
                getSearchWord();//更新热词
                break;
            case R.id.tv_qiye:
                tvXiangmu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvXiangmu.setTextColor(Color.parseColor(tvCC));
                viXiangmu.setVisibility(View.INVISIBLE);
                tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
                tvQiye.setTextColor(Color.parseColor(tvFF));
                viQiye.setVisibility(View.VISIBLE);
                tvYeji.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvYeji.setTextColor(Color.parseColor(tvCC));
                viYeji.setVisibility(View.INVISIBLE);
                type = "2";

                JavaHttpRequest.getCompanyWord(new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        // The company-specific hint replaces recommendKey, so an empty submit then
                        // searches that word. Failures leave the previous hint in place.
                        recommendKey = simpleEntity.getData();
                        etContentTop.setHint(recommendKey);
                        etContent.setHint(recommendKey);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
                break;
            case R.id.tv_yeji:
                tvXiangmu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvXiangmu.setTextColor(Color.parseColor(tvCC));
                viXiangmu.setVisibility(View.INVISIBLE);
                tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
                tvQiye.setTextColor(Color.parseColor(tvCC));
                viQiye.setVisibility(View.INVISIBLE);
                tvYeji.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
                tvYeji.setTextColor(Color.parseColor(tvFF));
                viYeji.setVisibility(View.VISIBLE);
                type = "3";
                getSearchWord();//更新热词
                break;
        }
    }

    /**
     * 初始化热词
     */
    private void getHotWord() {
        JavaHttpRequest.getHotWord(new HttpCallback<HotWordEntity>() {
            @Override
            public void onSuccess(BaseResponse<HotWordEntity> response) {
                List<HotWordEntity> list = response.getList();
                // Replaces the whole list rather than appending, so a refetch after a base URL
                // change does not duplicate words.
                hotWordAdapter.setNewData(list);
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 获取搜索框提示
     */
    private void getSearchWord() {
        JavaHttpRequest.getSearchWord(new SimpleCallback() {
            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                // Both boxes share one hint, so switching boxes never changes the default keyword.
                recommendKey = simpleEntity.getData();
                etContentTop.setHint(recommendKey);
                etContent.setHint(recommendKey);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so the guard avoids double
        // registration. Unregistering happens only in onDestroy, so events keep arriving while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Autoplay restarts on every onStart but is stopped only in onDestroy.
        vXbanner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the VIP button text every time the fragment resumes.
        setUser();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        vXbanner.stopAutoPlay();
    }

    /**
     * Sticky delivery replays the last LocationEvent on registration. A city of "全部" or "中国" marks
     * a province-level choice, so only the province is shown. Otherwise only the city is shown,
     * e.g. province "广东" with city "全部" gives the label "广东". The static city and area fields are
     * left unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent locationEvent) {
        LocationEntity locationEntity = locationEvent.getLocationEntity();
        String city = locationEntity.getCity();
        String province = locationEntity.getProvince();
        if (city.equals("全部") || city.equals("中国")) {//省级单位
            city = "";
        } else {//市级单位
            province = "";
        }

        cityInfo = locationEntity;
        location.setText(province + city);
        // postValue hands the update to the main thread asynchronously, unlike the setValue used
        // in getLocation.
        model.getCity().postValue(locationEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseUrlEvent baseUrlEvent) {
        // After a base URL change, hot words and hints are refetched from the new server. The
        // banner and function grid are not reloaded.
        getHotWord();
        getSearchWord();
    }

    /**
     * 首页弹窗
     *
     * @param popEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PopEvent popEvent) {
        // Popups are ignored entirely for logged-out users, with no deferral.
        if (!isLogin()) {
            return;
        }
        HomePopupNext.getNextPage(activity, popEvent.getType(), "", popEvent.getUrl(), "");

    }

    /**
     * 首页置顶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent positionEvent) {
        // Only position 0 expands the app bar, and other positions are ignored.
        if (positionEvent.getPosition() == 0) {
            scrollTop();
        }
    }

    /**
     * 注册后数据上报
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegisterEvent registerEvent) {
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                //还未购买企业版会员
                if (userEntity != null && userEntity.getEnterpriseTime() <= System.currentTimeMillis() / 1000) {
                    Log.v("传值", registerEvent.getEvent() + "");
                    JavaHttpRequest.getStatisticalUserPush("" + registerEvent.getEvent(), new SimpleCallback() {
                        @Override
                        public void onSuccess(SimpleResponseEntity simpleEntity) {
                        }
                    });
                }
            }
        });
    }

    /**
     * 购买企业版后可以直接跳转
     *
     * @param webDataEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebDataEvent webDataEvent) {
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // A successful user fetch opens the payment page for the current city, and an
                // error sends the user to the login page instead.
                PayModel payModel = new PayModel(2);
                payModel.setCity(getCity());
                UIHelperKt.goPayPage(activity, payModel);
            }

            @Override
            public void onError(Throwable throwable) {
                UIHelperKt.goUserPage(activity, UserType.USER_LOGIN);
            }
        });
    }

    /**
     * 跳转顶部搜索页面，进行搜索
     */
    private void goSearchTop() {
        // Same as goSearch but reads the collapsing top bar's box, and an empty entry falls back
        // to recommendKey.
        String keyword = "";
        keyword = etContentTop.getText().toString();
        //当搜索框内容为空时自动搜索默认关键字
        if (ObjectUtils.isEmpty(keyword)) {
            keyword = recommendKey;
        }
        UIHelperKt.goHomeMorePage(activity, HomeType.SEARCH, keyword, type, "");
    }

    /**
     * 跳转搜索页面，进行搜索
     */
    private void goSearch() {
        String keyword = "";
        keyword = etContent.getText().toString();
        //当搜索框内容为空时自动搜索默认关键字
        if (ObjectUtils.isEmpty(keyword)) {
            keyword = recommendKey;
        }
        UIHelperKt.goHomeMorePage(activity, HomeType.SEARCH, keyword, type, "");
    }

    /**
     * 加载首页功能模块列表
     */
    private void getData() {
        // The function entries come from a local provider rather than the network, so the grid
        // fills immediately.
        homeAdapter.setNewData(DataBaseProvider.getHoList());
    }

    /**
     * 获取city信息，如果city为null则为全国
     *
     * @return
     */
    public static LocationEntity getCityInfo() {
        // While no location is stored, each call returns a new placeholder with "全国" for both
        // fields, and it is never saved into cityInfo.
        if (ObjectUtils.isEmpty(cityInfo)) {
            LocationEntity locationEntity = new LocationEntity();
            locationEntity.setCity("全国");
            locationEntity.setProvince("全国");
            return locationEntity;
        } else {
            return cityInfo;
        }
    }

    /**
     * 获取当前城市
     *
     * @return 返回当前城市
     */
    public static String getCity() {
        return city;
    }

    /**
     * 定位结果处理方法
     *
     * @param click 此属性用来区分是否是点击事件，若为1则为点击事件，其他为非点击事件（例如获取权限后自动定位，而不是点击外层地区按钮）
     */
    private void getLocation(int click) {
        // The click flag only decides whether the area picker opens afterwards; the stored
        // location is updated the same way in both cases.
        LocationHelper mLocationHelper = new LocationHelper(new LocationObserver<LocationEntity>() {
            @Override
            public void onSuccess(LocationEntity locationEntity) {
                cityInfo = locationEntity;
                location.setText(locationEntity.getCity());
                LogUtils.e("当前地区为=" + locationEntity.getCity());
                area = locationEntity.getCity() + "";

                // The check is "contains", not "ends with", so the last character is removed
                // whenever either character appears anywhere, e.g. "浙江省" becomes "浙江".
                if (locationEntity.getProvince().contains("市") || locationEntity.getProvince().contains("省")) {
                    city = locationEntity.getProvince().substring(0, locationEntity.getProvince().length() - 1);
                } else {
                    city = locationEntity.getProvince();
                }

                // The sticky post that follows also reaches this fragment's own LocationEvent
                // subscriber, which re-formats the label from province and city.
                ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().setValue(locationEntity);
                LocationEvent locationEvent = new LocationEvent(locationEntity);
                EventBus.getDefault().postSticky(locationEvent);
                if (click == 1) {
                    UIHelperKt.goHomeMorePage(activity, HomeType.AREA_SELECT);
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure the nationwide placeholder is stored and broadcast like a real
                // result, with an empty province, so listeners always receive a location.
                location.setText("全国");
                city = "全国";
                LocationEntity locationEntity = new LocationEntity();
                locationEntity.setCity(city);
                locationEntity.setProvince("");
                cityInfo = locationEntity;
                model.getCity().postValue(locationEntity);
                LocationEvent locationEvent = new LocationEvent(locationEntity);
                EventBus.getDefault().postSticky(locationEvent);
                // Only the first failure of a tapped request opens the picker, since the count is
                // incremented on every failure, tapped or not. The denied-permission path in
                // rxPermissionsData opens it on every tap.
                if (locationFailCount == 0 && click == 1) {
                    UIHelperKt.goHomeMorePage(activity, HomeType.AREA_SELECT);
                }
                locationFailCount++;
            }
        });
        // A new helper is created on each request, and results arrive through the observer above.
        mLocationHelper.initLocation();
    }
}
