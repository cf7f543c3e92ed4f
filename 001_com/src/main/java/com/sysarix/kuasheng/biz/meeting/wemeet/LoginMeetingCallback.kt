/*
 * Receives the Tencent Meeting SDK's authentication callbacks and passes each result on. The login
 * result is logged and handed to handleLoginResult on the main thread. The jump-with-login and
 * logout results resume coroutines waiting in WemeetSdkHelper, and those slots are then cleared.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.wemeet.tmsdk.callback.AuthenticationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginMeetingCallback : AuthenticationCallback {
    /**
     * 登录结果
     */
    override fun onLogin(resultCode: Int, resultString: String) {
        KyLog.dt("wemeet_debug", "login result:$resultString", true)
        // A fresh scope is built for each call and is not kept anywhere, so handling always runs
        // on Dispatchers.Main whichever thread delivers the callback.
        CoroutineScope(Dispatchers.Main).launch {
            handleLoginResult(resultCode, resultString )
        }
    }

    /**
     * 带登录态跳转的结果
     */
    override fun onJumpUrlWithLoginStatus(code: Int, jumpURL: String) {

        // Only a still-active waiter is resumed, and the slot is then nulled so a second callback
        // cannot resume the same continuation twice; with no waiter the result is dropped.
        if(WemeetSdkHelper.jumpUrlWithLoginCallback?.isActive == true){
            WemeetSdkHelper.jumpUrlWithLoginCallback?.resume(
                MeetingResult(code, jumpURL ?: "")
            ) {
            }
            WemeetSdkHelper.jumpUrlWithLoginCallback = null
        }
    }

    /**
     * 登出结果
     */
    override fun onLogout(type: Int, code: Int, msg: String) {
        if(WemeetSdkHelper.retryLogoutCallback?.isActive == true){
            // The logout waiter always receives code 0 and an empty message, whatever type, code
            // and msg were reported.
            WemeetSdkHelper.retryLogoutCallback?.resume(MeetingResult(0, "")) {
            }
            WemeetSdkHelper.retryLogoutCallback = null
        }
        // The cached token is cleared on every logout callback, whether or not a waiter was
        // present.
        WemeetSdkHelper.sdkTokenBean = null
        KyLog.dt("wemeet_debug", "logout result:$msg", true)
    }
}
