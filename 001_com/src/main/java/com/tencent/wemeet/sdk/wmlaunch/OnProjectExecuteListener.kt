package com.tencent.wemeet.sdk.wmlaunch

/** Hears a launch project start, each of its tasks finish (result 0 = ran, 1 = threw) and the project end. */
interface OnProjectExecuteListener {
    fun onProjectStart()

    fun onTaskFinish(taskName: String?, result: Int)

    fun onProjectFinish()
}
