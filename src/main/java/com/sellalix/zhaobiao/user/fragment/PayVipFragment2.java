/*
 * Drives the VIP purchase screen: it loads package prices from the server, lets the user pick
 * cities or the "全国" entry, applies the first usable red bag, then creates an order and pays
 * through UnifyPayPlugin ("wxpay") or the Alipay PayTask. Price state is shared through fields:
 * priceId, total_price and rid are rewritten by each selection path and read by getRedBag and
 * creatOrder. The flow runs initView, then initData2, which builds both adapters before
 * getAreaData, getPrice and getPrice1 fill them. PayCityEvent rebuilds the city rows, and payment
 * results come back through mHandler or onResult, which post PaySEvent.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.PayResult;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayVipFragment2 extends BaseFragment implements UnifyPayListener, View.OnClickListener {

	private FrameLayout ll_geren;
	private FrameLayout ll_qiye;
	private TextView phone;
	private ImageView image_vip;
	private TextView time;
	private TextView experience_title;
	private TextView tv_experience_price;
	private RecyclerView recycle_city;
	private RelativeLayout ll_redbag;
	/**
	 * Price data from getPrice; its prices list loses entry 3 when the trial card is shown, so the
	 * grid only holds the remaining packages.
	 */
	private SetMealEntity data = new SetMealEntity();
	/**
	 * Price data from getPrice1, kept with all entries, which is why the trial-card paths read
	 * index 3 from here rather than from data.
	 */
	private SetMealEntity data1 = new SetMealEntity();
	private SelectAreaAdapter selectAreaAdapter;
	/**
	 * Only its size is read: one empty string is added per selected city, so size() is the city
	 * count used in the surcharge formula.
	 */
	private List<String> list;
	private int index = 0;
	private RelativeLayout ll_price;
	private RecyclerView setmealList;
	private SetMealAdapter setMealAdapter;
	private TextView save_price;
	private TextView total_price;
	private TextView original_price;
	private TextView openVip;
	/**
	 * Either "wxpay" or "alipay"; it is sent as the order's payType and chooses the branch in
	 * pay(). The default matches wechat being preselected in initView.
	 */
	private String payType = "wxpay";
	private TextView wechat;
	private TextView alipay;
	private PayModel payModel;
	/**
	 * Rows of the area selector: "全国" first, then any chosen cities, and a CityEntity with type 1
	 * last.
	 */
	private List<CityEntity> addArea;
	/**
	 * Short names sent as the comma-joined "cities" order field; null or empty makes creatOrder
	 * rebuild it from the selected rows.
	 */
	private List<String> payCityList;
	private RelativeLayout ll_geren_qiye;
	private LinearLayout ll_taocan;
	private TextView one_city;
	/**
	 * Id of the red bag applied to the order; getRedBag resets it to "" when none is usable.
	 */
	private String rid = "";
	private int priceMoney = 0;
	/**
	 * Id of the package or trial card currently priced; it is sent with the order and used as the
	 * key for the red bag lookup.
	 */
	private String priceId = "";
	private static final int SDK_PAY_FLAG = 1;
	private StringBuffer sb;
	private ImageView im_hot;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG:
					// The SDK's raw result string is parsed and only its status code picks the
					// branch; every branch except the "9000" one posts PaySEvent("-1").
					PayResult payResult = new PayResult((String) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_success));
						// Reloads the user so the expiry text and VIP badge reflect the new
						// membership; PaySEvent("1") marks success for listeners.
						getUserData();
						EventBus.getDefault().post(new PaySEvent("1"));
					} else if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_in));
						EventBus.getDefault().post(new PaySEvent("-1"));
					} else if (TextUtils.equals(resultStatus, "4000")) {
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_fial));
						EventBus.getDefault().post(new PaySEvent("-1"));
					} else if (TextUtils.equals(resultStatus, "6001")) {
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_cancel_fial));
						EventBus.getDefault().post(new PaySEvent("-1"));
					} else if (TextUtils.equals(resultStatus, "6002")) {
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_network_fial));
						EventBus.getDefault().post(new PaySEvent("-1"));
					} else if (TextUtils.equals(resultStatus, "6004")) {
						// 支付结果未知，有可能已经支付成功，请查询商户订单列表中订单的支付状态
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_handle_fial));
						EventBus.getDefault().post(new PaySEvent("-1"));
					} else {
						// Any status not listed above falls through to the generic failure toast.
						ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_other_fial));
						EventBus.getDefault().post(new PaySEvent("-1"));
					}
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void initArguments(Bundle arguments) {
		super.initArguments(arguments);
		// payModel is read under the same "entity" key that getInstance writes; getPrice and
		// getPrice1 read its province, so the arguments must carry it.
		if (ObjectUtils.isNotEmpty(arguments)) {
			payModel = (PayModel) arguments.getSerializable("entity");
		}
	}

	/**
	 * Builds the order parameters from the current selection and, once the server returns an order
	 * id, hands it to pay().
	 */
	private void creatOrder() {
		Map<String, String> map = new HashMap<>();
		// When no city list was set by a click or event, the selected rows are used, so with only
		// "全国" selected the order carries "全国".
		if (ObjectUtils.isEmpty(payCityList)) {
			payCityList = new ArrayList<>();
			for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
				if (selectAreaAdapter.getData().get(i).isSelect()) {
					payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
				}
			}
		}
		// Joins names with commas and no trailing separator: ["A","B","C"] gives "A,B,C".
		sb = new StringBuffer();
		for (int i = 0; i < payCityList.size(); i++) {
			sb.append(payCityList.get(i));
			if (i != payCityList.size() - 1) {
				sb.append(",");
			}

		}

		map.put("cities", sb.toString());
		map.put("payType", payType);
		map.put("priceId", priceId);
		// Drops the leading "¥" of the displayed total, so the amount sent already includes any
		// red bag deduction: "¥250" becomes "250".
		map.put("priceMoney", total_price.getText().toString().substring(1));
		map.put("rid", rid);
		map.put("source", "android");
		LogUtils.e(map.toString());
		JavaHttpRequest.addCityOrder(map, new HttpCallback<OrderEntity>() {
			@Override
			public void onSuccess(BaseResponse<OrderEntity> simpleEntity) {
				pay(simpleEntity.getObject().getOrderId());
			}
		});
	}

	/**
	 * For "wxpay" the server's pay data goes to UnifyPayPlugin and the result arrives in onResult;
	 * for "alipay" the order string goes to PayTask and the result arrives in mHandler.
	 */
	private void pay(String orderId){
		if (payType.equals("wxpay")){
			JavaHttpRequest.getWxPay(orderId, new SimpleCallback() {
				@Override
				public void onSuccess(SimpleResponseEntity simpleEntity) {
					LogUtils.e("全民付："+simpleEntity.getData());
					UnifyPayRequest msg = new UnifyPayRequest();
					// Channel code is passed as given; the pay data comes unchanged from the
					// getWxPay response.
					msg.payChannel = "01";
					msg.payData = simpleEntity.getData();
					UnifyPayPlugin.getInstance(activity).sendPayRequest(msg);
				}
			});
		}else {
			JavaHttpRequest.getAliPay(orderId, new SimpleCallback() {
				@Override
				public void onSuccess(SimpleResponseEntity simpleEntity) {
					String orderInfo = simpleEntity.getData();
					// PayTask.pay blocks until the payment UI finishes, so it runs on its own
					// thread and reports back through a Message with SDK_PAY_FLAG.
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							// 构造PayTask 对象
							PayTask alipay = new PayTask(activity);
							// 调用支付接口，获取支付结果
							String pay = alipay.pay(orderInfo, true);

							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = pay;
							mHandler.sendMessage(msg);
						}
					};
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
			});
		}


	}

	/**
	 * Resets the selector to two rows: a selected "全国" entry and the type-1 row, which is the
	 * state the click handlers fall back to when no city is chosen.
	 */
	private void getAreaData() {
		addArea = new ArrayList<>();
		CityEntity cityEntity = null;
		cityEntity = new CityEntity();
		addArea.add(0, new CityEntity("全国", true));
		cityEntity.setType(1);
		addArea.add(cityEntity);
		selectAreaAdapter.setNewData(addArea);
	}

	/**
	 * Creates the fragment with the PayModel stored under "entity" for initArguments to read.
	 */
	public static PayVipFragment2 getInstance(PayModel entity) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("entity", entity);
		PayVipFragment2 fragment = new PayVipFragment2();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Loads package prices; the trial card appears only when vipTime is "0" and isBuy is 0,
	 * otherwise the first package is preselected.
	 */
	private void getPrice() {
		JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
			@Override
			public void onSuccess(BaseResponse<SetMealEntity> simpleEntity) {
				data = simpleEntity.getObject();
				if (ObjectUtils.isNotEmpty(data.getPrices()) &&
						data.getPrices().size() > 2) {
					if (data.getVipTime().equals("0") && data.getIsBuy() == 0) {
						ll_price.setVisibility(View.VISIBLE);
						ll_price.setSelected(true);
						experience_title.setText(data.getPrices().get(3).getName());
						tv_experience_price.setText(data.getPrices().get(3).getDiscountPrice() + "");
						original_price.setText("¥" + data.getPrices().get(3).getOriginalPrice() + "");
						priceId = data.getPrices().get(3).getId() + "";
						data.getPrices().remove(3);
						setMealAdapter.setNewData(data.getPrices());
						for (PackageListEntity item : setMealAdapter.getData()) {
							item.setClick(false);
						}

					} else {
						ll_price.setVisibility(View.GONE);
						// Outside trial mode entry 3 is dropped only if it exists, so the grid
						// shows at most three packages.
						if (data.getPrices().size() > 3) {
							data.getPrices().remove(3);
						}
						setMealAdapter.setNewData(data.getPrices());
						setMealAdapter.getData().get(0).setClick(true);
						setMealAdapter.notifyDataSetChanged();

					}
				}
				// The total follows whichever is selected: the trial price when the card is
				// visible, else package 0 with its id as priceId.
				if (ll_price.getVisibility() == View.VISIBLE) {
					total_price.setText("¥" + tv_experience_price.getText().toString());
				} else {
					total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
					original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice() + "");
					priceId = setMealAdapter.getData().get(0).getId() + "";
				}
				// The red bag lookup uses the package priceId set above, before the single-city
				// override that follows.
				getRedBag();
				// A non-empty province switches to single-city mode: packages and the
				// personal/enterprise switch are hidden, and the order is for that one city priced
				// by oneCityPrices.
				if (!payModel.getProvince().equals("")) {
					ll_taocan.setVisibility(View.GONE);
					one_city.setText(payModel.getProvince());
					one_city.setVisibility(View.VISIBLE);
					ll_geren_qiye.setVisibility(View.GONE);
					payCityList = new ArrayList<>();
					payCityList.add(payModel.getProvince());
					priceId = data.getOneCityPrices().getId() + "";
				}
			}
		});
	}

	/**
	 * Runs alongside getPrice; in single-city mode it sets priceId, total and original price from
	 * oneCityPrices, and it is the only source of data1 for the trial paths.
	 */
	private void getPrice1() {
		JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
			@Override
			public void onSuccess(BaseResponse<SetMealEntity> simpleEntity) {
				data1 = simpleEntity.getObject();
				if (!payModel.getProvince().equals("")) {
					priceId = data1.getOneCityPrices().getId() + "";
					total_price.setText("¥" + data1.getOneCityPrices().getDiscountPrice());
					original_price.setText("¥" + data1.getOneCityPrices().getOriginalPrice());
				}
			}
		});
	}

	/**
	 * Applies the first usable red bag for priceId to the price of the clicked package. For
	 * example, a 300 package and a bag of 50 show "¥250" and "已节省50元", and rid becomes that bag's
	 * id.
	 */
	private void getRedBag() {
		JavaHttpRequest.redBagsCanUsed(priceId, new HttpCallback<RedBadEntity>() {
			@Override
			public void onSuccess(BaseResponse<RedBadEntity> baseEntity) {
				List<RedBadEntity> list = baseEntity.getList();
				if (ObjectUtils.isEmpty(list) || list.size() == 0) {
					ll_redbag.setVisibility(View.GONE);
					rid = "";
				} else {
					// the package chosen now (a new plan list or the trial card leaves index stale)
					int price = -1;
					for (PackageListEntity item : setMealAdapter.getData()) {
						if (item.isClick()) price = item.getDiscountPrice();
					}
					// No clicked package means the trial card is selected, so its shown price is
					// the base.
					if (price < 0) price = Integer.parseInt(tv_experience_price.getText().toString());
					total_price.setText("¥" + (price - list.get(0).getMoney()));
					ll_redbag.setVisibility(View.VISIBLE);
					priceMoney = list.get(0).getMoney();
					save_price.setText("已节省" + priceMoney + "元");
					rid = list.get(0).getId() + "";
				}
			}
		});
	}

	/**
	 * Fills the phone, the expiry text and the VIP badge from the latest user data.
	 */
	private void getUserData() {
		UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
			@Override
			public void onSuccess(UserEntity entity) {
				phone.setText(entity.getPhone());
				if (ObjectUtils.isNotEmpty(entity.getLastDueToVipTime()) && !entity.getLastDueToVipTime().equals("")) {
					time.setText("有效期至" + entity.getLastDueToVipTime());
				} else {
					time.setText("您还未开通汇标宝会员");
				}
				// Compares the current time in epoch seconds with enterpriseTime; a value of 0
				// leaves image_vip's visibility unchanged.
				long stamps = System.currentTimeMillis()/1000;
				int temp = (int) stamps;
				int timeEnd = entity.getEnterpriseTime();
				if(timeEnd != 0){
					if (temp < timeEnd) {
						image_vip.setVisibility(View.VISIBLE);
					}else{
						image_vip.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		view.findViewById(R.id.iv_back).setOnClickListener(this);
		ll_geren = view.findViewById(R.id.ll_geren);
		ll_qiye = view.findViewById(R.id.ll_qiye);
		view.findViewById(R.id.tv_geren).setOnClickListener(this);
		view.findViewById(R.id.tv_qiye).setOnClickListener(this);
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
		// Adds the strike-through flag to the existing paint flags so the original price shows
		// crossed out.
		original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		openVip = view.findViewById(R.id.openVip);
		wechat = view.findViewById(R.id.wechat);
		// Preselected to match payType's default "wxpay".
		wechat.setSelected(true);
		wechat.setOnClickListener(this);
		alipay = view.findViewById(R.id.alipay);
		alipay.setOnClickListener(this);
		view.findViewById(R.id.openVip).setOnClickListener(this);
		ll_taocan = view.findViewById(R.id.ll_taocan);
		one_city = view.findViewById(R.id.one_city);
		ll_geren_qiye = view.findViewById(R.id.ll_geren_qiye);
		im_hot = view.findViewById(R.id.im_hot);
	}

	/**
	 * Order matters here: both adapters must exist before getAreaData and getPrice fill them, so
	 * those calls come after setMealAdapter is built.
	 */
	@Override
	public void initData2() {
		super.initData2();
		getUserData();
		selectAreaAdapter = new SelectAreaAdapter(null);
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		// 换行
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		// 子 Item 在所在行中拉伸对齐
		flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
		recycle_city.setLayoutManager(flexboxLayoutManager);
		recycle_city.setAdapter(selectAreaAdapter);

		// Child clicks add or delete cities; plain item clicks toggle a city or pick "全国". Each
		// path reprices the grid and then refreshes the red bag.
		recycle_city.addOnItemTouchListener(new OnItemClickListener() {

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				CityEntity cityEntity;
				switch (view.getId()) {

					case R.id.item_add:
						if (ObjectUtils.isNotEmpty(payCityList) && payCityList.size() != 0) {
							// "全国" is taken out before the dialog so the current selection passed
							// to it holds only real cities.
							payCityList.remove("全国");
						}
						JavaHttpRequest.getCitys(new HttpCallback<CityEntity>() {
							@Override
							public void onSuccess(BaseResponse<CityEntity> baseEntity) {
								List<CityEntity> cityEntities = baseEntity.getList();
								List<CityEntity> temp = new ArrayList<>();
								for (int i = 0; i < cityEntities.size(); i++) {
									// "全国" is filtered from the server list so it cannot be
									// offered as a city in the dialog.
									if (!cityEntities.get(i).getShortName().equals("全国")) {
										temp.add(cityEntities.get(i));
									}
								}
								UIHelperKt.showCityDialog(activity,
										new PayAddressCityEntity(temp),
										new PayCityEntity(payCityList));
							}
						});
						break;
					case R.id.del_city:
						// Removes the tapped row, then rebuilds payCityList and the count list
						// from the rows still selected, excluding "全国".
						cityEntity = selectAreaAdapter.getData().get(position);
						selectAreaAdapter.getData().remove(cityEntity);
						payCityList = new ArrayList<>();
						list = new ArrayList<>();
						for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
							if (selectAreaAdapter.getData().get(i).isSelect()
									&& !selectAreaAdapter.getData().get(i).getShortName().equals("全国")) {
								payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
								list.add("");
							}
						}
						// With no city left, row 0 is reselected and the nationwide prices return,
						// with the trial card from data1's entry 3 or else package 0.
						if (list.size() == 0) {
							selectAreaAdapter.getData().get(0).setSelect(true);
							setMealAdapter.setNewData(data.getPrices());
							if (ll_price.getVisibility() == View.VISIBLE) {
								ll_price.setSelected(true);
								experience_title.setText(data1.getPrices().get(3).getName());
								tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
								total_price.setText("¥" + tv_experience_price.getText().toString());
								original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice() + "");
								priceId = data1.getPrices().get(3).getId() + "";
							} else {
								for (PackageListEntity item : setMealAdapter.getData()) {
									item.setClick(false);
								}
								setMealAdapter.getData().get(0).setClick(true);
								total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
								original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice() + "");
								priceId = setMealAdapter.getData().get(0).getId() + "";
							}
							getRedBag();
						} else {

							JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
								@Override
								public void onSuccess(BaseResponse<SetMealEntity> baseEntity) {
									SetMealEntity data = baseEntity.getObject();
									// Drops the fourth city price when four are returned, so the
									// grid keeps three packages.
									if(data.getCityPrices().size() == 4){
										data.getCityPrices().remove(3);
									}
									setMealAdapter.setNewData(data.getCityPrices());
									for (int i = 0; i < setMealAdapter.getData().size(); i++) {
										// Each package costs its base plus one extra city price
										// per additional city: base 500, one-city price 100 and 3
										// cities give 500 + 100 * 2 = 700.
										setMealAdapter.getData().get(i).setDiscountPrice(data.getCityPrices().get(i).getDiscountPrice() + data.getOneCityPrices().getDiscountPrice() * (list.size() - 1));
									}
									// The trial price uses the same formula on data1's entry 3,
									// which still exists because data1 is never trimmed.
									tv_experience_price.setText((data1.getCityPrices().get(3).getDiscountPrice() + data1.getOneCityPrices().getDiscountPrice() * (list.size() -1 ) )+ "");
									if (ll_price.getVisibility() == View.VISIBLE) {
										ll_price.setSelected(true);
										total_price.setText("¥" + tv_experience_price.getText().toString());
										original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice() + "");
										priceId = data1.getCityPrices().get(3).getId() +"";
									} else {
										setMealAdapter.getData().get(0).setClick(true);
										for (int i = 0; i < setMealAdapter.getData().size(); i++) {
											if (setMealAdapter.getData().get(i).isClick()) {
												total_price.setText("¥" + setMealAdapter.getData().get(i).getDiscountPrice());
												original_price.setText("¥" + setMealAdapter.getData().get(i).getOriginalPrice() + "");
											}
										}
										priceId = setMealAdapter.getData().get(0).getId()+"";
									}
									getRedBag();

									selectAreaAdapter.notifyDataSetChanged();
								}
							});
						}
						selectAreaAdapter.notifyDataSetChanged();
						break;
				}
			}

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping a real city toggles it and clears "全国"; tapping "全国" clears every other
				// row instead.
				CityEntity cityEntity;
				cityEntity = selectAreaAdapter.getData().get(position);

				list = new ArrayList<>();
				payCityList = new ArrayList<>();
				if (!cityEntity.getShortName().equals("全国")) {
					selectAreaAdapter.getData().get(0).setSelect(false);
					cityEntity.setSelect(!cityEntity.isSelect());
					for (int i = 0; i < selectAreaAdapter.getData().size(); i++) {
						if (selectAreaAdapter.getData().get(i).isSelect()) {
							payCityList.add(selectAreaAdapter.getData().get(i).getShortName());
							list.add("");
						}
					}
					// Unselecting the last city falls back to "全国" and restores the nationwide
					// prices, as the delete path does.
					if (list.size() == 0) {

						selectAreaAdapter.getData().get(0).setSelect(true);
						setMealAdapter.setNewData(data.getPrices());
						if (ll_price.getVisibility() == View.VISIBLE) {
							ll_price.setSelected(true);
							experience_title.setText(data1.getPrices().get(3).getName());
							tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
							total_price.setText("¥" + tv_experience_price.getText().toString());
							original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice() + "");
							priceId =data1.getPrices().get(3).getId()+"";
						} else {
							for (PackageListEntity item : setMealAdapter.getData()) {
								item.setClick(false);
							}
							setMealAdapter.getData().get(0).setClick(true);
							total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
							original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice() + "");
							priceId = setMealAdapter.getData().get(0).getId()+"";
						}
						getRedBag();
					} else {
						JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
							@Override
							public void onSuccess(BaseResponse<SetMealEntity> baseEntity) {
								SetMealEntity data = baseEntity.getObject();
								if(data.getCityPrices().size() == 4){
									data.getCityPrices().remove(3);
								}
								setMealAdapter.setNewData(data.getCityPrices());
								// Same surcharge as the delete path: base plus oneCityPrices times
								// (count - 1), so one city keeps the base price.
								for (int i = 0; i < setMealAdapter.getData().size(); i++) {
									setMealAdapter.getData().get(i).setDiscountPrice(data.getCityPrices().get(i).getDiscountPrice() + data.getOneCityPrices().getDiscountPrice() * (list.size() - 1));
								}
								tv_experience_price.setText((data1.getCityPrices().get(3).getDiscountPrice() + data1.getOneCityPrices().getDiscountPrice() * (list.size() -1 ) )+ "");
								if (ll_price.getVisibility() == View.VISIBLE) {
									ll_price.setSelected(true);
									total_price.setText("¥" + tv_experience_price.getText().toString());
									original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice() + "");
									priceId = data1.getCityPrices().get(3).getId()+"";
								} else {
									setMealAdapter.getData().get(0).setClick(true);
									for (int i = 0; i < setMealAdapter.getData().size(); i++) {
										if (setMealAdapter.getData().get(i).isClick()) {
											total_price.setText("¥" + setMealAdapter.getData().get(i).getDiscountPrice());
											original_price.setText("¥" + setMealAdapter.getData().get(i).getOriginalPrice() + "");
										}
									}
									priceId = setMealAdapter.getData().get(0).getId()+"";
								}
								getRedBag();
							}
						});
					}
				} else {

					for (int j = 0; j < selectAreaAdapter.getData().size(); j++) {
						if (j != 0) {
							selectAreaAdapter.getData().get(j).setSelect(false);
						}
					}
					selectAreaAdapter.getData().get(0).setSelect(true);
					setMealAdapter.setNewData(data.getPrices());
					if (ll_price.getVisibility() == View.VISIBLE) {
						ll_price.setSelected(true);
						for (PackageListEntity item : setMealAdapter.getData()) {
							item.setClick(false);
						}
						experience_title.setText(data1.getPrices().get(3).getName());
						tv_experience_price.setText(data1.getPrices().get(3).getDiscountPrice() + "");
						total_price.setText("¥" + tv_experience_price.getText().toString());
						original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice() + "");
						priceId = data1.getPrices().get(3).getId()+"";
					} else {
						for (PackageListEntity item : setMealAdapter.getData()) {
							item.setClick(false);
						}
						setMealAdapter.getData().get(0).setClick(true);
						total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
						original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice() + "");
						priceId = setMealAdapter.getData().get(0).getId()+"";
					}
					getRedBag();
				}
				selectAreaAdapter.notifyDataSetChanged();
			}
		});

		setMealAdapter = new SetMealAdapter(null);
		// Packages are laid out three per row.
		setmealList.setLayoutManager(new GridLayoutManager(getContext(), 3));
		setmealList.setAdapter(setMealAdapter);

		// Picking a package clears the trial card and every other package, so getRedBag's callback
		// sees only this package as clicked and deducts the bag from its price.
		OnItemClickListener onItemClickListener = new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				ll_price.setSelected(false);
				for (PackageListEntity item : setMealAdapter.getData()) {
					item.setClick(false);
				}
				priceId = setMealAdapter.getData().get(position).getId() + "";
				getRedBag();
				setMealAdapter.getData().get(position).setClick(true);
				total_price.setText("¥" + setMealAdapter.getData().get(position).getDiscountPrice());
				original_price.setText("¥" + setMealAdapter.getData().get(position).getOriginalPrice() + "");
				setMealAdapter.notifyDataSetChanged();
				index = position;
			}
		};
		setmealList.addOnItemTouchListener(onItemClickListener);
		getAreaData();
		getPrice();
		getPrice1();
		GlideImageLoader.displayImage(activity, R.mipmap.ic_qiye_hot, im_hot);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_payvip1;
	}

	@Override
	public Boolean onBackPress() {
		// Back posts PaySEvent("-1") like the back icon, so listeners treat leaving as an unpaid
		// result; returning true marks the press as handled.
		EventBus.getDefault().post(new PaySEvent("-1"));
		this.removeSelf();
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				EventBus.getDefault().post(new PaySEvent("-1"));
				this.removeSelf();
				break;
			// Switches the grid to the enterprise price list with package 0 selected, and hides
			// the city selector and the trial card.
			case R.id.tv_geren:
				ll_geren.setVisibility(View.VISIBLE);
				ll_qiye.setVisibility(View.GONE);
				setMealAdapter.setNewData(data.getEnterprisePrices());
				for (PackageListEntity item : setMealAdapter.getData()) {
					item.setClick(false);
				}
				setMealAdapter.getData().get(0).setClick(true);
				total_price.setText("¥" + setMealAdapter.getData().get(0).getDiscountPrice());
				original_price.setText("¥" + setMealAdapter.getData().get(0).getOriginalPrice() + "");
				priceId = setMealAdapter.getData().get(0).getId() + "";
				getRedBag();
				recycle_city.setVisibility(View.GONE);
				if (ll_price.getVisibility() == View.VISIBLE) {
					ll_price.setVisibility(View.GONE);
				}

				setMealAdapter.notifyDataSetChanged();
				break;
			// Returns to the city-based view by reloading prices and resetting the area rows to
			// "全国".
			case R.id.tv_qiye:
				ll_geren.setVisibility(View.GONE);
				ll_qiye.setVisibility(View.VISIBLE);
				getPrice();
				recycle_city.setVisibility(View.VISIBLE);
				getAreaData();
				break;
			// The trial card's source depends on its title: a title containing "全国" was set from
			// the prices list, otherwise from the city prices, and data1 holds both at index 3.
			case R.id.ll_price:
				ll_price.setSelected(true);
				if (experience_title.getText().toString().contains("全国")) {
					priceId = data1.getPrices().get(3).getId() + "";
					total_price.setText("¥" + tv_experience_price.getText().toString());
					original_price.setText("¥" + data1.getPrices().get(3).getOriginalPrice() + "");
				} else {
					priceId = data1.getCityPrices().get(3).getId()+"";
					total_price.setText("¥" + tv_experience_price.getText().toString());
					original_price.setText("¥" + data1.getCityPrices().get(3).getOriginalPrice() + "");
				}
				getRedBag();
				// Clearing the package clicks makes getRedBag base its deduction on the trial
				// price.
				for (PackageListEntity item : setMealAdapter.getData()) {
					item.setClick(false);
				}
				setMealAdapter.notifyDataSetChanged();

				break;
			case R.id.wechat:
				wechat.setSelected(true);
				alipay.setSelected(false);
				payType = "wxpay";
				break;
			case R.id.alipay:
				wechat.setSelected(false);
				alipay.setSelected(true);
				payType = "alipay";
				break;
			case R.id.openVip:
				creatOrder();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The check avoids registering twice, which EventBus rejects; onDestroy unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PayCityEvent payCityEvent) {
		payCityList = payCityEvent.getList();
		addArea = new ArrayList<>();
		CityEntity cityEntity;
		for (int i = 0; i < payCityList.size(); i++) {
			cityEntity = new CityEntity(payCityList.get(i), true);
			addArea.add(cityEntity);
		}
		// "全国" is prepended unselected unless the list already starts with it, and the type-1 row
		// is appended last.
		if(addArea.isEmpty() || !addArea.get(0).getShortName().equals("全国")){
			cityEntity = new CityEntity("全国", false);
			addArea.add(0, cityEntity);
		}
		cityEntity = new CityEntity();
		cityEntity.setType(1);
		addArea.add(cityEntity);
		// Two rows means no city was chosen, so "全国" becomes selected.
		if (addArea.size() == 2) {
			addArea.get(0).setSelect(true);
		}
		selectAreaAdapter.setNewData(addArea);
		selectAreaAdapter.notifyDataSetChanged();
		JavaHttpRequest.getVipCityPrice(new HttpCallback<SetMealEntity>() {
			@Override
			public void onSuccess(BaseResponse<SetMealEntity> simpleEntity) {
				SetMealEntity data = simpleEntity.getObject();
				if (ObjectUtils.isNotEmpty(data.getCityPrices()) &&
						data.getCityPrices().size() > 2) {
					if (data.getVipTime().equals("0")&&data.getIsBuy()==0) {
						ll_price.setVisibility(View.VISIBLE);
						ll_price.setSelected(true);
						experience_title.setText(data.getCityPrices().get(3).getName());
						priceId = data.getCityPrices().get(3).getId()+"";
						tv_experience_price.setText(data.getCityPrices().get(3).getDiscountPrice() + "");
						// With no cities, it stops after setting the trial title, price and id,
						// leaving the total and the grid as they were.
						if (payCityList.size() == 0) {
							return;
						}
						if(payCityList.size() > 1){
							// The trial price gets one extra city price per city beyond the first:
							// base 400, one-city price 150 and 2 cities give 550.
							tv_experience_price.setText((data.getCityPrices().get(3).getDiscountPrice() + data.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1))+"");
						}
						total_price.setText("¥" + tv_experience_price.getText().toString());
						original_price.setText("¥" + data.getCityPrices().get(3).getOriginalPrice());

						// Entry 3 is removed only after the trial card has read it, so the grid
						// keeps the first three city packages.
						data.getCityPrices().remove(3);
						setMealAdapter.setNewData(data.getCityPrices());
						for (PackageListEntity item : setMealAdapter.getData()) {
							item.setClick(false);
						}
						if(payCityList.size() >1){
							for (int i = 0; i < setMealAdapter.getData().size(); i++) {
								setMealAdapter.getData().get(i).setDiscountPrice(setMealAdapter.getData().get(i).getDiscountPrice() + data.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1));
							}
						}

					} else {
						ll_price.setVisibility(View.GONE);
						if (data.getCityPrices().size() > 3) {
							data.getCityPrices().remove(3);
						}
						setMealAdapter.setNewData(data.getCityPrices());
						setMealAdapter.getData().get(0).setClick(true);
						// Package 0 is marked clicked before the early return, so the grid keeps a
						// selection even with no cities.
						if (payCityList.size() == 0) {
							return;
						}
						if(payCityList.size()>1){
							for (int i = 0; i < setMealAdapter.getData().size(); i++) {
								setMealAdapter.getData().get(i).setDiscountPrice(setMealAdapter.getData().get(i).getDiscountPrice() + data.getOneCityPrices().getDiscountPrice() * (payCityList.size() - 1));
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

	@Override
	public void onResult(String s, String s1) {
		LogUtils.e(s);
		if (s.equals("0000")) {
			getUserData();
			ToastUtil.showToastCenter(activity.getResources().getString(R.string.pay_success));
			EventBus.getDefault().post(new PaySEvent("1"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getUserData();
	}
}
