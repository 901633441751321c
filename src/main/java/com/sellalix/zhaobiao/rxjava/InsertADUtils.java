/*
 * Shows ads in RecyclerView lists and routes ad clicks to app pages. getAD and the header-view
 * insertAd both get an ADEntity through RxADInfo, which reads adCache or asks the server. That
 * work runs on the io scheduler, and the result is delivered on the main thread. getAD turns a
 * copy of the list's first item into an ad row at index 0, while the header variant adds a
 * separate header view showing the image. Clicks send a count request to the server and then call
 * showNoticePage, which maps the ad's jump-location text to a tab event or a page.
 */
package com.sellalix.zhaobiao.rxjava;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.bean.ADEntity;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class InsertADUtils {

    /**
     * Ads keyed by slot name. RxADInfo reads it and stores only entries whose status is 1. It is
     * static, so every list shares it, and it keeps its entries until onDestroy clears them.
     */
    public static HashMap<String, ADEntity> adCache = new HashMap<>();

    /**
     * 1.插入一条广告数据到列表第一条
     * @param adEntity  广告图数据
     * @param listView  列表View
     * @param adapter   列表适配器
     * @param tClass    item数据类型
     * @param <T>       item
     */
    public static <T extends BaseADEntity> void insertAdIntoAdapter(ADEntity adEntity, RecyclerView listView, BaseQuickAdapter<T, BaseViewHolder> adapter, Class<T> tClass){
        // Delegates to the private insertAd, which does nothing for a null adapter, an empty list
        // or a list whose first row is already an ad.
        insertAd(adEntity, listView, adapter, tClass);
    }

    /**
     * 2.列表全广告图效果，点击事件
     * @param activity      activity
     * @param listView      列表View
     * @param adapter       列表适配器
     * @param <T>           item，必须继承BaseADEntity，否则无效
     */
    public static <T extends BaseADEntity>void addOnItemTouchListener(final Activity activity, RecyclerView listView, final BaseQuickAdapter<T, BaseViewHolder> adapter){
        // The listener is added to the RecyclerView itself, so each call adds another one, and a
        // click is then handled once per added listener.
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes adapter.getData() directly. Rows not flagged as ads, or
                // flagged ones without an ADEntity, ignore the click.
                ADEntity adEntity = adapter.getData().get(position).getAdEntity();
                if (adapter.getData().get(position).getAD() && adEntity != null) {
                    // The click is counted before navigating, since showNoticePage finishes the
                    // activity for tab targets.
                    recordAdClick();
                    showNoticePage(activity, adEntity);
                }
            }
        });
    }

    /**
     * 3.记录广告图点击次数
     */
    public static void recordAdClick() {
        //在跳转的时候统计点击的广告图
        updateAdvertCount();
    }

    /**
     * 4.获取数据条广告图数据，正常使用数据存入 adapter 后面调用，用来给第一个数据设置广告图数据。
     * @param advertLocation    如：搜索页
     * @param recyclerView      列表View
     * @param adapter           列表适配器
     * @param tClass            item，必须继承BaseADEntity，否则无效
     */
    public static <T extends BaseADEntity>void getAD(String advertLocation, final RecyclerView recyclerView, final BaseQuickAdapter<T, BaseViewHolder> adapter, final Class<T> tClass){
        // RxADInfo runs on the io scheduler and its ad is delivered on the main thread, where the
        // adapter is changed. throttleFirst keeps only the first emission in each 1000 ms window.
        Observable.create(new RxADInfo(advertLocation))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventObserver<ADEntity>() {
                    @Override
                    public void onSuccess(ADEntity adEntity) {
                        // Call this after the page data is in the adapter. With an empty list
                        // nothing is inserted and the ad is dropped for this call, though a
                        // status-1 ad stays cached for the next call.
                        insertAdIntoAdapter(adEntity,recyclerView,adapter,tClass);
                    }

                    // A failed load leaves the list unchanged.
                    @Override
                    public void onFailed(String message) {

                    }
                });
    }

    /**
     * 5.获取数据条广告图数据，不同于方法4，插入到第一条，这里是插入头布局，和数据没有关系。
     * @param activity 页面
     * @param adapter   列表适配器
     * @param advertLocation    如：搜索页
     */
    public static void insertAd(final BaseActivity activity, final BaseQuickAdapter adapter, final String advertLocation) {
        // The header view is inflated up front but attached only in onSuccess, so a slot with no
        // ad adds no header. Each call inflates and adds its own view.
        final View view = activity.getLayoutInflater().inflate(R.layout.item_list_ad, null);
        Observable.create(new RxADInfo(advertLocation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventObserver<ADEntity>() {
                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onSuccess(final ADEntity adEntity) {
                        adapter.addHeaderView(view);
                        ImageView imageView = view.findViewById(R.id.iv_list_ad);
                        // Stretches the image to the header's bounds, whatever scale type the
                        // layout set.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY)
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideImageLoader.displayImage(activity, adEntity.getContent(), imageView);
                        view.setOnClickListener(clickedView -> {
                            // Counted under the advertLocation this header was loaded for.
                            JavaHttpRequest.addAdpositionidclicknum(advertLocation, new HttpCallback<String>() {
                                @Override
                                public void onSuccess(BaseResponse<String> response) {
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                }
                            });
                            // Navigation runs right after the count request is sent, without
                            // waiting for its response.
                            showNoticePage(activity, adEntity);
                        });
                    }
                });
    }


    /**
     * 清理广告图缓存
     */
    public static void onDestroy() {
        // Only the ad cache is cleared. Headers and ad rows already placed in adapters stay where
        // they are.
        if (adCache != null)
            adCache.clear();
    }

    /**
     * 根据广告图配置的跳转位置，跳转到对应页面
     */
    public static void showNoticePage(Activity mActivity, ADEntity adEntity) {
        // A null ad is ignored. A non-null ad needs a non-null jump location, since a switch on a
        // null String throws NullPointerException. Text that matches no case does nothing.
        if (adEntity == null) return;
        String url = adEntity.getImgJumpLocation();
        switch (url) {
            //*********** 导航菜单
            // 首页
            case "首页":
                // The four menu targets post a TabEvent with tab index 0 to 3 and finish this
                // activity. The other cases open a page and keep this activity.
                EventBus.getDefault().post(new TabEvent(0));
                mActivity.finish();
                break;
            // 企查列表页
            case "企业查询列表":
                EventBus.getDefault().post(new TabEvent(1));
                mActivity.finish();
                break;
            // 订阅列表页
            case "订阅列表页":
                // Only the subscription tab posts sticky. EventBus keeps the last sticky TabEvent
                // and delivers it to subscribers that register later.
                EventBus.getDefault().postSticky(new TabEvent(2));
                mActivity.finish();
                break;
            // 个人中心主界面
            case "个人中心主界面":
                EventBus.getDefault().post(new TabEvent(3));
                mActivity.finish();
                break;


            //************一级页面
            // 拟在建项目列表
            case "拟在建项目列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_BUILT);
                break;
            case "建造师查询列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_BUILT_ENQUIRY);
                break;
            case "资质查询列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_INTELLIGENCE);
                break;
            // vip查询列表页面
            case "VIP项目列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_VIP);
                break;

            // 采购类列表
            case "政企采购列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_PURCHASE);
                break;

            // 招标公告列表
            case "招标公告列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_TENDER_NOTICE);
                break;
            // 中标结果列表
            case "中标查询列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_WIN);
                break;
            // 经营异常列表
            case "经营异常列表页":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_ABNORMAL);
                break;
            // 供需集市
            case "供需集市":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_SUPPLY);
                break;

            // 企业查询
            case "企业查询列表页":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.ENTERPRISE_SEARCH, "");
                break;
            // 加入供应商
            case "加入供应商列表":
                UIHelperKt.goHomeMorePage(mActivity, HomeType.JOIN_SUPPILE);
                break;
            // 业绩查询列表
            case "业绩查询列表":
                UIHelperKt.goExpandSearchPage(mActivity, SearchType.BID_ACHIEVEMENT);
                break;
            // 对手监控
            case "对手监控列表":
                UIHelperKt.goEnterpriseModule(mActivity, EnterpriseType.BID_OPPONENT, "");
                break;
            // 加入供应商添加页
            case "加入供应商添加页":
                UIHelperKt.goEnterpriseModule(mActivity, EnterpriseType.FILLIN_SUPPLY, "");
                break;
            // 招投标 详情页
            case "zb_detail"://招投标
                UIHelperKt.goHomeMorePage(mActivity, HomeType.BID_DETAIL, "");
                break;
            // 添加订阅页
            case "添加订阅页":
                UIHelperKt.goHomeMorePage(mActivity, HomeType.ADD_SUBSCRIBE);
                break;

            // 开通会员页
            case "开通会员页":
                // The payment page gets the city from HomeFragment2 at click time.
                PayModel payModel = new PayModel(2);
                payModel.setCity(HomeFragment2.getCity());
                UIHelperKt.goPayPage(mActivity, payModel);
                break;

            //************二级页面
            // 用户信息页
            case "个人信息详情页":
                UIHelperKt.goUserPage(mActivity, UserType.USER_INFO);
                break;
            // Both user-info labels open the same USER_INFO page.
            case "基本信息页":
                UIHelperKt.goUserPage(mActivity, UserType.USER_INFO);
                break;
            // 登录页
            case "登录注册页":
                UIHelperKt.goUserPage(mActivity, UserType.USER_LOGIN);
                break;
            case "注册页":
                UIHelperKt.goUserPage(mActivity, UserType.USER_REGISTER);
                break;
            // 消息通知页
            case "消息通知页":
                UIHelperKt.goUserPage(mActivity, UserType.NOTICE);
                break;
            // 鹰眼资讯列表页
            case "鹰眼资讯列表页":
                UIHelperKt.goHomeMorePage(mActivity, HomeType.INFORMATION);
                break;
            // 签到页
            case "签到页":
                UIHelperKt.goUserPage(mActivity, UserType.SIGNIN);
                break;
            case "跳转外部链接":
                // External links take their address from getUrl(), not from the jump location that
                // selected this case.
                UIHelperKt.goWebViewPage(mActivity, adEntity.getUrl());
                break;
            //************end
        }

    }

    /**
     * 统计广告位点击次数
     */
    private static void updateAdvertCount() {
        // Every item click is counted under this fixed slot name, whichever list it came from. The
        // response and any failure are ignored.
        JavaHttpRequest.addAdpositionidclicknum("搜索页广告位", new HttpCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 替换item第一条数据
     * @param adEntity 广告图数据
     * @param listView 列表View
     * @param adapter 列表适配器
     * @param tClass item数据类型，不同页面不一样，必须继承父类
     * @param <T> 数据类型
     */
    private static <T extends BaseADEntity>
    void insertAd(ADEntity adEntity, final RecyclerView listView, BaseQuickAdapter<T, BaseViewHolder> adapter, Class<T> tClass) {
        // These guards keep at most one ad row. Nothing happens without an adapter, with no data,
        // or when row 0 is already an ad, so repeated calls do not stack ads.
        if (adapter == null) return;

        List<T> data = adapter.getData();
        if (data.isEmpty()) return;
        if (data.get(0).getAD()) return;

        // The ad row is built by copying the first item into tClass, flagging it and attaching the
        // ad, then inserting it ahead of the original. Example: rows [A, B] become [A-copy(ad), A,
        // B].
        BaseADEntity entity = JsonUtils.copyEntity(data.get(0), tClass);
        entity.setAD(true);
        entity.setAdEntity(adEntity);
        adapter.addData(0, (T) entity);
        // Scrolls back to the top 200 ms later so the new row is visible. postDelayed runs this on
        // the view's UI thread after the insertion.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(0);
            }
        }, 200);
    }

}
