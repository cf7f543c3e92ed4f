/*
 * Only returns the constructor's layout id to BaseActivity, defaulting to the verification-code
 * checking layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 登录验证码校验页面
 **/
class VerCodeCheckingActivity(private val layoutId: Int = R.layout.wm_activity_ver_code_checking) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

}
