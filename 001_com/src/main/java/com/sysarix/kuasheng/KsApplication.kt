package com.sysarix.kuasheng

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.android.office.TbsManager
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.crash.AppCrashHandler
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.task.LifeCycleManager
import com.sysarix.kuasheng.task.TaskStartUp

/**
 * The app's Application (started by the hot-patch stub, see SophixStubApplication): runs the
 * start-up that the modules leave to it, in order: routes, the start-up tasks, the document
 * reader's engine (its licence), the face SDK (its licence, which each face check waits for), the
 * crash handler, the module lifecycles (IM), the saved user and the meeting SDK (TMSDK sets each of
 * the app's processes up from the Application's onCreate).
 */
open class KsApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        KyLog.i("KsApplication", "onCreate")
        ARouter.init(this)
        TaskStartUp.start(this)
        TbsManager.init(this)
        PluginService.getService(IFaceService::class.java)?.initFace(this)
        AppCrashHandler.init()
        LifeCycleManager.init(this)
        LifeCycleManager.execute()
        PluginService.getService(IUserService::class.java)?.initUser()
        PluginService.getService(IMeetingService::class.java)?.initSDK(this)
    }

    override fun onTerminate() {
        LifeCycleManager.clear()
        super.onTerminate()
    }

}
