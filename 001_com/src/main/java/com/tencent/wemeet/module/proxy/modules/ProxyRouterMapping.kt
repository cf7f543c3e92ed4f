/*
 * Maps one wemeet scheme URL to the network proxy settings screen, so routing to that path opens
 * NetworkProxyActivity.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.module.proxy.activity.NetworkProxyActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object ProxyRouterMapping : RouterMapping() {
    /**
     * The map is built once, when the object is first used; adding another page means adding
     * another pair here.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> =
        mapOf(
            "wemeet://page/network_proxy_setting" to RouterActivityTarget(
                NetworkProxyActivity::class.java
            )
        )
}
