package com.tencent.wemeet.sdk.app

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor the SDK runs background work on unless told otherwise. */
object ExecutorConfig {
    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun getDefaultExecutor(): Executor = executor
}
