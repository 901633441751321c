/*
 * Hosts one enterprise-related screen per launch, picked by an EnterpriseType extra. A caller
 * builds an Intent with one of the companion newInstance overloads, and createFragment, an
 * override of BaseFragmentActivity, reads that Intent and builds the matching fragment. The
 * builders write extras under the keys "type", "ID", "company" and "entity", and createFragment
 * reads the same keys, so any key change must be made on both sides. The activity also sends the
 * back key to the base class's handleBackPress and checks connectivity every time it resumes.
 */
package com.sellalix.zhaobiao.enterprise.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.blankj.utilcode.util.NetworkUtils
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.bean.consts.EnterpriseType
import com.sellalix.zhaobiao.enterprise.module.AannualReportFragment
import com.sellalix.zhaobiao.enterprise.module.AchievementDeatilFragment
import com.sellalix.zhaobiao.enterprise.module.AdministrativeFragment
import com.sellalix.zhaobiao.enterprise.module.AppFragment
import com.sellalix.zhaobiao.enterprise.module.BankruptcyFragment
import com.sellalix.zhaobiao.enterprise.module.BlackListFragment
import com.sellalix.zhaobiao.enterprise.module.BlacklistDetailFragment
import com.sellalix.zhaobiao.enterprise.module.BranchInfoFragment
import com.sellalix.zhaobiao.enterprise.module.BranchNormFragment
import com.sellalix.zhaobiao.enterprise.module.BrokenpromisesDetailFragment
import com.sellalix.zhaobiao.enterprise.module.BrokenpromisesFragment
import com.sellalix.zhaobiao.enterprise.module.BuilderListInfoFragment
import com.sellalix.zhaobiao.enterprise.module.BusinessInfoFragment
import com.sellalix.zhaobiao.enterprise.module.CertificateFragment
import com.sellalix.zhaobiao.enterprise.module.ChangeRecordFragment
import com.sellalix.zhaobiao.enterprise.module.CourtNoticeFragment
import com.sellalix.zhaobiao.enterprise.module.CredentialInfoFragment
import com.sellalix.zhaobiao.enterprise.module.CreditFragment
import com.sellalix.zhaobiao.enterprise.module.CreditratingDetailFragment
import com.sellalix.zhaobiao.enterprise.module.CreditratingFragment
import com.sellalix.zhaobiao.enterprise.module.EndCaseFragment
import com.sellalix.zhaobiao.enterprise.module.ExecutepersonFragment
import com.sellalix.zhaobiao.enterprise.module.FinanceFragment
import com.sellalix.zhaobiao.enterprise.module.HonorDetailFragment
import com.sellalix.zhaobiao.enterprise.module.InvestmentFragment
import com.sellalix.zhaobiao.enterprise.module.JudgmentFragment
import com.sellalix.zhaobiao.enterprise.module.JudicialInquiryDetailFragment
import com.sellalix.zhaobiao.enterprise.module.JudicialInquiryFragment
import com.sellalix.zhaobiao.enterprise.module.LimithighDetailFragment
import com.sellalix.zhaobiao.enterprise.module.LimithighFragment
import com.sellalix.zhaobiao.enterprise.module.MemberInfoFragment
import com.sellalix.zhaobiao.enterprise.module.OpenAnFragment
import com.sellalix.zhaobiao.enterprise.module.PatentFragment
import com.sellalix.zhaobiao.enterprise.module.PermitFragment
import com.sellalix.zhaobiao.enterprise.module.ProductionFragment
import com.sellalix.zhaobiao.enterprise.module.RecruitListFragment
import com.sellalix.zhaobiao.enterprise.module.ShareholderInfoFragment
import com.sellalix.zhaobiao.enterprise.module.SoftwareFragment
import com.sellalix.zhaobiao.enterprise.module.TaxRatingFragment
import com.sellalix.zhaobiao.enterprise.module.TaxViolationFrgament
import com.sellalix.zhaobiao.enterprise.module.TelecomFragment
import com.sellalix.zhaobiao.enterprise.module.TenderInfoFragment
import com.sellalix.zhaobiao.enterprise.module.TrademarkInfoFragment
import com.sellalix.zhaobiao.enterprise.module.WebsiteRecordsFragment
import com.sellalix.zhaobiao.enterprise.module.WebviewFragment
import com.sellalix.zhaobiao.enterprise.module.WechatPublicFragment
import com.sellalix.zhaobiao.enterprise.module.WeiBoFragment
import com.sellalix.zhaobiao.expand.fragment.AbnormalDeatilFragment
import com.sellalix.zhaobiao.expand.fragment.MessageloggingFragment
import com.sellalix.zhaobiao.expand.fragment.ReleaseDemandFragment
import com.sellalix.zhaobiao.expand.fragment.opponent.OpponentFragment
import com.sellalix.zhaobiao.home.fragment.FillinSupplyFragment
import com.sellalix.zhaobiao.home.fragment.JoinSupplyDetailFragment

import java.io.Serializable

import kotlin.TypeCastException

/**
 * Holds no state of its own; everything a screen needs travels in the launching Intent's extras.
 */
