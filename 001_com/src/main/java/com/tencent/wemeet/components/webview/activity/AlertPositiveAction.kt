/*
 * Click listener for the positive button: it ignores the dialog and button index and sends request
 * 25 to the view model carrying the stored alert id.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.DialogInterface

import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

class AlertPositiveAction constructor(
    private val viewModel: RemoteViewModel,
    private val alertId: Int
) : ((DialogInterface, Int) -> Unit) {
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.handle(
            25, mapOf(
                "alert_id" to alertId
            )
        )
    }
}
