/*
 * Turns IM SDK connection callbacks into integer states published through
 * ImSdkManager.onConnectObservable: 1 for a generic failure, 2 connecting, 3 connected, 4 kicked
 * offline and 5 token expired, with -12001 passed through unchanged. A successful connect first
 * calls ImSdkManager.getOnlineDeviceInfo, then publishes state 3. Multi-device login events are
 * converted to ImUserDeviceInfo, recompute ImSdkManager.pcOnline and are sent to
 * onMultiSpotLoginObservable.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.OnConnectListener
import com.sysarix.kimlib.sdk.models.UserDeviceInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImUserDeviceInfo

private const val TAG = "ImSdkManager"

class ImConnectListener : OnConnectListener {
    override fun onConnectFailed(code: Int, error: String?) {
        KyLog.i(TAG, "get im connect state: onConnectFailed code:$code, error:$error")
        // -12001 is passed through as is, every other failure is reported as state 1
        val state = when (code) {
            -12001 -> code
            else -> 1
        }
        ImSdkManager.onConnectObservable.notifyConnectChanged(state)
    }

    override fun onConnectSuccess() {
        KyLog.i(TAG, "get im connect state: onConnectSuccess", true)
        ImSdkManager.getOnlineDeviceInfo()
        ImSdkManager.onConnectObservable.notifyConnectChanged(3)
    }

    override fun onConnecting() {
        KyLog.i(TAG, "get im connect state: onConnecting")
        ImSdkManager.onConnectObservable.notifyConnectChanged(2)
    }

    /**
     * kickOffTime and kickOffType are not forwarded, so observers only see state 4.
     */
    override fun onKickedOffline(kickOffTime: Long, kickOffType: Int) {
        KyLog.i(TAG, "get im connect state: onKickedOffline")
        ImSdkManager.onConnectObservable.notifyConnectChanged(4)
    }

    override fun onUserTokenExpired() {
        KyLog.i(TAG, "get im connect state: onUserTokenExpired")
        ImSdkManager.onConnectObservable.notifyConnectChanged(5)
    }

    override fun onMultiSpotLogin(userDeviceInfoList: List<UserDeviceInfo>?) {
        val onLineDeviceList = mutableListOf<ImUserDeviceInfo>()
        ImSdkManager.pcOnline = false
        userDeviceInfoList?.forEach { userDeviceInfo: UserDeviceInfo ->
            onLineDeviceList.add(ImUserDeviceInfo(userDeviceInfo))
            // The PC flag is cleared above and set to true here; a list without a PC device
            // leaves it false.
            if (userDeviceInfo.deviceType == 0) { // 0 is pc
                ImSdkManager.pcOnline = true
            }
        }
        // A null device list still reaches observers, as an empty list, with pcOnline left false.
        ImSdkManager.onMultiSpotLoginObservable.notifyOnMultiSpotLoginObserverChanged(onLineDeviceList)
    }
}
