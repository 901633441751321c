/*
 * Hosts one fragment picked by the HomeType extra. The companion factories build intents that
 * carry the type plus optional extras, and createFragment reads them back to choose and set up the
 * fragment. onCreate registers with EventBus and writes "homemore" into the shared AccountModel as
 * both scoreType and type, then caches it. A ScoreEvent shows the score popup only while scoreType
 * still equals "homemore", so a later change to that field skips the popup here. onResume calls
 * setNetWork when offline unless the type is MORE, and onDestroy unregisters from EventBus.
 */
package com.sellalix.zhaobiao.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.NetworkUtils
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.AccountModel
import com.sellalix.zhaobiao.bean.ScoreEvent
import com.sellalix.zhaobiao.bean.consts.HomeType
import com.sellalix.zhaobiao.enterprise.module.AdministrativeDetailFragment
import com.sellalix.zhaobiao.enterprise.module.BankruptcyDetailFragment
import com.sellalix.zhaobiao.enterprise.module.BranchNormDetailFragment
import com.sellalix.zhaobiao.enterprise.module.CourtNoticeDetailFragment
import com.sellalix.zhaobiao.enterprise.module.JudgmentDetailFragment
import com.sellalix.zhaobiao.enterprise.module.OpenAnDetailFragment
import com.sellalix.zhaobiao.enterprise.module.PermitDetailFragment
import com.sellalix.zhaobiao.enterprise.module.TaxViolationDetailFragment
import com.sellalix.zhaobiao.enterprise.module.TrademarkDetailFrgament
import com.sellalix.zhaobiao.expand.fragment.BidWinDetailFragment1
import com.sellalix.zhaobiao.expand.fragment.BusinessFragment
import com.sellalix.zhaobiao.expand.fragment.IntelligenceDetailFragment
import com.sellalix.zhaobiao.expand.fragment.PersonDetailsFragment
import com.sellalix.zhaobiao.expand.fragment.SupplyMarketDetailFragment
import com.sellalix.zhaobiao.home.fragment.AreaSelectFragment
import com.sellalix.zhaobiao.home.fragment.BidDetailFragment
import com.sellalix.zhaobiao.home.fragment.BuiltDetailFragment
import com.sellalix.zhaobiao.home.fragment.FireInformationFragment
import com.sellalix.zhaobiao.home.fragment.InfoNewsDetailFragment
import com.sellalix.zhaobiao.home.fragment.JoiningSuppliersFragment
import com.sellalix.zhaobiao.home.fragment.MoreFunctionFragment
import com.sellalix.zhaobiao.home.fragment.SearchTypeFragment
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager
import com.sellalix.zhaobiao.subscribe.fragment.AddSubscribeFragment
import com.sellalix.zhaobiao.subscribe.fragment.DetailSubscribeFragment

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMoreActivity: BaseFragmentActivity() {


    /**
     * Set in createFragment and read in onResume; it stays null until createFragment has run.
     */
    private var strType: HomeType ?=null
    companion object {
        fun newInstance(context: Context, type : HomeType) : Intent{
           val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            return intent
        }
        /**
         * Writes the same keys as the Context overload below; for an Activity argument Kotlin
         * picks this more specific overload.
         */
        fun newInstance(context: Activity, type : HomeType,id:String) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("ID",id)
            return intent
        }
        /**
         * The payload goes under "entity" and reaches the detail fragments that take a
         * Serializable rather than an id string.
         */
        fun newInstance(context: Activity, type : HomeType, serializable: Serializable) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("entity",serializable)
            return intent
        }
        fun newInstance(context: Context, type : HomeType, id:String) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("ID",id)
            return intent
        }
        /**
         * Uses the lowercase key "id", which is separate from the "ID" string key, so the two
         * never overwrite each other.
         */
        fun newInstance(context: Activity, type : HomeType, id : Integer) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("id",id)
            return intent
        }
        /**
         * Adds "title" and "str" on top of the "ID" extra; each factory sets only its own keys,
         * and getStringExtra returns null for any key left unset.
         */
        fun newInstance(context: Context, type : HomeType, id:String,title: String,str : String) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("ID",id)
            intent.putExtra("title",title)
            intent.putExtra("str",str)
            return intent
        }

        fun newInstance(context: Context, type : HomeType, id:String,title: String) : Intent{
            val intent = Intent(context,HomeMoreActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("ID",id)
            intent.putExtra("title",title)
            return intent
        }
    }

    override fun createFragment(intent: Intent?): BaseFragment {

        // The unchecked cast requires every launch to carry a HomeType under "type"; if it is
        // missing, the cast throws before any fragment is built.
        val type = intent?.getSerializableExtra("type") as HomeType
        strType = type
        // Each extra may be absent for a given type, so id, title, str and serializable can be
        // null and are passed on to the fragments as they are.
        val id  = intent?.getStringExtra("ID")
        val title  = intent?.getStringExtra("title")
        val str  = intent?.getStringExtra("str")
        val iid  = intent?.getIntExtra("id",0)
        val serializable = intent?.getSerializableExtra("entity")
        // With no else branch, this expression compiles only because it lists every HomeType
        // constant, so adding a constant means adding a branch here. For example, BID_DETAIL
        // launched through newInstance(context, type, "42") gives
        // BidDetailFragment.newInstance("42").
        return when(type) {
            HomeType.MORE->
                MoreFunctionFragment.newInstance()
            HomeType.AREA_SELECT ->AreaSelectFragment.newInstance()
            HomeType.BID_DETAIL ->BidDetailFragment.newInstance(id)
            HomeType.ADD_SUBSCRIBE -> AddSubscribeFragment.newInstance()
            HomeType.DETAIL_SUBSCRIBE -> DetailSubscribeFragment.newInstance(id, serializable)
            // BIDWIN_DETAIL and the two ACHIEVEMENT types open the same fragment with the same id
            // and title, so they differ only in the type stored in strType.
            HomeType.BIDWIN_DETAIL -> BidWinDetailFragment1.getInstance(id,title)
            HomeType.ACHIEVEMENT_DETAIL -> BidWinDetailFragment1.getInstance(id,title)
            HomeType.ACHIEVEMENT_DETAIL2-> BidWinDetailFragment1.getInstance(id,title)
            HomeType.PERSION_DETAIL -> PersonDetailsFragment.getInstance(id)
            HomeType.JOIN_SUPPILE -> JoiningSuppliersFragment.getInstance()
            HomeType.INTELLIGENCE_DETAIL -> IntelligenceDetailFragment.getInstance(id)
            HomeType.SUPPLYANDDEMANDDETAIL -> SupplyMarketDetailFragment.getInstance(id)
            HomeType.BUILTDETAIL -> BuiltDetailFragment.getInstance(id,title)
            HomeType.SEARCH->SearchTypeFragment.getInstance(id,title)
            HomeType.INFORMATION->FireInformationFragment.getInstance()
            HomeType.INFONEWS_DETAIL -> InfoNewsDetailFragment.getInstance(id)
            HomeType.ENTERPRISE_OPENINGAN_DETAIL -> OpenAnDetailFragment.getInstance(serializable)
            HomeType.ENTERPRISE_JUDGMENT_DETAIL -> JudgmentDetailFragment.getInstance(id)
            HomeType.ENTERPRISE_COURTNOTICE_DETAIL -> CourtNoticeDetailFragment.getInstance(id)
            HomeType.ENTERPRISE_ADMINISTRATIVE_DETAIL -> AdministrativeDetailFragment.getInstance(id)
            HomeType.ENTERPRISE_TAXVIOLATION_DETAIL -> TaxViolationDetailFragment.getInstance(serializable)
            HomeType.ENTERPRISE_BANKRUPTCY_DETAIL -> BankruptcyDetailFragment.getInstance(serializable)
            HomeType.ENTERPRISE_BRANCHNORM_DETAIL -> BranchNormDetailFragment.getInstance(id)
            HomeType.ENTERPRISE_TRADEMARK_DETAIL -> TrademarkDetailFrgament.getInstance(id)
            HomeType.ENTERPRISE_PERMIT_DETAIL -> PermitDetailFragment.getInstance(serializable)
            HomeType.BUSINESS ->BusinessFragment.newInstance()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Registering an object that is already registered makes EventBus throw, so the check
        // keeps a repeated onCreate from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // Both fields are set before writeToCache, so the cached copy holds the "homemore" values.
        AccountModel.getInstance().scoreType = "homemore"
        AccountModel.getInstance().type = "homemore"
        AccountModel.getInstance().writeToCache()
    }

    override fun onDestroy() {
        // Unregisters before the activity is torn down, so the popup cannot be shown on a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread because the popup uses supportFragmentManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScoreEvent){
        if(AccountModel.getInstance().scoreType.equals("homemore")){
            RxPopupManager.score(this,supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // The MORE screen does not call setNetWork when offline; every other type calls it on each
        // resume while there is no connection.
        if(!NetworkUtils.isConnected()&& strType != HomeType.MORE){
            setNetWork()
        }
    }


}
