package com.tencent.wemeet.sdk.meeting.premeeting.home

/** A page of the meeting home's tabs told which tab position is now selected. */
interface IHomeTabPageSelectListener {
    fun onHomeTabSelectChanged(selected: Int)
}
