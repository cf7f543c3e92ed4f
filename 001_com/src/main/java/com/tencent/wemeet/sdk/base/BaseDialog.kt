/*
 * Dialog base that, after MVVMDialog binds a view model, also lets the hosting BaseActivity run
 * its own setup on that view model, so dialogs get the same view model wiring as their activity.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog

open class BaseDialog : MVVMDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun initViewModel(view: View, viewModel: StatefulViewModel) {
        super.initViewModel(view, viewModel)
        // asActivity resolves the dialog's context to an activity; when that is not a
        // BaseActivity, the extra setup is skipped and only the MVVMDialog binding applies.
        val activity = context.asActivity()

        if (activity is BaseActivity) {
            BaseActivity.initViewModel(activity, viewModel)
        }
    }
}
