/*
 * Restarts and rebinds the service host through IServiceHostActionHandler, with a RetryStrategy
 * deciding whether each attempt may run. checkToRestart makes one gated attempt, and
 * startServiceMayRetry loops until its callback accepts the outcome or the strategy refuses.
 * DefaultRetryStrategy keeps a sliding window of recent attempt times plus a lifetime count capped
 * at 10. Once either limit refuses, later checks keep refusing until reset clears both.
 */
package com.tencent.wemeet.tmsdk.ipc

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils.logError
import java.util.LinkedList

class WeMeetServiceDeamon(
    val serviceHandler: IServiceHostActionHandler,
    val retryStrategy: RetryStrategy = DefaultRetryStrategy()
) {

    companion object {
        //最多尝试 10 次。
        private const val MAX_RESTART_THRESHOLD = 10L
        private const val RETRY_THRESHOLD = 3
        private const val RETRY_TIME_THRESHOLD = 60 * 1000L
    }

    fun checkToRestart(): Boolean {
        try {
            return retryStrategy.afterCheck {
                serviceHandler.startAndBindService()
            }
        } catch (e: Exception) {
            logError(e)
            // With DefaultRetryStrategy a throwing attempt has already been counted, since the
            // count rises before the block runs; it is still reported as allowed.
            return true
        }
    }

    fun startServiceMayRetry(startSuccessAction: (Boolean) -> Boolean): Boolean {
        var startSuccess = false
        var retry = 0
        var finished = false
        while (!finished) {
            ++retry
            // startSuccess is never cleared, so after one success every further pass only stops
            // and unbinds, then calls the callback with true again.
            if (startSuccess) {
                serviceHandler.stopAndUnbindService()
            }
            if (!startSuccess) {
                try {
                    val ret = retryStrategy.afterCheck {
                        startSuccess = serviceHandler.startAndBindService()
                    }
                    // A refusal ends the loop with finished still false, skipping the count record
                    // and the callback.
                    if (!ret) break
                } catch (e: Exception) {
                    logError(e) { "stop and unbind service" }
                }
            }
            SDKStatisticsUtil.recordEventCount(AppGlobals.application, "ipc_reconnect_count", retry)
            finished = startSuccessAction(startSuccess)
        }
        return finished
    }

    fun reset() {
        retryStrategy.reset()
    }

    class DefaultRetryStrategy(
        private val retryCounts: Int = RETRY_THRESHOLD,
        private val retryTimeThreshold: Long = RETRY_TIME_THRESHOLD
    ) : RetryStrategy {

        private var mCurrentRetryCount = 0

        private var retryTimeMillis = LinkedList<Long>()

        override fun afterCheck(retry: ()-> Unit): Boolean {
            if (mCurrentRetryCount >= MAX_RESTART_THRESHOLD) return false
            val curTime = System.currentTimeMillis()
            // Lets retryCounts calls through. With the default of 3, the first three calls each
            // run retry.
            if (retryTimeMillis.size < retryCounts) {
                retryTimeMillis.offer(curTime)
                mCurrentRetryCount++
                retry()
                return true
            } else if (retryTimeMillis.size == retryCounts && retryCounts > 1) {
                // When the window is full, an attempt is allowed only while the second-oldest time
                // is under retryTimeThreshold ago. For example, with attempts at 0s, 10s and 20s,
                // a check at 50s gives 50-10=40s < 60s, so 0s is dropped and the window becomes
                // 10s, 20s, 50s; a check at 90s gives 90-20=70s, so it refuses.
                val tRetryTime: Long = retryTimeMillis[1]
                if (curTime - tRetryTime < retryTimeThreshold) {
                    retryTimeMillis.poll()
                    retryTimeMillis.offer(curTime)
                    mCurrentRetryCount++
                    retry()
                    return true
                }
            }
            return false
        }

        override fun reset() {
            mCurrentRetryCount = 0
            retryTimeMillis.clear()
        }
    }
}
