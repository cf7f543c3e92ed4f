/*
 * Shows a loading layout, then routes to the home screen and finishes itself at once.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.common.ui.BaseActivity

class LoginWorkLoadingActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_work_loading)

        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and clears the ones above it.
        ARouter.getInstance()
            .build("/biz_main/HomeActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
        finish()
    }
}
