package com.tencent.wemeet.sdk.wmlaunch

/**
 * One step of the app's launch. A task runs once, after the tasks it was added [Project.Builder.after];
 * with [delayRuntime] it runs on the main thread (its work needs the UI thread), otherwise on the
 * launch executor.
 */
abstract class Task @JvmOverloads constructor(
    val name: String,
    val delayRuntime: Boolean = false
) {
    abstract fun run()

    override fun toString(): String = "Task($name)"
}
