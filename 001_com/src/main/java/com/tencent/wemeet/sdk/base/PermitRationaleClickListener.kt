/*
 * Click handler for the accept button of a permission rationale dialog: it reports a positive
 * rationale click to the handler, runs the supplied permit action, then dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class PermitRationaleClickListener(
    private val permissionHandler: IPermissionHandler,
    private val userPermitPermission: () -> Unit,
    private val thisApply: WmDialog
) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        permissionHandler.onRationaleClicked(true)

        userPermitPermission.invoke()
        thisApply.dismiss()
    }
}
