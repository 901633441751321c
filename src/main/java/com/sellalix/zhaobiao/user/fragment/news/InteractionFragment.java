/*
 * Shows a paged list of interaction messages in a pull-to-refresh RecyclerView, with an
 * empty-state text when there are none. initView looks up the views. initData2 then builds the
 * adapter, the tap navigation and a BaseListUtil1 whose loader lambda calls getData. getData
 * requests the page number held by that helper and hands the result, or null on failure, back to
 * its onLoadList. listUtil is therefore the state shared by the loader and the request callbacks,
 * and initData2 needs the views from initView, so it has to run after it.
 */
package com.sellalix.zhaobiao.user.fragment.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.InteractionEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.InteractionAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

public class InteractionFragment  extends BaseFragment {

    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvEnterpriseList;
    /**
     * Tracks the current page and receives each loaded page; it is assigned in initData2, and
     * getData dereferences it, so getData must only run after that assignment.
     */
    private BaseListUtil1<InteractionEntity> listUtil;
    private void getData(){
        // The page number becomes a string by concatenation with an empty string, e.g. page 2 is
        // sent as "2".
        JavaHttpRequest.interactionlist(""+listUtil.getMPageNum(), new HttpCallback<InteractionEntity>() {
            @Override
            public void onSuccess(BaseResponse<InteractionEntity> response) {
                BasePagerEntity<InteractionEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed request still calls onLoadList, with null instead of a list, so the
                // helper is called on both outcomes.
                listUtil.onLoadList(null);
            }
        });
    }

    public static InteractionFragment getInstance(){
        Bundle bundle=new Bundle();
        InteractionFragment fragment=new InteractionFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }
    private InteractionAdapter interactionAdapter;
    @Override
    public  void  initView(View view){
        super.initView(view);
        rllt=view.findViewById(R.id.rllt);
        image=view.findViewById(R.id.jiazia_image);
        srfLoading=view.findViewById(R.id.srf_loading);
        rvEnterpriseList=view.findViewById(R.id.rv_enterprise_list);
    }


    @Override
    public void initData2() {
        super.initData2();
        interactionAdapter = new InteractionAdapter(null);
        View view=getLayoutInflater().inflate(R.layout.item_nodata_opponent_activity,null);
        TextView text=view.findViewById(R.id.text);
        text.setText("暂无互动消息");
        interactionAdapter.setEmptyView(view);
        rvEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read back from the adapter's own data by position, and its id
                // is passed as a string to the interaction detail page.
                InteractionEntity interactionEntity =interactionAdapter.getData().get(position);
                UIHelperKt.goUserPage(activity, UserType.INTERACTIONDEATIL,interactionEntity.getId()+"");
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvEnterpriseList, interactionAdapter, rllt, image, () -> {
            getData();
            // The loader is a Kotlin function type, so the lambda must return Unit.INSTANCE after
            // starting the request.
            return Unit.INSTANCE;
        });
        // Runs last, once the adapter, empty view, click listener and listUtil are all in place.
        listUtil.refreshList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

}
