/*
 * Extension functions that show purchase prompts as anonymous RxPopup subclasses, each returning
 * early when no fragment manager is available. Each bindView override makes the dialog
 * non-cancelable, fills its image or text views from the mess argument, and wires two click
 * targets. The purchase target posts a DialogEvent on the default EventBus and then dismisses. The
 * close target dismisses and then calls onDismiss, so onDismiss runs from the close button only
 * and never after a purchase. Each function passes its own layout resource, together with the
 * manager, to showFragment.
 */
package com.sellalix.zhaobiao.rxjava.rxpopup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ObjectUtils
import com.sellalix.zhaobiao.R
import com.sellalix.zhaobiao.base.BaseFragmentActivity
import com.sellalix.zhaobiao.event.DialogEvent
import com.sellalix.zhaobiao.utils.GlideImageLoader
import com.sellalix.zhaobiao.utils.StringBuilderUtil

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

//普通会员升级为企业会员
fun BaseFragmentActivity?.showBuyEnterpriseVip(
    mess: String,
    onDismiss: () -> Unit
) {
    // The safe call covers both a null receiver and a null manager, so the later !! is reached
    // only after this check has passed.
    if (this?.supportFragmentManager == null) {
        return
    }
    object : RxPopup() {
        override fun bindView(view: View) {
            // With cancelling off, only the two click targets below end the dialog, which keeps
            // onDismiss tied to the close button.
            setCancelable(false)

            val img = view.findViewById<ImageView>(R.id.img)
            img.let {
                GlideImageLoader.displayImage(
                    this@showBuyEnterpriseVip,
                    R.mipmap.app_buy_enterprise_vip,
                    it
                )
            }

            setClickListener(R.id.rl_vip, View.OnClickListener() {
                // Differs from showBuyVip only in the third argument, "2" here against "1" there.
                EventBus.getDefault().post(DialogEvent("buyPro", "", "2"))
                dismiss()
            })

            setClickListener(R.id.iv_vip_close, View.OnClickListener() {
                dismiss()
                onDismiss()
            })
        }
    }.showFragment(this?.supportFragmentManager!!, R.layout.dialog_buy_vip)
}

//购买VIP会员
fun BaseFragmentActivity?.showBuyVip(mess: String, onDismiss: () -> Unit) {
    if (this?.supportFragmentManager == null) {
        return
    }
    object : RxPopup() {
        override fun bindView(view: View) {
            setCancelable(false)

            val img = view.findViewById<ImageView>(R.id.img)
            // mess is either this exact prompt text, which shows the bundled image, or a JSON
            // payload shaped like {"returnData":{"content":"..."}}, whose content is loaded into
            // the same ImageView.
            if (mess == "请升级企业会员") {
                img.let {
                    GlideImageLoader.displayImage(
                        this@showBuyVip,
                        R.mipmap.icon_vip_dialog,
                        it
                    )
                }
            } else {
                val dataJSonObject = JSONObject(mess)
                val returnData = dataJSonObject.optJSONObject("returnData")
                val content = returnData.getString("content")
                // When content is empty the ImageView keeps whatever the layout gave it.
                if (ObjectUtils.isNotEmpty(content)) {
                    GlideImageLoader.displayImage(
                        this@showBuyVip,
                        content,
                        img
                    )
                }
            }

            setClickListener(R.id.rl_vip, View.OnClickListener() {
                EventBus.getDefault().post(DialogEvent("buyPro", "", "1"))
                dismiss()
            })

            setClickListener(R.id.iv_vip_close, View.OnClickListener() {
                dismiss()
                onDismiss()
            })
        }
    }.showFragment(this?.supportFragmentManager!!, R.layout.dialog_buy_vip)
}

//购买省级会员
fun FragmentManager?.showBuyProVip(
    mess: String,
    onDismiss: () -> Unit
) {
    this?.let {
        object : RxPopup() {
            override fun bindView(view: View) {
                setCancelable(false)
                // mess must be a JSON object; optString yields an empty string for a missing city,
                // local or money key, so the texts below still format. For example, with city "A",
                // local "B" and money "99", the second line reads
                // "该项目为B省数据,您暂时无法查看,现在仅需99元/省,无限查看该省全部信息".
                val dataJSonObject = JSONObject(mess)
                val city = dataJSonObject.optString("city")
                val currentCity = dataJSonObject.optString("local")
                val localPrice = dataJSonObject.optString("money")
                val tvNow: TextView = view.findViewById(R.id.tv_now_city)
                tvNow.let {
                    val nowCityTxt = String.format("您购买的会员省份是：\n%s", city)
                    it.text = StringBuilderUtil.stringChangeYellow(nowCityTxt, city, "")
                }

                val tvCurrentCity: TextView = view.findViewById(R.id.tv_current_city)
                tvCurrentCity.let {
                    val currCityTxt =
                        String.format(
                            "该项目为%s省数据,您暂时无法查看,现在仅需%s元/省,无限查看该省全部信息",
                            currentCity,
                            localPrice
                        )
                    it.text = StringBuilderUtil.stringChangeYellow(
                        currCityTxt,
                        currentCity,
                        localPrice
                    )
                }

                setClickListener(R.id.open_vip, View.OnClickListener() {
                    // The event carries the trimmed "local" value, the province of the item being
                    // viewed, not the province already bought.
                    EventBus.getDefault().post(DialogEvent("buyPro", currentCity.trim(), "1"))
                    dismiss()
                })

                setClickListener(R.id.iv_vip_close, View.OnClickListener() {
                    dismiss()
                    onDismiss()
                })
            }
        }.showFragment(it, R.layout.dialog_tixing_vip)
    }
}

//开通企业会员
fun FragmentManager?.showBuyCompanyVip(onDismiss: () -> Unit) {
    // This prompt takes no message, and its event carries only the tag.
    if (this == null) {
        return
    }
    object : RxPopup() {
        override fun bindView(view: View) {
            setCancelable(false)

            setClickListener(R.id.rl_vip, View.OnClickListener() {
                EventBus.getDefault().post(DialogEvent("company_buy"))
                dismiss()
            })

            setClickListener(R.id.iv_vip_close, View.OnClickListener() {
                dismiss()
                onDismiss()
            })
        }
    }.showFragment(this, R.layout.dialog_company_vip)
}
