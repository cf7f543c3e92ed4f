/*
 * Screen on BaseLoginActivity whose layout id defaults to the password-setting layout and whose
 * bottom view is the btnConfirm view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 密码设置 页面
 **/
class PasswordSettingActivity(private val layoutId: Int = R.layout.wm_activity_password_setting) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnConfirm)
    }
}
