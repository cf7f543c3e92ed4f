/*
 * Predicate over activities that is true exactly when isScene(1L) is false for the given activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity

import com.tencent.wemeet.sdk.activity.isScene

import kotlin.jvm.internal.Lambda

private object InMeetingActivityDisposeInMeeting5 : Lambda<Boolean>(1), (Activity) -> Boolean {
    override fun invoke(it: Activity): Boolean {
        return !it.isScene(1L)
    }
}
