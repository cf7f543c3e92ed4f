package com.sysarix.kuasheng.biz.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.api.ISplashService
import com.sysarix.kuasheng.api.NONE
import com.sysarix.kuasheng.api.SHORTCUT_EVENT
import com.sysarix.kuasheng.api.SHORTCUT_EVENT_MODULE
import com.sysarix.kuasheng.api.SHORTCUT_EVENT_SCAN
import com.sysarix.kuasheng.api.SHORTCUT_EVENT_WEB
import com.sysarix.kuasheng.api.SHORTCUT_MODULEID
import com.sysarix.kuasheng.api.SPLASH
import com.sysarix.kuasheng.biz.home.fragment.HomeFragment
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/**
 * 首页：承载 HomeFragment（消息、工作、通讯录、我的）。
 * Opened by route /biz_main/HomeActivity (login required, AuthInterceptor) with int extra
 * "from_page", or by a launcher shortcut with extras "event" (scan | module | web) and "moduleId".
 * CLEAR_TOP|SINGLE_TOP brings an existing home back, so the extras also arrive in onNewIntent.
 */
class HomeActivity : BaseActivity() {
    private val TAG = "HomeActivity"
    private lateinit var homeFragment: HomeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        homeFragment = HomeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, homeFragment)
            .commitAllowingStateLoss()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val fromPage = intent.getIntExtra("from_page", NONE)
        val event = intent.getStringExtra(SHORTCUT_EVENT)
        val moduleId = intent.getStringExtra(SHORTCUT_MODULEID)
        KyLog.i(TAG, "handleIntent fromPage:$fromPage event:$event moduleId:$moduleId")
        // The shortcut extras are used once, so a later onNewIntent without them does not repeat
        // the action.
        intent.removeExtra(SHORTCUT_EVENT)
        intent.removeExtra(SHORTCUT_MODULEID)
        when (event) {
            SHORTCUT_EVENT_SCAN -> {
                PluginService.getService(IScanService::class.java)?.startScan(this, REQUEST_CODE_SCAN) {
                    PluginService.getService(IImKitService::class.java)?.handleScanResult(this, it)
                }
            }

            SHORTCUT_EVENT_MODULE -> {
                PluginService.getService(IWorkService::class.java)?.startWorkApp(moduleId, null, this)
            }

            SHORTCUT_EVENT_WEB -> {
                PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(this, moduleId)
            }
        }
        // Started from the launcher: the custom-device splash advert (it checks its own interval).
        if (fromPage == SPLASH) {
            PluginService.getService(ISplashService::class.java)?.startAdvForKyePhone(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The current tab may use the back key itself (HomeFragment asks it first).
            if (homeFragment.onKeyEvent(keyCode, event) == true) {
                return true
            }
            // Back on the home screen goes to the launcher and keeps the app as it is.
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val REQUEST_CODE_SCAN = 10001011
    }
}
