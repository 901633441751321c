/*
 * Shows a pull-to-refresh, paged list of news entries and opens a detail page when an entry is
 * tapped. initData2 builds the adapter and its click listener, then hands the refresh layout,
 * list, adapter and two extra views to BaseListUtil1 together with a callback that runs getData.
 * getData sends the page number held by listUtil to counselList and passes the result back through
 * onLoadList, so listUtil keeps the paging state and getData only fetches. initView must run
 * before initData2, because initData2 uses every view that initView binds.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.InfoNewsEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.InformationNesAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class MarketFragment extends BaseFragment {

    /**
     * Holds the current page number and receives each loaded page. It is created in initData2 and
     * read inside getData, so getData depends on it already existing.
     */
    private BaseListUtil1<InfoNewsEntity> listUtil;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private InformationNesAdapter newsAdapter;
    private ImageView image;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static MarketFragment getInstance() {
        Bundle bundle = new Bundle();
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        rllt = parentView.findViewById(R.id.rllt);
        image = parentView.findViewById(R.id.jiazia_image);
        srfLoading = parentView.findViewById(R.id.srf_loading);
        rvList = parentView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        newsAdapter = new InformationNesAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are dropped when isLogin() returns false, so only logged-in users reach the
                // detail page.
                if(            !isLogin()){
                    return;
                }
                // The touch position is used directly as an index into the adapter's current data
                // list.
                InfoNewsEntity entity = newsAdapter.getData().get(position);
                UIHelperKt.goHomeMorePage(activity, HomeType.INFONEWS_DETAIL, entity.getId());
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        newsAdapter.setEmptyView(emptyView);
        // The callback returns Unit.INSTANCE because BaseListUtil1 takes a Kotlin function that
        // returns Unit, and a Java lambda has to return that value explicitly.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, newsAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The category id is always the fixed string "61". Only the page value changes between
        // requests, and it comes from listUtil.
        params.put("catid", "61");
        params.put("page", "" + listUtil.getMPageNum());
        JavaHttpRequest.counselList(params, new HttpCallback<InfoNewsEntity>() {
            @Override
            public void onFailed(int errCode, String errStr) {
                // A failed request still calls onLoadList, passing null, so listUtil is told the
                // load has ended even though no rows arrived.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<InfoNewsEntity> result) {
                BasePagerEntity<InfoNewsEntity> response = result.getPagerEntity();
                listUtil.onLoadList(response.getPagerList());
            }
        });
    }
}
