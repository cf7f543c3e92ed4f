/*
 * Login screen on BaseLoginActivity that marks its window secure for its lifetime, uses btnLogin
 * as its bottom view and returns false from bindBaseAlertUI.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 密码登录页面
 **/
class PasswordLoginActivity(
    private val layoutId: Int = R.layout.wm_activity_password_login
) : BaseLoginActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnLogin)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        //禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        //取消禁止截屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun bindBaseAlertUI(): Boolean {
        return false
    }
}
