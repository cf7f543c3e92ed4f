package com.tencent.wemeet.sdk.meeting.premeeting.home

/** A page of the meeting home's tabs that gets first refusal on back: true when it handled the press. */
interface IHomeTabBackPressedDispatcher {
    fun handleBackPressed(): Boolean
}
