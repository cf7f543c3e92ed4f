/*
 * Turns the safe dialog's confirm into onLoginClick(0). A null callback ignores it.
 */
package com.sysarix.kuasheng.biz.login.ui

import com.sysarix.kuasheng.biz.login.ui.dialog.LoginSafeDialog

class LoginSafeListener(private val onLoginClick: ((Int) -> Unit)?) :
    LoginSafeDialog.OnLoginSafeDialogListener {

    override fun onConfirm() {
        onLoginClick?.invoke(0)
    }
}
