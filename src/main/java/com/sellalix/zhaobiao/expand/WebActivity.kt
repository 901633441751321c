/*
 * Opens a web page in a WebFragment hosted by this activity, with an optional title, and links
 * that screen to the cached rating prompt. The companion factories put the URL under the "content"
 * extra and the title under "title", and createFragment reads those same keys back. onCreate
 * stores "web" as the cached score type and writes the cache. The EventBus handler shows the score
 * popup only while that stored value is still "web".
 */
package com.sellalix.zhaobiao.expand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.AccountModel
import com.sellalix.zhaobiao.bean.ScoreEvent
import com.sellalix.zhaobiao.expand.fragment.WebFragment
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager
import com.sellalix.zhaobiao.utils.AndroidBug5497Workaround
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebActivity : BaseFragmentActivity() {

    companion object {
        /**
         * The Activity and Context overloads build the same intent with no title, so
         * createFragment takes the untitled branch for both.
         */
        fun newInstance(context: Activity, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("content", url)
            return intent
        }

        fun newInstance(context: Context, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("content", url)
            return intent
        }

        fun newInstance(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", url)
            return intent
        }
    }

    /**
     * ObjectUtils.isNotEmpty is false for both a null and an empty title, so either one opens the
     * untitled fragment. The URL is passed on as is and may be null if the "content" extra was
     * never set.
     */
    override fun createFragment(intent: Intent?): BaseFragment {
        val url = intent?.getStringExtra("content")
        val title = intent?.getStringExtra("title")
        return if (ObjectUtils.isNotEmpty(title)) {
            WebFragment.newInstance(title, url)
        } else {
            WebFragment.newInstance(url)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        // The value is written to the cache right away, so the check in onMessageEvent compares
        // against what this screen last stored.
        AccountModel.getInstance().scoreType = "web"
        AccountModel.getInstance().writeToCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScoreEvent) {
        var score_type =  AccountModel.getInstance().scoreType
        // A ScoreEvent raises the score popup here only while the cached score type is still
        // "web".
        if(score_type.equals("web")) {
            RxPopupManager.score(this, supportFragmentManager)
        }
    }
}