class EnterpriseModuleActivity : BaseFragmentActivity() {

    /**
     * Reads every extra up front, although each branch passes at most two of them to its fragment.
     * getStringExtra returns null for a key that was never written, so an Intent from the
     * serializable overload reaches a branch like WebviewFragment.getInstance with both id and
     * company null.
     */
    override fun createFragment(intent: Intent?): BaseFragment {
        // A null Intent or a missing type extra both end in TypeCastException rather than a null
        // dereference. Because the elvis branch throws, intent is smart-cast to non-null for the
        // reads below.
        val typeExtra = intent?.getSerializableExtra("type")
                ?: throw TypeCastException("null cannot be cast to non-null type com.sellalix.zhaobiao.bean.consts.EnterpriseType")
        // Unchecked cast: a "type" extra holding any other Serializable class fails here with
        // ClassCastException.
        val type = typeExtra as EnterpriseType
        val id = intent.getStringExtra("ID")
        val company = intent.getStringExtra("company")
        // Only the third newInstance overload writes "entity", so this is null for Intents built
        // by the other two.
        val serializable: Serializable? = intent.getSerializableExtra("entity")
        // This `when` is an expression over an enum with no else branch, so Kotlin requires a
        // branch for every EnterpriseType constant. Adding a constant to the enum stops this file
        // from compiling until a branch is added here.
        return when (type) {
            EnterpriseType.ENTERPRISE_WEB -> WebviewFragment.getInstance(id, company)   //网站信息详情
            EnterpriseType.ENTERPRISE_BUSINESS_INFO -> BusinessInfoFragment.newInstance(id) //工商信息详情
            EnterpriseType.ENTERPRISE_SHAREHOLDER_INFO -> ShareholderInfoFragment.getInstance(id, company) //股东详情
            EnterpriseType.ENTERPRISE_BRANCH_INFO -> BranchInfoFragment.getInstance(company)   //分支机构详情
            EnterpriseType.ENTERPRISE_TENDER_INFO -> TenderInfoFragment.getInstance(id, company) //招标信息详情
            EnterpriseType.ENTERPRISE_MEMBER_INFO -> MemberInfoFragment.getInstance(company) //主要成员详情
            EnterpriseType.ENTERPRISE_INVESTMENT_INFO -> InvestmentFragment.getInstance(company) //对外投资详情
            EnterpriseType.ENTERPRISE_BUILDER_INFO -> BuilderListInfoFragment.getInstance(id, company) //建造师详情
            EnterpriseType.ENTERPRISE_CREDENTIAL_INFO -> CredentialInfoFragment.getInstance(id, company) //资质证书详情
            EnterpriseType.ENTERPRISE_WEBSITR_INFO -> WebsiteRecordsFragment.getInstance(company)   //网站备案
            EnterpriseType.ENTERPRISE_ACHIEVEMENT -> AchievementDeatilFragment.getInstance(company)   //成果奖励
            EnterpriseType.ENTERPRISE_HONOR -> HonorDetailFragment.getInstance(company)   //企业荣誉
            // From here through FILLIN_SUPPLY, only ID is passed on. The overload that writes type
            // and ID alone is enough for these, and a company extra would be ignored.
            EnterpriseType.ABNORMAL_DEATIL -> AbnormalDeatilFragment.getInstance(id)
            EnterpriseType.JOIN_SUPPLY_DATAIL -> JoinSupplyDetailFragment.getInstance(id)
            EnterpriseType.FILLIN_SUPPLY -> FillinSupplyFragment.getInstance(id)
            // The only branch that passes no extras to its fragment, so any overload can launch
            // it.
            EnterpriseType.BID_OPPONENT -> OpponentFragment.newInstance()
            EnterpriseType.IMMEDIATE -> ReleaseDemandFragment.getInstance(id, company)
            EnterpriseType.ENTERPRISE_TAXRAT -> TaxRatingFragment.getInstance(company) //纳税信用等级
            EnterpriseType.ENTERPRISE_OPENINGAN ->OpenAnFragment.getInstance(company) //开庭公告
            EnterpriseType.ENTERPRISE_JUDGMENT ->JudgmentFragment.getInstance(company) //裁判文书
            EnterpriseType.ENTERPRISE_COURTNOTICE ->CourtNoticeFragment.getInstance(company) //法院公告
            EnterpriseType.ENTERPRISE_ADMINISTRATIVE -> AdministrativeFragment.getInstance(company) //行政处罚
            EnterpriseType.ENTERPRISE_TAXVIOLATION -> TaxViolationFrgament.getInstance(company) //欠税公告
            EnterpriseType.ENTERPRISE_BANKRUPTCY -> BankruptcyFragment.getInstance(company) //破产重整
            EnterpriseType.ENTERPRISE_CERTIFICATE -> CertificateFragment.getInstance(company) //证书信息
            EnterpriseType.ENTERPRISE_WEIXIN -> WechatPublicFragment.getInstance(company) //微信公众号
            EnterpriseType.ENTERPRISE_PRODUCTION -> ProductionFragment.getInstance(company) //生产经营异常
            EnterpriseType.ENTERPRISE_BRANCHNORM-> BranchNormFragment.getInstance(company)//法人分支机构
            EnterpriseType.ENTERPRISE_CEADIT ->CreditFragment.getInstance(company)
            EnterpriseType.ENTERPRISE_FINANCE ->FinanceFragment.getInstance(company)
            EnterpriseType.ENTERPRISE_TRADEMARK_INFO ->TrademarkInfoFragment.getInstance(company) //商标信息
            EnterpriseType.ENTERPRISE_SOFTWARE ->SoftwareFragment.getInstance(company) //软件著作
            EnterpriseType.ENTERPRISE_PATENT ->PatentFragment.getInstance(company) //专利
            EnterpriseType.ENTERPRISE_RECRUITLIST->RecruitListFragment.getInstance(company)
            EnterpriseType.ENTERPRISE_ENDCASE->EndCaseFragment.getInstance(company)
            EnterpriseType.ENTERPRISE_LIMITHIGH->LimithighFragment.getInstance(company)//限制高消费
            // This branch and the four others that pass serializable read only the entity extra.
            // They pair with the serializable overload, and ID and company play no part in them.
            EnterpriseType.LIMITHIG_DETAIL->LimithighDetailFragment.getInstance(serializable) //限制高消费详情
            EnterpriseType.ENTERPRISE_BROKENPROMISES->BrokenpromisesFragment.getInstance(company) //失信被执行人
            EnterpriseType.BROKENPROMISES_DETAIL->BrokenpromisesDetailFragment.getInstance(serializable)//失信被执行人详情
            EnterpriseType.ENTERPRISE_EXECUTEDPERSON->ExecutepersonFragment.getInstance(company)//被执行人
            EnterpriseType.ENTERPRISE_JUDICIALIQUIRY->JudicialInquiryFragment.getInstance(company) //司法调查
            EnterpriseType.JUDICIALIQUIRY_DETAIL->JudicialInquiryDetailFragment.getInstance(serializable) //司法调查详情
            EnterpriseType.ENTERPRISE_BLACKLIST->BlackListFragment.getInstance(company) //黑名单
            EnterpriseType.BLACKLIST_DETAIL-> BlacklistDetailFragment.getInstance(serializable) //黑名单详情
            EnterpriseType.ENTERPRISE_CREDITRATING-> CreditratingFragment.getInstance(company) //信用评级
            EnterpriseType.CREDITRATING_DETAIL->CreditratingDetailFragment.getInstance(serializable) //信用评级详情
            EnterpriseType.ENTERPRISE_CHANGERECORD->ChangeRecordFragment.getInstance(company) //变更记录
            EnterpriseType.ENTERPRISE_TELECOM->TelecomFragment.getInstance(company) //电信许可证
            EnterpriseType.ENTERPRISE_WEIBO->WeiBoFragment.getInstance(company) //微博信息
            EnterpriseType.ENTERPRISE_APP->AppFragment.getInstance(company) //APP信息
            EnterpriseType.ENTERPRISE_ANNUAL->AannualReportFragment.getInstance(company) //企业年报
            EnterpriseType.ENTERPRISE_PERMIT->PermitFragment.getInstance(company) //行政许可
            // Also reads only ID, like the branches above that pass id alone.
            EnterpriseType.MESSAGELOGGING -> MessageloggingFragment.newInstance(id)
        }
    }


