package com.sysarix.kuasheng.biz.meeting.wemeet

import com.tencent.wemeet.tmsdk.TMSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 打开普通的腾迅会议
 */
suspend fun getUrlWithLoginStatusToMeeting(paramUrl: String, callback: (isSuccess: Boolean, msg: String) -> Unit) {
    val result = WemeetSdkHelper.preLogin()
    if (result.code != 0) {
        callback.invoke(false, result.msg ?: "会议初始化失败")
        return
    }
    withContext(Dispatchers.IO) {
        delay(150)
    }
    // The coroutine stays suspended until the continuation stored in jumpUrlWithLoginCallback is
    // resumed by the SDK's jump result, which is then handed to the callback. Any earlier pending
    // one is cancelled first, so only the newest request waits.
    val jumpResult = suspendCancellableCoroutine<MeetingResult> { continuation ->
        WemeetSdkHelper.jumpUrlWithLoginCallback?.cancel()
        WemeetSdkHelper.jumpUrlWithLoginCallback = continuation
        val deeplinkRequest = TMSDK.getAccountService().getUrlWithLoginStatus(paramUrl)
        TMSDK.getAccountService().jumpUrlWithLoginStatus(deeplinkRequest)
    }
    callback.invoke(jumpResult.code == 0, jumpResult.msg)
}
