/*
 * Implements the SDK user listener, but only two events reach the app. User info changes are
 * wrapped as ImUserInfo and sent to every observer in ImSdkManager.onUserInfoObserver. The global
 * group mute value is forwarded to its observable. All other callbacks here do nothing.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.OnUserListener
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

internal class UserInfoListener : OnUserListener {
    override fun onUserInfoChange(info: MutableList<UserInfo>?) {
        // A null list notifies no observer, while an empty list still reaches each one.
        info?.let {
            val inner = it.map { userInfo -> ImUserInfo(userInfo) }.toMutableList()
            ImSdkManager.onUserInfoObserver.forEach { observer ->
                observer.onChanged(inner)
            }
        }
    }

    override fun onCommonUserPushMsg(commonUserPushMsg: Int) {
    }

    override fun onGlobalNotDisturbSet(
        notDisturb: Int,
        notDisturbStartTime: Long,
        notDisturbEndTime: Long,
        specialFocus: Int,
        urge: Int
    ) {
    }

    override fun onGlobalRecvMessage(globalRecvMsgOpt: Int) {
    }

    override fun onGlobalGroupMute(globalGroupMute: Int) {
        ImSdkManager.onGlobalGroupMuteObservable.notifyOnGlobalGroupMute(globalGroupMute)
    }

    override fun onSpecialUserPushMsg(specialUserPushMsg: Int) {
    }

    override fun onUserFocusUpdateNotice() {
    }
}
