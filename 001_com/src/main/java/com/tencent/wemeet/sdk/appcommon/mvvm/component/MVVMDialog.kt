/*
 * Dialog base class whose three constructors each wrap the given context with
 * ObservableLayoutInflater.wrapContext and build an MVVMDialogLifecycle that forwards view and
 * view-model pairs to initViewModel. onStart and onStop mark every tracked view visible or hidden.
 * dismiss logs, closes the dialog and then tears down the MVVM lifecycle.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class MVVMDialog : AppCompatDialog {

    private val mvvmDialogLifecycle: MVVMDialogLifecycle

    /**
     * Set by MVVMDialogFragment.onCreateDialog to the fragment's navigator context; it stays null
     * for dialogs created directly.
     */
    internal var navigatorParams: Variant? = null

    constructor(context: Context?) : super(ObservableLayoutInflater.wrapContext(context)) {
        mvvmDialogLifecycle = MVVMDialogLifecycle(this) { view, viewModel ->
            initViewModel(view, viewModel)
        }
    }

    constructor(context: Context?, theme: Int) : super(ObservableLayoutInflater.wrapContext(context), theme) {
        mvvmDialogLifecycle = MVVMDialogLifecycle(this) { view, viewModel ->
            initViewModel(view, viewModel)
        }
    }

    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        ObservableLayoutInflater.wrapContext(context),
        cancelable,
        cancelListener
    ) {
        mvvmDialogLifecycle = MVVMDialogLifecycle(this) { view, viewModel ->
            initViewModel(view, viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        mvvmDialogLifecycle.mvvmLifecycle.viewModelLifecycle.apply {
            // Each view known to the view-model lifecycle is marked visible when the dialog
            // starts; onStop reverses this.
            forEachViewAndViewModel { view: View, _: StatefulViewModel ->
                setVisible(view, true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mvvmDialogLifecycle.mvvmLifecycle.viewModelLifecycle.apply {
            forEachViewAndViewModel { view: View, _: StatefulViewModel ->
                setVisible(view, false)
            }
        }
    }

    override fun dismiss() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss: $this", null, "unknown_file", "unknown_method", 0)
        super.dismiss()
        // Teardown comes after super.dismiss, and every call to dismiss reaches it.
        onDestroy()
    }

    private fun onDestroy() {
        mvvmDialogLifecycle.onDestroy()
    }

    /**
     * Hook called for each view and view-model pair from the lifecycle callback; it does nothing
     * unless overridden.
     */
    open fun initViewModel(view: View, viewModel: StatefulViewModel) {
    }
}
