package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.LoginSessionKeyUpdateCallback

/**
 * Forwards each new login session key to the application vm as action 56, under "session_key".
 */
class SessionKeyUpdateCallback : LoginSessionKeyUpdateCallback {
    override fun onResult(sessionKey: String) {
        AppInitializer.applicationVm.handle(
            56,
            Variant.ofMap("session_key" to sessionKey)
        )
    }
}
