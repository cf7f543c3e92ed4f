/*
 * Runs face enrollment and device unbinding against the login backend, and reports to an optional
 * Observer as Triple(code, title, detail). Both paths first check connectivity and a non-empty
 * face image. They then emit code 1 and launch a main-dispatcher coroutine that calls
 * LoginRepository with the user service's access token. Codes: 0 success, 1 in progress, -1
 * failure, -2 unbind failure, and -3 enrollment failure when cancel is set. Server results are
 * reported only when needHandle() is true.
 */
package com.sysarix.kuasheng.biz.login.helper

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.router.PluginService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.needHandle

/**
 * 人脸识别通用工具
 */
object FaceHelper {

    /**
     * 录入人脸信息
     */
    fun faceRegister(
        activity: Context,
        base64: String?,
        callback: Observer<Triple<Int, String, String?>>?,
        cancel: Boolean = false,
    ) {
        // The network check runs before the image check, so an offline call with an empty image
        // reports the network error.
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            callback?.onChanged(Triple(-1, "网络异常", "请稍候再试"))
            return
        }
        // A null or empty image never reaches the server; cancel only turns code -1 into -3 and
        // leaves the text the same.
        if (TextUtils.isEmpty(base64)) {
            if (!cancel) {
                callback?.onChanged(Triple(-1, "采集失败", "未检测到有效人脸"))
            } else {
                callback?.onChanged(Triple(-3, "采集失败", "未检测到有效人脸"))
            }
            return
        }
        // 请求服务端
        callback?.onChanged(Triple(1, "识别中", "请稍候"))
        // The scope comes from CommonHelper.getScope(activity), unlike unbindDevice, which uses
        // GlobalScope.
        CommonHelper.getScope(activity).launch(Dispatchers.Main) {
            val userService = PluginService.getService(IUserService::class.java)
            val repository = LoginRepository()
            val result = repository.faceRegister(
                userService?.getAccessToken(),
                base64
            )
            // When needHandle() is false nothing more is emitted, so the observer's last value
            // stays code 1.
            if (result.needHandle()) {
                if (!result.success) {
                    if (!cancel) {
                        callback?.onChanged(Triple(-1, "采集失败", result.msg))
                    } else {
                        callback?.onChanged(Triple(-3, "采集失败", result.msg))
                    }
                    return@launch
                }
                callback?.onChanged(Triple(0, "采集成功", result.msg))
            }
        }
    }

    /**
     * 解绑设备
     */
    fun unbindDevice(
        base64: String?,
        unbindDeviceId: String?,
        callback: Observer<Triple<Int, String, String?>>?,
    ) {
        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            callback?.onChanged(Triple(-1, "网络异常", "请稍候再试"))
            return
        }
        if (TextUtils.isEmpty(base64)) {
            callback?.onChanged(Triple(-2, "解绑失败", "未检测到有效人脸"))
            return
        }
        // 请求服务端
        callback?.onChanged(Triple(1, "识别中", "请稍候"))
        // GlobalScope is tied to no lifecycle, so the request runs to completion whatever happens
        // to the caller.
        GlobalScope.launch(Dispatchers.Main) {
            val userService = PluginService.getService(IUserService::class.java)
            val repository = LoginRepository()
            val result = repository.deviceUnbind(
                userService?.getAccessToken(),
                base64,
                unbindDeviceId
            )
            if (result.needHandle()) {
                if (!result.success) {
                    callback?.onChanged(Triple(-2, "解绑失败", result.msg))
                    return@launch
                }
                // Code 0 is emitted before the device ID comparison, so the observer sees success
                // before any logout starts.
                callback?.onChanged(Triple(0, "解绑成功", result.msg))
                // 如果解绑的是自身设备，则走退出流程
                if (DeviceUtils.getDeviceID() == unbindDeviceId) {
                    // Runs only when the unbound ID equals this device's own ID.
                    PluginService.getService(IUserService::class.java)?.logout()
                }
            }
        }
    }


}
