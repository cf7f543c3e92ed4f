/*
 * Only returns the constructor's layout id to BaseActivity, defaulting to the email
 * verification-code checking layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 邮箱登录时验证码校验页
 **/
class EmailVerCodeCheckingActivity(private val layoutId: Int = R.layout.wm_activity_email_ver_code_checking) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
