/*
 * Counts taps and, when five of them fall within 3 seconds of the first, saves the last 24 hours
 * of logs to the SD card on the main dispatcher.
 */
package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * With level ERROR, any Kotlin call to this object fails to compile.
 */
@Deprecated(message = "No Use", level = DeprecationLevel.ERROR)
object WeMeetBoxSaveLogUtil {
    private const val TAG = "WeMeetBoxSaveLogUtil"
    private var mLastSendLogByTouchTimeMs = 0L
    private var mSendLogByTouchTimes = 0
    /**
     * The touch count must be greater than 4,
     * and all touches must happen within 3 seconds
     * of the first one.
     */
    fun trySaveLog() {
        val curTimeMs = System.currentTimeMillis()
        // Example: taps at 0, 500, 1000, 1500 and 2000 ms raise the count 0, 1, 2, 3, 4, so the
        // fifth tap saves; the window is measured from the first tap, not the latest.
        if (curTimeMs - mLastSendLogByTouchTimeMs > 3000) {
            // small than 3000ms consider a continuity sequence;
            mLastSendLogByTouchTimeMs = curTimeMs
            mSendLogByTouchTimes = 0
        } else {
            mSendLogByTouchTimes++
        }
        if (mSendLogByTouchTimes >= 4) {
            mLastSendLogByTouchTimeMs = 0L
            mSendLogByTouchTimes = 0
            saveLog()
        }
    }

    private fun saveLog() {
        val sdf = SimpleDateFormat("yyyyMMddHH")
        val date = Date()
        // The start is exactly 24 hours before now; both ends are formatted only down to the hour.
        val dateBefore = Date(date.time - 1 * 60 * 60 * 1000 * 24)
        val toData = sdf.format(date)
        val fromData = sdf.format(dateBefore)
        GlobalScope.launch(Dispatchers.Main) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "interactKP: save the log by manual", null, "unknown_file", "unknown_method", 0)
            DebugUtil.saveLogsToSdCard(fromData, toData)
        }
    }
}
