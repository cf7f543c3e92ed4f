/*
 * Builds one usage record for a JS API (addin) call from a WebAppModel, the current user service
 * and device data. It sends the record as the Umeng custom event "iaa_webapp_staging_addin". Light
 * app or H5 fields are chosen by whether menuCode is empty. The builder omits some keys when their
 * values are null and stores "" for others, so the set of keys varies per event.
 */
package com.sysarix.kuasheng.biz.h5.upload

import android.os.Build
import android.text.TextUtils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.AppUtils
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.Date

/**
 *    desc:用户行为上报管理
 */
object WorkAppJsApiUsageManager {

    /**
     * 用户行为上报
     */
    fun uploadJsApiUsage(addinName: String, appModel: WebAppModel) {
        // Empty names and "request" calls are never reported.
        if (TextUtils.isEmpty(addinName) || TextUtils.equals(addinName, "request")) return

        // If the service is null, every user field below is written as "".
        val userService = PluginService.getService(IUserService::class.java)

        val environmentType = KvEnvironmentKvUtils.getEnvironmentType()
        // Codes 1, 2 and 3 map to UAT, DEV and STG; any other value reports API.
        val env_server = when (environmentType) {
            1 -> "UAT"
            2 -> "DEV"
            3 -> "STG"
            else -> "API"
        }
        appModel.let {
            // A non-empty menuCode marks a light app. For example, menuCode "m1" sends report_type
            // "轻应用", appName, module_version "m1" and menuId, and omits accessUrl. Otherwise only
            // accessUrl is sent.
            val appType = !TextUtils.isEmpty(appModel.menuCode)
            val appTypeEvent = if (appType) "轻应用" else "H5"
            // operating_time uses the pattern yyyy/MM/dd HH:mm:ss in the device's default locale
            // and time zone.
            WorkAppJsApiUsageItem()
                .reportType(appTypeEvent)
                .kuashengSmallRoutine(if (appType) it.appName else null)
                .h5ApplicationAddress(if (appType) null else it.accessUrl)
                .moduleVersion(if (appType) it.menuCode else null)
                .productLine(it.productLineDesc)
                .menuId(if (appType) it.menuId else null)
                .clientType("Android")
                .equipmentModel(DeviceUtils.deviceModel)
                .kuashengEdition(AppUtils.getAppVersionName())
                .operatingSystem(Build.VERSION.SDK_INT.toString())
                .userId((userService?.imUserId ?: "").toString())
                .employeeNumber(userService?.employeeNumber)
                .envServer(env_server)
                .name(userService?.employeeName)
                .duty(userService?.duty)
                .dutyId(userService?.dutyId?.toString())
                .departmentName(userService?.department)
                .departmentId(userService?.departmentId?.toString())
                .operatingTime(
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(
                        Date(
                            System.currentTimeMillis()
                        )
                    )
                )
                .addinName(addinName).run {
                    // Logs the whole map through toString before sending.
                    KyLog.i(
                        "WorkAppJsApiUsageManager",
                        "uploadJsApiUsage map:${this}",
                        false
                    )
                    val mapUa = this.map
                    // The LinkedHashMap keeps keys in the order they were set by the chain above.
                    MobclickAgent.onEventObject(
                        AppGlobals.get(),
                        "iaa_webapp_staging_addin",
                        mapUa
                    )
                }
        }

    }


}
