/*
 * Opens the enterprise detail screen. The companion builds intents that carry an enterprise id, a
 * company name, or both, and createFragment hands those extras to EnterpriseDetailFragment. On
 * creation the screen writes "enterprise" as the shared AccountModel type and caches it. A
 * ScoreEvent shows the score popup only while that type is still set, so if another screen has
 * since overwritten the type, this one does not react.
 */
package com.sellalix.zhaobiao.enterprise.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.AccountModel
import com.sellalix.zhaobiao.bean.ScoreEvent
import com.sellalix.zhaobiao.enterprise.EnterpriseDetailFragment
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 企业详情
 */
class EnterpriseActivity : BaseFragmentActivity() {

    companion object {
        //企业id    String    true
        private const val ID = "ID"

        //企业名称    string    true
        private const val content = "content"

        fun newInstance(context: Activity, id: String): Intent {
            return Intent(context, EnterpriseActivity::class.java)
                .putExtra(EnterpriseActivity.ID, id)
        }

        /**
         * Only the name extra is set here, so the fragment receives a null id.
         */
        fun newInstanceName(context: Activity, companyName: String): Intent {
            return Intent(context, EnterpriseActivity::class.java)
                .putExtra(EnterpriseActivity.content, companyName)
        }

        fun newInstance(context: Context, id: String): Intent {
            return Intent(context, EnterpriseActivity::class.java)
                .putExtra(EnterpriseActivity.ID, id)
        }

        fun newInstance(context: Context, id: String, companyName: String): Intent {
            return Intent(context, EnterpriseActivity::class.java)
                .putExtra(EnterpriseActivity.ID, id)
                .putExtra(EnterpriseActivity.content, companyName)
        }
    }

    /**
     * Either extra may be missing, depending on which newInstance built the intent, and the
     * fragment then receives null for it. A null intent gives null for both.
     */
    override fun createFragment(intent: Intent?): BaseFragment {
        return EnterpriseDetailFragment.newInstance(
            intent?.getStringExtra(
                ID
            ), intent?.getStringExtra(EnterpriseActivity.content)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountModel.getInstance().type = "enterprise"
        AccountModel.getInstance().writeToCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScoreEvent) {
        if (AccountModel.getInstance().type == "enterprise") {
            RxPopupManager.score(this, supportFragmentManager)
        }
    }
}
