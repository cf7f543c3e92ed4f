/*
 * Handles the SDK reply to a phone mute request. The observable is notified on the SDK's calling
 * thread, and only the optional IMCallback is moved to Dispatchers.Main.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MutePhoneCallback(
    private val callback: IMCallback<Int>?,
    private val mutePhone: Int
) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onError(code, error)
        }
    }

    override fun onSuccess(data: Int?) {
        KyLog.i("ImSdkManager", "setMutePhone $mutePhone")
        // A mutePhone value of 1 is reported as muted (true). Any other value, such as 0 or 2, is
        // reported as not muted.
        ImSdkManager.onPhoneMuteObservable.notifyOnMuteStatusChanged(mutePhone == 1)
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onSuccess(data)
        }
    }
}
