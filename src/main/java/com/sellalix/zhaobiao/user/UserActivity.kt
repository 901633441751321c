/*
 * Hosts one fragment per launch, chosen by the UserType in the intent's "type" extra. The
 * companion's newInstance overloads build those intents, createFragment turns them back into a
 * fragment, and the "ID" extra is read only for the interaction detail screen. On creation the
 * account's scoreType is set to "user" and writeToCache is called. A ScoreEvent opens the score
 * popup only when the account type is "user", and each resume without a connection calls
 * setNetWork.
 */
package com.sellalix.zhaobiao.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.NetworkUtils
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.AccountModel
import com.sellalix.zhaobiao.bean.ScoreEvent
import com.sellalix.zhaobiao.bean.consts.UserType
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager
import com.sellalix.zhaobiao.user.fragment.AboutUsFragment
import com.sellalix.zhaobiao.user.fragment.CancellationFragment
import com.sellalix.zhaobiao.user.fragment.FeedbackFragment
import com.sellalix.zhaobiao.user.fragment.HistoricalFeedbackFragment
import com.sellalix.zhaobiao.user.fragment.InformationFragment
import com.sellalix.zhaobiao.user.fragment.LoginFragment
import com.sellalix.zhaobiao.user.fragment.ModifyPasswordFragment
import com.sellalix.zhaobiao.user.fragment.RegisterFragment
import com.sellalix.zhaobiao.user.fragment.SetupFragment
import com.sellalix.zhaobiao.user.fragment.SetuppasswordFragment
import com.sellalix.zhaobiao.user.fragment.UpdatapasswordFragment
import com.sellalix.zhaobiao.user.fragment.follow.FollowFragment
import com.sellalix.zhaobiao.user.fragment.news.InteractionDetailFragment
import com.sellalix.zhaobiao.user.fragment.news.NoticeFragment
import com.sellalix.zhaobiao.user.fragment.order.OrderManagementFragment
import com.sellalix.zhaobiao.user.fragment.redbad.AvailableAndInvalidFragment
import com.sellalix.zhaobiao.user.fragment.signin.IntegralruleFragment
import com.sellalix.zhaobiao.user.fragment.signin.SignInFragment
import com.sellalix.zhaobiao.user.fragment.supplyanddemand.SupplyAndDemandFragment

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserActivity : BaseFragmentActivity() {

    /**
     * Requires a non-null intent with a UserType under "type", because a missing extra makes the
     * non-null cast throw. The when has no else branch, so every UserType constant needs a branch
     * here or the code will not compile.
     */
    override fun createFragment(bd: Intent?): BaseFragment {
        val type = bd?.getSerializableExtra("type") as UserType
        // May be null, since only the overload taking an id string sets it. Only INTERACTIONDEATIL
        // uses it: newInstance(activity, INTERACTIONDEATIL, "42") leads to
        // InteractionDetailFragment.getInstance("42").
        val ID = bd!!.getStringExtra("ID")
        val fragment: BaseFragment
        fragment = when (type) {
            UserType.FOLLOW -> FollowFragment.newInstance()
            UserType.FEEDBACK -> FeedbackFragment.newInstance()
            UserType.SETUP -> SetupFragment.newInstance()
            UserType.ABOUTS -> AboutUsFragment.newInstance()
            UserType.USER_LOGIN -> LoginFragment.newInstance()
            UserType.USER_REGISTER -> RegisterFragment.newInstance()
            UserType.USER_MODIFY_PASSWORD -> ModifyPasswordFragment.newInstance()
            UserType.USER_INFO -> InformationFragment.newInstance()
            UserType.SETUPPASSWORD -> SetuppasswordFragment.newInstance()
            UserType.UPDATAPASSWORD -> UpdatapasswordFragment.newInstance()
            UserType.HISTORICAL_FEEDBACK -> HistoricalFeedbackFragment.newInstance()
            UserType.ORDERMESSAGE -> OrderManagementFragment.getInstance()
            UserType.SIGNIN -> SignInFragment.getInstance()
            UserType.INTEGRAL -> IntegralruleFragment.getInstance()
            UserType.SUPPLYDEMEND -> SupplyAndDemandFragment.getInstance()
            UserType.INTERACTIONDEATIL -> InteractionDetailFragment.getInstance(ID)
            UserType.AVAILABLEINVALID -> AvailableAndInvalidFragment.getInstance()
            UserType.NOTICE -> NoticeFragment.getInstance()
            UserType.CANCELLATION-> CancellationFragment.newInstance()
        }
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, so the score context is set back to "user" each time this
        // activity starts, and then writeToCache is called.
        AccountModel.getInstance().scoreType = "user"
        AccountModel.getInstance().writeToCache()

    }

    /**
     * Delivered on the main thread because it opens a popup through supportFragmentManager. The
     * check reads AccountModel's type field, which is a different field from the scoreType set in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: ScoreEvent) {
        if (AccountModel.getInstance().type.equals("user")) {
            RxPopupManager.score(this, supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so coming back to this screen while offline calls setNetWork
        // again.
        if (!NetworkUtils.isConnected()) {
            setNetWork()
        }
    }

    companion object {


        /**
         * The Activity and Context overloads build the same intent. With only "type" set, ID is
         * null in createFragment.
         */
        fun newInstance(context: Activity, type: UserType): Intent {
            val upgrade = Intent(context, UserActivity::class.java)
            upgrade.putExtra("type", type)
            return upgrade
        }

        fun newInstance(context: Context, type: UserType): Intent {
            val upgrade = Intent(context, UserActivity::class.java)
            upgrade.putExtra("type", type)
            return upgrade
        }


        /**
         * Also stores the object under "entity". createFragment reads only "type" and "ID".
         */
        fun newInstance(context: Activity, type: UserType, serializable: Serializable): Intent {
            val upgrade = Intent(context, UserActivity::class.java)
            upgrade.putExtra("type", type)
            upgrade.putExtra("entity", serializable)
            return upgrade
        }

        /**
         * Use this overload for INTERACTIONDEATIL, the only type whose fragment receives the ID.
         */
        fun newInstance(context: Activity, type: UserType, id: String): Intent {
            val upgrade = Intent(context, UserActivity::class.java)
            upgrade.putExtra("type", type)
            upgrade.putExtra("ID", id)
            return upgrade
        }
    }
}
