/*
 * Shows a VIP purchase screen where the user picks areas and a price package, gets the first
 * usable red bag applied, and pays through the UnifyPay plugin when payType is "wxpay" or through
 * Alipay's PayTask otherwise. initData2 sets up both lists and starts three loads: the user
 * header, the nationwide prices kept in data, and a separate copy of the same price data kept in
 * data1, whose fourth entry stays readable as the experience price. Every change of area or
 * package rewrites priceId, total_price and original_price and then calls getRedBag, whose
 * callback subtracts the red bag through showSelectedTotal. creatOrder reads the shared fields
 * priceId, rid, payType and the adapters' selection flags to place the order, and payWithOrderId
 * passes the server's pay data to the chosen SDK. Payment results post a PaySEvent, and area lists
 * chosen elsewhere arrive as a PayCityEvent on the main thread.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.OrderEntity;
import com.sellalix.zhaobiao.bean.PackageListEntity;
import com.sellalix.zhaobiao.bean.PayAddressCityEntity;
import com.sellalix.zhaobiao.bean.PayCityEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.RedBadEntity;
import com.sellalix.zhaobiao.bean.SetMealEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.event.PayCityEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.user.adapter.SelectAreaAdapter;
import com.sellalix.zhaobiao.user.adapter.SetMealAdapter;
import com.sellalix.zhaobiao.utils.PayResult;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 购买vip
 */
public class PayVipFragment1 extends BaseFragment implements UnifyPayListener, View.OnClickListener {
    /**
     * total_price always shows "¥" followed by an amount; creatOrder strips only the first
     * character to send the number, so the prefix must stay a single character.
     */
    private TextView phone, time, save_price, total_price, openVip, wechat, alipay, experience_title, one_city;//微信、支付宝
    /**
     * tv_experience_price holds the bare experience amount with no prefix, because
     * showSelectedTotal parses it with Integer.parseInt and needs plain digits.
     */
    private TextView original_price, tv_experience_price;//原价
    /**
     * Holds one empty string per selected city; only its size is read, as the city count n in the
     * price rule base + oneCity × (n − 1).
     */
    private List<String> list;

    private RelativeLayout ll_redbag, ll_price;
    private LinearLayout ll_taocan;
    private RecyclerView recycle_city, setmealList;
    private SelectAreaAdapter selectAreaAdapter;

    /**
     * Backing list for selectAreaAdapter: index 0 is the "全国" entry, the last entry is a
     * CityEntity with type 1, and the chosen cities sit between them.
     */
    private List<CityEntity> addArea;
    private SetMealAdapter setMealAdapter;
    /**
     * data holds the nationwide price response after its fourth entry has been cut for the grid.
     * data1 is filled by its own request in getPrice1 and nothing in this file removes its
     * entries, so index 3 of its lists stays available for the experience price.
     */
    private SetMealEntity data = new SetMealEntity(), data1 = new SetMealEntity();//正常套餐
    private int index = 0;
    /**
     * Either "wxpay" or "alipay"; it is sent with the order and picks the branch in
     * payWithOrderId. The default matches the wechat view selected in initView.
     */
    private String payType = "wxpay";
    private PayModel payModel;
    /**
     * Id of the red bag applied to the order, or empty when getRedBag found none.
     */
    private String rid = "";
    /**
     * Amount of the applied red bag; the order's "priceMoney" parameter is a different value, read
     * from total_price.
     */
    private int priceMoney = 0;
    /**
     * Id of the package currently chosen; it is sent with the order and used by getRedBag to ask
     * which red bags apply.
     */
    private String priceId = "";
    private ImageView image_vip;

    /**
     * Stores the PayModel under the key "entity" that initArguments reads back. initData2 calls
     * payModel.getProvince() without a null check, so the fragment needs to be created here with a
     * non-null model.
     */
    public static PayVipFragment1 getInstance(PayModel entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        PayVipFragment1 fragment = new PayVipFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // With a null or empty bundle payModel stays null.
        if (ObjectUtils.isNotEmpty(bundle)) {
            payModel = (PayModel) bundle.getSerializable("entity");
        }
    }

