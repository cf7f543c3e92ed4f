/*
 * Relays pre-meeting results for joining a meeting, screen casting and generic actions to
 * PreMeetingCallback, replacing null messages and meeting codes with empty strings.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.callback.PreMeetingCallback
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class PreMeetingMessageHandler : MessageHandler {
    var callBack: PreMeetingCallback? = null

    override fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?) {
        SDKLogUtils.logDebug{"premeeting message action:$action errorCode:$errorCode msg:$msg result:$result"}
        when (action) {
            1 -> {
                callBack?.onJoinMeeting(errorCode,
                    msg ?: "",
                    result?.getString("meeting_code") ?:"")
            }
            2 -> {
                callBack?.onShowScreenCastResult(
                    errorCode,
                    msg ?: ""
                )
            }
            3 -> {
                // ACTION_TYPE_DEFAULT is used only when the bundle is null, because a bundle
                // without "action_type" yields 0 from getInt.
                callBack?.onActionResult(result?.getInt("action_type") ?: PreMeetingCallback.ACTION_TYPE_DEFAULT ,errorCode, msg ?: "")
            }
        }
    }

}
