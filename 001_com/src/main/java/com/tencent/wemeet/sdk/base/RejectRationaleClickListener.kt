/*
 * Click handler for the reject button of a permission rationale dialog: it reports a negative
 * rationale click, passes the handler to the activity's permission processor as a rejection, then
 * dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class RejectRationaleClickListener(
    private val permissionHandler: IPermissionHandler,
    private val activity: BaseActivity,
    private val thisApply: WmDialog
) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        permissionHandler.onRationaleClicked(false)

        activity.mPermissionProcessor.userRejectPermission(permissionHandler)
        thisApply.dismiss()
    }
}
