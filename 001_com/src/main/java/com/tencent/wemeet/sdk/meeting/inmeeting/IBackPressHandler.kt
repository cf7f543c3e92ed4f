/*
 * Declares one back-press hook that returns a Boolean result.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

public interface IBackPressHandler {
    public fun onBackPressed(): Boolean
}
