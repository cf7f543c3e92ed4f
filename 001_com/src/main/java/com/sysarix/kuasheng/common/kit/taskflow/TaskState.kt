/*
 * Integer constants for a task's lifecycle states, grouped in a source-only annotation's
 * companion.
 */
package com.sysarix.kuasheng.common.kit.taskflow

@Retention(AnnotationRetention.SOURCE)
annotation class TaskState {
    companion object {
        const val IDLE = 0
        const val START = 1
        const val RUNNING = 2
        const val FINISHED = 3
    }
}
