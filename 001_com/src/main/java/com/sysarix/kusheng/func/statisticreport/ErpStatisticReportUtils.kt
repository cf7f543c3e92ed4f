/*
 * Builds usage-statistics records and sends them through ApiRepository using the shared request
 * helper: a report query, action logs for menu use, and time-on-page logs. report throttles itself
 * through lastUpdateTime when isFilter is set. uploadWebTpLog and comUploadWebTpLogReqInfo apply
 * the same time-window rules, but the first sends its record at once and the second only builds
 * one. uploadWebTpLogH5Run adds records to logReqInfos and reschedules a single main-looper
 * Runnable. That Runnable calls uploadWebTpLogH5, which copies the queue, empties it and uploads
 * every queued record in one batch.
 */
package com.sysarix.kusheng.func.statisticreport

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kusheng.func.statisticreport.model.ReportReqInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo2
import com.sysarix.kusheng.func.statisticreport.model.UploadWebTpLogReqInfo
import com.sysarix.kusheng.func.statisticreport.net.ApiRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

object ErpStatisticReportUtils {

    val TAG = "ErpStatisticReportUtils"
    /**
     * Holds the wall-clock millis of the last filtered report that got past the throttle. It
     * starts at 0, so the first filtered call always passes.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Queue filled by uploadWebTpLogH5Run and drained by uploadWebTpLogH5.
     */
    private val logReqInfos = mutableListOf<UploadWebTpLogReqInfo>()
    /**
     * Bound to the main looper, so the batched flush always runs on the main thread.
     */
    private val mUploadWebTpLogH5Handler = Handler(Looper.getMainLooper())
    /**
     * This is one shared Runnable instance, so removeCallbacks can find and cancel a flush that is
     * still pending.
     */
    private val mUploadWebTpLogH5Run = Runnable { uploadWebTpLogH5() }

    /**
     * Sends a report request with fixed menu and auth ids and today's date as yyyy-MM-dd, in the
     * default locale and time zone. The observer gets the result serialized to JSON, or null on
     * failure.
     */
    fun statistic(observer: Observer<String>?) {
        val info = ReportReqInfo()
        info.menuId = "154603977382857328"
        info.authId = "151775117073827852"
        info.requestTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        request({ ApiRepository().report(info) }) {
            this.onSuccess = {
                observer?.onChanged(CommonHelper.toJson(it))
            }
            this.onFailed = { _, _ ->
                observer?.onChanged(null)
            }
        }
    }

