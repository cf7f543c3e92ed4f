/*
 * Hosts the workbench edit screen: it sets a white status bar, inflates a layout with a container,
 * puts the fragment supplied by RouterManager into it, and plays a fade-out animation when
 * closing.
 */
package com.sysarix.kuasheng.workbench.ui.activity

import android.graphics.Color
import android.os.Bundle

import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.sysarix.kuasheng.workbench.R

/**
 * <pre>
 * desc   : 工作台编辑界面
 * </pre>
 */
class WorkbenchEditActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(R.layout.activity_workbench_edit)

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so replacing again would build a second one.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.container, RouterManager.getWorkbenchEditFragment()).commitNow()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.sysarix.kuasheng.router.R.anim.fade_out)
    }
}
