/*
 * Sets up a WmDialog from a Variant.Map of alert settings and reports button presses to the
 * container's view model, tagged with the alert id. Title, content and cancelability are applied
 * only when their keys are present, but both button texts are always read.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

private class CommonAlertConfigurer(private val value: Variant.Map,
                                    private val container: WebViewMainCommonContainer,
                                    private val alertId: Int
): (WmDialog) -> Unit {
    override fun invoke(dialog: WmDialog) {
        with(dialog) {
            if (value.has("title")) {
                title(value["title"].asString())
            }
            if (value.has("content")) {
                content(value["content"].asString())
            }
            if (value.has("cancelable")) {
                setCancelable(value["cancelable"].asBoolean())
            }
            // Both buttons send a map that holds only alert_id, so the view model tells the alerts
            // apart by id and the two buttons apart by event code.
            positiveBtn(value["positive_text"].asString(), function = { _, _ ->
                container.getViewModel()
                    .handle(25, Variant.ofMap(mapOf("alert_id" to alertId)))
            })
            negativeBtn(value["negative_text"].asString(), function = { _, _ ->
                container.getViewModel()
                    .handle(26, Variant.ofMap(mapOf("alert_id" to alertId)))
            })
        }
    }
}
