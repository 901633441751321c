/*
 * Shows a paged list of PPP tender results that is filtered by a keyword and three filter choices.
 * The keyword comes from the activity-scoped ExpandSearchViewModel, which SearchTypeFragment
 * writes to. The filter choices come from ExpandTypeSelectLayout pop-ups. Every keyword change and
 * every filter choice updates the matching field and calls listUtil.refreshList. listUtil then
 * runs getBidSearch, which builds the request from those fields and the page number kept by
 * listUtil, and hands the returned page back through onLoadList. initView must run before
 * initData2, because initData2 wires the views it looks up.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class PPPFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvTypeArea, tvTypeMoney, tvTypeTime;
    private ImageView jiazaiImage;
    private RelativeLayout rllt;
    private RecyclerView recyclerView;
    private MySmartRefreshLayout srfLoading;

    //地区 预算金额 创建时间
    private ExpandTypeSelectLayout selectLayout;
    /**
     * Created in initData2 with no data; the click listener and the phone action read rows from
     * its current data list by position.
     */
    private BidAdapter bidAdapter;
    private BaseListUtil1<HomeTenderEntity> listUtil;
    /**
     * Set by the keyword observer; a null keyword is stored as an empty string, so the request
     * never sends null for keyWord.
     */
    private String searchContent;
    /**
     * Empty by default; a chosen value of "全国" is also sent as an empty city in getBidSearch.
     */
    private String mProvince = "";  //所在地区
    /**
     * These default labels are sent to the server unchanged until the user picks something else.
     */
    private String mTime = "全部时间";  //项目周期
    private String mMoney = "全部金额";  //预算
    private String mScope = "全部";  //范围
    private String mSort = ""; //排序

    @Override
    public int getLayoutId() {
        return R.layout.fragment_built;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiazaiImage = view.findViewById(R.id.built_jiazai_image);

        //标签
        selectLayout = view.findViewById(R.id.exTypeSelector);
        tvTypeArea = view.findViewById(R.id.tv_type_area);
        tvTypeMoney = view.findViewById(R.id.tv_type_money);
        tvTypeTime = view.findViewById(R.id.tv_type_time);

        srfLoading = view.findViewById(R.id.srf_loading);
        recyclerView = view.findViewById(R.id.recyclerView);

        view.findViewById(R.id.ll_type_area).setOnClickListener(this);
        view.findViewById(R.id.ll_type_money).setOnClickListener(this);
        view.findViewById(R.id.ll_type_mode).setOnClickListener(this);

        // All three labels start in the selected state, and each filter callback sets selected
        // again after changing its text.
        tvTypeArea.setSelected(true);
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Scoped to the activity rather than this fragment, so this is the same instance whose
        // LiveData SearchTypeFragment sets from its search box.
        ExpandSearchViewModel exSearchModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // Each delivered keyword, including an empty one after the box is cleared, replaces
        // searchContent and reloads the list through listUtil.
        exSearchModel.getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });


        bidAdapter = new BidAdapter(null);
        // Positions passed here index directly into bidAdapter.getData().
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the phone view inside a row is handled; taps on other child views do
                // nothing here.
                if (view.getId() == R.id.tv_phone) {
                    callPhone(bidAdapter.getData().get(position).getPhone());//拨打电话
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in stops here, so the item is neither marked read nor
                // opened.
                if (!isLogin()) return;  //判断是否登录
                HomeTenderEntity entity = bidAdapter.getData().get(position);
                // The id is recorded only on the first open; notifyItemChanged rebinds that row so
                // its read state shows without a full reload.
                if (!BidCacheUtil.isRead(entity.getEsMetadataId())) { //判断已读或者未读
                    BidCacheUtil.putBidID(entity.getEsMetadataId());
                    bidAdapter.notifyItemChanged(position);//更新adapter 很重要！！！
                }
                UIHelperKt.goHomeMorePage(
                        activity, HomeType.BID_DETAIL, entity.getEsMetadataId());
            }
        });
        // The lambda is what listUtil calls to load a page; it returns Unit.INSTANCE because the
        // parameter is a Kotlin function type returning Unit.
        listUtil = new BaseListUtil1<>(
                activity, srfLoading, recyclerView, bidAdapter, rllt, jiazaiImage,
                () -> {
                    getBidSearch();   //搜索请求
                    return Unit.INSTANCE;
                });

        // Inflated without a parent and used as the adapter's empty view; its text_next image is
        // routed to this fragment's onClick to call customer service.
        View nodata = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView textNext = nodata.findViewById(R.id.text_next);
        TextView textContent = nodata.findViewById(R.id.text);
        ImageView imageView = nodata.findViewById(R.id.image);
        textContent.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        textNext.setOnClickListener(this);
        imageView.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, textNext);
        bidAdapter.setEmptyView(nodata);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type_area:
                // The area chooser returns a single string, which becomes both the label and the
                // city filter.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String string) {
                        super.onItemSelect(string);
                        mProvince = string;
                        tvTypeArea.setText(string);//地区
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_mode:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> lists) {
                        super.onItemSelect(lists);
                        // The MODE chooser is expected to return at least two entries: index 0 is
                        // the scope and index 1 is the time period; only the scope is shown on the
                        // label.
                        mScope = lists.get(0).getName();//范围
                        mTime = lists.get(1).getName();//周期
                        tvTypeTime.setText(mScope);//范围
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> lists) {
                        super.onItemSelect(lists);
                        // Entries are matched by parent value "money" or "sort" and others are
                        // ignored; if one kind is missing from the list, its previous value is
                        // kept.
                        for (ExpandTypeEntity list : lists) {
                            if (list.getParentValue().equals("money")) { //金额
                                mMoney = list.getName();
                            } else if (list.getParentValue().equals("sort")) {//排序
                                mSort = list.getName();
                            }
                        }
                        tvTypeMoney.setText(mMoney);//金额
                        tvTypeMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });

                break;
            // text_next exists only in the empty view built in initData2, so this case fires only
            // when the list shows no results.
            case R.id.text_next://联系客服
                String phone = InitDataFactory.getInitEntity().getServicePhone();
                callPhone(phone);
                break;
        }
    }

    //信息查询
    private void getBidSearch() {
        // A new map is built on every page load, so the current filter fields and listUtil's page
        // number are read at request time.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + listUtil.getMPageNum());
        params.put("keyWord", searchContent);
        // For example, "全国" is sent as city "" while "北京" is sent unchanged.
        params.put("city", mProvince.equals("全国") ? "" : mProvince); // 所在地区
        params.put("tenderMoney", mMoney);   //项目预算
        params.put("moneySort", mSort);
        params.put("searchType", mScope);
        params.put("pubDate", mTime);        //创建时间
        JavaHttpRequest.getPPPbycondition(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> dataResponse) {
                BasePagerEntity<HomeTenderEntity> pagerEntity = dataResponse.getPagerEntity();
                // Success passes the page's items to listUtil; failure passes null to the same
                // method, leaving listUtil to end that load.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                listUtil.onLoadList(null);
            }
        });
    }

    /**
     * The bundle is empty; this fragment reads no arguments.
     */
    public static PPPFragment getInstance() {
        Bundle bundle = new Bundle();
        PPPFragment frg = new PPPFragment();
        frg.setArguments(bundle);
        return frg;
    }
}
