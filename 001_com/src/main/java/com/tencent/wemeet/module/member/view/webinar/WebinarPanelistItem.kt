/*
 * Routes user-info maps pushed through two view-model properties into one onReceiveUserInfo hook,
 * and sends a row index to the attached view model. If the index arrives wrapped in a map, it is
 * unwrapped first.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

interface WebinarPanelistItem : WebinarClickableItem {
    @VMProperty(name = 648384)
    fun updateMapUserInfo(item: Variant.Map) {
        onReceiveUserInfo(item)
    }

    @VMProperty(name = 1010331)
    fun onUserInfoChanged(item: Variant.Map) {
        onReceiveUserInfo(item)
    }

    fun onReceiveUserInfo(item: Variant.Map)

    override fun setUserIndex(value: Variant) {
        // Without an attached view model the index is dropped, not queued, so a later attach does
        // not replay it.
        if (!isViewModelAttached()) {
            return
        }

        // A map-typed value (type 8) carries the index under "index"
        val index = if (value.type() == 8) {
            value.asMap()["index"]
        } else {
            value
        }

        getViewModel<StatefulViewModel>().handle(
            287701,
            index
        )
    }

}
