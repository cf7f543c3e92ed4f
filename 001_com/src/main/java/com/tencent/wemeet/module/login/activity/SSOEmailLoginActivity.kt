/*
 * Screen on BaseLoginActivity whose layout id defaults to the SSO-email-login layout and whose
 * bottom view is the btnLogin view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 输入邮箱SSO登录页面
 **/
class SSOEmailLoginActivity(private val layoutId: Int = R.layout.wm_activity_sso_email_login) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnLogin)
    }
}
