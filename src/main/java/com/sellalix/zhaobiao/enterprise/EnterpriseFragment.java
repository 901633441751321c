/*
 * Shows an enterprise tab made of several parts: a row of database category shortcuts, a
 * horizontal hot-word list, and two search boxes. One box sits in the collapsing header; the other
 * sits in a top bar that fades in as the AppBar collapses. Below them is a paged enterprise list
 * filtered by the current area. initView binds views and scroll behaviour, then initData2 builds
 * the adapters, fetches the hint, hot words and category items, and ends with getCityData, which
 * sets area and starts the first page load. Paging state lives in mPageNum: refreshList resets it
 * to 1, update advances it after each non-empty page, and onLoadList picks the empty view,
 * load-more complete or load-more end.
 */
package com.sellalix.zhaobiao.enterprise;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.EnterpriseEntity;
import com.sellalix.zhaobiao.bean.EnterpriseListEntity;
import com.sellalix.zhaobiao.bean.HotWordEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.enterprise.adapter.DatabaseAdapter;
import com.sellalix.zhaobiao.enterprise.adapter.EnterpriseAdapter;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.home.adapter.HotWordAdapter;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseFragment extends BaseFragment implements View.OnClickListener {
    private MySmartRefreshLayout srfLoading;
    /**
     * Next page to request, starting at 1; after a non-empty response it already points at the
     * page the following load-more will fetch.
     */
    private int mPageNum = 1;
    private EditText etEnterprise;
    private ImageView ivSearchDelete;
    private DatabaseAdapter databaseAdapter;
    private HotWordAdapter hotWordAdapter;
    private EnterpriseAdapter enterpriseAdapter;
    private RecyclerView recyclerview, rvDatabaseClass, rvEnterprise;
    private EditText etEnterpriseTop;
    private ImageView ivSearchDeleteTop;
    private StringBuilder sb;
    /**
     * Province, a space, then the city with everything up to its first "市" removed; sent as the
     * area filter of every list request.
     */
    private String area = "";
    /**
     * Hint text from the server; goSearch and goSearchTop fall back to it when the box is empty,
     * so it stays "" until getSearchWord succeeds.
     */
    private String recommendKey = "";

    private RelativeLayout rlTop;
    private LinearLayout llScroll;
    private AppBarLayout barLayout;

    private void getBarHeight() {//获取状态栏的高度来控制布局
        // statusBarHeight is inherited and -1 means not yet measured, so the system dimen lookup
        // runs at most once per fragment instance once it succeeds.
        if (statusBarHeight == -1) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        // The collapsed part of the header must leave 90dp including the status bar, so the bar
        // height is taken off here and then added back as top padding on the AppBar.
        llScroll.setMinimumHeight(SizeUtils.dp2px(90) - statusBarHeight);
        barLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    //获取城市信息
    private void getCityData() {
        LocationEntity cityInfo = HomeFragment2.getCityInfo();
        sb = new StringBuilder();
        String city = cityInfo.getCity();
        {
            // Keeps only the text after the first "市": for province "广东省" and city "深圳市", city
            // becomes "", giving area "广东省 " with a trailing space.
            if (city.contains("市")) {
                city = city.substring(city.indexOf('市') + 1);
            }
            // "全部" and "全国" mean no city filter, so only the province and a space remain.
            if (city.equals("全部") || city.equals("全国")) city = "";
        }
        area = sb.append(cityInfo.getProvince()).append(" ").append(city).toString();
        // First list load for the current city; must run after the adapters exist because its
        // callbacks write to enterpriseAdapter.
        refreshList();
        // Re-applies the same trimming whenever HomeViewModel publishes a new city and reloads
        // from page 1; if the LiveData already holds a value when observing starts, it is
        // delivered too, so a second refresh can follow the one above.
        ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().observe(this, cityEntity -> {
            sb = new StringBuilder();
            String city1 = cityEntity.getCity();
            if (city1.contains("市")) {
                city1 = city1.substring(city1.indexOf('市') + 1);
            }
            if (city1.equals("全部") || city1.equals("全国")) city1 = "";
            area = sb.append(cityEntity.getProvince()).append(" ").append(city1).toString();
            refreshList();
        });

    }

    private void getDatabase() {
        databaseAdapter.setNewData(DataBaseProvider.getEnterpriseList());
    }

    //获取企业列表
    private void getEnterpriseList() {
        HashMap<String, String> map = new HashMap<>();
        // Sends mPageNum as it stands, so the same method serves both refresh (after refreshList
        // reset it to 1) and load-more (after update advanced it).
        map.put("page", mPageNum + "");
        // An area of "全国", also with the space of an empty city after it, is sent as an empty
        // string.
        map.put("area", !area.trim().equals("全国") ? area : "");
        JavaHttpRequest.getEnterpriseList2(map, new HttpCallback<EnterpriseListEntity>() {
            @Override
            public void onSuccess(BaseResponse<EnterpriseListEntity> response) {
                // Stops both the pull-to-refresh and load-more spinners before the result is
                // applied, whichever of the two started the request.
                onLoadEnd();
                EnterpriseListEntity entity = response.getObject();

                // A server-reported first page forces mPageNum back to 1, so update replaces the
                // list instead of appending to stale rows.
                if (entity.getCurrPage() == 1) {
                    mPageNum = 1;
                }
                // update runs before onLoadList and bumps mPageNum on non-empty data, so
                // onLoadList sees page 1 only when the first page came back empty.
                update(entity.getList());
                onLoadList(entity.getList());
            }

            @Override
            public void onError(Throwable throwable) {
                onLoadEnd();
                // Treated like an empty result: on page 1 the empty view appears, otherwise
                // load-more is marked as ended.
                onLoadList(null);
                // The network state is checked only here; a failed response with a code leaves the
                // message unshown.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onLoadEnd();
                onLoadList(null);
            }
        });
    }

    //获取热搜词
    private void getHotWord() {
        JavaHttpRequest.getCompanyHotWord(new HttpCallback<HotWordEntity>() {
            @Override
            public void onSuccess(BaseResponse<HotWordEntity> response) {
                List<HotWordEntity> list = response.getList();
                // Replaces the hot-word row with the server list; error and failure leave the row
                // as it was.
                hotWordAdapter.setNewData(list);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    //获取搜索框内容
    private void getSearchWord() {
        JavaHttpRequest.getCompanyWord(new SimpleCallback() {
            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                recommendKey = simpleEntity.getData();
                // Both boxes share the same hint so the header and the collapsed top bar look the
                // same.
                etEnterprise.setHint(recommendKey);
                etEnterpriseTop.setHint(recommendKey);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    //创建搜索页面
    private void goSearch() {
        String contentSearch = etEnterprise.getText().toString();
        // A blank box searches the recommended key shown as hint; if that has not loaded yet the
        // search page gets "".
        if (ObjectUtils.isEmpty(contentSearch)) {
            contentSearch = recommendKey;
        }
        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH, contentSearch);
    }

    //创建搜索页面
    private void goSearchTop() {
        // Same rule as goSearch but reads the top-bar box, which is filled independently of the
        // header one.
        String contentSearch = etEnterpriseTop.getText().toString();
        if (ObjectUtils.isEmpty(contentSearch)) {
            contentSearch = recommendKey;
        }
        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH, contentSearch);
    }

    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    private void onLoadList(List list) {
        // Covers null (request failed) and empty (no more rows); mPageNum still 1 here means
        // nothing was ever loaded, so the adapter is cleared to show its empty view.
        if (list == null || list.isEmpty()) {
            if (mPageNum == 1)
                enterpriseAdapter.setNewData(null);
            else
                enterpriseAdapter.loadMoreEnd();
            return;
        }

        // A page with fewer than 10 rows is taken as the last one, e.g. 7 rows ends load-more,
        // while exactly 10 leaves it open for another request.
        if (list.size() < 10) {
            enterpriseAdapter.loadMoreEnd();
        } else {
            enterpriseAdapter.loadMoreComplete();
        }
    }

    //刷新页面
    private void refreshList() {
        // Reset before the request so update replaces the list and the server is asked for page 1.
        mPageNum = 1;
        getEnterpriseList();
    }

    //根据 AppBar 的滚动偏移控制顶部搜索栏的显示和透明度
    private void scrollOnclick() {
        barLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and grows negative while collapsing, so its
            // absolute value is how far the header has scrolled.
            int offset = Math.abs(verticalOffset);
            // Near full expansion, under 20px, the top bar is always hidden so it never overlaps
            // the header search box.
            if (rlTop.getVisibility() == View.VISIBLE && (offset < 20)) {
                rlTop.setVisibility(View.GONE);
            }
            // The first 360px of scroll change nothing; the top bar fades in over the rest of the
            // range, e.g. total range 600 gives scrollY 240 and an offset of 480 becomes 120,
            // alpha 0.5, visible.
            int scrollY = barLayout.getTotalScrollRange() - 240 - 120;
            offset -= 360;
            // Between 20 and 360px the bar keeps whatever visibility and alpha it last had.
            if(offset>0) {
                float alpha = offset * 100F / scrollY;
                float alpha1 = alpha / 100F;
                rlTop.setAlpha(alpha1);
                // Below 0.2 alpha the bar is hidden as well as faded so it does not take touches
                // while nearly invisible.
                if (alpha1 > 0.2F) {
                    rlTop.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.GONE);
                }
            }
        });
    }

    //滑到顶部
    private void scrollTop() {
        // Unlike the ll_enterprise_list click, this animates the scroll and re-expands the header
        // so the search box is visible again.
        rvEnterprise.smoothScrollToPosition(0);
        barLayout.setExpanded(true);
    }

    private void update(List<EnterpriseEntity> data) {
        // Empty or null pages leave both the list and mPageNum untouched, so a later load-more
        // asks for the same page again.
        if (ObjectUtils.isNotEmpty(data)) {
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(data);
            } else {
                enterpriseAdapter.addData(data);
            }
            // Advances only after rows were applied, which is what lets getEnterpriseList use
            // mPageNum directly for the next load-more.
            mPageNum++;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        etEnterprise = rootView.findViewById(R.id.et_enterprise);
        ivSearchDelete = rootView.findViewById(R.id.iv_search_delete);
        recyclerview = rootView.findViewById(R.id.recyclerview);

        etEnterpriseTop = rootView.findViewById(R.id.et_enterprise_top);
        ivSearchDeleteTop = rootView.findViewById(R.id.iv_search_delete_top);

        barLayout = rootView.findViewById(R.id.appbar_enterprise);
        rlTop = rootView.findViewById(R.id.rl_title_top);
        llScroll = rootView.findViewById(R.id.ll_scroll);
        // Needs llScroll and barLayout bound first, as does scrollOnclick below.
        getBarHeight();
        scrollOnclick();

        rvDatabaseClass = rootView.findViewById(R.id.rv_database_class);
        rvDatabaseClass.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvDatabaseClass.addItemDecoration(new DatabaseAdapter.AbSpacesItemDecoration(SizeUtils.dp2px(30), 5));
        rvEnterprise = rootView.findViewById(R.id.rv_enterprise_list);
        rvEnterprise.setLayoutManager(new LinearLayoutManager(activity));
        rvEnterprise.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));

        etEnterprise.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space so the text field does not
                    // shift width while typing.
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        etEnterprise.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch();
                // Returning true consumes the search action so the keyboard does not handle it
                // again.
                return true;
            }
            return false;
        });
        etEnterpriseTop.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSearchDeleteTop.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDeleteTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        etEnterpriseTop.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearchTop();
                return true;
            }
            return false;
        });
        rootView.findViewById(R.id.ll_enterprise_list).setOnClickListener(this);

        rootView.findViewById(R.id.tv_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_search_top).setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);
        ivSearchDeleteTop.setOnClickListener(this);

        ImageView img_hot_search = rootView.findViewById(R.id.img_hot_search);
        GlideImageLoader.displayImage(activity, R.drawable.icon_hot_search, img_hot_search);
    }

    @Override
    public void initData2() {
        super.initData2();
        getSearchWord();
        // 企业数据库分类列表
        databaseAdapter = new DatabaseAdapter(null);
        rvDatabaseClass.setAdapter(databaseAdapter);

        rvDatabaseClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by the item's display name; any name not listed falls to the toast
                // in the default branch.
                String name = databaseAdapter.getData().get(position).getName();
                switch (name) {
                    case "资质查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_INTELLIGENCE);
                        break;
                    case "业绩查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ACHIEVEMENT);
                        break;
                    case "经营异常":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ABNORMAL);
                        break;
                    case "建造师查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT_ENQUIRY);
                        break;
                    case "企业查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH, "");
                        break;
                    default:
                        ToastUtil.showToastCenter2("鹰仔正在开发中，您先看看别的~", 1000);
                }
            }
        });
        getDatabase();

        // 企业列表
        enterpriseAdapter = new EnterpriseAdapter(null);
        rvEnterprise.setAdapter(enterpriseAdapter);

        rvEnterprise.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.tv_phone) {
                    // Calling requires a logged-in user; isLogin decides, and this handler simply
                    // stops when it returns false.
                    if (!isLogin()) return;
                    UserDataFactory.subscribe(new EventObserver<UserEntity>() {
                        @Override
                        public void onSuccess(UserEntity userEntity) {
                            // enterpriseTime is compared with the current time in epoch seconds;
                            // only a non-zero value still in the future allows the call, anything
                            // else opens the pay page.
                            int timeTemp = userEntity.getEnterpriseTime();
                            int timeNow = (int) (System.currentTimeMillis() / 1000);
                            if (timeTemp != 0 && timeNow < timeTemp) {
                                // position is reused inside the async callback, so it indexes
                                // whatever the adapter holds when the user data arrives.
                                callPhone(enterpriseAdapter.getData().get(position).getPhone());
                            } else {
                                PayModel model = new PayModel(2);
                                model.setCity(HomeFragment2.getCity());
                                UIHelperKt.goPayPage(activity, model);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offline taps show the network prompt instead of opening a detail page that could
                // not load.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                if (!isLogin()) return;
                EnterpriseEntity entity = EnterpriseFragment.this.enterpriseAdapter.getData().get(position);
                // The detail page is keyed by the entity's md5 and company name from the tapped
                // row.
                UIHelperKt.goEnterprisePage(activity, entity.getMd5(), entity.getCompany());
            }
        });
        // Paging itself is driven by srfLoading's load-more listener below; the adapter's
        // loadMoreEnd and loadMoreComplete calls only mark the end state.
        enterpriseAdapter.setEnableLoadMore(true);

        View view = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        enterpriseAdapter.setEmptyView(view);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: mPageNum already points at the next page because update advanced
                // it.
                getEnterpriseList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // 设置尾部显示为经典模式，完成时间为 0
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));

        hotWordAdapter = new HotWordAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(hotWordAdapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a hot word searches enterprises with that word directly, bypassing both
                // search boxes.
                UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH, hotWordAdapter.getData().get(position).getWord());
            }
        });
        getHotWord();
        // Runs last because it issues the first list request, which needs enterpriseAdapter and
        // srfLoading set up above.
        getCityData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清空搜索框的内容
            case R.id.iv_search_delete:
                // Clearing the text also hides the delete icon through the text watcher.
                etEnterprise.setText("");
                break;
            case R.id.tv_search:
                goSearch();
                break;
            case R.id.iv_search_delete_top:
                etEnterpriseTop.setText("");
                break;
            case R.id.tv_search_top:
                goSearchTop();
                break;
            case R.id.ll_enterprise_list:
                // Jumps without animation and leaves the AppBar as it is, unlike scrollTop.
                rvEnterprise.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise2;
    }

    /**
     * 回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent event) {
        // Only position 1 scrolls back up; other positions are ignored by this fragment.
        if (event.getPosition() == 1) {
            scrollTop();
        }
    }

    /**
     * Sticky location events are accepted but ignored; city changes reach this fragment through
     * the HomeViewModel observer instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(LocationEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and EventBus throws when the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps PositionEvent scroll requests
        // arriving while the fragment is hidden.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
