/*
 * Live-stream settings nested in MeetingCreateReq as liveConfigVO; text fields start as null and
 * every switch as false, so unset options stay off.
 */
package com.sysarix.kuasheng.biz.meeting.bean

data class LiveConfigVO(
    var liveSubject: String? = null,
    var liveSummary: String? = null,
    var enableLivePassword: Boolean = false,
    var livePassword: String? = null,
    var enableLiveIm: Boolean = false,
    var enableLiveReplay: Boolean = false
)
