/*
 * Builds the privacy dialogs. makePrivacyNativeDialog logs its inputs, configures a
 * PrivacyNativeDialog from the parameter map and handler, and returns it unshown.
 * showPrivacyDialog attaches the positive and negative callbacks to a PrivacyDialog and shows it
 * at once.
 */
package com.tencent.wemeet.sdk.privacy

import android.app.Dialog
import android.content.Context
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PrivacyDialogUtils {
    fun makePrivacyNativeDialog(
        context: Context,
        params: Variant.Map,
        handler: InteractiveHandler
    ): Dialog {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$params $handler", null, "unknown_file", "unknown_method", 0)
        val dialog = PrivacyNativeDialog(context).apply {
            updateNativeDialog(params, context, handler)
        }
        return dialog
    }

    fun showPrivacyDialog(context: Context, positive: () -> Unit, negative: () -> Unit) {
        val dialog = PrivacyDialog(context).apply {
            positiveCallback(positive)
            negativeCallback(negative)
        }
        dialog.show()
    }

}
