/*
 * Shows a plain toast with no icon when a map property carries both a content and a duration,
 * after logging the payload and the view model's visibility.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToastHandler(private val viewModel: StatefulViewModel) : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        val application = AppGlobals.application
        // visible() appears only in the log line; visibility does not gate whether the toast is
        // shown.
        LoggerHolder.log(7, LogTag.DEFAULT.name,
            "${application::class.java.simpleName}: " +
                    "newValue = $newValue visible = ${viewModel.visible()}, vm = ${this}",
            null, "unknown_file", "unknown_method", 0)
        // A map that lacks either key is ignored, so a partial update shows nothing.
        if (newValue.has("toast_content") && newValue.has("toast_duration")) {
            val toastContent = newValue.getString("toast_content")
            val duration = WmToast.toToastDuration(newValue.getInteger("toast_duration"))
            WmToast.makeText(AppGlobals.application, WmToast.ICON_NONE, toastContent, duration).show()
        }
    }
}
