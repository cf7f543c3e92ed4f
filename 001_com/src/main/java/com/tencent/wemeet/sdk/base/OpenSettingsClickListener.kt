/*
 * Click handler for the go-to-settings button of the guide dialog: it opens the app's details page
 * in system settings, reports button type 0 to the permission handler and dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.AppUtil

// 去设置
internal class OpenSettingsClickListener(
    private val permissionHandler: IPermissionHandler,
    private val thisApply: WmDialog
) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        AppUtil.launchAppDetailsSettings()
        permissionHandler.onGuideDialogButtonClicked(0)
        thisApply.dismiss() // 关闭弹窗
    }
}
