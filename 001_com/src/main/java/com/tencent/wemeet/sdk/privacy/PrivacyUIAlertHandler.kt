/*
 * Builds the native dialog for privacy alerts raised by a stateful view model, delegating the
 * dialog's construction to PrivacyDialogUtils.
 */
package com.tencent.wemeet.sdk.privacy

import android.app.Dialog
import android.content.Context

import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class PrivacyUIAlertHandler(private val ctx: Context) : StatefulViewModel.UIAlertHandler() {

    /**
     * Wraps the callback handle in an InteractiveHandler, which the dialog receives along with the
     * alert parameters.
     */
    override fun onBuild(param: Variant.Map, callback: Long): Dialog {
        val handler = InteractiveHandler(callback)
        return PrivacyDialogUtils.makePrivacyNativeDialog(ctx, param, handler)
    }

}
