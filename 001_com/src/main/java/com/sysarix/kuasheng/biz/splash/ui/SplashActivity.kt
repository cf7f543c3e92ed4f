/*
 * Routes the user away at launch. The first launch opens the guide page; later launches open home
 * when the user service reports a login, and login otherwise. Routing and shortcut setup run
 * before super.onCreate. A launch flagged as brought to front then finishes straight away.
 * Otherwise it registers the token check observer. A new intent repeats the routing on the same
 * instance.
 */
package com.sysarix.kuasheng.biz.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.splash.shortcut.ShortCutHelper
import com.sysarix.kuasheng.biz.splash.utils.KvSplashUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        KyLog.i("SplashActivity", "onCreate")
        //启动下个页面
        startNext()
        //初始化快捷键
        ShortCutHelper.initShortCut(this)
        super.onCreate(savedInstanceState)
        //排除重复处理
        intent?.let {
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return
            }
        }
        val iLoginService = PluginService.getService(ILoginService::class.java)
        // Reached only when the launch was not flagged as brought to front.
        iLoginService?.registerCheckTokenObserver()
    }

    private fun startNext() {
        if (KvSplashUtils.isFirstOpenSplash()) {
            // The flag is cleared before jumping, so the guide shows only once.
            KvSplashUtils.setFirstOpenSplash(false)
            RouterManager.jumpGuideAct(this)
        } else {
            var loginState = PluginService.getService(IUserService::class.java)?.isLogin
            KyLog.i("SplashActivity", "startNext loginState:$loginState")
            // loginState is nullable; a missing user service counts as logged out and leads to
            // login.
            if (loginState == true) {
                PluginService.getService(IHomeService::class.java)?.toHome(this, true, 4)
            } else {
                PluginService.getService(ILoginService::class.java)?.toLogin(this, false)
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Routing runs again without recreating the activity.
        startNext()
    }
}
