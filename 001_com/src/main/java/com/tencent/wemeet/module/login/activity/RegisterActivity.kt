/*
 * Screen on BaseLoginActivity defaulting to the register layout, which returns btnRegister as its
 * bottom view and false from bindBaseAlertUI.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 手机号注册页面
 **/
class RegisterActivity(private val layoutId: Int = R.layout.wm_activity_register) : BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnRegister)
    }

    override fun bindBaseAlertUI(): Boolean {
        return false
    }
}
