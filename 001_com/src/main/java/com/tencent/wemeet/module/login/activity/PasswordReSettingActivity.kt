/*
 * Screen on BaseLoginActivity whose layout id defaults to the password-resetting layout, and which
 * looks up btnConfirm and returns it as its bottom view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 密码重设页面
 **/
class PasswordReSettingActivity(
    private val layoutId: Int = R.layout.wm_activity_password_resetting
) : BaseLoginActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        val findViewById: View = findViewById(R.id.btnConfirm)
        return findViewById
    }
}
