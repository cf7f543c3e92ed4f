/*
 * Screen on BaseLoginActivity defaulting to the SMS-code login layout, with btnLogin as its bottom
 * view and false returned from bindBaseAlertUI.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 验证码登录页面
 **/
class SmsCodeLoginActivity(private val layoutId: Int = R.layout.wm_activity_smscode_login) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnLogin)
    }

    override fun bindBaseAlertUI(): Boolean {
        return false
    }
}
