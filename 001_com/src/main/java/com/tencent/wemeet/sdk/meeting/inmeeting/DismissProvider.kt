/*
 * Declares one onDismiss callback for implementers to react to dismissal.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

interface DismissProvider {
    fun onDismiss()
}
