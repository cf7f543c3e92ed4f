/*
 * Single-method callback that HandupListMemberView invokes when asked to hide.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

interface IDismissCallback {
    fun setDismiss()
}
