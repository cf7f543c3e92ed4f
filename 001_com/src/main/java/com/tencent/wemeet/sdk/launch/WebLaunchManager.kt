/*
 * Starts web-process initialization at most once per flag value: it registers itself with
 * WebClient as the WebProcessInitializer, sets up UiKitManager, then builds a Project of four
 * launch tasks and hands it to VmLaunchManager together with ConnectWithMainTask, which is
 * registered to run after startup. initWeb is this object's WebProcessInitializer override and
 * separately sets up global WebView config, the X5 config and the WebView OOM detector.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.components.webview.WebViewServiceManager
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.appcommon.remote.WebProcessInitializer
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Project
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig

object WebLaunchManager : WebProcessInitializer {
    /**
     * Starts false and becomes true partway through initWebProcess; any later call that finds it
     * true only logs and returns.
     */
    var hasStartUp = false

    fun initWebProcess() {
        if (hasStartUp) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start up", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebLaunchManager, web process begin initiated", null,
            "unknown_file", "unknown_method", 0)
        //设置WebClient启动Web进程时，使用当前模块的Initializer
        WebClient.setInitWebProcess(this)
        UiKitManager.init(AppGlobals.application, UiKitImageLoader())
        // Set after UiKitManager.init, so if that call throws the flag stays false and a later
        // call can retry; a failure after this line is not retried.
        hasStartUp = true
        // The !! throws if getInstance returns null, after hasStartUp is already true.
        val vmLaunchManager = VmLaunchManager.getInstance(AppGlobals.application)!!
        val qapmTask = QAPMInitTask()
        //X5内核设置
        val tbsTask = WebQbsdkTask()
        //国际化初始化
        val webLocaleInitTask = WebLocaleInitTask()
        //Activity栈初始化
        val webStackInitTask = WebStackInitTask()
        //启动完成后执行
        val finalTask = ConnectWithMainTask()

        val webProject = Project
            .Builder()
            .add(qapmTask)
            .add(tbsTask)
            .add(webLocaleInitTask)
            .add(webStackInitTask)
            .create()
        vmLaunchManager.addProject(webProject)
        // The final task is registered before start() so it is already in place when startup
        // completes.
        vmLaunchManager.executeAfterStartup(finalTask)
        vmLaunchManager.start()
    }

    override fun initWeb() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Web: InitWebConfig start", null,
            "unknown_file", "unknown_method", 0)
        GlobalWebViewConfig.initConfigForWebProcess()
        WebViewServiceManager.updateX5Config()
        WebviewOOMDetector.start()
    }
}
