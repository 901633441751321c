/*
 * Shows a paged list of builder enquiry records for one company, filtered by major, registration
 * time, grade and province. Arguments supply company and id. initView wires four filter headers,
 * and initData2 builds the adapter and a BaseListUtil1 whose loader callback is getData, then
 * starts a refresh. getData reads the four filter fields and the current page from listUtil, and
 * passes the results, or null, to listUtil.onLoadList. Each filter choice in onClick overwrites
 * one shared field and refreshes, so the next request carries it. The id argument picks the mode:
 * "1" hides the filter bar and sets a fixed title, and "2" shows the bar and puts the total count
 * in the title.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.BuilderEnquiryEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BuilderEnquiryAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import kotlin.Unit;

public class BuilderListInfoFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {
    private String company;
    private String id;
    private BuilderEnquiryAdapter builderAdapter;
    private BaseListUtil1<BuilderEnquiryEntity> listUtil;

    private LinearLayout llBidType;
    private TextView tvTypeType, tvTypeTime, tvTypeGradle, tvTypeArea;

    private RelativeLayout rllt;
    private ImageView image;
    private RecyclerView recycler;
    private MySmartRefreshLayout srfLoading;

    /**
     * Stores id under the key "ID" and company under "company". initArguments reads the same keys
     * back, so renaming one side breaks the other.
     */
    public static BuilderListInfoFragment getInstance(String id, String company) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("company", company);
        BuilderListInfoFragment fragment = new BuilderListInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request from the current filter fields and listUtil's page number, which is
     * turned into text by appending it to an empty string. It runs through the loader lambda set
     * up in initData2, so listUtil must exist before the first call.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("grade", mGradle);
        params.put("isteredmajor", mType);
        params.put("page", listUtil.getMPageNum() + "");
        params.put("registerTime", mTime);
        // The nationwide label 全国 is replaced by an empty string before sending. Any other
        // province, including the initial empty value, is sent as stored.
        params.put("province", mProvince.equals("全国") ? "" : mProvince);
        JavaHttpRequest.listBuilder(params, new HttpCallback<BuilderEnquiryEntity>() {
            @Override
            public void onSuccess(BaseResponse<BuilderEnquiryEntity> response) {
                BasePagerEntity pagerEntity = response.getPagerEntity();
                // Only id "2" reveals the filter bar and puts the server's total in the title; for
                // example, a total of 37 gives 人员证书(37). Id "1" keeps the title set in initView,
                // and other ids change neither.
                if (id.equals("2")) {
                    llBidType.setVisibility(View.VISIBLE);
                    setTitle("人员证书(" +
                            pagerEntity.getTotalCount() + ")");
                }
                // The page's list is handed to listUtil whatever id is, so the list fills in every
                // mode.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure null is passed in place of a list, so listUtil still gets a result
                // for this load.
                listUtil.onLoadList(null);
            }
        });
    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_expand_builderenquiry;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // When arguments are empty these fields stay null, and the id.equals calls in initView and
        // onSuccess would then throw NullPointerException.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
            id = arguments.getString("ID");
        }
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.builderenquiry_image);
        recycler = rootView.findViewById(R.id.rv_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        // selectLayout is declared lower in the class, but it must be found here because every
        // branch of onClick opens its chooser.
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        tvTypeType = rootView.findViewById(R.id.tv_type_type);
        tvTypeTime = rootView.findViewById(R.id.tv_type_time);
        tvTypeGradle = rootView.findViewById(R.id.tv_type_gradle);
        tvTypeArea = rootView.findViewById(R.id.tv_type_area);
        llBidType = rootView.findViewById(R.id.ll_bid_type);
        // All four filter headers route to this fragment's onClick, which tells them apart by view
        // id.
        rootView.findViewById(R.id.ll_type_type).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_time).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_gradle).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        // This runs before any data arrives, so in mode "1" the filter bar is hidden from the
        // start and the title is fixed.
        if (id.equals("1")) {
            setTitle("建造师");
            llBidType.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData2() {
        super.initData2();
        builderAdapter = new BuilderEnquiryAdapter(null);
        // Click handling is attached to the RecyclerView as a touch listener rather than to the
        // adapter. It reads the entity from builderAdapter's data at the clicked position.
        recycler.addOnItemTouchListener((new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view,
                                          int i) {
                BuilderEnquiryEntity entity = builderAdapter.getData().get(i);
                // The md5 serves as both the read-cache key and the detail-page key. Only the
                // first click records it and redraws that one row; later clicks go straight to the
                // detail page.
                if (!BidCacheUtil.isRead(entity.getMd5())) {
                    BidCacheUtil.putBidID(entity.getMd5());
                    builderAdapter.notifyItemChanged(i);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.PERSION_DETAIL, entity.getMd5());
            }
        }));
        // The lambda is the only path from listUtil to getData. It returns Unit.INSTANCE because
        // the parameter is a Kotlin function type.
        listUtil = new BaseListUtil1<BuilderEnquiryEntity>(activity, srfLoading, recycler, builderAdapter,
                rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                });
        // Starts the first load once the adapter and listUtil exist; getData would otherwise
        // dereference a null listUtil.
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    /**
     * Filter state shared by getData and onClick. The defaults 全部时间 and 全部 are sent as literal
     * request values until the user picks something.
     */
    private ExpandTypeSelectLayout selectLayout;
    private String mProvince = "";
    private String mTime = "全部时间";
    private String mType = "全部";
    private String mGradle = "全部";


    @Override
    public void onClick(View v) {
        // Each branch opens the matching chooser. Its listener stores the pick in one filter
        // field, shows it on the header, marks the header selected and refreshes, so the next
        // getData call sends the new value and leaves the other three unchanged.
        switch (v.getId()) {
            case R.id.ll_type_type:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MAJOR,
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                mType = item;
                                tvTypeType.setText(item);
                                tvTypeType.setSelected(true);
                                listUtil.refreshList();
                            }
                        });
                break;
            case R.id.ll_type_time:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONTH,
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                mTime = item;
                                tvTypeTime.setText(item);
                                tvTypeTime.setSelected(true);
                                listUtil.refreshList();
                            }
                        });
                break;
            case R.id.ll_type_gradle:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BUILDER_GRADLE,
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                mGradle = item;
                                tvTypeGradle.setText(item);
                                tvTypeGradle.setSelected(true);
                                listUtil.refreshList();
                            }
                        });
                break;
            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION,
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                // The province label is stored as picked; getData turns 全国 into an
                                // empty value when it builds the request.
                                mProvince = item;
                                tvTypeArea.setText(item);
                                tvTypeArea.setSelected(true);
                                listUtil.refreshList();
                            }
                        });
                break;
        }
    }
}
