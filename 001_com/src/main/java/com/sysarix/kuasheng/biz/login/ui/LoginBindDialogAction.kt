/*
 * Maps the two dialog flags to a login code for onLoginClick. isStaffNo wins when both are true,
 * so (true, true) gives 2.
 */
package com.sysarix.kuasheng.biz.login.ui

class LoginBindDialogAction(private val onLoginClick: ((Int) -> Unit)?) :
    (Boolean, Boolean) -> Unit {

    override fun invoke(isStaffNo: Boolean, isPhone: Boolean) {
        onLoginClick?.invoke(
            if (isStaffNo) {
                2
            } else if (isPhone) {
                1
            } else {
                0
            }
        )
    }
}
