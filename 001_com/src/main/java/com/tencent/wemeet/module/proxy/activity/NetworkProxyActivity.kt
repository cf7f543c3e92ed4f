/*
 * Activity whose getLayoutId returns the constructor's layoutId, which defaults to the network
 * proxy settings layout.
 */
package com.tencent.wemeet.module.proxy.activity

import com.tencent.wemeet.module.proxy.R
import com.tencent.wemeet.sdk.base.BaseActivity

class NetworkProxyActivity(private val layoutId: Int = R.layout.wm_settings_activity_setting_network_proxy) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
