/*
 * Leaves the current meeting, waits until the stored leave continuation is resumed, then logs out
 * of the account.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.wemeet.tmsdk.TMSDK
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun logoutWemeet() {
    WemeetSdkHelper.setJoinMeetingCallback()
    // Any earlier waiting leave request is cancelled first, so only the newest one waits.
    suspendCancellableCoroutine { continuation ->
        WemeetSdkHelper.leaveMeetingCallback?.cancel()
        WemeetSdkHelper.leaveMeetingCallback = continuation
        TMSDK.getInMeetingService().leaveMeeting(false)
    }
    KyLog.dt("wemeet_debug", "logoutWemeet...退出登录", true)
    TMSDK.getAccountService().logout()
}
