/*
 * Turns purchase results and events into VIP dialogs, pay pages or fragment removal for one
 * activity. Construction registers it as both a lifecycle observer and an EventBus subscriber, and
 * ON_DESTROY unregisters it. onMessageGet shows a purchase dialog for codes 101 to 103 and sets
 * isClose, so a later PaySEvent of type "-1" removes the fragment. Each DialogEvent type builds a
 * PayModel and opens the pay page, and any unknown type removes the fragment.
 */
package com.sellalix.zhaobiao.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.umeng.socialize.UMShareListener
import com.sellalix.zhaobiao.goPayPage
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.PayModel
import com.sellalix.zhaobiao.event.DialogEvent
import com.sellalix.zhaobiao.event.PaySEvent
import com.sellalix.zhaobiao.home.fragment.HomeFragment2
import com.sellalix.zhaobiao.rxjava.rxpopup.showBuyEnterpriseVip
import com.sellalix.zhaobiao.rxjava.rxpopup.showBuyProVip
import com.sellalix.zhaobiao.rxjava.rxpopup.showBuyVip
import com.sellalix.zhaobiao.widgets.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipDialogManager(val activity: BaseFragmentActivity?, lifecycle: Lifecycle) : LifecycleObserver {

    private var umShareListener: UMShareListener? = null
    private var mId: String = ""
    private var isClose = false;

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice.
     */
    init {
        lifecycle.addObserver(this)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: PaySEvent) {

        // A "-1" payment result closes the fragment only after a purchase dialog has set isClose.
        // Nothing in this class resets it.
        if (event.type == "-1" && isClose) {
            activity?.removeFragment();
        }
    }

    @JvmOverloads
    fun onMessageGet(code: Int, message: String = "") {

        when (code) {

            101 -> {
                isClose = true;
                activity.showBuyEnterpriseVip(
                        message
                ) {
                    activity?.removeFragment();
                }
            }
            102 -> {
                isClose = true;
                activity?.supportFragmentManager.showBuyProVip(message
                        ) {
                    activity?.removeFragment();
                }
            }
            103 -> {
                isClose = true;
                activity.showBuyVip(
                        message
                ) {
                    activity?.removeFragment();
                }
            }
            else -> ToastUtil.showToastWarning(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: DialogEvent) {

        when (event.type) {
            "vip_buy" -> {
                // vip_buy and company_buy build the same PayModel(0), which carries only the
                // member type.
                activity?.let { goPayPage(it,
                        PayModel(0).apply {
                            member = event.paytype;
                        }) }

            }
            "company_buy" -> {
                activity?.let { goPayPage(it,
                        PayModel(0).apply {
                            member = event.paytype;
                        }
                ) }
            }
            "buyPro" -> {
                val model = PayModel(2).apply {
                    // A province of 全国 leaves province unset, while city is always taken from
                    // HomeFragment2.
                    if (!event.province.equals("全国")) {
                        province = event.province
                    }
                    city = HomeFragment2.getCity();
                    member = event.paytype;
                }
                activity?.let { goPayPage(it, model) }
            }
            else -> {
                activity?.removeFragment();
            }
        }

    }

}
