/*
 * Extends the main web view container for web sharing. When a view model attaches, it fires an
 * external action on the WebAppSharePlugin module. Each property bind is repackaged into a fresh
 * map and passed to Callback, which WebShareInmeetingView installs to forward the map to its view
 * model.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.module.webshare.modules.WebShareModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * 底层webview扩展
 */
@WemeetModule(WebShareModuleConfig.NAME)
class ShareDocWebView(ctx: Context, attrs: AttributeSet) : WebViewMainContainer(ctx, attrs) {

    companion object {
        private const val WEB_SHARE_MODULE = "WebAppSharePlugin"
    }

    interface Callback {

        fun onHideLoading(params: Variant.Map)
    }

    var callback: Callback? = null

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        //初始化外部处理方法
        handleExternalAction(WEB_SHARE_MODULE, 26, null)
    }

    override fun bindPropHandler(value: Variant.Map) {
        super.bindPropHandler(value)
        // This runs on every bind. The new map always carries action and carries param only if the
        // incoming map has it, so listeners must treat param as optional.
        val callbackAction = value.getInt("callback_action")
        val params = Variant.newMap()
        params["action"] = callbackAction
        if (value.has("param"))
            params["param"] = value.get("param")
        // Nothing happens until a callback is set.
        callback?.onHideLoading(params)
    }
}
