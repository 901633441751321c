/*
 * Hosts ExpandSearchFragment for a SearchType and an optional search text, passed in the intent
 * extras "type" and "search_content". While alive, the activity stays registered on the default
 * EventBus. It marks itself as the current screen by writing "ExpandSearchFragment" to the shared
 * AccountModel type. A NetworkEvent calls RxPopupManager.showSetNewWork only if that mark is still
 * current and the device is offline. Each resume also checks connectivity and calls setNetWork
 * when offline.
 */
package com.sellalix.zhaobiao.expand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.NetworkUtils
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.AccountModel
import com.sellalix.zhaobiao.bean.consts.SearchType
import com.sellalix.zhaobiao.event.NetworkEvent
import com.sellalix.zhaobiao.expand.fragment.ExpandSearchFragment
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpandSearchActivity : BaseFragmentActivity() {

    override fun createFragment(intent: Intent?): BaseFragment {
        // Every intent must carry a "type" extra, because the non-null cast throws if it is
        // missing. search_content may be missing, for example when the two-argument newInstance
        // built the intent, and then arrives as null.
        return ExpandSearchFragment.newInstance(
            intent?.getSerializableExtra("type") as SearchType,
            intent.getStringExtra("search_content")
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check is needed because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AccountModel.getInstance().type = "ExpandSearchFragment"
        AccountModel.getInstance().writeToCache()
    }

    companion object {

        fun newInstance(context: Context, type: SearchType): Intent {
            return Intent(context, ExpandSearchActivity::class.java)
                .putExtra("type", type)
        }

        fun newInstance(context: Activity, type: SearchType, searchContent: String): Intent {
            return Intent(context, ExpandSearchActivity::class.java)
                .putExtra("type", type)
                .putExtra("search_content", searchContent)
        }

        fun newInstance(context: Context, type: SearchType, searchContent: String): Intent {
            return Intent(context, ExpandSearchActivity::class.java)
                .putExtra("type", type)
                .putExtra("search_content", searchContent)
        }
    }

    private var rxPopup: RxPopup? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NetworkEvent) {
        if (AccountModel.getInstance().type == "ExpandSearchFragment") {
            if (!NetworkUtils.isConnected()) {
                RxPopupManager.showSetNewWork(supportFragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!NetworkUtils.isConnected()) {
            setNetWork()
        }
    }
}
