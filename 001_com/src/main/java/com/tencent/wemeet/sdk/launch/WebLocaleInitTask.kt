/*
 * Initializes the locale for the application, then applies it with false as the second argument,
 * and logs only after both calls return.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmlaunch.Task

class WebLocaleInitTask(name: String = "WebLocaleInitTask") : Task(name) {
    override fun run() {
        LocaleManager.initLocale(AppGlobals.application)
        LocaleManager.applyLocale(AppGlobals.application, false)
        logInfo("WebLocaleInitTask: is started")
    }
}
