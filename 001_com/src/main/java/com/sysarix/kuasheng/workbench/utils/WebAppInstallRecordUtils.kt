/*
 * Records on the server that the logged-in user installed a web app. saveUserInstallInfo builds
 * the request from its arguments plus the employee number, device ID, local install time and OS
 * release. It sends the request through one shared ApiRepository, and the result is ignored.
 */
package com.sysarix.kuasheng.workbench.utils

import android.os.Build
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.model.SaveUserInstallReqInfo
import com.sysarix.kuasheng.workbench.net.ApiRepository
import java.text.SimpleDateFormat
import java.util.Date

object WebAppInstallRecordUtils {

    private val repository: ApiRepository = ApiRepository()

    /**
     * 用户安装web应用时间记录
     */
    fun saveUserInstallInfo(appId: Int, versionId: Int, versionNumber: String?, sort: Int) {
        // Returns before any request is built when the user service reports no login.
        if (!PluginService.getService(IUserService::class.java).isLogin) {
            return
        }

        val info = SaveUserInstallReqInfo().also {
            it.appId = appId
            it.versionId = versionId
            it.versionNumber = versionNumber
            it.sort = sort
            it.employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            it.deviceId = DeviceUtils.getDeviceID()
            // Three year letters still print the full year in SimpleDateFormat; only exactly two
            // truncate it.
            it.installTime = SimpleDateFormat("yyy-MM-dd HH:mm:ss").format(Date())
            it.osVersion = Build.VERSION.RELEASE
        }

        request({ repository.saveUserInstallInfo(info) }) {
            onSuccess = { }
            onFailed = { _, _ -> }
            onComplete = { }
        }
    }
}
