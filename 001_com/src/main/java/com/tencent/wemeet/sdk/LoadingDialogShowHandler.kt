/*
 * Shows AppInitializer's loading dialog on the top AppCompatActivity. It records that activity's
 * simple class name so the dismiss handler can match it later.
 */
package com.tencent.wemeet.sdk

import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class LoadingDialogShowHandler : StatefulViewModel.PropChangedHandler {
    override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
        // If the top activity is missing or is not an AppCompatActivity, nothing is shown and no
        // name is recorded.
        val activity = AppGlobals.topActivity as? AppCompatActivity ?: return
        AppInitializer.apply {
            launchDialogActivityName = activity::class.java.simpleName
            dialog?.cancelIconClickCallback = CancelIconClickCallback
            dialog?.isCancelable = false
            dialog?.show(activity.supportFragmentManager, "dialog")
        }
    }
}
