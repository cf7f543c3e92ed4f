/*
 * Configures a WmDialog from a key-value map and wires both buttons to actions that report the
 * press, tagged with the alert id, back to the remote view model.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

class AlertDialogConfigurer constructor(
    private val value: Map<String, Any>,
    private val viewModel: RemoteViewModel,
    private val alertId: Int
) : ((WmDialog) -> Unit) {
    override fun invoke(dialog: WmDialog) {
        value.containsKey("title").also { yes ->
            if (yes) dialog.title(value["title"] as String)
        }
        value.containsKey("content").also { yes ->
            if (yes) dialog.content(value["content"] as String)
        }
        value.containsKey("cancelable").also { yes ->
            if (yes) dialog.setCancelable(value["cancelable"] as Boolean)
        }
        // Unlike the optional keys above, both button labels are cast without a presence check, so
        // the map must hold positive_text and negative_text as strings.
        dialog.positiveBtn(value["positive_text"] as String, function = AlertPositiveAction(viewModel, alertId))
        dialog.negativeBtn(value["negative_text"] as String, function = AlertNegativeAction(viewModel, alertId))
    }
}
