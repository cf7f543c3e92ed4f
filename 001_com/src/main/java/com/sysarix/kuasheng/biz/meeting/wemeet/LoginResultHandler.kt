/*
 * Finishes a pending login by resuming the login continuation that matches the current meeting
 * status.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "wemeet_debug"

/**
 * 处理登录结果的挂起函数
 * @param code 登录错误码
 * @param msg 错误信息
 */
internal suspend fun handleLoginResult(code: Int, msg: String?) {
    // The chosen field is cleared before resuming, so a second login result finds nothing to
    // resume.
    val callback = if (WemeetSdkHelper.currMeetingStatus.first == WemeetSdkHelper.MeetingStatus.retryLogin) {
        val loginCallback = WemeetSdkHelper.retryLoginCallback
        WemeetSdkHelper.retryLoginCallback = null
        loginCallback
    } else {
        val sdkCallback = WemeetSdkHelper.sdkLoginCallback
        WemeetSdkHelper.sdkLoginCallback = null
        sdkCallback
    }

    val (handleResult, result) = WemeetSdkHelper.handleLoginError(code, msg ?: "")
    // If handleLoginError reports false, the continuation is dropped without being resumed,
    // because its field is already cleared.
    if (handleResult) {
        if (callback?.isActive == true) {
            callback.resume(result) {
                KyLog.dt(TAG, "login result:cancel")
            }
        }
    }
}
