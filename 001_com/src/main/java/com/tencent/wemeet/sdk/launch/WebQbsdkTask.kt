/*
 * Configures QbSdk: sets a minimum core version, passes two boolean TBS settings in a map, and
 * finally forces the system WebView.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.sdk.wmlaunch.Task

class WebQbsdkTask(name: String = "WebQbsdkTask") : Task(name) {

    override fun run() {
        QbSdk.setCoreMinVersion(45912)
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        //优先使用系统webview
        QbSdk.forceSysWebView()
    }
}
