/*
 * Shows the user's exchange records as a paged list with refresh and loading states. initView
 * binds the views, and initData2 builds the adapter and its custom empty view. It then passes
 * these and the views to a BaseListUtil1 and starts the first load. Each request in getData asks
 * for the page number that listUtil holds and returns the result, or null on failure, through
 * listUtil.onLoadList. initData2 uses the views bound in initView, so it must run after it.
 */
package com.sellalix.zhaobiao.user.fragment.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.ExchangeVipEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.ExchangeRecordAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

/**
 * @Describe 兑换记录
 */
public class ExchangeRecordsFragment extends BaseTitleFragment {

    private RecyclerView rvEnterpriseList;
    private MySmartRefreshLayout srfLoading;
    private ImageView jiaziaImage;
    private RelativeLayout rllt;
    /**
     * Assigned in initData2. getData reads both its page number and onLoadList, so no request may
     * run before this is set.
     */
    private BaseListUtil1<ExchangeVipEntity> listUtil;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_exchange_record;
    }

    /**
     * The arguments Bundle is empty, so every instance behaves the same.
     */
    public static ExchangeRecordsFragment getInstance() {
        Bundle bundle = new Bundle();
        ExchangeRecordsFragment fragment = new ExchangeRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("兑换记录");
        rllt = rootView.findViewById(R.id.rllt);
        jiaziaImage = rootView.findViewById(R.id.jiazia_image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvEnterpriseList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        BaseQuickAdapter adapter = new ExchangeRecordAdapter(null);
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView signing_in = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        // The empty view is a shared no-data layout. Its text and image are replaced here, and its
        // next-step icon is hidden because this list offers no follow-up action.
        text.setText("暂无兑换记录");
        signing_in.setVisibility(View.GONE);
        image.setImageResource(R.mipmap.icon_vip_nodata);
        adapter.setEmptyView(view);

        // BaseListUtil1 takes a Kotlin function type, so the Java lambda must return Unit.INSTANCE
        // after starting the request.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvEnterpriseList, adapter, rllt, jiaziaImage, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        // The page number is turned into a String by concatenation, so page 2 is sent as "2".
        JavaHttpRequest.signinexchangelist(listUtil.getMPageNum() + "", new HttpCallback<ExchangeVipEntity>() {
            @Override
            public void onSuccess(BaseResponse<ExchangeVipEntity> bean) {
                BasePagerEntity<ExchangeVipEntity> pagerList = bean.getPagerEntity();
                listUtil.onLoadList(pagerList.getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure, null goes to listUtil instead of a list. listUtil then decides how a
                // failed or empty page is shown.
                listUtil.onLoadList(null);
            }
        });
    }
}
