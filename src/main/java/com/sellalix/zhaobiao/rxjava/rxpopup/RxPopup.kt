package com.sellalix.zhaobiao.rxjava.rxpopup

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A dialog made from a layout: showFragment() shows the layout in a RxPopupFragment and hands the
 * inflated view to onViewCreated, which passes it on to initPopupView and then bindView, so a
 * popup overrides whichever of the three it likes and binds its views there.
 */
abstract class RxPopup {
    private var fragment: RxPopupFragment? = null
    private var popupView: View? = null
    private var cancelable = true

    open fun onViewCreated(view: View) {
        initPopupView(view)
    }

    open fun initPopupView(popupView: View) {
        bindView(popupView)
    }

    open fun bindView(view: View) {
    }

    /**
     * Shows the popup again on each call (a copy still showing is dismissed first).
     */
    @JvmOverloads
    fun showFragment(manager: FragmentManager, layoutId: Int, enableAnimation: Boolean = false) {
        dismiss()
        val popup = RxPopupFragment.instance(layoutId)
        popup.setEnableAnimation(enableAnimation)
        popup.isCancelable = cancelable
        fragment = popup
        popup.subscribe(object : Observer<View> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(view: View) {
                popupView = view
                onViewCreated(view)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
        popup.show(manager, layoutId.toString())
    }

    fun dismiss() {
        fragment?.let {
            if (it.isAdded) it.dismissAllowingStateLoss()
        }
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        fragment?.isCancelable = cancelable
    }

    fun setClickListener(id: Int, listener: View.OnClickListener?) {
        popupView?.findViewById<View>(id)?.setOnClickListener(listener)
    }

    fun setText(id: Int, text: CharSequence?) {
        popupView?.findViewById<TextView>(id)?.text = text
    }

    /**
     * The manager for fragments inside the popup; null while it is not showing.
     */
    fun getChildFragmentManager(): FragmentManager? {
        return fragment?.takeIf { it.isAdded }?.childFragmentManager
    }
}
