package com.sysarix.kuasheng.biz.meeting.util

import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tells the server that this terminal has handled a meeting call, so that the user's other
 * terminals stop ringing for it.
 */
object TerminalSyncUtil {

    fun syncMeetingCallRead(meetingId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val response = MeetingRepository.meetingCallRead(meetingId)
            if (!response.success) {
                KyLog.d("meeting_call_debug", "会议通知》${meetingId}已读同步失败:${response.msg}", true)
            }
        }
    }
}
