/*
 * Hands back the value given at construction on every provide call.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.provider.Provider

class InMeetingViewProvider1(private val value: Any) : Provider<Any> {
    override fun provide(): Any =
    value
}
