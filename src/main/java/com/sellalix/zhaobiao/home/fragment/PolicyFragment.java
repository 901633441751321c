/*
 * Shows a paged list of policy and regulation news. BaseListUtil1 owns paging and refresh, and
 * calls getData for each page. getData requests one fixed category for the page number that
 * listUtil tracks, and passes the result or null back to listUtil.onLoadList. Unlike the
 * keyword-driven PPP list, the first load starts at the end of initData2, so initView must have
 * found the views before then. Tapping an item opens its detail page only for a logged-in user.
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

/**
 * 政策法规
 */
public class PolicyFragment extends BaseFragment {

    private RelativeLayout rllt;

    private MySmartRefreshLayout srfloading;

    private RecyclerView rvlist;
    private ImageView image;

    private BaseListUtil1<InfoNewsEntity> listUtil;
    private InformationNesAdapter newsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.jiazia_image);
        srfloading = view.findViewById(R.id.srf_loading);
        rvlist = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Starts with no data; rows read by position in the click listener come from this
        // adapter's current list.
        newsAdapter = new InformationNesAdapter(null);
        rvlist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in get no navigation; the entity is not read at all.
                if (!isLogin()) return;  //判断是否登录
                InfoNewsEntity entity = newsAdapter.getData().get(position);
                UIHelperKt.goHomeMorePage(
                        activity, HomeType.INFONEWS_DETAIL, entity.getId());
            }
        });

        // listUtil calls this lambda to fetch a page; Unit.INSTANCE satisfies the Kotlin Unit
        // return type.
        listUtil = new BaseListUtil1<>(activity, srfloading, rvlist, newsAdapter, rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                });
        // Triggers the first fetch right away, since no search keyword or filter gates this list.
        listUtil.refreshList();
    }


    //咨询的数据
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The category id is the same for every request; only the page number varies between
        // calls.
        params.put("catid", "60");
        // This endpoint takes the page number under "page", not the "pageNo" key used by the
        // tender search.
        params.put("page", "" + listUtil.getMPageNum());
        JavaHttpRequest.counselList(params, new HttpCallback<InfoNewsEntity>() {
            @Override
            public void onSuccess(BaseResponse<InfoNewsEntity> dataResponse) {
                BasePagerEntity<InfoNewsEntity> pagerEntity = dataResponse.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed request reports null so listUtil still receives a result for the page
                // it asked for.
                listUtil.onLoadList(null);
            }
        });
    }

    public static PolicyFragment getInstance() {
        Bundle bundle = new Bundle();
        PolicyFragment frg = new PolicyFragment();
        frg.setArguments(bundle);
        return frg;
    }
}
