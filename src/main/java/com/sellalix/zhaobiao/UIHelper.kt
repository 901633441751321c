/*
 * Top-level navigation helpers that open app screens from a calling Activity or Context. Almost
 * every helper gets an Intent from the target screen's newInstance factory and starts it, so the
 * parameters that reach each screen are decided in those factories. A few helpers do more.
 * goHomePage and showGuide close the caller. goPayPage picks its target only after a server reply.
 * isLogin sends logged-out users to the login screen. showCityDialog shows a dialog fragment
 * instead of an activity. Overloads with the same name differ only in the extra arguments they
 * pass on.
 */
package com.sellalix.zhaobiao

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.sellalix.zhaobiao.bean.PayAddressCityEntity
import com.sellalix.zhaobiao.bean.PayCityEntity
import com.sellalix.zhaobiao.bean.PayModel
import com.sellalix.zhaobiao.bean.SimpleResponseEntity
import com.sellalix.zhaobiao.bean.consts.EnterpriseType
import com.sellalix.zhaobiao.bean.consts.HomeType
import com.sellalix.zhaobiao.bean.consts.SearchType
import com.sellalix.zhaobiao.bean.consts.UserType
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseActivity
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseModuleActivity
import com.sellalix.zhaobiao.enterprise.activity.FirmRelationWebActivity
import com.sellalix.zhaobiao.expand.ExpandSearchActivity
import com.sellalix.zhaobiao.expand.WebActivity
import com.sellalix.zhaobiao.expand.WebViewActivity1
import com.sellalix.zhaobiao.home.HomeActivity
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity
import com.sellalix.zhaobiao.launch.GuideActivity
import com.sellalix.zhaobiao.net.JavaHttpRequest
import com.sellalix.zhaobiao.net.callback.SimpleCallback
import com.sellalix.zhaobiao.rxjava.UserDataFactory
import com.sellalix.zhaobiao.subscribe.fragment.SubscribeKeyWordActivity
import com.sellalix.zhaobiao.user.PayActivity
import com.sellalix.zhaobiao.user.PayWapActivity
import com.sellalix.zhaobiao.user.UserActivity
import com.sellalix.zhaobiao.user.fragment.CityDialog
import com.sellalix.zhaobiao.user.fragment.InformationFragment

import java.io.Serializable

/**
 *场景一:通过类型跳转到指定界面
 *场景二:传递不同类型的参数（跳转到同一个目标界面）
 */


internal const val ENTITY = "entity"//跳转实体类
internal const val ID = "ID"
internal const val COMPANY = "company"
internal const val SEARCH_CONTENT = "search_content"
internal const val CONTENT = "content"
/**
 * Besides being a shared key string, TYPE is the fragment tag that showCityDialog uses to find an
 * already showing city dialog.
 */
internal const val TYPE = "type"
internal const val TITLE = "title"
internal const val AREA = "area"
internal const val NUM = "num"

//-------------------------------场景一：通过类型跳转到指定界面-------------------------------

/**
 * 企业详情主页面
 */
fun goEnterprisePage(activity: Activity, id: String, name: String) {
    // The new screen is pushed on top of the caller, which stays in the back stack; only
    // goHomePage and showGuide finish the caller.
    activity.startActivity(EnterpriseActivity.newInstance(activity, id, name))
}

/**
 * 通过企业名称跳转到企业详情主页面
 */
fun goEnterprisePageByName(activity: Activity, companyName: String) {
    activity.startActivity(EnterpriseActivity.newInstanceName(activity, companyName))
}

/**
 * 首页跳转到更多模块界面
 */
fun goHomeMorePage(activity: Activity, type: HomeType) {
    activity.startActivity(HomeMoreActivity.newInstance(activity, type))
}

/**
 * 首页跳转到更多模块界面
 * @param id ID
 */
fun goHomeMorePage(activity: Activity, type: HomeType, id: String) {
    activity.startActivity(HomeMoreActivity.newInstance(activity, type, id))
}

/**
 * 跳转到引用的webView界面
 * @param url 网址
 */
fun goWebViewPage(activity: Activity, url: String) {
    activity.startActivity(WebActivity.newInstance(activity, url))
}

/**
 * 跳转到带标题的webView界面
 */
fun goWebViewShopping(activity: Activity, title: String, url: String) {
    activity.startActivity(WebViewActivity1.newInstance(activity, title, url))
}

/**
 * 跳转到企业主页模块界面
 * @param type 企业详情模块类型
 * @param id 企业ID
 */
fun goEnterpriseModule(activity: Activity, type: EnterpriseType, id: String) {
    activity.startActivity(EnterpriseModuleActivity.newInstance(activity, type, id))
}

/**
 * 跳转到主页并结束当前界面
 */
fun goHomePage(activity: Activity) {
    // Finishing right after starting the home screen removes the caller from the back stack, so
    // pressing back on the home screen does not return to it.
    activity.startActivity(HomeActivity.newInstance(activity))
    activity.finish()
}

/**
 * 跳转到消息界面
 */
fun goInformPage(activity: Activity) {
    activity.startActivity(InformationFragment.newInstance(activity))
}

/**
 * 跳转到意向充值
 */
