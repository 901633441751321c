/*
 * Shows a paged list of abnormal companies that match a search text. The text comes from an
 * ExpandSearchViewModel taken from the host activity. Each change is stored and calls
 * listUtil.refreshList. listUtil calls back into getData through the lambda given to its
 * constructor. getData requests the page number listUtil currently holds and returns either the
 * page list or null to onLoadList. A row tap by a logged-in user marks the row's md5 as read and
 * opens the detail module.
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
import com.sellalix.zhaobiao.bean.AbnormalEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.AbnormalAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 异常企业列表
 */
public class AbnormalFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private RelativeLayout rllt;//加载圈布局
    private ImageView jiazaiImage;//加载圈
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<AbnormalEntity> listUtil;
    private AbnormalAdapter abnormalAdapter;
    /**
     * Holds the current search text, filled in by the view-model observer. A null value from the
     * view model is stored as "".
     */
    private String searchContent;

    public static AbnormalFragment getInstance() {
        Bundle bundle = new Bundle();
        AbnormalFragment fragment = new AbnormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        jiazaiImage = rootView.findViewById(R.id.jiazia_image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        recyclerView = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();

        // The view model is obtained from the activity, not from this fragment, so the observed
        // search text belongs to the activity-level instance.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null)
                searchContent = "";
            // Each new search text restarts loading through listUtil, which leads back to getData
            // with the updated searchContent.
            listUtil.refreshList();
        });


        //列表
        abnormalAdapter = new AbnormalAdapter(null);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless isLogin from BaseFragment returns true.
                if (!isLogin())
                    return;
                AbnormalEntity abnormalEntity = abnormalAdapter.getData().get(position);
                // Only the first tap on an unread row stores its md5 and redraws that row. Later
                // taps on the same row skip the redraw and go straight to navigation.
                if (!BidCacheUtil.isRead(abnormalEntity.getMd5())) {
                    BidCacheUtil.putBidID(abnormalEntity.getMd5());
                    abnormalAdapter.notifyItemChanged(position);
                }
                // Opens the module for the ABNORMAL_DEATIL enterprise type, keyed by the tapped
                // row's md5.
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.ABNORMAL_DEATIL, abnormalEntity.getMd5());

            }
        });

        // The lambda returns Unit.INSTANCE to fit BaseListUtil1's Kotlin function parameter. It is
        // the only path from listUtil to getData.
        listUtil = new BaseListUtil1<>(activity, srfLoading, recyclerView, abnormalAdapter, rllt, jiazaiImage, () -> {
            getData();
            return Unit.INSTANCE;
        });

        //无内容提示

        View view1 = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView textIcon = view1.findViewById(R.id.text_next);
        TextView text = view1.findViewById(R.id.text);
        ImageView image = view1.findViewById(R.id.image);

        // This empty view replaces the list whenever the adapter holds no items, for example after
        // a search with no matches.
        text.setText("没有找到您搜索的信息，换个搜索条件试试\n或者联系客服为您一对一提供服务");
        // Tapping the icon calls the service phone number from the init data that is current at
        // tap time.
        textIcon.setOnClickListener(v -> callPhone(InitDataFactory.getInitEntity().getServicePhone()));

        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity,R.mipmap.icon_lianxi_kefu, textIcon);
        abnormalAdapter.setEmptyView(view1);
    }


    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", searchContent);
        // The page number is read from listUtil when the request is built, so it follows
        // listUtil's own paging state.
        map.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.getUnusualList(map, new HttpCallback<AbnormalEntity>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure, null is passed to onLoadList in place of a list, leaving listUtil to
                // handle it.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AbnormalEntity> baseResponse) {
                BasePagerEntity<AbnormalEntity> pagerEntity = baseResponse.getPagerEntity();
                // pagerEntity is not checked for null before getPagerList is called.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }
}
