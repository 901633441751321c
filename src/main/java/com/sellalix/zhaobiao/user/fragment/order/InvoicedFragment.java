/*
 * Shows the paged list of orders requested with type 3, with a VIP-purchase empty state whose
 * button opens the payment page. A row's invoice button fetches that order's invoice and shows it
 * in a popup. initData2 wires the adapter, the empty view, the child-click handler and a
 * BaseListUtil1 whose loader calls getData. getData sends the type and the helper's page number to
 * getOrderList and hands the page, or null on failure, back to onLoadList. Rows are
 * TobepaidEntity, the same type the adapter holds, and the child-click handler reads them back
 * from the adapter by position.
 */
package com.sellalix.zhaobiao.user.fragment.order;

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
import com.sellalix.zhaobiao.bean.InvoicedEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.TobepaidEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.adapter.TobepaidAdapter;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class InvoicedFragment extends BaseFragment {

    private RelativeLayout rllt;
    private  ImageView jiaziaImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvEnterpriseList;
    /**
     * Shared between initData2, which creates it, and getData, which reads its page number and
     * feeds it each result.
     */
    private BaseListUtil1<TobepaidEntity> listUtil;
    private void getData(){
        HashMap<String, String> param = new HashMap<>();
        // Type 3 is sent with every request from this fragment, matching the 3 passed to the
        // adapter in initData2.
        param.put("type", "3");
        // Page number as a string, e.g. page 1 becomes "1".
        param.put("page", "" + listUtil.getMPageNum());
        JavaHttpRequest.getOrderList(param, new HttpCallback<TobepaidEntity>() {
            @Override
            public void onSuccess(BaseResponse<TobepaidEntity> response) {
                BasePagerEntity<TobepaidEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String message) {
                // Null rather than a list on failure, so onLoadList is called on both outcomes.
                listUtil.onLoadList(null);
            }
        });
    }

    public static InvoicedFragment getInstance(){
        Bundle bundle=new Bundle();
        InvoicedFragment fragment=new InvoicedFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }
    private TobepaidAdapter tobepaidAdapter;
    @Override
    public  void  initView(View view){
        super.initView(view);
        srfLoading=view.findViewById(R.id.srf_loading);
        rvEnterpriseList=view.findViewById(R.id.rv_enterprise_list);
        rllt=view.findViewById(R.id.rllt);
        jiaziaImage=view.findViewById(R.id.jiazia_image);
    }


    @Override
    public void initData2() {
        super.initData2();
        // The second argument is the same 3 as the request type in getData.
        tobepaidAdapter = new TobepaidAdapter(null,3);
        View view=getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata,null);
        ImageView text_next=view.findViewById(R.id.text_next);
        TextView text=view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text.setText("暂无会员购买记录");
        // Tapping the arrow image in the empty view opens the payment page with a PayModel built
        // from 2 and the city currently returned by HomeFragment2.getCity.
        text_next.setOnClickListener(
                view12 -> {
                    PayModel payModel=new PayModel(2);
                    payModel.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity,payModel);
                }
        );
        image.setImageResource(R.mipmap.icon_vip_nodata);
        // The button image is loaded through GlideImageLoader, while the empty-state picture above
        // is set directly as a resource.
        GlideImageLoader.displayImage(activity,R.mipmap.icon_qianwang_vip,text_next);
        tobepaidAdapter.setEmptyView(view);
        rvEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            // Tapping a row itself does nothing; only child views are handled below.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the invoice button acts; any other child id falls through to default and is
                // ignored.
                switch (view.getId()) {
                    case R.id.view_invoice:
                        TobepaidEntity  entity=tobepaidAdapter.getData().get(position);
                        // The invoice is looked up by the row's order number. On success its
                        // object is shown in a popup through the activity's fragment manager, and
                        // a failure shows nothing.
                        JavaHttpRequest.getInvoicedetail(entity.getOrderNo(), new HttpCallback<InvoicedEntity>() {
                            @Override
                            public void onSuccess(BaseResponse<InvoicedEntity> response) {
                                RxPopupManager.showInvoicedDetail(response.getObject(),activity.getSupportFragmentManager());
                            }
                            @Override
                            public void onFailed(int code, String message) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvEnterpriseList, tobepaidAdapter, rllt, jiaziaImage, () -> {
           getData();
            return Unit.INSTANCE;
        });
        // Starts the list only after every listener and the listUtil field are set.
        listUtil.refreshList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }
}
