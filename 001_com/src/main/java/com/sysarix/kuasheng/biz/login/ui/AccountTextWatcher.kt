/*
 * Reacts to each edit of the account field. It enables the operation button and toggles the clear
 * icon, then passes the text to the view model to update the avatar.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.sysarix.kuasheng.biz.login.databinding.IncludeLoginStateAccountBinding

class AccountTextWatcher(
    private val accountBinding: IncludeLoginStateAccountBinding,
    private val fragment: LoginFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as empty, so "  " disables the button and hides the clear
        // icon.
        val enable = !s.isNullOrBlank()
        // The protocol checkbox must also be checked before the button is enabled.
        accountBinding.stateAccountTvOperation.isEnabled =
            enable && accountBinding.stateAccountCbProtocol.isChecked
        accountBinding.stateAccountIvClear.visibility = if (enable) View.VISIBLE else View.GONE
        fragment.loginViewModel.updateAvatar(s.toString())
    }
}
