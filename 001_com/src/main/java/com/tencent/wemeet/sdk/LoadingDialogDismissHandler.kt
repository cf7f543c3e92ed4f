/*
 * Closes the loading dialog shared through AppInitializer and clears that reference on every
 * property change.
 */
package com.tencent.wemeet.sdk

import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class LoadingDialogDismissHandler : StatefulViewModel.PropChangedHandler {
    override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
        val activity = AppGlobals.topActivity as? AppCompatActivity
        // The dialog is dismissed only if the top activity's simple class name matches the one
        // recorded by LoadingDialogShowHandler.
        if (activity != null && AppInitializer.launchDialogActivityName == activity::class.java.simpleName) {
            AppInitializer.dialog?.dismiss()
        }
        AppInitializer.dialog = null
    }
}
