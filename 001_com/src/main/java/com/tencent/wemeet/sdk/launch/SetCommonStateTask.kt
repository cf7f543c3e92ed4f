/*
 * Initializes the router navigator, registers WebNavigator as its browser navigator, then marks
 * app-common state loaded; the loaded flag is set last, after both router steps.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.components.webview.WebNavigator
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.wmlaunch.Task

class SetCommonStateTask : Task("SetCommonStateTask", delayRuntime = false) {
    override fun run() {
        WeMeetRouterNavigator.init()
        WeMeetRouterNavigator.setBrowserNavigator(WebNavigator)
        AppCommonStates.setAppCommonLoaded()
    }
}
