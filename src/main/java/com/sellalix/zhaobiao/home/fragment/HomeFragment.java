/*
 * Builds the home screen: a search box with a server-supplied suggested keyword, a horizontal
 * strip of hot words, a five-column grid of function entries, a tab pager of three listing
 * fragments, and a location label. Adapters and listeners are created in initData2 from views
 * bound in initView, so initView must run first. Network callbacks fill the hot-word list and the
 * search hint. A location from LocationHelper or from a sticky LocationEvent updates the label and
 * is written to the activity-scoped HomeViewModel city, which the listing tabs observe to reload.
 * EventBus registration happens in onStart and is released in onDestroy.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;
import com.sellalix.zhaobiao.bean.HotWordEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.enterprise.DataBaseProvider;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.home.adapter.HomeAdapter;
import com.sellalix.zhaobiao.home.adapter.HotWordAdapter;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.location.LocationHelper;
import com.sellalix.zhaobiao.location.LocationObserver;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivSearchDelete;
    private EditText etContent;
    /**
     * Suggested keyword from getSearchWord; goSearch uses it when the box is empty, so before that
     * request succeeds an empty search sends "".
     */
    private String recommendKey = "";//默认搜索关键字

    @SuppressLint("WrongConstant")
    @Override
    public void initView(View rootView) {
        // Only binds views and click listeners; initData2 dereferences these fields, so it must
        // run after this method.
        super.initView(rootView);

        View view_margin = rootView.findViewById(R.id.rllyt_1);
        setStatusBarMarginLinear(view_margin);

        rvHot = rootView.findViewById(R.id.recyclerview);
        rvFunction = rootView.findViewById(R.id.recycle_gongneng);
        slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        viewpager = rootView.findViewById(R.id.viewpager);
        location = rootView.findViewById(R.id.location);
        ivSearchDelete = rootView.findViewById(R.id.iv_search_delete);
        etContent = rootView.findViewById(R.id.edittext_content);
        // All four clickable views share onClick, which dispatches on the view id.
        rootView.findViewById(R.id.text_search).setOnClickListener(this);
        location.setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);
        rootView.findViewById(R.id.tv_add_subscribe).setOnClickListener(this);

    }

    private RecyclerView rvFunction ;
    private RecyclerView rvHot ;
    private HotWordAdapter hotWordAdapter;
    private HomeAdapter homeAdapter;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;
    private TextView location;

    @Override
    public void initData2() {
        super.initData2();


        etContent.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text; INVISIBLE keeps its layout
                // space so the box does not shift.
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action so the search runs once; any
            // other action returns false and gets default handling.
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                goSearch();
                return true;
            }
            return false;
        });

        //热点词
        hotWordAdapter = new HotWordAdapter(null);
        // Horizontal strip, empty until getHotWord's callback replaces the adapter data.
        LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(activity);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rvHot.setLayoutManager(linearLayoutManager3);
        rvHot.setAdapter(hotWordAdapter);
        rvHot.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, the list last set by getHotWord.
                UIHelperKt.goExpandSearchPage(activity, SearchType.BID_SEARCH, hotWordAdapter.getData().get(position).getWord());
            }
        });
        // Both requests are asynchronous; only their success callbacks change the strip and the
        // hint.
        getHotWord();
        getSearchWord();

        homeAdapter = new HomeAdapter(null);
        // Five items per row, filled synchronously by getData.
        rvFunction.setLayoutManager(new GridLayoutManager(activity, 5));
        rvFunction.setAdapter(homeAdapter);
        rvFunction.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the item's display name: four names open pages ("企业查询" with an
                // empty keyword), while every other name, including the default case, shows the
                // same toast. A name changed in DataBaseProvider falls into the default case.
                switch (homeAdapter.getData().get(position).getName()) {
                    case "企业查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH,"");
                        break;
                    case "VIP项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_VIP);
                        break;
                    case "拟在建项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT);
                        break;
                    case "更多功能":
                        UIHelperKt.goHomeMorePage(activity,HomeType.MORE);
                        break;
                    case "中标查询":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    case "政企采购":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    case "资质查询":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    case "加入供应商":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    case "业绩查询":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    case "对手监控":
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                        break;
                    default:
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                }
            }
        });
        getData();


        // Fragment order must match the title array in setViewPager: index 0 is "招标采购", 1 is
        // "会员项目", 2 is "拟在建".
        ArrayList<Fragment> tabFragments = new ArrayList<>();
        // The string becomes the fragment's "type" argument, which HomeTenderFragment sends as the
        // "type" query parameter.
        Fragment tenderFragment = HomeTenderFragment.newInstance("105");
        Fragment vipFragment = HomeVipFragment.newInstance();
        Fragment buiderFragment = HomeBuiltFragment.newInstance("102");
        tabFragments.add(tenderFragment);
        tabFragments.add(vipFragment);
        tabFragments.add(buiderFragment);
        slidingTabLayout.setViewPager(viewpager, new String[]{"招标采购","会员项目","拟在建"}, activity, tabFragments);

        // On success the area label is set and the entity is pushed into the shared HomeViewModel
        // city, which makes HomeTenderFragment rebuild its area filter and reload. On failure only
        // the label changes to "全国" and the shared city is left untouched.
        new LocationHelper(new LocationObserver<LocationEntity>() {
            @Override
            public void onSuccess(LocationEntity entity) {
                location.setText(entity.getArea());
                ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().setValue(entity);
            }

            @Override
            public void onFailed(String msg) {
                location.setText("全国");
            }
        }).initLocation();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                UIHelperKt.goHomeMorePage(activity,HomeType.AREA_SELECT);
                break;
            case R.id.iv_search_delete:
                etContent.setText("");
                break;
            case R.id.text_search://搜索
                goSearch();
                break;
            case R.id.tv_add_subscribe://新增订阅
                // Adding a subscription requires login; when isLogin returns false nothing is
                // opened.
                if (!isLogin()) return;
                UIHelperKt.goHomeMorePage(activity, HomeType.ADD_SUBSCRIBE);
                break;
        }
    }



    //获取首页分类数据
    private void getData() {
        // Local list from DataBaseProvider, with no network request.
        homeAdapter.setNewData(DataBaseProvider.getHoList());
    }

    //获取热点关键字
    private void getHotWord() {
        JavaHttpRequest.getHotWord(new HttpCallback<HotWordEntity>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseResponse<HotWordEntity> response) {
                List<HotWordEntity> hotWordEntityList = response.getList();
                hotWordAdapter.setNewData(hotWordEntityList);
            }
        });
    }

    //搜索推荐关键字
    private void getSearchWord() {
        JavaHttpRequest.getSearchWord(new SimpleCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                // The same value is shown in the hint and kept for goSearch, so the hint shows
                // what an empty search will send.
                recommendKey = simpleEntity.getData();
                etContent.setHint("大家都在搜索“" + recommendKey + "”");
            }
        });
    }

    private void goSearch() {
        String key;
        String input = etContent.getText().toString();
        // With input "" and recommendKey "X", the search runs for "X"; with input "abc", it runs
        // for "abc".
        key = ObjectUtils.isEmpty(input) ? recommendKey : input;
        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_SEARCH, key);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onStart; onStart can run many times per instance but
        // registration happens once.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

     //地址定位
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent locationEvent) {
        // Sticky, so on registration in onStart the last posted LocationEvent is delivered at
        // once. This takes the same path as a LocationHelper success: label plus shared city.
        LocationEntity locationEntity = locationEvent.getLocationEntity();
        location.setText(locationEntity.getArea());
        ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().setValue(locationEntity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after a stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
