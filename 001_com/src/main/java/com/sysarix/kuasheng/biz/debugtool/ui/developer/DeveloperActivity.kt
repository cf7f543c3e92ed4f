package com.sysarix.kuasheng.biz.debugtool.ui.developer

import android.os.Bundle
import com.sysarix.kuasheng.biz.debugtool.R
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar

/**
 * The developer screen (IDebugToolsService.startDeveloper): hosts [DeveloperFragment] under a
 * title bar.
 */
class DeveloperActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)
        findViewById<KyeActionBar>(R.id.action_bar).setTitleTxt("开发者选项")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DeveloperFragment.newInstance())
                .commitNow()
        }
    }
}
