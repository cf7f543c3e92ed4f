/*
 * Runs app-wide setup from the Application. Activity tracking, storage rooted at the cache
 * directory plus "/app", and the Baidu map SDK are set up on the calling thread. Web, batch
 * download, pinyin and network monitoring setup is handed to KyExecutor. The "end" log marks when
 * that work is queued, not when it finishes.
 */
package com.sysarix.kuasheng.task

import android.app.Application
import com.baidu.mapapi.SDKInitializer
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetWorkMonitorManager
import com.sysarix.kuasheng.common.kit.util.PinYin
import com.sysarix.kuasheng.common.webview.WebSdk
import com.sysarix.kuasheng.workbench.manager.BatchDownloadManager

object TaskStartUp {
    fun start(application: Application){
        KyLog.et("TaskStartUp", "start")
        ActivityManager.getInstance().init(application)
        StorageUtil.init(application, StorageUtil.getAppCacheDir(application) + "/app")
        //百度地图
        SDKInitializer.initialize(application)
        // These steps run in this order on the executor, so callers must not assume these
        // components are ready when start returns.
        KyExecutor.execute {
            WebSdk.init(application)
            BatchDownloadManager.getInstance().init()
            //拼音库初始化
            PinYin.init(application)
            // Validation runs only after PinYin.init in the same task.
            PinYin.validate()
            NetWorkMonitorManager.init(AppGlobals.get())
        }
        KyLog.et("TaskStartUp", "end")
    }
}
