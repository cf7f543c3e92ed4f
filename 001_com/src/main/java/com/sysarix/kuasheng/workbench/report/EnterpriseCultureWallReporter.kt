/*
 * Times one session at a time: start stamps startTime only if not already running, stop stamps
 * endTime, clears mIsStart and calls report; both hold the object's lock.
 */
package com.sysarix.kuasheng.workbench.report

/**
 * <pre>
 * desc   : 企业文化墙 埋点 统计
 * </pre>
 */
object EnterpriseCultureWallReporter {

    @Volatile
    var mIsStart: Boolean = false

    var startTime: Long = -1

    var endTime: Long = -1

    @Synchronized
    fun start() {
        if (!mIsStart) {
            startTime = System.currentTimeMillis()
            mIsStart = true
        }
    }
    @Synchronized
    fun stop() {
        if (mIsStart) {
            endTime = System.currentTimeMillis()
            mIsStart = false
            report()
        }
    }

    private fun report() {

    }
}
