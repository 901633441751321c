/*
 * Shows a paged list of VIP project entries, filtered by city, VIP type and project name type,
 * with a fixed page size of ten. initData2 sets up the adapter and empty view, then gives
 * getBidSearch to a BaseListUtil1 helper, which supplies page numbers and takes results back
 * through onLoadList. A search keyword shared through the activity-scoped ExpandSearchViewModel,
 * or any choice in the three pickers, updates a field and calls refreshList. Tapping a row needs a
 * login and pushes a VipDetailFragment for that entry's id.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.VipListEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.VipListAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class VIPFragment1 extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rllt;
    private ImageView builtJiazaiImage;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeArea, tvTypeTime, tvTypeMoney;
    private RecyclerView recyclerView;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<VipListEntity> listUtil;
    private VipListAdapter bidAdapter;
    private String searchContent;
    /**
     * These defaults are sent unchanged until a picker overrides them, and type starts as an empty
     * string.
     */
    private String mProvince = "全国";
    private String projectType = "项目名称";
    private String type = "";

    /**
     * Each call sends the full criteria set together with the helper's current page number, so
     * every reload reflects the latest field values.
     */
    private void getBidSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("city", ObjectUtils.isEmpty(mProvince) ? "" : mProvince);
        map.put("keyWord", searchContent);
        map.put("pageNo", "" + listUtil.getMPageNum());
        // The page size is fixed at 10 here, while the page number comes from listUtil.
        map.put("pageSize", "10");
        map.put("projectType", projectType);
        map.put("type", type);
        JavaHttpRequest.getViplist(map, new HttpCallback<VipListEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // Failure hides the loading overlay and passes null, so the helper treats the load
                // as failed rather than as an empty page.
                rllt.setVisibility(View.GONE);
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<VipListEntity> response) {
                rllt.setVisibility(View.GONE);
                BasePagerEntity<VipListEntity> pagerEntity = response.getPagerEntity();
                // Rows are read from the response's pager wrapper.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * The bundle stays empty, since the search criteria come from the view model and pickers
     * rather than from arguments.
     */
    public static VIPFragment1 newInstance() {
        Bundle bundle = new Bundle();
        VIPFragment1 fragment = new VIPFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        builtJiazaiImage = (ImageView) rootView.findViewById(R.id.built_jiazai_image);
        selectLayout = (ExpandTypeSelectLayout) rootView.findViewById(R.id.exTypeSelector);
        tvTypeArea = (TextView) rootView.findViewById(R.id.tv_type_area);
        tvTypeMoney = (TextView) rootView.findViewById(R.id.tv_type_money);
        tvTypeTime = (TextView) rootView.findViewById(R.id.tv_type_time);

        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The three filter rows share onClick, and the view id decides which picker opens.
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_mode).setOnClickListener(this);
        tvTypeArea.setSelected(true);
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        //获取搜索内容
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });

        // Starts empty; listUtil fills it from each page result.
        bidAdapter = new VipListAdapter(null);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) {
                    return;
                }
                // Requires a login, then opens the detail screen using the id of the entry at the
                // tapped position in the adapter's current data.
                addFragment(VipDetailFragment.newInstance(bidAdapter.getData().get(position).getId()));
            }
        });
        bidAdapter.setEnableLoadMore(true);
        // Shown when a search finds nothing. Its contact image uses this fragment as click
        // listener, and onClick handles it under text_next.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView imageNext = view.findViewById(R.id.text_next);
        TextView textViewFollow = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        textViewFollow.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        imageNext.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, imageNext);
        bidAdapter.setEmptyView(view);

        // The helper's load callback is getBidSearch, and the callback returns Unit to satisfy the
        // Kotlin function type.
        listUtil = new BaseListUtil1<VipListEntity>(activity, srfLoading, recyclerView, bidAdapter, rllt, builtJiazaiImage,
                () -> {
                    getBidSearch();
                    return Unit.INSTANCE;
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_built;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String database) {
                        super.onItemSelect(database);
                        mProvince = database;
                        tvTypeArea.setText(database);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_mode:
                // The mode row opens the VIP type picker. The choice becomes the "type" parameter
                // and is shown on the time label.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.VIPTYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String database) {
                        super.onItemSelect(database);
                        type = database;
                        tvTypeTime.setText(database);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_money:
                // The money row opens the project-name-type picker. The choice replaces
                // projectType and is shown on the money label.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.VIPNAME, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String database) {
                        super.onItemSelect(database);
                        projectType = database;
                        tvTypeMoney.setText(database);
                        listUtil.refreshList();
                    }
                });
                break;
            // Dials the service phone taken from the app's init data when the empty view's contact
            // image is tapped.
            case R.id.text_next:
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}
