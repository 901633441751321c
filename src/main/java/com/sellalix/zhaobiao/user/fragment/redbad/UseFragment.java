/*
 * Lists red packets fetched with "1" as the first request argument; the host page shows it as its
 * second tab, using UserRedBadAdapter with no click handling. initView looks up the views.
 * initData2 wires the adapter, an empty-state view and a BaseListUtil1 whose loader is getData,
 * then refreshes. getData requests the page that listUtil reports and hands the rows, or null,
 * back to it.
 */
package com.sellalix.zhaobiao.user.fragment.redbad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.RedBadEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.UserRedBadAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

public class UseFragment extends BaseFragment {

    private RecyclerView rvEnterpriseList;
    private BaseListUtil1<RedBadEntity> listUtil;
    private MySmartRefreshLayout srfLoading;
    public static UseFragment getInstance() {
        Bundle bundle = new Bundle();
        UseFragment fragment = new UseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These fields are read in initData2, so initView must run before it.
        rllt = view.findViewById(R.id.rllt);
        jiazaiImage = view.findViewById(R.id.jiazia_image);
        //刷新控件
        srfLoading = view.findViewById(R.id.srf_loading);
        rvEnterpriseList = view.findViewById(R.id.rv_enterprise_list);
    }

    private ImageView jiazaiImage;
    private RelativeLayout rllt;

    @Override
    public void initData2() {
        super.initData2();

        // The adapter stays a raw local because nothing here reads its rows after setup.
        BaseQuickAdapter adapter  = new UserRedBadAdapter(null);

        //无数据
        View view = getLayoutInflater().inflate(R.layout.item_nodata_opponent_activity, null);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text.setText("翻了一遍，也没找到现金红包啊！");
        image.setImageResource(R.mipmap.icon_nodata_redbad);
        //设置空白布局
        adapter.setEmptyView(view);


        // Assign listUtil before calling refreshList, since getData reads listUtil for the page
        // number. The lambda returns Unit.INSTANCE to fit the Kotlin function type.
        listUtil = new BaseListUtil1<RedBadEntity>(activity,
                srfLoading,
                rvEnterpriseList,
                adapter,
                rllt,
                jiazaiImage,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                }
        );
        listUtil.refreshList();
    }

    private void getData() {

        // The page number is sent as text, so page 3 becomes "3".
        JavaHttpRequest.selectredbaklist("1", listUtil.getMPageNum() + "", new HttpCallback<RedBadEntity>() {
            @Override
            public void onFailed(int errcode, String message) {
                // A failed request passes null to listUtil in place of a page list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<RedBadEntity> response) {
                BasePagerEntity<RedBadEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }
}
