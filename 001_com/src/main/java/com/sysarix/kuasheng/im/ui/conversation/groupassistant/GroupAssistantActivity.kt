/*
 * Hosts the group assistant conversation fragment under a top bar with a "more" icon on the right.
 * Tapping the icon calls RouterManager.jumpP2pSetting with argument 3. The fragment is added only
 * when savedInstanceState is null, because the fragment manager restores it after recreation.
 * commitNow attaches it before initTopBar runs.
 */
package com.sysarix.kuasheng.im.ui.conversation.groupassistant

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupAssistantBinding
import com.sysarix.kuasheng.router.navigation.RouterManager

class GroupAssistantActivity : BaseActivity() {
    private var _binding: ActivityGroupAssistantBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityGroupAssistantBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, GroupAssistantFragment.newInstance())
                .commitNow()
        }
        initTopBar()
    }

    private fun initTopBar() {
        _binding?.topbar?.setRightRes(R.mipmap.icon_more) {
            RouterManager.jumpP2pSetting(this, 3)
        }
    }
}
