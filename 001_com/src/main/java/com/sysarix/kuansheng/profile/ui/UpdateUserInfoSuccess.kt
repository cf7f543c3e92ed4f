/*
 * On success, ignores the returned string and sets the mode's _isUpdateUserInfoSuccess to true.
 */
package com.sysarix.kuansheng.profile.ui

internal class UpdateUserInfoSuccess(private val mode: ProfileCardViewMode) : (String?) -> Unit {

    override fun invoke(value: String?) {
        mode._isUpdateUserInfoSuccess.setValue(true)
    }
}
