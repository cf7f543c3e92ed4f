/*
 * Provider that always returns the value it was constructed with.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.provider.Provider

internal class InMeetingActivityProvider1(private val value: Any?) : Provider<Any?> {
    override fun provide(): Any? = value
}
