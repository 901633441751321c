/*
 * Shows a paged list of news items from category "62" and opens an item's detail on tap, but only
 * when isLogin is true. BaseListUtil1 coordinates the refresh layout, RecyclerView, adapter and
 * empty-state views, and calls getData as its loader. getData reads the page number from listUtil
 * and hands the result back through onLoadList. A failed request is reported as a null list.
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

public class DynamicsFragment extends BaseFragment {
    private RecyclerView rvList;
    private BaseListUtil1<InfoNewsEntity> listUtil;
    private InformationNesAdapter newsAdapter;
    private MySmartRefreshLayout srfLoading;

    private ImageView image;

    private RelativeLayout rllt;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static DynamicsFragment getInstance() {
        Bundle bundle = new Bundle();
        DynamicsFragment informationFragment = new DynamicsFragment();
        informationFragment.setArguments(bundle);
        return informationFragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // rllt and image are passed to BaseListUtil1 as its empty-state views.
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.jiazia_image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();
        newsAdapter = new InformationNesAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) return;
                // The item is looked up by its position in the adapter's current data.
                InfoNewsEntity item = newsAdapter.getData().get(position);
                UIHelperKt.goHomeMorePage(activity, HomeType.INFONEWS_DETAIL,
                        item.getId());

            }
        });
        // The loader lambda returns Unit.INSTANCE because it implements a Kotlin function type
        // from Java.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, newsAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Starts the first load. listUtil must be assigned before this call, since getData reads
        // its page number.
        listUtil.refreshList();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("catid", "62");
        // The page number comes from listUtil, so paging state lives there rather than in this
        // fragment.
        map.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.counselList(map, new HttpCallback<InfoNewsEntity>() {
            @Override
            public void onFailed(int code, String error) {
                // A failed request is passed on as a null list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<InfoNewsEntity> baseResponse) {
                BasePagerEntity<InfoNewsEntity> pagerEntity = baseResponse.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

}
