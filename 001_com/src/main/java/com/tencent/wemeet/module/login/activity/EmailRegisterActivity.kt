/*
 * Gives BaseLoginActivity the constructor's layout id, defaulting to the email-register layout,
 * and returns the btnPhoneRegister view as its bottom view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 邮箱注册页面
 **/
class EmailRegisterActivity(private val layoutId: Int = R.layout.wm_activity_email_register) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnPhoneRegister)
    }
}
