package com.sysarix.kuasheng.common.ui.loading

import android.app.Activity
import android.content.Context
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog

/**
 * One app-wide loading dialog: showing a new one closes the one before.
 */
object LoadingDialogHelper {

    private var dialog: KyeLoadingDialog? = null

    @JvmStatic
    fun showLoadingDialog(context: Context?, cancelable: Boolean, message: String?) {
        dismissLoadingDialog()
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) return
        dialog = KyeLoadingDialog.Builder(context)
            .setIconType(KyeLoadingDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(message)
            .create(cancelable)
        dialog?.show()
    }

    @JvmStatic
    fun dismissLoadingDialog() {
        try {
            dialog?.let { if (it.isShowing) it.dismiss() }
        } catch (e: Exception) {
            // the window's activity is already gone
        }
        dialog = null
    }
}
