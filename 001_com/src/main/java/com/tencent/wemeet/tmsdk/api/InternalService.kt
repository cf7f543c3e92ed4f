/*
 * Declares internal hooks that pass app and picture-in-picture activity lifecycle states as ints,
 * preload the background Service with a Boolean result, and log a LogInfo remotely.
 */
package com.tencent.wemeet.tmsdk.api

import com.tencent.wemeet.tmsdk.data.LogInfo

interface InternalService {
    /**
     * App生命周期状态
     */
    fun setApplicationStatus(state: Int)

    /**
     * 处理画中画场景下Activity的生命周期
     */
    fun handlePipActivityTask(state: Int, activityName: String, taskId: Int)

    /**
     * 预先拉起后台Service
     */
    fun preloadSyncCall(): Boolean

    /**
     * 记录日志到服务器
     */
    fun logRemote(logInfo: LogInfo)
}
