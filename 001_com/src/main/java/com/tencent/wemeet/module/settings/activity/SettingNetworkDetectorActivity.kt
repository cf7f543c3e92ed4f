/*
 * Shows the network detector screen from a layout resource that the constructor can replace. The
 * only wiring it adds is the header's default action, which it finds by view id.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class SettingNetworkDetectorActivity @JvmOverloads constructor(
    private val layoutId: Int =
        com.tencent.wemeet.module.settings.R.layout.wm_settings_activity_setting_network_detector
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        findViewById<HeaderView>(R.id.headerView)
            .setDefaultAction(this)
    }
}
