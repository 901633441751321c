/*
 * Shows the tenders that match one subscription keyword and lets the user filter and open them.
 * The subscription id and an optional entity come in through the arguments. If no entity was
 * given, it is fetched by id and shows up as the keyword label when that call succeeds.
 * BaseListUtil1 drives paging: on each refresh or load-more it calls getCustomDetailList, which
 * sends customId, the page number and four filter strings, then hands the page back through
 * onLoadList. The keyword, money/sort and scope/time pickers change that shared state and restart
 * the list. The same happens when a sticky CustomEvent arrives. initData2 needs initView to have
 * run, since it uses the views found there.
 */
package com.sellalix.zhaobiao.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.CustomEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.ClickDataFactory;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the clicks on the toolbar buttons, the filter bars and the empty-view image itself,
 * routed by view id in onClick.
 */
public class DetailSubscribeFragment extends BaseFragment implements View.OnClickListener {
    private ImageView subscriberImage;
    private ExpandTypeSelectLayout typeSelector;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeIndustry;
    private TextView tvSearchMore;
    private TextView tvSearchMoney;
    private Integer mPageNum = 1;
    private RecyclerView rvList;
    private MySmartRefreshLayout srfLoading;
    private BidAdapter bidAdapter;
    /**
     * Id sent to both requests. It is replaced by the entity's id whenever an entity is known, so
     * it tracks currentEntity after a keyword change.
     */
    private String customId;
    /**
     * Filter values start as empty strings and are sent unchanged in the list request until a
     * picker fills them.
     */
    private String mMoney = "";
    private String mSort = "";
    private String mScope = "";
    private String mTime = "";
    /**
     * Owns the paging state. getMPageNum supplies pageNo for each request, and results or failures
     * come back to it through onLoadList.
     */
    private BaseListUtil1<HomeTenderEntity> listUtil;
    private RelativeLayout llRefresh;
    /**
     * Null when no entity was passed and getCustomById has not yet succeeded.
     */
    private CustomEntity currentEntity;

    /**
     * The bundle keys "ID" and "entity" must match the ones read in initArguments.
     */
    public static DetailSubscribeFragment newInstance(String id,Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putSerializable("entity", entity);
        DetailSubscribeFragment fragment = new DetailSubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With no arguments, customId and currentEntity both stay null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            customId = arguments.getString("ID");
            // Throws ClassCastException if the stored Serializable is not a CustomEntity.
            currentEntity = (CustomEntity) arguments.getSerializable("entity");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        setStatusBarMarginRelative(rootView.findViewById(R.id.toolbar));
        llRefresh = rootView.findViewById(R.id.ll_refresh);
        subscriberImage = rootView.findViewById(R.id.subscriber_image);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        tvTypeIndustry = rootView.findViewById(R.id.tv_type_industry);
        rvList = rootView.findViewById(R.id.rv_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.back).setOnClickListener(this);
        rootView.findViewById(R.id.edit).setOnClickListener(this);
        tvTypeIndustry.setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_more).setOnClickListener(this);
        typeSelector = rootView.findViewById(R.id.TypeSelector);