    /**
     * The back key never reaches super.onKeyDown, so the superclass's default back handling is
     * skipped. handleBackPress, given the support fragment manager, decides instead, and its
     * result is returned as whether the event was consumed. All other keys keep their default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress(supportFragmentManager)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs each time the activity returns to the foreground, for example after an activity on top
     * of it closes, so the connectivity check is repeated on every return.
     */
    override fun onResume() {
        super.onResume()
        // setNetWork is called only when NetworkUtils reports no connection; when connected,
        // resuming does nothing extra here.
        if (!NetworkUtils.isConnected()) {
            setNetWork()
        }
    }


    /**
     * Intent builders for this activity. Each one sets the type extra plus one combination of the
     * other keys that createFragment reads, and none of them starts the activity itself.
     */
    companion object {


        /**
         * Leaves company and entity unset. It suits branches that pass only id, or nothing; a
         * branch that passes company would receive null.
         */
        fun newInstance(context: Context, type: EnterpriseType, id: String): Intent {
            val intent = Intent(context, EnterpriseModuleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("ID", id)
            return intent
        }

        /**
         * Sets both string extras, which the branches passing id and company need, such as
         * ShareholderInfoFragment or TenderInfoFragment.
         */
        fun newInstance(context: Context, type: EnterpriseType, id: String, company: String): Intent {
            val intent = Intent(context, EnterpriseModuleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("ID", id)
            intent.putExtra("company", company)
            return intent
        }


        /**
         * Leaves ID and company unset, so it pairs with the branches that pass serializable. Any
         * branch reading id or company would receive null.
         */
        fun newInstance(context: Context, type: EnterpriseType, serializable: Serializable): Intent {
            val intent = Intent(context, EnterpriseModuleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("entity", serializable)
            return intent
        }


    }
}
