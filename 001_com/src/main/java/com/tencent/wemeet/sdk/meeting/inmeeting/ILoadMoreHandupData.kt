/*
 * Implemented by HandupListMemberView, which turns these list requests into view model actions.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

interface ILoadMoreHandupData {
    fun loadMoreData()
    fun updateData(index: Int)
}
