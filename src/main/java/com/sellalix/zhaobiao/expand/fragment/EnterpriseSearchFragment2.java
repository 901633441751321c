/*
 * Shows a paged list of enterprises matching a search text and filters for area, industry and a
 * set of extra attributes. Search text comes from an activity-scoped view model, and filter
 * callbacks come from the select layout. Both reset to page 1 and issue a request with every
 * filter. A sequence number means only the newest request's response touches the UI. `update`
 * appends or replaces rows and advances `mPageNum`, and `onLoadList` decides whether pull-up
 * loading stays enabled and which footer shows. Item clicks open the enterprise page, or place a
 * call gated on login and an unexpired enterprise membership.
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

import com.blankj.utilcode.util.NetworkUtils;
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
import com.sellalix.zhaobiao.rxjava.InsertADUtils;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the current filter values as fields, so every request reads the latest selection, and the
 * refresh layout's callbacks read and write the shared page counter.
 */
public class EnterpriseSearchFragment2 extends BaseFragment implements View.OnClickListener {
    private String searchContent;
    private ExpandTypeSelectLayout selectLayout;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Next page to request. Reset to 1 on every new search, filter change or pull-to-refresh, and
     * advanced only by `update` when a page returns rows.
     */
    private Integer mPageNum = 1;
    private EnterpriseAdapter enterpriseAdapter;
    /**
     * Filter values start empty, so the first request sends empty strings for every filter rather
     * than null.
     */
    private String location = "";
    private String industry = "";
    private String comType = "";
    private String comState = "";
    private String mRegAssets = "";
    /**
     * Incremented for each request; a callback compares its captured copy against this to drop
     * responses that a newer request has superseded.
     */
    private int mRequestSeq = 0;