    fun report(action: String?, menuId: String?, isFilter: Boolean) {
        // When filtering, report at most once per minute
        if (isFilter) {
            if (System.currentTimeMillis() - lastUpdateTime < 60000) {
                return
            }
            // The timestamp is updated before the user lookup. A filtered call that later returns
            // for lack of a user still starts a new one-minute window.
            lastUpdateTime = System.currentTimeMillis()
        }
        try {
            val reportInfo = UploadWebActionLogReqInfo()
            // Without a user service or an employee id, the method returns silently and sends
            // nothing.
            val userService = PluginService.getService(IUserService::class.java)
            if (null == userService) {
                return
            }
            val user = userService.getEmployeeId() ?: return
            // This reads the clock separately from time below, so xpath and startTime can differ
            // by a few milliseconds.
            reportInfo.xpath = (user + System.currentTimeMillis().toString())
            val time = System.currentTimeMillis()
            reportInfo.action = action
            reportInfo.userId = user
            reportInfo.menuId = menuId
            reportInfo.startTime = time.toString()
            reportInfo.endTime = "0"
            reportInfo.url = "/router/rest/"
            reportInfo.requestHeaders = (user + "-150088163463845277-" + time.toString())
            reportInfo.httpStatus = "200"
            // The trace id is user, time, a random number from 1000 to 9998 (always four digits)
            // and a fixed suffix. For example, user E1 at time 5000 with a draw of 3321 gives
            // E1-5000-4321-150088163463845277.
            reportInfo.webTraceId = (user + "-" +
                    time.toString() + "-" +
                    (Random().nextInt(8999) + 1000) +
                    "-150088163463845277"
                    )
            reportInfo.resCode = "0"
            reportInfo.location = "/router/rest/"
            reportInfo.navigator = "Android"
            val uploadWebActionLogReqInfos = mutableListOf<UploadWebActionLogReqInfo>()
            uploadWebActionLogReqInfos.add(reportInfo)
            // Success is ignored and failures are only logged. Exceptions thrown while building
            // the record are caught below.
            request({ ApiRepository().uploadWebActionLog(uploadWebActionLogReqInfos) }) {
                onSuccess = {
                }
                onFailed = { code, msg ->
                    KyLog.e(TAG, "uploadWebActionLog onFailed code:$code:msg:$msg", true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.e(TAG, "uploadWebActionLog e:$e", true)
        }
    }

    /**
     * Records one menu open. menuOpenId serves both as the startTime and inside the trace id, next
     * to two random numbers from 0 to 999998. If there is no user service or employee id, it
     * returns without sending anything.
     */
    fun uploadWebActionLog(menuId: String, menuOpenId: String) {
        val uploadWebActionLogReqInfo = UploadWebActionLogReqInfo2()
        val userService = PluginService.getService(IUserService::class.java)
        if (null == userService) {
            return
        }
        val user = userService.getEmployeeId() ?: return
        val random = Random()
        val webTraceId = "$user-$menuId-$menuOpenId-${random.nextInt(999999)}-${random.nextInt(999999)}"
        uploadWebActionLogReqInfo.endTime = "0"
        uploadWebActionLogReqInfo.httpStatus = "200"
        uploadWebActionLogReqInfo.menuId = menuId
        uploadWebActionLogReqInfo.resCode = "0"
        uploadWebActionLogReqInfo.source = "IAAAPP"
        uploadWebActionLogReqInfo.startTime = menuOpenId
        uploadWebActionLogReqInfo.userId = user
        uploadWebActionLogReqInfo.webTraceId = webTraceId
        uploadWebActionLogReqInfo.location = ""
        uploadWebActionLogReqInfo.navigator = ""
        uploadWebActionLogReqInfo.url = ""

        Log.i(TAG, "次数上报接口 uploadWebActionLog: uploadWebTpLogReqInfo = $uploadWebActionLogReqInfo")

        val uploadWebActionLogReqInfos = mutableListOf<UploadWebActionLogReqInfo2>()
        uploadWebActionLogReqInfos.add(uploadWebActionLogReqInfo)
        request({ ApiRepository().uploadWebActionLog2(uploadWebActionLogReqInfos) }) {
            onSuccess = {
                Log.i(TAG, "onSuccess: isSuccess")
            }
            onFailed = { code, msg ->
                KyLog.i(TAG, "onFailed: code = $code, msg = $msg", true)
            }
        }
    }

    /**
     * Sends one time-on-page record at once. The observer receives true on success and false on
     * failure.
     */
    fun uploadWebTpLog(menuId: String, menuOpenId: String?, timeBegin: Long, timeEnd: Long, observer: Observer<Boolean>?) {
        val uploadWebTpLogReqInfo = UploadWebTpLogReqInfo()
        uploadWebTpLogReqInfo.menuId = menuId
        uploadWebTpLogReqInfo.menuOpenId = menuOpenId
        val time = System.currentTimeMillis()
        val countTimeMillis = timeEnd - timeBegin
        val timeOnPage: Long
        var beginTime = timeBegin
        var endTime = timeEnd
        // When both timestamps are zero, the call counts as a page open: begin and end are both
        // now, and timeOnPage is 0.
        if (timeBegin == 0L && timeEnd == 0L) {
            endTime = time
            beginTime = endTime
            uploadWebTpLogReqInfo.reason = "PAGEOPEN"
            timeOnPage = 0
        } else {
            // An end of 0 or less is replaced by now. countTimeMillis was already computed from
            // the original timeEnd, so it comes out negative and falls into the capped case.
            if (timeEnd <= 0) {
                endTime = time
            }
            // Durations outside (0, 1 min] are reported as the last minute
            val isUploadTime = countTimeMillis > (60 * 1000) || countTimeMillis <= 0
            // Example: begin 1000 and end 31000 give a count of 30000, which keeps begin 1000 and
            // sets timeOnPage to 30000. Begin 1000 and end 200000 give a count of 199000, so begin
            // becomes 140000 and timeOnPage is capped at 60000. The begin value is clamped so it
            // never goes below 0.
            beginTime = if (timeBegin <= 0 || isUploadTime) {
                if (endTime - (60 * 1000) > 0) (endTime - (60 * 1000)) else 0
            } else {
                timeBegin
            }
            timeOnPage = if (isUploadTime) (60 * 1000) else countTimeMillis
            uploadWebTpLogReqInfo.reason = "TIMEOUT"
        }
        uploadWebTpLogReqInfo.timeEnd = endTime
        uploadWebTpLogReqInfo.timeBegin = beginTime
        uploadWebTpLogReqInfo.timeOnPage = timeOnPage
        uploadWebTpLogReqInfo.url = ""

        val uploadWebTpLogReqInfos = mutableListOf<UploadWebTpLogReqInfo>()
        uploadWebTpLogReqInfos.add(uploadWebTpLogReqInfo)

        Log.i(TAG, "轮询上报接口 uploadWebTpLog: uploadWebTpLogReqInfo = $uploadWebTpLogReqInfo")
        request({ ApiRepository().uploadWebTpLog(uploadWebTpLogReqInfos) }) {
            this.onSuccess = {
                observer?.onChanged(true)
            }
            this.onFailed = { code, msg ->
                observer?.onChanged(false)
                KyLog.i(TAG, "onFailed: code = $code, msg = $msg", true)
            }
        }
    }

    /**
     * Applies the same PAGEOPEN and TIMEOUT rules as uploadWebTpLog, but returns the record
     * instead of sending it. Here menuOpenId cannot be null.
     */
    private fun comUploadWebTpLogReqInfo(menuId: String, menuOpenId: String, timeBegin: Long, timeEnd: Long): UploadWebTpLogReqInfo {
        val uploadWebTpLogReqInfo = UploadWebTpLogReqInfo()
        uploadWebTpLogReqInfo.menuId = menuId
        uploadWebTpLogReqInfo.menuOpenId = menuOpenId
        val time = System.currentTimeMillis()
        val countTimeMillis = timeEnd - timeBegin
        val timeOnPage: Long
        var beginTime = timeBegin
        var endTime = timeEnd
        if (timeBegin == 0L && timeEnd == 0L) {
            endTime = time
            beginTime = endTime
            uploadWebTpLogReqInfo.reason = "PAGEOPEN"
            timeOnPage = 0
        } else {
            if (timeEnd <= 0) {
                endTime = time
            }
            // Durations outside (0, 1 min] are reported as the last minute
            val isUploadTime = countTimeMillis > (60 * 1000) || countTimeMillis <= 0
            beginTime = if (timeBegin <= 0 || isUploadTime) {
                if (endTime - (60 * 1000) > 0) (endTime - (60 * 1000)) else 0
            } else {
                timeBegin
            }
            timeOnPage = if (isUploadTime) (60 * 1000) else countTimeMillis
            uploadWebTpLogReqInfo.reason = "TIMEOUT"
        }
        uploadWebTpLogReqInfo.timeEnd = endTime
        uploadWebTpLogReqInfo.timeBegin = beginTime
        uploadWebTpLogReqInfo.timeOnPage = timeOnPage
        uploadWebTpLogReqInfo.url = ""
        return uploadWebTpLogReqInfo
    }

    fun uploadWebTpLogH5Run(menuId: String, menuOpenId: String, timeBegin: Long, timeEnd: Long) {
        // Each call queues one record, so a burst of calls less than 500 ms apart ends up in a
        // single upload.
        logReqInfos.add(comUploadWebTpLogReqInfo(menuId, menuOpenId, timeBegin, timeEnd))
        // Debounce: queued entries are uploaded together 500 ms after the last call
        mUploadWebTpLogH5Handler.removeCallbacks(mUploadWebTpLogH5Run)
        mUploadWebTpLogH5Handler.postDelayed(mUploadWebTpLogH5Run, 500)
    }

    fun uploadWebTpLogH5() {
        val uploadWebTpLogReqInfo = mutableListOf<UploadWebTpLogReqInfo>()
        // temps refers to the same list as logReqInfos. The contents are copied into a new list
        // before clearing, so the list passed to the request is unaffected by later additions.
        val temps = logReqInfos
        uploadWebTpLogReqInfo.addAll(logReqInfos)
        temps.clear()
        Log.i(TAG, "轮询上报接口 uploadWebTpLog: uploadWebTpLogReqInfo = $uploadWebTpLogReqInfo")
        // A failed batch is only logged; its records are not put back in the queue.
        request({ ApiRepository().uploadWebTpLog(uploadWebTpLogReqInfo) }) {
            this.onSuccess = {

            }
            this.onFailed = { code, msg ->
                KyLog.e(TAG, "uploadWebTpLogH5 code:$code,msg:$msg", true)
            }
        }
    }
}
