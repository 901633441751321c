/*
 * Shows a paged list of orders fetched with type "1" and lets the user pay for one or delete it.
 * Tapping a row opens a payment popup, and choosing Alipay or WeChat there opens the pay page with
 * that order's id. The delete child button removes the order and reloads the list. initData2
 * builds the adapter, the click handling and the BaseListUtil1 whose loader lambda calls getData,
 * and each page, or null on failure, goes back through listUtil.onLoadList. A sticky PaySEvent,
 * received while registered between onStart and onDestroy, reloads the list.
 */
package com.sellalix.zhaobiao.user.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.TobepaidEntity;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.adapter.TobepaidAdapter;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TobepaidFragment extends BaseFragment {
    private RelativeLayout rllt;
    private ImageView jiazaiImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvEnterpriseList;
    private BaseListUtil1<TobepaidEntity> listUtil;
    private TobepaidAdapter tobepaidAdapter;
    /**
     * Holds the payment popup opened by the last row tap; the popup's own click handler reads this
     * field to dismiss itself.
     */
    private RxPopup rxPopup;
    /**
     * Requests the current page with type "1" as the list filter; the page number comes from
     * listUtil and is sent as a string.
     */
    private void getData() {
        HashMap map=new HashMap();
        map.put("type","1");
        map.put("page",""+listUtil.getMPageNum());
        JavaHttpRequest.getOrderList(map, new HttpCallback<TobepaidEntity>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A null list is how a failed load is reported to the list helper.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<TobepaidEntity> response) {
                BasePagerEntity<TobepaidEntity> pagerEntity=response.getPagerEntity();
                // Only the page's item list is passed on, while listUtil keeps the paging state.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }
    public static TobepaidFragment getInstance() {
        Bundle bundle = new Bundle();
        TobepaidFragment fragment = new TobepaidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt=(RelativeLayout)rootView.findViewById(R.id.rllt);
        jiazaiImage=(ImageView)rootView.findViewById(R.id.jiazia_image);
        srfLoading=(MySmartRefreshLayout)rootView.findViewById(R.id.srf_loading);
        rvEnterpriseList=(RecyclerView)rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The second argument 1 matches the type sent in getData; the data starts empty and is
        // filled through listUtil.
        tobepaidAdapter=new TobepaidAdapter(null,1);
        rvEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // model and entity are captured on each tap, so each popup pays for the row that
                // opened it.
                PayModel model=new PayModel();
                TobepaidEntity entity=tobepaidAdapter.getData().get(position);
                // The lambda reads the rxPopup field only when a button is clicked, and by then
                // the assignment on this line has completed, so dismiss acts on this popup.
                rxPopup= RxPopupManager.showpayVip(click->{
                    switch (click.getId()) {
                        case R.id.payvip_alipay:{
                            // The pay page receives type 4, the order id and paytype "alipay"
                            // here; the WeChat branch below differs only in sending "wxpay".
                            model.setType(4);
                            model.setOrderId(entity.getId());
                            model.setPaytype("alipay");
                            UIHelperKt.goPayPage(activity,model);
                            rxPopup.dismiss();
                        }

                            break;
                        case R.id.payvip_wechat:{
                            model.setType(4);
                            model.setOrderId(entity.getId());
                            model.setPaytype("wxpay");
                            UIHelperKt.goPayPage(activity,model);
                            rxPopup.dismiss();
                        }
                            break;
                        // Any other click inside the popup leaves it open.
                        default:
                            break;
                    }
                });
                // Shown with the dialog_payvip layout, whose payvip_alipay and payvip_wechat ids
                // the switch above handles.
                rxPopup.showFragment(getFragmentManager(),R.layout.dialog_payvip);

            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.delete: {
                        // Deletes by order number. On success a centred toast confirms the
                        // cancellation and the list reloads; on failure only a top toast appears,
                        // offset by statusBarHeight, and the list is left as it is.
                        JavaHttpRequest.getDeleteOrder(tobepaidAdapter.getData().get(position).getOrderNo(), new SimpleCallback() {
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                ToastUtil.showAttentionTop("取消失败",statusBarHeight);
                            }

                            @Override
                            public void onSuccess(SimpleResponseEntity simpleEntity) {
                                ToastUtil.showToastCenter("取消成功");
                                listUtil.refreshList();
                            }
                        });
                    }
                        break;
                    default:
                        break;
                }
            }

        });
        // Built after the adapter and the click listener; the loader lambda returns Unit.INSTANCE
        // to satisfy the Kotlin function type it implements.
        listUtil=new BaseListUtil1<TobepaidEntity>(activity,srfLoading,rvEnterpriseList,tobepaidAdapter,rllt,jiazaiImage,()->{
            getData();
            return Unit.INSTANCE;
        });
        // An empty-state view with no parent, which the adapter shows when there are no rows; its
        // text says there are no membership purchase records yet.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = (ImageView) view.findViewById(R.id.text_next);
        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        text.setText("暂无会员购买记录");
        // With no connection it calls setNetWork and stops; otherwise it opens the pay page with a
        // PayModel of type 2 and the home city.
        text_next.setOnClickListener(view1->{
            if(!NetworkUtils.isConnected()){
                setNetWork();
                return;
            }
            PayModel model=new PayModel(2);
            model.setCity(HomeFragment2.getCity());
            UIHelperKt.goPayPage(activity,model);
        });
        image.setImageResource(R.mipmap.icon_vip_nodata);
        GlideImageLoader.displayImage(activity,R.mipmap.icon_qianwang_vip,text_next);
        tobepaidAdapter.setEmptyView(view);
        // The first load runs last, once listUtil, which getData reads, has been assigned.
        listUtil.refreshList();
    }
    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any PaySEvent reloads the list, and its contents are not used. Because delivery is sticky,
     * one posted before registration is delivered when onStart registers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent  event) {
        listUtil.refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice, since onStart repeats while unregistration happens
        // only in onDestroy, and EventBus rejects a second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

}
