/*
 * Shows a paged list of orders fetched with type "2", where the user can delete an order or open a
 * dialog built from its order number, amount and id. initData2 wires the adapter, the click
 * handling and the BaseListUtil1 that drives paging, then calls refreshList. The loader lambda
 * given to BaseListUtil1 calls getData, whose callbacks hand each page, or null on failure, back
 * to listUtil.onLoadList. EventBus registration in onStart and unregistration in onDestroy let a
 * sticky "1" string close the open dialog and reload the list.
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

public class PaidFragment extends BaseFragment {
    private RelativeLayout rllt;
    private ImageView jiazaiImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rEnterpriseList;
    private BaseListUtil1<TobepaidEntity> listUtil;
    private TobepaidAdapter tobepaidAdapter;
    /**
     * Holds the last dialog opened by the shenqing button so onMessageEvent can dismiss it; it
     * stays null until that button is first pressed.
     */
    private RxPopup showdialogfragment;
    /**
     * Requests the page that listUtil currently points at, with type "2" as the list filter. The
     * page number is sent as a string, so page 3 becomes "3".
     */
    private void getData() {
        HashMap map=new HashMap();
        map.put("type","2");
        map.put("page",""+listUtil.getMPageNum());
        JavaHttpRequest.getOrderList(map, new HttpCallback<TobepaidEntity>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Passing null reports a load with no items, so a failure goes down the same path
                // as an empty page.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<TobepaidEntity> response) {
                BasePagerEntity<TobepaidEntity> pagerEntity=response.getPagerEntity();
                // Only the page's item list is forwarded; the paging state stays inside listUtil.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }
    /**
     * Returns a new instance with an empty arguments Bundle; this class reads nothing from it.
     */
    public static PaidFragment getInstance() {
        Bundle bundle = new Bundle();
        PaidFragment fragment = new PaidFragment();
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
        rEnterpriseList=(RecyclerView)rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter starts with no data, and rows arrive later through listUtil; the second
        // argument 2 matches the type sent in getData.
        tobepaidAdapter=new TobepaidAdapter(null,2);
        rEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // position indexes the adapter's current data, so the entity is looked up at click
                // time.
                switch (view.getId()) {
                    case R.id.delete: {
                        // Deletes the order by its order number. Only on success does the list
                        // reload; on failure a top toast says cancelling failed, offset by the
                        // status bar height.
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
                    case R.id.shenqing: {
                      TobepaidEntity entity=tobepaidAdapter.getData().get(position);
                        // The dialog is kept in a field so that a later sticky event can dismiss
                        // it.
                        showdialogfragment = RxPopupManager.showdialogfragment(entity.getOrderNo(),entity.getTrueMoney(),entity.getId());
                        showdialogfragment.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_person_company);
                    }
                        break;
                    default:
                        break;
                }
            }

        });
        // The lambda is the Kotlin loader callback. It returns Unit.INSTANCE because Java sees a
        // Kotlin function that returns Unit as returning that object.
        listUtil=new BaseListUtil1(activity,srfLoading,rEnterpriseList,tobepaidAdapter,rllt,jiazaiImage,()->{
            getData();
            return Unit.INSTANCE;
        });
        // Inflated with a null parent because it becomes the adapter's empty view rather than part
        // of this layout; its text says there are no membership purchase records yet.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = (ImageView) view.findViewById(R.id.text_next);
        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        text.setText("暂无会员购买记录");
        // A tap while offline goes to setNetWork and stops; otherwise a PayModel of type 2
        // carrying the home city opens the pay page.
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

        // Starts the first load only after the adapter, the empty view and listUtil all exist,
        // since getData reads listUtil.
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
     * Because delivery is sticky, a "1" posted before this fragment registers is still received
     * when onStart registers it; any other string is ignored.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String  event) {
       if (event.equals("1")){
          // a sticky event may arrive before any dialog was shown
          if (showdialogfragment != null) {
              showdialogfragment.dismiss();
          }
           listUtil.refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life while unregistration happens only in
        // onDestroy. The check keeps EventBus from being given the same subscriber twice, which it
        // rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
}
