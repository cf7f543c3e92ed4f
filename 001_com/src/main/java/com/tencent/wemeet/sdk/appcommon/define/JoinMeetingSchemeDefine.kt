/*
 * Holds the join and meeting-card links; SCHEME_JOIN prefixes the account business-card choose
 * link.
 */
package com.tencent.wemeet.sdk.appcommon.define

object JoinMeetingSchemeDefine {
    /**
     * 参与会议
     */
    const val SCHEME_JOIN = "wemeet://page/premeeting/join"

    /**
     * 会中名片 type=0(默认名片)  type=1(会中名片)
     */
    const val SCHEME_MEETING_CARD = "wemeet://page/meeting_card"
}
