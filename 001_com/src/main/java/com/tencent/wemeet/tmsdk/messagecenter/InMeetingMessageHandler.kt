/*
 * Maps in-meeting callbacks onto InMeetingCallback: leaving a meeting, invitation and meeting-info
 * text, and picture-in-picture switch results. Fields are read from the result bundle with
 * fallbacks, so the callback never receives null strings.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.callback.InMeetingCallback
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class InMeetingMessageHandler : MessageHandler {
    var callBack: InMeetingCallback? = null
    override fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?) {
        SDKLogUtils.logDebug {"inmeeting message action:$action errorCode:$errorCode msg:$msg result:$result"}
        when (action) {
            1 -> {
                // A missing bundle or key gives type 1 and an empty meeting code.
                val type = result?.getInt("type",1) ?: 1
                val meetingCode = result?.getString("meeting_code")
                callBack?.onLeaveMeeting(
                    type,
                    errorCode,
                    msg ?: "",
                    meetingCode ?: ""
                )
            }
            2 -> {
                // Actions 2, 3 and 4 fire their callback only when a result bundle is present, and
                // the second argument of both info callbacks is always empty.
                result?.apply {
                    val info = this.getString("info", "")
                    callBack?.onInviteMeeting(info, "")
                }
            }
            3 -> {
                result?.apply {
                    val info = this.getString("info", "")
                    callBack?.onShowMeetingInfo(info, "")
                }
            }
            4 -> {
                result?.apply {
                    callBack?.onSwitchPiPResult(errorCode, msg ?: "")
                }
            }
        }
    }

}
