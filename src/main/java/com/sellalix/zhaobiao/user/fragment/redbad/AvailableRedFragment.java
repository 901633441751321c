/*
 * Shows pages of red packets fetched with "2" as the first request argument, and sends a tapped
 * packet to the payment page. initView looks up the views. initData2 then builds a RedBadAdapter
 * with an empty-state view and a child-click handler, wraps it in a BaseListUtil1 whose loader is
 * getData, and starts a refresh. getData requests the page number that listUtil holds and hands
 * back the rows, or null on failure, through listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.user.fragment.redbad;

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
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.RedBadEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.RedBadAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

public class AvailableRedFragment extends BaseFragment {

    private RecyclerView rvEnterpriseList;
    private BaseListUtil1<RedBadEntity> listUtil;
    private MySmartRefreshLayout srfLoading;
    /**
     * This is the factory the host page uses for its first tab; the Bundle it attaches is empty.
     */
    public static AvailableRedFragment getInstance() {
        Bundle bundle = new Bundle();
        AvailableRedFragment fragment = new AvailableRedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View view) {
        // The fields set here are read in initData2, so this method has to run before it.
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiazaiImage = view.findViewById(R.id.jiazia_image);
        //刷新控件
        srfLoading = view.findViewById(R.id.srf_loading);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvEnterpriseList = view.findViewById(R.id.rv_enterprise_list);
    }

    private ImageView jiazaiImage;
    private RelativeLayout rllt;


    /**
     * The adapter is a field rather than a local because the click handler reads its rows when a
     * button is tapped.
     */
    private RedBadAdapter redBadAdapter;

    @Override
    public void initData2() {
        super.initData2();
        redBadAdapter = new RedBadAdapter(null);

        //无数据
        View view = getLayoutInflater().inflate(R.layout.item_nodata_opponent_activity, null);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text.setText("翻了一遍，也没找到现金红包啊！");
        image.setImageResource(R.mipmap.icon_nodata_redbad);
        //设置空白布局
        redBadAdapter.setEmptyView(view);
        //添加点击事件
        rvEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    // Only the child view with id use is handled; taps on any other child id fall
                    // through the switch.
                    case R.id.use:

                        PayModel payModel = new PayModel(5);
                        // position indexes redBadAdapter.getData(), so it must point at the row
                        // whose button was tapped. Each value is turned into text by string
                        // concatenation before it is set on the PayModel.
                        payModel.setRedBagId(redBadAdapter.getData().get(position).getRedbagId() + "");//红包id
                        payModel.setRedBagMoney(redBadAdapter.getData().get(position).getMoney() + "");//红包金额
                        payModel.setPriceId(redBadAdapter.getData().get(position).getPriceId() + "");//套餐id

                        UIHelperKt.goPayPage(activity, payModel);
                        break;
                }
            }
        });
        // The lambda adapts getData to a Kotlin function type, which must return Unit.INSTANCE
        // when written in Java. listUtil is assigned before refreshList is called because getData
        // reads listUtil.
        listUtil = new BaseListUtil1<RedBadEntity>(activity,
                srfLoading,
                rvEnterpriseList,
                redBadAdapter,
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
        // The page number goes out as text, so page 1 is sent as "1". The first argument, "2"
        // here, is the only difference from the requests in UseFragment ("1") and
        // InvalidRedFragment ("3").
        JavaHttpRequest.selectredbaklist("2", listUtil.getMPageNum() + "", new HttpCallback<RedBadEntity>() {
            @Override
            public void onFailed(int errcode, String message) {
                // On failure listUtil receives null in place of a page list.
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
