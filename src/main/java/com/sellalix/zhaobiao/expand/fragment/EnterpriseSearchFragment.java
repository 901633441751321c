/*
 * Lists companies that match a search word and three filter menus, loading them page by page from
 * the server. The search word comes from an ExpandSearchViewModel shared with the activity. Each
 * new value, each filter choice and each pull-to-refresh resets mPageNum to 1 and sends a request,
 * while load-more sends the current page. Responses pass a sequence check, then update fills or
 * extends the adapter and advances the page, and onLoadList decides whether more pages may be
 * requested. Tapping a row or its phone button needs a login, and the phone button also checks the
 * user's enterprise expiry time before dialing.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.EnterpriseEntity;
import com.sellalix.zhaobiao.bean.EnterpriseListEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.enterprise.adapter.EnterpriseAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.ClickDataFactory;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 备注： 高级搜索-企业
 */
public class EnterpriseSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Loading overlay, made visible in initView and hidden by the first response that passes the
     * sequence check.
     */
    private RelativeLayout rllt;
    private ExpandTypeSelectLayout selectLayout;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;

    private TextView tvTypeLocation, tvTypeIndustry, tvTypeMore;

    private EnterpriseAdapter enterpriseAdapter;
    private String searchContent;

    /**
     * Next page to request. It starts at 1 and update raises it only after a non-empty page
     * arrives.
     */
    private Integer mPageNum = 1;
    /**
     * Filter values are sent as-is in every request. An empty string leaves that filter blank.
     */
    private String location = "";
    private String industry = "";
    private String comType = "";
    private String comState = "";
    private String mRegAssets = "";
    /**
     * Request counter. Each request takes ++mRequestSeq and its callbacks return early once a
     * newer request has raised it. For example, if a refresh sends seq 3 and a filter change then
     * sends seq 4, the late response for 3 is dropped, so it cannot overwrite the newer list.
     */
    private int mRequestSeq = 0;

    /**
     * Used for pull-to-refresh, load-more and filter changes. The callback is tied to the fragment
     * lifecycle, and failures go to the default HttpCallback handling after the loading state
     * ends.
     */
    private void getEnterpriseList() {
        HashMap<String, String> values = new HashMap<>();
        values.put("page", mPageNum + "");
        values.put("company", searchContent);
        // The location "全国" is sent as an empty area parameter instead of its literal text.
        values.put("area", location.equals("全国") ? "" : location);
        values.put("industry", industry);
        values.put("comType", comType);
        values.put("comState", comState);
        values.put("regAssets", mRegAssets);
        final int seq = ++mRequestSeq;
        JavaHttpRequest.getEnterpriseList(values, new HttpCallback<EnterpriseListEntity>(getLifecycle()) {
            @Override
            public void onSuccess(BaseResponse<EnterpriseListEntity> response) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                EnterpriseListEntity data = response.getObject();
                update(data.getList());
                onLoadList(data.getList());
            }

            @Override
            public void onFailed(int code, String message) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                super.onFailed(code, message);
            }
        });
    }

    /**
     * Used when the search word changes. Unlike getEnterpriseList, it records the search word and
     * total count through ClickDataFactory, and on failure it runs onLoadList(null), so page 1
     * shows the empty view.
     */
    private void getEnterpriseListWithRequest() {
        HashMap<String, String> values = new HashMap<>();
        values.put("page", mPageNum + "");
        values.put("company", searchContent);
        values.put("area", location.equals("全国") ? "" : location);
        values.put("industry", industry);
        values.put("comType", comType);
        values.put("comState", comState);
        values.put("regAssets", mRegAssets);
        final int seq = ++mRequestSeq;
        // This callback is built without getLifecycle(), unlike the one in getEnterpriseList.
        JavaHttpRequest.getEnterpriseList(values, new HttpCallback<EnterpriseListEntity>() {
            @Override
            public void onSuccess(BaseResponse<EnterpriseListEntity> response) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                EnterpriseListEntity data = response.getObject();
                update(data.getList());
                onLoadList(data.getList());
                ClickDataFactory.enterpriseSearch(data.getTotalCount(),searchContent);
            }

            @Override
            public void onFailed(int code, String message) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }
        });
    }

    public static EnterpriseSearchFragment newInstance() {

        Bundle args = new Bundle();

        EnterpriseSearchFragment fragment = new EnterpriseSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        // Shown until a list response arrives, which hides it in onSuccess or onFailed.
        rllt.setVisibility(View.VISIBLE);
        ImageView be = (ImageView) view.findViewById(R.id.enterprise_image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, be);

        selectLayout = view.findViewById(R.id.exTypeSelector);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_list);
        tvTypeLocation = view.findViewById(R.id.tv_type_location);
        tvTypeIndustry = view.findViewById(R.id.tv_type_industry);
        tvTypeMore = view.findViewById(R.id.tv_type_more);

        view.findViewById(R.id.ll_type_location).setOnClickListener(this);
        view.findViewById(R.id.ll_type_industry).setOnClickListener(this);
        view.findViewById(R.id.ll_type_more).setOnClickListener(this);

        // All three filter labels start selected.
        tvTypeLocation.setSelected(true);
        tvTypeIndustry.setSelected(true);
        tvTypeMore.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_search_enterprise;
    }

    @Override
    public void initData2() {
        super.initData2();
        // Scoped to the activity, so the search box elsewhere in that activity and this fragment
        // share the same LiveData.
        ExpandSearchViewModel searchViewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // Each emission restarts at page 1, and null is turned into an empty search word so the
        // request never sends null.
        searchViewModel.getSearchContent().observe(this, (String content) -> {
            searchContent = content;
            if (content == null) {
                searchContent = "";
            }

            mPageNum = 1;
            getEnterpriseListWithRequest();
        });

        enterpriseAdapter = new EnterpriseAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        rvList.setAdapter(enterpriseAdapter);

        // position indexes enterpriseAdapter.getData(), so rows added as header views would shift
        // it.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) {
                    return;
                }
                EnterpriseEntity entity = enterpriseAdapter.getData().get(position);
                UIHelperKt.goEnterprisePage(activity, entity.getMd5(), entity.getCompany());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_phone:
                        if (!isLogin()) {
                            return;
                        }
                        // Fetches the current user before dialing. getEnterpriseTime is compared
                        // with the current time in epoch seconds: 0, or a time at or before now,
                        // opens the pay page with PayModel(2) and the home city. For example,
                        // endTime 1000 against now 999 dials, while now 1000 opens the pay page.
                        UserDataFactory.subscribe(new EventObserver<UserEntity>() {
                            @Override
                            public void onSuccess(UserEntity userEntity) {
                                int endTime = userEntity.getEnterpriseTime();
                                int currentTime = (int) (System.currentTimeMillis() / 1000L);

                                if (endTime == 0 || (currentTime >= endTime)) {
                                    PayModel payModel = new PayModel(2);
                                    payModel.setCity(HomeFragment2.getCity());
                                    UIHelperKt.goPayPage(activity, payModel);
                                } else {
                                    callPhone(enterpriseAdapter.getData().get(position).getPhone());
                                }
                            }
                        });
                        break;
                }
            }
        });

        enterpriseAdapter.setEnableLoadMore(true);

        // Inflated once and shown by the adapter whenever its data is empty. Its text_next button
        // is routed to this fragment's onClick to call customer service.
        View noDataView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = (ImageView) noDataView.findViewById(R.id.text_next);
        TextView text = (TextView) noDataView.findViewById(R.id.text);
        ImageView image = (ImageView) noDataView.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        text_next.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, text_next);
        enterpriseAdapter.setEmptyView(noDataView);

        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, while load-more reuses mPageNum, which already
                // points past the last loaded page.
                mPageNum = 1;
                getEnterpriseList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getEnterpriseList();
            }
        });

        // A finish duration of 0 hides the footer as soon as a load-more ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
    }

    /**
     * Empty or null pages change nothing, so mPageNum stays put. Page 1 replaces the adapter data
     * and later pages append. For example, after page 1 returns rows mPageNum becomes 2, and the
     * next load-more asks for page 2.
     */
    private void update(List<EnterpriseEntity> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            // Passes the current search word to the adapter before new rows are bound.
            enterpriseAdapter.setWord(searchContent);
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(list);
            } else {
                enterpriseAdapter.addData(list);
            }
            mPageNum++;
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, since either kind of request may be in
     * flight.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * Runs after update, so for an empty result mPageNum still shows whether this was the first
     * page. Footers are removed first so the "no more" footer is never stacked twice.
     */
    private void onLoadList(List<EnterpriseEntity> list) {
        enterpriseAdapter.removeAllFooterView();
        // Empty or null on page 1 clears the data to show the empty view. On a later page it marks
        // the end and adds the "no more" footer.
        if (!(list != null && !list.isEmpty())) {
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                enterpriseAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                enterpriseAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            }
        } else if (list.size() < 10) {
            enterpriseAdapter.loadMoreEnd();
            srfLoading.setEnableLoadMore(false);
            enterpriseAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
        } else {
            enterpriseAdapter.loadMoreComplete();
            srfLoading.setEnableLoadMore(true);
        }
    }

    /**
     * Shared by every filter choice: restarts at page 1 with the lifecycle-bound request.
     */
    private void refreshList() {
        mPageNum = 1;
        getEnterpriseList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached from the empty view's button, which dials the service phone from the app's
            // init data.
            case R.id.text_next:
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            case R.id.ll_type_location:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String profName, String name) {
                        super.onItemSelect(profName, name);
                        // When the second-level choice is "全部", the first-level name profName
                        // becomes the location instead.
                        if (name.equals("全部")) {
                            location = profName;
                        } else {
                            location = name;
                        }
                        tvTypeLocation.setText(location);
                        tvTypeLocation.setSelected(true);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_industry:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_INDUSTRY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(int index, String profName) {
                        super.onItemSelect(index, profName);
                        // The chosen industry name is stored and sent as-is in every later
                        // request.
                        industry = profName;
                        tvTypeIndustry.setText(industry);
                        tvTypeIndustry.setSelected(true);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_more:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> list) {
                        super.onItemSelect(list);
                        // Maps each picked entry to a filter by its parent key. In a non-empty
                        // list, a key with no entry keeps its earlier value.
                        for (ExpandTypeEntity entity : list) {
                            switch (entity.getParentValue()) {
                                case "tcp":
                                    comType = entity.getName();
                                    break;
                                case "st_cp":
                                    comState = entity.getName();
                                    break;
                                case "reg_assets":
                                    mRegAssets = entity.getName();
                                    break;
                            }
                        }

                        // An empty list clears all three filters and unselects the label. One
                        // entry shows its name, and two or more show "多选".
                        if (list.isEmpty()) {
                            tvTypeMore.setText("更多筛选");

                            comType = "";
                            comState = "";
                            mRegAssets = "";
                            tvTypeMore.setSelected(false);
                        } else if (list.size() == 1) {
                            tvTypeMore.setText(list.get(0).getName());
                            tvTypeMore.setSelected(true);
                        } else {
                            tvTypeMore.setText("多选");
                            tvTypeMore.setSelected(true);
                        }
                        refreshList();
                    }
                });
                break;
        }
    }

}
