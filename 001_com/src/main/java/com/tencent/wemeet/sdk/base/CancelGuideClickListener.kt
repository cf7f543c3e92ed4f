/*
 * Click handler for the cancel button of the go-to-settings guide dialog: it reports button type 1
 * to the permission handler, then dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

// 取消去设置
internal class CancelGuideClickListener(
    private val permissionHandler: IPermissionHandler,
    private val thisApply: WmDialog
) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        permissionHandler.onGuideDialogButtonClicked(1)
        thisApply.dismiss() // 关闭弹窗
    }
}
