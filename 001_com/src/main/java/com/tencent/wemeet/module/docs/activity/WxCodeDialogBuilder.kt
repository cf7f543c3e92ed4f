/*
 * Fills a cancelable WmDialog from string resource ids: a title, description text and a cancel
 * button. Its positive button hands the click to a new WxCodeLoginClickListener for the activity,
 * which binds the login service or starts login.
 */
package com.tencent.wemeet.module.docs.activity

import androidx.annotation.StringRes
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class WxCodeDialogBuilder(
    @StringRes private val title: Int,
    private val activity: DocsListWebViewActivity,
    @StringRes private val desc: Int,
    @StringRes private val action: Int
) : Function1<WmDialog, Unit> {
    override fun invoke(dialog: WmDialog) {
        dialog.title(title)
        dialog.content(activity.resources.getString(desc))
        dialog.setCancelable(true)
        dialog.negativeBtn(R.string.wm_cancel)
        dialog.positiveBtn(action) { dialogInterface, which ->
            WxCodeLoginClickListener(activity).invoke(dialogInterface, which)
        }
    }
}