        tvSearchMoney = rootView.findViewById(R.id.tv_search_money);
        tvSearchMore = rootView.findViewById(R.id.tv_search_more);
        // Both filter labels start in the selected state, before any filter is chosen.
        tvSearchMoney.setSelected(true);
        tvSearchMore.setSelected(true);
    }


    @Override
    public void initData2() {
        super.initData2();
        // The label comes from the passed entity right away. Otherwise it is fetched
        // asynchronously, so the first page can load before the label is set.
        if (currentEntity!=null){
            tvTypeIndustry.setText(currentEntity.getWord());
        }else {
            getCustomById();
        }
        //设置刷新的id
        if (null != currentEntity) {
            customId = currentEntity.getId();
        }
        bidAdapter = new BidAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.tv_phone) {
                    // position indexes the adapter's current data, so the phone number belongs to
                    // the tapped row.
                    callPhone(bidAdapter.getData().get(position).getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The network check, then the login check, runs first. If either fails, the row is
                // neither marked read nor opened.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                if (!isLogin()) {
                    return;
                }
                HomeTenderEntity entity = bidAdapter.getData().get(position);
                // Marks the row read only the first time and redraws just that row. Tapping an
                // already-read row opens it without a redraw.
                if (!BidCacheUtil.isRead(entity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(entity.getEsMetadataId());
                    bidAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, entity.getEsMetadataId());
            }
        });
        bidAdapter.setEnableLoadMore(true);
        // The empty view shows a contact-support prompt. Tapping its image ends up in onClick as
        // text_next and dials the service phone.
        View noData = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView next = noData.findViewById(R.id.text_next);
        TextView textNo = noData.findViewById(R.id.text);
        textNo.setText("没有检索到您的关键词信息\n联系平台客服获得相关的招投标信息");
        next.setOnClickListener(this);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, next);
        bidAdapter.setEmptyView(noData);
        // The loader lambda returns Unit.INSTANCE because BaseListUtil1 takes a Kotlin function
        // type.
        listUtil = new BaseListUtil1<>(activity,
                srfLoading,
                rvList,
                bidAdapter,
                llRefresh,
                subscriberImage,
                () -> {
                    getCustomDetailList();
                    return Unit.INSTANCE;
                });
        // Starts the first load, which calls getCustomDetailList through the lambda above.
        listUtil.refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeSelf();
                break;
            case R.id.edit:
                // currentEntity can still be null here if no entity was passed and the fetch by id
                // has not returned or did not succeed; the fetch is then requested again instead.
                if (currentEntity == null) {
                    getCustomById();
                    break;
                }
                addFragment(AddSubscribeFragment.newInstance(currentEntity));
                break;
            case R.id.tv_type_industry:
                // Picking a saved keyword replaces currentEntity and customId, so the next request
                // queries the new subscription.
                selectLayout.showUserCustomWord(
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(ExpandTypeEntity expandTypeEntity) {
                                super.onItemSelect(expandTypeEntity);
                                tvTypeIndustry.setText(expandTypeEntity.getName());
                                tvTypeIndustry.setSelected(true);
                                currentEntity = expandTypeEntity.getParamData();
                                customId = currentEntity.getId();
                                listUtil.refreshList();
                            }
                        });
                break;
            case R.id.ll_search_money:
                typeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> expandTypeEntitys) {
                        super.onItemSelect(expandTypeEntitys);
                        // Each picked entry is sorted by its parent value: "money" sets mMoney,
                        // "sort" sets mSort, and any other parent is ignored. If no "money" entry
                        // is picked, mMoney and the label keep their earlier value.
                        for (ExpandTypeEntity expandTypeEntity : expandTypeEntitys) {
                            if (expandTypeEntity.getParentValue().equals("money")) {
                                mMoney = expandTypeEntity.getName();
                            } else if (expandTypeEntity.getParentValue().equals("sort")) {
                                mSort = expandTypeEntity.getName();
                            }
                        }
                        // The label shows only the money choice, even when a sort was picked too.
                        tvSearchMoney.setText(mMoney);
                        tvSearchMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_search_more:
                typeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> expandTypeEntitys) {
                        super.onItemSelect(expandTypeEntitys);
                        // The picked list is read by position: index 0 is the scope and index 1
                        // the time. A list with fewer than two entries throws
                        // IndexOutOfBoundsException.
                        mScope = expandTypeEntitys.get(0).getName();
                        mTime = expandTypeEntitys.get(1).getName();
                        tvSearchMore.setText(mScope);
                        tvSearchMore.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.text_next:
                // The number comes from the app's init data, not from this subscription.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            default:
                break;
        }
    }

    private void getCustomById() {
        HashMap<String, String> params = new HashMap<>();
        // customId can be null here when no arguments were given. It is sent as is.
        params.put("id", customId);
        JavaHttpRequest.getCustomById(params, new HttpCallback<CustomEntity>() {
            @Override
            public void onSuccess(BaseResponse<CustomEntity> callBack) {
                // Only success sets the entity. A failure or error leaves currentEntity and the
                // label unchanged and shows its message.
                currentEntity = callBack.getObject();
                // On success, the label is updated too, so the edit button can open
                // AddSubscribeFragment from then on.
                tvTypeIndustry.setText(currentEntity.getWord());
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showToastCenter(message);
            }
        });
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //获取关注类型管理的数据详情
    private void getCustomDetailList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", customId);
        // The page number comes from listUtil, which decides between the first page and the next
        // one. All values are sent as strings.
        params.put("pageNo", listUtil.getMPageNum() + "");
        params.put("moneySort", mSort);
        params.put("pubDate", mTime);
        params.put("searchType", mScope);
        params.put("tenderMoney", mMoney);
        JavaHttpRequest.getCustomDetailList(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> callBack) {
                // The refresh overlay is hidden on success, failure and error alike, so it never
                // stays on screen after a response.
                llRefresh.setVisibility(View.GONE);
                BasePagerEntity<HomeTenderEntity> pagerEntity = callBack.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
                //每点击一次统计下
                ClickDataFactory.clickDate(customId);
            }

            @Override
            public void onFailed(int code, String message) {
                llRefresh.setVisibility(View.GONE);
                // Passing null tells listUtil that the load failed without a page.
                listUtil.onLoadList(null);
            }

            @Override
            public void onError(Throwable throwable) {
                llRefresh.setVisibility(View.GONE);
                listUtil.onLoadList(null);
                // The network prompt appears only when the device is offline. Other errors just
                // end the load.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                }
            }
        });
    }

    /**
     * Because the subscription is sticky, a CustomEvent posted before registration is delivered as
     * soon as onStart registers. The entity is then refetched and the list reloaded with the
     * current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CustomEvent event) {
        getCustomById();
        listUtil.refreshList();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseFragment. It must contain every view id looked up in initView.
        return R.layout.fragment_detail_sunscribe;
    }
}
