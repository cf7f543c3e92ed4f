package com.sysarix.kuasheng.common.kit.lifecycle

import android.app.Application

/**
 * 模块生命周期：随 Application 创建和终止
 *
 * Registered with LifeCycleManager, which runs every onCreate in descending priority order at app
 * start and every onTerminate when the application terminates.
 */
abstract class BaseLifeCycle(protected val app: Application) {

    /**
     * Higher runs earlier; 0 unless a module overrides it.
     */
    open fun getPriority(): Int = 0

    abstract fun onCreate()

    abstract fun onTerminate()
}
