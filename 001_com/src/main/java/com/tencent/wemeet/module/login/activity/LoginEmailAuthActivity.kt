/*
 * Screen on BaseLoginActivity that takes the constructor's layout id, defaulting to the email-auth
 * layout, uses btnNext as its bottom view and returns false from bindBaseAlertUI.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 邮箱授权登录页面
 */
class LoginEmailAuthActivity(private val layoutId: Int = R.layout.wm_activity_login_email_auth) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnNext)
    }

    /**
     * 不使用默认的 alert 提示样式
     */
    override fun bindBaseAlertUI(): Boolean {
        return false
    }
}
