/*
 * Routes attendee data pushed by the view model to onReceiveAttendeeInfo, and sends the row's user
 * index back to the view model.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

interface WebinarAttendeeItem : WebinarClickableItem {

    /**
     * 通知 View 刷新数据
     */
    fun onReceiveAttendeeInfo(item: Variant.Map)

    @VMProperty(name = 918044)
    fun onUserInfoChanged(item: Variant.Map) {
        onReceiveAttendeeInfo(item)
    }

    override fun setUserIndex(value: Variant) {
        // Without an attached view model the index is dropped, so calls made before attachment
        // have no effect.
        if (!this.isViewModelAttached) {
            return
        }
        // 8 is the map type: unwrap the "index" entry
        getViewModel().handle(867664, if (value.type() == 8) value.asMap().get("index") else value)
    }
}
