/*
 * When the SMS code view reports a complete code, the keyboard is hidden and the code is sent to
 * the view model to log in.
 */
package com.sysarix.kuasheng.biz.login.ui

import com.sysarix.kuasheng.biz.login.databinding.IncludeLoginStateSmsInputBinding
import com.sysarix.kuasheng.biz.login.ui.view.SmsVerifyCodeView
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils

class SmsInputCallback(
    private val binding: IncludeLoginStateSmsInputBinding,
    private val fragment: LoginFragment
) : SmsVerifyCodeView.InputCallback {
    override fun onInputComplete(code: String) {
        KeyboardUtils.hideSoftInput(
            binding.stateSmsInputsmsVerifyCodeViewNew
        )
        fragment.loginViewModel.loginSmsCode(code)
    }

    /**
     * Partial input is ignored, so nothing is reset while typing.
     */
    override fun onInputIncomplete() {
    }
}
