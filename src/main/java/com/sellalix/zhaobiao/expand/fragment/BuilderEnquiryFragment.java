/*
 * Shows a paged list of builder records, filtered by a shared search keyword and four filter tabs:
 * type, time, grade and area. initView binds the views and the tab handlers. initData2 then sets
 * up the adapter, row clicks, a BaseListUtil1 whose loader lambda calls getData, and the empty
 * view. Each tab choice or keyword change writes a field and calls listUtil.refreshList, and
 * getData reads those fields with the current page number to build the request. initData2 uses
 * views found in initView, so it depends on initView having run first.
 */
package com.sellalix.zhaobiao.expand.fragment;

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
import com.sellalix.zhaobiao.bean.BuilderEnquiryEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BuilderEnquiryAdapter;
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
import java.util.Map;

import kotlin.Unit;

public class BuilderEnquiryFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rvList;
    private BaseListUtil1<BuilderEnquiryEntity> listUtil;
    /**
     * Holds the BuilderEnquiryAdapter used by the row click handler, BaseListUtil1 and the empty
     * view.
     */
    private BuilderEnquiryAdapter bidWinAdapter;
    private TextView tvTypeType;
    private TextView tvTypeTime;
    private TextView tvTypeGradle;
    private TextView tvTypeArea;
    private ExpandTypeSelectLayout selectLayout;
    private MySmartRefreshLayout srfLoading;
    /**
     * Starts as "" so the equals check in getData works before any area is chosen.
     */
    private String mProvince = "";
    /**
     * The labels here and below are sent as registerTime, isteredmajor and grade until the
     * matching tab replaces them.
     */
    private String mTime = "全部时间";
    private String mType = "全部";
    private String mGradle = "全部";
    /**
     * Null until the search observer first fires, after which it is never null.
     */
    private String searchContent;
    private RelativeLayout rllt;
    private ImageView jiazaiImage;

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiazaiImage = view.findViewById(R.id.builderenquiry_image);
        selectLayout = view.findViewById(R.id.exTypeSelector);
        tvTypeType = view.findViewById(R.id.tv_type_type);
        tvTypeTime = view.findViewById(R.id.tv_type_time);
        tvTypeGradle = view.findViewById(R.id.tv_type_gradle);
        tvTypeArea = view.findViewById(R.id.tv_type_area);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_list);
        view.findViewById(R.id.ll_type_type).setOnClickListener(this);
        view.findViewById(R.id.ll_type_time).setOnClickListener(this);
        view.findViewById(R.id.ll_type_gradle).setOnClickListener(this);
        view.findViewById(R.id.ll_type_area).setOnClickListener(this);
        // All four labels start selected, and each choice sets them selected again; nothing here
        // clears that state.
        tvTypeType.setSelected(true);
        tvTypeTime.setSelected(true);
        tvTypeGradle.setSelected(true);
        tvTypeArea.setSelected(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_builderenquiry;
    }

    /**
     * Builds one page request from the filter fields; its only caller is the loader lambda passed
     * to BaseListUtil1.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        // company is always sent empty; the keyword travels in name.
        params.put("company", "");
        params.put("grade", mGradle);
        params.put("isteredmajor", mType);
        params.put("name", searchContent);
        // The page number is sent as a string, so page 2 becomes "2".
        params.put("page", listUtil.getMPageNum() + "");
        params.put("registerTime", mTime);
        // The 全国 choice is sent as an empty province, and any other value is passed as chosen, so
        // the initial "" stays "".
        params.put("province", mProvince.equals("全国") ? "" : mProvince);
        JavaHttpRequest.listBuilder(params, new HttpCallback<BuilderEnquiryEntity>() {
            @Override
            public void onFailed(int errorCode, String message) {
                // A failure drops the error details and reports a null list to listUtil.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BuilderEnquiryEntity> response) {
                BasePagerEntity<BuilderEnquiryEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static BuilderEnquiryFragment newInstance() {
        Bundle args = new Bundle();
        BuilderEnquiryFragment fragment = new BuilderEnquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData2() {
        super.initData2();

        // Activity-scoped, so the keyword is shared with anything else that obtains this ViewModel
        // from the same activity.
        ExpandSearchViewModel searchViewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // Null keywords become "" and every change calls refreshList. listUtil is assigned further
        // down in this method, so it must exist before the first value reaches this observer.
        searchViewModel.getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });
        bidWinAdapter = new BuilderEnquiryAdapter(null);
        // i is the adapter position used to index the adapter's data list.
        rvList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // When the user is not logged in, the click does nothing.
                if (!isLogin())
                    return;
                BuilderEnquiryEntity entity = bidWinAdapter.getData().get(i);
                // The md5 value is both the read-cache key and the id passed to the detail page. A
                // first click stores it and rebinds only row i.
                if (!BidCacheUtil.isRead(entity.getMd5())) {
                    BidCacheUtil.putBidID(entity.getMd5());
                    bidWinAdapter.notifyItemChanged(i);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.PERSION_DETAIL, entity.getMd5());
            }
        });
        // Returns Unit.INSTANCE to satisfy a Kotlin function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bidWinAdapter, rllt, jiazaiImage, () -> {
            getData();
            return Unit.INSTANCE;
        });

        // The empty view uses the same layout as the search no-data screen, and its contact button
        // is routed to onClick.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView nodata_image = view.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        text_next.setOnClickListener(this);
        nodata_image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, text_next);
        bidWinAdapter.setEmptyView(view);
    }

    @Override
    public void onClick(View v) {
        // Each tab opens the shared selector with its own DatabaseType, stores the chosen string,
        // updates the label and calls refreshList.
        switch (v.getId()) {
            case R.id.ll_type_area:
                // LOCATION supplies the province string that getData checks against 全国.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mProvince = s;
                        tvTypeArea.setText(s);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_gradle:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BUILDER_GRADLE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mGradle = s;
                        tvTypeGradle.setText(s);
                        tvTypeGradle.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_time:
                // MONTH returns a single string that becomes registerTime.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONTH, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mTime = s;
                        tvTypeTime.setText(s);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_type:
                // MAJOR supplies the value sent under isteredmajor.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MAJOR, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mType = s;
                        tvTypeType.setText(s);
                        tvTypeType.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.text_next:
                // The empty view's button dials the service phone from the app-wide init data.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}
