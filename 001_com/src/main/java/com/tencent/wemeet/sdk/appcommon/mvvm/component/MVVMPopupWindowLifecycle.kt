/*
 * Makes an MVVMPopupWindow act as an MVVMLifecycleOwner: the popup's root FrameLayout serves as
 * both the decor view and the content view, the inflater comes from the popup's context, and the
 * navigator context is borrowed from that context when it is itself an owner. When the popup
 * supplies an AllowReAttachRootView, this object observes that parent Lifecycle. On the parent's
 * ON_DESTROY, it permanently detaches the view tree and stops observing. allowReAttach is true
 * only when such an object was supplied.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater

class MVVMPopupWindowLifecycle(private val popupWindow: MVVMPopupWindow, vmInitializer: ((View, StatefulViewModel) -> Unit)? = null):
    MVVMLifecycleOwner, LifecycleObserver{

    private val mvvmLifecycleOwner: MVVMLifecycleOwner? = popupWindow.getContext() as? MVVMLifecycleOwner

    private val allowReAttachRootView: AllowReAttachRootView? = popupWindow.allowReAttachRootView

    /**
     * Construction throws IllegalStateException when neither the context nor its theme wrapper
     * base yields an ObservableLayoutInflater.
     */
    private val layoutInflater: ObservableLayoutInflater = checkNotNull(popupWindow.getContext().observableLayoutInflater) {
        "You must wrap context by ObservableLayoutInflater.wrapContext() to use mvvm dialog lifecycle"
    }

    override val mvvmLifecycle: MVVMLifecycle = MVVMLifecycle(this, vmInitializer)

    init {
        // The observer is registered only when a reattach holder exists, so popups without one
        // never receive onParentDestroy.
        allowReAttachRootView?.parentLifecycle?.addObserver(this)
    }

    override val decorView: ViewGroup
        get() = popupWindow.rootView as ViewGroup

    override val contentView: ViewGroup
        get() = popupWindow.rootView as ViewGroup

    override val observableLayoutInflater: ObservableLayoutInflater
        get() = layoutInflater

    override val allowReAttach: Boolean
        get() = allowReAttachRootView != null

    override val navigatorContext: Variant
        get() = mvvmLifecycleOwner?.navigatorContext ?: Variant.newMap().variant

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onParentDestroy() {
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("popup's activity destroy")
        // The non-null assertion holds because this observer is added only in init, when
        // allowReAttachRootView is non-null.
        allowReAttachRootView!!.parentLifecycle.removeObserver(this)
    }

    private val Context.observableLayoutInflater: ObservableLayoutInflater?
        get() {
            // The lookup works like the dialog version: the context's own inflater first, then
            // exactly one ContextThemeWrapper level down.
            val inflater = this.layoutInflater
            if (inflater is ObservableLayoutInflater) {
                return inflater
            }
            return if (this is ContextThemeWrapper) baseContext.layoutInflater as? ObservableLayoutInflater else null
        }

    private val Context.layoutInflater: LayoutInflater
        get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val Context.hasObservableLayoutInflater: Boolean
        get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) is ObservableLayoutInflater
}