    //设置vip页面
    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        phone = view.findViewById(R.id.phone);
        image_vip = view.findViewById(R.id.image_vip);
        time = view.findViewById(R.id.time);
        experience_title = view.findViewById(R.id.experience_title);
        tv_experience_price = view.findViewById(R.id.tv_experience_price);
        recycle_city = view.findViewById(R.id.recycle_city);
        ll_redbag = view.findViewById(R.id.ll_redbag);
        ll_price = view.findViewById(R.id.ll_price);
        ll_price.setOnClickListener(this);
        setmealList = view.findViewById(R.id.setmealList);
        save_price = view.findViewById(R.id.save_price);
        total_price = view.findViewById(R.id.total_price);
        original_price = view.findViewById(R.id.original_price);
        // Adds strike-through to the original price while keeping the view's other paint flags.
        original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        openVip = view.findViewById(R.id.openVip);
        wechat = view.findViewById(R.id.wechat);
        // Matches the default payType "wxpay"; the wechat and alipay cases in onClick keep both
        // selected flags and payType in step.
        wechat.setSelected(true);
        wechat.setOnClickListener(this);
        alipay = view.findViewById(R.id.alipay);
        alipay.setOnClickListener(this);
        view.findViewById(R.id.openVip).setOnClickListener(this);
        ll_taocan = view.findViewById(R.id.ll_taocan);
        one_city = view.findViewById(R.id.one_city);

    }


    /**
     * Collects the short names of the selected areas, joins them with commas, and posts the order
     * with payType, priceId, rid and the shown total. For example, selected entries "A" and "B"
     * send cities "A,B". On success the returned order id goes to payWithOrderId.
     */
    private void creatOrder() {//吊起微信或者支付宝支付
        Map<String, String> params = new HashMap<>();
        // payCityList is rebuilt from the area adapter's selection, replacing whatever it held
        // before, including the city set from payModel in initData2.
        payCityList = new ArrayList<>();
        for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
            if (selectAreaAdapter.getData().get(i).isSelect()) {
                payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
            }
        }
        sb = new StringBuffer();
        for (int i = 0; i < payCityList.size(); i++) {
            sb.append(payCityList.get(i));
            if (i != payCityList.size() - 1) {
                sb.append(",");
            }
        }
        params.put("cities", sb.toString());
        params.put("payType", payType);
        params.put("priceId", priceId);
        // substring(1) drops the leading "¥", so "¥88" sends "88". This is the displayed total,
        // which showSelectedTotal has already reduced by any red bag.
        params.put("priceMoney", total_price.getText().toString().substring(1));
        params.put("rid", rid);
        params.put("source", "android");
        LogUtils.e(params.toString());
        JavaHttpRequest.addCityOrder(params, new HttpCallback<OrderEntity>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity> response) {
                payWithOrderId(response.getObject().getOrderId());
            }
        });
    }

    /**
     * Lays out the area list as a wrapping flexbox and the packages as a grid, wires their tap
     * handlers, and applies single-city mode when payModel has a province. It then seeds the area
     * list and starts both price requests. The price callbacks use setMealAdapter and ll_price, so
     * both must exist before getPrice and getPrice1 run.
     */
    @Override
    public void initData2() {
        super.initData2();

        getUserData();

        selectAreaAdapter = new SelectAreaAdapter(null);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recycle_city.setLayoutManager(flexboxLayoutManager);
        recycle_city.setAdapter(selectAreaAdapter);


        // Both handlers below assume entry 0 of the area list is "全国", the order that getAreaData
        // and onMessageEvent set up.
        recycle_city.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityEntity cityEntity = selectAreaAdapter.getData().get(position);
                list = new ArrayList<>();
                payCityList = new ArrayList<>();
                // Tapping any other entry turns "全国" off and toggles the tapped one. Tapping "全国"
                // itself clears every other selection (else branch).
                if (!cityEntity.getShortName().equals("全国")) {
                    selectAreaAdapter.getData().get(0).setSelect(false);
                    cityEntity.setSelect(!cityEntity.isSelect());
                    // "全国" was just deselected, so this count includes only cities. Both lists are
                    // rebuilt from scratch on every tap.
                    for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
                        if (selectAreaAdapter.getData().get(i).isSelect()) {
                            payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
                            list.add("");
                        }
                    }
                    // No city left selected: the list falls back to "全国" and to the nationwide
                    // prices in data, which already lack the experience entry.
                    if (list.size() == 0) {
                        selectAreaAdapter.getData().get(0).setSelect(true);
                        setMealAdapter.setNewData(data.getPrices());
                        // When the experience panel is shown, it stays the chosen package and its
                        // values come from data1's nationwide entry 3. Otherwise grid entry 0
                        // becomes the clicked package.
                        if (ll_price.getVisibility() == View.VISIBLE) {
                            ll_price.setSelected(true);
                            experience_title.setText(data1.getPrices().get(3).getName());
                            tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
                            total_price.setText("¥" + tv_experience_price.getText().toString());
                            original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice());
                            priceId = data1.getPrices().get(3).getId() + "";
                        } else {
                            for (PackageListEntity entity : setMealAdapter.getData()) {
                                entity.setClick(false);
                            }
                            setMealAdapter.getData().get(0).setClick(true);
                            total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
                            original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice());
                            priceId = setMealAdapter.getData().get(0).getId() + "";
                        }
                        getRedBag();
                    } else {
                        // City prices are fetched again on each change, so the scaling below
                        // always starts from base amounts and never adds to amounts that were
                        // already scaled.
                        JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
                            @Override
                            public void onSuccess(BaseResponse<SetMealEntity> response) {
                                SetMealEntity cityEntity = response.getObject();
                                // The grid shows three packages. A fourth entry is the experience
                                // price, so it is dropped here and read from data1 instead.
                                if (cityEntity.getCityPrices().size() == 4) {
                                    cityEntity.getCityPrices().remove(3);
                                }
                                setMealAdapter.setNewData(cityEntity.getCityPrices());
                                for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                    // Each package becomes base + oneCity × (n − 1) with n =
                                    // list.size(). For example, a base of 300, a per-city amount
                                    // of 100 and three cities give 300 + 100 × 2 = 500, and a
                                    // single city keeps the base.
                                    setMealAdapter.getData().get(i).setDiscountPrice(cityEntity.getCityPrices().get(i).getDiscountPrice() + cityEntity.getOneCityPrices().getDiscountPrice() * (list.size() - 1));
                                }
                                // The experience price follows the same rule using data1's city
                                // entry 3, and it is updated even when the panel is hidden.
                                tv_experience_price.setText((data1.getCityPrices().get(3).getDiscountPrice() + data1.getOneCityPrices().getDiscountPrice() * (list.size() - 1)) + "");
                                if (ll_price.getVisibility() == View.VISIBLE) {
                                    ll_price.setSelected(true);
                                    total_price.setText("¥" + tv_experience_price.getText().toString());
                                    original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice());
                                    priceId = data1.getCityPrices().get(3).getId() + "";
                                } else {
                                    // The loop writes the totals from whichever entry is flagged
                                    // clicked; priceId is taken from entry 0.
                                    setMealAdapter.getData().get(0).setClick(true);

                                    for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                        if (setMealAdapter.getData().get(i).isClick()) {

                                            total_price.setText("¥" + setMealAdapter.getData().get(i).getDiscountPrice());
                                            original_price.setText("¥" + setMealAdapter.getData().get(i).getOriginalPrice());
                                        }
                                    }
                                    priceId = setMealAdapter.getData().get(0).getId() + "";
                                }
                                getRedBag();
                            }
                        });
                    }
                } else {
                    // Clears every entry except index 0, then selects "全国" and restores the
                    // nationwide packages.
                    for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
                        if (i != 0) {
                            selectAreaAdapter.getData().get(i).setSelect(false);
                        }
                    }
                    selectAreaAdapter.getData().get(0).setSelect(true);
                    setMealAdapter.setNewData(data.getPrices());
                    if (ll_price.getVisibility() == View.VISIBLE) {
                        ll_price.setSelected(true);
                        for (PackageListEntity entity : setMealAdapter.getData()) {
                            entity.setClick(false);
                        }
                        experience_title.setText(data1.getPrices().get(3).getName());
                        tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
                        total_price.setText("¥" + tv_experience_price.getText().toString());
                        original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice());
                        priceId = data1.getPrices().get(3).getId() + "";
                    } else {
                        for (PackageListEntity entity : setMealAdapter.getData()) {
                            entity.setClick(false);
                        }
                        setMealAdapter.getData().get(0).setClick(true);
                        total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
                        original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice());
                        priceId = setMealAdapter.getData().get(0).getId() + "";
                    }
                    getRedBag();
                }
                // Selection flags were changed in place on the entities, so the whole list is
                // refreshed.
                selectAreaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped city, then counts the remaining selected entries. "全国" is
                // skipped by name here because, unlike in the tap handler, it may still be
                // selected.
                if (view.getId() == R.id.del_city) {
                    CityEntity cityEntity = selectAreaAdapter.getData().get(position);
                    selectAreaAdapter.getData().remove(cityEntity);
                    payCityList = new ArrayList<>();
                    list = new ArrayList<>();
                    for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
                        if (selectAreaAdapter.getData().get(i).isSelect() && !selectAreaAdapter.getData().get(i).getShortName().equals("全国")) {
                            payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
                            list.add("");
                        }
                    }
                    // The same fallback and city-price path as a tap, applied to what is left
                    // after the removal.
                    if (list.size() == 0) {
                        selectAreaAdapter.getData().get(0).setSelect(true);
                        setMealAdapter.setNewData(data.getPrices());
                        if (ll_price.getVisibility() == View.VISIBLE) {
                            ll_price.setSelected(true);
                            experience_title.setText(data1.getPrices().get(3).getName());
                            tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
                            total_price.setText("¥" + tv_experience_price.getText().toString());
                            original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice());
                            priceId = data1.getPrices().get(3).getId() + "";
                        } else {
                            for (PackageListEntity entity : setMealAdapter.getData()) {
                                entity.setClick(false);
                            }
                            setMealAdapter.getData().get(0).setClick(true);
                            total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
                            original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice());
                            priceId = setMealAdapter.getData().get(0).getId() + "";
                        }
                        getRedBag();
                    } else {
                        JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
                            @Override
                            public void onSuccess(BaseResponse<SetMealEntity> response) {
                                SetMealEntity cityEntity = response.getObject();
                                if (cityEntity.getCityPrices().size() == 4) {
                                    cityEntity.getCityPrices().remove(3);
                                }
                                setMealAdapter.setNewData(cityEntity.getCityPrices());
                                for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                    setMealAdapter.getData().get(i).setDiscountPrice(cityEntity.getCityPrices().get(i).getDiscountPrice() + cityEntity.getOneCityPrices().getDiscountPrice() * (list.size() - 1));
                                }
                                tv_experience_price.setText((data1.getCityPrices().get(3).getDiscountPrice() + data1.getOneCityPrices().getDiscountPrice() * (list.size() - 1)) + "");
                                if (ll_price.getVisibility() == View.VISIBLE) {
                                    ll_price.setSelected(true);
                                    total_price.setText("¥" + tv_experience_price.getText().toString());
                                    original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice());
                                    priceId = data1.getCityPrices().get(3).getId() + "";
                                } else {
                                    setMealAdapter.getData().get(0).setClick(true);

                                    for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                        if (setMealAdapter.getData().get(i).isClick()) {

                                            total_price.setText("¥" + setMealAdapter.getData().get(i).getDiscountPrice());
                                            original_price.setText("¥" + setMealAdapter.getData().get(i).getOriginalPrice());
                                        }
                                    }
                                    priceId = setMealAdapter.getData().get(0).getId() + "";
                                }
                                getRedBag();
                                // The refresh inside the callback redraws the list again once the
                                // new prices are in.
                                selectAreaAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    selectAreaAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.item_add) {
                    // "全国" is stripped from payCityList so the dialog receives only city names;
                    // the server's city list is filtered the same way below.
                    if (ObjectUtils.isNotEmpty(payCityList) && payCityList.size() != 0) {
                        Iterator<String> iterator = payCityList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().equals("全国")) {
                                iterator.remove();
                            }
                        }
                    }
                    JavaHttpRequest.getCitys(new HttpCallback<CityEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<CityEntity> response) {
                            List<CityEntity> list = response.getList();
                            List<CityEntity> citys = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (!list.get(i).getShortName().equals("全国")) {
                                    citys.add(list.get(i));
                                }
                            }
                            // showCityDialog receives the full list of offered cities and the
                            // current selection.
                            PayAddressCityEntity payAddressCityEntity = new PayAddressCityEntity(citys);
                            PayCityEntity cityEntity = new PayCityEntity(payCityList);
                            UIHelperKt.showCityDialog(activity, payAddressCityEntity, cityEntity);
                        }
                    });
                }
            }
        });

        // Three columns, matching the three packages left after the experience entry is removed.
        setMealAdapter = new SetMealAdapter(null);
        setmealList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        setmealList.setAdapter(setMealAdapter);
        setmealList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a grid package deselects the experience panel, so showSelectedTotal
                // reads the clicked grid entry instead of the panel.
                ll_price.setSelected(false);
                for (PackageListEntity entity : setMealAdapter.getData()) {
                    entity.setClick(false);
                }
                // priceId must be set before getRedBag, which sends it in the request.
                priceId = setMealAdapter.getData().get(position).getId() + "";
                getRedBag();
                setMealAdapter.getData().get(position).setClick(true);
                total_price.setText("¥" + setMealAdapter.getData().get(position).getDiscountPrice());
                original_price.setText("¥" + setMealAdapter.getData().get(position).getOriginalPrice());
                setMealAdapter.notifyDataSetChanged();
                // index records the last tapped grid position.
                index = position;
            }
        });
        // A non-empty province switches to single-city mode: the package section is hidden, only
        // that city is shown, and getPrice1 later makes the one-city price the total.
        if (!payModel.getProvince().equals("")) {//如果为地方直接进入的 则直接显示 仅选择当前城市
            ll_taocan.setVisibility(View.GONE);
            one_city.setText(payModel.getCity());
            one_city.setVisibility(View.VISIBLE);
            payCityList = new ArrayList<>();
            payCityList.add(payModel.getCity());
        }
        // getPrice and getPrice1 both write priceId and the totals in their callbacks, so the
        // shown values are the ones from whichever response is handled last.
        getAreaData();
        getPrice();
        getPrice1();
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * fragment. The Alipay worker thread posts its raw result string here, so the toasts and
     * EventBus posts run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus is read from the parsed result. "9000" refreshes the user
                    // data and posts PaySEvent("1"); every other status, listed or not, shows its
                    // own text and posts PaySEvent("-1").
                    PayResult payResult = new PayResult(((String) msg.obj));
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_success));
                        getUserData();
                        EventBus.getDefault().post(new PaySEvent("1"));
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_in));
                            EventBus.getDefault().post(new PaySEvent("-1"));
                        } else {
                            // 其他资源都为支付失败
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_fial));
                                EventBus.getDefault().post(new PaySEvent("-1"));
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_cancel_fial));
                                EventBus.getDefault().post(new PaySEvent("-1"));
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_network_fial));
                                EventBus.getDefault().post(new PaySEvent("-1"));
                            } else if (TextUtils.equals(resultStatus, "6004")) {
                                ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_handle_fial));
                                EventBus.getDefault().post(new PaySEvent("-1"));
                            } else {
                                ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_other_fial));
                                EventBus.getDefault().post(new PaySEvent("-1"));
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Seeds the list with a selected "全国" entry at index 0 and a trailing CityEntity of type 1;
     * the tap handlers depend on this order.
     */
    private void getAreaData() {//默认选中全国
        addArea = new ArrayList<>();
        CityEntity cityEntity1 = new CityEntity();

        addArea.add(0, new CityEntity("全国", true));
        cityEntity1.setType(1);
        addArea.add(cityEntity1);
        selectAreaAdapter.setNewData(addArea);
    }

    /**
     * Loads the nationwide prices into data. When vipTime is "0" and isBuy is 0, the fourth price
     * becomes the selected experience panel and is removed from the grid list, which is then shown
     * with nothing clicked. Otherwise the panel is hidden, a fourth entry if present is dropped,
     * and grid entry 0 is clicked.
     */
    private void getPrice() {//价格
        JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
            @Override
            public void onSuccess(BaseResponse<SetMealEntity> response) {
                data = response.getObject();
                if (ObjectUtils.isNotEmpty(data.getPrices()) && data.getPrices().size() > 2) {
                    if (data.getVipTime().equals("0") && data.getIsBuy() == 0) {//没有期限，显示体验价格
                        ll_price.setVisibility(View.VISIBLE);
                        ll_price.setSelected(true);
                        experience_title.setText(data.getPrices().get(3).getName());
                        tv_experience_price.setText(data.getPrices().get(3).getDiscountPrice() + "");
                        total_price.setText("¥" + tv_experience_price.getText().toString());
                        original_price.setText("¥" + data.getPrices().get(3).getOriginalPrice());
                        priceId = data.getPrices().get(3).getId() + "";
                        // The entry is removed only after its name, prices and id have been copied
                        // to the panel.
                        data.getPrices().remove(3);
                        setMealAdapter.setNewData(data.getPrices());
                        for (PackageListEntity entity : setMealAdapter.getData()) {
                            entity.setClick(false);
                        }
                    } else {
                        ll_price.setVisibility(View.GONE);
                        if (data.getPrices().size() > 3) {
                            data.getPrices().remove(3);
                        }
                        setMealAdapter.setNewData(data.getPrices());
                        setMealAdapter.getData().get(0).setClick(true);
                        setMealAdapter.notifyDataSetChanged();
                    }
                }
                // When the panel is not the selection, the totals and priceId come from grid entry
                // 0.
                if (!ll_price.isSelected()) {
                    total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
                    original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice());
                    priceId = setMealAdapter.getData().get(0).getId() + "";
                }
                // getRedBag runs in both cases so the red bag lookup uses the final priceId.
                getRedBag();
            }
        });
    }

    /**
     * Keeps an untrimmed copy of the price response in data1 for later experience-price lookups.
     * In single-city mode it also makes the one-city price the chosen package, overwriting priceId
     * and both totals.
     */
    private void getPrice1() {
        JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
            @Override
            public void onSuccess(BaseResponse<SetMealEntity> response) {
                data1 = response.getObject();
                if (!payModel.getProvince().equals("")) {
                    priceId = data1.getOneCityPrices().getId() + "";
                    total_price.setText("¥" + data1.getOneCityPrices().getDiscountPrice());
                    original_price.setText("¥" + data1.getOneCityPrices().getOriginalPrice());
                }
            }
        });
    }

    /**
     * Asks which red bags apply to the current priceId and uses only the first one returned: its
     * id goes to rid for the order and its amount is shown as saved. With none, rid is cleared,
     * the red bag row is hidden and the undiscounted total is restored.
     */
    private void getRedBag() {//获取可用红包
        JavaHttpRequest.redBagsCanUsed(priceId, new HttpCallback<RedBadEntity>() {
            @Override
            public void onSuccess(BaseResponse<RedBadEntity> response) {
                List<RedBadEntity> list = response.getList();

                if (ObjectUtils.isNotEmpty(list) && list.size() != 0) {
                    // The total is the selected package minus the first usable red bag. For
                    // example, 98 - 10 gives "¥88" and "已节省10元".
                    showSelectedTotal(list.get(0).getMoney());
                    ll_redbag.setVisibility(View.VISIBLE);
                    priceMoney = list.get(0).getMoney();
                    save_price.setText("已节省" + priceMoney + "元");
                    rid = list.get(0).getId() + "";
                } else {
                    ll_redbag.setVisibility(View.GONE);
                    rid = "";
                    showSelectedTotal(0);
                }
            }
        });
    }

    /**
     * Recomputes the total from the current selection rather than from total_price, so calling it
     * again never subtracts a red bag twice. The panel counts only when it is both visible and
     * selected. Otherwise the clicked grid entry is used, and with no clicked entry total_price is
     * left as it was.
     */
    private void showSelectedTotal(int money) {
        if (ll_price.getVisibility() == View.VISIBLE && ll_price.isSelected()) {
            // For an experience text of "50" and a red bag of 10 this shows "¥40".
            total_price.setText("¥" + (Integer.parseInt(tv_experience_price.getText().toString()) - money));
        } else {
            for (PackageListEntity entity : setMealAdapter.getData()) {
                if (entity.isClick()) {
                    total_price.setText("¥" + (entity.getDiscountPrice() - money));
                }
            }
        }
    }

    /**
     * Buffer for the comma-joined city names, rebuilt on each creatOrder.
     */
    private StringBuffer sb;

    /**
     * Short names of the chosen areas, written by creatOrder, both area handlers, the single-city
     * setup and onMessageEvent.
     */
    private List<String> payCityList;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                removeSelf();
                break;
            }
            case R.id.wechat: {
                wechat.setSelected(true);
                alipay.setSelected(false);
                payType = "wxpay";
                break;
            }
            case R.id.alipay: {
                wechat.setSelected(false);
                alipay.setSelected(true);
                payType = "alipay";
                break;
            }
            // Places the order with the current selections; see creatOrder.
            case R.id.openVip: {//吊起微信或者支付宝
                creatOrder();
                break;
            }
            case R.id.ll_price: {//选中体验价格
                ll_price.setSelected(true);
                // The experience title shows which set the panel came from: a title containing
                // "全国" uses data1's nationwide entry 3, any other title uses its city entry 3. The
                // total is copied from tv_experience_price, which may already include extra-city
                // amounts.
                if (experience_title.getText().toString().contains("全国")) {
                    priceId = data1.getPrices().get(3).getId() + "";
                    total_price.setText("¥" + tv_experience_price.getText().toString());
                    original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice());
                } else {
                    priceId = data1.getCityPrices().get(3).getId() + "";
                    total_price.setText("¥" + tv_experience_price.getText().toString());
                    original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice());
                }
                getRedBag();
                for (PackageListEntity entity : setMealAdapter.getData()) {
                    entity.setClick(false);
                }
                setMealAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces the area list with the event's cities, each selected, keeps "全国" at index 0 (adding
     * it unselected if missing) and appends the type-1 entry. If only those two entries remain,
     * "全国" is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayCityEvent event) {
        payCityList = event.getList();
        addArea = new ArrayList<>();
        for (int i = 0; i < payCityList.size(); i++) {
            CityEntity entity = new CityEntity(payCityList.get(i), true);
            addArea.add(entity);
        }
        if (addArea.isEmpty() || !(addArea.get(0).getShortName().equals("全国"))) {
            addArea.add(0, new CityEntity("全国", false));
        }
        CityEntity entity1 = new CityEntity();
        entity1.setType(1);
        addArea.add(entity1);
        if (addArea.size() == 2) {
            addArea.get(0).setSelect(true);
        }
        selectAreaAdapter.setNewData(addArea);

        selectAreaAdapter.notifyDataSetChanged();
        // City prices are fetched fresh and scaled by payCityList.size(), using the same base +
        // oneCity × (n − 1) rule as the tap handlers.
        JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
            @Override
            public void onSuccess(BaseResponse<SetMealEntity> response) {
                SetMealEntity cityEntity = response.getObject();
                if (ObjectUtils.isNotEmpty(cityEntity.getCityPrices()) && cityEntity.getCityPrices().size() > 2) {
                    if (cityEntity.getVipTime().equals("0") && cityEntity.getIsBuy() == 0) {//没有期限，显示体验价格
                        ll_price.setVisibility(View.VISIBLE);
                        ll_price.setSelected(true);
                        experience_title.setText(cityEntity.getCityPrices().get(3).getName());
                        priceId = cityEntity.getCityPrices().get(3).getId() + "";
                        tv_experience_price.setText(cityEntity.getCityPrices().get(3).getDiscountPrice() + "");
                        // With an empty city list the callback stops here: the panel shows the
                        // unscaled experience price and priceId, while total_price, the grid and
                        // the red bag stay as they were.
                        if (payCityList.size() == 0) {
                            return;
                        }
                        // One city keeps the base experience price; each extra city adds the
                        // per-city amount, so 50 + 20 × 2 = 90 for three cities.
                        if (payCityList.size() > 1) {
                            tv_experience_price.setText((cityEntity.getCityPrices().get(3).getDiscountPrice() + cityEntity.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1)) + "");
                        }
                        total_price.setText("¥" + tv_experience_price.getText().toString());
                        original_price.setText("¥" + cityEntity.getCityPrices().get(3).getOriginalPrice());
                        // The experience entry is cut from the grid list only after its values
                        // have been read.
                        cityEntity.getCityPrices().remove(3);
                        setMealAdapter.setNewData(cityEntity.getCityPrices());
                        for (PackageListEntity entity : setMealAdapter.getData()) {
                            entity.setClick(false);
                        }
                        if (payCityList.size() > 1) {
                            for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                // The adapter was just given the unscaled list, so this adds the
                                // per-city amount to base values exactly once.
                                setMealAdapter.getData().get(i).setDiscountPrice(setMealAdapter.getData().get(i).getDiscountPrice() + cityEntity.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1));
                            }
                        }

                    } else {
                        ll_price.setVisibility(View.GONE);
                        if (cityEntity.getCityPrices().size() > 3) {
                            cityEntity.getCityPrices().remove(3);
                        }
                        setMealAdapter.setNewData(cityEntity.getCityPrices());
                        setMealAdapter.getData().get(0).setClick(true);
                        // Here the early return comes after the grid has been replaced, so with no
                        // cities the grid shows base prices with entry 0 clicked, while the totals
                        // stay unchanged.
                        if (payCityList.size() == 0) {
                            return;
                        }
                        if (payCityList.size() > 1) {
                            for (int i = 0; i < setMealAdapter.getData().size(); i++) {
                                setMealAdapter.getData().get(i).setDiscountPrice(setMealAdapter.getData().get(i).getDiscountPrice() + cityEntity.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1));
                            }
                        }

                        total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
                        original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice());
                        priceId = setMealAdapter.getData().get(0).getId() + "";
                    }
                    getRedBag();
                    setMealAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fills the header from the user record: phone, an expiry line or a not-yet-member line, and
     * the group VIP badge.
     */
    private void getUserData() {//获取用户信息
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                phone.setText(userEntity.getPhone());
                if (ObjectUtils.isNotEmpty(userEntity.getLastDueToVipTime()) && !userEntity.getLastDueToVipTime().equals("")) {
                    time.setText("有效期至" + userEntity.getLastDueToVipTime());
                } else {
                    time.setText("您还未开通鹰眼通会员");
                }
                //集团vip显示
                int time = (int) (System.currentTimeMillis() / 1000);
                int enterpriseTime = userEntity.getEnterpriseTime();
                if (enterpriseTime != 0) {
                    if (time < enterpriseTime) {
                        image_vip.setVisibility(View.VISIBLE);
                    } else {
                        image_vip.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Asks the server for pay data for the order, then hands it to the SDK chosen by payType. Only
     * the success callbacks are handled here.
     */
    private void payWithOrderId(String orderId) {
        if (payType.equals("wxpay")) {
            JavaHttpRequest.getWxPay(orderId, new SimpleCallback() {
                @Override
                public void onSuccess(SimpleResponseEntity simpleEntity) {
                    LogUtils.e("全民付：" + simpleEntity.getData());
                    UnifyPayRequest request = new UnifyPayRequest();
                    // The server's data string is passed to the plugin unchanged; onResult in this
                    // class implements that plugin's result listener.
                    request.payChannel = "01";
                    request.payData = simpleEntity.getData();
                    UnifyPayPlugin.getInstance(activity).sendPayRequest(request);
                }
            });
        } else {
            JavaHttpRequest.getAliPay(orderId, new SimpleCallback() {
                @Override
                public void onSuccess(SimpleResponseEntity simpleEntity) {
                    String payInfo = simpleEntity.getData();
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread.
                    // Its result string is posted to mHandler with what = SDK_PAY_FLAG, since
                    // views may only be touched on the handler's thread.
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(activity);
                        String result = alipay.pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            });

        }
    }

    /**
     * Message code that mHandler handles as an Alipay result; it ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payvip;
    }

    /**
     * Only code "0000" is acted on: it refreshes the user data, shows the success text and posts
     * PaySEvent("1"). Any other code is only logged.
     */
    @Override
    public void onResult(String s, String s1) {//全民付回调结果
        LogUtils.e(s);
        if (s.equals("0000")) {
            getUserData();
            ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_success));
            EventBus.getDefault().post(new PaySEvent("1"));
        }
    }

    /**
     * The check avoids EventBus's exception on registering the same subscriber twice; onDestroy
     * undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reloads the header each time the fragment resumes, so the expiry line reflects payments made
     * while it was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }

    /**
     * Unregisters the subscriber added in onCreate, so PayCityEvent is no longer delivered after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
