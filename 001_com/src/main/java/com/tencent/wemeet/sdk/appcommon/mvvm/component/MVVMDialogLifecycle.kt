/*
 * Connects a Dialog to the MVVM lifecycle by supplying the decor view, content view, observable
 * inflater and navigator parameters that MVVMLifecycle reads from its owner. While it is being
 * built, it searches the dialog's context chain for a hosting MVVMActivity and registers for that
 * activity's post-destroy callback. When the callback fires, the dialog's view tree is detached
 * for good. The listener is removed either after that callback or by onDestroy if the dialog ends
 * first.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class MVVMDialogLifecycle(private val dialog: Dialog, vmInitializer: ((View, StatefulViewModel) -> Unit)? = null): MVVMLifecycleOwner, MVVMActivity.ActivityPostDestroyListener {

    private val mvvmLifecycleOwner: MVVMLifecycleOwner? = dialog.context as? MVVMLifecycleOwner

    // Walks the ContextWrapper chain until an MVVMActivity is found
    private val parentActivity: MVVMActivity? = run {
        var context: Context = dialog.context
        // The loop stops at an MVVMActivity, at a context that is not a wrapper, or at a wrapper
        // whose base is itself, so a self-wrapping context cannot loop forever.
        while (context !is MVVMActivity && context is ContextWrapper && context != context.baseContext) {
            context = context.baseContext
        }
        // This is null when the chain ends in some other context, and then no destroy listener is
        // registered.
        context as? MVVMActivity
    }

    /**
     * Construction throws IllegalStateException when no ObservableLayoutInflater can be reached
     * from the dialog context.
     */
    private val layoutInflater: ObservableLayoutInflater = checkNotNull(dialog.context.observableLayoutInflater) {
        "You must wrap context by ObservableLayoutInflater.wrapContext() to use mvvm dialog lifecycle"
    }

    /**
     * Properties initialize in declaration order, so the inflater and the parent activity are
     * already set when this receives the owner.
     */
    override val mvvmLifecycle: MVVMLifecycle = MVVMLifecycle(this, vmInitializer)

    init {
        parentActivity?.addPostDestroyListener(this)
    }

    override val decorView: ViewGroup
        get() = dialog.window!!.decorView as ViewGroup

    override val contentView: ViewGroup
        get() = this.decorView.findViewById<View>(android.R.id.content) as ViewGroup

    override val observableLayoutInflater: ObservableLayoutInflater
        get() = layoutInflater

    override val navigatorContext: Variant
        get() = (dialog as MVVMDialog).navigatorParams ?: Variant.newMap().variant

    override fun onActivityPostDestroy(activity: MVVMActivity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        // The detach is permanent, so the dialog's views cannot be reattached after the activity
        // is gone.
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("dialog's activity destroy")
        parentActivity?.removePostDestroyListener(this)
    }

    fun onDestroy() {
        parentActivity?.removePostDestroyListener(this)
    }

    private val Context.observableLayoutInflater: ObservableLayoutInflater?
        get() {
            // The context's own inflater is checked first; for a ContextThemeWrapper the search
            // goes down exactly one level to the base context's inflater.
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

    override fun toString(): String {
        return "MVVMDialogLifecycle(dialog=$dialog, decorView=$decorView)"
    }
}
