/*
 * Base for both splash screens: keeps the status bar transparent and not white, and sets a
 * translucent navigation bar before the base create step runs.
 */
package com.tencent.wemeet.module.splash.activity

import android.os.Bundle
import android.view.WindowManager

import com.tencent.wemeet.sdk.base.BaseActivity

abstract class SplashBaseActivity : BaseActivity() {

    override fun isStatusBarTransparent() = true

    override fun isStatusBarWhiteColor() = false

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        super.beforeSuperOnCreate(savedInstanceState)
    }
}
