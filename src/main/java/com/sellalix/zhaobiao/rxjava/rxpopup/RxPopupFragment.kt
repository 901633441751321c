/*
 * A DialogFragment that inflates the layout id stored in its arguments, stretches its window over
 * the screen and hands its root view to callers through an AsyncSubject. onViewCreated emits the
 * view and completes the subject, so an observer gets the view exactly once whether it subscribes
 * before or after creation. After onDestroy, isLive turns false and takeWhile stops delivery. show
 * is overridden to reset DialogFragment's private flags by reflection and to add the fragment with
 * a commit that tolerates saved state.
 */
package com.sellalix.zhaobiao.rxjava.rxpopup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.sellalix.zhaobiao.utils.AnimationUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.AsyncSubject

import java.lang.reflect.Field

class RxPopupFragment : DialogFragment() {
    private var enableAnimation = false
    /**
     * An AsyncSubject emits only its last value and only on completion, replaying it to later
     * subscribers.
     */
    private val asyncSubject = AsyncSubject.create<View>()
    private var isLive = true

    companion object {
        /**
         * The layout id travels in the arguments, so a fragment the system re-creates inflates
         * its own layout.
         */
        fun instance(resource: Int): RxPopupFragment {
            return RxPopupFragment().apply { arguments = Bundle().apply { putInt("resourceId", resource) } }
        }
    }

    fun setEnableAnimation(enable: Boolean) {
        enableAnimation = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requireArguments throws if the fragment was built without instance().
        return inflater.inflate(requireArguments().getInt("resourceId"), container, false)
    }

    override fun onDestroy() {
        isLive = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Throws when there is no dialog, for example when the fragment is not shown as a dialog.
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            it.attributes = params
        } ?: throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncSubject.onNext(view)
        // Without onComplete the AsyncSubject would never emit, so this call must follow onNext.
        asyncSubject.onComplete()
        // Takes effect only if setEnableAnimation(true) was called before the view is created.
        if (enableAnimation) {
            AnimationUtil.doSlideBottom(view)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dismissed: Field?
            val shownByMe: Field?
            if (javaClass.superclass != null) {
                dismissed = javaClass.superclass?.getDeclaredField("mDismissed")
            } else {
                dismissed = null
            }
            if (javaClass.superclass != null) {
                shownByMe = javaClass.superclass?.getDeclaredField("mShownByMe")
            } else {
                shownByMe = null
            }

            dismissed?.isAccessible = true
            dismissed?.set(this, false)
            shownByMe?.isAccessible = true
            shownByMe?.set(this, false)
        } catch (e: NoSuchFieldException) {
            Log.e("context", e.toString())
        } catch (e: IllegalAccessException) {
            Log.e("context", e.toString())
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Committing this way avoids the IllegalStateException thrown after onSaveInstanceState,
        // but the add can be lost if state is later restored.
        ft.commitAllowingStateLoss()
    }

    fun subscribe(observer: Observer<View>) {
        // isLive is checked when the value is delivered on the main thread; once it is false, the
        // stream completes without handing over the view.
        asyncSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .takeWhile { isLive }.subscribe(observer)
    }
}
