/*
 * Screen on BaseLoginActivity that uses btnRegister as its bottom view and passes back presses on
 * to the embedded GuestCheckPhoneView.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.view.GuestCheckPhoneView
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * guest登录-手机号校验页面
 *
 * @param layoutId 布局资源ID，默认使用 R.layout.wm_activity_common_check_phone
 */
class GuestCheckPhoneActivity(
    private val layoutId: Int = R.layout.wm_activity_common_check_phone,
) : BaseLoginActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun getBottomView(): View? {
        return findViewById<View>(R.id.btnRegister)
    }

    override fun onBackPressed() {
        // The base back handling runs first, and the guestCheckView child is told only afterwards.
        super.onBackPressed()
        findViewById<GuestCheckPhoneView>(R.id.guestCheckView).onBackPressed()
    }

}
