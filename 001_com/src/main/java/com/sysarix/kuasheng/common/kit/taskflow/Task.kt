package com.sysarix.kuasheng.common.kit.taskflow

/**
 * 启动任务
 *
 * name identifies the task; isMainThread says whether it has to run on the main thread. Among
 * tasks started together the higher priority goes first (Utils.compareTask). run receives the id
 * of the start-up project that runs the task.
 */
abstract class Task @JvmOverloads constructor(
    val name: String,
    val isMainThread: Boolean,
    var priority: Int = 0
) {

    abstract fun run(projectId: String)
}
