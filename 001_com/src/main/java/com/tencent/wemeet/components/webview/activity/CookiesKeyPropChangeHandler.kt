/*
 * Reacts to a remote view-model property change by logging the new map and, when its cookies_key
 * entry turns into a non-empty string, passing that key to CookieUtil to set cookies.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CookiesKeyPropChangeHandler : RemoteViewModel.PropChangeHandler {
    override fun onPropChanged(value: Map<String, Any>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $value", null, "unknown_file", "unknown_method", 0)

        val cookiesKey = value["cookies_key"].toString()
        if (cookiesKey.isNotEmpty()) {
            CookieUtil.setCookieByCookiesKey(cookiesKey)
        }
    }
}
