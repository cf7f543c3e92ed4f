/*
 * Listens for WeChat SDK responses and relays the extMsg of a mini-program launch to the
 * activity's CommonPlugin as action 24.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WechatResponseCallback(
    private val activity: UIWebViewActivity,
    private val viewModel: RemoteViewModel
) : WechatSdk.WechatRespWrapperCallback() {
    override fun onWechatResponse(type: Int, errCode: Int, errStr: String, extMsg: String) {
        // Relayed only if the response is a mini-program launch, the activity has flagged its own
        // jump to one, and the view-model binder is alive; otherwise the response is dropped.
        if (WechatSdk.isLaunchWxMiniProgram(type) && activity.alreadyToMiniProgram && viewModel.isBinderAlive()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "extMsg: $extMsg", null, "unknown_file", "unknown_method", 0)
            activity.handleExternalAction(
                "CommonPlugin",
                24,
                mapOf("extMsg" to extMsg)
            )
        }
    }
}