fun goPayPage(activity: Context, payModel: PayModel) {
    // The destination is chosen inside the callback, so no payment screen opens until onSuccess
    // runs, and this function returns before that happens.
    JavaHttpRequest.getAppInfo(object : SimpleCallback() {
        override fun onSuccess(simpleEntity: SimpleResponseEntity) {
            // Only a data value equal to the string "0" opens PayWapActivity. Any other value,
            // such as "1" or null, opens PayActivity with the same PayModel.
            if (simpleEntity.data == "0") {
                activity.startActivity(PayWapActivity.newInstance(activity, payModel))
            } else {
                activity.startActivity(PayActivity.newInstance(activity, payModel))
            }
        }
    })

}

/**
 * 跳转到关键词订阅
 */
fun goSubscriberkeywordPage(activity: Activity) {
    activity.startActivity(SubscribeKeyWordActivity.newInstance(activity))
}

/**
 *跳转到用户界面
 *
 * @param type 用户界面类型
 * */
fun goUserPage(activity: Activity, type: UserType) {
    activity.startActivity(UserActivity.newInstance(activity, type))
}

/**
 * 登录判断（登录后需要进行的后续跳转）
 * @return true（已登录） false（未登录，当前会自动跳转到登录界面） 供外部控制
 */
fun isLogin(mActivity: Activity): Boolean {
    // When the user is not logged in, the login screen is opened and false is returned, so the
    // caller should stop its own navigation. The login result does not come back through this
    // function.
    if (!UserDataFactory.isLogin()) {
        goUserPage(mActivity, UserType.USER_LOGIN)
        return false
    }

    return true
}

/**
 *跳转到搜索界面
 *
 * @param type 搜索类型
 * */
fun goExpandSearchPage(activity: Activity, type: SearchType) {
    activity.startActivity(ExpandSearchActivity.newInstance(activity, type))
}

/**
 * 显示城市选择对话框（已显示时不重复添加）
 */
fun showCityDialog(
    activity: FragmentActivity, payAddressCityEntity: PayAddressCityEntity, entity: PayCityEntity
) {
    with(activity.supportFragmentManager) {
        // The tag lookup stops repeated taps from stacking dialogs. With a dialog already under
        // tag TYPE, a second call finds it and does nothing.
        if (findFragmentByTag(TYPE) == null) {
            CityDialog.newInstance(payAddressCityEntity, entity).show(this, TYPE)
        }
    }
}

fun showGuide(activity: Activity) {
    // This helper builds an explicit Intent for GuideActivity instead of calling a factory, then
    // finishes the caller like goHomePage.
    activity.startActivity(Intent(activity, GuideActivity::class.java))
    activity.finish()
}

//-------------------------------场景二:传递不同类型的参数（跳转到同一个目标界面）-------------------------------

/**
 * 跳转到企业主页模块界面
 * @param type 企业详情模块类型
 * @param serializable 实体类
 */
fun goEnterpriseModule(activity: Activity, type: EnterpriseType, serializable: Serializable) {
    // When the argument's static type is String, Kotlin picks the more specific String overload
    // above, so this version runs only for other Serializable values.
    activity.startActivity(EnterpriseModuleActivity.newInstance(activity, type, serializable))
}

/**
 *跳转到搜索界面（带搜索内容）
 * @param type 搜索类型
 * */
fun goExpandSearchPage(activity: Activity, type: SearchType, searchContent: String) {
    activity.startActivity(ExpandSearchActivity.newInstance(activity, type, searchContent))
}


/**
 * 首页跳转到更多模块界面(带id和标题)
 */

fun goHomeMorePage(activity: Activity, type: HomeType, id: String, title: String) {
    activity.startActivity(HomeMoreActivity.newInstance(activity, type, id, title))
}

/**
 * 首页跳转到更多模块界面(带id、标题和附加参数)
 */
fun goHomeMorePage(activity: Activity, type: HomeType, id: String, title: String, str: String) {
    activity.startActivity(HomeMoreActivity.newInstance(activity, type, id, title, str))
}

/**
 * 首页跳转到更多模块界面(带数字id)
 */
fun goHomeMorePage(activity: Activity, type: HomeType, id: Int) {
    // Passing 5 calls this Int overload, while passing "5" calls the String overload, so each goes
    // to a different HomeMoreActivity factory.
    activity.startActivity(HomeMoreActivity.newInstance(activity, type, id))
}

/**
 * 跳转到用户中心（带参数）
 */
fun goUserPage(activity: Activity, type: UserType, id: String) {
    activity.startActivity(
        UserActivity.newInstance(
            activity,
            type, id
        )
    )
}

/**
 * 跳转到引用的webView界面
 * @param title 标题
 * @param url 网址
 */
fun goWebViewPage(activity: Activity, title: String, url: String) {
    activity.startActivity(WebActivity.newInstance(activity, title, url))
}

/**
 * 跳转到企业主页模块界面(带企业名称)
 * @param id 企业ID
 * @param company 企业名称
 */
fun goEnterpriseModule(
    activity: Activity,
    type: EnterpriseType,
    id: String,
    company: String
) {
    activity.startActivity(
        EnterpriseModuleActivity.newInstance(
            activity, type,
            id, company
        )
    )
}

fun goHomeMorePage(activity: Activity, type: HomeType, serializable: Serializable) {
    // A String argument calls the String overload instead. This one is reached only when the
    // static type is another Serializable.
    activity.startActivity(HomeMoreActivity.newInstance(activity, type, serializable))
}

fun showFirmRelationPage(activity: Activity, md5: String, company: String) {
    // The md5 and company values go to FirmRelationWebActivity's factory in that order. Both are
    // Strings, so swapping them compiles but passes the wrong values.
    activity.startActivity(
        FirmRelationWebActivity.newInstance(activity, md5, company)
    )
}
