/*
 * Implements ISplashService by handing each advertisement call to SplashManager; init does
 * nothing.
 */
package com.sysarix.kuasheng.biz.splash.impl

import android.app.Activity
import android.content.Context

import com.sysarix.kuasheng.api.ISplashService
import com.sysarix.kuasheng.biz.splash.SplashManager

class SplashServiceImpl : ISplashService {
    override fun init(context: Context) {}

    override fun startAdv(context: Activity) {
        SplashManager.startAdv(context)
    }

    /**
     * Starts the advertisement only when SplashManager.showAdvFromKyePhone returns true; otherwise
     * nothing happens.
     */
    override fun startAdvForKyePhone(context: Activity) {
        if (SplashManager.showAdvFromKyePhone()) {
            startAdv(context)
        }
    }

    override fun lazySplashAdvList() {
        SplashManager.lazySplashAdvList()
    }
}
