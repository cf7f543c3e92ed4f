/*
 * Screen with a fixed layout id that, once created, passes its launch intent's extras to the
 * IdentitySwitchingView found at rootView.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.view.IdentitySwitchingView
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 登录身份切换页面
 *
 * 用于处理用户登录的身份切换逻辑
 */
class IdentitySwitchingActivity : BaseActivity() {
    private val layoutId: Int = R.layout.wm_activity_identity_switching

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // intent.extras is null when the launch intent carries no extras, and it is passed on
        // unchanged in that case.
        findViewById<IdentitySwitchingView>(R.id.rootView).initWebViewRouterParams(intent.extras)
    }
}
