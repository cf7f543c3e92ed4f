/*
 * Click listener for the dialog's negative button: whatever dialog or button index arrives, it
 * sends request 26 to the view model with the stored alert id.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.DialogInterface

import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

class AlertNegativeAction constructor(
    private val viewModel: RemoteViewModel,
    private val alertId: Int
) : ((DialogInterface, Int) -> Unit) {
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.handle(
            26, mapOf(
                "alert_id" to alertId
            )
        )
    }
}
