/*
 * Builds a "more functions" screen made of four icon grids with five columns each, filled from
 * fixed item lists that DataBaseProvider supplies. For each grid, initData2 sets the layout
 * manager and adapter, attaches a tap listener and loads the items. Each listener reads the tapped
 * item's name and switches on that exact text to open a search page, a module page, a web page or
 * a home sub-page. Any name without a matching case goes to the default branch, which shows the
 * shared strTost message for 1000 ms. Two entries, one in the third grid and one in the fourth, do
 * nothing unless isLogin() returns true.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.enterprise.DataBaseProvider;
import com.sellalix.zhaobiao.home.adapter.HomeAdapter;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.widgets.ToastUtil;

public class MoreFunctionFragment extends BaseTitleFragment {

    /**
     * There is one grid per section, each bound by id in initView and paired with the adapter of
     * the same number.
     */
    private RecyclerView list1,list2,list3,list4;

    private HomeAdapter homeAdapter1,homeAdapter2,homeAdapter3,homeAdapter4;

    /**
     * Every default branch shows this text, so an item whose name matches no case shows a message
     * instead of navigating.
     */
    private String strTost = "鹰仔正在开发中，您先看看别的~";

    public static MoreFunctionFragment newInstance() {
        Bundle bundle = new Bundle();
        MoreFunctionFragment fragment = new MoreFunctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        ImmersionBar.with(activity)//状态栏使用深色字体
                .statusBarDarkFont(true)
                .init();
        setTitle2("更多功能");
        list1 = parentView.findViewById(R.id.list_1);
        list2 = parentView.findViewById(R.id.list_2);
        list3 = parentView.findViewById(R.id.list_3);
        list4 = parentView.findViewById(R.id.list_4);
    }

    @Override
    public void initData2() {
        super.initData2();
        //招标查询
        homeAdapter1 = new HomeAdapter(null);
        // Each row has five columns, and all four grids use the same span.
        list1.setLayoutManager(new GridLayoutManager(activity,5));
        list1.setAdapter(homeAdapter1);
        list1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are matched by their display name. If an item is renamed in
                // DataBaseProvider but its case label here is not changed, a tap on it falls
                // through to the default toast.
                String name = homeAdapter1.getData().get(position).getName();
                switch (name){
                    case "政企采购":
                        UIHelperKt.goExpandSearchPage(activity,SearchType.BID_PURCHASE);
                        break;
                    case "招标公告":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_TENDER_NOTICE);//招标公告
                        break;
                    case "中标查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_WIN);//中标查询
                        break;
                    case "业主委托":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_SUPPLY);//业主委托
                        break;
                    case "业绩查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ACHIEVEMENT);//业绩查询
                        break;
                    default:
                        ToastUtil.showToastCenter2(strTost,1000);
                }
            }
        });

        // The items are loaded only after the adapter is created and attached. setNewData replaces
        // the adapter's whole list rather than adding to it.
        getTenderList();
        //工程信息
        homeAdapter2 = new HomeAdapter(null);
        list2.setLayoutManager(new GridLayoutManager(activity,5));
        list2.setAdapter(homeAdapter2);

        // In this grid the data is loaded before the listener is added. That order is harmless,
        // because a tap can only land on items that are already shown.
        getProjectInformation();
        list2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseModuleItemEntity moduleItemEntity = homeAdapter2.getData().get(position);
                Log.e("name",moduleItemEntity.getName());
                switch (moduleItemEntity.getName()){
                    case "VIP项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_VIP);//VIP项目
                        break;

                    case "拟在建项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT);//拟在建项目
                        break;

                    case "PPP项目":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.PPP);//PPP项目
                        break;
                    default:
                        ToastUtil.showToastCenter2(strTost,1000);
                }
            }
        });
        //企业信息
        homeAdapter3 = new HomeAdapter(null);
        list3.setLayoutManager(new GridLayoutManager(activity,5));
        list3.setAdapter(homeAdapter3);

        list3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = homeAdapter3.getData().get(position).getName();
                switch (name){
                    case "建造师查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT_ENQUIRY);//建造师查询
                        break;
                    case "资质查询":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_INTELLIGENCE);//资质查询
                        break;
                    case "对手监控":
                        // Without a login the case breaks before navigating, so the tap does
                        // nothing and no toast appears either.
                        if(!isLogin()){
                            break;
                        }
                        UIHelperKt.goEnterpriseModule(activity, EnterpriseType.BID_OPPONENT,"");//对手监控
                        break;
                    case "经营异常":
                        UIHelperKt.goExpandSearchPage(activity, SearchType.BID_ABNORMAL);//经营异常
                        break;
                    case "企业查询":
                        // Unlike the other search entries, this call passes an extra empty-string
                        // argument.
                        UIHelperKt.goExpandSearchPage(activity, SearchType.ENTERPRISE_SEARCH,"");//企业查询
                        break;
                    default:
                        ToastUtil.showToastCenter2(strTost, 1000);
                }
            }
        });

        getEnterpriseInformation();
        //其他服务
        homeAdapter4 = new HomeAdapter(null);
        list4.setLayoutManager(new GridLayoutManager(activity,5));
        list4.setAdapter(homeAdapter4);
        list4.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = homeAdapter4.getData().get(position).getName();
                switch (name){
                    case "计算器":
                        // The calculator address comes from the init entity. When getHbCounter()
                        // is null or empty, as ObjectUtils.isEmpty decides, the fixed fallback
                        // address is used instead. getInitEntity() is called twice here, so it
                        // must return a non-null entity both times.
                        UIHelperKt.goWebViewPage(activity, "计算器", ObjectUtils.isEmpty(InitDataFactory.getInitEntity().getHbCounter())?"http://calculator.example:8086/":InitDataFactory.getInitEntity().getHbCounter());
                        break;
                    case "加入供应商":
                        // This uses the same login gate as the third grid. Without a login the tap
                        // is dropped and no message is shown.
                        if(!isLogin()){
                            break;
                        }
                        UIHelperKt.goHomeMorePage(activity, HomeType.JOIN_SUPPILE);
                        break;
                    case "鹰眼资讯":
                        // Unlike the supplier entry just above, this page opens without any login
                        // check.
                        UIHelperKt.goHomeMorePage(activity, HomeType.INFORMATION);
                        break;
                    default:
                        ToastUtil.showToastCenter2(strTost,1000);
                }
            }
        });
        getOtherServices();
    }

    /**
     * Each loader replaces its adapter's data with the matching DataBaseProvider list. The adapter
     * must be created first, or the call fails on a null field.
     */
    private void getTenderList(){
        homeAdapter1.setNewData(DataBaseProvider.getTenderList());
    }
    private void getProjectInformation(){
        homeAdapter2.setNewData(DataBaseProvider.getProjectInformation());
    }
    private void getEnterpriseInformation(){
        homeAdapter3.setNewData(DataBaseProvider.getEnterpriseInformation());
    }
    private void getOtherServices(){
        homeAdapter4.setNewData(DataBaseProvider.getOtherServices());
    }
}
