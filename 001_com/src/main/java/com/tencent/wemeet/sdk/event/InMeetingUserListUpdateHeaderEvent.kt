/*
 * An event carrying one read-only String named header.
 */
package com.tencent.wemeet.sdk.event

class InMeetingUserListUpdateHeaderEvent(val header: String)
