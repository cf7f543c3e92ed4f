/*
 * Sends face images to the server for collection or for clock-in comparison. Each call reports its
 * progress as (code, title, message) triples through an optional `Observer`. Each call first
 * checks connectivity and a non-empty image, emitting -1 or -2 and stopping if either check fails.
 * Otherwise it emits 1, then launches a main-thread coroutine. That coroutine reads employee data
 * from `IUserService`, builds an ordered request map and calls `ReactRepository`. It finishes with
 * 0 on success or -1 on failure. `faceCompare` also writes clock entries to the debug tools
 * service when the input map marks the call as a clock-in.
 */
package com.sysarix.kuasheng.biz.reactnative.net

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IDebugToolsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.router.PluginService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReactHelper {

    /**
     * 调用人脸采集接口
     * @param base64 base64 图片
     * @param callback 采集状态，1-识别中；0-采集成功；-1-网络异常或采集失败；-2-未检测到有效人脸
     */
    fun faceUpload(
        base64: String?,
        callback: Observer<Triple<Int, String, String>>?
    ) {
        //<editor-fold defaultstate="collapsed" desc="人脸采集请求">
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            callback?.onChanged(Triple(-1, "网络异常", "请稍候再试"))
            return
        }
        if (TextUtils.isEmpty(base64)) {
            callback?.onChanged(Triple(-2, "采集失败", "未检测到有效人脸"))
            return
        }
        // Status 1 is sent synchronously, so a successful path emits 1 and later 0 or -1, while an
        // early return emits exactly one status.
        callback?.onChanged(Triple(1, "识别中", "请稍候"))
        // `GlobalScope` binds the request to no lifecycle, so the observer can still be called
        // after the caller's screen is gone.
        GlobalScope.launch(Dispatchers.Main) {
            val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            val username = PluginService.getService(IUserService::class.java).employeeName

            val map: MutableMap<String, Any?> = linkedMapOf(
                "employeeNumber" to employeeNumber,
                "userName" to username,
                "faceImg" to base64
            )

            val response = ReactRepository().faceUpload(map)

            if ((!response.success)) {
                // A null server message becomes an empty string, so the triple never holds null.
                callback?.onChanged(Triple(-1, "采集失败", response.msg ?: ""))
                return@launch
            }
            callback?.onChanged(Triple(0, "采集成功", response.msg ?: ""))
        }
        //</editor-fold>
    }


    /**
     * 签到、签退请求(包括补签)
     * @param base64 base64 图片
     * @param map 确认定位时候填写的网络名称、经纬度和打卡地点
     * @param callback 识别状态，1-识别中；0-识别成功；-1-网络异常或识别失败；-2-未检测到有效人脸
     */
    fun faceCompare(
        base64: String?,
        map: HashMap<String, Any>,
        callback: Observer<Triple<Int, String, String>>?
    ) {
        //<editor-fold desc="人脸识别">
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            callback?.onChanged(Triple(-1, "网络异常", "请稍候再试"))
            return
        }
        if (TextUtils.isEmpty(base64)) {
            callback?.onChanged(Triple(-2, "打开失败", "未检测到有效人脸"))
            return
        }
        callback?.onChanged(Triple(1, "识别中", "请稍候"))
        GlobalScope.launch(Dispatchers.Main) {
            val token = PluginService.getService(IUserService::class.java)?.accessToken
            val employeeId = PluginService.getService(IUserService::class.java).employeeId
            val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber

            // The map is insertion-ordered and starts with "device" = "app". Optional values below
            // are added only when non-null, so absent data leaves the key out instead of sending
            // null.
            val params: MutableMap<String, Any?> = linkedMapOf(
                "device" to "app"
            )


            if (null != token)
                params["token"] = token
            // "HH" is the 24-hour clock, so 14:05 is formatted as "14:05:00".
            params["clockInTime"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date())
            if (null != employeeId)
                params["employeeId"] = employeeId
            if (null != employeeNumber)
                params["employeeNumber"] = employeeNumber

            // Input keys are renamed for the server: equipmentCZdepart→clockInNetwork,
            // checkLongitude→lng, checkLatitude→lat, locationDK→remark.
            val networkName = map["equipmentCZdepart"]
            if (null != networkName) {
                params["clockInNetwork"] = networkName
            }
            val locationLong = map["checkLongitude"]
            if (null != locationLong) {
                params["lng"] = locationLong
            }
            val locationLat = map["checkLatitude"]
            if (null != locationLat) {
                params["lat"] = locationLat
            }
            params["address"] =""
            val locationDk = map["locationDK"]
            if (null != locationDk) {
                params["remark"] = locationDk
            }

            params["attachmentId"] = ""

            // `base64` is known to be non-empty at this point; for example "abc" is sent as
            // "data:image/png;base64,abc".
            base64?.run {
                params["faceImg"] = "data:image/png;base64,$this"
            }

            params["attachmentId"] = ""
            params["deviceType"] = "1"
            // Callers from `SignInModule` always supply this key, defaulting it to 0, but other
            // callers may omit it.
            val reissueType = map["reissueType"]
            if (null != reissueType) {
                params["reissueType"] = reissueType
            }

            // Any result other than exactly true, including null, is treated as not a clock-in,
            // and no debug entries are written.
            val isClock = CommonHelper.toBoolean(map["isClock"]) == true

            PluginService.getService(IDebugToolsService::class.java).let { debug ->
                val response = ReactRepository().faceCompare(params)

                // On failure the observer gets -1, and for clock-ins debug entry 3 is written with
                // the server message.
                if ((!response.success)) {
                    callback?.onChanged(Triple(-1, "识别失败", response.msg ?: ""))
                    if (isClock) {
                        KyLog.it("ReactHelper", "clock failed: ${response.msg}")
                        debug.insertClockData(
                            3,
                            System.currentTimeMillis(),
                            response.msg
                        )
                    }
                    return@launch
                }
                // On success the observer gets 0, and for clock-ins debug entry 2 records the
                // server message.
                callback?.onChanged(Triple(0, "识别成功", response.msg ?: ""))
                if (isClock) {
                    KyLog.it("ReactHelper", "clock success: ${response.msg}")
                    debug.insertClockData(
                        2,
                        System.currentTimeMillis(),
                        response.msg
                    )
                }
            }
        }
        //</editor-fold>
    }
}