    private TextView tvTypeLocation, tvTypeIndustry, tvTypeMore;
    private RelativeLayout rllt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_search_enterprise;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // `rllt` is a loading overlay shown until the first response of any request arrives,
        // success or failure, and is then hidden.
        rllt = (RelativeLayout) contentView.findViewById(R.id.rllt);
        rllt.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) contentView.findViewById(R.id.image);
        GlideImageLoader.displayImage(mActivity, R.drawable.icon_jiazai, image);
        selectLayout = contentView.findViewById(R.id.exTypeSelector);
        srfLoading = contentView.findViewById(R.id.srf_loading);
        rvList = contentView.findViewById(R.id.rv_list);

        tvTypeLocation = contentView.findViewById(R.id.tv_type_location);
        tvTypeIndustry = contentView.findViewById(R.id.tv_type_industry);
        tvTypeMore = contentView.findViewById(R.id.tv_type_more);

        contentView.findViewById(R.id.ll_type_location).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type_industry).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type_more).setOnClickListener(this);

        // The three filter labels start in the selected state; the "more" label can later be
        // deselected when its choices are cleared.
        tvTypeLocation.setSelected(true);
        tvTypeIndustry.setSelected(true);
        tvTypeMore.setSelected(true);
        tvTypeLocation.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The view model is scoped to the hosting activity, so the search text is shared with
        // whatever else in that activity sets it.
        ExpandSearchViewModel viewModel = ViewModelProviders.of(mActivity).get(ExpandSearchViewModel.class);
        viewModel.getSearchContent().observe(this, s -> {
            searchContent = s;
            // A null search text is stored as an empty string so the request map never carries a
            // null company value.
            if (s == null) {
                searchContent = "";
            }
            // Each new search text restarts from page 1; without this, a new search would request
            // whatever page the previous search had reached.
            mPageNum = 1;
            getEnterpriseListWithRequest();
        });

        // The adapter starts with no data; rows arrive only through `update`, and the empty view
        // below shows when page 1 comes back empty.
        enterpriseAdapter = new EnterpriseAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        rvList.setAdapter(enterpriseAdapter);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the phone child view is handled; other child clicks fall through with no
                // action.
                if (view.getId() == R.id.tv_phone) {
                    if (!isLogin()) {
                        //未登录
                        return;
                    }
                    // Loads the current user to check membership before revealing the number.
                    UserDataFactory.subscribe(new EventObserver<UserEntity>() {
                        @Override
                        public void onSuccess(UserEntity userEntity) {
                            int time = userEntity.getEnterpriseTime();
                            int now = (int) (System.currentTimeMillis() / 1000);
                            // `getEnterpriseTime` is compared against the current time in epoch
                            // seconds. Zero means never opened; for example, time 1000 with now
                            // 1500 counts as expired, and both cases lead to the pay page.
                            if (time == 0 || now >= time) {
                                //未开通或已过期
                                PayModel model = new PayModel(2);
                                model.setCity(HomeFragment2.getCity());
                                UIHelperKt.goPayPage(mActivity,model);

                            } else {
                                // `position` is captured from the click, so the phone comes from
                                // whatever row sits at that index when the user data arrives.
                                String phone = enterpriseAdapter.getData().get(position).getPhone();
                                callPhone(phone);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The network check runs before the login check, so an offline user gets the
                // network prompt first.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                if (!isLogin()) {
                    //未登录
                    return;
                }
                EnterpriseEntity enterpriseEntity = enterpriseAdapter.getData().get(position);
                // Rows marked as ads are skipped here; opening a detail page needs a real
                // enterprise's md5 and company name.
                if (enterpriseEntity.getAD()) {
                    return;
                }
                UIHelperKt.goEnterprisePage(mActivity,enterpriseEntity.getMd5(),enterpriseEntity.getCompany());

            }
        });
        //插入广告
        InsertADUtils.insertAd(mActivity, enterpriseAdapter, "搜索页企业广告位");

        enterpriseAdapter.setEnableLoadMore(true);
        // Builds the empty view once. Its `text_next` image is routed to this fragment's
        // `onClick`, which dials the service phone.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView textNext = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！或者联系客服为您一对一提供服务");
        textNext.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(mActivity, R.mipmap.icon_lianxi_kefu, textNext);
        enterpriseAdapter.setEmptyView(view);

        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                getEnterpriseList();
            }

            // Pull-to-refresh restarts at page 1, while load-more reuses the current `mPageNum`
            // that `update` advanced.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                mPageNum = 1;
                getEnterpriseList();
            }
        });
        // A zero finish duration removes the footer's delay after each load completes.
        srfLoading.setRefreshFooter(new ClassicsFooter(mActivity).setFinishDuration(0));
    }

    /**
     * Used by refresh, load-more and filter changes. It is bound to the fragment lifecycle, hands
     * failures on to the base callback, and hides the soft keyboard after a successful load.
     */
    private void getEnterpriseList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", mPageNum + "");
        map.put("company", searchContent);
        // The area value "全国" is sent as an empty area, so the server receives no area filter for
        // it.
        map.put("area", !location.equals("全国") ? location : "");
        map.put("industry", industry);
        map.put("comType", comType);
        map.put("comState", comState);
        map.put("regAssets", mRegAssets);
        // For example, filter request 1 is still pending when request 2 starts. When request 1's
        // response arrives, 1 no longer equals `mRequestSeq` (2), so it is ignored.
        final int seq = ++mRequestSeq;
        JavaHttpRequest.getEnterpriseList(map, new HttpCallback<EnterpriseListEntity>(getLifecycle()) {
            @Override
            public void onFailed(int code, String error) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                // Stale checks come first, so a superseded failure neither hides the overlay nor
                // reaches the base failure handling.
                super.onFailed(code, error);
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseListEntity> baseResponse) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                EnterpriseListEntity result = baseResponse.getObject();
                // `update` only changes `mPageNum` for a non-empty list, and `onLoadList` only
                // reads it for an empty list. So calling them in either order gives the same
                // state.
                update(result.getList());
                onLoadList(result.getList());
                hideSoftInput();
            }
        });
    }

    /**
     * Used when the search text changes. It differs from `getEnterpriseList` in four ways: no
     * lifecycle is passed to the callback, failures are shown as an empty result, the load-more
     * state is completed explicitly, and the total count is reported.
     */
    private void getEnterpriseListWithRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", mPageNum + "");
        map.put("company", searchContent);
        map.put("area", !location.equals("全国") ? location : "");
        map.put("industry", industry);
        map.put("comType", comType);
        map.put("comState", comState);
        map.put("regAssets", mRegAssets);
        final int seq = ++mRequestSeq;
        JavaHttpRequest.getEnterpriseList(map, new HttpCallback<EnterpriseListEntity>() {
            @Override
            public void onFailed(int code, String error) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                // A failed search is shown as an empty result. On page 1 this clears the list, and
                // the empty view appears.
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseListEntity> baseResponse) {
                if (seq != mRequestSeq) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                EnterpriseListEntity result = baseResponse.getObject();
                onLoadList(result.getList());
                enterpriseAdapter.loadMoreComplete();
                update(result.getList());
                // Reports the server's total count together with the search text after each
                // successful search.
                ClickDataFactory.enterpriseSearch(result.getTotalCount(), searchContent);
            }
        });
    }

    /**
     * The arguments bundle is empty; filters and search text arrive later through the view model
     * and selector callbacks.
     */
    public static EnterpriseSearchFragment2 newInstance() {
        Bundle args = new Bundle();

        EnterpriseSearchFragment2 fragment = new EnterpriseSearchFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type_location:
                //选择地区
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String provinceName, String cityName) {
                        super.onItemSelect(provinceName, cityName);
                        // Choosing "全部" as the city selects the whole province, so the province
                        // name becomes the location.
                        if (cityName.equals("全部")) {
                            location = provinceName;
                        } else {
                            location = cityName;
                        }
                        tvTypeLocation.setText(location);
                        tvTypeLocation.setSelected(true);
                        //刷新列表
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_industry:
                //选择行业
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_INDUSTRY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(int secType, String firType) {
                        super.onItemSelect(secType, firType);
                        industry = firType;
                        tvTypeIndustry.setText(firType);
                        tvTypeIndustry.setSelected(true);
                        //刷新列表
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_more:
                //更多
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> chooseList) {
                        super.onItemSelect(chooseList);
                        // Each chosen entry sets the field named by its parent key; entries with
                        // any other parent key are ignored.
                        for (ExpandTypeEntity expandTypeEntity : chooseList) {
                            switch (expandTypeEntity.getParentValue()) {
                                case "reg_assets":
                                    mRegAssets = expandTypeEntity.getName();
                                    break;
                                case "st_cp":
                                    comState = expandTypeEntity.getName();
                                    break;
                                case "tcp":
                                    comType = expandTypeEntity.getName();
                                    break;
                            }
                        }
                        // An empty choice clears all three extra filters and resets the label. One
                        // choice shows its name, and several show a combined label.
                        if (chooseList.isEmpty()) {
                            tvTypeMore.setText("更多筛选");
                            comType = "";
                            comState = "";
                            mRegAssets = "";
                            tvTypeMore.setSelected(false);
                        } else if (chooseList.size() == 1) {
                            tvTypeMore.setText(chooseList.get(0).getName());
                            tvTypeMore.setSelected(true);
                        } else {
                            tvTypeMore.setText("多选");
                            tvTypeMore.setSelected(true);
                        }
                        //刷新列表
                        refreshList();
                    }
                });
                break;
            case R.id.text_next:
                //联系客服
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * Existing footers are removed first so repeated loads never stack several "no more data"
     * footers.
     */
    private void onLoadList(List list) {
        enterpriseAdapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            // An empty first page clears the adapter so its empty view shows; an empty later page
            // only marks the end and adds the footer.
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(null);
            } else {
                enterpriseAdapter.loadMoreEnd();
                enterpriseAdapter.addFooterView(mActivity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            }
        } else if (list.size() < 10) {
            // Ten rows seems to be a full page. For example, 7 rows ends paging, disables pull-up
            // loading and adds the footer, while 10 rows keeps loading enabled.
            enterpriseAdapter.loadMoreEnd();
            //禁止上拉加载更多
            srfLoading.setEnableLoadMore(false);
            enterpriseAdapter.addFooterView(mActivity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
        } else {
            //允许上拉加载更多
            srfLoading.setEnableLoadMore(true);
            enterpriseAdapter.loadMoreComplete();
        }
    }

    private void refreshList() {
        mPageNum = 1;
        getEnterpriseList();
    }

    /**
     * An empty or null list leaves both the adapter data and the page counter untouched. The
     * search text is passed to the adapter with each non-empty page.
     */
    private void update(List<EnterpriseEntity> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            enterpriseAdapter.setWord(searchContent);
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(list);
            } else {
                enterpriseAdapter.addData(list);
            }
            // Advances to the next page only after rows arrived, so a later load-more asks for the
            // page after the last one that returned data.
            mPageNum++;
        }
    }
}
