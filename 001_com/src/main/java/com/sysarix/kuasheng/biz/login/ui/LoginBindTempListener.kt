/*
 * Turns the bind-list dialog's confirm into onLoginClick(1). Nothing happens when the callback is
 * null.
 */
package com.sysarix.kuasheng.biz.login.ui

import com.sysarix.kuasheng.biz.login.ui.dialog.LoginBindListDialog

class LoginBindTempListener(private val onLoginClick: ((Int) -> Unit)?) :
    LoginBindListDialog.OnLoginBindListDialogListener {
    override fun onConfirm() {
        onLoginClick?.invoke(1)
    }

}
